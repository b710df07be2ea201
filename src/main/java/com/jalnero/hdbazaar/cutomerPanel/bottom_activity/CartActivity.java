/*
 * Shows the signed-in customer's cart. On creation it posts the customer id from SessionManager to
 * the cart endpoint, and design builds one row view for each returned item while adding to the
 * offer and MRP totals and choosing the delivery charge. The checkout button opens the profile
 * screen, unless the activity was started with "from" set to "order"; then it shows a dialog
 * offering online payment or cash on delivery. Online payment opens the Checkout sheet for the
 * amount held in formattedValue, and its success callback places the order through the same
 * get_order request used for cash on delivery. Deleting a row posts to the delete endpoint and
 * relaunches this activity so the list and totals are rebuilt from scratch.
 */
package com.jalnero.hdbazaar.cutomerPanel.bottom_activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnero.hdbazaar.utils.VolleySingleton;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.jalnero.hdbazaar.R;
import com.jalnero.hdbazaar.cutomerPanel.DashboardCustomer;
import com.jalnero.hdbazaar.cutomerPanel.nav_activity.ProfileActivity;
import com.jalnero.hdbazaar.cutomerPanel.utils_customer.DrawerClass_Customer;
import com.jalnero.hdbazaar.utils.A_Service_Url;
import com.jalnero.hdbazaar.utils.SessionManager;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PaymentResultListener so the Checkout library reports the outcome of get_payment back
 * through onPaymentSuccess and onPaymentError.
 */
public class CartActivity extends AppCompatActivity implements PaymentResultListener{

    private TextView total,vat,deliveryCharge,total_to_pay,total_save,totalBefore,items;
    private CardView cardMain;
    private ImageView search,back;
    private Button checkout,shopNow,continue_;

    private SessionManager sessionManager;

    /**
     * Rows parsed from the cart response, in response order; design and the delete listeners look
     * rows up by their index here.
     */
    private ArrayList<CartList_Model_View> dataArray;

    private A_Service_Url a_service_url;

    private LinearLayout cartMainLL;
    private RelativeLayout noRecordRel;

    /**
     * total_st and total_mrp_st are running sums that design adds to once per row. They start at
     * zero in each activity instance, which is why deletion relaunches the activity instead of
     * subtracting.
     */
    private double  totalBefore_st=0,vat_st=0,deliveryCharge_st=0,total_st=0,total_mrp_st;
private String from="";
private String status="no";
/**
 * Read from the launching intent in onCreate; each is null when its extra was not supplied.
 */
private String pin,del_add,pick_time,pick_date,email_st,mobile_st;
private DrawerLayout drawer;

private double final_total=0;
    /**
     * MRP of the row design is currently building; it is overwritten for every row.
     */
    private double total_sale_price;
    /**
     * Grand total including the delivery charge, recomputed after every row, so once the last row
     * is built it covers the whole cart; get_payment charges this amount.
     */
    private double formattedValue;

@BindView(R.id.total_mrp)
    TextView totalMrp;

@BindView(R.id.slakart_price)
    TextView slakartPrice;

@BindView(R.id.del_charge)
    TextView delCharge;

@BindView(R.id.total_price)
    TextView totalPrice;
@BindView(R.id.you_save)
    TextView youSave;

    private EditText et_coupon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        // Must run after setContentView, because the binding looks the ids up in the inflated
        // layout.
        ButterKnife.bind(this);

        // Decides what the checkout button does; null when the extra is absent, hence the null
        // check in the checkout listener.
        from = getIntent().getStringExtra("from");


        sessionManager =new SessionManager(getApplicationContext());
        shopNow=findViewById(R.id.shopNow);
        items=findViewById(R.id.items);
        cardMain=findViewById(R.id.cardMain);

        back=findViewById(R.id.menu_img);
        noRecordRel=findViewById(R.id.noRecord);
        checkout=findViewById(R.id.checkout);
        cartMainLL=findViewById(R.id.custMainLL);

        del_add=getIntent().getStringExtra("del_add");
        pick_time=getIntent().getStringExtra("pick_time");
        pick_date=getIntent().getStringExtra("pick_date");
        pin=getIntent().getStringExtra("pin");
        email_st=getIntent().getStringExtra("email");
        mobile_st=getIntent().getStringExtra("mobile");


        continue_=findViewById(R.id.continue_);
        drawer = findViewById(R.id.drawer);
        a_service_url=new A_Service_Url(this);
        sessionManager=new SessionManager(this);
        new DrawerClass_Customer(this).getDrawerFunctionality(findViewById(android.R.id.content),drawer);

        // Starts the asynchronous cart fetch; the rows, totals and button visibility change only
        // when its response arrives.
        getCartlist();

        continue_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),DashboardCustomer.class));
            }
        });

        checkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a launch with from="order" (any letter case) goes on to payment; any other
                // launch sends the customer to the profile screen, tagged with from="cart".
                if (from!=null && from.equalsIgnoreCase("order")) {
                    get_payment_type();
                } else {
                    startActivity(new Intent(CartActivity.this, ProfileActivity.class).putExtra("from", "cart"));
                }
            }
        });

        shopNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),DashboardCustomer.class));
            }
        });
    }

    /**
     * Shows a full-width dialog with two choices. Each choice starts its own flow and then
     * dismisses the dialog, while the close icon only dismisses it.
     */
    private void get_payment_type() {
        final Dialog dialog=new Dialog(CartActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_cart_payment);

        RelativeLayout onlinePayLayout =dialog.findViewById(R.id.online_pay_rel);
       RelativeLayout codLayout=dialog.findViewById(R.id.cod_rel);
        ImageView closeImg=dialog.findViewById(R.id.close_img);


        onlinePayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is not placed here; it is placed in onPaymentSuccess once Checkout
                // reports a completed payment.
                get_payment();
                dialog.dismiss();
            }
        });

        codLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cash on delivery places the order at once, with no payment step.
                get_order();
                dialog.dismiss();
            }
        });


        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The width is set after setContentView and before show so the dialog spans the screen
        // width instead of wrapping its content.
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

    }

    /**
     * Builds the Checkout options and opens the payment sheet. The amount is formattedValue
     * rounded to whole paise, so a total of 520.0 is sent as 52000. Any exception while building
     * the options or opening the sheet is shown as a toast, and no order is placed.
     */
    private void get_payment() {

        Checkout checkout = new Checkout();

        try {
            JSONObject options = new JSONObject();
            options.put("name", "HD Bazaar");
            options.put("description", "Ecommerce Service");
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");

            // amount is sent in paise
            options.put("amount", Math.round(formattedValue * 100));

            // Prefills the payment form with the email and mobile number passed in the launching
            // intent.
            JSONObject preFill = new JSONObject();
            options.put("prefill", preFill);
            preFill.put("email", email_st);
            preFill.put("contact", mobile_st);
            options.put("prefill", preFill);
            checkout.open(this, options);
        }catch(Exception e){
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Places the order. It shows a non-cancelable progress dialog and posts only the customer id
     * and delivery address. On success it resets the session's cart count to "0" and opens the
     * dashboard.
     */
    private void get_order() {
        final ProgressDialog pd=new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait...!");
        pd.show();
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("customer_id",sessionManager.getID());
            jsonObject.put("delivery_address",del_add);
            Log.e("whjxdbjhwwdcwsdc", ""+jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.POST, A_Service_Url.getUrl + "orders.php", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                pd.dismiss();
                Log.e("asjkdcbahsdfc", ""+response);
                try {
                    // Throws JSONException when the response has no "message" key, which skips the
                    // success path and shows the exception text instead.
                    response.getString("message");

                    Toasty.success(getApplicationContext(),"Your order has been placed successfully",Toast.LENGTH_LONG).show();
                    sessionManager.setCartItem("0");
                    startActivity(new Intent(CartActivity.this,DashboardCustomer.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                    A_Service_Url.getToast(getApplicationContext(),""+ e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only these five error types produce a toast; any other VolleyError just
                // dismisses the progress dialog silently.
                if (error instanceof ServerError) {
                    A_Service_Url.getToast(CartActivity.this,"ServerError "+ error.getMessage());
                } else if (error instanceof AuthFailureError) {
                    A_Service_Url.getToast(CartActivity.this,"AuthFailureError "+ error.getMessage());
                } else if (error instanceof ParseError) {
                    A_Service_Url.getToast(CartActivity.this,"ParseError "+ error.getMessage());
                } else if (error instanceof NoConnectionError) {
                    A_Service_Url.getToast(CartActivity.this,"Error "+ error.getMessage());
                } else if (error instanceof TimeoutError) {
                    A_Service_Url.getToast(CartActivity.this,"TimeoutError "+ error.getMessage());
                }
                pd.dismiss();
            }
        });

        // Uses a 400000 ms timeout with zero retries, so a slow order post is not sent a second
        // time.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                400000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        VolleySingleton.getRequestQueue(this).add(jsonObjectRequest);
    }

    /**
     * Fetches the cart by posting the customer id and expecting a JSON array of items back.
     * dataArray is replaced first so that row indexes match this response.
     */
    private void getCartlist() {
        a_service_url.get_progress_dialog();
        dataArray=new ArrayList<>();
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("cust_id",sessionManager.getID());
            Log.e("sdsjcbashdcb", ""+jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomJsonArrayRequest jsonArrayRequest=new CustomJsonArrayRequest(Request.Method.POST, A_Service_Url.getUrl+"cart_view.php", jsonObject, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                a_service_url.get_dismiss();
                Log.e("hdchjdcbjsbcjhdcb", ""+response);
                try {
                    // A non-empty array shows the summary card, the checkout button and the item
                    // count, then builds the rows.
                    if (response.length()>0) {
                        cardMain.setVisibility(View.VISIBLE);
                        noRecordRel.setVisibility(View.GONE);
                        checkout.setVisibility(View.VISIBLE);
                        items.setVisibility(View.VISIBLE);
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject jsonObject1 = response.getJSONObject(i);
                            // getString throws on any missing key, which stops the loop; rows
                            // already built stay on screen, and the error text is shown as a
                            // toast.
                            String prod_id = jsonObject1.getString("prod_id");
                            String prod_name=jsonObject1.getString("prod_name");
                            String prod_image=jsonObject1.getString("prod_image");
                            String order_qty = jsonObject1.getString("order_qty");
                            String total_Amount = jsonObject1.getString("total_amount");
                        // The key is read with spaces exactly as written.
                        String priceperqty=jsonObject1.getString("price per quantity");
                            String salePrice=jsonObject1.getString("sale_price");
                            String offerPrice=jsonObject1.getString("offer_price");

                            // The session's customer id fills the model's first constructor
                            // argument.
                            CartList_Model_View cartList_model_view= new CartList_Model_View(sessionManager.getID(),prod_id, order_qty, total_Amount,priceperqty,salePrice,offerPrice,prod_name,prod_image);
                            dataArray.add(cartList_model_view);

                            // Must follow the add, because design reads dataArray.get(i) for this
                            // row.
                            design(i);

                        }

                        items.setText("Total No. Of Items : "+dataArray.size());
                        // Stores the row count in the session as a string; get_Cart_delete later
                        // decrements this value.
                        sessionManager.setCartItem(String.valueOf(dataArray.size()));
                    }
                    else{
                        // An empty cart hides the totals, checkout, count and continue button, and
                        // shows the no-record layout with its shop-now button.
                        cardMain.setVisibility(View.GONE);
                        noRecordRel.setVisibility(View.VISIBLE);
                        checkout.setVisibility(View.GONE);
                        items.setVisibility(View.GONE);
                        continue_.setVisibility(View.GONE);
                        sessionManager.setCartItem("0");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    A_Service_Url.getToast(getApplicationContext(),""+ e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same error mapping as get_order: unlisted error types show no toast, but the
                // progress dialog is still dismissed.
                if (error instanceof ServerError) {
                    A_Service_Url.getToast(CartActivity.this,"ServerError "+ error.getMessage());
                } else if (error instanceof AuthFailureError) {
                    A_Service_Url.getToast(CartActivity.this,"AuthFailureError "+ error.getMessage());
                } else if (error instanceof ParseError) {
                    A_Service_Url.getToast(CartActivity.this,"ParseError "+ error.getMessage());
                } else if (error instanceof NoConnectionError) {
                    A_Service_Url.getToast(CartActivity.this,"Error "+ error.getMessage());
                } else if (error instanceof TimeoutError) {
                    A_Service_Url.getToast(CartActivity.this,"TimeoutError "+ error.getMessage());
                }
                a_service_url.get_dismiss();

            }
        });
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                400000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        VolleySingleton.getRequestQueue(this).add(jsonArrayRequest);

    }

    /**
     * Inflates one row into cartMainLL, fills it, adds the row to the running totals and rewrites
     * the summary views. Because it runs once per row, the summary is only final after the last
     * row.
     */
    private void design(final int i) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        final View viewAdd = layoutInflater.inflate(R.layout.view_cart_list, null);
        cartMainLL.addView(viewAdd);

        final ImageView imgMain=viewAdd.findViewById(R.id.img_main);
        final TextView proName=viewAdd.findViewById(R.id.proName);
        final TextView qty=viewAdd.findViewById(R.id.qty);
        final ImageView delete=viewAdd.findViewById(R.id.delete);
        final TextView salePrice=viewAdd.findViewById(R.id.sale_price);
        TextView discountTt=viewAdd.findViewById(R.id.discount_tt);
        final TextView offerPrice=viewAdd.findViewById(R.id.offer_price);


        // A row's MRP is quantity times sale price when a sale price is present; otherwise it
        // falls back to the total amount. For example, quantity "2" and sale price "150" give an
        // MRP of 300.
        if(dataArray.get(i).getSale_price()!=null && !dataArray.get(i).getSale_price().equalsIgnoreCase("")) {
         total_sale_price= Double.parseDouble(dataArray.get(i).getOrder_qty())*Double.parseDouble(dataArray.get(i).getSale_price());
        }else {
            total_sale_price= Double.parseDouble(dataArray.get(i).getTotal_amount());
        }

        qty.setText("Quantity "+dataArray.get(i).getOrder_qty());
            salePrice.setText("MRP ₹ "+total_sale_price);
            offerPrice.setText("OFFER ₹ "+dataArray.get(i).getTotal_amount());

    // Discount percent is (MRP − offer total) / MRP × 100 with two decimals; an MRP of 300 with a
    // total amount of 250 shows "You save 16.67 %".
    discountTt.setText("You save "+ String.format("%.2f",(total_sale_price-Double.parseDouble(dataArray.get(i).getTotal_amount()))/total_sale_price*100)+" %");

        proName.setText(""+dataArray.get(i).getProd_name());

        // Offer prices and MRPs accumulate separately; their difference becomes the savings shown
        // below.
        total_st=total_st+Double.parseDouble(dataArray.get(i).getTotal_amount());
        total_mrp_st=total_mrp_st+total_sale_price;


        Picasso.get().load(A_Service_Url.getimageUrl+dataArray.get(i).getProd_image()).fit().noFade().placeholder(R.drawable.progress_loading)
                .error(R.drawable.warning).noFade().into(imgMain);

        slakartPrice.setText("₹ "+total_st);
        totalMrp.setText("₹ "+total_mrp_st);

        // delivery charge depends on the running cart total
        if(total_st<500){
            formattedValue = (total_st + 40);
            delCharge.setText("₹ 40");
        }else if(total_st>=500 && total_st<2000){
            formattedValue = (total_st + 20);
            delCharge.setText("₹ 20");
        }else{
            formattedValue = total_st;
            delCharge.setText("₹ 0");
        }

        totalPrice.setText("₹ "+formattedValue);
        // Savings are the MRP sum minus the offer sum and leave out the delivery charge.
        youSave.setText("₹ "+(total_mrp_st-total_st));


        // Asks for confirmation first. "Yes" deletes the row at the index captured when this row
        // was built, and "No" just closes the dialog.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(CartActivity.this);
                builder.setMessage("Are you sure want to delete this product from cart list");
                builder.setCancelable(true);

                builder.setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                get_Cart_delete(i);
                            }
                        });

                builder.setNegativeButton(
                        "No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                builder.create().show();

            }
        });
    }

    /**
     * Posts the customer id and this row's product id to the delete endpoint. Only the exact
     * message "Item Deleted Successfully" (any letter case) counts as success; any other message
     * only dismisses the progress dialog, with no toast.
     */
    private void get_Cart_delete(int i){
        a_service_url.get_progress_dialog();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cust_id", sessionManager.getID());
            jsonObject.put("pro_id",dataArray.get(i).getProdId());
            Log.e("afjvjkadfv", ""+jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, A_Service_Url.getUrl + "cartitemdelsep.php", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                a_service_url.get_dismiss();
                Log.e("jkdcbhja", ""+response);
                try {
                    String msg = response.getString("msg");
                    if (msg.equalsIgnoreCase("Item Deleted Successfully")){
                        // Keeps the session's cart count in step with the deletion; for example,
                        // "3" becomes "2".
                        int minus = Integer.parseInt(sessionManager.getCartnumber()) - 1;
                        sessionManager.setCartItem(String.valueOf(minus));

                        Toasty.success(getApplicationContext(),"Item Deleted Successfully",Toast.LENGTH_LONG).show();

                        // Relaunches with the same intent so the extras (from, delivery address,
                        // email, mobile) carry over, and finishes this instance; the new instance
                        // refetches the cart with zeroed totals.
                        startActivity(getIntent());
                        finish();
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                } catch (JSONException e) {
                    a_service_url.get_dismiss();
                    e.printStackTrace();
                    A_Service_Url.getToast(getApplicationContext(),""+ e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismisses the progress dialog before the error toasts; unlisted error types show
                // nothing else.
                a_service_url.get_dismiss();
                if (error instanceof ServerError) {
                    A_Service_Url.getToast(CartActivity.this,"ServerError "+ error.getMessage());
                } else if (error instanceof AuthFailureError) {
                    A_Service_Url.getToast(CartActivity.this,"AuthFailureError "+ error.getMessage());
                } else if (error instanceof ParseError) {
                    A_Service_Url.getToast(CartActivity.this,"ParseError "+ error.getMessage());
                } else if (error instanceof NoConnectionError) {
                    A_Service_Url.getToast(CartActivity.this,"Error "+ error.getMessage());
                } else if (error instanceof TimeoutError) {
                    A_Service_Url.getToast(CartActivity.this,"TimeoutError "+ error.getMessage());
                }
            }
        });

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                400000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        VolleySingleton.getRequestQueue(this).add(jsonObjectRequest);
    }

    /**
     * Back always goes to the dashboard and finishes this screen, instead of returning to whatever
     * screen launched it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this,DashboardCustomer.class));
        finish();
    }

    @Override
    public void onPaymentSuccess(String s) {
        get_order();
    }

    @Override
    public void onPaymentError(int i, String s) {
        Toasty.error(this, "Payment failed: " + s, Toast.LENGTH_LONG).show();
    }
}
