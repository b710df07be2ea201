/*
 * Lets a vendor fill in a product form, attach one picture, and post it as JSON to the server.
 * onCreate reads the category and subcategory ids from the launching intent and wires three
 * clicks: back closes the screen, the image label opens a photo-source dialog once storage
 * permission is held, and continue runs validate and then get_add_product. The captured or picked
 * picture arrives in onActivityResult, which shows it and stores it as Base64 in image_base64, and
 * validate refuses to submit until that field is set. A successful post reopens this same screen
 * with the same ids so the next product can be entered.
 */
package com.jalnero.hdbazaar.vendorPanel.addProduct;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnero.hdbazaar.utils.VolleySingleton;
import com.jalnero.hdbazaar.R;
import com.jalnero.hdbazaar.utils.A_Service_Url;
import com.jalnero.hdbazaar.utils.SessionManager;

import es.dmoral.toasty.Toasty;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class Addproduct_Vendor extends AppCompatActivity {
    @BindView(R.id.profile)
    ImageView profile;
    @BindView(R.id.mainRel)
    RelativeLayout mainRel;
    @BindView(R.id.mainLL)
    LinearLayout mainLL;
    @BindView(R.id.select_prod_image)
    TextView selectProdImage;
    @BindView(R.id.Img_pro_image)
    ImageView ImgProImage;
    @BindView(R.id.et_prod_name)
    EditText etProdName;
    @BindView(R.id.et_pro_sale_price)
    EditText etProSalePrice;
    @BindView(R.id.et_pro_offer_price)
    EditText etProOfferPrice;
    @BindView(R.id.et_max_qty)
    EditText etMaxQty;
    @BindView(R.id.et_min_qty)
    EditText etMinQty;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.continue_)
    Button continue_;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.bottomRel)
    RelativeLayout bottomRel;
    private SessionManager sessionManager;
    /**
     * Serves both as the runtime camera-permission request code and as the request code for the
     * camera and gallery pickers, so onActivityResult and onRequestPermissionsResult both act on
     * 100.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    private static final int PERMISSION_REQUEST_CODE = 101;
    /**
     * image_base64 stays null until a picture has been decoded and encoded, and validate checks it
     * before anything is posted.
     */
    private String image_base64, cat_id, sub_cat_id;
    private A_Service_Url a_service_url;
    @BindView(R.id.et_brand_name)
    EditText etBrandName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addproduct__vendor);
        ButterKnife.bind(this);
        // getStringExtra gives null when the launcher omits a key, and these ids are then sent to
        // the server as they are.
        cat_id = getIntent().getStringExtra("cat_id");
        sub_cat_id = getIntent().getStringExtra("sub_cat_id");
        sessionManager = new SessionManager(Addproduct_Vendor.this);
        a_service_url = new A_Service_Url(Addproduct_Vendor.this);

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        selectProdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage permission gates the photo dialog; when it is missing, a request or a
                // rationale toast is shown instead, and the vendor has to tap again after
                // granting, because the permission callback only logs.
                if (checkPermission()) {
                    UPdateAttachments(MY_CAMERA_PERMISSION_CODE);
                } else {
                    requestPermission();
                }

            }
        });
        continue_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validate shows its own toast for the first empty field, so nothing is posted in
                // that case.
                if (validate()) {
                    get_add_product();
                }
            }
        });
    }

    /**
     * Posts the form as a JSON object. prices and quantities go as raw strings, and prd_img
     * carries the Base64 JPEG from image_base64.
     */
    private void get_add_product() {
        // The progress dialog shown here is dismissed by both the success and the error listener.
        a_service_url.get_progress_dialog();
        JSONObject json1 = new JSONObject();
        try {
            json1.put("part_id", sessionManager.getID());
            json1.put("category", cat_id);
            json1.put("subcatg", sub_cat_id);
            json1.put("prd_nme", etProdName.getText().toString());
            json1.put("prd_price", etProSalePrice.getText().toString());
            json1.put("prd_img", image_base64);
            json1.put("prd_desc", etDesc.getText().toString());
            json1.put("max_qty", etMaxQty.getText().toString());
            json1.put("min_qty", etMinQty.getText().toString());
            json1.put("offer_price", etProOfferPrice.getText().toString());
            json1.put("brand", etBrandName.getText().toString());

        } catch (JSONException e) {
            // A JSONException is only printed, and the request below is still sent with whatever
            // keys were put before the failure.
            e.printStackTrace();
        }
        // The JSON body is posted to the shared base URL plus adprd_partnr.php, and Volley calls
        // both listeners on the main thread.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, A_Service_Url.getUrl + "adprd_partnr.php", json1, new Response.Listener<JSONObject>() {

            private double total_price = 0;

            @Override
            public void onResponse(JSONObject response) {
                a_service_url.get_dismiss();
                Log.e("ehjrcbfehjcbhj", "" + response);
                // Only the two known msg values change anything; any other msg, or a response
                // without msg, leaves the form filled in after the dialog closes.
                if (response.has("msg")) {
                    try {
                        String status = response.getString("msg");
                        if (status.equalsIgnoreCase("Product added successfully")) {
                            Toasty.success(Addproduct_Vendor.this, "Product added successfully", Toast.LENGTH_LONG).show();

                            // On success this starts a fresh instance of this screen with the same
                            // category ids and from="add", so the vendor gets an empty form for
                            // the next product, and closes this one.
                            startActivity(new Intent(Addproduct_Vendor.this, Addproduct_Vendor.class)
                                    .putExtra("cat_id", cat_id)
                                    .putExtra("sub_cat_id", sub_cat_id)
                                    .putExtra("from", "add")
                            );
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            finish();
                        } else if (status.equalsIgnoreCase("Product name exists already")) {
                            Toasty.error(Addproduct_Vendor.this, "Product name already exist", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("fecwefcwefc", "" + error);
                a_service_url.get_dismiss();
            }
        });
        // A 400000 ms timeout is 400 seconds, and with 0 retries a timed-out upload is not resent,
        // so each tap on continue posts at most once.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                400000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getRequestQueue(Addproduct_Vendor.this).add(jsonObjectRequest);
    }

    /**
     * Checks the image first, then brand, name, sale price, offer price, maximum and minimum
     * quantity, and description. It stops at the first empty one with that field's toast and
     * checks only emptiness, not number format.
     */
    private boolean validate() {
        if (image_base64 == null || image_base64.equalsIgnoreCase("")){
            Toasty.error(this, "Please Select Product Image", Toast.LENGTH_LONG).show();
            return false;
        }if (etBrandName.getText().toString().equalsIgnoreCase("")){
            Toasty.error(this, "Enter Product Brand Name", Toast.LENGTH_LONG).show();
            return false;
        }
        if (etProdName.getText().toString().isEmpty()) {
            Toasty.error(this, "Enter Product Name", Toast.LENGTH_LONG).show();
            return false;
        }if (etProSalePrice.getText().toString().isEmpty()) {
            Toasty.error(this, "Enter Product Sale Price", Toast.LENGTH_LONG).show();
            return false;
        }
        if (etProOfferPrice.getText().toString().isEmpty()) {
            Toasty.error(this, "Enter Product Offer Price", Toast.LENGTH_LONG).show();
            return false;
        }
        if (etMaxQty.getText().toString().isEmpty()) {
            Toasty.error(this, "Enter Product Maximum Quantity", Toast.LENGTH_LONG).show();
            return false;
        }
        if (etMinQty.getText().toString().isEmpty()) {
            Toasty.error(this, "Enter Minimum Quantity", Toast.LENGTH_LONG).show();
            return false;
        }
        if (etDesc.getText().toString().isEmpty()) {
            Toasty.error(this, "Enter Product Description", Toast.LENGTH_LONG).show();
            return false;
        }


        return true;
    }

    private void requestPermission() {

        // When the rationale should be shown, only a toast appears and no request is made, so the
        // permission then has to be granted from the app settings.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            Toast.makeText(this, "Write External Storage permission allows us to do store images. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();

        } else {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);

        }
    }

    /**
     * SELECT_FILE is passed on to the camera or gallery intent so the result comes back under the
     * same request code; the image label passes 100, the only code onActivityResult handles.
     */
    private void UPdateAttachments(final int SELECT_FILE) {
        try {
            final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};

            AlertDialog.Builder builder = new AlertDialog.Builder(Addproduct_Vendor.this);
            builder.setTitle("Add Photo!");

            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (items[item].equals("Take Photo")) {
                        // The camera option is handled only from API 23 up. There it asks for
                        // camera permission first, and after a grant the vendor has to choose Take
                        // Photo again, since the permission callback only shows a toast.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{Manifest.permission.CAMERA},
                                        MY_CAMERA_PERMISSION_CODE);

                            } else {
                                CaptureImage(SELECT_FILE);
                            }
                        }

                    } else if (items[item].equals("Choose from Gallery")) {
                        SelectFromGallery(SELECT_FILE);
                    } else if (items[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    public void CaptureImage(int SELECT_FILE) {
        try {
            // With no output URI set, the camera app returns a small thumbnail bitmap in the
            // result extras under "data", which is what onActivityResult reads first.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, SELECT_FILE);

        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    public void SelectFromGallery(int SELECT_FILE) {
        try {
            // The crop and return-data extras ask the picker for a 256x256 square bitmap in the
            // result extras; a picker that ignores them returns only a content URI, which
            // onActivityResult handles in its fallback path.
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("scale", true);
            intent.putExtra("outputX", 256);
            intent.putExtra("outputY", 256);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, SELECT_FILE);
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    private boolean checkPermission() {
        return (ContextCompat.checkSelfPermission(Addproduct_Vendor.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Every result except a cancel is processed, but only for request code 100.
            if (resultCode != RESULT_CANCELED) {
                if (requestCode == MY_CAMERA_PERMISSION_CODE) {

                    try {
                        // If the extras or the "data" bitmap are missing, either this line or the
                        // encoding of a null bitmap throws, and control moves to the file-path
                        // fallback below.
                        Bitmap bm = (Bitmap) data.getExtras().get("data");
                        ImgProImage.setImageBitmap(bm);

                        image_base64 = getEncoded64ImageStringFromBitmap(bm);

                    } catch (Exception e) {
                        // No thumbnail in the extras: load the picked image from its file path
                        Uri selectedImage = data.getData();
                        String[] filePath = {MediaStore.Images.Media.DATA};
                        String picturePath;
                        // Looks up the picked URI's MediaStore DATA path. A null URI, cursor or
                        // path throws into the outer catch, which shows the error toast.
                        try (Cursor cursor = getContentResolver().query(selectedImage, filePath, null, null, null)) {
                            cursor.moveToFirst();
                            picturePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
                        }

                        ImgProImage.setImageBitmap(BitmapFactory.decodeFile(picturePath));
                        // If the file cannot be decoded, decodeFile returns null and encoding
                        // throws. The outer catch then tells the user, leaving image_base64 as it was,
                        // so validate still blocks submission when no image was ever set.
                        image_base64 = getEncoded64ImageStringFromBitmap(BitmapFactory.decodeFile(picturePath));
                        Log.e("ddhcbjhefcbecf", "" + image_base64);

                    }
                }
            }
        } catch (Exception e) {
            Toasty.error(Addproduct_Vendor.this, "Could not load the image", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Both branches only report the outcome; neither one reopens the photo dialog or the
        // picker.
        switch (requestCode) {
            case MY_CAMERA_PERMISSION_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "camera permission allowed", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "camera permission denied", Toast.LENGTH_LONG).show();
                }
                break;

            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("value", "Permission Granted, Now you can use local drive .");
                } else {
                    Log.e("value", "Permission Denied, You cannot use local drive .");
                }
                break;
        }
    }

    public String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG at quality 70 keeps the request body smaller, and a null bitmap throws here, which
        // sends onActivityResult into its catch blocks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        // The bytes are encoded with NO_WRAP, so the Base64 text has no line breaks inside the
        // JSON string value.
        byte[] byteFormat = stream.toByteArray();
        // Get the Base64 string
        return Base64.encodeToString(byteFormat, Base64.NO_WRAP);


    }

    @Override
    public void onBackPressed() {
        // Opens SubCategoryVendor with the category id under the key "prd_ids" and closes this form.
        startActivity(new Intent(Addproduct_Vendor.this, SubCategoryVendor.class)
                .putExtra("prd_ids", cat_id));
        // System back therefore always leads to SubCategoryVendor rather than to whatever screen
        // opened this form.
        finish();
    }
}
