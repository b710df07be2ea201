/*
 * Shows the logged-in customer's orders: it posts the session id to customer_orders.php and
 * inflates one card per returned order with id, product names, total, status and date. The drawer
 * is wired but not the bottom bar. An empty answer shows the noRecord view.
 */
package com.jalnero.hdbazaar.cutomerPanel.nav_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.jalnero.hdbazaar.utils.VolleySingleton;
import com.jalnero.hdbazaar.R;
import com.jalnero.hdbazaar.cutomerPanel.bottom_activity.CustomJsonArrayRequest;
import com.jalnero.hdbazaar.cutomerPanel.utils_customer.DrawerClass_Customer;
import com.jalnero.hdbazaar.utils.A_Service_Url;
import com.jalnero.hdbazaar.utils.VolleyErrorListener;
import com.jalnero.hdbazaar.utils.SessionManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity_Customer extends AppCompatActivity {
    private DrawerLayout drawer;
    private LinearLayout mainLL;
    private View noRecord;
    private A_Service_Url a_service_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_customer);
        // Runs before the drawer setup and the request because both use the fields it fills.
        get_findViewById();
        new DrawerClass_Customer(this).getDrawerFunctionality(findViewById(android.R.id.content), drawer);
        get_orders();
    }

    private void get_orders() {
        a_service_url.get_progress_dialog();
        JSONObject jsonObject = new JSONObject();
        try {
            // The id comes from the saved session and is an empty string when none is stored.
            jsonObject.put("cust_id", new SessionManager(this).getID());
        } catch (JSONException e) {
        }
        CustomJsonArrayRequest request = new CustomJsonArrayRequest(Request.Method.POST, A_Service_Url.getUrl + "customer_orders.php", jsonObject, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Closed before parsing, so a bad reply does not leave the dialog open.
                a_service_url.get_dismiss();
                // Zero orders shows noRecord and adds no cards.
                noRecord.setVisibility(response.length() > 0 ? View.GONE : View.VISIBLE);
                try {
                    // Cards keep the server's order; the first malformed order stops the loop and
                    // shows its error as a toast.
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject order = response.getJSONObject(i);
                        // Inflated against mainLL so it gets that parent's layout params, then
                        // added by hand, since inflate was told not to attach it.
                        View viewAdd = getLayoutInflater().inflate(R.layout.item_customer_order, mainLL, false);
                        mainLL.addView(viewAdd);
                        ((TextView) viewAdd.findViewById(R.id.tt_order_id)).setText("Order ID : " + order.getString("order_id"));
                        ((TextView) viewAdd.findViewById(R.id.tt_products)).setText(order.getString("prd_names"));
                        ((TextView) viewAdd.findViewById(R.id.tt_total)).setText("Total ₹ " + order.getString("total"));
                        ((TextView) viewAdd.findViewById(R.id.tt_status)).setText("Status : " + order.getString("order_status"));
                        ((TextView) viewAdd.findViewById(R.id.tt_date)).setText(order.getString("order_date"));
                    }
                } catch (JSONException e) {
                    A_Service_Url.getToast(OrderActivity_Customer.this, "" + e);
                }
            }
        }, new VolleyErrorListener(this, a_service_url));
        VolleySingleton.getRequestQueue(this).add(request);
    }

    /**
     * Creates the dialog helper and binds the drawer, list and empty-state views.
     */
    private void get_findViewById() {
        a_service_url = new A_Service_Url(this);
        drawer = findViewById(R.id.drawer);
        mainLL = findViewById(R.id.mainLL);
        noRecord = findViewById(R.id.noRecord);
    }
}
