/*
 * Customer sign-up form: it checks the fields, posts them to customer_registration.php and moves
 * to LoginActivity with the mobile number on success. The server's msg text selects the outcome,
 * and a duplicate mobile is marked on its field. The login link goes straight to LoginActivity and
 * closes this screen.
 */
package com.jalnero.hdbazaar.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnero.hdbazaar.utils.VolleySingleton;
import com.jalnero.hdbazaar.R;
import com.jalnero.hdbazaar.utils.A_Service_Url;
import com.jalnero.hdbazaar.utils.VolleyErrorListener;

import es.dmoral.toasty.Toasty;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationActivity extends AppCompatActivity {
    private EditText et_name, et_mobile, et_email, et_address, et_pincode, et_passcode, et_referral;
    private Button register_btn;
    private TextView login;
    private A_Service_Url a_service_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        get_findViewById();
        // finish removes this screen, so back from login does not return to the form.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegistrationActivity.this, LoginActivity.class));
                finish();
            }
        });
        register_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in this order and the first empty one stops the click; its
                // error uses its own hint, e.g. "Please Enter " followed by the email field's
                // hint. The referral field is optional and not checked.
                for (EditText et : new EditText[]{et_name, et_mobile, et_email, et_address, et_pincode, et_passcode}) {
                    if (et.getText().toString().isEmpty()) {
                        et.requestFocus();
                        et.setError("Please Enter " + et.getHint());
                        return;
                    }
                }
                // Counts characters only: exactly 10 is needed, so 9 or 11 fail.
                if (et_mobile.getText().toString().length() != 10) {
                    et_mobile.requestFocus();
                    et_mobile.setError("Enter 10 digit Mobile Number");
                } else if (et_passcode.getText().toString().length() < 8) {
                    et_passcode.requestFocus();
                    et_passcode.setError("Minimum 8 char required");
                } else {
                    get_registration();
                }
            }
        });
    }

    private void get_registration() {
        a_service_url.get_progress_dialog();
        // Every field is sent, referral_code too, as an empty string when left blank.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cust_name", et_name.getText().toString());
            jsonObject.put("mobile_number", et_mobile.getText().toString());
            jsonObject.put("email", et_email.getText().toString());
            jsonObject.put("address", et_address.getText().toString());
            jsonObject.put("pincode", et_pincode.getText().toString());
            jsonObject.put("pass_code", et_passcode.getText().toString());
            jsonObject.put("referral_code", et_referral.getText().toString());
        } catch (JSONException e) {
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, A_Service_Url.getUrl + "customer_registration.php", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                a_service_url.get_dismiss();
                try {
                    String msg = response.getString("msg");
                    // Exact string match: any other text, or different capitals, closes the dialog
                    // and does nothing more.
                    if (msg.equals("Registration Successful")) {
                        Toasty.success(RegistrationActivity.this, "Registration Successful", Toast.LENGTH_LONG).show();
                        // Passes the mobile so the login screen can use it.
                        startActivity(new Intent(RegistrationActivity.this, LoginActivity.class).putExtra("mobile", et_mobile.getText().toString()));
                        finish();
                    } else if (msg.equals("Mobile number already registered")) {
                        et_mobile.requestFocus();
                        et_mobile.setError("Mobile number already registered");
                    }
                } catch (JSONException e) {
                    // A reply without msg only logs the exception; the user sees the dialog close
                    // and nothing else.
                    e.printStackTrace();
                }
            }
        }, new VolleyErrorListener(this, a_service_url));
        VolleySingleton.getRequestQueue(this).add(jsonObjectRequest);
    }

    /**
     * Creates the progress dialog helper and binds all form views.
     */
    private void get_findViewById() {
        a_service_url = new A_Service_Url(this);
        et_name = findViewById(R.id.et_name);
        et_mobile = findViewById(R.id.et_mobile);
        et_email = findViewById(R.id.et_email);
        et_address = findViewById(R.id.et_address);
        et_pincode = findViewById(R.id.et_pincode);
        et_passcode = findViewById(R.id.et_passcode);
        et_referral = findViewById(R.id.et_referral);
        register_btn = findViewById(R.id.register_btn);
        login = findViewById(R.id.login);
    }
}
