/*
 * Drives the login, forgotten-passcode and registration screens under Robolectric against the base
 * class's server. Tests log in each user type, check local validation and server refusals, reset a
 * passcode with the code the server recorded as sent by SMS, and register a customer who then logs
 * in. Helpers type into fields and tap login, and results are read from field errors, toasts, the
 * dialog's state and the next started activity.
 */
package com.jalnero.hdbazaar.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalnero.hdbazaar.R;
import com.jalnero.hdbazaar.ServerTestBase;
import com.jalnero.hdbazaar.agentPanel.DashboardAgent;
import com.jalnero.hdbazaar.cutomerPanel.DashboardCustomer;
import com.jalnero.hdbazaar.utils.SessionManager;
import com.jalnero.hdbazaar.vendorPanel.DashboardVendor;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WelcomeTest extends ServerTestBase {

    /** Types as a user does: the new text also clears the field's error. */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        ((EditText) a.findViewById(id)).setError(null);
    }

    /**
     * Returns the field's current error, or null when none is set.
     */
    private static CharSequence error(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getError();
    }

    /** Picks the user type (1 Customer, 2 Agent, 3 Vendor), types mobile and passcode and taps login. */
    private static LoginActivity login(LoginActivity a, int userType, String mobile, String passcode) {
        ((Spinner) a.findViewById(R.id.are_you_vol_spin)).setSelection(userType);
        // Idling lets the spinner's selection be handled before the fields are typed and login is
        // tapped.
        shadowOf(a.getMainLooper()).idle();
        type(a, R.id.et_mobile, mobile);
        type(a, R.id.et_passcode, passcode);
        // The same screen can be passed in again, so one activity can be tried with several
        // inputs.
        a.findViewById(R.id.login_btn).performClick();
        return a;
    }

    @Test
    public void eachUserTypeLogsInToItsDashboard() {
        // Each row holds the spinner index, mobile, passcode, expected dashboard and the session
        // id that must be stored.
        Object[][] users = {{1, "9876543210", "ravi@1234", DashboardCustomer.class, "101"},
                {2, "9123456780", "agent@1234", DashboardAgent.class, "201"},
                {3, "9988776650", "vendor@1234", DashboardVendor.class, "301"}};
        for (Object[] u : users) {
            LoginActivity a = login(start(LoginActivity.class), (int) u[0], (String) u[1], (String) u[2]);
            assertEquals(((Class<?>) u[3]).getName(), awaitStarted(a).getComponent().getClassName());
            assertEquals(u[4], new SessionManager(a).getID());
        }
    }

    @Test
    public void loginMistakesAndRefusalsAreShown() {
        // Index 0 is not a user type, so even valid credentials are refused by toast.
        LoginActivity a = login(start(LoginActivity.class), 0, "9876543210", "ravi@1234");
        assertEquals("Please Select User Type", ShadowToast.getTextOfLatestToast());
        // On the same screen, an empty mobile is flagged on its own field, then an empty passcode
        // on the passcode field.
        assertEquals("Please Enter Mobile Number", error(login(a, 1, "", "x"), R.id.et_mobile));
        assertEquals("Please Enter Passcode", error(login(a, 1, "9876543210", ""), R.id.et_passcode));

        // Each server refusal shows as the mobile field's error; agent and vendor share the
        // approval message.
        Object[][] refused = {{1, "9876543210", "wrong", "Invalid Mobile Number or Password"},
                {1, "9876543211", "meena@1234", "Your account is blocked"},
                {2, "9123456781", "agent@5678", "Your not approved by admin. please contact admin"},
                {3, "9988776651", "vendor@5678", "Your not approved by admin. please contact admin"}};
        for (Object[] r : refused) {
            LoginActivity b = login(start(LoginActivity.class), (int) r[0], (String) r[1], (String) r[2]);
            // The refusal comes back from the server after the tap, so wait for the error to be
            // set.
            await(() -> error(b, R.id.et_mobile) != null);
            assertEquals(r[3], error(b, R.id.et_mobile).toString());
            assertNull(shadowOf(b).getNextStartedActivity());
        }
    }

    @Test
    public void forgotPasscodeSetsANewOneThatLogsIn() {
        LoginActivity a = start(LoginActivity.class);
        ((Spinner) a.findViewById(R.id.are_you_vol_spin)).setSelection(1);
        shadowOf(a.getMainLooper()).idle();
        a.findViewById(R.id.forget_passcode).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        TextView proceed = d.findViewById(R.id.proceed);
        // The code and new-passcode fields stay hidden until a code has been sent.
        assertEquals(View.GONE, d.findViewById(R.id.otp_rel).getVisibility());

        ((EditText) d.findViewById(R.id.et_userId_forget)).setText("9876543210");
        proceed.performClick();
        // The proceed button's label changes once the code is sent; the same button then submits
        // the code and the new passcode.
        await(() -> proceed.getText().toString().equals("Change Password"));
        assertEquals(View.VISIBLE, d.findViewById(R.id.otp_rel).getVisibility());

        EditText otp = d.findViewById(R.id.et_otp);
        EditText passcode = d.findViewById(R.id.et_newPasscode_forget);
        otp.setText("wrong");
        passcode.setText("newpass123");
        proceed.performClick();
        await(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the dialog open.
        assertTrue(d.isShowing());

        // server.smsSent holds the code sent to each mobile, so the right code is typed here.
        otp.setText(server.smsSent.get("9876543210"));
        passcode.setText("short");
        proceed.performClick();
        // No await is needed, so the length check runs before any request is made.
        assertEquals("Minimum 8 char required", passcode.getError());
        passcode.setText("newpass123");
        proceed.performClick();
        await(() -> !d.isShowing());
        assertEquals("Password updated successfully", ShadowToast.getTextOfLatestToast());

        // The old passcode is replaced, and the new one opens the customer dashboard.
        LoginActivity b = login(start(LoginActivity.class), 1, "9876543210", "newpass123");
        assertEquals(DashboardCustomer.class.getName(), awaitStarted(b).getComponent().getClassName());
    }

    @Test
    public void newCustomerRegistersWithReferralAndLogsIn() {
        RegistrationActivity r = start(RegistrationActivity.class);
        // The referral is the agent id 201 from the login rows.
        String[] fields = {"Asha Rao", "9000000001", "asha@example.com", "4 Lake Road", "560002", "asha@1234", "201"};
        int[] ids = {R.id.et_name, R.id.et_mobile, R.id.et_email, R.id.et_address, R.id.et_pincode, R.id.et_passcode, R.id.et_referral};
        for (int i = 0; i < ids.length; i++) type(r, ids[i], fields[i]);
        r.findViewById(R.id.register_btn).performClick();
        // Registering returns to login, carrying the new mobile as an extra, which prefills the
        // mobile field.
        Intent back = awaitStarted(r);
        assertEquals("9000000001", back.getStringExtra("mobile"));

        LoginActivity a = start(LoginActivity.class, back);
        assertEquals("9000000001", ((EditText) a.findViewById(R.id.et_mobile)).getText().toString());
        login(a, 1, "9000000001", "asha@1234");
        assertEquals(DashboardCustomer.class.getName(), awaitStarted(a).getComponent().getClassName());
    }

    @Test
    public void registrationMistakesAreShown() {
        RegistrationActivity r = start(RegistrationActivity.class);
        int[] ids = {R.id.et_name, R.id.et_mobile, R.id.et_email, R.id.et_address, R.id.et_pincode, R.id.et_passcode};
        String[] fields = {"Ravi", "9876543210", "r@example.com", "MG Road", "560001", "ravi@1234"};
        // Each pass taps register with field i still empty and expects "Please Enter " followed by
        // that field's hint, then fills it; the referral field is never required.
        for (int i = 0; i < ids.length; i++) {
            r.findViewById(R.id.register_btn).performClick();
            assertEquals("Please Enter " + ((EditText) r.findViewById(ids[i])).getHint(), error(r, ids[i]));
            type(r, ids[i], fields[i]);
        }
        type(r, R.id.et_passcode, "short");
        // The passcode needs at least 8 characters, and "short" has 5.
        r.findViewById(R.id.register_btn).performClick();
        assertEquals("Minimum 8 char required", error(r, R.id.et_passcode));

        type(r, R.id.et_passcode, "ravi@1234");
        r.findViewById(R.id.register_btn).performClick();
        // The mobile belongs to an existing customer, and the server's refusal arrives later, so
        // wait for it.
        await(() -> error(r, R.id.et_mobile) != null);
        assertEquals("Mobile number already registered", error(r, R.id.et_mobile).toString());
        assertNull(shadowOf(r).getNextStartedActivity());
    }
}
