/*
 * Shows the logged-in customer's profile from customer_profile.php and, when opened from the cart,
 * a delivery form prefilled with the saved address and pincode. Proceed checks the form and starts
 * CartActivity with the delivery details and the profile's email and mobile. The email and mobile
 * fields are filled only by the request's response.
 */
package com.jalnero.hdbazaar.cutomerPanel.nav_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.jalnero.hdbazaar.utils.VolleySingleton;
import com.jalnero.hdbazaar.R;
import com.jalnero.hdbazaar.cutomerPanel.bottom_activity.CartActivity;
import com.jalnero.hdbazaar.cutomerPanel.bottom_activity.CustomJsonArrayRequest;
import com.jalnero.hdbazaar.cutomerPanel.utils_customer.DrawerClass_Customer;
import com.jalnero.hdbazaar.utils.A_Service_Url;
import com.jalnero.hdbazaar.utils.VolleyErrorListener;
import com.jalnero.hdbazaar.utils.SessionManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends AppCompatActivity {
    private DrawerLayout drawer;
    private TextView tt_name, tt_mobile, tt_email, tt_address, tt_pincode;
    private EditText et_del_add, et_pin;
    private Button proceed;
    private A_Service_Url a_service_url;
    /**
     * Start empty and are filled from the profile reply; a Proceed before that reply passes empty
     * strings to the cart.
     */
    private String email = "", mobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_customer);
        get_findViewById();
        new DrawerClass_Customer(this).getDrawerFunctionality(findViewById(android.R.id.content), drawer);
        // The delivery section only appears when the caller sent from=cart; "cart".equals also
        // copes with a missing extra.
        if ("cart".equals(getIntent().getStringExtra("from"))) {
            findViewById(R.id.deliveryLL).setVisibility(View.VISIBLE);
        }
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Address is checked before pincode, so only the first empty field gets focus and
                // an error.
                if (et_del_add.getText().toString().isEmpty()) {
                    et_del_add.requestFocus();
                    et_del_add.setError("Please Enter Delivery Address");
                } else if (et_pin.getText().toString().isEmpty()) {
                    et_pin.requestFocus();
                    et_pin.setError("Please Enter Pincode");
                } else {
                    // from=order tells CartActivity it is reached from this form; the address and
                    // pincode are the form's text, edits included.
                    startActivity(new Intent(ProfileActivity.this, CartActivity.class)
                            .putExtra("from", "order")
                            .putExtra("del_add", et_del_add.getText().toString())
                            .putExtra("pin", et_pin.getText().toString())
                            .putExtra("email", email)
                            .putExtra("mobile", mobile));
                }
            }
        });
        // Runs after the listener is set, so Proceed works while the profile is loading.
        get_profile();
    }

    private void get_profile() {
        a_service_url.get_progress_dialog();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cust_id", new SessionManager(this).getID());
        } catch (JSONException e) {
        }
        CustomJsonArrayRequest request = new CustomJsonArrayRequest(Request.Method.POST, A_Service_Url.getUrl + "customer_profile.php", jsonObject, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                a_service_url.get_dismiss();
                try {
                    // Only the first element is read; an empty array throws and the error is shown
                    // as a toast.
                    JSONObject profile = response.getJSONObject(0);
                    email = profile.getString("email");
                    mobile = profile.getString("mobile_number");
                    tt_name.setText(profile.getString("cust_name"));
                    tt_mobile.setText("Mobile : " + mobile);
                    tt_email.setText("Email : " + email);
                    tt_address.setText("Address : " + profile.getString("address"));
                    tt_pincode.setText("Pincode : " + profile.getString("pincode"));
                    // Prefills the delivery form with the saved address and pincode, which the
                    // user may change.
                    et_del_add.setText(profile.getString("address"));
                    et_pin.setText(profile.getString("pincode"));
                } catch (JSONException e) {
                    A_Service_Url.getToast(ProfileActivity.this, "" + e);
                }
            }
        }, new VolleyErrorListener(this, a_service_url));
        VolleySingleton.getRequestQueue(this).add(request);
    }

    /**
     * Creates the dialog helper and binds every view used later.
     */
    private void get_findViewById() {
        a_service_url = new A_Service_Url(this);
        drawer = findViewById(R.id.drawer);
        tt_name = findViewById(R.id.tt_name);
        tt_mobile = findViewById(R.id.tt_mobile);
        tt_email = findViewById(R.id.tt_email);
        tt_address = findViewById(R.id.tt_address);
        tt_pincode = findViewById(R.id.tt_pincode);
        et_del_add = findViewById(R.id.et_del_add);
        et_pin = findViewById(R.id.et_pin);
        proceed = findViewById(R.id.proceed);
    }
}
