/*
 * Shows one product's details and lets the customer add it to the cart and change its quantity
 * there, talking to a PHP backend through Volley. Product id, both prices, quantity limits and
 * brand come from the launching Intent; name, description and image come from a
 * product_descption.php request started in onCreate. The add-to-cart card and the
 * minus/number/plus strip swap visibility: the card starts the cart entry, and the plus and minus
 * buttons step the quantity by min_qty within max_qty. Each step posts the new total to
 * addto_cart.php, or removes the item through cartitemdelsep.php. The session's cart count and the
 * bottom navigation badge are updated from the server's reply messages.
 */
package com.jalnero.hdbazaar.cutomerPanel;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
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
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnero.hdbazaar.utils.VolleySingleton;
import com.google.android.material.navigation.NavigationView;
import com.jalnero.hdbazaar.R;
import com.jalnero.hdbazaar.cutomerPanel.utils_customer.Bottom_Navigation_Customer;
import com.jalnero.hdbazaar.cutomerPanel.utils_customer.DrawerClass_Customer;
import com.jalnero.hdbazaar.utils.A_Service_Url;
import com.jalnero.hdbazaar.utils.SessionManager;
import com.jalnero.hdbazaar.utils.VolleyErrorListener;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are injected by ButterKnife in onCreate, so none of the bound fields may be touched before
 * that bind call.
 */
public class ProductDescription extends AppCompatActivity {

    @BindView(R.id.menu_img)
    ImageView menuImg;
    @BindView(R.id.profile)
    ImageView profile;
    @BindView(R.id.mainRel)
    RelativeLayout mainRel;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.prod_image)
    CircleImageView prodImage;
    @BindView(R.id.prd_name)
    TextView prdName;
    @BindView(R.id.prd_desc)
    TextView prdDesc;
    @BindView(R.id.qty_type)
    TextView qtyType;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.offer_price)
    TextView offerPrice;
    @BindView(R.id.you_save_tt)
    TextView youSaveTt;
    @BindView(R.id.addToCart)
    CardView addToCart;
    @BindView(R.id.minus)
    TextView minus;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.cart_add_sub)
    LinearLayout cartAddSub;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.brand_name)
    TextView brandName;
    @BindView(R.id.bottom_ll)
    RelativeLayout bottomLl;
    /**
     * Points at this activity; used as the Context for dialogs, toasts, the session manager and
     * the request queue.
     */
    private ProductDescription context;
    private SessionManager sessionManager;
    /**
     * Quantity limits are kept as the Intent's strings and parsed with Integer.parseInt on every
     * button press, so they must hold plain integers or the click handlers throw
     * NumberFormatException.
     */
    private String prdid, min_qty, max_qty;
    /**
     * Both prices default to 0.0 and are replaced from the Intent extras in onCreate.
     */
    private Double mrp = 0.0;
    private Double offer_price = 0.0;
    private String brand_st="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_description);
        // Fills every @BindView field from the inflated layout, so it must follow setContentView.
        ButterKnife.bind(ProductDescription.this);

        context=this;
        sessionManager=new SessionManager(context);

        // Every value the screen needs besides name, description and image is taken from the
        // launching Intent; the prices fall back to 0.0 when absent.
        prdid=getIntent().getStringExtra("prdid");
        mrp=getIntent().getDoubleExtra("mrp",0.0);
        offer_price=getIntent().getDoubleExtra("offer_price",0.0);
        min_qty=getIntent().getStringExtra("min_qty");
        max_qty=getIntent().getStringExtra("max_qty");
        brand_st=getIntent().getStringExtra("brand");
        Log.e("dhcbascac",mrp+"\n"+offer_price);
        drawer=findViewById(R.id.drawer);
        // Wires up the side menu against the activity's content root and the drawer found just
        // above.
        new DrawerClass_Customer(ProductDescription.this).getDrawerFunctionality(findViewById(android.R.id.content),drawer);
        // Fires the details request at once; its reply fills the text and image views
        // asynchronously, after the listeners below are set.
        get_prd_desc();

        addToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the single add button for the minus/number/plus strip before the request
                // returns, so the UI shows the new state immediately.
                addToCart.setVisibility(View.GONE);
                cartAddSub.setVisibility(View.VISIBLE);
                // The first cart entry always uses the minimum quantity, and get_add_to_cart reads
                // this text as the amount to send, so it must be set first.
                number.setText(min_qty);
                get_add_to_cart();
            }
        });

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the minimum quantity, one more minus removes the item from the cart and
                // restores the add button instead of going lower.
                if (number.getText().equals(min_qty)){
                    addToCart.setVisibility(View.VISIBLE);
                    cartAddSub.setVisibility(View.GONE);
                    get_cart_delete();
                }else {
                    int once_qty=Integer.parseInt(number.getText().toString());
                    // Steps down by one min_qty unit; with min_qty 2 and a shown 6, the number
                    // becomes 4 and the new total is posted.
                    if (Integer.parseInt(min_qty)<=once_qty){
                        number.setText(String.valueOf(once_qty-(Integer.parseInt(min_qty))));
                        get_add_to_cart();
                    }else{
                        Toast.makeText(context, "Please Select Minimum Quantity "+min_qty, Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus steps up by one min_qty unit only while the result stays within max_qty;
                // with min 2 and max 10, 8 becomes 10, but at 10 the next step would give 12 and
                // only the toast appears.
                int once_qty=Integer.parseInt(number.getText().toString());

                if (Integer.parseInt(max_qty)>=once_qty+Integer.parseInt(min_qty)){
                    number.setText(String.valueOf(once_qty+(Integer.parseInt(min_qty))));
                    get_add_to_cart();
                }else{
                    Toast.makeText(context, "Maximum Quantity should be "+max_qty, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Posts the quantity now shown in the number view as this customer's order amount, together
     * with both prices, and shows a blocking progress dialog until the reply or error arrives.
     */
    private void get_add_to_cart() {
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setCancelable(false);
        pd.setMessage("Please Wait...!");
        pd.show();

        JSONObject jsonObject = new JSONObject();
        try {
            // The customer id comes from the stored session; the server decides from these fields
            // whether to insert or update the cart row.
            jsonObject.put("cust_id", sessionManager.getID());
            jsonObject.put("prod_id", prdid);
            jsonObject.put("ord_qua", number.getText().toString());
            jsonObject.put("offer_price", offer_price);
            jsonObject.put("sale_price", mrp);

            Log.e("skjfcbksjfv", "" + jsonObject);

        }catch (JSONException e){

        }
        // The reply is a JSON object whose msg text picks the branch below; the comparisons ignore
        // case but otherwise need the exact wording.
        JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.POST, A_Service_Url.getUrl+"addto_cart.php", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("kwjrncbjekcne", "" + response);
                try {
                    pd.dismiss();
                    String msg = response.getString("msg");
                    // Only a fresh insert bumps the stored cart count and the badge; an update of
                    // an existing row leaves both alone.
                    if (msg.equalsIgnoreCase("Added Cart Successfully")) {
                        Toasty.success(context, "Item Added Successfully", Toast.LENGTH_SHORT).show();
                        // The session keeps the count as a string, so it is parsed, incremented
                        // and written back.
                        int cart_qty = Integer.parseInt(sessionManager.getCartnumber())+1;
                        sessionManager.setCartItem(String.valueOf(cart_qty));
                        // The badge is a static view on the bottom navigation class and is set
                        // directly here.
                        Bottom_Navigation_Customer.tt_cart_number.setText(""+cart_qty);
                    }else if(msg.equalsIgnoreCase("updated Cart Successfully")) {
                        Toasty.success(context, "Item Updated Successfully", Toast.LENGTH_SHORT).show();
                    }
                    else if (msg.equalsIgnoreCase("Currently Available Stock is 0")){
                        Toast.makeText(ProductDescription.this, "Sorry , No Stock available", Toast.LENGTH_SHORT).show();
                        addToCart.setVisibility(View.VISIBLE);
                        add.setVisibility(View.GONE);
                    }else {
                        Toast.makeText(ProductDescription.this, "Sorry , No further extra stock available", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    A_Service_Url.getToast(context, "" + e);
                    pd.dismiss();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("kwjrncbjekcne", "" + error.getMessage());
                pd.dismiss();

                // A general message with the error text is shown first, then a second toast for
                // the four error kinds recognised below.
                Toast.makeText(ProductDescription.this, "Try Again"+error, Toast.LENGTH_LONG).show();
                if (error instanceof NetworkError) {
                    Toast.makeText(ProductDescription.this, "Network Error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof AuthFailureError) {
                    Toast.makeText(ProductDescription.this, "Auth Failed Error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(ProductDescription.this, "Parse Error", Toast.LENGTH_SHORT).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(ProductDescription.this, "Time Out Error", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Requests go through the app's shared Volley queue and complete on the main thread, where
        // the views are updated.
        VolleySingleton.getRequestQueue(context).add(jsonObjectRequest);

    }
    /**
     * Removes this product from the customer's cart without a progress dialog; note the product
     * key here is pro_id, not prod_id.
     */
    private void get_cart_delete() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cust_id", sessionManager.getID());
            jsonObject.put("pro_id", prdid);
        }catch (JSONException e){

        }
        JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.POST, A_Service_Url.getUrl+"cartitemdelsep.php", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // optString gives an empty string when msg is missing, so a reply without it falls
                // through and changes nothing.
                if (response.optString("msg").equalsIgnoreCase("Item Deleted Successfully")) {
                    Toasty.success(context, "Item Deleted Successfully", Toast.LENGTH_SHORT).show();
                    // Mirrors the increment in get_add_to_cart: the stored count and the badge
                    // drop by one only on a confirmed delete.
                    int cart_qty = Integer.parseInt(sessionManager.getCartnumber())-1;
                    sessionManager.setCartItem(String.valueOf(cart_qty));
                    Bottom_Navigation_Customer.tt_cart_number.setText(""+cart_qty);
                }
            }
        }, new VolleyErrorListener(context, new A_Service_Url(context)));
        VolleySingleton.getRequestQueue(context).add(jsonObjectRequest);
    }

    /**
     * Loads the product's name, description and image path, then fills the views, taking prices
     * and brand from the Intent-derived fields rather than from this reply.
     */
    private void get_prd_desc() {
        final ProgressDialog pd=new ProgressDialog(ProductDescription.this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait...!");
        pd.show();
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("product_id",prdid);
            Log.e("wdcmqeklfcc",""+jsonObject);
        }catch (JSONException e){

            Log.e("wdcmqeklfcc",""+e.getMessage());
        }
        JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.POST, A_Service_Url.getUrl+"product_descption.php", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    pd.dismiss();
                    Log.e("wdcmqeklfcc",""+response);
                    // getString throws JSONException when a key is missing; the catch below then
                    // shows the exception as a toast and leaves the remaining views unfilled.
                    String prod_img=response.getString("product_img");
                    String prd_name=response.getString("prd_name");
                    String prd_desc=response.getString("product_descrip");

                    prdName.setText(prd_name);
                    prdDesc.setText(""+prd_desc);

                    // Prices are shown with the rupee sign followed by the Double's default string
                    // form, e.g. 150.0.
                    price.setText("₹ "+String.valueOf(mrp));
                    offerPrice.setText("₹ "+String.valueOf(offer_price));
                    brandName.setText(""+brand_st);
                    // Percentage saved relative to the MRP, shown with two decimals: mrp 200.0 and
                    // offer 150.0 give (50/200)*100 = 25.00.
                    Double you_save = ((mrp-offer_price)/mrp)*100;
                    youSaveTt.setText("You save "+ String.format("%.2f",you_save) +" %");

                    // An empty image path skips loading, leaving the CircleImageView with its
                    // layout default; otherwise the path is appended to the image base URL.
                    if (!prod_img.equalsIgnoreCase("")){
                        Picasso.get()
                                .load(A_Service_Url.getimageUrl+prod_img)
                                .fit()
                                .noFade()
                                .placeholder(R.drawable.progress_loading)
                                .error(R.drawable.warning)
                                .noFade()
                                .into(prodImage);
                    }
                }catch (JSONException e){
                    A_Service_Url.getToast(ProductDescription.this, "" + e);
                    e.printStackTrace();
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("wdcmqeklfcc",""+error);
                pd.dismiss();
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

        VolleySingleton.getRequestQueue(ProductDescription.this).add(jsonObjectRequest);
    }
}
