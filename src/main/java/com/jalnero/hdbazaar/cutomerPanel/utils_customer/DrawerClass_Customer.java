/*
 * Wires the customer screens' top bar and navigation drawer to their destinations. The caller
 * passes the screen's root view and its DrawerLayout to getDrawerFunctionality, which binds the
 * menu and profile icons. The menu icon opens the drawer and only then looks up and binds each
 * drawer row. Most rows close the drawer and start an activity, but skip the start when the
 * hosting context already is that activity. The context given at construction is used both to
 * start activities and for those instanceof checks, so it is expected to be the hosting Activity.
 */
package com.jalnero.hdbazaar.cutomerPanel.utils_customer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jalnero.hdbazaar.R;
import com.jalnero.hdbazaar.commonPage.AboutUsActivity;
import com.jalnero.hdbazaar.commonPage.PrivacyPolicyActivity;
import com.jalnero.hdbazaar.commonPage.SupportActivity;
import com.jalnero.hdbazaar.cutomerPanel.DashboardCustomer;
import com.jalnero.hdbazaar.cutomerPanel.bottom_activity.CartActivity;
import com.jalnero.hdbazaar.cutomerPanel.bottom_activity.Category_Activity;
import com.jalnero.hdbazaar.cutomerPanel.nav_activity.OrderActivity_Customer;
import com.jalnero.hdbazaar.cutomerPanel.nav_activity.ProfileActivity;
import com.jalnero.hdbazaar.utils.PanelDrawer;

/**
 * Holds the icon and drawer-row views as fields; the drawer rows stay null until the menu icon has
 * been tapped once.
 */
public class DrawerClass_Customer {
    private final Context context;
    private ImageView menu_img,profile_img;
    private LinearLayout home_LL, profileLL, my_catLL, cart_list, order_page, privacy_policy, about_us, logoutLL,
                        support, shareLL;

    public DrawerClass_Customer(Context context) {
        this.context = context;
    }

    /**
     * Call this after the view is inflated: get_findViewById fills menu_img and profile_img first,
     * and setting the listeners below throws a NullPointerException if either id is missing from
     * view.
     */
    public void getDrawerFunctionality(View view, DrawerLayout drawer){
        get_findViewById(view);
        profile_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ProfileActivity.class));
            }
        });
        menu_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawer rows are looked up through the drawer rather than through view, and
                // again on every menu tap. Each tap replaces the listeners on the same views, so
                // rebinding changes nothing, but the rows have no click handling before the first
                // tap.
                drawer.openDrawer(Gravity.START);

                //get drawers linear
                home_LL = drawer.findViewById(R.id.homeLL);
                profileLL = drawer.findViewById(R.id.profileLL);
                my_catLL = drawer.findViewById(R.id.my_catLL);
                cart_list = drawer.findViewById(R.id.cart_list);
                order_page = drawer.findViewById(R.id.order_page);
                support = drawer.findViewById(R.id.support);
                shareLL = drawer.findViewById(R.id.shareLL);
                privacy_policy = drawer.findViewById(R.id.privacy_policy);
                about_us = drawer.findViewById(R.id.about_us);
                logoutLL = drawer.findViewById(R.id.logoutLL);

                home_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        drawer.closeDrawer(Gravity.START);
                        // Starting the screen only when the context is not already that activity
                        // avoids pushing a second copy onto the back stack; the drawer is closed
                        // either way.
                        if (!(context instanceof DashboardCustomer)){
                            context.startActivity(new Intent(context, DashboardCustomer.class));
                        }
                    }
                });
                profileLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        drawer.closeDrawer(Gravity.START);
                        if (!(context instanceof ProfileActivity)){
                            context.startActivity(new Intent(context, ProfileActivity.class));
                        }
                    }
                });
                my_catLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the other navigation rows, this one does not close the drawer
                        // before starting the category screen, which receives a cat_id and a
                        // cat_name extra.
                        if (!(context instanceof Category_Activity)){
                            context.startActivity(new Intent(context, Category_Activity.class)
                                    .putExtra("cat_id", "")
                                    .putExtra("cat_name", "All"));
                        }
                    }
                });
                cart_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        drawer.closeDrawer(Gravity.START);
                        if (!(context instanceof CartActivity)){
                            context.startActivity(new Intent(context, CartActivity.class));
                        }
                    }
                });
                order_page.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        drawer.closeDrawer(Gravity.START);
                        if (!(context instanceof OrderActivity_Customer)) {
                            context.startActivity(new Intent(context, OrderActivity_Customer.class));
                        }
                    }
                });

                about_us.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        drawer.closeDrawer(Gravity.START);
                        if (!(context instanceof AboutUsActivity)) {
                            context.startActivity(new Intent(context, AboutUsActivity.class));
                        }
                    }
                });
                support.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        drawer.closeDrawer(Gravity.START);
                        if (!(context instanceof SupportActivity)) {
                            context.startActivity(new Intent(context, SupportActivity.class));
                        }
                    }
                });
                privacy_policy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        drawer.closeDrawer(Gravity.START);
                        if (!(context instanceof PrivacyPolicyActivity)) {
                            context.startActivity(new Intent(context, PrivacyPolicyActivity.class)
                                .putExtra("from", "privacy"));
                        }
                    }
                });

                shareLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Builds an implicit plain-text ACTION_SEND intent without a chooser, so
                        // the system resolves which app receives the share text; the drawer is
                        // left open.
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT,
                                "Hey check out my app at: https://play.google.com/store/apps/details?id=com.jalnero.hdbazaar");
                        sendIntent.setType("text/plain");
                        context.startActivity(sendIntent);
                    }
                });

                logoutLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Logging out goes through PanelDrawer.get_alert, which receives only the
                        // context.
                        PanelDrawer.get_alert(context);
                    }
                });
            }
        });
    }

    /**
     * Places a direct call to a fixed number only when CALL_PHONE is already granted; it never
     * requests the permission and otherwise just shows a toast. ACTION_CALL dials without the
     * confirmation step that ACTION_DIAL would show.
     */
    private void phoneCall(){
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + "12345678900"));
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "You don't assign permission.", Toast.LENGTH_SHORT).show();
        }
    }

    private void get_findViewById(View view){
        // profile_img is bound to the view whose id is profile, not to an id named after the
        // field.
        menu_img = view.findViewById(R.id.menu_img);
        profile_img = view.findViewById(R.id.profile);
    }
}
