package com.razorpay;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Stand-in for the payment SDK's checkout (billing service; the served SDK needs Play services). No payment can be
 * made here, so every checkout answers unpaid through the activity's PaymentResultListener.
 */
public class Checkout {

    public void open(Activity activity, JSONObject options) {
        ((PaymentResultListener) activity).onPaymentError(0, "Payment service not available");
    }
}
