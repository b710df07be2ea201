/*
 * Tracks a single app-wide progress dialog in a static field. The dialog is a titleless window
 * with a transparent background showing the dialog_progressbar layout. Each show cancels any
 * tracked dialog that is still showing before creating a new one. hideProgressBar dismisses the
 * tracked dialog and clears the field, so show and hide calls pair up across screens.
 */
package com.jalnero.hdbazaar.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import com.jalnero.hdbazaar.R;

public class CustomProgressBar extends Dialog {

    /**
     * The dialog currently tracked by the show and hide methods; null after hideProgressBar.
     */
    private static CustomProgressBar mCustomProgressbar = null;
    private CustomProgressBar mProgressbar;
    private DialogInterface.OnDismissListener mOnDissmissListener;

    private CustomProgressBar(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progressbar);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public CustomProgressBar(Context context, Boolean value) {
        super(context);
        // This constructor only builds a fully set-up inner dialog in mProgressbar; the outer
        // dialog itself gets no layout.
        mProgressbar = new CustomProgressBar(context);
    }

    @Override
    public void onBackPressed() {

        // super cancels the dialog only when it is cancelable. The listener is then called on
        // every back press, but not when the dialog is closed through hideProgressBar.
        super.onBackPressed();
        if (mOnDissmissListener != null)
            mOnDissmissListener.onDismiss(this);

    }

    public static void showProgressBar(Context context, boolean cancelable) {
        showProgressBar(context, cancelable, null);
    }

    public static void showProgressBar(Context context, boolean cancelable, String msg) {
        // Cancels the previous dialog before overwriting the field, so it is not left on screen
        // with no reference through which to hide it.
        if (mCustomProgressbar != null)
            if (mCustomProgressbar.isShowing())
                mCustomProgressbar.cancel();
        mCustomProgressbar = new CustomProgressBar(context);
        mCustomProgressbar.setCancelable(cancelable);
        mCustomProgressbar.show();
    }

    /**
     * Same replacement as the static version, but the new dialog is always cancelable and calls
     * the given listener on back press.
     */
    public void showProgressBar(Context context,
                                DialogInterface.OnDismissListener onDismissListener) {
        if (mCustomProgressbar != null)
            if (mCustomProgressbar.isShowing())
                mCustomProgressbar.cancel();
        mCustomProgressbar = new CustomProgressBar(context);
        mCustomProgressbar.setListener(onDismissListener);
        mCustomProgressbar.setCancelable(true);
        mCustomProgressbar.show();
    }

    public static void hideProgressBar() {
        // With no tracked dialog this only leaves the field null.
        if (mCustomProgressbar != null)
            mCustomProgressbar.dismiss();
        mCustomProgressbar = null;
    }

    private void setListener(DialogInterface.OnDismissListener mOnDissmissListener) {
        this.mOnDissmissListener = mOnDissmissListener;
    }

}
