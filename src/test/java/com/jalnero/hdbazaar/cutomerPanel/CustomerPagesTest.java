/*
 * Checks the customer's profile, My Orders and navigation-drawer screens for customer 101, using
 * backend data the test seeds by direct calls before starting a screen. One test covers the order
 * list from its empty state to a confirmed order. The other walks every drawer item: the screens
 * it opens, the static about, support and privacy pages, sharing, and logout with both cancel and
 * confirm. orderRows turns each shown order into one "|"-joined string, so a whole list can be
 * compared with a single assertion.
 */
package com.jalnero.hdbazaar.cutomerPanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jalnero.hdbazaar.R;
import com.jalnero.hdbazaar.ServerTestBase;
import com.jalnero.hdbazaar.commonPage.AboutUsActivity;
import com.jalnero.hdbazaar.commonPage.PrivacyPolicyActivity;
import com.jalnero.hdbazaar.commonPage.SupportActivity;
import com.jalnero.hdbazaar.cutomerPanel.bottom_activity.CartActivity;
import com.jalnero.hdbazaar.cutomerPanel.bottom_activity.Category_Activity;
import com.jalnero.hdbazaar.cutomerPanel.nav_activity.OrderActivity_Customer;
import com.jalnero.hdbazaar.cutomerPanel.nav_activity.ProfileActivity;
import com.jalnero.hdbazaar.utils.SessionManager;
import com.jalnero.hdbazaar.welcome.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.time.LocalDate;

public class CustomerPagesTest extends ServerTestBase {

    /** Opens the drawer from the top bar and taps one of its items. */
    private static void drawerTap(Activity a, int item) {
        // Taps the item without waiting for the drawer to slide open; findViewById finds it either
        // way.
        a.findViewById(R.id.menu_img).performClick();
        a.findViewById(item).performClick();
    }

    /** The order rows the customer sees, one "id|products|total|status|date" string each. */
    private static String[] orderRows(Activity a) {
        // Rows are read in child order, and each row must contain all five TextViews or a
        // NullPointerException is thrown.
        LinearLayout list = a.findViewById(R.id.mainLL);
        String[] rows = new String[list.getChildCount()];
        for (int i = 0; i < rows.length; i++) {
            View r = list.getChildAt(i);
            rows[i] = String.join("|", ((TextView) r.findViewById(R.id.tt_order_id)).getText(),
                    ((TextView) r.findViewById(R.id.tt_products)).getText(), ((TextView) r.findViewById(R.id.tt_total)).getText(),
                    ((TextView) r.findViewById(R.id.tt_status)).getText(), ((TextView) r.findViewById(R.id.tt_date)).getText());
        }
        return rows;
    }

    @Test
    public void profileIconShowsTheLoggedInCustomersDetails() {
        login("101", "Customer");
        OrderActivity_Customer orders = start(OrderActivity_Customer.class);
        orders.findViewById(R.id.profile).performClick();
        // The profile screen is reached from the profile icon on the orders screen and started
        // with the intent that icon sent.
        Activity p = follow(orders);
        assertEquals(ProfileActivity.class, p.getClass());
        await(() -> !text(p, R.id.tt_name).isEmpty());
        assertEquals("Ravi Kumar", text(p, R.id.tt_name));
        assertEquals("Mobile : 9876543210", text(p, R.id.tt_mobile));
        assertEquals("Email : ravi@example.com", text(p, R.id.tt_email));
        assertEquals("Address : 12 MG Road, Bengaluru", text(p, R.id.tt_address));
        assertEquals("Pincode : 560001", text(p, R.id.tt_pincode));
        // Started without a from extra, the profile hides its delivery section. In ShoppingTest, a
        // profile opened with from=cart shows it.
        assertEquals(View.GONE, p.findViewById(R.id.deliveryLL).getVisibility());
    }

    @Test
    public void myOrdersShowsNoRecordThenOnlyOwnOrdersWithTheVendorsStatus() throws Exception {
        login("101", "Customer");
        OrderActivity_Customer none = start(OrderActivity_Customer.class);
        await(() -> none.findViewById(R.id.noRecord).getVisibility() == View.VISIBLE);
        assertEquals(0, orderRows(none).length);

        // Customer 101's order is 2 × 99 + 1 × 75 = 273, which is the total expected below.
        post("addto_cart.php", "{cust_id:'101', prod_id:'1', ord_qua:'2', offer_price:'99', sale_price:'120'}");
        post("addto_cart.php", "{cust_id:'101', prod_id:'3', ord_qua:'1', offer_price:'75', sale_price:'90'}");
        post("orders.php", "{customer_id:'101', delivery_address:'12 MG Road'}");
        // Customer 102's order is placed so the test can check that it does not appear in 101's
        // list.
        post("addto_cart.php", "{cust_id:'102', prod_id:'5', ord_qua:'1', offer_price:'185', sale_price:'220'}");
        post("orders.php", "{customer_id:'102', delivery_address:'4 Park Street'}");
        // Order 1 is 101's order because it was placed first; confirming it changes the status
        // shown to the customer.
        assertEquals("Done", post("confirm_ord.php", "{status:'confirmed', ord_id:'1'}").getString("msg"));

        OrderActivity_Customer a = start(OrderActivity_Customer.class);
        await(() -> ((LinearLayout) a.findViewById(R.id.mainLL)).getChildCount() > 0);
        assertEquals(View.GONE, a.findViewById(R.id.noRecord).getVisibility());
        // Only one row is expected, so joining the rows with "\n" compares the entire list.
        // Product names are joined with commas in the order they were added to the cart.
        assertEquals(String.join("|", "Order ID : 1", "Basmati Rice 1 kg,Neem Soap Pack of 3", "Total ₹ 273",
                "Status : confirmed", LocalDate.now().toString()), String.join("\n", orderRows(a)));
    }

    @Test
    public void drawerItemsOpenTheirScreensPagesShareAndLogout() {
        login("101", "Customer");
        OrderActivity_Customer a = start(OrderActivity_Customer.class);
        a.findViewById(R.id.menu_img).performClick();
        DrawerLayout drawer = a.findViewById(R.id.drawer);
        // 60 frames of 16 ms, about 960 ms in all. computeScroll advances the drawer's slide each
        // frame.
        for (int f = 0; f < 60; f++) { // frames: the slide moves on draw, which Robolectric doesn't do
            shadowOf(a.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // Each pair is a drawer item and the screen it should start.
        Object[][] items = {{R.id.homeLL, DashboardCustomer.class}, {R.id.profileLL, ProfileActivity.class},
                {R.id.my_catLL, Category_Activity.class}, {R.id.cart_list, CartActivity.class}};
        for (Object[] i : items) {
            drawerTap(a, (int) i[0]);
            Intent next = awaitStarted(a);
            assertEquals(((Class<?>) i[1]).getName(), next.getComponent().getClassName());
            // The expected "|All" requires cat_id to be the empty string, because a null extra
            // would make the concatenation start with "null".
            if (i[1] == Category_Activity.class) assertEquals("|All", next.getStringExtra("cat_id") + "|" + next.getStringExtra("cat_name"));
        }
        ProfileActivity p = start(ProfileActivity.class);
        // The orders item is tapped on the profile screen's drawer, which leads back to the orders
        // screen.
        drawerTap(p, R.id.order_page);
        assertEquals(OrderActivity_Customer.class.getName(), awaitStarted(p).getComponent().getClassName());

        // Each row holds a drawer item, the page it opens, and the string resources expected in
        // its title and body.
        Object[][] pages = {{R.id.about_us, AboutUsActivity.class, R.string.about_us_title, R.string.about_us_text},
                {R.id.support, SupportActivity.class, R.string.support_title, R.string.support_text},
                {R.id.privacy_policy, PrivacyPolicyActivity.class, R.string.privacy_title, R.string.privacy_text}};
        for (Object[] pg : pages) {
            drawerTap(a, (int) pg[0]);
            Activity page = follow(a);
            assertEquals(pg[1], page.getClass());
            assertEquals(a.getString((int) pg[2]), text(page, R.id.tt_title));
            assertEquals(a.getString((int) pg[3]), text(page, R.id.tt_text));
            // The page's back button finishes the page.
            page.findViewById(R.id.back).performClick();
            assertTrue(page.isFinishing());
        }

        drawerTap(a, R.id.shareLL);
        // The share intent has no component, so it is read directly; awaitStarted would skip it.
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.jalnero.hdbazaar"));

        drawerTap(a, R.id.logoutLL);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to logout ?", shadowOf(confirm).getMessage().toString());
        // Cancelling closes the dialog, leaves id 101 in the session and starts nothing.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(a.getMainLooper()).idle();
        assertFalse(confirm.isShowing());
        assertEquals("101", new SessionManager(a).getID());
        assertNull(shadowOf(a).getNextStartedActivity());

        drawerTap(a, R.id.logoutLL);
        // Confirming starts the login screen and clears the stored id.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted(a).getComponent().getClassName());
        assertEquals("", new SessionManager(a).getID());
    }
}
