/*
 * Drives the vendor screens under Robolectric against the server that ServerTestBase provides, and
 * checks what each screen shows and which activity it starts next. Every test begins as vendor
 * 301. Helpers lay RecyclerViews out at a fixed size so their rows exist, wait for Picasso images,
 * and open the order list screen with a "from" extra. The add-product test walks category search,
 * subcategory search, photo and form, then switches to customer 101 to find the product in the
 * customer catalogue. The order tests seed orders with direct posts, then move one order through
 * the status dialogs and check which list holds it at each step.
 */
package com.jalnero.hdbazaar.vendorPanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnero.hdbazaar.R;
import com.jalnero.hdbazaar.ServerTestBase;
import com.jalnero.hdbazaar.cutomerPanel.ProductDescription;
import com.jalnero.hdbazaar.cutomerPanel.bottom_activity.Category_Activity;
import com.jalnero.hdbazaar.utils.SessionManager;
import com.jalnero.hdbazaar.vendorPanel.addProduct.Addproduct_Vendor;
import com.jalnero.hdbazaar.vendorPanel.addProduct.CategoryActivity_Vendor;
import com.jalnero.hdbazaar.vendorPanel.addProduct.SubCategoryVendor;
import com.jalnero.hdbazaar.vendorPanel.navslider.ProfileActivity_Vendor;
import com.jalnero.hdbazaar.vendorPanel.order.OrderActivity_Vendor;
import com.jalnero.hdbazaar.vendorPanel.order.OrderList_Vendor;
import com.jalnero.hdbazaar.welcome.LoginActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class VendorTest extends ServerTestBase {

    /**
     * Runs before each test, so every test starts under the base class's login with id 301 and
     * role vendor; only the add-product test later switches role.
     */
    @Before
    public void vendorLogsIn() {
        login("301", "vendor");
    }

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView, and an id
     * absent from root gives a NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out and returns its rows. */
    private static List<View> rows(RecyclerView list) {
        // Laying out a list that has no adapter yet would create no children, so wait for one
        // first.
        await(() -> list.getAdapter() != null);
        // The list is measured and laid out by hand at 1080 by 4000 pixels so that its children
        // are created; RecyclerView only binds rows that fit, so a list taller than 4000 pixels
        // returns just the rows inside that window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> r = new ArrayList<>();
        // Children come back in layout order, so index 0 is the topmost row shown.
        for (int i = 0; i < list.getChildCount(); i++) r.add(list.getChildAt(i));
        return r;
    }

    /** Waits until Picasso has put a bitmap of the served image (not a placeholder or error image) in the view. */
    private static Bitmap awaitImage(ImageView v) {
        // Each poll moves the main looper's clock on by 50 ms, so a 200 ms batch is delivered
        // after about four polls.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // Picasso batches its results for 200 ms
            return v.getDrawable() != null && v.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });
        // The cast assumes the Picasso drawable is a BitmapDrawable; returning its bitmap lets
        // callers check the size that was served.
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    /** Taps each card and checks the list screen it opens and that screen's title. */
    private static void cardsOpenLists(Activity a, int[] cards, String[] from, String[] titles) {
        // The three arrays are parallel: tapping cards[i] must start the order list with "from"
        // equal to from[i], and that list must show titles[i].
        for (int i = 0; i < cards.length; i++) {
            a.findViewById(cards[i]).performClick();
            Intent next = awaitStarted(a);
            assertEquals(OrderActivity_Vendor.class.getName(), next.getComponent().getClassName());
            assertEquals(from[i], next.getStringExtra("from"));
            // Starting the captured intent lets the list screen read its own "from" extra, so the
            // title check also covers how that extra is handled.
            assertEquals(titles[i], text(start(OrderActivity_Vendor.class, next), R.id.tt_name));
        }
    }

    @Test
    public void dashboardShowsIdAndItsCardsOpenTheOrderListsAndAddProduct() {
        DashboardVendor d = start(DashboardVendor.class);
        // The id shown is the one set by the @Before login.
        assertEquals("Your Vendor ID is : 301", text(d, R.id.tt_id));
        // The dashboard has five list cards; the on_the_way card opens list "ontheway", whose
        // title is Order Dispatched.
        cardsOpenLists(d, new int[]{R.id.pending_orders, R.id.confirmed_orders, R.id.on_the_way, R.id.delivery_card, R.id.cancel_order},
                new String[]{"pending", "confirm", "ontheway", "delivery", "cancel"},
                new String[]{"Pending Order", "Confirmed Order", "Order Dispatched", "Order Delivered", "Cancelled Order"});
        d.findViewById(R.id.add_product).performClick();
        // The add-product card goes to category selection first, not straight to the form.
        assertEquals(CategoryActivity_Vendor.class.getName(), awaitStarted(d).getComponent().getClassName());
    }

    @Test
    public void orderMenuCardsOpenTheirLists() {
        // The order menu has four cards and no dispatched one, and its deliver and cancel cards
        // use different ids from the dashboard's.
        cardsOpenLists(start(OrderList_Vendor.class),
                new int[]{R.id.pending_orders, R.id.confirmed_orders, R.id.deliver_order, R.id.cancelled_order},
                new String[]{"pending", "confirm", "delivery", "cancel"},
                new String[]{"Pending Order", "Confirmed Order", "Order Delivered", "Cancelled Order"});
    }

    @Test
    public void drawerOpensEachVendorScreenAndLogsOut() {
        OrderList_Vendor a = start(OrderList_Vendor.class);
        // items and screens are parallel; a null screen marks the orders item, whose screen is
        // already shown, so tapping it must start nothing.
        int[] items = {R.id.homeLL, R.id.profileLL, R.id.ordersLL, R.id.add_productLL};
        Class<?>[] screens = {DashboardVendor.class, ProfileActivity_Vendor.class, null, CategoryActivity_Vendor.class};
        DrawerLayout drawer = a.findViewById(R.id.drawer);
        for (int i = 0; i < items.length; i++) {
            // The drawer is opened again on every pass, so the isDrawerOpen check holds before
            // each item is tapped.
            a.findViewById(R.id.menu_img).performClick();
            // One second of looper time lets the slide's duration pass before computeScroll
            // settles the drawer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            drawer.computeScroll(); // as a drawn frame would, once the slide's time has passed
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            a.findViewById(items[i]).performClick();
            if (screens[i] == null) {
                // No started activity means the tap on the current screen's item was handled in
                // place.
                assertNull(shadowOf(a).getNextStartedActivity());
            } else {
                assertEquals(screens[i].getName(), awaitStarted(a).getComponent().getClassName());
            }
        }
        a.findViewById(R.id.menu_img).performClick();
        // Logout asks for confirmation in an AlertDialog before doing anything.
        a.findViewById(R.id.logoutLL).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to logout ?", shadowOf(confirm).getMessage());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming opens the login screen, and the session id read afterwards must be empty.
        assertEquals(LoginActivity.class.getName(), awaitStarted(a).getComponent().getClassName());
        assertEquals("", new SessionManager(a).getID());
    }

    @Test
    public void profileShowsTheVendorsDetailsAndThreeImages() {
        ProfileActivity_Vendor p = start(ProfileActivity_Vendor.class);
        // The fields fill in only after the profile data arrives, so wait for the name before
        // checking all seven.
        await(() -> text(p, R.id.et_name).length() > 0);
        int[] ids = {R.id.et_name, R.id.contactNo_pro, R.id.email_id_pro, R.id.shopAddress_pro, R.id.et_city, R.id.et_pincode, R.id.et_state};
        String[] shown = {"Lakshmi Stores", "9988776650", "lakshmi@example.com", "Jayanagar, Bengaluru", "Bengaluru", "560041", "Karnataka"};
        for (int i = 0; i < ids.length; i++) assertEquals(shown[i], text(p, ids[i]));
        // Each of the three image views must end up holding a Picasso-loaded bitmap.
        for (int id : new int[]{R.id.profile_image, R.id.aadhar_front, R.id.aashar_back}) awaitImage(p.findViewById(id));
    }

    /** Taps "select image", picks "Take Photo" and returns the camera's thumbnail as the "data" extra. */
    private static void takePhoto(Addproduct_Vendor a, Bitmap photo) {
        // Both permissions are granted up front, before the tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        a.findViewById(R.id.select_prod_image).performClick();
        // Item 0 of the chooser dialog is Take Photo.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The result carries the bitmap as the "data" extra, the way a camera returns a thumbnail,
        // and is handed straight to the activity's result handling.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
    }

    /**
     * Form fields in the order the app validates them; the typed arrays in both add-product tests
     * line up with this order.
     */
    private static final int[] FIELDS = {R.id.et_brand_name, R.id.et_prod_name, R.id.et_pro_sale_price, R.id.et_pro_offer_price,
            R.id.et_max_qty, R.id.et_min_qty, R.id.et_desc};

    @Test
    public void vendorAddsAProductFromTheSearchedCategoryAndCustomersThenSeeIt() throws Exception {
        CategoryActivity_Vendor c = start(CategoryActivity_Vendor.class);
        RecyclerView grid = c.findViewById(R.id.recycler_view_dashboard);
        // The vendor's category grid starts with three entries, and the search below must narrow
        // it to one.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        ((EditText) c.findViewById(R.id.search_et)).setText("CARE");
        // "CARE" matches only Personal care, so the search ignores case.
        await(() -> grid.getAdapter().getItemCount() == 1);
        View personalCare = rows(grid).get(0);
        assertEquals("Personal care", text(personalCare, R.id.tt_name));
        personalCare.performClick();

        // follow yields the screen the tap opened; the cast checks that it is the subcategory
        // screen.
        SubCategoryVendor s = (SubCategoryVendor) follow(c);
        RecyclerView list = s.findViewById(R.id.recycler_view_dashboard_subcat);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The search bar shows only when there are subcategories; in the no-record test it is
        // GONE.
        assertEquals(View.VISIBLE, s.findViewById(R.id.search_rel).getVisibility());
        ((EditText) s.findViewById(R.id.search_et)).setText("hair");
        await(() -> list.getAdapter().getItemCount() == 1);
        // With "hair" typed, one subcategory is left; it is then tapped to open the form.
        View hairCare = rows(list).get(0);
        assertEquals("Hair care", text(hairCare, R.id.tt_name));
        hairCare.performClick();

        Addproduct_Vendor a = (Addproduct_Vendor) follow(s);
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        takePhoto(a, photo);
        // The preview must show the bitmap that the camera result returned.
        assertEquals(photo, ((BitmapDrawable) ((ImageView) a.findViewById(R.id.Img_pro_image)).getDrawable()).getBitmap());
        // A sale price of 200 and an offer price of 160 give the saving checked on the description
        // screen: (200 - 160) / 200 = 20.00 %.
        String[] typed = {"Glow", "Aloe Face Wash", "200", "160", "5", "1", "Gentle aloe face wash."};
        for (int i = 0; i < FIELDS.length; i++) ((EditText) a.findViewById(FIELDS[i])).setText(typed[i]);
        a.findViewById(R.id.continue_).performClick();
        // After a successful save, the app opens the add-product form again with the same category
        // 2 and subcategory 22, ready for the next product.
        Intent blank = awaitStarted(a);
        assertEquals("Product added successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(Addproduct_Vendor.class.getName(), blank.getComponent().getClassName());
        assertEquals("2", blank.getStringExtra("cat_id"));
        assertEquals("22", blank.getStringExtra("sub_cat_id"));

        // Switching to customer 101 checks the product through the customer catalogue rather than
        // the vendor's own screens.
        login("101", "customer");
        Category_Activity products = start(Category_Activity.class, new Intent(RuntimeEnvironment.getApplication(), Category_Activity.class)
                .putExtra("cat_id", "2").putExtra("cat_name", "Personal Care"));
        ViewGroup shown = products.findViewById(R.id.mainLL);
        // Category 2 lists three products once the new one is added, and the new one is the last
        // row.
        await(() -> shown.getChildCount() == 3);
        View row = shown.getChildAt(2);
        assertEquals("Aloe Face Wash", text(row, R.id.tt_name));
        assertEquals("OFFER ₹ 160", text(row, R.id.tt_offer));
        // The served image must be 40 by 30, the size of the photo taken above, so the upload kept
        // its dimensions.
        Bitmap served = awaitImage(row.findViewById(R.id.prd_img));
        assertEquals(40, served.getWidth());
        assertEquals(30, served.getHeight());
        row.performClick();

        ProductDescription d = (ProductDescription) follow(products);
        await(() -> text(d, R.id.prd_name).equals("Aloe Face Wash"));
        assertEquals("Gentle aloe face wash.", text(d, R.id.prd_desc));
        assertEquals("You save 20.00 %", text(d, R.id.you_save_tt));
        // The product page also loads the uploaded image.
        awaitImage(d.findViewById(R.id.prod_image));
    }

    @Test
    public void addProductChecksEachFieldAndRefusesADuplicateName() {
        // Opens the form directly with category 1, subcategory 11 and from=add, skipping the
        // category screens.
        Addproduct_Vendor a = start(Addproduct_Vendor.class, new Intent(RuntimeEnvironment.getApplication(), Addproduct_Vendor.class)
                .putExtra("cat_id", "1").putExtra("sub_cat_id", "11").putExtra("from", "add"));
        String[] refusals = {"Enter Product Brand Name", "Enter Product Name", "Enter Product Sale Price", "Enter Product Offer Price",
                "Enter Product Maximum Quantity", "Enter Minimum Quantity", "Enter Product Description"};
        String[] typed = {"Golden Field", "basmati rice 1 KG", "120", "99", "10", "1", "Rice again."};
        // The image is checked before any text field.
        a.findViewById(R.id.continue_).performClick();
        assertEquals("Please Select Product Image", ShadowToast.getTextOfLatestToast());
        takePhoto(a, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        // Each pass taps continue while field i is still empty, expects that field's refusal, then
        // fills it, so the loop proves the order of checks.
        for (int i = 0; i < FIELDS.length; i++) {
            a.findViewById(R.id.continue_).performClick();
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            ((EditText) a.findViewById(FIELDS[i])).setText(typed[i]);
        }
        // "basmati rice 1 KG" differs from the existing "Basmati Rice 1 kg" only in case, and the
        // server's refusal arrives after the request, hence the await.
        a.findViewById(R.id.continue_).performClick();
        await(() -> "Product name already exist".equals(ShadowToast.getTextOfLatestToast()));
        // A refused save starts no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void subcategoryListShowsNoRecordForACategoryWithoutSubcategories() {
        // Category 9 has no subcategories on the server, so the screen must show its no-record
        // view.
        SubCategoryVendor s = start(SubCategoryVendor.class, new Intent(RuntimeEnvironment.getApplication(), SubCategoryVendor.class)
                .putExtra("prd_ids", "9"));
        await(() -> s.findViewById(R.id.noRecordRel).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, s.findViewById(R.id.search_rel).getVisibility());
    }

    /** Ravi (customer 101) orders two Basmati Rice from vendor 301. */
    private void placeOrder() throws Exception {
        // Puts two of product 1 at offer price 99 into customer 101's cart, then turns the cart
        // into an order; successive calls give orders numbered 1, 2, 3 and so on.
        post("addto_cart.php", "{\"cust_id\":\"101\",\"prod_id\":\"1\",\"ord_qua\":2,\"offer_price\":99,\"sale_price\":120}");
        post("orders.php", "{\"customer_id\":\"101\",\"delivery_address\":\"12 MG Road, Bengaluru\"}");
    }

    /**
     * Either the no-record view or an attached adapter means the list finished loading, so wait
     * for whichever comes first.
     */
    private static OrderActivity_Vendor orders(Intent i) {
        OrderActivity_Vendor a = start(OrderActivity_Vendor.class, i);
        await(() -> a.findViewById(R.id.noRecord).getVisibility() == View.VISIBLE
                || ((RecyclerView) a.findViewById(R.id.recyclerview_pending)).getAdapter() != null);
        return a;
    }

    private static OrderActivity_Vendor orders(String from) {
        return orders(new Intent(RuntimeEnvironment.getApplication(), OrderActivity_Vendor.class).putExtra("from", from));
    }

    /** The list's only order, which shows the given status. */
    private static View order(OrderActivity_Vendor list, String status) {
        List<View> rows = rows(list.findViewById(R.id.recyclerview_pending));
        // Exactly one row, so tests that call this prove the list holds no other order.
        assertEquals(1, rows.size());
        assertEquals("Status : " + status, text(rows.get(0), R.id.order_status));
        return rows.get(0);
    }

    private static void assertEmpty(OrderActivity_Vendor list) {
        assertEquals(View.VISIBLE, list.findViewById(R.id.noRecord).getVisibility());
    }

    /** Taps "change status" on the list's order (showing status), then the dialog's button; returns the list the app opens. */
    private static OrderActivity_Vendor move(OrderActivity_Vendor list, String status, int button, String reopened) {
        // The change status button opens a dialog whose buttons each set a new status.
        order(list, status).findViewById(R.id.change_status).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        Intent next = awaitStarted(list);
        // The old list finishes and a fresh list is started; the returned screen is built from
        // that started intent, not from the old one.
        assertTrue(list.isFinishing());
        assertEquals("Order Updated Successfully", ShadowToast.getTextOfLatestToast());
        // reopened is the "from" extra of the list the app starts, which is not always the list
        // the order moves to.
        assertEquals(reopened, next.getStringExtra("from"));
        return orders(next);
    }

    @Test
    public void anOrderMovesFromPendingToDeliveredAndEachListHoldsItWhereTheAppLooks() throws Exception {
        placeOrder();
        OrderActivity_Vendor pending = orders("pending");
        View row = order(pending, "pending");
        assertEquals("Order ID : 1", text(row, R.id.order_id));
        assertEquals("Customer Name : Ravi Kumar", text(row, R.id.cust_name));
        assertEquals("Basmati Rice 1 kg\n", text(row, R.id.cat_name));
        // Two at the offer price of 99 make 198, printed as a double.
        assertEquals("Total Price Rs. 198.0", text(row, R.id.total_price));

        // Confirming reopens the pending list, now empty.
        assertEmpty(move(pending, "pending", R.id.conf_order, "pending"));
        // Dispatching from the confirm list reopens that list, now empty.
        assertEmpty(move(orders("confirm"), "confirmed", R.id.dispatch_order, "confirm"));
        OrderActivity_Vendor dispatched = orders("ontheway");
        assertEquals("Order Dispatched", text(dispatched, R.id.tt_name));
        // The ontheway list holds the dispatched order; its on_the_way button marks it ontheway
        // and reopens the confirm list, which is not checked here.
        move(dispatched, "dispatched", R.id.on_the_way, "confirm");
        // An order with status ontheway still shows in the ontheway list until it is marked
        // delivered.
        assertEmpty(move(orders("ontheway"), "ontheway", R.id.delivered, "confirm"));
        // A delivered order leaves the ontheway list.
        assertEmpty(orders("ontheway"));
        View delivered = order(orders("delivery"), "delivered");
        // A delivered order offers no change status button.
        assertEquals(View.GONE, delivered.findViewById(R.id.change_status).getVisibility());
    }

    @Test
    public void cancellingNeedsAReasonAndTheOrderThenShowsAsCancelled() throws Exception {
        placeOrder();
        OrderActivity_Vendor pending = orders("pending");
        order(pending, "pending").findViewById(R.id.change_status).performClick();
        // The cancel button opens a second dialog that asks for a reason.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_order).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        // Submitting with no reason is refused with a toast and starts nothing.
        reason.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter Reason", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pending).getNextStartedActivity());
        // Reopening pending shows the order still pending.
        order(orders("pending"), "pending");

        ((EditText) reason.findViewById(R.id.et_review)).setText("Out of stock");
        reason.findViewById(R.id.submit).performClick();
        // With a reason given, the app starts a pending list that is now empty.
        assertEmpty(orders(awaitStarted(pending)));
        View cancelled = order(orders("cancel"), "cancelled");
        assertEquals(View.GONE, cancelled.findViewById(R.id.change_status).getVisibility());
        // The reason is stored on order 1 on the server.
        assertEquals("Out of stock", server.order("1").optString("reason"));
    }

    @Test
    public void aScrolledOrderListShowsAndChangesEachRowsOwnOrder() throws Exception {
        // Five orders numbered 1 to 5, all pending.
        for (int k = 0; k < 5; k++) placeOrder();
        OrderActivity_Vendor pending = orders("pending");
        RecyclerView list = pending.findViewById(R.id.recyclerview_pending);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 500); // one row shows at a time, so scrolling reuses the rows scrolled off
        // Four scrolls of one row's height bring the fifth row to the top, so child 0 is then
        // order 5 drawn in a reused row.
        for (int k = 0; k < 4; k++) list.scrollBy(0, list.getChildAt(0).getHeight());
        View fifth = list.getChildAt(0);
        assertEquals("Order ID : 5", text(fifth, R.id.order_id));
        fifth.findViewById(R.id.change_status).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.conf_order).performClick();
        awaitStarted(pending);
        // Only order 5 moved, so the reused row acted on its own order, not the one it first
        // showed.
        assertEquals("Order ID : 5", text(order(orders("confirm"), "confirmed"), R.id.order_id));
    }

    @Test
    public void anOrderWithAnUnreadablePriceListIsSkipped() throws Exception {
        placeOrder();
        placeOrder();
        server.order("1").put("items", new JSONArray()); // order 1 now comes with empty name and price lists
        // Only order 2 is listed, so the broken order is dropped while the rest of the list still
        // shows.
        assertEquals("Order ID : 2", text(order(orders("pending"), "pending"), R.id.order_id));
    }
}
