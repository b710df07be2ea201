package com.razorpay;

/**
 * Stand-in for the payment SDK's callback interface (billing service; the served SDK needs Play services).
 */
public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
