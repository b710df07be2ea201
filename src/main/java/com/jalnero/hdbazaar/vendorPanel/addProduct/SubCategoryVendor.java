/*
 * Lists the subcategories of the category chosen in CategoryActivity_Vendor so the vendor can pick
 * one to add a product under. onCreate reads the category id from the prd_ids extra, calls
 * get_sub_cat and then attaches a search watcher. get_sub_cat POSTs that id to subcategory.php,
 * fills CategoryDetailsCustomClass rows, installs the nested adapter and switches between the list
 * and a no-record panel. The adapter filters by name the same way as the category grid and sends a
 * tapped row to Addproduct_Vendor with from set to add. Back opens a new category screen.
 */
package com.jalnero.hdbazaar.vendorPanel.addProduct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnero.hdbazaar.utils.VolleySingleton;
import com.google.android.material.navigation.NavigationView;
import com.jalnero.hdbazaar.R;
import com.jalnero.hdbazaar.cutomerPanel.bottom_activity.CustomJsonArrayRequest;
import com.jalnero.hdbazaar.utils.A_Service_Url;
import com.jalnero.hdbazaar.utils.SessionManager;
import com.jalnero.hdbazaar.vendorPanel.customclass_vendor.CategoryDetailsCustomClass;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubCategoryVendor extends AppCompatActivity {

    /**
     * Built after cat_id is read; supplies the progress dialog shown while the request runs.
     */
    private A_Service_Url a_service_url;
    @BindView(R.id.menu_img)
    ImageView menuImg;
    @BindView(R.id.profile)
    ImageView profile;
    @BindView(R.id.mainRel)
    RelativeLayout mainRel;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.searchRel)
    RelativeLayout searchRel;
    @BindView(R.id.recycler_view_dashboard_subcat)
    RecyclerView recyclerViewDashboardSubcat;
    @BindView(R.id.mainLL)
    LinearLayout mainLL;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.mainRel_One)
    RelativeLayout mainRelOne;
    /**
     * Shown for an empty response or a failed request, and hidden as soon as any row arrives.
     */
    @BindView(R.id.noRecordRel)
    RelativeLayout noRecordRel;
    /**
     * Reset at the start of each get_sub_cat and shared by reference with the adapter.
     */
    private ArrayList<CategoryDetailsCustomClass> dataArray_sub_category;
    /**
     * Search bar container; made visible when rows arrive and hidden on error.
     */
    @BindView(R.id.search_rel)
    RelativeLayout search_Rel;
    /**
     * Null until the first row parses; the search watcher skips filtering while it is null.
     */
    private RecyclerView_SubCategoryListing adapter;

    /**
     * Category id taken from the prd_ids extra; sent to the server as sub_catid and handed to the
     * adapter.
     */
    private String cat_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category_vendor);

        //Butterknife
        ButterKnife.bind(this);

        //vertical list layout
        recyclerViewDashboardSubcat.setLayoutManager(new LinearLayoutManager(SubCategoryVendor.this));
        //get the general intent
        cat_id = getIntent().getStringExtra("prd_ids");
        //get the reference

        a_service_url = new A_Service_Url(SubCategoryVendor.this);
        // Queued before the search watcher is added; Volley delivers the response later on the
        // main thread, so the watcher is already attached by then.
        get_sub_cat();


        //searching code
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // filter your list from your input
                if (adapter != null) {
                    adapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * POSTs {"sub_catid": cat_id} to subcategory.php. The list is reset first, so rows are never
     * appended twice.
     */
    private void get_sub_cat() {
        dataArray_sub_category = new ArrayList<>();
        a_service_url.get_progress_dialog();
        //send the params
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sub_catid", cat_id);
            Log.e("whjxdbjhwwdcwsdc", "" + jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CustomJsonArrayRequest request = new CustomJsonArrayRequest(Request.Method.POST, A_Service_Url.getUrl + "subcategory.php", jsonObject, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                a_service_url.get_dismiss();
                Log.e("ehjrcbfdfvdfehjcbhj", "" + response);
                // An empty array shows the no-record panel but leaves the search bar's visibility
                // as the layout set it.
                if (response.length() > 0) {
                    for (int i = 0; i < response.length(); i++) {
                        // Set on every pass, though only the first pass changes anything.
                        noRecordRel.setVisibility(View.GONE);
                        search_Rel.setVisibility(View.VISIBLE);
                        try {
                            JSONObject jsonObject = response.getJSONObject(i);
                            //get the response from server
                            String category_id = jsonObject.getString("category_id");
                            String sub_id = jsonObject.getString("sub_id");
                            String subcate_name = jsonObject.getString("subcate_name");
                            String subcat_img = jsonObject.getString("subcat_img");


                            //set the data in array list
                            CategoryDetailsCustomClass categoryDetailsCustomClass = new CategoryDetailsCustomClass(category_id, sub_id, subcate_name, "", subcat_img);
                            dataArray_sub_category.add(categoryDetailsCustomClass);

                            // prd_name is passed as an empty string, so the prd_name extra sent on
                            // tap is empty. The adapter is rebuilt after each row over the same
                            // list, so after the loop it shows every row and any query typed
                            // earlier no longer applies.
                            adapter = new RecyclerView_SubCategoryListing(SubCategoryVendor.this, dataArray_sub_category, cat_id, "");
                            recyclerViewDashboardSubcat.setAdapter(adapter);


                        } catch (JSONException e) {
                            Log.e("fecwwefwrwefcwefc", "" + e);
                            e.printStackTrace();
                        }

                    }
                } else {
                    noRecordRel.setVisibility(View.VISIBLE);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("edWEDwedewdQD", "" + error);
                // The dialog is dismissed on both paths; on error the search bar is also hidden
                // and the no-record panel shown.
                a_service_url.get_dismiss();
                noRecordRel.setVisibility(View.VISIBLE);
                search_Rel.setVisibility(View.GONE);
            }
        });
        // 400-second timeout and no retries, so the backoff multiplier has no effect.
        request.setRetryPolicy(new DefaultRetryPolicy(
                400000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //add the request to the volley queue
        VolleySingleton.getRequestQueue(SubCategoryVendor.this).add(request);

    }


    public static class RecyclerView_SubCategoryListing extends RecyclerView.Adapter<RecyclerView_SubCategoryListing.ViewHolder> implements Filterable {


        private Context context;
        /**
         * Full, unfiltered rows; the filter always searches these.
         */
        private final ArrayList<CategoryDetailsCustomClass> dataArray;
        /**
         * Rows currently displayed; binding, item count and clicks all index this list.
         */
        private List<CategoryDetailsCustomClass> categoryListFiltered;
        private final SessionManager sessionManager;
        private final String cat_id;
        /**
         * Forwarded unchanged as the prd_name extra on every tap.
         */
        private final String prd_name;

        //define constructor
        RecyclerView_SubCategoryListing(Context context, ArrayList<CategoryDetailsCustomClass> dataArray, String cat_id, String prd_name) {
            this.context = context;
            this.dataArray = dataArray;
            categoryListFiltered = dataArray;
            sessionManager = new SessionManager(context);
            this.cat_id = cat_id;
            this.prd_name = prd_name;
        }


        //view holder class
        static class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView tt_name;
            private final TextView tt_discount;
            private final ImageView cat_img;

            ViewHolder(View itemView) {
                super(itemView);
                tt_name = itemView.findViewById(R.id.tt_name);
                tt_discount = itemView.findViewById(R.id.tt_discount);
                cat_img = itemView.findViewById(R.id.cat_img);
            }
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //inflate the item layout

            View v = LayoutInflater.from(context).inflate(R.layout.subcategory_listing_recycler, null, false);
            // set layout params
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            // Inflating with a null parent drops the item root's layout params, so full-width,
            // wrap-height params are set here to fill the vertical list.
            v.setLayoutParams(layoutParams);
            return new ViewHolder(v);
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    FilterResults filterResults = new FilterResults();
                    // An empty query brings back the full list itself.
                    if (charString.isEmpty()) {
                        filterResults.values = dataArray;
                    } else {
                        List<CategoryDetailsCustomClass> filteredList = new ArrayList<>();
                        // Case is ignored by lowercasing both sides, e.g. "shi" matches "Shirts".
                        for (CategoryDetailsCustomClass row : dataArray) {

                            // sub category name match, case-insensitive
                            if (row.getCat_name().toLowerCase().contains(charString.toLowerCase()) || row.getCat_name().contains(charSequence)) {
                                filteredList.add(row);
                            }
                        }
                        filterResults.values = filteredList;
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // The cast is valid because both filter branches yield an ArrayList.
                    categoryListFiltered = (ArrayList<CategoryDetailsCustomClass>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // First letter upper-cased and the rest lower-cased, e.g. "MOBILE covers" gives "M" +
            // "obile covers"; an empty name makes substring throw.
            holder.tt_name.setText(categoryListFiltered.get(position).getCat_name().substring(0, 1).toUpperCase() + categoryListFiltered.get(position).getCat_name().substring(1).toLowerCase());


            //set the sub category image
            if (categoryListFiltered.get(position).getCat_img() != null && !categoryListFiltered.get(position).getCat_img().equalsIgnoreCase("")) {
                // Shows progress_loading while the image loads and logo_new if it fails; noFade
                // skips the fade-in animation.
                Picasso.get().load(A_Service_Url.getimageUrl + categoryListFiltered.get(position).getCat_img()).placeholder(R.drawable.progress_loading).error(R.drawable.logo_new).noFade().into(holder.cat_img);
            } else {
                // A null or empty image name goes straight to logo_new without a network load.
                Picasso.get().load(R.drawable.logo_new).into(holder.cat_img);
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the add-product form for the tapped filtered row, passing category id,
                    // subcategory id, the adapter's prd_name, the row's name as cat_name, and from
                    // set to add.
                    context.startActivity(new Intent(context, Addproduct_Vendor.class).putExtra("cat_id", categoryListFiltered.get(position).getCat_id()).putExtra("sub_cat_id", categoryListFiltered.get(position).getSubcat_id()).putExtra("prd_name", prd_name).putExtra("cat_name", categoryListFiltered.get(position).getCat_name()).putExtra("from", "add"));
                }
            });

        }

        @Override
        public int getItemCount() {
            return categoryListFiltered.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so a holder is reused only for the same
            // position.
            return position;
        }
    }

    /**
     * super is not called. A new category screen is started instead of returning to the previous
     * one, and this one is finished.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(SubCategoryVendor.this, CategoryActivity_Vendor.class));
        finish();
    }


}
