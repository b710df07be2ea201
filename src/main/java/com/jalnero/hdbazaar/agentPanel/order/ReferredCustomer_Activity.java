/*
 * Shows the referred customers of the logged-in agent as a table. onCreate binds the views, wires
 * pull-to-refresh and the drawer, then starts one load. get_referred_customer_list posts the agent
 * id with Volley and fills dataArray from the JSON array that comes back. Then either design()
 * draws the rows into the table or the no-record view is shown. Refresh and back both leave this
 * instance and start another activity, so each instance loads and draws only once.
 */
package com.jalnero.hdbazaar.agentPanel.order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.jalnero.hdbazaar.utils.VolleySingleton;
import com.google.android.material.navigation.NavigationView;
import com.jalnero.hdbazaar.R;
import com.jalnero.hdbazaar.agentPanel.DashboardAgent;
import com.jalnero.hdbazaar.agentPanel.customclass.Custom_ReferredListClass;
import com.jalnero.hdbazaar.agentPanel.utils_agent.DrawerClass_Agent;
import com.jalnero.hdbazaar.cutomerPanel.bottom_activity.CustomJsonArrayRequest;
import com.jalnero.hdbazaar.utils.A_Service_Url;
import com.jalnero.hdbazaar.utils.SessionManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReferredCustomer_Activity extends AppCompatActivity {
    @BindView(R.id.mainRel)
    RelativeLayout mainRel;

    private A_Service_Url a_service_url;
    private SessionManager sessionManager;

    /**
     * Table that design() only appends to, one header row plus one row per entry.
     */
    @BindView(R.id.tabla_cuerpo)
    TableLayout tablaCuerpo;
    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefresh;
    /**
     * Hidden when the response has entries and shown when it is empty; the table stays blank in
     * that case.
     */
    @BindView(R.id.noRecord)
    RelativeLayout noRecord;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer)
    DrawerLayout drawer;

    /**
     * Recreated at the start of each load, filled in onResponse and read only by design().
     */
    private ArrayList<Custom_ReferredListClass> dataArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incoming_order);
        // Binding must follow setContentView, because each annotated view is looked up in the
        // inflated layout and a missing id makes the bind fail.
        ButterKnife.bind(this);

        a_service_url = new A_Service_Url(ReferredCustomer_Activity.this);
        // The session manager must exist before the load below, which reads the agent id from it.
        sessionManager = new SessionManager(ReferredCustomer_Activity.this);

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts this same activity again with its own intent, so a new instance
                // reloads the list, and finishes this one. The spinner is reset here
                // because the new instance has its own.
                startActivity(getIntent());
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                pullToRefresh.setRefreshing(false);
            }
        });

        new DrawerClass_Agent(ReferredCustomer_Activity.this).getDrawerFunctionality(findViewById(android.R.id.content), drawer);

        // The only load for this instance; pull-to-refresh reloads by starting a fresh instance,
        // not by calling this again.
        get_referred_customer_list();
    }

    /**
     * Builds a JSON body with the agent id, posts it to the refer-list endpoint and handles the
     * JSON array response on the listener. It parses each element into dataArray and then calls
     * design(), or shows the no-record view for an empty array. A blocking dialog covers the
     * screen until the success or error listener dismisses it.
     */
    private void get_referred_customer_list() {
        dataArray = new ArrayList<>();
        final ProgressDialog pd = new ProgressDialog(this);
        // Not cancelable, so the user cannot touch the screen until one of the listeners dismisses
        // the dialog.
        pd.setCancelable(false);
        pd.setMessage("Please Wait...!");
        pd.show();
        JSONObject obj = new JSONObject();
        try {
            // The server selects the list by this agent_id key.
            obj.put("agent_id", sessionManager.getID());
        } catch (JSONException e) {
        }
        // The URL is the shared base URL plus the endpoint name. The listener receives a
        // JSONArray, one object per referred customer.
        CustomJsonArrayRequest request = new CustomJsonArrayRequest(Request.Method.POST, A_Service_Url.getUrl + "agent_refer_list.php",
                obj, new Response.Listener<JSONArray>() {

            @Override
            public void onResponse(JSONArray response) {
                try {
                    pd.dismiss();
                    Log.e("wjkdcbjhcb", "" + response);

                    // An empty array skips design(), so not even the header row is drawn.
                    if (response.length() > 0) {
                        noRecord.setVisibility(View.GONE);
                        for (int i = 0; i < response.length(); i++) {

                            JSONObject object = response.getJSONObject(i);
                            // getString throws JSONException if a key is absent. The catch below
                            // then shows the message, and design() is not reached, so no rows are
                            // drawn even if earlier entries parsed.
                            String usr_id = object.getString("usr_id");
                            String customer_name = object.getString("customer_name");
                            String geo_location = object.getString("geo_location");
                            String mobile_number = object.getString("mobile_number");
                            String status = object.getString("status");
                            String date = object.getString("date");

                            // The arguments follow the constructor's order, with geo_location
                            // before mobile_number. The table shows these two the other way round.
                            Custom_ReferredListClass listclass = new Custom_ReferredListClass(usr_id, customer_name, geo_location, mobile_number, status, date);
                            dataArray.add(listclass);
                        }
                        // Called once, after every element has been parsed, so the table is built
                        // from the complete list.
                        design();
                    } else {
                        noRecord.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    A_Service_Url.getToast(ReferredCustomer_Activity.this,""+e);
                    pd.dismiss();
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                // The generic toast always appears, with the error text. One of the four known
                // types adds a second, shorter toast, and any other type gets only the generic
                // one.
                Toast.makeText(getApplicationContext(), "Try Again" + error, Toast.LENGTH_LONG).show();
                if (error instanceof NetworkError) {
                    Toast.makeText(getApplicationContext(), "Network Error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(getApplicationContext(), "Auth Failed Error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(getApplicationContext(), "Parse Error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(getApplicationContext(), "Time Out Error", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Every load goes on the app's one request queue.
        VolleySingleton.getRequestQueue(ReferredCustomer_Activity.this).add(request);
    }

    /**
     * Adds a header row of seven red, bold, white-text cells, then one row per dataArray entry in
     * list order. It never clears the table, so drawing twice would stack a second header and
     * copies of every row; the single load per instance prevents that. For 3 entries the table
     * ends with 4 rows.
     */
    private void design() {
        TableRow row_header = new TableRow(this);
        TextView headerMessage = new TextView(this);
        headerMessage.setText(" S.No. ");
        headerMessage.setTextColor(Color.WHITE);
        headerMessage.setGravity(Gravity.CENTER);
        headerMessage.setTextSize(15);
        headerMessage.setBackgroundColor(ContextCompat.getColor(this, R.color.colorRed));
        headerMessage.setTypeface(null, Typeface.BOLD);
        headerMessage.setPadding(20, 15, 20, 15);
        row_header.addView(headerMessage);

        TextView headNumID = new TextView(this);
        headNumID.setText(" Customer ID ");
        headNumID.setTextSize(15);
        headNumID.setTextColor(Color.WHITE);
        headNumID.setGravity(Gravity.CENTER);
        headNumID.setBackgroundColor(ContextCompat.getColor(this, R.color.colorRed));
        headNumID.setTypeface(null, Typeface.BOLD);
        headNumID.setPadding(20, 15, 20, 15);
        row_header.addView(headNumID);

        TextView headerNumber = new TextView(this);
        headerNumber.setText(" Customer Name ");
        headerNumber.setTextSize(15);
        headerNumber.setTextColor(Color.WHITE);
        headerNumber.setBackgroundColor(ContextCompat.getColor(this, R.color.colorRed));
        headerNumber.setGravity(Gravity.CENTER);
        headerNumber.setTypeface(null, Typeface.BOLD);
        headerNumber.setPadding(20, 15, 20, 15);
        row_header.addView(headerNumber);

        TextView headerMobile = new TextView(this);
        headerMobile.setText(" Mobile Number ");
        headerMobile.setTextSize(15);
        headerMobile.setTextColor(Color.WHITE);
        headerMobile.setGravity(Gravity.CENTER);
        headerMobile.setBackgroundColor(ContextCompat.getColor(this, R.color.colorRed));
        headerMobile.setTypeface(null, Typeface.BOLD);
        headerMobile.setPadding(20, 15, 20, 15);
        row_header.addView(headerMobile);

        TextView headerAddress = new TextView(this);
        headerAddress.setText(" Address ");
        headerAddress.setTextSize(15);
        headerAddress.setTextColor(Color.WHITE);
        headerAddress.setGravity(Gravity.CENTER);
        headerAddress.setBackgroundColor(ContextCompat.getColor(this, R.color.colorRed));
        headerAddress.setTypeface(null, Typeface.BOLD);
        headerAddress.setPadding(20, 15, 20, 15);
        row_header.addView(headerAddress);

        TextView headerStatus = new TextView(this);
        headerStatus.setText(" Current Status ");
        headerStatus.setTextSize(15);
        headerStatus.setTextColor(Color.WHITE);
        headerStatus.setGravity(Gravity.CENTER);
        headerStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.colorRed));
        headerStatus.setTypeface(null, Typeface.BOLD);
        headerStatus.setPadding(20, 15, 20, 15);
        row_header.addView(headerStatus);

        TextView headerDate = new TextView(this);
        headerDate.setText(" Date of Join ");
        headerDate.setTextSize(15);
        headerDate.setTextColor(Color.WHITE);
        headerDate.setGravity(Gravity.CENTER);
        headerDate.setBackgroundColor(ContextCompat.getColor(this, R.color.colorRed));
        headerDate.setTypeface(null, Typeface.BOLD);
        headerDate.setPadding(20, 15, 20, 15);
        row_header.addView(headerDate);

        // The white row background shows only in the gaps around the red cells.
        row_header.setBackgroundResource(R.color.white);

        tablaCuerpo.addView(row_header);

        for (int x = 0; x < dataArray.size(); x++) {
            TableRow row = new TableRow(this);
            // Rows alternate by index: entry 0 grey, 1 light blue, 2 grey, and so on.
            if (x % 2 == 0) {
                row.setBackgroundResource(R.color.grey);
            } else {
                row.setBackgroundResource(R.color.light_blue);
            }

            TextView id = new TextView(this);
            // The serial number is 1-based, so entry x = 0 shows "1".
            id.setText("" + (x + 1));
            id.setTextColor(Color.BLACK);
            id.setGravity(Gravity.CENTER);
            id.setPadding(25, 25, 25, 25);
            row.addView(id);

            // Body cells are added in the header's column order: ID, name, mobile, address,
            // status, date. Each value is padded with two spaces per side.
            TextView customer_id = new TextView(this);
            customer_id.setText("  " + dataArray.get(x).getUsr_id() + "  ");
            customer_id.setTextColor(Color.BLACK);
            customer_id.setGravity(Gravity.CENTER);
            customer_id.setPadding(25, 25, 25, 25);
            row.addView(customer_id);

            TextView customer_name = new TextView(this);
            customer_name.setText("  " + dataArray.get(x).getCustomer_name() + "  ");
            customer_name.setTextColor(Color.BLACK);
            customer_name.setGravity(Gravity.CENTER);
            customer_name.setPadding(25, 25, 25, 25);
            row.addView(customer_name);

            TextView mobile_number = new TextView(this);
            mobile_number.setText("  " + dataArray.get(x).getMobile_number() + "  ");
            mobile_number.setTextColor(Color.BLACK);
            mobile_number.setGravity(Gravity.CENTER);
            mobile_number.setPadding(25, 25, 25, 25);
            row.addView(mobile_number);

            TextView address = new TextView(this);
            // The Address column shows geo_location as the server sent it.
            address.setText("  " + dataArray.get(x).getGeo_location() + "  ");
            address.setTextColor(Color.BLACK);
            address.setGravity(Gravity.CENTER);
            address.setPadding(25, 25, 25, 25);
            row.addView(address);

            TextView status = new TextView(this);
            status.setText("  " + dataArray.get(x).getStatus() + "  ");
            status.setTextColor(Color.BLACK);
            status.setGravity(Gravity.CENTER);
            status.setPadding(25, 25, 25, 25);
            row.addView(status);

            TextView date = new TextView(this);
            date.setText("  " + dataArray.get(x).getDate() + "  ");
            date.setTextColor(Color.BLACK);
            date.setGravity(Gravity.CENTER);
            date.setPadding(25, 25, 25, 25);
            row.addView(date);

            tablaCuerpo.addView(row);
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the dashboard as a new activity in place of the default back handling, and
        // finishes this one.
        startActivity(new Intent(ReferredCustomer_Activity.this, DashboardAgent.class));
        finish();
    }
}
