/*
 * Runs the login screen for three user roles: customer, agent and vendor. The role comes from a
 * spinner and is kept as a lowercase key in selected_text. The login button checks the mobile
 * number and passcode, then posts them as JSON through the shared Volley queue to that role's
 * endpoint. On success the server's user_id and a role string go to SessionManager and the
 * matching dashboard opens. A forgot-passcode dialog works in two steps: the button label "Send
 * OTP" requests an OTP, and "Change Password" sends the OTP with a new passcode. onCreate must
 * call get_findViewById before it attaches any listener.
 */
package com.jalnero.hdbazaar.welcome;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnero.hdbazaar.utils.VolleySingleton;
import com.jalnero.hdbazaar.R;
import com.jalnero.hdbazaar.agentPanel.DashboardAgent;
import com.jalnero.hdbazaar.cutomerPanel.DashboardCustomer;
import com.jalnero.hdbazaar.utils.A_Service_Url;
import com.jalnero.hdbazaar.utils.SessionManager;
import com.jalnero.hdbazaar.vendorPanel.DashboardVendor;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in fields that the click handlers and the Volley callbacks share.
 * selected_text carries the chosen role across the request, and the dialog fields are rebound each
 * time the forgot-passcode dialog is built.
 */
public class LoginActivity extends AppCompatActivity {
    private Button login_btn;
    private TextView new_user,forget_passcode;
    private Spinner are_you_vol_spin;
    private String mobile="";
    /**
     * Labels for the role spinner. Index 0 is the placeholder that the login button looks for by
     * text, and the other three are matched by text in the selection listener.
     */
    private ArrayList<String> dataArray = new ArrayList<>();
    private A_Service_Url a_service_url;
    /**
     * Holds "customer", "agent" or "vendor" once the spinner listener sets it. It stays empty
     * until one of those three is picked, and the forgot-passcode handler checks for exactly that
     * empty value.
     */
    private String selected_text = "";
    private String token_st = "";
    private ImageView language;
    private RadioGroup lang_radio;
    private SessionManager sessionManager;
    /**
     * The dialog and the dialog views below point at the most recently built forgot-passcode
     * dialog. Each click on forget_passcode builds a new dialog and reassigns them all.
     */
    private Dialog dialog;
    private EditText et_mobile,et_passcode,et_mobile_forget,et_otp,et_new_passcode;
    private RelativeLayout otp_rel,new_pass_rel;
    private Button proceed;
    /**
     * get_findViewById overwrites this with the "mobile" intent extra, so by the time onCreate
     * reads it the value may be null.
     */
    private String mobile_st = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // This must run first because it looks up every view the listeners below attach to. It
        // also creates a_service_url, which every request method uses.
        get_findViewById();
        // getStringExtra returns null when the launching intent has no "mobile" extra, so only a
        // value that was actually passed is copied into the mobile field.
        if (mobile_st != null) {
            et_mobile.setText(mobile_st);
        }
        new_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegistrationActivity.class));
            }
        });

        // Turns the spinner label into the role key that both the login dispatch and the password
        // reset read.
        are_you_vol_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: picking "Agent" sets selected_text to "agent". Picking the placeholder
                // matches no branch, so the previous key is kept.
                if (are_you_vol_spin.getSelectedItem().toString().equalsIgnoreCase("Customer")) {
                    selected_text = "customer";
                } else if (are_you_vol_spin.getSelectedItem().toString().equalsIgnoreCase("Agent")) {
                    selected_text = "agent";
                } else if (are_you_vol_spin.getSelectedItem().toString().equalsIgnoreCase("Vendor")) {
                    selected_text = "vendor";
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        forget_passcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The reset needs a role because get_change_pass sends it as user_type. An empty
                // key means no role has been chosen yet.
                if(selected_text.equalsIgnoreCase("")) {
                    Toasty.error(LoginActivity.this, "Please select user type", Toast.LENGTH_SHORT).show();
                } else {
                    // A new dialog is built on every click, and the shared dialog fields are
                    // rebound to its views. As a result, the request methods and their callbacks
                    // read from and update the latest dialog.
                    dialog = new Dialog(LoginActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The back key cannot cancel the dialog, and the later
                    // setCanceledOnTouchOutside(false) call also makes outside touches do nothing.
                    // The dialog therefore closes only through close_img or after a successful
                    // passcode update.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_forget_passcode);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCanceledOnTouchOutside(false);

                    et_mobile_forget = dialog.findViewById(R.id.et_userId_forget);
                    et_new_passcode = dialog.findViewById(R.id.et_newPasscode_forget);
                    et_otp = dialog.findViewById(R.id.et_otp);
                    otp_rel = dialog.findViewById(R.id.otp_rel);
                    new_pass_rel = dialog.findViewById(R.id.new_pass_rel);
                    proceed = dialog.findViewById(R.id.proceed);
                    ImageView close_img = dialog.findViewById(R.id.close_img);


                    close_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                    // The button text tells which step of the reset flow is active
                    proceed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Step one needs only the mobile number. get_forget_otp changes the
                            // label to "Change Password" once the server reports otp_sent, and
                            // from then on clicks take the second branch.
                            if (proceed.getText().toString().equalsIgnoreCase("Send OTP")) {
                                if (et_mobile_forget.getText().toString().equalsIgnoreCase("")) {
                                    et_mobile_forget.requestFocus();
                                    et_mobile_forget.setError("Enter Mobile Number");
                                } else if (a_service_url.getConnection_Status()) {
                                    get_forget_otp();
                                }
                            } else if (proceed.getText().toString().equalsIgnoreCase("Change Password")) {
                                // Step two checks the fields in this order: mobile, OTP, new
                                // passcode, then passcode length. It stops at the first failure
                                // and marks that field with an error.
                                if (et_mobile_forget.getText().toString().equalsIgnoreCase("")) {
                                    et_mobile_forget.requestFocus();
                                    et_mobile_forget.setError("Enter Mobile Number");
                                } else if (et_otp.getText().toString().equalsIgnoreCase("")) {
                                    et_otp.requestFocus();
                                    et_otp.setError("Enter OTP");
                                } else if (et_new_passcode.getText().toString().isEmpty()) {
                                    et_new_passcode.requestFocus();
                                    et_new_passcode.setError("Enter new Password");
                                } else if (et_new_passcode.getText().toString().length() < 8) {
                                    et_new_passcode.requestFocus();
                                    et_new_passcode.setError("Minimum 8 char required");
                                } else if (a_service_url.getConnection_Status()) {
                                    // Any exception thrown while the change request is built or
                                    // queued is printed and swallowed, and the dialog stays open.
                                    try {
                                        get_change_pass();
                                    } catch (Exception c) {
                                        c.printStackTrace();
                                    }
                                }
                            }
                        }
                    });
                    // This runs after show(), when the dialog's window already exists. The width
                    // is set to fill the screen and the height to wrap the content.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        });

        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks stop at the first failure. The comparison ignores case, so "Select
                // user Type" matches the adapter placeholder "Select User Type".
                if (are_you_vol_spin.getSelectedItem().toString().equalsIgnoreCase("Select user Type")) {
                    Toasty.error(LoginActivity.this, "Please Select User Type", Toast.LENGTH_SHORT).show();
                } else if (et_mobile.getText().toString().isEmpty()) {
                    et_mobile.requestFocus();
                    et_mobile.setError("Please Enter Mobile Number");
                } else if (et_passcode.getText().toString().isEmpty()) {
                    et_passcode.requestFocus();
                    et_passcode.setError("Please Enter Passcode");
                } else {
                    // Each role has its own request method. If selected_text is none of the three
                    // keys, no request is sent.
                    if (selected_text.equalsIgnoreCase("customer")) {
                        get_login();
                    } else if (selected_text.equalsIgnoreCase("vendor")) {
                        get_vendor_login();
                    } else if (selected_text.equalsIgnoreCase("agent")) {
                        get_agent_login();
                    }
                }
            }
        });
    }

    /**
     * Posts mobile_number and pass_code to agent_login.php. get_progress_dialog is called before
     * the request, and get_dismiss is called on each callback path, including the catch block.
     */
    private void get_agent_login() {
        a_service_url.get_progress_dialog();
        JSONObject jsonObject = new JSONObject();
        // If put throws, the error is only logged and the request still goes out with whatever
        // keys were already added.
        try {

            jsonObject.put("mobile_number", et_mobile.getText().toString());
            jsonObject.put("pass_code", et_passcode.getText().toString());
            Log.d("vfdfvdfv", "" + jsonObject.optString("mobile_number"));
        } catch (JSONException e) {
            Log.d("vfdfvdfv", "exc   " + jsonObject.optString("mobile_number"));
        }
        // Volley delivers onResponse and onErrorResponse on the main thread, so the callbacks
        // update views and start activities directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, A_Service_Url.getUrl + "agent_login.php", jsonObject, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                a_service_url.get_dismiss();
                Log.e("whjecgjhwdcgjhd", "" + response);
                try {
                    // getString throws JSONException when "message" is missing. The catch below
                    // handles that case, and the user sees nothing more than the dismissed
                    // progress.
                    String msg = response.getString("message");
                    if (msg.equals("Login Success")) {
                        Toasty.success(LoginActivity.this, "Successfully Login", Toast.LENGTH_LONG).show();

                        // The role is read from selected_text when the response arrives. That key
                        // is stored in SessionManager with the server's user_id, and then the
                        // matching dashboard opens.
                        if (selected_text.equalsIgnoreCase("customer")) {
                            new SessionManager(LoginActivity.this).setLoginInfo(response.getString("user_id"), "customer");
                            startActivity(new Intent(LoginActivity.this, DashboardCustomer.class));
                        } else if (selected_text.equalsIgnoreCase("agent")) {
                            new SessionManager(LoginActivity.this).setLoginInfo(response.getString("user_id"), "agent");
                            startActivity(new Intent(LoginActivity.this, DashboardAgent.class));
                        } else if (selected_text.equalsIgnoreCase("vendor")) {
                            new SessionManager(LoginActivity.this).setLoginInfo(response.getString("user_id"), "vendor");
                            startActivity(new Intent(LoginActivity.this, DashboardVendor.class));
                        }

                    } else if (msg.equals("Login Failed")) {
                        et_mobile.requestFocus();
                        et_mobile.setError("Invalid Mobile Number or Password");
                    } else if (msg.equalsIgnoreCase("Your not approved by admin. please contact admin")) {
                        et_mobile.requestFocus();
                        et_mobile.setError("Your not approved by admin. please contact admin");
                    }

                } catch (Exception e) {
                    a_service_url.get_dismiss();
                    e.printStackTrace();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                a_service_url.get_dismiss();

                Log.e("djkcnkjdc", "" + error.getMessage());
                // "Try Again" is shown for every error. A second short toast then names the type
                // for network, auth and parse errors. A timeout shows "Try Again" twice, and other
                // error types show it once.
                Toast.makeText(getApplicationContext(), "Try Again", Toast.LENGTH_LONG).show();
                if (error instanceof NetworkError) {
                    Toast.makeText(getApplicationContext(), "Network Error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(getApplicationContext(), "Auth Failed Error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(getApplicationContext(), "Parse Error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(getApplicationContext(), "Try Again", Toast.LENGTH_SHORT).show();
                }


            }

        });
        // Adding the request to the shared queue sends it asynchronously, so the method returns
        // before either callback runs.
        VolleySingleton.getRequestQueue(this).add(jsonObjectRequest);
    }

    /**
     * Follows the same flow and response handling as get_agent_login, but posts to
     * partner_login.php and is reached when the vendor role is chosen.
     */
    private void get_vendor_login() {
        a_service_url.get_progress_dialog();
        Log.d("vfdfvdfv", "" + token_st);
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("mobile_number", et_mobile.getText().toString());
            jsonObject.put("pass_code", et_passcode.getText().toString());
            Log.d("vfdfvdfv", "" + jsonObject.optString("mobile_number"));
        } catch (JSONException e) {
            Log.d("vfdfvdfv", "exc   " + jsonObject.optString("mobile_number"));
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, A_Service_Url.getUrl + "partner_login.php", jsonObject, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                a_service_url.get_dismiss();
                Log.e("whjecgjhwdcgjhd", "" + response);
                try {
                    String msg = response.getString("message");
                    if (msg.equals("Login Success")) {
                        Toasty.success(LoginActivity.this, "Successfully Login", Toast.LENGTH_LONG).show();

                        // As in the agent method, the stored role string and the dashboard both
                        // follow selected_text as it stands when the response arrives.
                        if (selected_text.equalsIgnoreCase("customer")) {
                            new SessionManager(LoginActivity.this).setLoginInfo(response.getString("user_id"), "customer");
                            startActivity(new Intent(LoginActivity.this, DashboardCustomer.class));
                        } else if (selected_text.equalsIgnoreCase("agent")) {
                            new SessionManager(LoginActivity.this).setLoginInfo(response.getString("user_id"), "agent");
                            startActivity(new Intent(LoginActivity.this, DashboardAgent.class));
                        } else if (selected_text.equalsIgnoreCase("vendor")) {
                            new SessionManager(LoginActivity.this).setLoginInfo(response.getString("user_id"), "vendor");
                            startActivity(new Intent(LoginActivity.this, DashboardVendor.class));
                        }

                    } else if (msg.equals("Login Failed")) {
                        et_mobile.requestFocus();
                        et_mobile.setError("Invalid Mobile Number or Password");
                    } else if (msg.equalsIgnoreCase("Your not approved by admin. please contact admin")) {
                        et_mobile.requestFocus();
                        et_mobile.setError("Your not approved by admin. please contact admin");
                    }

                } catch (Exception e) {
                    a_service_url.get_dismiss();
                    e.printStackTrace();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                a_service_url.get_dismiss();

                Log.e("djkcnkjdc", "" + error.getMessage());
                Toast.makeText(getApplicationContext(), "Try Again", Toast.LENGTH_LONG).show();
                if (error instanceof NetworkError) {
                    Toast.makeText(getApplicationContext(), "Network Error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(getApplicationContext(), "Auth Failed Error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(getApplicationContext(), "Parse Error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(getApplicationContext(), "Try Again", Toast.LENGTH_SHORT).show();
                }


            }

        });
        VolleySingleton.getRequestQueue(this).add(jsonObjectRequest);
    }
    /**
     * Second step of the reset. Posts the mobile number, the new passcode under the key "pascode",
     * the OTP and the role to usr_fpinup.php.
     */
    private void get_change_pass()
    {
        a_service_url.get_progress_dialog();
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("mobile_number", et_mobile_forget.getText().toString());
            jsonObject.put("pascode", et_new_passcode.getText().toString());
            jsonObject.put("otp", et_otp.getText().toString());
            // Maps the lowercase key to a capitalised user_type, for example "vendor" to "Vendor".
            // The spinner listener only ever stores one of the three keys, and the dialog opens
            // only when the key is non-empty, so one branch runs.
            if (selected_text.equalsIgnoreCase("vendor"))
            {
                jsonObject.put("user_type","Vendor");
            }else if (selected_text.equalsIgnoreCase("customer"))
            {
                jsonObject.put("user_type","Customer");
            }else if (selected_text.equalsIgnoreCase("agent"))
            {
                jsonObject.put("user_type","Agent");
            }

            Log.d("jhdasgcjhsadc", "" + jsonObject.optString("mobile_number") + " " + jsonObject.optString("user_type"));
        } catch (JSONException e) {

        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, A_Service_Url.getUrl + "usr_fpinup.php", jsonObject, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                a_service_url.get_dismiss();

                Log.e("whjecgjhwdcgjhd", "" + response);

                try {


                    // Only a "msg" field is acted on, and without it nothing visible happens. A
                    // success text, matched ignoring case, closes the dialog. Any other text is
                    // shown as an error toast and leaves the dialog open for another try.
                    if (response.has("msg")) {
                        if (response.getString("msg").equalsIgnoreCase("Password updated successfully")) {

                            Toasty.success(LoginActivity.this, "Password updated successfully", Toast.LENGTH_LONG).show();
                            dialog.dismiss();
                        } else {
                            Toasty.error(LoginActivity.this, response.getString("msg"), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (JSONException e) {
                    // A JSON error here leaves the dialog unchanged apart from a second
                    // get_dismiss call.
                    a_service_url.get_dismiss();
                }


            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                a_service_url.get_dismiss();
                Toast.makeText(getApplicationContext(), "Try Again", Toast.LENGTH_LONG).show();
                if (error instanceof NetworkError) {
                    Toast.makeText(getApplicationContext(), "Network Error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(getApplicationContext(), "Auth Failed Error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(getApplicationContext(), "Parse Error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(getApplicationContext(), "Try Again", Toast.LENGTH_SHORT).show();
                }


            }

        });
        VolleySingleton.getRequestQueue(this).add(jsonObjectRequest);
    }
    /**
     * First step of the reset. Posts only the mobile number to usr_fpin.php; the role is not sent
     * at this step.
     */
    private void get_forget_otp()
    {
        a_service_url.get_progress_dialog();
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("mobile_number", et_mobile_forget.getText().toString());

            Log.d("jhdasgcjhsadc", "" + jsonObject);
        } catch (JSONException e) {

        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, A_Service_Url.getUrl + "usr_fpin.php", jsonObject, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                a_service_url.get_dismiss();

                Log.e("whjecgjhwdcgjhd", "" + response.optString("msg"));

                try {


                    // "msg" is checked before otp_sent, so a response that carries msg never moves
                    // the dialog forward. A msg other than the invalid-number text shows nothing.
                    if (response.has("msg")) {
                        if (response.getString("msg").equalsIgnoreCase("Invalid mobile number.")) {
                            et_mobile_forget.requestFocus();
                            et_mobile_forget.setError("Mobile Number Not Registered");
                        }
                    } else if (response.optBoolean("otp_sent")) {
                        Toasty.success(LoginActivity.this, "OTP send to mobile Number", Toast.LENGTH_LONG).show();
                        // Showing the OTP and new-passcode rows and relabelling the button
                        // switches the proceed handler to its second branch.
                        new_pass_rel.setVisibility(View.VISIBLE);
                        otp_rel.setVisibility(View.VISIBLE);
                        proceed.setText("Change Password");
                    }
                } catch (JSONException e) {
                    a_service_url.get_dismiss();
                }


            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                a_service_url.get_dismiss();
                Toast.makeText(getApplicationContext(), "Try Again", Toast.LENGTH_LONG).show();
                if (error instanceof NetworkError) {
                    Toast.makeText(getApplicationContext(), "Network Error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(getApplicationContext(), "Auth Failed Error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(getApplicationContext(), "Parse Error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(getApplicationContext(), "Try Again", Toast.LENGTH_SHORT).show();
                }


            }

        });
        VolleySingleton.getRequestQueue(this).add(jsonObjectRequest);
    }


    /**
     * Customer login through customer_login.php. Unlike the agent and vendor methods, it always
     * stores the role as "customer" and then picks the dashboard from selected_text. The button
     * handler calls it only while selected_text is "customer".
     */
    private void get_login() {
        a_service_url.get_progress_dialog();
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("mobile_number", et_mobile.getText().toString());
            jsonObject.put("pass_code", et_passcode.getText().toString());
            Log.d("vfdfvdfv", "" + jsonObject.optString("mobile_number"));
        } catch (JSONException e) {
            Log.d("vfdfvdfv", "exc   " + jsonObject.optString("mobile_number"));
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, A_Service_Url.getUrl + "customer_login.php", jsonObject, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                a_service_url.get_dismiss();
                Log.e("whjecgjhwdcgjhd", "" + response);
                try {
                    String msg = response.getString("message");
                    if (msg.equals("Login Success")) {
                        Toasty.success(LoginActivity.this, "Successfully Login", Toast.LENGTH_LONG).show();

                        new SessionManager(LoginActivity.this).setLoginInfo(response.getString("user_id"), "customer");
                        if (selected_text.equalsIgnoreCase("customer")) {
                            startActivity(new Intent(LoginActivity.this, DashboardCustomer.class));
                        } else if (selected_text.equalsIgnoreCase("agent")) {
                            startActivity(new Intent(LoginActivity.this, DashboardAgent.class));
                        } else if (selected_text.equalsIgnoreCase("vendor")) {
                            startActivity(new Intent(LoginActivity.this, DashboardVendor.class));
                        }

                    } else if (msg.equals("Login Failed")) {
                        et_mobile.requestFocus();
                        et_mobile.setError("Invalid Mobile Number or Password");
                    } else if (msg.equalsIgnoreCase("Your account is blocked")) {
                        et_mobile.requestFocus();
                        et_mobile.setError("Your account is blocked");
                    }

                } catch (Exception e) {
                    a_service_url.get_dismiss();
                    e.printStackTrace();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                a_service_url.get_dismiss();

                Toast.makeText(getApplicationContext(), "Try Again", Toast.LENGTH_LONG).show();
                if (error instanceof NetworkError) {
                    Toast.makeText(getApplicationContext(), "Network Error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(getApplicationContext(), "Auth Failed Error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(getApplicationContext(), "Parse Error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(getApplicationContext(), "Try Again", Toast.LENGTH_SHORT).show();
                }


            }

        });
        VolleySingleton.getRequestQueue(this).add(jsonObjectRequest);
    }

    /**
     * onCreate calls this once. It asks for location permission, creates a_service_url, looks up
     * the views, fills the role spinner and reads the "mobile" extra.
     */
    private void get_findViewById() {
        check_loc();
        a_service_url = new A_Service_Url(this);
        et_mobile = findViewById(R.id.et_mobile);
        et_passcode = findViewById(R.id.et_passcode);
        login_btn = findViewById(R.id.login_btn);
        new_user = findViewById(R.id.new_user);
        forget_passcode = findViewById(R.id.forget_passcode);
        are_you_vol_spin = findViewById(R.id.are_you_vol_spin);
        sessionManager = new SessionManager(LoginActivity.this);

        sessionManager = new SessionManager(LoginActivity.this);
        // The order matters: index 0 is the placeholder that the login button compares against,
        // and entries 1 to 3 are the labels the spinner listener matches.
        dataArray = new ArrayList<>();
        dataArray.add("Select User Type");
        dataArray.add("Customer");
        dataArray.add("Agent");
        dataArray.add("Vendor");

        // Null when the intent has no "mobile" extra, a case onCreate checks for before using it.
        mobile_st = getIntent().getStringExtra("mobile");
        are_you_vol_spin = findViewById(R.id.are_you_vol_spin);
        ArrayAdapter dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, dataArray);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Once the adapter is set, the spinner shows index 0, the placeholder, until the user
        // picks a role.
        are_you_vol_spin.setAdapter(dataAdapter);

        mobile = getIntent().getStringExtra("mobile");
    }


    /**
     * On API 23 and above, asks for fine location at runtime with request code 1 if it has not
     * been granted. Below 23 the code makes no runtime request.
     */
    private void check_loc() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(LoginActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // finishAffinity finishes this activity and the activities below it in the task that share
        // its affinity, so back closes them instead of returning to an earlier screen.
        finishAffinity();
        finish();
    }
}
