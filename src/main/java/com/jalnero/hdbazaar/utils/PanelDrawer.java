/*
 * Holds the ids of the drawer's menu items and the screen each opens. The item and logout
 * listeners are set each time menu_img is tapped, just after the drawer opens, so they exist once
 * the user first opens the drawer through that button.
 */
package com.jalnero.hdbazaar.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.jalnero.hdbazaar.R;
import com.jalnero.hdbazaar.welcome.LoginActivity;

/**
 * Drawer of the agent and vendor panels, wired as DrawerClass_Customer wires the customer's: menu_img opens it,
 * each item opens its screen and logoutLL logs out after a confirmation.
 */
public class PanelDrawer {
    private final Context context;
    /**
     * Paired by index with screens, so item_ids[i] opens screens[i]; screens needs at least as
     * many entries as item_ids.
     */
    private final int[] item_ids;
    private final Class<?>[] screens;

    protected PanelDrawer(Context context, int[] item_ids, Class<?>... screens) {
        this.context = context;
        this.item_ids = item_ids;
        this.screens = screens;
    }

    /**
     * Only menu_img gets a listener here; the drawer items are wired inside its click.
     */
    public void getDrawerFunctionality(View view, DrawerLayout drawer){
        view.findViewById(R.id.menu_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer.openDrawer(Gravity.START);
                for (int i = 0; i < item_ids.length; i++) {
                    // A final copy is needed for the inner listener; each item keeps its own
                    // screen.
                    final Class<?> screen = screens[i];
                    drawer.findViewById(item_ids[i]).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            drawer.closeDrawer(Gravity.START);
                            // isInstance skips the start when the user picks the screen already
                            // shown, just closing the drawer.
                            if (!screen.isInstance(context)) {
                                context.startActivity(new Intent(context, screen));
                            }
                        }
                    });
                }
                drawer.findViewById(R.id.logoutLL).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        get_alert(context);
                    }
                });
            }
        });
    }

    /** Asks before logging out; on "Yes" clears the session and opens the login screen. Every panel's drawer uses it. */
    public static void get_alert(final Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Are you sure want to logout ?");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Session data is cleared before LoginActivity starts, so the login screen finds
                // nothing saved.
                new SessionManager(context).logoutUser();
                context.startActivity(new Intent(context, LoginActivity.class));
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }
}
