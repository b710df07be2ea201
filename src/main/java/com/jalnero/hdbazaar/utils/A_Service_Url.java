/*
 * Holds the backend base URLs as mutable static strings and gives screens small helpers for
 * toasts, a network-presence check and the shared progress dialog. Instance methods use the
 * context passed to the constructor, while the toast helpers take their own.
 */
package com.jalnero.hdbazaar.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

public class A_Service_Url {
    public static String getUrl = "https://market.example/admin/api/";
    public static String getimageUrl = "https://market.example/admin/";
    private Context context;
    public A_Service_Url(Context context) {
        this.context = context;
    }

    /**
     * Prefixing an empty string makes a null message display as the text null instead of throwing.
     */
    public static void getToast(Context context,String message) {
        Toast.makeText(context, "" + message, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns true whenever an active network exists, without checking that it actually reaches
     * the internet; when none exists it shows an error toast and returns false.
     */
    public boolean getConnection_Status() {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null;
        if(isConnected){
            return true;
        }else {
            Toasty.error(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public void get_progress_dialog() {
        // Shows the shared progress dialog as non-cancelable, so get_dismiss must be called to
        // remove it.
        CustomProgressBar.showProgressBar(context, false);
    }

    public void get_dismiss() {
        CustomProgressBar.hideProgressBar();
    }

    public void getToast_success(Context context, String message){
        Toasty.success(context, ""+message, Toast.LENGTH_SHORT).show();
    }
    public void getToast_error(Context context,String message){
        Toasty.error(context, ""+message, Toast.LENGTH_SHORT).show();
    }
    public void getToast_warning(Context context,String message){
        Toasty.warning(context, ""+message, Toast.LENGTH_SHORT).show();
    }
}
