/*
 * Shows an agent's referred customers and their earnings as a table, for a month picked in a
 * calendar dialog. onCreate binds the views, wires the drawer and loads once with an empty month
 * and year 0. Each date pick reloads with the chosen month's three-letter name and year.
 * get_my_earning clears the screen, posts the agent id and period, and turns each JSON row into a
 * Custom_ReferredListClass in dataArray. design() then draws a header row and one row per record,
 * summing the earnings into total_st and the total label.
 */
package com.jalnero.hdbazaar.agentPanel.order;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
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
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyEarning_Activity extends AppCompatActivity {

    @BindView(R.id.mainRel)
    RelativeLayout mainRel;
    @BindView(R.id.tabla_cuerpo)
    TableLayout tablaCuerpo;
    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefresh;
    @BindView(R.id.noRecord)
    RelativeLayout noRecord;
    @BindView(R.id.et_loading_cal)
    EditText etLoadingCal;
    @BindView(R.id.cal_rel)
    RelativeLayout calRel;
    @BindView(R.id.total_tt)
    TextView totalTt;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer)
    DrawerLayout drawer;

    private A_Service_Url a_service_url;
    private SessionManager sessionManager;
    /**
     * A new list is made at each fetch. The response listener fills it, and design() reads it.
     */
    private ArrayList<Custom_ReferredListClass> dataArray;

    /**
     * Running sum shown in totalTt. It is reset to 0 at each fetch, so a new month's total never
     * adds onto the previous one.
     */
    private double total_st = 0;

    /**
     * A new dialog replaces the old one each time get_dialog() runs.
     */
    private DatePickerDialog datePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it
        // and fails if one is missing.
        setContentView(R.layout.activity_confirm_order);

        ButterKnife.bind(this);
        a_service_url = new A_Service_Url(this);
        sessionManager = new SessionManager(this);

        // Runs after binding, because the drawer field stays null until bind has run.
        new DrawerClass_Agent(MyEarning_Activity.this).getDrawerFunctionality(findViewById(android.R.id.content), drawer);

        // Refresh relaunches this activity's own intent instead of refetching and finishes this
        // one, so the spinner is stopped at once and the new instance does the load.
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reload by restarting this activity
                startActivity(getIntent());
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                pullToRefresh.setRefreshing(false);
            }
        });

        // The first load sends an empty month and year 0. Loads from the picker send a
        // three-letter month and the picked year.
        get_my_earning("", 0);

        // Tapping the date field opens the picker, and each pick starts a new fetch.
        etLoadingCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                get_dialog();
            }
        });

    }

    private void get_dialog() {
        // The dialog opens on today's date.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = new DatePickerDialog(MyEarning_Activity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is 0-based, hence the +1. For example, day 5 with month index
                // 2 shows "5/3/<year>" and requests "Mar". The day is only shown and is never
                // sent.
                etLoadingCal.setText(dayOfMonth + "/" + (month + 1) + "/" + year);

                // Maps the month number 1 to 12 onto its three-letter English name. A value
                // outside that range would match no branch and send no request.
                if ((month + 1) == 1) {
                    get_my_earning("Jan", year);
                } else if ((month + 1) == 2) {
                    get_my_earning("Feb", year);
                } else if ((month + 1) == 3) {
                    get_my_earning("Mar", year);
                } else if ((month + 1) == 4) {
                    get_my_earning("Apr", year);
                } else if ((month + 1) == 5) {
                    get_my_earning("May", year);
                } else if ((month + 1) == 6) {
                    get_my_earning("Jun", year);
                } else if ((month + 1) == 7) {
                    get_my_earning("Jul", year);
                } else if ((month + 1) == 8) {
                    get_my_earning("Aug", year);
                } else if ((month + 1) == 9) {
                    get_my_earning("Sep", year);
                } else if ((month + 1) == 10) {
                    get_my_earning("Oct", year);
                } else if ((month + 1) == 11) {
                    get_my_earning("Nov", year);
                } else if ((month + 1) == 12) {
                    get_my_earning("Dec", year);
                }

            }
        }, year, month, day);
        datePickerDialog.show();
    }

    private void get_my_earning(String months, int years) {
        // The table and total are cleared before the request, so a failed fetch leaves an empty
        // table rather than the previous month's rows.
        tablaCuerpo.removeAllViews();

        dataArray = new ArrayList<>();
        total_st = 0;
        totalTt.setText("");

        // The dialog can't be cancelled, which blocks the screen until a response or error
        // arrives. Every listener path calls dismiss().
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait...!");
        pd.show();

        JSONObject params = new JSONObject();
        try {
            // Keys go out exactly as spelled here, "yaers" included, so renaming one changes the
            // request body.
            params.put("agent_id", sessionManager.getID());
            params.put("months", months);
            params.put("yaers", years);
            Log.e("bdcjasbadv", "" + params);
        } catch (JSONException e) {
        }

        // Posts a JSON object body and takes a JSON array as the response, as the
        // Listener<JSONArray> type shows.
        CustomJsonArrayRequest jsonArrayRequest = new CustomJsonArrayRequest(Request.Method.POST, A_Service_Url.getUrl + "agent_refer_list.php", params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // Dismissed before parsing, so the dialog also closes when parsing fails.
                    pd.dismiss();
                    Log.e("wjkdcbjhcb", "" + response);

                    // On an empty array design() is never called. Only noRecord shows, and the table
                    // and the total label stay cleared.
                    if (response.length() > 0) {
                        noRecord.setVisibility(View.GONE);

                        for(int i = 0; i < response.length(); i++) {
                            JSONObject jsonObject = response.getJSONObject(i);

                            // getString throws JSONException when any of the six keys is missing.
                            // That ends the loop before design() runs, so no rows are drawn, and
                            // noRecord is already hidden at that point.
                            String usrId = jsonObject.getString("usr_id");
                            String customerName = jsonObject.getString("customer_name");
                            String geoLocation = jsonObject.getString("geo_location");
                            String mobileNumber = jsonObject.getString("mobile_number");
                            String status = jsonObject.getString("status");
                            String earning = jsonObject.getString("agent_earning");

                            // the earning is kept in the date field
                            Custom_ReferredListClass crlc = new Custom_ReferredListClass(usrId, customerName, geoLocation, mobileNumber, status, earning);

                            dataArray.add(crlc);

                        }

                        // Runs only after every element has parsed, so design() sees the full
                        // list.
                        design();

                    } else {
                        noRecord.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException | NumberFormatException e) {
                    // NumberFormatException is caught here too, because design() parses each
                    // earning inside this try.
                    A_Service_Url.getToast(MyEarning_Activity.this, "" + e);
                    pd.dismiss();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                // This long toast appears for every error. The four subtypes checked below each
                // add a short toast after it, and any other subtype gets only this one.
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

        // Each fetch goes on the app's one request queue.
        VolleySingleton.getRequestQueue(this).add(jsonArrayRequest);

    }

    private void design() {
        // Header row of seven bold red cells. Their order must match the seven data cells added
        // for each record below.
        TableRow tbrow0 = new TableRow(this);
        TextView tv0 = new TextView(this);
        tv0.setText(" S.No. ");
        tv0.setTextColor(Color.WHITE);
        tv0.setGravity(Gravity.CENTER);
        tv0.setTextSize(15);
        tv0.setBackgroundColor(ContextCompat.getColor(this, R.color.colorRed));
        tv0.setTypeface(null, Typeface.BOLD);
        tv0.setPadding(20, 15, 20, 15);
        tbrow0.addView(tv0);
        TextView tv1 = new TextView(this);
        tv1.setText(" Customer ID ");
        tv1.setTextSize(15);
        tv1.setTextColor(Color.WHITE);
        tv1.setGravity(Gravity.CENTER);
        tv1.setBackgroundColor(ContextCompat.getColor(this, R.color.colorRed));
        tv1.setTypeface(null, Typeface.BOLD);
        tv1.setPadding(20, 15, 20, 15);
        tbrow0.addView(tv1);

        TextView tv2 = new TextView(this);
        tv2.setText(" Customer Name ");
        tv2.setTextSize(15);
        tv2.setTextColor(Color.WHITE);
        tv2.setBackgroundColor(ContextCompat.getColor(this, R.color.colorRed));
        tv2.setGravity(Gravity.CENTER);
        tv2.setTypeface(null, Typeface.BOLD);
        tv2.setPadding(20, 15, 20, 15);
        tbrow0.addView(tv2);

        TextView tv3 = new TextView(this);
        tv3.setText(" Mobile Number ");
        tv3.setTextSize(15);
        tv3.setTextColor(Color.WHITE);
        tv3.setGravity(Gravity.CENTER);
        tv3.setBackgroundColor(ContextCompat.getColor(this, R.color.colorRed));
        tv3.setTypeface(null, Typeface.BOLD);
        tv3.setPadding(20, 15, 20, 15);
        tbrow0.addView(tv3);

        TextView tv4 = new TextView(this);
        tv4.setText(" Address ");
        tv4.setTextSize(15);
        tv4.setTextColor(Color.WHITE);
        tv4.setGravity(Gravity.CENTER);
        tv4.setBackgroundColor(ContextCompat.getColor(this, R.color.colorRed));
        tv4.setTypeface(null, Typeface.BOLD);
        tv4.setPadding(20, 15, 20, 15);
        tbrow0.addView(tv4);

        TextView tv5 = new TextView(this);
        tv5.setText(" Earning ");
        tv5.setTextSize(15);
        tv5.setTextColor(Color.WHITE);
        tv5.setGravity(Gravity.CENTER);
        tv5.setBackgroundColor(ContextCompat.getColor(this, R.color.colorRed));
        tv5.setTypeface(null, Typeface.BOLD);
        tv5.setPadding(20, 15, 20, 15);
        tbrow0.addView(tv5);

        TextView tv6 = new TextView(this);
        tv6.setText(" Current Status ");
        tv6.setTextSize(15);
        tv6.setTextColor(Color.WHITE);
        tv6.setGravity(Gravity.CENTER);
        tv6.setBackgroundColor(ContextCompat.getColor(this, R.color.colorRed));
        tv6.setTypeface(null, Typeface.BOLD);
        tv6.setPadding(20, 15, 20, 15);
        tbrow0.addView(tv6);

        tbrow0.setBackgroundResource(R.color.white);
        tablaCuerpo.addView(tbrow0);

        // Data rows follow in dataArray order and are numbered from 1.
        for (int i = 0; i < dataArray.size(); i++) {
            TableRow tbrow = new TableRow(this);

            // Even indexes get grey and odd ones light blue, so the rows numbered 1, 3, 5 are
            // grey.
            if(i % 2 == 0) {
                tbrow.setBackgroundResource(R.color.grey);
            } else {
                tbrow.setBackgroundResource(R.color.light_blue);
            }

            TextView t1v = new TextView(this);
            t1v.setText("" + (i + 1));
            t1v.setTextColor(Color.BLACK);
            t1v.setGravity(Gravity.CENTER);
            t1v.setPadding(25, 25, 25, 25);
            tbrow.addView(t1v);

            TextView t2v = new TextView(this);
            t2v.setText("  " + dataArray.get(i).getUsr_id() + "  ");
            t2v.setTextColor(Color.BLACK);
            t2v.setGravity(Gravity.CENTER);
            t2v.setPadding(25, 25, 25, 25);
            tbrow.addView(t2v);

            TextView t3v = new TextView(this);
            t3v.setText("  " + dataArray.get(i).getCustomer_name() + "  ");
            t3v.setTextColor(Color.BLACK);
            t3v.setGravity(Gravity.CENTER);
            t3v.setPadding(25, 25, 25, 25);
            tbrow.addView(t3v);

            TextView t4v = new TextView(this);
            t4v.setText("  " + dataArray.get(i).getMobile_number() + "  ");
            t4v.setTextColor(Color.BLACK);
            t4v.setGravity(Gravity.CENTER);
            t4v.setPadding(25, 25, 25, 25);
            tbrow.addView(t4v);

            TextView t5v = new TextView(this);
            // The Address column shows geo_location.
            t5v.setText("  " + dataArray.get(i).getGeo_location() + "  ");
            t5v.setTextColor(Color.BLACK);
            t5v.setGravity(Gravity.CENTER);
            t5v.setPadding(25, 25, 25, 25);
            tbrow.addView(t5v);

            TextView t6v = new TextView(this);
            t6v.setText(" Rs. " + dataArray.get(i).getDate() + "  ");
            t6v.setTextColor(Color.BLACK);
            // Each earning must parse as a double, e.g. "120.5". Otherwise a NumberFormatException
            // leaves design() and the catch around it toasts it.
            total_st = total_st + Double.parseDouble(dataArray.get(i).getDate());
            // The label is rewritten after each row, so it ends with the full sum. For example,
            // earnings "100" and "20.5" give "Total Earning Rs.120.5", and "100" alone gives
            // "Rs.100.0".
            totalTt.setText("Total Earning Rs." + total_st);
            t6v.setGravity(Gravity.CENTER);
            t6v.setPadding(25, 25, 25, 25);
            tbrow.addView(t6v);

            TextView t7v = new TextView(this);
            t7v.setText("  " + dataArray.get(i).getStatus() + "  ");
            t7v.setTextColor(Color.BLACK);
            t7v.setGravity(Gravity.CENTER);
            t7v.setPadding(25, 25, 25, 25);
            tbrow.addView(t7v);

            // A row whose earning fails to parse is never added, but rows added before it stay in
            // the table.
            tablaCuerpo.addView(tbrow);
        }
    }

    /**
     * Back always starts the dashboard instead of popping, and finishes this activity.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(MyEarning_Activity.this, DashboardAgent.class));
        finish();
    }


}
