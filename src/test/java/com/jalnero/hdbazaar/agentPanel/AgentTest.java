/*
 * Checks the agent screens (dashboard, drawer, profile, referral code, referred customers and
 * earnings) against the backend data for agents 201 and 202. Each test logs in as an agent and
 * starts a screen, or follows one from the dashboard. Where a list needs data, the test first
 * creates it with direct backend calls (registering a referred customer, placing orders) and only
 * then starts the screen, so the screen's first request sees that data. The table, cell and pull
 * helpers read the earnings and customer tables and trigger the pull-to-refresh listener.
 */
package com.jalnero.hdbazaar.agentPanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalnero.hdbazaar.R;
import com.jalnero.hdbazaar.ServerTestBase;
import com.jalnero.hdbazaar.agentPanel.order.MyEarning_Activity;
import com.jalnero.hdbazaar.agentPanel.order.ReferredCustomer_Activity;
import com.jalnero.hdbazaar.utils.SessionManager;
import com.jalnero.hdbazaar.welcome.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;

public class AgentTest extends ServerTestBase {

    /**
     * login must run before start, because the dashboard reads the session while it is created.
     */
    private static DashboardAgent dashboard(String agentId) {
        login(agentId, "agent");
        return start(DashboardAgent.class);
    }

    /** Opens the drawer with the screen's menu icon and taps the item. */
    private static void tapDrawer(Activity a, int item) {
        // findViewById finds the drawer item whether or not the drawer has finished opening, so
        // the item is tapped straight after the menu icon.
        a.findViewById(R.id.menu_img).performClick();
        a.findViewById(item).performClick();
    }

    private static TableLayout table(Activity a) {
        return a.findViewById(R.id.tabla_cuerpo);
    }

    private static String cell(Activity a, int row, int col) {
        // Rows and columns count from 0. The tests read data from row 1 on, and row 0 is counted
        // in getChildCount but never compared. Cell text is trimmed before it is returned.
        return ((TextView) ((TableRow) table(a).getChildAt(row)).getChildAt(col)).getText().toString().trim();
    }

    /** Pulls the list to refresh: what the spinner calls once the user drags it down and lets go. */
    private static void pull(Activity a) throws Exception {
        // Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh on it
        // directly. If the library renames that field, this throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(a.findViewById(R.id.pullToRefresh))).onRefresh();
    }

    /** Places a cash order for the customer, as the customer's checkout would. */
    private void order(String customer, String product, int qty) throws Exception {
        // The cart add must come before the order post for the same customer. The order is placed
        // with the delivery address "Home".
        post("addto_cart.php", "{cust_id:'" + customer + "', prod_id:'" + product + "', ord_qua:" + qty + "}");
        post("orders.php", "{customer_id:'" + customer + "', delivery_address:'Home'}");
    }

    /** Registers a customer with agent 201's ID as referral code; returns the new customer's id. */
    private String referredCustomer() throws Exception {
        post("customer_registration.php", "{cust_name:'Asha Rao', mobile_number:'9000000001', email:'a@example.com',"
                + " address:'4 Lake Road', pincode:'560002', pass_code:'asha@1234', referral_code:'201'}");
        // The reply is not read; the tests expect the backend to give this registration the id
        // 103.
        return "103";
    }

    @Test
    public void dashboardShowsAgentIdAndItsCardsOpenTheLists() {
        DashboardAgent d = dashboard("201");
        assertEquals("Your Agent ID is: 201", text(d, R.id.tt_id));
        // awaitStarted takes each started intent off the queue, so the second check sees only the
        // intent started by the second card.
        d.findViewById(R.id.myEarning_card).performClick();
        assertEquals(MyEarning_Activity.class.getName(), awaitStarted(d).getComponent().getClassName());
        d.findViewById(R.id.referred_customer).performClick();
        assertEquals(ReferredCustomer_Activity.class.getName(), awaitStarted(d).getComponent().getClassName());
    }

    @Test
    public void drawerOpensEachAgentScreenAndLogsOut() {
        DashboardAgent d = dashboard("201");
        // items and screens are parallel arrays, and index i pairs a drawer item with the screen
        // it should start.
        int[] items = {R.id.profileLL, R.id.referral_codeLL, R.id.earningLL, R.id.referred_customerLL};
        Class<?>[] screens = {ProfileActivity_Agent.class, MyReferral_code.class, MyEarning_Activity.class,
                ReferredCustomer_Activity.class};
        for (int i = 0; i < items.length; i++) {
            tapDrawer(d, items[i]);
            assertEquals(screens[i].getName(), awaitStarted(d).getComponent().getClassName());
        }
        tapDrawer(d, R.id.homeLL);
        // Home on the dashboard itself starts nothing, while home on another agent screen returns
        // to the dashboard.
        assertNull(shadowOf(d).getNextStartedActivity());
        MyReferral_code r = start(MyReferral_code.class);
        tapDrawer(r, R.id.homeLL);
        assertEquals(DashboardAgent.class.getName(), awaitStarted(r).getComponent().getClassName());

        tapDrawer(d, R.id.logoutLL);
        // Confirming the logout dialog starts the login screen and clears the stored id to an
        // empty string.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted(d).getComponent().getClassName());
        assertEquals("", new SessionManager(d).getID());
    }

    @Test
    public void profileFromTheDrawerShowsTheAgentsDetails() {
        DashboardAgent d = dashboard("201");
        tapDrawer(d, R.id.profileLL);
        Activity p = follow(d);
        // The profile fills in from the server's answer, so the test waits for the name before
        // comparing the fields.
        await(() -> !text(p, R.id.shopName_pro).isEmpty());
        assertEquals("Suresh Patel", text(p, R.id.shopName_pro));
        assertEquals("9123456780", text(p, R.id.contactNo_pro));
        assertEquals("suresh@example.com", text(p, R.id.email_id_pro));
        assertEquals("Indiranagar, Bengaluru", text(p, R.id.shopAddress_pro));
    }

    @Test
    public void referralCodeFromTheDrawerIsTheAgentId() {
        DashboardAgent d = dashboard("201");
        tapDrawer(d, R.id.referral_codeLL);
        Activity r = follow(d);
        // The view shows the code on its second line, after a line break.
        assertEquals("201", text(r, R.id.ref_code_tt).split("\n")[1]);
    }

    @Test
    public void referredCustomersAreThoseRegisteredWithTheAgentsId() throws Exception {
        String asha = referredCustomer();
        login("201", "agent");
        ReferredCustomer_Activity a = start(ReferredCustomer_Activity.class);
        await(() -> table(a).getChildCount() > 0);
        // Three rows are expected: row 0, the seeded customer 101 and the newly registered
        // customer.
        assertEquals(3, table(a).getChildCount());
        // Column order: serial, id, name, mobile, address, status, join date.
        String[] ravi = {"1", "101", "Ravi Kumar", "9876543210", "12 MG Road, Bengaluru", "active", "2024-03-10"};
        for (int c = 0; c < ravi.length; c++) assertEquals(ravi[c], cell(a, 1, c));
        assertEquals(asha, cell(a, 2, 1));
        // The customer registered during this test, so its join date is today.
        assertEquals(LocalDate.now().toString(), cell(a, 2, 6));
        assertEquals(View.GONE, a.findViewById(R.id.noRecord).getVisibility());
    }

    @Test
    public void agentWithNoReferralsSeesNoRecord() {
        login("202", "agent");
        // Agent 202 has no referrals, so both lists show noRecord and have no rows at all.
        for (Class<? extends Activity> screen : new Class[]{ReferredCustomer_Activity.class, MyEarning_Activity.class}) {
            Activity a = start(screen);
            await(() -> a.findViewById(R.id.noRecord).getVisibility() == View.VISIBLE);
            assertEquals(0, table(a).getChildCount());
        }
    }

    @Test
    public void earningsTableShowsEachReferredCustomersCommissionAndTheTotal() throws Exception {
        String asha = referredCustomer();
        order("101", "1", 10);   // 990 -> 5% = 49.50
        order(asha, "5", 4);     // 740 -> 37.00
        order("102", "6", 1);    // not referred by 201
        login("201", "agent");
        MyEarning_Activity e = start(MyEarning_Activity.class);
        await(() -> table(e).getChildCount() > 0);
        // Customer 102's order adds no row: row 0 plus the two referred customers give three rows.
        assertEquals(3, table(e).getChildCount());
        assertEquals("101", cell(e, 1, 1));
        assertEquals("Rs. 49.50", cell(e, 1, 5));
        assertEquals(asha, cell(e, 2, 1));
        assertEquals("Rs. 37.00", cell(e, 2, 5));
        // Per-row commissions are printed with two decimals, but the total is printed as a plain
        // double: 49.50 + 37.00 = 86.5.
        assertEquals("Total Earning Rs.86.5", text(e, R.id.total_tt));
    }

    @Test
    public void datePickerFiltersEarningsByMonthAndYear() throws Exception {
        order("101", "1", 10);
        login("201", "agent");
        MyEarning_Activity e = start(MyEarning_Activity.class);
        await(() -> table(e).getChildCount() > 0);
        assertEquals("Total Earning Rs.49.5", text(e, R.id.total_tt));

        LocalDate now = LocalDate.now();
        // month is zero-based, as DatePickerDialog uses. other is six months away with
        // wrap-around, e.g. month 9 gives (9 + 6) % 12 = 3.
        int month = now.getMonthValue() - 1, other = (month + 6) % 12;
        // The three picks are the same month last year, another month this year, and day 1 of this
        // month. Only the last matches the order, and it still counts although the order was
        // placed later in the month, so the filter goes by month and year.
        int[][] picks = {{now.getYear() - 1, month, 15}, {now.getYear(), other, 15}, {now.getYear(), month, 1}};
        String[] totals = {"0.0", "0.0", "49.5"};
        for (int i = 0; i < picks.length; i++) {
            e.findViewById(R.id.et_loading_cal).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(picks[i][0], picks[i][1], picks[i][2]);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the date-set callback, which fills the field and sends the filtered request.
            shadowOf(e.getMainLooper()).idle();
            // The field shows day/month/year without zero padding and with the month made 1-based;
            // for example, day 1 with month index 9 shows 1/10/ followed by the year.
            assertEquals(picks[i][2] + "/" + (picks[i][1] + 1) + "/" + picks[i][0], text(e, R.id.et_loading_cal));
            await(() -> table(e).getChildCount() > 0);
            // Every pick leaves two rows, whether or not that month has earnings.
            assertEquals(2, table(e).getChildCount());
            assertEquals("Total Earning Rs." + totals[i], text(e, R.id.total_tt));
        }
    }

    @Test
    public void refreshAndBackOnTheAgentListsLeaveThemInsteadOfStackingCopies() throws Exception {
        login("201", "agent");
        for (Class<? extends Activity> screen : new Class[]{ReferredCustomer_Activity.class, MyEarning_Activity.class}) {
            Activity a = start(screen);
            await(() -> table(a).getChildCount() > 0);
            // Refreshing starts a new copy of the same screen and finishes the current one,
            // instead of reloading in place.
            pull(a);
            assertEquals(screen.getName(), awaitStarted(a).getComponent().getClassName());
            assertTrue(a.isFinishing());
            Activity b = start(screen);
            // Back from either list starts the dashboard and finishes the list.
            b.onBackPressed();
            assertEquals(DashboardAgent.class.getName(), awaitStarted(b).getComponent().getClassName());
            assertTrue(b.isFinishing());
        }
    }

    @Test
    public void unreachableServerIsReportedOnEachAgentList() {
        login("201", "agent");
        // The server is stopped before any screen starts, so each screen's request fails.
        server.stop();
        Class<?>[] screens = {ProfileActivity_Agent.class, ReferredCustomer_Activity.class, MyEarning_Activity.class};
        for (int i = 0; i < screens.length; i++) {
            int shown = ShadowToast.shownToastCount();
            start(screens[i].asSubclass(Activity.class));
            // Each screen is expected to show two toasts. The count is taken relative to the
            // toasts shown before that screen, so earlier screens do not affect it.
            await(() -> ShadowToast.shownToastCount() == shown + 2);
            assertEquals("Network Error", ShadowToast.getTextOfLatestToast());
        }
        // The last dialog, the progress dialog, is no longer showing once the network errors have
        // been reported.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
