/*
 * Lists the products of one category: it reads cat_id and cat_name from the starting intent, posts
 * cat_id to product_list.php and inflates one row per returned product into a vertical layout.
 * Each row shows name, brand, prices and image, and a tap opens ProductDescription with the
 * product's id, prices, quantity limits and brand. An empty answer shows the noRecord view
 * instead.
 */
package com.jalnero.hdbazaar.cutomerPanel.bottom_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.jalnero.hdbazaar.utils.VolleySingleton;
import com.jalnero.hdbazaar.R;
import com.jalnero.hdbazaar.cutomerPanel.ProductDescription;
import com.jalnero.hdbazaar.cutomerPanel.utils_customer.Bottom_Navigation_Customer;
import com.jalnero.hdbazaar.cutomerPanel.utils_customer.DrawerClass_Customer;
import com.jalnero.hdbazaar.utils.A_Service_Url;
import com.jalnero.hdbazaar.utils.VolleyErrorListener;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Category_Activity extends AppCompatActivity {
    private DrawerLayout drawer;
    private LinearLayout mainLL;
    private View noRecord;
    private A_Service_Url a_service_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_products);
        // Must run first: it sets the fields used by the drawer, the dialog and the response
        // handler, and puts cat_name in the title.
        get_findViewById();
        new DrawerClass_Customer(this).getDrawerFunctionality(findViewById(android.R.id.content), drawer);
        new Bottom_Navigation_Customer(this).getBottomNavigation(findViewById(android.R.id.content));
        get_products();
    }

    private void get_products() {
        a_service_url.get_progress_dialog();
        JSONObject jsonObject = new JSONObject();
        try {
            // The bottom bar starts this screen with an empty cat_id and the name All; category
            // cells pass a real id.
            jsonObject.put("cat_id", getIntent().getStringExtra("cat_id"));
        } catch (JSONException e) {
        }
        CustomJsonArrayRequest request = new CustomJsonArrayRequest(Request.Method.POST, A_Service_Url.getUrl + "product_list.php", jsonObject, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                a_service_url.get_dismiss();
                // Only the view's visibility changes here; rows are added below, so with zero
                // products nothing else happens.
                noRecord.setVisibility(response.length() > 0 ? View.GONE : View.VISIBLE);
                try {
                    // Rows are added in response order; a JSON error stops the loop and is shown
                    // as a toast, leaving earlier rows in place.
                    for (int i = 0; i < response.length(); i++) {
                        design(response.getJSONObject(i));
                    }
                } catch (JSONException e) {
                    A_Service_Url.getToast(Category_Activity.this, "" + e);
                }
            }
        }, new VolleyErrorListener(this, a_service_url));
        VolleySingleton.getRequestQueue(this).add(request);
    }

    /**
     * Builds one product row; any missing key throws to the loop in onResponse.
     */
    private void design(JSONObject product) throws JSONException {
        final View viewAdd = getLayoutInflater().inflate(R.layout.item_product, mainLL, false);
        mainLL.addView(viewAdd);
        // Built once per row and kept by the listener; mrp and offer_price travel as doubles,
        // min_qty and max_qty as strings.
        final Intent intent = new Intent(this, ProductDescription.class)
                .putExtra("prdid", product.getString("prd_id"))
                .putExtra("mrp", product.getDouble("mrp"))
                .putExtra("offer_price", product.getDouble("offer_price"))
                .putExtra("min_qty", product.getString("min_qty"))
                .putExtra("max_qty", product.getString("max_qty"))
                .putExtra("brand", product.getString("brand"));
        ((TextView) viewAdd.findViewById(R.id.tt_name)).setText(product.getString("prd_name"));
        ((TextView) viewAdd.findViewById(R.id.tt_brand)).setText(product.getString("brand"));
        ((TextView) viewAdd.findViewById(R.id.tt_mrp)).setText("MRP ₹ " + product.getString("mrp"));
        ((TextView) viewAdd.findViewById(R.id.tt_offer)).setText("OFFER ₹ " + product.getString("offer_price"));
        // The relative prd_img path is appended to getimageUrl, with the same loading and error
        // images as the category grid.
        Picasso.get().load(A_Service_Url.getimageUrl + product.getString("prd_img")).placeholder(R.drawable.progress_loading)
                .error(R.drawable.warning).into((ImageView) viewAdd.findViewById(R.id.prd_img));
        viewAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });
    }

    /**
     * Sets up the helper and views, and puts the category name from the intent into the title.
     */
    private void get_findViewById() {
        a_service_url = new A_Service_Url(this);
        drawer = findViewById(R.id.drawer);
        mainLL = findViewById(R.id.mainLL);
        noRecord = findViewById(R.id.noRecord);
        ((TextView) findViewById(R.id.tt_title)).setText(getIntent().getStringExtra("cat_name"));
    }
}
