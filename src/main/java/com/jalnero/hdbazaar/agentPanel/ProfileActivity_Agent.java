/*
 * Loads the signed-in agent's profile and shows it in the form. onCreate binds the views, creates
 * the session and service helpers, sets up the agent drawer, and then calls get_profile.
 * get_profile shows a progress dialog and posts the session ID as user_id to agent_profile.php
 * through the shared Volley queue. The JSON array reply fills the name, mobile number, email and
 * location fields, and on any failure the dialog is dismissed and a toast reports it.
 */
package com.jalnero.hdbazaar.agentPanel;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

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
import com.jalnero.hdbazaar.agentPanel.utils_agent.DrawerClass_Agent;
import com.jalnero.hdbazaar.cutomerPanel.bottom_activity.CustomJsonArrayRequest;
import com.jalnero.hdbazaar.utils.A_Service_Url;
import com.jalnero.hdbazaar.utils.SessionManager;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity_Agent extends AppCompatActivity {


    @BindView(R.id.menu_img)
    ImageView menuImg;
    @BindView(R.id.profile)
    ImageView profile;
    @BindView(R.id.pencil)
    ImageView pencil;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.mainRel)
    RelativeLayout mainRel;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.shopName_pro)
    EditText shopNamePro;
    @BindView(R.id.contactNo_pro)
    EditText contactNoPro;
    @BindView(R.id.alternameNo_pro)
    EditText alternameNoPro;
    @BindView(R.id.email_id_pro)
    EditText emailIdPro;
    @BindView(R.id.shopAddress_pro)
    EditText shopAddressPro;
    @BindView(R.id.category)
    SearchableSpinner category;
    @BindView(R.id.date_picker)
    EditText datePicker;
    @BindView(R.id.pincode_et)
    SearchableSpinner pincodeEt;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer)
    DrawerLayout drawer;

    /**
     * Both helpers are created in onCreate before get_profile runs. get_profile reads the ID from
     * sessionManager and drives the dialog through a_service_url, so calling it earlier would hit
     * null.
     */
    private SessionManager sessionManager;

    private A_Service_Url a_service_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile__agent);
        ButterKnife.bind(this);

        sessionManager= new SessionManager(this);

        a_service_url= new A_Service_Url(this);

        ///=================================== drawer functionality ================================
        new DrawerClass_Agent(this).getDrawerFunctionality(findViewById(android.R.id.content), drawer);

        ///=================================== drawer functionality end ============================

        get_profile();
    }
    private void get_profile()
    {

        // The dialog stays up until a reply or an error arrives, and each listener path below
        // dismisses it.
        a_service_url.get_progress_dialog();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",sessionManager.getID());
            Log.e("jsfbcjks", ""+sessionManager.getID());
        } catch (JSONException e) {
        }
        // The request body is the user_id object and the reply is read as a JSON array. Volley
        // runs these listeners on the main thread, so they can set view text directly.
        CustomJsonArrayRequest jsonArrayRequest = new CustomJsonArrayRequest(Request.Method.POST, A_Service_Url.getUrl + "agent_profile.php",jsonObject, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                Log.e("sbxcjhdcb", ""+response);
                try {
                    a_service_url.get_dismiss();
                    // Each element overwrites the same four fields. With several elements the last
                    // one is shown, and with an empty array the fields stay unchanged.
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject temp = response.getJSONObject(i);
                        // getString throws JSONException when a key is missing, and that jumps to
                        // the catch before the current element's fields are set.
                        String name= temp.getString("agent_name");
                        String contact= temp.getString("mobile_number");
                        String email= temp.getString("email");
                        String address= temp.getString("geo_location");

                        shopNamePro.setText(""+name);
                        contactNoPro.setText(""+ contact);
                        emailIdPro.setText(""+ email);
                        shopAddressPro.setText(""+ address);
                    }


                } catch (JSONException e) {
                    A_Service_Url.getToast(ProfileActivity_Agent.this, ""+e);
                    a_service_url.get_dismiss();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                a_service_url.get_dismiss();
                // Every error first shows a general toast with the error text. The checks below
                // add a second, shorter toast only for network, auth, parse and timeout errors, so
                // other kinds, such as server errors, get only the first one.
                Toast.makeText(getApplicationContext(), "Try Again"+error, Toast.LENGTH_LONG).show();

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
        VolleySingleton.getRequestQueue(ProfileActivity_Agent.this).add(jsonArrayRequest);
    }
}
