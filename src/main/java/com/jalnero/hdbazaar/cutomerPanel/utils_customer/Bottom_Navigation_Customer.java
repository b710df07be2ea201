/*
 * Wires the customer screens' bottom bar: it shows the saved cart count and makes the home,
 * category and cart buttons open their screens, unless the current screen is already that one.
 */
package com.jalnero.hdbazaar.cutomerPanel.utils_customer;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalnero.hdbazaar.R;
import com.jalnero.hdbazaar.cutomerPanel.DashboardCustomer;
import com.jalnero.hdbazaar.cutomerPanel.bottom_activity.CartActivity;
import com.jalnero.hdbazaar.cutomerPanel.bottom_activity.Category_Activity;
import com.jalnero.hdbazaar.utils.SessionManager;

public class Bottom_Navigation_Customer {
    /**
     * Static, so it holds the badge of the screen that most recently called getBottomNavigation,
     * and other code can update it.
     */
    public static TextView tt_cart_number;
    private final Context context;

    public Bottom_Navigation_Customer(Context context) {
        this.context = context;
    }

    public void getBottomNavigation(View view) {
        tt_cart_number = view.findViewById(R.id.tt_cart_number);
        // Reads the count as a string from the session, which gives "0" when none is saved.
        tt_cart_number.setText(new SessionManager(context).getCartnumber());
        view.findViewById(R.id.bottom_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the button of the current screen does nothing, so no second copy of it
                // is started.
                if (!(context instanceof DashboardCustomer)) {
                    context.startActivity(new Intent(context, DashboardCustomer.class));
                }
            }
        });
        view.findViewById(R.id.bottom_category).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(context instanceof Category_Activity)) {
                    // An empty cat_id and the name All are passed, unlike a category cell, which
                    // passes a real id.
                    context.startActivity(new Intent(context, Category_Activity.class)
                            .putExtra("cat_id", "")
                            .putExtra("cat_name", "All"));
                }
            }
        });
        view.findViewById(R.id.bottom_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(context instanceof CartActivity)) {
                    context.startActivity(new Intent(context, CartActivity.class));
                }
            }
        });
    }
}
