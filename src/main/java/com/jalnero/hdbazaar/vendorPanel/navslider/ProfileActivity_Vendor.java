/*
 * Shows the logged-in vendor's profile. On creation the screen inflates its layout, binds its
 * views, sets up the navigation drawer and posts the session's partner id to the profile service.
 * The JSON array reply fills the name, mobile, email, address, city, pincode and state fields. It
 * loads up to three images by file name into the profile picture and the two document image views.
 * A progress dialog is shown before the request and dismissed in both the success and the error
 * callback.
 */
package com.jalnero.hdbazaar.vendorPanel.navslider;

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
import com.jalnero.hdbazaar.cutomerPanel.bottom_activity.CustomJsonArrayRequest;
import com.jalnero.hdbazaar.utils.A_Service_Url;
import com.jalnero.hdbazaar.utils.SessionManager;
import com.jalnero.hdbazaar.vendorPanel.utils_vendor.DrawerClass_Vendor;
import com.squareup.picasso.Picasso;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity_Vendor extends AppCompatActivity {

    /**
     * Fields stay package-private so the generated binding class in this package can assign them
     * directly.
     */
    @BindView(R.id.drawer)
    DrawerLayout drawer;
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
    @BindView(R.id.et_name)
    EditText etName;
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
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_pincode)
    EditText etPincode;
    @BindView(R.id.et_state)
    EditText etState;
    @BindView(R.id.aadhar_front)
    ImageView aadharFront;
    @BindView(R.id.aashar_back)
    ImageView aasharBack;

    /**
     * Supplies the partner id sent to the server.
     */
    private SessionManager sessionManager;
    /**
     * Owns the progress dialog shown and dismissed around the request; the same class also
     * provides the base URLs and a toast helper used statically.
     */
    private A_Service_Url a_service_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile__vendor);

        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        a_service_url = new A_Service_Url(this);

        //calling drawer class
        new DrawerClass_Vendor(this).getDrawerFunctionality(findViewById(android.R.id.content),drawer);
        // Runs after binding because the response callbacks write into the bound views.
        get_vendor_profile_view();
    }


    /**
     * Builds the request body, queues the request and returns at once; all view updates happen
     * later in the callbacks.
     */
    private void get_vendor_profile_view() {
        a_service_url.get_progress_dialog();
        JSONObject jsonObject = new JSONObject();
        try {
            // The id is sent under the key "partr_id". If put throws, the exception is swallowed
            // and the request still goes out with an empty body.
            jsonObject.put("partr_id", sessionManager.getID());

        } catch (JSONException e) {

        }
        // POST to the base URL plus partner_profile.php, sending a JSON object and expecting a
        // JSON array in reply.
        CustomJsonArrayRequest jsonArrayRequest = new CustomJsonArrayRequest(Request.Method.POST, A_Service_Url.getUrl + "partner_profile.php",
                jsonObject, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.e("sbxcjhdcb", response + "");
                try {
                    // The dialog is dismissed before parsing, so it closes even if parsing fails
                    // partway.
                    a_service_url.get_dismiss();
                    // Each element overwrites the same views, so with several elements the last
                    // one wins. An empty array leaves the views as they were in the layout.
                    for (int i = 0; i < response.length(); i++) {
                        // getString throws JSONException when a key is absent. So an element
                        // missing any key read below, including usr_id and area_name, jumps to the
                        // catch block and stops filling the later views.
                        JSONObject jsonObject1 = response.getJSONObject(i);
                        jsonObject1.getString("usr_id");
                        String p_nme = jsonObject1.getString("p_nme");
                        String p_mobile = jsonObject1.getString("p_mobile");
                        String email = jsonObject1.getString("email");
                        String geo_location = jsonObject1.getString("geo_location");
                        String city_name = jsonObject1.getString("city_name");
                        jsonObject1.getString("area_name");
                        String pincode = jsonObject1.getString("pincode");
                        String state = jsonObject1.getString("state");
                        String pan_img = jsonObject1.getString("pan_img");
                        String adr_fr_img = jsonObject1.getString("adr_fr_img");
                        String adr_bk_img = jsonObject1.getString("adr_bk_img");

                        // Only these seven text fields are filled; the alternate number, category,
                        // date and pincode spinner keep their layout state.
                        etName.setText("" + p_nme);
                        contactNoPro.setText("" + p_mobile);
                        emailIdPro.setText("" + email);
                        shopAddressPro.setText("" + geo_location);
                        etCity.setText("" + city_name);
                        etPincode.setText("" + pincode);
                        etState.setText("" + state);



                        // Loads only when the file name is non-empty; the URL is the image base
                        // URL plus the name. The loading drawable shows meanwhile and the warning
                        // drawable on failure. The value under pan_img goes into the circular
                        // profile image.
                        if (!pan_img.equalsIgnoreCase("")) {
                            Picasso.get()
                                    .load(A_Service_Url.getimageUrl + pan_img)
                                    .fit()
                                    .noFade()
                                    .placeholder(R.drawable.progress_loading)
                                    .error(R.drawable.warning)
                                    .noFade()
                                    .into(profileImage);

                        }

                        // Same loading rules, for the document front image.
                        if (!adr_fr_img.equalsIgnoreCase("")) {
                            Picasso.get()
                                    .load(A_Service_Url.getimageUrl + adr_fr_img)
                                    .fit()
                                    .noFade()
                                    .placeholder(R.drawable.progress_loading)
                                    .error(R.drawable.warning)
                                    .noFade()
                                    .into(aadharFront);

                        }

                        // Same loading rules, for the document back image.
                        if (!adr_bk_img.equalsIgnoreCase("")) {
                            Picasso.get()
                                    .load(A_Service_Url.getimageUrl + adr_bk_img)
                                    .fit()
                                    .noFade()
                                    .placeholder(R.drawable.progress_loading)
                                    .error(R.drawable.warning)
                                    .noFade()
                                    .into(aasharBack);

                        }
                    }
                } catch (JSONException e) {
                    // Parsing failures show the exception text to the user.
                    A_Service_Url.getToast(ProfileActivity_Vendor.this, "" + e);
                    a_service_url.get_dismiss();
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                a_service_url.get_dismiss();
                // This toast always shows, with the error text. For the four types tested below, a
                // second, shorter toast follows. Any other error type gets only this one.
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
        // The request goes on the shared Volley queue, which runs the listeners above on the main
        // thread once the reply or error arrives.
        VolleySingleton.getRequestQueue(ProfileActivity_Vendor.this).add(jsonArrayRequest);

    }

}
