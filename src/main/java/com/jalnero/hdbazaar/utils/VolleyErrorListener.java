/*
 * Error listener shared by the customer screens and registration; it closes the progress dialog of
 * the screen that made the request and shows toasts naming the failure.
 */
package com.jalnero.hdbazaar.utils;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * Error listener of the customer screens' requests: closes the progress dialog and tells the user what failed,
 * as LoginActivity's listeners do.
 */
public class VolleyErrorListener implements Response.ErrorListener {
    private final Context context;
    private final A_Service_Url a_service_url;

    public VolleyErrorListener(Context context, A_Service_Url a_service_url) {
        // Toasts are made with the application context, not the screen's.
        this.context = context.getApplicationContext();
        this.a_service_url = a_service_url;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed first, so the dialog closes whatever the error type.
        a_service_url.get_dismiss();
        // Always shown; one of the checks below may add a second, more specific toast.
        Toast.makeText(context, "Try Again", Toast.LENGTH_LONG).show();
        // NoConnectionError is a NetworkError, so it also shows "Network Error"; other types, such
        // as ServerError, get only "Try Again".
        if (error instanceof NetworkError) {
            Toast.makeText(context, "Network Error", Toast.LENGTH_SHORT).show();
        } else if (error instanceof AuthFailureError) {
            Toast.makeText(context, "Auth Failed Error", Toast.LENGTH_SHORT).show();
        } else if (error instanceof ParseError) {
            Toast.makeText(context, "Parse Error", Toast.LENGTH_SHORT).show();
        } else if (error instanceof TimeoutError) {
            Toast.makeText(context, "Time Out Error", Toast.LENGTH_SHORT).show();
        }
    }
}
