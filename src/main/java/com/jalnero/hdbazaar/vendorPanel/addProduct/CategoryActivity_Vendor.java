/*
 * Shows the vendor's product categories in a two-column grid loaded from the server, with a search
 * box that narrows the grid by name. onCreate binds the views, sets the grid layout, attaches the
 * text watcher and then calls get_category. get_category POSTs to category.php, parses each JSON
 * row into a CategoryCustomClass and installs the nested adapter. The adapter keeps the full list
 * plus a filtered view of it; typing runs its Filter, which swaps the filtered view and redraws.
 * Tapping a category opens SubCategoryVendor with that category's id and name, and Back opens a
 * new DashboardVendor.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnero.hdbazaar.utils.VolleySingleton;
import com.jalnero.hdbazaar.R;
import com.jalnero.hdbazaar.cutomerPanel.bottom_activity.CustomJsonArrayRequest;
import com.jalnero.hdbazaar.utils.A_Service_Url;
import com.jalnero.hdbazaar.utils.SessionManager;
import com.jalnero.hdbazaar.vendorPanel.DashboardVendor;
import com.jalnero.hdbazaar.vendorPanel.customclass_vendor.CategoryCustomClass;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryActivity_Vendor extends AppCompatActivity {

    /**
     * Helper built in onCreate with this activity; used here only to show the progress dialog
     * before the request and dismiss it afterwards.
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
    @BindView(R.id.recycler_view_dashboard)
    RecyclerView recyclerViewDashboard;
    @BindView(R.id.mainLL)
    LinearLayout mainLL;
    @BindView(R.id.next_rel)
    RelativeLayout nextRel;
    @BindView(R.id.bottomRel)
    RelativeLayout bottomRel;
    @BindView(R.id.drawer)
    RelativeLayout drawer;
    /**
     * Rows parsed from the latest category response; recreated empty at the start of every
     * get_category call and shared by reference with the adapter.
     */
    public ArrayList<CategoryCustomClass> dataArray_category;

    /**
     * Null until the first row is parsed, which is why the search watcher checks it before
     * filtering.
     */
    private RecyclerView_Category_Vendor adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category__vendor);

        //Butterknife
        ButterKnife.bind(this);


        //get the reference
        a_service_url = new A_Service_Url(CategoryActivity_Vendor.this);


        // Two spans per row, so categories appear as a grid rather than a single column.
        recyclerViewDashboard.setLayoutManager(new GridLayoutManager(CategoryActivity_Vendor.this, 2));

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text typed before the response arrives is ignored because no adapter exists yet,
                // and it is not re-applied once the adapter is created.
                if (adapter != null) {
                    adapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        get_category();
    }


    /**
     * Loads every category in one POST with no body. The progress dialog shown here is dismissed
     * in both the success and the error listener, so each path must keep its get_dismiss call or
     * the dialog stays on screen.
     */
    private void get_category() {
        dataArray_category = new ArrayList<>();
        a_service_url.get_progress_dialog();
        CustomJsonArrayRequest request = new CustomJsonArrayRequest(Request.Method.POST, A_Service_Url.getUrl + "category.php", null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                a_service_url.get_dismiss();
                Log.e("ehjrcbfehjcbhj", "" + response);
                // A row missing id, cat_name or cat_img makes getString throw JSONException; that
                // row is logged and skipped, and later rows still load.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        //read the category fields
                        String id = jsonObject.getString("id");
                        String cat_name = jsonObject.getString("cat_name");
                        String cat_img = jsonObject.getString("cat_img");

                        //set the data in array list
                        CategoryCustomClass categoryCustomClass = new CategoryCustomClass(id, cat_name, cat_img);
                        dataArray_category.add(categoryCustomClass);

                        // The adapter wraps dataArray_category by reference and is reinstalled
                        // after each row, so after the loop the grid shows every parsed row,
                        // unfiltered.
                        adapter = new RecyclerView_Category_Vendor(CategoryActivity_Vendor.this, dataArray_category);
                        recyclerViewDashboard.setAdapter(adapter);

                    } catch (JSONException e) {
                        Log.e("fecwefcwefc", "" + e);
                        e.printStackTrace();
                    }

                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("fecwefcwefc", "" + error);
                // Only dismisses the dialog; the grid stays empty and the request is not repeated.
                a_service_url.get_dismiss();
            }
        });
        // Timeout of 400000 ms (400 s) with zero retries, so the backoff multiplier never applies
        // and a slow server gets one long attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(
                400000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //add the request to the volley queue
        VolleySingleton.getRequestQueue(CategoryActivity_Vendor.this).add(request);

    }


    /**
     * Grid adapter over the category list. categoryListFiltered starts as the same list and is
     * replaced by search results.
     */
    public static class RecyclerView_Category_Vendor extends RecyclerView.Adapter<RecyclerView_Category_Vendor.ViewHolder> implements Filterable {


        private Context context;
        /**
         * Full list, never replaced; the filter always searches this one, so clearing the query
         * brings back every row.
         */
        private final ArrayList<CategoryCustomClass> dataArray;
        /**
         * What the grid actually shows; getItemCount, binding and the click handler all index into
         * this list, not dataArray.
         */
        private List<CategoryCustomClass> categoryListFiltered;
        private final SessionManager sessionManager;

        //declare the variable
        private String final_st = "";
        /**
         * Static, so one value is shared by every adapter instance; binding splits it on commas
         * and checks the box of any category whose id equals one of the pieces, ignoring case.
         */
        private static String product_id = "";


        //define constructor
        public RecyclerView_Category_Vendor(Context context, ArrayList<CategoryCustomClass> dataArray) {
            this.context = context;
            this.dataArray = dataArray;
            categoryListFiltered = dataArray;
            sessionManager = new SessionManager(context);
        }


        //view holder class
        public static class ViewHolder extends RecyclerView.ViewHolder {
            private final ImageView pro_img;
            private final TextView tt_name;
            private final CheckBox checkbox;

            public ViewHolder(View itemView) {
                super(itemView);
                pro_img = itemView.findViewById(R.id.pro_img);
                tt_name = itemView.findViewById(R.id.tt_name);
                checkbox = itemView.findViewById(R.id.checkbox);

            }
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //inflate the item layout
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_recycler, null);
            return new ViewHolder(v);
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();
                    FilterResults filterResults = new FilterResults();
                    // An empty query hands back the full list itself rather than a copy.
                    if (charString.isEmpty()) {
                        filterResults.values = dataArray;
                    } else {
                        List<CategoryCustomClass> filteredList = new ArrayList<>();
                        // Both sides are lowercased before contains, so the query "EL" matches
                        // "Electronics".
                        for (CategoryCustomClass row : dataArray) {

                            // category name match, case-insensitive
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
                    // The cast holds because both branches of performFiltering produce an
                    // ArrayList.
                    categoryListFiltered = (ArrayList<CategoryCustomClass>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // First letter upper-cased and the rest lower-cased, e.g. "hOME decor" gives "H" +
            // "ome decor" = "Home decor"; an empty name makes substring(0, 1) throw.
            holder.tt_name.setText(categoryListFiltered.get(position).getCat_name().substring(0, 1).toUpperCase() + categoryListFiltered.get(position).getCat_name().substring(1).toLowerCase());

            //set the category image
            if (categoryListFiltered.get(position).getCat_image() != null && !categoryListFiltered.get(position).getCat_image().equalsIgnoreCase("")) {
                // A non-empty image name is appended to the image base URL, with logo_new shown if
                // loading fails; a null or empty name loads the bundled user drawable instead.
                Log.e("jekfcnbjdafcn", (A_Service_Url.getimageUrl + categoryListFiltered.get(position).getCat_image()));
                Picasso.get().load(A_Service_Url.getimageUrl + categoryListFiltered.get(position).getCat_image()).error(R.drawable.logo_new).into(holder.pro_img);
            } else {
                Picasso.get().load(R.drawable.user).into(holder.pro_img);
            }


            // Every comma-separated piece is compared, so a match anywhere in product_id checks
            // the box.
            final String[] cart_product_id = product_id.split(",");
            for (int k = 0; k < cart_product_id.length; k++) {
                if (categoryListFiltered.get(position).getCat_id().equalsIgnoreCase(cart_product_id[k])) {
                    holder.checkbox.setChecked(true);
                }

            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the row from the filtered list at the bound position, so the tapped
                    // cell opens the category it displays; the id goes as prd_ids and the name as
                    // prd_name.
                    context.startActivity(new Intent(context, SubCategoryVendor.class).putExtra("prd_ids", categoryListFiltered.get(position).getCat_id()).putExtra("prd_name", categoryListFiltered.get(position).getCat_name()));
                }
            });


        }


        @Override
        public int getItemCount() {
            return categoryListFiltered.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives every row its own view type, so RecyclerView only
            // reuses a holder for the same position.
            return position;
        }
    }

    /**
     * super is not called. A new dashboard is started and this activity is finished.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(CategoryActivity_Vendor.this, DashboardVendor.class));
        finish();
    }
}
