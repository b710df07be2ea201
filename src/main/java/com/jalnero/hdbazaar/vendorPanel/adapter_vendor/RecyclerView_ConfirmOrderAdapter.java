/*
 * Lists vendor orders and lets the vendor move each order to its next status. Each bind copies one
 * order into the adapter's view fields. The row button opens a dialog that depends on the current
 * status. A pending order can be confirmed, or cancelled after a reason is entered. A confirmed,
 * dispatched or on-the-way order can become dispatched, on the way or delivered. Every choice ends
 * in get_change_status, which posts the status and, on a "Done" reply, reopens the matching order
 * list and finishes the current activity.
 */
package com.jalnero.hdbazaar.vendorPanel.adapter_vendor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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
import com.jalnero.hdbazaar.vendorPanel.customclass_vendor.Order_CustomClass;
import com.jalnero.hdbazaar.vendorPanel.order.OrderActivity_Vendor;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RecyclerView_ConfirmOrderAdapter extends RecyclerView.Adapter<RecyclerView_ConfirmOrderAdapter.ViewHolder> {
    private Context context;
    private final ArrayList<Order_CustomClass> dataArray;
    private final A_Service_Url a_service_url;
    /**
     * The cancel dialog sets this value before its request, and nothing resets it afterwards. A
     * reason typed once is therefore also sent with every later status change made through this
     * adapter.
     */
    private String reason = "";
    /**
     * Used after a successful update to set the screen transition and finish the current screen.
     */
    private final Activity activity;

    /**
     * These fields point at the views of the row bound most recently. Every onBindViewHolder
     * replaces them, so they are only valid inside that call.
     */
    @BindView(R.id.order_id)
    TextView orderId;
    @BindView(R.id.totalNo)
    TextView totalNo;
    @BindView(R.id.date_tt)
    TextView date_tt;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.change_status)
    LinearLayout changeStatus;
    @BindView(R.id.cust_name)
    TextView custName;
    @BindView(R.id.cust_mobile)
    TextView custMobile;
    @BindView(R.id.cust_address)
    TextView custAddress;
    @BindView(R.id.cust_pincode)
    TextView custPincode;
    @BindView(R.id.order_status)
    TextView orderStatus;

    @BindView(R.id.cat_name)
    TextView catName;

    public RecyclerView_ConfirmOrderAdapter(Activity activity, Context context, ArrayList<Order_CustomClass> dataArray) {
        this.activity = activity;
        this.context = context;
        this.dataArray = dataArray;
        // Supplies the progress dialog that get_change_status shows and dismisses.
        a_service_url = new A_Service_Url(context);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated without a parent, so the width and height from the XML root are
        // dropped. The next lines set match-parent width and wrap-content height explicitly.
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_view_confirm, null, false);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
        // Points the row fields at this holder's row, so each row shows and changes its own order.
        ButterKnife.bind(this, viewHolder.itemView);
        orderId.setText("Order ID : " + dataArray.get(i).getOrder_id());

        orderStatus.setText("Status : " + dataArray.get(i).getOrder_status());
        custName.setText("Customer Name : " + dataArray.get(i).getCust_name());

        custMobile.setText("Customer Mobile : " + dataArray.get(i).getCust_mobile());
        custAddress.setText("Customer Address : " + dataArray.get(i).getCust_address());
        custPincode.setText("Customer Pincode : " + dataArray.get(i).getCust_pinc());

        // The status must not be null, since equalsIgnoreCase is called on it. Matching ignores
        // case: "Confirmed" shows the button and red text, while "delivered" or "cancelled" hide
        // the button and show green text.
        if (dataArray.get(i).getOrder_status().equalsIgnoreCase("pending") ||
                dataArray.get(i).getOrder_status().equalsIgnoreCase("confirmed") ||
                dataArray.get(i).getOrder_status().equalsIgnoreCase("dispatched") ||
                dataArray.get(i).getOrder_status().equalsIgnoreCase("ontheway")) {
            changeStatus.setVisibility(View.VISIBLE);
            orderStatus.setTextColor(context.getResources().getColor(R.color.colorRed));
        } else {
            orderStatus.setTextColor(context.getResources().getColor(R.color.colorGreen));
            changeStatus.setVisibility(View.GONE);
        }

        totalNo.setText("Total Number of Product : " + dataArray.get(i).getLength());
        date_tt.setText("Date Of Order : " + dataArray.get(i).getDate());
        totalPrice.setText("Total Price Rs. " + dataArray.get(i).getTotal_price());

        // The listener captures position i from this bind and reads the order again when clicked.
        // The status at that moment picks the dialog: pending opens confirm/cancel, and the three
        // later statuses open the dispatch options.
        changeStatus.setOnClickListener(v -> {
            if (dataArray.get(i).getOrder_status().equalsIgnoreCase("pending")) {
                get_dialog_change_status_pending("pending", dataArray.get(i).getOrder_id());

            } else if (dataArray.get(i).getOrder_status().equalsIgnoreCase("confirmed") ||
                    dataArray.get(i).getOrder_status().equalsIgnoreCase("dispatched") ||
                    dataArray.get(i).getOrder_status().equalsIgnoreCase("ontheway")) {
                get_dialog_change_status_confirm("pending", dataArray.get(i).getOrder_id());
            }
        });

        // Example: "Rice,Oil" becomes "Rice\nOil\n", one name per line with a trailing newline. An
        // empty name list gives a single empty piece, so the text is just "\n".
        String[] arrSplit = dataArray.get(i).getPrd_name().split(",");
        String prd_names = "";
        for (int j = 0; j < arrSplit.length; j++) {
            prd_names = prd_names + arrSplit[j] + "\n";
        }
        catName.setText("" + prd_names);
    }

    /**
     * The three buttons send their status at once and leave the dialog open while the request
     * runs. On success the activity is finished; on failure the dialog stays.
     */
    private void get_dialog_change_status_confirm(String status, String ord_id) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_change_status_confirm);
        TextView dispatch_order, on_the_way, delivered;
        ImageView close_img;
        close_img = dialog.findViewById(R.id.close_img);
        dispatch_order = dialog.findViewById(R.id.dispatch_order);
        on_the_way = dialog.findViewById(R.id.on_the_way);
        delivered = dialog.findViewById(R.id.delivered);
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dispatch_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                get_change_status("dispatched", ord_id);
            }
        });
        on_the_way.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                get_change_status("ontheway", ord_id);
            }
        });
        delivered.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                get_change_status("delivered", ord_id);
            }
        });
        dialog.show();
    }

    /**
     * The confirm button posts straight away. Cancel first opens the reason dialog, which sends
     * "cancelled".
     */
    private void get_dialog_change_status_pending(String status, String ord_id) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_change_status);
        TextView conf_order, cancel_order;
        ImageView close_img;
        close_img = dialog.findViewById(R.id.close_img);
        cancel_order = dialog.findViewById(R.id.cancel_order);
        conf_order = dialog.findViewById(R.id.conf_order);
        close_img.setOnClickListener(view -> {
            dialog.dismiss();
        });
        cancel_order.setOnClickListener(view -> {
            dialog_cancel("cancelled", ord_id);
        });
        conf_order.setOnClickListener(view -> {
            get_change_status("confirmed", ord_id);
        });
        dialog.show();
    }

    private void dialog_cancel(String status, String ord_id) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_cancel_reason);

        ImageView close = dialog.findViewById(R.id.close);
        EditText review = dialog.findViewById(R.id.et_review);
        TextView submit = dialog.findViewById(R.id.submit);

        submit.setOnClickListener(view -> {
            // Only empty text is refused; text made of spaces alone is accepted as a reason.
            if (review.getText().toString().isEmpty()) {
                Toasty.error(context, "Please Enter Reason", Toast.LENGTH_LONG).show();
                return;
            }
            // Stored in the field before the call, because get_change_status reads the reason from
            // the field and not from a parameter.
            reason = review.getText().toString();

            get_change_status(status, ord_id);
        });

        close.setOnClickListener(view -> {
            dialog.dismiss();
        });
        // The width is set after setContentView so that the reason dialog spans the screen width.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.show();
    }

    /**
     * Sends {"status", "ord_id", "reason"} as a JSON POST behind a progress dialog, which both
     * the success and error paths dismiss.
     */
    private void get_change_status(String status, String ordId) {
        // The progress dialog is shown before the request is queued. The success and error
        // listeners each dismiss it.
        a_service_url.get_progress_dialog();
        JSONObject jsonObject = new JSONObject();
        // If a put fails, the request is still sent with the keys added so far.
        try {
            jsonObject.put("status", status);
            jsonObject.put("ord_id", ordId);
            jsonObject.put("reason", reason);
            Log.e("djchejdcvec", "" + jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final JsonObjectRequest sr = new JsonObjectRequest(Request.Method.POST,
                A_Service_Url.getUrl + "confirm_ord.php", jsonObject, new Response.Listener<JSONObject>() {
            private double total_price = 0.0;

            @Override
            public void onResponse(JSONObject response) {
                a_service_url.get_dismiss();
                Log.e("dsvsDvsdvsdvszdvszdv", "" + response);
                try {
                    // Any other "msg" leaves the screen unchanged and shows no toast. A reply
                    // without "msg" throws JSONException, which is logged below after the progress
                    // dialog has already been dismissed.
                    if (response.getString("msg").equalsIgnoreCase("Done")) {
                        Toasty.success(context, "Order Updated Successfully", Toast.LENGTH_LONG).show();
                        // Confirm and cancel move an order out of pending, so the pending list
                        // reopens. Later statuses reopen the confirm list. The old list is finished.
                        if (status.equalsIgnoreCase("confirmed") || status.equalsIgnoreCase("cancelled")) {
                            context.startActivity(new Intent(context, OrderActivity_Vendor.class).putExtra("from", "pending"));
                            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        } else {
                            context.startActivity(new Intent(context, OrderActivity_Vendor.class).putExtra("from", "confirm"));
                            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                        // The activity finishes after the new list starts, so the new list
                        // replaces the current one and back does not return to the stale list.
                        activity.finish();

                    }
                } catch (JSONException e) {
                    Log.e("fecwefcwefc", "" + e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged. The user sees no message, and any open status dialog
                // stays open.
                Log.e("fecwefcwefc", "" + error);
                a_service_url.get_dismiss();
            }
        });
        // DefaultRetryPolicy takes a timeout in milliseconds, a retry count and a backoff
        // multiplier. Here that is a 400000 ms timeout with zero retries, so the POST is never
        // resent.
        sr.setRetryPolicy(new DefaultRetryPolicy(400000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getRequestQueue(context).add(sr);
    }


    @Override
    public int getItemCount() {
        // The list is held by reference, so the count follows the caller's list as it changes.
        return dataArray.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final Activity mContext;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast requires the adapter's context to be an Activity. Rows are inflated from
            // that context, and any other context throws ClassCastException here.
            mContext = (Activity) itemView.getContext();
        }
    }
}
