/*
 * Runs each account flow from launchApp through the app's screens: visitor browsing with
 * login-gated tabs, log-in from two entry points and registration. It also covers picked services
 * surviving a visitor's sign-up, a password reset, and logout with an open order. Screens are
 * chained by following the activity each one starts, while server, auth() and api() check what
 * reached the backend. Helpers at the end find list rows, read their texts, and assert that a
 * HomeActivity is signed in with a given type and email.
 */
package com.syrerio.naeman.accounts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.naeman.Authentication.Login.View.LoginActivity;
import com.syrerio.naeman.Authentication.Register.View.RegisterActivity;
import com.syrerio.naeman.Main.Activities.HomeActivity.View.HomeActivity;
import com.syrerio.naeman.Main.Fragments.HomeFragment.View.HomeFragment;
import com.syrerio.naeman.Main.Fragments.MoreFragment.View.MoreFragment;
import com.syrerio.naeman.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, each from the app's start through its screens against the stand-in server. */
public class AccountJobsTest extends AccountsBase {

    /**
     * A visitor sees the service list, but the requests and offers tabs and the More rows for
     * profile, notifications, settings and contact each hit a login gate. tapGated must return
     * non-null for each, and the screen stays where it was.
     */
    @Test
    public void visitorBrowsesServicesAndMeetsTheLoginGates() {
        Activity typeOfLogin = launchApp();
        click(typeOfLogin, R.id.rlVisitor);
        Activity home = follow(typeOfLogin);
        assertTrue(frame(home) instanceof HomeFragment);
        assertEquals("Service 1", rowText(home, 0, R.id.tvName));

        assertNotNull(tapGated(bottomTab(home, R.id.ivRequests)));
        assertNotNull(tapGated(bottomTab(home, R.id.ivOffer)));
        assertTrue(frame(home) instanceof HomeFragment);

        click(bottomTab(home, R.id.ivMore));
        Fragment more = frame(home);
        assertTrue(more instanceof MoreFragment);
        for (int row : new int[]{R.id.rlMyProfile, R.id.rlNotification, R.id.rlSettings, R.id.rlContactUs}) {
            assertNotNull(tapGated(inTab(home, row)));
            // assertSame requires the very same MoreFragment instance to stay in the frame after
            // each gate, not a new one.
            assertSame(more, frame(home));
        }
    }

    /**
     * An empty submit flags both fields and sends nothing, a wrong password shows the server's
     * message, and the right password opens home as USER.
     */
    @Test
    public void logInFromTypeOfLogin() {
        String email = newAccount();
        Activity typeOfLogin = launchApp();
        click(typeOfLogin, R.id.rlUser);
        Activity login = follow(typeOfLogin);

        click(login, R.id.tvLogin);
        assertEquals(string(R.string.emailAddress), error(login, R.id.etEmail));
        assertEquals(string(R.string.password), error(login, R.id.etPassword));
        assertTrue(nothingSent(login));

        type(login, R.id.etEmail, email);
        type(login, R.id.etPassword, "not-it");
        click(login, R.id.tvLogin);
        assertEquals("wrong password", toast());

        type(login, R.id.etPassword, "secret1");
        click(login, R.id.tvLogin);
        assertHomeAs(follow(login), "USER", email);
    }

    /**
     * For a visitor, the More tab's logout row is labelled with the log-in string and opens
     * LoginActivity.
     */
    @Test
    public void logInFromMoreAsVisitor() {
        String email = newAccount();
        Activity typeOfLogin = launchApp();
        click(typeOfLogin, R.id.rlVisitor);
        Activity home = follow(typeOfLogin);
        click(bottomTab(home, R.id.ivMore));
        assertEquals(string(R.string.logIn), ((TextView) inTab(home, R.id.tvLogout)).getText().toString());
        click(inTab(home, R.id.rlLogout));
        Activity login = follow(home);
        assertTrue(login instanceof LoginActivity);

        type(login, R.id.etEmail, email);
        type(login, R.id.etPassword, "secret1");
        click(login, R.id.tvLogin);
        assertHomeAs(follow(login), "USER", email);
    }

    @Test
    public void registerFromTypeOfLogin() {
        assertHomeAs(registerInApp("lina@mail.test", "0551000001"), "USER", "lina@mail.test");
    }

    /**
     * Picks service 1 once, service 2 twice (the plus tap and the row tap together give a count of
     * 2) and service 12 from the second page. It continues to registration and expects all three
     * picks back after sign-up.
     */
    @Test
    public void visitorWhoPickedServicesRegistersAndKeepsThePicks() {
        Activity typeOfLogin = launchApp();
        click(typeOfLogin, R.id.rlVisitor);
        Activity home = follow(typeOfLogin);
        click(row(home, 0));
        click(row(home, 1).findViewById(R.id.relativePlus));
        click(row(home, 1));
        scrollToEnd((RecyclerView) inTab(home, R.id.rvHome));
        // Row 11 exists only after scrollToEnd has loaded the second page of the list.
        click(row(home, 11));
        click(inTab(home, R.id.relativeRequests));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvContinue));
        // The intent goes through a Parcel so the picks carried in its extras must survive the
        // same round trip Android applies.
        Activity register = followParcelled(home);
        assertTrue(register instanceof RegisterActivity);

        fillRegister(register, "omar@mail.test", "0551000002");
        click(register, R.id.tvLogin);
        home = followParcelled(register);
        // Registering from the picks flow leaves the type as VISITOR, unlike the USER type that
        // comes from the type-of-login screen.
        assertHomeAs(home, "VISITOR", "omar@mail.test");
        assertEquals(View.VISIBLE, inTab(home, R.id.relativeRequests).getVisibility());
        assertEquals("2", rowText(home, 1, R.id.tvNumebr));

        // The pick on the second page comes back when that page arrives.
        scrollToEnd((RecyclerView) inTab(home, R.id.rvHome));
        // The name colour is the check that row 11 shows as picked again once its page is loaded.
        assertEquals(0xFFFFF3D7, ((TextView) row(home, 11).findViewById(R.id.tvName)).getCurrentTextColor());
        click(inTab(home, R.id.relativeRequests));
        Dialog picked = ShadowDialog.getLatestDialog();
        RecyclerView services = picked.findViewById(R.id.rvServices);
        // Three picks, listed in the order asserted below, with counts 1, 2 and 1.
        assertEquals(3, services.getAdapter().getItemCount());
        assertEquals("Service 1 x1", pickedRow(services, 0));
        assertEquals("Service 2 x2", pickedRow(services, 1));
        assertEquals("Service 12 x1", pickedRow(services, 2));
    }

    @Test
    public void resetForgottenPassword() {
        String mobile = "0551000003", email = "rana@mail.test";
        // Creates the account straight through the API, so it already exists with the old password
        // before the app starts.
        auth().register("Rana", email, mobile, "token", "android", "oldpass1", "oldpass1", "Saleh").blockingFirst();
        // Stores a device token under the preference the app reads, so the final check can see it
        // reach the server with the reset login.
        RuntimeEnvironment.getApplication().getSharedPreferences("mobile_token", 0).edit().putString("m_token", "phone-1").commit();
        Activity typeOfLogin = launchApp();
        click(typeOfLogin, R.id.rlUser);
        Activity login = follow(typeOfLogin);
        click(login, R.id.tvForgetPassword);
        Activity forget = follow(login);

        click(forget, R.id.tvLogin);
        assertEquals(string(R.string.mobileNumber), error(forget, R.id.etMobile));
        assertTrue(nothingSent(forget));
        type(forget, R.id.etMobile, mobile);
        click(forget, R.id.tvLogin);
        Activity verify = follow(forget);

        String code = server.lastResetCode(mobile);
        // Types a code sure to differ from the real one: 1111 if the real code is 0000, otherwise
        // 0000.
        type(verify, R.id.pinView, code.equals("0000") ? "1111" : "0000");
        click(verify, R.id.tvLogin);
        assertEquals("the code is wrong", toast());
        type(verify, R.id.pinView, code);
        click(verify, R.id.tvLogin);
        Activity newPassword = follow(verify);

        type(newPassword, R.id.etPassword, "newpass2");
        type(newPassword, R.id.etConfirmPassword, "newpass2");
        click(newPassword, R.id.tvLogin);
        assertHomeAs(follow(newPassword), "USER", email);
        assertEquals("phone-1", server.deviceToken(email));
        // The new password logs in, and the old one is refused with the wrong-password message.
        assertTrue(auth().login(email, "newpass2", "client", "t", "android").blockingFirst().isValue());
        assertEquals("wrong password", auth().login(email, "oldpass1", "client", "t", "android").blockingFirst().getMsg());
    }

    @Test
    public void logOutFromMoreCancelsTheStoredOrderFirst() {
        String email = loggedIn();
        String token = prefs().getUserDate().getToken();
        // The device token loggedIn() signed in with, stored where the messaging service puts it.
        RuntimeEnvironment.getApplication().getSharedPreferences("mobile_token", 0).edit().putString("m_token", "token").commit();
        // Creates an order with service 1 counted once and stores it as incomplete, so logout
        // finds an open order to cancel.
        String orderId = api().order_services("Bearer " + token, "1", "1", "24.7", "46.6", "Olaya street").blockingFirst().getData();
        prefs().setOrderId(orderId);
        prefs().setOrderType("incomplete");

        Activity home = launchApp();
        click(bottomTab(home, R.id.ivMore));
        click(inTab(home, R.id.rlLogout));
        assertTrue(follow(home) instanceof LoginActivity);
        assertFalse(prefs().getLoginStatus());
        assertEquals("", prefs().getUserDate().getToken());
        assertEquals("", prefs().getOrderId());

        assertEquals("", server.deviceToken(email));
        // The old bearer token is no longer accepted once the user has logged out.
        assertFalse(api().promoCodes("Bearer " + token).blockingFirst().isValue());
        // Logs in again only to get a valid token for reading the order, which must now be
        // canceled.
        String again = auth().login(email, "secret1", "client", "t", "android").blockingFirst().getData().getToken();
        assertEquals("canceled", api().orderDetails("Bearer " + again, orderId).blockingFirst().getData().getStatus());
    }

    /** Opens the next screen with its intent passed through a Parcel, as Android hands it over. */
    private Activity followParcelled(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The data position is reset to 0 after writing so createFromParcel reads the same bytes
        // back; an extra that cannot be parcelled fails here, as it would when Android hands the
        // intent over.
        Parcel parcel = Parcel.obtain();
        next.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Starts the copy from the same activity, so it becomes the next started activity that
        // follow opens.
        from.startActivity(copy);
        return follow(from);
    }

    /**
     * Checks the screen class, the type extra, and that preferences hold a logged-in user with
     * this email and a non-empty token.
     */
    private void assertHomeAs(Activity home, String type, String email) {
        assertTrue(home instanceof HomeActivity);
        assertEquals(type, home.getIntent().getStringExtra("type"));
        assertTrue(prefs().getLoginStatus());
        assertEquals(email, prefs().getUserDate().getEmail());
        assertNotEquals("", prefs().getUserDate().getToken());
    }

    /**
     * Delegates to the RecyclerView overload using the list in the fragment shown in the current
     * tab.
     */
    private View row(Activity home, int position) {
        return row((RecyclerView) inTab(home, R.id.rvHome), position);
    }

    private String rowText(Activity home, int position, int id) {
        return ((TextView) row(home, position).findViewById(id)).getText().toString();
    }

    /**
     * Formats a row of the picked-services dialog as name, " x" and count, for example "Service 2
     * x2".
     */
    private String pickedRow(RecyclerView services, int position) {
        View row = services.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tvName)).getText() + " x" + ((TextView) row.findViewById(R.id.tvCount)).getText();
    }
}
