/*
 * Keeps the login id, user type and cart count in one private SharedPreferences file, read and
 * written by every screen through new instances.
 */
package com.jalnero.hdbazaar.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {
    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        // Every instance opens the same file by name, so values written by one screen are seen by
        // all others.
        preferences = context.getSharedPreferences("hdbazaar_session", Context.MODE_PRIVATE);
    }

    public void setLoginInfo(String id, String type) {
        // apply writes in the background, but later reads in this process already see the new
        // values.
        preferences.edit().putString("id", id).putString("type", type).apply();
    }

    public String getID() {
        return preferences.getString("id", "");
    }

    public void setCartItem(String count) {
        preferences.edit().putString("cart_number", count).apply();
    }

    public String getCartnumber() {
        // Defaults to "0", so the cart badge shows zero before any count is saved.
        return preferences.getString("cart_number", "0");
    }

    public void logoutUser() {
        // Removes every key, not just the id, so the cart count also falls back to "0".
        preferences.edit().clear().apply();
    }
}
