/*
 * Customer home screen: it sets up the drawer and bottom bar, then posts to category.php and shows
 * each returned category as a cell of a two-column grid with image and name. onCreate binds the
 * views first, because the drawer setup and the response handler both read the fields that step
 * fills. Tapping a cell opens Category_Activity with that category's id and name as extras. Back
 * asks before closing the app's screens.
 */
package com.jalnero.hdbazaar.cutomerPanel;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.jalnero.hdbazaar.utils.VolleySingleton;
import com.jalnero.hdbazaar.R;
import com.jalnero.hdbazaar.cutomerPanel.bottom_activity.Category_Activity;
import com.jalnero.hdbazaar.cutomerPanel.bottom_activity.CustomJsonArrayRequest;
import com.jalnero.hdbazaar.cutomerPanel.utils_customer.Bottom_Navigation_Customer;
import com.jalnero.hdbazaar.cutomerPanel.utils_customer.DrawerClass_Customer;
import com.jalnero.hdbazaar.utils.A_Service_Url;
import com.jalnero.hdbazaar.utils.VolleyErrorListener;
import com.jalnero.hdbazaar.vendorPanel.customclass_vendor.CategoryCustomClass;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardCustomer extends AppCompatActivity {
    private DrawerLayout drawer;
    private RecyclerView recycler_view;
    private A_Service_Url a_service_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_customer);
        // Must run before the next lines: the drawer, the progress dialog helper and the grid are
        // all read from fields it sets.
        get_findViewById();
        new DrawerClass_Customer(this).getDrawerFunctionality(findViewById(android.R.id.content), drawer);
        new Bottom_Navigation_Customer(this).getBottomNavigation(findViewById(android.R.id.content));
        get_category();
    }

    private void get_category() {
        a_service_url.get_progress_dialog();
        // A null body makes CustomJsonArrayRequest post with no body, so the server gets no filter
        // and is expected to answer with every category.
        CustomJsonArrayRequest request = new CustomJsonArrayRequest(Request.Method.POST, A_Service_Url.getUrl + "category.php", null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // The dialog closes before parsing, so it also closes when the loop below fails.
                a_service_url.get_dismiss();
                ArrayList<CategoryCustomClass> dataArray = new ArrayList<>();
                // A malformed item ends the loop and its exception is shown as a toast, but items
                // read before it are kept: if the third of five objects lacks cat_img, the grid
                // shows two cells.
                try {
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject jsonObject = response.getJSONObject(i);
                        dataArray.add(new CategoryCustomClass(jsonObject.getString("id"), jsonObject.getString("cat_name"), jsonObject.getString("cat_img")));
                    }
                } catch (JSONException e) {
                    A_Service_Url.getToast(DashboardCustomer.this, "" + e);
                }
                // A new adapter is set on every response; an empty array gives an empty grid.
                recycler_view.setAdapter(new CategoryAdapter(DashboardCustomer.this, dataArray));
            }
        }, new VolleyErrorListener(this, a_service_url));
        VolleySingleton.getRequestQueue(this).add(request);
    }

    private void get_findViewById() {
        a_service_url = new A_Service_Url(this);
        drawer = findViewById(R.id.drawer);
        recycler_view = findViewById(R.id.recycler_view);
        // Cells fill left to right, two per row, so five categories take three rows with one empty
        // cell at the end.
        recycler_view.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action: nothing closes unless the user picks Yes.
        AlertDialog.Builder builder = new AlertDialog.Builder(DashboardCustomer.this);
        builder.setMessage("Are you sure want to exit ?");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // finishAffinity closes this screen and those below it in the task, so the app
                // does not fall back to earlier screens.
                finishAffinity();
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Keeps the list it is given and the context it uses both to inflate cells and to start
     * Category_Activity.
     */
    static class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
        private final Context context;
        private final ArrayList<CategoryCustomClass> dataArray;

        CategoryAdapter(Context context, ArrayList<CategoryCustomClass> dataArray) {
            this.context = context;
            this.dataArray = dataArray;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            private final ImageView pro_img;
            private final TextView tt_name;

            ViewHolder(View itemView) {
                super(itemView);
                pro_img = itemView.findViewById(R.id.pro_img);
                tt_name = itemView.findViewById(R.id.tt_name);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.dashboard_recycler, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Final so the click listener below keeps this row's category.
            final CategoryCustomClass category = dataArray.get(position);
            holder.tt_name.setText(category.getCat_name());
            // The server gives a relative image path that is appended to getimageUrl; Picasso
            // shows progress_loading while fetching and warning when loading fails.
            Picasso.get().load(A_Service_Url.getimageUrl + category.getCat_image()).placeholder(R.drawable.progress_loading)
                    .error(R.drawable.warning).into(holder.pro_img);
            // A new listener is set on every bind because holders are reused across rows, so a tap
            // always uses the row now shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, Category_Activity.class)
                            .putExtra("cat_id", category.getCat_id())
                            .putExtra("cat_name", category.getCat_name()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataArray.size();
        }
    }
}
