/*
 * Shows one vendor's orders of a single status in a list. onCreate reads the "from" extra, sets
 * the title and calls get_pending_order with the status word to request, which posts that status
 * with the session's ID. The response listener turns each JSON order into an Order_CustomClass
 * with its prices summed, appends it to dataArray_pending and sets an adapter over that list, or
 * shows noRecord when the array is empty. A progress dialog from A_Service_Url is opened before
 * the request and dismissed in both the success and error listeners.
 */
package com.jalnero.hdbazaar.vendorPanel.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.jalnero.hdbazaar.utils.VolleySingleton;
import com.google.android.material.navigation.NavigationView;
import com.jalnero.hdbazaar.R;
import com.jalnero.hdbazaar.cutomerPanel.bottom_activity.CustomJsonArrayRequest;
import com.jalnero.hdbazaar.utils.A_Service_Url;
import com.jalnero.hdbazaar.utils.SessionManager;
import com.jalnero.hdbazaar.vendorPanel.DashboardVendor;
import com.jalnero.hdbazaar.vendorPanel.adapter_vendor.RecyclerView_ConfirmOrderAdapter;
import com.jalnero.hdbazaar.vendorPanel.customclass_vendor.Order_CustomClass;
import com.jalnero.hdbazaar.vendorPanel.utils_vendor.DrawerClass_Vendor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity_Vendor extends AppCompatActivity {
    /**
     * These fields are null until ButterKnife.bind in onCreate fills them from the view ids in
     * their annotations.
     */
    @BindView(R.id.menu_img)
    ImageView menuImg;
    @BindView(R.id.profile)
    ImageView profile;
    @BindView(R.id.mainRel)
    RelativeLayout mainRel;
    @BindView(R.id.recyclerview_pending)
    RecyclerView recyclerviewPending;
    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.noRecord)
    RelativeLayout noRecord;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.tt_name)
    TextView ttName;

    private A_Service_Url a_service_url;
    private RecyclerView_ConfirmOrderAdapter adapter;
    /**
     * Holds every order parsed from the response, in response order; the adapter is built over
     * this list.
     */
    private ArrayList<Order_CustomClass> dataArray_pending = new ArrayList<>();
    private CustomJsonArrayRequest order_ObjectRequest;
    private SessionManager sessionManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order__vendor);
        // Must come after setContentView, since binding finds the annotated views in the inflated
        // layout; the drawer setup and every view call below use the bound fields.
        ButterKnife.bind(this);

        new DrawerClass_Vendor(this).getDrawerFunctionality(findViewById(android.R.id.content), drawer);
        // May be null when the activity is opened without the extra; then no title is set and no
        // request is sent.
        String from = getIntent().getStringExtra("from");

        a_service_url = new A_Service_Url(this);
        sessionManager = new SessionManager(this);

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts a new copy of this activity with the same intent, so onCreate
                // sends the request again. This instance is not refilled but finished.
                startActivity(getIntent());
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                pullToRefresh.setRefreshing(false);
            }
        });


        recyclerviewPending.setLayoutManager(new LinearLayoutManager(this));


        if (from != null) {
            // Maps the extra to a title and a request status: "confirm" is sent as "confirmed" and
            // "delivery" as "delivered", while the others pass through unchanged. Matching ignores
            // case, and any value not listed leaves the list empty with no request.
            if (from.equalsIgnoreCase("pending")) {
                ttName.setText("Pending Order");
                get_pending_order("pending");
            } else if (from.equalsIgnoreCase("confirm")) {
                ttName.setText("Confirmed Order");
                get_pending_order("confirmed");
            } else if (from.equalsIgnoreCase("cancel")) {
                ttName.setText("Cancelled Order");
                get_pending_order("cancel");
            } else if (from.equalsIgnoreCase("ontheway")) {
                ttName.setText("Order Dispatched");
                get_pending_order("ontheway");
            } else if (from.equalsIgnoreCase("delivery")) {
                ttName.setText("Order Delivered");
                get_pending_order("delivered");
            }
        }
    }

    /**
     * Sends one POST for the given status and fills the list from the answer, appending to
     * whatever dataArray_pending already holds.
     */
    private void get_pending_order(String status) {
        // The dialog opened here is closed by get_dismiss in whichever listener runs.
        a_service_url.get_progress_dialog();
        JSONObject json = new JSONObject();
        // A JSONException here is only logged, and the request still goes out with whatever fields
        // were put before it.
        try {
            json.put("partr_id", sessionManager.getID());
            json.put("status", status);
            Log.e("jhdxvhjdc", "" + json);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Posts the JSON body to myords_partpen.php under A_Service_Url.getUrl and expects a JSON
        // array of orders in reply.
        order_ObjectRequest = new CustomJsonArrayRequest(Request.Method.POST, A_Service_Url.getUrl + "myords_partpen.php", json,

                new Response.Listener<JSONArray>() {
                    // Kept on the listener, so it is reset to zero for each order before summing.
                    double total_price = 0;

                    @Override
                    public void onResponse(JSONArray response) {
                        a_service_url.get_dismiss();
                        Log.e("tfhhfghfghfghfgh", "" + response);

                        // An empty array shows noRecord; any non-empty one hides it, even if every
                        // order then fails to parse.
                        if (response.length() > 0) {
                            noRecord.setVisibility(View.GONE);
                            for (int i = 0; i < response.length(); i++) {

                                // A JSONException or an unreadable price skips only this order.
                                // Later orders are still parsed and shown.
                                try {

                                    JSONObject jsonObject = response.getJSONObject(i);

                                    String order_id = jsonObject.getString("order_id");
                                    String prd_name = jsonObject.getString("prd_names");
                                    String prd_price = jsonObject.getString("prd_prices");
                                    String order_status = jsonObject.getString("order_status");
                                    String prd_names = jsonObject.getString("prd_names");
                                    String cust_name = jsonObject.getString("cust_name");
                                    String cust_mobile = jsonObject.getString("cust_mobile");
                                    String order_date = jsonObject.getString("order_date");
                                    String cust_address = jsonObject.getString("cust_address");
                                    String cust_pinc = jsonObject.getString("cust_pinc");
                                    // Prices arrive as one comma-separated string; "120.5,80"
                                    // splits to two parts and sums to 200.5.
                                    String[] prd_prices = prd_price.split(",");


                                    // The product count is the number of comma-separated names, so
                                    // "Soap,Oil" gives 2, counted apart from the price parts.
                                    String[] prd_name_length = prd_name.split(",");
                                    total_price = 0;

                                    for (int m = 0; m < prd_prices.length; m++) {
                                        // Double.parseDouble ignores surrounding spaces, so
                                        // "120.5, 80" still sums to 200.5.
                                        total_price = total_price + Double.parseDouble(prd_prices[m]);
                                    }


                                    // The fourth argument is always an empty string, and the
                                    // product names string, read from "prd_names", is passed both
                                    // as the second and the ninth argument.
                                    Order_CustomClass cus = new Order_CustomClass(

                                            order_id,
                                            prd_name,
                                            prd_price,
                                            "",
                                            order_status,
                                            order_date,
                                            total_price,
                                            prd_name_length.length,
                                            prd_names,
                                            cust_name,
                                            cust_mobile,
                                            cust_address,
                                            cust_pinc);

                                    dataArray_pending.add(cus);
                                    // The adapter is rebuilt over the whole list after each added
                                    // order, so the screen shows every order parsed so far even if
                                    // a later one fails.
                                    adapter = new RecyclerView_ConfirmOrderAdapter(OrderActivity_Vendor.this, OrderActivity_Vendor.this, dataArray_pending);
                                    recyclerviewPending.setAdapter(adapter);

                                } catch (JSONException | NumberFormatException e) {

                                    Log.e("fecwefcwefc", "" + e);

                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Reached only for a reply array with no elements; an error reply goes
                            // to the error listener instead.
                            noRecord.setVisibility(View.VISIBLE);
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("fecwefcwefc", "" + error);

                a_service_url.get_dismiss();

            }

        });
        // The timeout is in milliseconds, and zero retries means a single attempt, so a slow reply
        // can keep the dialog open for up to 400 seconds.
        int socketTimeout = 400000;//400 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        order_ObjectRequest.setRetryPolicy(policy);
        // The request goes on the app's one queue.
        VolleySingleton.getRequestQueue(this).add(order_ObjectRequest);
    }

    @Override
    public void onBackPressed() {
        // Opens the dashboard instead of the default back behaviour, and finishes this activity.
        startActivity(new Intent(this, DashboardVendor.class));
        finish();
    }
}
