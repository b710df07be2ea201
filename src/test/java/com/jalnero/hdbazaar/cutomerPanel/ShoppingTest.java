/*
 * Runs the customer shopping flow as customer 101 against the backend's seeded catalogue: home
 * categories, category product lists, the product page's add, plus and minus buttons, stock
 * limits, cart totals and delivery charge, and checkout by cash or online payment. Tests reach
 * screens the way a user would: row() finds a list entry by name once the server's answer is
 * shown, and follow() starts whatever screen a tap launched. Cart contents are usually set by
 * direct backend calls before the cart screen starts. After a change, a test often checks the
 * backend's own answer through postArray (cart_view, customer_orders) as well as what the screen
 * shows.
 */
package com.jalnero.hdbazaar.cutomerPanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnero.hdbazaar.R;
import com.jalnero.hdbazaar.ServerTestBase;
import com.jalnero.hdbazaar.cutomerPanel.bottom_activity.CartActivity;
import com.jalnero.hdbazaar.cutomerPanel.nav_activity.ProfileActivity;
import com.jalnero.hdbazaar.cutomerPanel.utils_customer.Bottom_Navigation_Customer;
import com.jalnero.hdbazaar.utils.SessionManager;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


public class ShoppingTest extends ServerTestBase {

    @Before
    public void customer() {
        login("101", "customer");
    }

    /** The row (a child of list) whose TextView tt_name reads name, once the server's answer is shown. */
    private static View row(ViewGroup list, String name) {
        // The lambda keeps the last matching child; every child must contain tt_name or a
        // NullPointerException is thrown.
        View[] found = new View[1];
        await(() -> {
            if (list instanceof RecyclerView) {
                // A RecyclerView creates its rows only during layout, so each poll measures and
                // lays it out at 1080 × 1920 before reading its children.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(R.id.tt_name);
                if (t.getText().toString().equals(name)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static Activity tapCategory(DashboardCustomer d, String name) {
        // The intent the category tap starts carries the category extras into the started screen.
        row(d.findViewById(R.id.recycler_view), name).performClick();
        return follow(d);
    }

    /** Home -> category -> product, as the user gets there. */
    private static ProductDescription openProduct(String category, String product) {
        Activity c = tapCategory(start(DashboardCustomer.class), category);
        row(c.findViewById(R.id.mainLL), product).performClick();
        ProductDescription p = (ProductDescription) follow(c);
        // The product page fills from the server, so the caller gets it only after the name is
        // shown.
        await(() -> !text(p, R.id.prd_name).isEmpty());
        return p;
    }

    private static void tapAndAwait(Activity a, int id, String toast) {
        // Clearing the toasts first means the wait below sees only a toast caused by this tap.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static CartActivity openCart(Intent intent) {
        CartActivity c = start(CartActivity.class, intent);
        // Loading is over when either the cart card or the noRecord view is visible, so both empty
        // and full carts return.
        await(() -> c.findViewById(R.id.cardMain).getVisibility() == View.VISIBLE
                || c.findViewById(R.id.noRecord).getVisibility() == View.VISIBLE);
        return c;
    }

    private static CartActivity openCart() {
        return openCart(new Intent(RuntimeEnvironment.getApplication(), CartActivity.class));
    }

    private void putInCart(int product, int qty) throws Exception {
        post("addto_cart.php", "{cust_id:'101', prod_id:'" + product + "', ord_qua:'" + qty + "'}");
    }

    /**
     * For endpoints that answer with a JSON array, which post cannot parse.
     */
    private JSONArray postArray(String endpoint, String json) throws Exception {
        return new JSONArray(postText(endpoint, json));
    }

    @Test
    public void homeShowsCategoriesCartCountAndAsksBeforeExit() {
        // The cart badge shows the count stored in the session, "2" here, without asking the
        // server.
        new SessionManager(RuntimeEnvironment.getApplication()).setCartItem("2");
        DashboardCustomer d = start(DashboardCustomer.class);
        row(d.findViewById(R.id.recycler_view), "Household");
        // Waiting for "Household" makes sure the list is loaded before its three categories are
        // counted.
        assertEquals(3, ((RecyclerView) d.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("2", text(d, R.id.tt_cart_number));

        Activity c = tapCategory(d, "Groceries");
        assertEquals("1", c.getIntent().getStringExtra("cat_id"));
        assertEquals("Groceries", text(c, R.id.tt_title));

        d.findViewById(R.id.bottom_category).performClick();
        Activity all = follow(d);
        // The bottom category tab opens the "All" list with an empty cat_id; it shows all 6
        // products.
        assertEquals("", all.getIntent().getStringExtra("cat_id"));
        assertEquals("All", text(all, R.id.tt_title));
        row(all.findViewById(R.id.mainLL), "Steel Tumbler Set");
        assertEquals(6, ((ViewGroup) all.findViewById(R.id.mainLL)).getChildCount());

        d.onBackPressed();
        // The exit dialog is an androidx AlertDialog, which ShadowAlertDialog does not return, so
        // it is fetched through ShadowDialog.
        androidx.appcompat.app.AlertDialog exit = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to exit ?", ((TextView) exit.findViewById(android.R.id.message)).getText());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the click's result, after which the home screen is finishing.
        shadowOf(d.getMainLooper()).idle();
        assertTrue(d.isFinishing());
    }

    @Test
    public void categoryListsItsProductsAndOpensOne() {
        Activity c = tapCategory(start(DashboardCustomer.class), "Groceries");
        View rice = row(c.findViewById(R.id.mainLL), "Basmati Rice 1 kg");
        // Groceries holds two products, the rice being one of them.
        assertEquals(2, ((ViewGroup) c.findViewById(R.id.mainLL)).getChildCount());
        assertEquals("MRP ₹ 120", ((TextView) rice.findViewById(R.id.tt_mrp)).getText().toString());
        assertEquals("OFFER ₹ 99", ((TextView) rice.findViewById(R.id.tt_offer)).getText().toString());

        rice.performClick();
        Intent p = awaitStarted(c);
        assertEquals(ProductDescription.class.getName(), p.getComponent().getClassName());
        assertEquals("1", p.getStringExtra("prdid"));
        // mrp and offer_price travel as double extras, while min_qty and max_qty travel as
        // strings.
        assertEquals(120.0, p.getDoubleExtra("mrp", 0), 0);
        assertEquals(99.0, p.getDoubleExtra("offer_price", 0), 0);
        assertEquals("1", p.getStringExtra("min_qty"));
        assertEquals("10", p.getStringExtra("max_qty"));
        assertEquals("Golden Field", p.getStringExtra("brand"));
    }

    @Test
    public void productPageAddsStepsAndCapsTheQuantity() throws Exception {
        ProductDescription p = openProduct("Household", "Steel Tumbler Set");
        assertEquals("Set of six steel tumblers.", text(p, R.id.prd_desc));
        assertEquals("₹ 450.0", text(p, R.id.price));
        assertEquals("₹ 399.0", text(p, R.id.offer_price));
        assertEquals("HomeCraft", text(p, R.id.brand_name));
        // (450 - 399) / 450 = 51 / 450 ≈ 0.11333, shown as 11.33 %.
        assertEquals("You save 11.33 %", text(p, R.id.you_save_tt));

        tapAndAwait(p, R.id.addToCart, "Item Added Successfully");
        // The badge is a static field on Bottom_Navigation_Customer, and the session count is
        // updated with it.
        assertEquals("1", Bottom_Navigation_Customer.tt_cart_number.getText().toString());
        assertEquals("1", new SessionManager(p).getCartnumber());
        tapAndAwait(p, R.id.add, "Item Updated Successfully");
        tapAndAwait(p, R.id.add, "Item Updated Successfully");
        // Quantities go 1, 2, 3, and this fourth tap would pass the maximum of 3. The refusal
        // toast appears without a server round trip, so nothing is awaited.
        p.findViewById(R.id.add).performClick();
        assertEquals("Maximum Quantity should be 3", ShadowToast.getTextOfLatestToast());
        tapAndAwait(p, R.id.minus, "Item Updated Successfully");
        assertEquals("2", text(p, R.id.number));

        // The cart is opened while the product page stays alive, and it shows the quantity 2 left
        // after the minus.
        assertEquals("Quantity 2", text(openCart(), R.id.qty));

        tapAndAwait(p, R.id.minus, "Item Updated Successfully");
        // Going from 1 to 0 deletes the item: the add button returns, the server cart is empty and
        // the session count is "0".
        tapAndAwait(p, R.id.minus, "Item Deleted Successfully");
        assertEquals(View.VISIBLE, p.findViewById(R.id.addToCart).getVisibility());
        assertEquals(0, postArray("cart_view.php", "{cust_id:'101'}").length());
        assertEquals("0", new SessionManager(p).getCartnumber());
    }

    @Test
    public void plusStopsBelowTheMaximumWhenTheStepWouldPassIt() throws Exception {
        // Adds a product with min_qty 2 and max_qty 5 under the Household category before the
        // screens load it.
        post("adprd_partnr.php", "{part_id:'301', category:'3', subcatg:'31', prd_nme:'Paper Napkins', prd_price:'100',"
                + " offer_price:'80', min_qty:'2', max_qty:'5', prd_img:'', prd_desc:'Pack of napkins.', brand:'Shine'}");
        ProductDescription p = openProduct("Household", "Paper Napkins");
        tapAndAwait(p, R.id.addToCart, "Item Added Successfully");
        tapAndAwait(p, R.id.add, "Item Updated Successfully");
        // Quantity steps by 2 here: 2, then 4. A further step would make 6, which is over 5, so it
        // is refused and the cart keeps 4.
        p.findViewById(R.id.add).performClick();
        assertEquals("Maximum Quantity should be 5", ShadowToast.getTextOfLatestToast());
        assertEquals("Quantity 4", text(openCart(), R.id.qty));
    }

    @Test
    public void stockAnswersAreShown() {
        ProductDescription none = openProduct("Personal Care", "Herbal Shampoo 200 ml");
        // For a product with no stock, the add button stays visible and the plus button never
        // appears.
        tapAndAwait(none, R.id.addToCart, "Sorry , No Stock available");
        assertEquals(View.VISIBLE, none.findViewById(R.id.addToCart).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.add).getVisibility());

        ProductDescription few = openProduct("Groceries", "Turmeric Powder 200 g");
        tapAndAwait(few, R.id.addToCart, "Item Added Successfully");
        // Four plus taps take the quantity from 1 to 5. The sixth unit is refused by the server,
        // not by the page's own maximum.
        for (int i = 2; i <= 5; i++) tapAndAwait(few, R.id.add, "Item Updated Successfully");
        tapAndAwait(few, R.id.add, "Sorry , No further extra stock available");
        assertEquals("Quantity 5", text(openCart(), R.id.qty));
    }

    @Test
    public void cartShowsTotalsAndDeletesAnItem() throws Exception {
        putInCart(1, 2);
        putInCart(3, 1);
        CartActivity c = openCart();
        // Totals for 2 × rice and 1 × soap: MRP 2 × 120 + 90 = 330, offer 2 × 99 + 75 = 273, plus
        // ₹40 delivery = 313, and saving 330 - 273 = 57.
        assertEquals("Total No. Of Items : 2", text(c, R.id.items));
        assertEquals("₹ 330.0", text(c, R.id.total_mrp));
        assertEquals("₹ 273.0", text(c, R.id.slakart_price));
        assertEquals("₹ 40", text(c, R.id.del_charge));
        assertEquals("₹ 313.0", text(c, R.id.total_price));
        assertEquals("₹ 57.0", text(c, R.id.you_save));

        ((ViewGroup) c.findViewById(R.id.custMainLL)).getChildAt(1).findViewById(R.id.delete).performClick();
        // Child 1 here is the soap row; confirming the dialog deletes it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Item Deleted Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // After a delete the cart restarts itself, so the new screen is opened with the intent it
        // started.
        CartActivity again = openCart(awaitStarted(c));
        assertEquals("Total No. Of Items : 1", text(again, R.id.items));
        assertEquals("Basmati Rice 1 kg", text(again, R.id.proName));
        // Only the rice is left: 198 + 40 = 238.
        assertEquals("₹ 238.0", text(again, R.id.total_price));
    }

    @Test
    public void deliveryChargeBandsAtTheirBounds() throws Exception {
        putInCart(2, 5);
        putInCart(3, 1);
        putInCart(5, 1);
        CartActivity c = openCart();
        // A cart of exactly 500 is charged ₹20 delivery, against ₹40 for the 273 cart in the test
        // above.
        assertEquals("₹ 500.0", text(c, R.id.slakart_price));
        assertEquals("₹ 20", text(c, R.id.del_charge));
        assertEquals("₹ 520.0", text(c, R.id.total_price));

        // Removes product 2 alone, leaving the other lines in the cart.
        post("cartitemdelsep.php", "{cust_id:'101', pro_id:'2'}");
        putInCart(3, 3);
        putInCart(1, 8);
        putInCart(6, 2);
        c = openCart();
        assertEquals("₹ 2000.0", text(c, R.id.slakart_price));
        // At exactly 2000, delivery is free.
        assertEquals("₹ 0", text(c, R.id.del_charge));
        assertEquals("₹ 2000.0", text(c, R.id.total_price));
    }

    @Test
    public void emptyCartOffersNoCheckout() {
        new SessionManager(RuntimeEnvironment.getApplication()).setCartItem("3");
        CartActivity c = openCart();
        assertEquals(View.VISIBLE, c.findViewById(R.id.noRecord).getVisibility());
        assertEquals(View.GONE, c.findViewById(R.id.cardMain).getVisibility());
        assertEquals(View.GONE, c.findViewById(R.id.checkout).getVisibility());
        // The session said 3 items, but the empty answer from the server resets the stored count
        // to "0".
        assertEquals("0", new SessionManager(c).getCartnumber());
        c.findViewById(R.id.shopNow).performClick();
        assertEquals(DashboardCustomer.class.getName(), awaitStarted(c).getComponent().getClassName());
    }

    @Test
    public void checkoutWithCashOnDeliveryPlacesTheOrder() throws Exception {
        // The flow: the cart's checkout opens the profile, proceed opens a second cart with
        // delivery extras, that cart's checkout offers payment choices, and cash on delivery
        // returns home.
        putInCart(2, 3);
        putInCart(1, 1);
        CartActivity cart = openCart();
        cart.findViewById(R.id.checkout).performClick();
        ProfileActivity profile = (ProfileActivity) follow(cart);
        await(() -> text(profile, R.id.tt_name).equals("Ravi Kumar"));
        // The delivery field starts with the profile's address, and the edited value is what gets
        // passed on.
        assertEquals("12 MG Road, Bengaluru", text(profile, R.id.et_del_add));
        ((EditText) profile.findViewById(R.id.et_del_add)).setText("7 Temple Street, Bengaluru");
        profile.findViewById(R.id.proceed).performClick();

        Intent order = awaitStarted(profile);
        assertEquals("order", order.getStringExtra("from"));
        assertEquals("7 Temple Street, Bengaluru", order.getStringExtra("del_add"));
        assertEquals("560001", order.getStringExtra("pin"));
        assertEquals("ravi@example.com", order.getStringExtra("email"));
        assertEquals("9876543210", order.getStringExtra("mobile"));
        // This second cart, opened with the profile's extras, is the one that places the order.
        CartActivity pay = openCart(order);
        pay.findViewById(R.id.checkout).performClick();
        // The payment-choice dialog is the latest dialog; cod_rel picks cash on delivery.
        ShadowDialog.getLatestDialog().findViewById(R.id.cod_rel).performClick();
        Activity home = follow(pay);
        assertEquals(DashboardCustomer.class, home.getClass());
        assertEquals("0", text(home, R.id.tt_cart_number));
        assertEquals("Your order has been placed successfully", ShadowToast.getTextOfLatestToast());

        JSONArray orders = postArray("customer_orders.php", "{cust_id:'101'}");
        assertEquals(1, orders.length());
        assertEquals("pending", orders.getJSONObject(0).getString("order_status"));
        // Product names appear in the order the items were added to the cart.
        assertEquals("Turmeric Powder 200 g,Basmati Rice 1 kg", orders.getJSONObject(0).getString("prd_names"));
        assertEquals(0, postArray("cart_view.php", "{cust_id:'101'}").length());
        // The tests treat turmeric stock as 5 (stockAnswersAreShown accepts 5 and refuses a
        // sixth). Ordering 3 leaves 2, so adding 3 more is refused.
        assertEquals("Only 2 left in stock", post("addto_cart.php", "{cust_id:'101', prod_id:'2', ord_qua:'3'}").getString("msg"));
    }

    @Test
    public void onlinePaymentUnpaidTellsTheUserAndPaidPlacesTheOrder() throws Exception {
        putInCart(5, 1);
        CartActivity pay = openCart(new Intent(RuntimeEnvironment.getApplication(), CartActivity.class)
                .putExtra("from", "order").putExtra("del_add", "12 MG Road, Bengaluru").putExtra("pin", "560001")
                .putExtra("email", "ravi@example.com").putExtra("mobile", "9876543210"));
        pay.findViewById(R.id.checkout).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.online_pay_rel).performClick();
        // Without a payment service the attempt fails with a toast, starts no screen and leaves
        // the cart as it was.
        assertEquals("Payment failed: Payment service not available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(1, postArray("cart_view.php", "{cust_id:'101'}").length());

        // Calls the screen's success callback directly with a payment id; this places the order
        // and goes home.
        pay.onPaymentSuccess("pay_test_1");
        assertEquals(DashboardCustomer.class.getName(), awaitStarted(pay).getComponent().getClassName());
        assertEquals("Your order has been placed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Floor Cleaner 1 L", postArray("customer_orders.php", "{cust_id:'101'}").getJSONObject(0).getString("prd_names"));
    }

    @Test
    public void checkoutProfileRequiresAnAddressAndPincode() {
        ProfileActivity p = start(ProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)
                .putExtra("from", "cart"));
        await(() -> !text(p, R.id.et_del_add).isEmpty());
        assertEquals(View.VISIBLE, p.findViewById(R.id.deliveryLL).getVisibility());
        EditText address = p.findViewById(R.id.et_del_add), pin = p.findViewById(R.id.et_pin);
        address.setText("");
        p.findViewById(R.id.proceed).performClick();
        // The address is checked first; only once it is filled is the pincode checked. Neither
        // failure starts a screen.
        assertEquals("Please Enter Delivery Address", address.getError());
        address.setText("7 Temple Street");
        pin.setText("");
        p.findViewById(R.id.proceed).performClick();
        assertEquals("Please Enter Pincode", pin.getError());
        assertNull(shadowOf(p).getNextStartedActivity());
    }
}
