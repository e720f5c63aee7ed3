/*
 * Drives the More tab's screens from end to end against the server that AppTest starts. Most tests
 * store a login in preferences, then launch through the splash so that home opens. Every helper
 * below reads the fragment shown in home's frame. Because AppTest runs Rx work in place, each
 * reply is on screen when a tap returns. Only the tests that need a late reply swap in a held
 * scheduler. The server hands lists out ten rows at a time, so twelve seeded rows show ten until
 * the list is scrolled to its end.
 */
package com.syrerio.naeman;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.syrerio.naeman.Authentication.Login.View.LoginActivity;
import com.syrerio.naeman.Main.Activities.HomeActivity.View.HomeActivity;
import com.syrerio.naeman.Main.Fragments.CompleteOrderFragment.View.CompleteOrderFragment;
import com.syrerio.naeman.Main.Fragments.MapFragment.View.MyMapFragment;
import com.syrerio.naeman.Main.Fragments.MoreFragment.View.MoreFragment;
import com.syrerio.naeman.Main.Fragments.MyProfileFragment.View.MyProfileFragment;
import com.syrerio.naeman.Main.Fragments.SettingsFragment.View.SettingsFragment;
import com.syrerio.naeman.Main.Fragments.UpdateProfileFragment.View.UpdateProfileFragment;
import com.syrerio.naeman.Models.MyAddressesModel.Datum;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The More tab's screens: notifications, addresses, profile, password, settings, contact, about. */
public class MoreScreensTest extends AppTest {

    /**
     * The HomeActivity under test. It must be reassigned after any step that starts a new home,
     * such as a relaunch, a language switch or a saved address, or the fragment helpers read a
     * finished screen.
     */
    private Activity home;

    // ------------------------------------------------------------------ notifications

    @Test
    public void notificationsPageAndDeleteKeepsPaging() {
        // Twelve notifications make two pages: ten on the first load and two more after the
        // scroll. Rows come newest first, so row 0 is "Message 12".
        server.seedNotifications(loggedIn(), 12);
        openMore(R.id.rlNotification);
        RecyclerView rv = list(R.id.rvNotifications);
        assertEquals(10, rv.getAdapter().getItemCount());
        scrollToEnd(rv);
        assertEquals(12, rv.getAdapter().getItemCount());
        assertEquals("Message 12", rowText(rv, 0, R.id.tvBody));

        // Deleting row 0 removes it on the server too, so "Message 11" moves to the top and a full
        // scroll ends at 11 rows, not 12.
        click(row(rv, 0).findViewById(R.id.ivDelete));
        assertEquals("Message 11", rowText(rv, 0, R.id.tvBody));
        scrollToEnd(rv);
        assertEquals(11, rv.getAdapter().getItemCount());
    }

    @Test
    public void noNotificationsShowTheirPanel() {
        // One notification only, so deleting it empties the list, which must bring up the empty
        // panel.
        server.seedNotifications(loggedIn(), 1);
        openMore(R.id.rlNotification);
        RecyclerView rv = list(R.id.rvNotifications);
        click(row(rv, 0).findViewById(R.id.ivDelete));
        assertEquals(View.VISIBLE, find(R.id.relativeNoNotifications).getVisibility());

        // Going back and reopening the screen checks the other way to an empty list: loaded empty
        // from the server rather than emptied by a delete, with the list itself gone.
        home.onBackPressed();
        idle(1000);
        tap(R.id.rlNotification);
        assertEquals(View.VISIBLE, find(R.id.relativeNoNotifications).getVisibility());
        assertEquals(View.GONE, find(R.id.rvNotifications).getVisibility());
    }

    @Test
    public void aFailedLaterPageKeepsTheRowsAndTheNextScrollLoadsIt() {
        // Twelve of each give the notifications and the addresses a second page to lose and then
        // recover.
        String email = loggedIn();
        server.seedNotifications(email, 12);
        for (int i = 1; i <= 12; i++) addAddress("Street " + i, "24." + i, "46." + i);
        openMore(R.id.rlNotification);
        secondPageAfterTheSessionEnds(email, list(R.id.rvNotifications));
        // Row 11 holding "Message 1", the oldest, shows the recovered page was appended after the
        // first ten in order.
        assertEquals("Message 1", rowText(list(R.id.rvNotifications), 11, R.id.tvBody));

        // From More, Settings then My Addresses repeats the same check on the address list.
        home.onBackPressed();
        idle(1000);
        tap(R.id.rlSettings);
        tap(R.id.rlMyAddresses);
        secondPageAfterTheSessionEnds(email, list(R.id.rvMyAddresses));
        assertEquals("Street 1", rowText(list(R.id.rvMyAddresses), 11, R.id.tvAddress));
    }

    /** The session ends before the list's second page is asked for; once logged in again, the next scroll brings it. */
    private void secondPageAfterTheSessionEnds(String email, RecyclerView rv) {
        assertEquals(10, rv.getAdapter().getItemCount());
        // The logout ends the token that preferences still hold, so the list's next page request
        // fails.
        api().logout(bearer(), "token").blockingFirst();
        scrollToEnd(rv);
        // The failed page must leave the list shown with its ten rows, neither cleared nor swapped
        // for an empty panel.
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(10, rv.getAdapter().getItemCount());
        // logIn stores a fresh token in preferences, and the next page request must use it.
        logIn(email);
        // Scrolling up first moves the list off its end, so the next scroll to the end is a fresh
        // scroll for the list to act on.
        rv.scrollBy(0, -300);
        scrollToEnd(rv);
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ addresses

    @Test
    public void addressesPageAndDelete() {
        loggedIn();
        for (int i = 1; i <= 12; i++) addAddress("Street " + i, "24." + i, "46." + i);
        openMyAddresses();
        RecyclerView rv = list(R.id.rvMyAddresses);
        assertEquals(10, rv.getAdapter().getItemCount());
        scrollToEnd(rv);
        assertEquals(12, rv.getAdapter().getItemCount());

        // Row 0 is "Street 12", the newest. Deleting it leaves "Street 11" on top.
        click(row(rv, 0).findViewById(R.id.ivDelete));
        assertEquals("Street 11", rowText(rv, 0, R.id.tvAddress));
        // Eleven addresses remain, but addresses() reads only the server's first page, so ten come
        // back.
        assertEquals(10, addresses().size());
        assertEquals(View.VISIBLE, rv.getVisibility());
        scrollToEnd(rv);
        assertEquals(11, rv.getAdapter().getItemCount());
    }

    @Test
    public void addressAddedOnTheMapIsListed() throws Exception {
        loggedIn();
        openMyAddresses();
        // Adding a location opens the map screen with no order under way.
        tap(R.id.tvAddLocation);
        playMapTap(new LatLng(24.71, 46.67));
        tap(R.id.tvContinueFirstStep);
        Dialog popup = ShadowDialog.getLatestDialog();
        EditText etAddress = popup.findViewById(R.id.etAddress);
        // Saving with an empty address must set the field's error and send nothing, so the server
        // still holds no address.
        click(popup.findViewById(R.id.tvAddAddress));
        assertEquals(home.getString(R.string.WriteYourAddress), String.valueOf(etAddress.getError()));
        assertTrue(addresses().isEmpty());

        // Once named, the address is saved and the app starts a new HomeActivity, which follow
        // picks up as the new home.
        etAddress.setText("12 Palm Street");
        click(popup.findViewById(R.id.tvAddAddress));
        home = follow(home);
        assertTrue(home instanceof HomeActivity);
        Datum saved = addresses().get(0);
        // The coordinates are stored as the strings of the tapped LatLng: 24.71 becomes "24.71"
        // and 46.67 becomes "46.67".
        assertEquals(Arrays.asList("12 Palm Street", "24.71", "46.67"), Arrays.asList(saved.getAddress(), saved.getLat(), saved.getLng()));
        // The new home is walked to My Addresses again, so the list is read from the server
        // afresh.
        tap(home, R.id.relativeMore);
        tap(R.id.rlSettings);
        tap(R.id.rlMyAddresses);
        assertEquals("12 Palm Street", rowText(list(R.id.rvMyAddresses), 0, R.id.tvAddress));
    }

    @Test
    public void orderModePickedAddressGoesBackToTheOrderMapStep() {
        loggedIn();
        addAddress("7 Olive Road", "21.5", "39.2");
        home = launchApp();
        // The first home row, then relativeRequests, then the dialog's continue lead to the
        // order's first step. From there, tvAddOtherAddressFirstStep opens My Addresses for
        // picking.
        click(row(list(R.id.rvHome), 0));
        tap(R.id.relativeRequests);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvContinue));
        tap(R.id.tvAddOtherAddressFirstStep);
        // When picking for an order, the add-location control is hidden.
        assertEquals(View.GONE, find(R.id.tvAddLocation).getVisibility());

        // Tapping a saved address opens MyMapFragment with its coordinates as string arguments,
        // here lat "21.5".
        click(row(list(R.id.rvMyAddresses), 0));
        assertTrue(screen() instanceof MyMapFragment);
        assertEquals("21.5", screen().getArguments().getString("lat"));
        // Continuing from the map shows the address popup. Once it is filled and added, this home
        // moves on to CompleteOrderFragment.
        tap(R.id.tvContinueFirstStep);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        ((EditText) popup.findViewById(R.id.etAddress)).setText("7 Olive Road");
        click(popup.findViewById(R.id.tvAddAddress));
        assertTrue(screen() instanceof CompleteOrderFragment);
    }

    // ------------------------------------------------------------------ profile

    @Test
    public void profileUpdateWithoutImage() {
        // A second account is made first, so its e-mail is already taken when the logged-in user
        // tries it.
        String other = newAccount();
        String email = loggedIn();
        openMore(R.id.rlMyProfile);
        assertEquals(email, text(R.id.tvEmail));
        tap(R.id.tvUpdateProfile);
        assertEquals(email, text(R.id.etEmail));

        // The server refuses the taken e-mail with its own message, and the form stays open for
        // another try.
        type(R.id.etEmail, other);
        tap(R.id.tvSave);
        assertEquals("this email is already registered", toast());
        assertTrue(screen() instanceof UpdateProfileFragment);

        type(R.id.etName, "Omar");
        type(R.id.etLastName, "Haddad");
        type(R.id.etEmail, "omar@mail.test");
        type(R.id.etMobile, "0599999999");
        type(R.id.etCountry, "Jordan");
        tap(R.id.tvSave);
        // A good save returns to MyProfileFragment with the new values. The stored user is also
        // replaced, as the name "Omar" in preferences shows.
        assertTrue(screen() instanceof MyProfileFragment);
        assertEquals(Arrays.asList("Omar Haddad", "omar@mail.test", "0599999999", "Jordan"),
                Arrays.asList(text(R.id.tvUserName), text(R.id.tvEmail), text(R.id.tvMobileNumber), text(R.id.tvCountry)));
        assertEquals("Omar", prefs().getUserDate().getName());
    }

    @Test
    public void profileUpdateWithImage() throws Exception {
        loggedIn();
        openMore(R.id.rlMyProfile);
        tap(R.id.tvUpdateProfile);
        // Tapping the image starts a picker for a result, which is answered below.
        tap(R.id.ivProfileImage);
        // A 4 by 4 PNG gives real image bytes to upload and to compare later.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        byte[] bytes = png.toByteArray();
        Uri photo = Uri.parse("content://gallery.test/photo.png");
        // The URI's bytes are registered before the result is delivered, so the app can read the
        // photo through its ContentResolver while it handles the result.
        shadowOf(home.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(bytes));
        // The picker the app started is answered with RESULT_OK and the photo's URI, as a gallery
        // would.
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        type(R.id.etCountry, "Oman");
        tap(R.id.tvSave);

        assertTrue(screen() instanceof MyProfileFragment);
        assertEquals("Oman", text(R.id.tvCountry));
        String image = prefs().getUserDate().getImage();
        // The stored image URL must serve exactly the uploaded bytes, so the file itself reached
        // the server along with the other fields.
        try (InputStream in = new URL(image).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    // ------------------------------------------------------------------ password

    @Test
    public void changePasswordThenTheNewOneLogsIn() {
        String email = loggedIn();
        openMore(R.id.rlSettings);
        tap(R.id.rlChangePassword);
        // Saving with all fields empty must set an error on each of the three and send nothing.
        tap(R.id.tvSave);
        assertEquals(Arrays.asList(home.getString(R.string.enterCurrentPassword), home.getString(R.string.enterNewPassword),
                home.getString(R.string.confirmPassword)), Arrays.asList(error(R.id.etOldPassword), error(R.id.etNewPassword),
                error(R.id.etConfirmNewPassword)));

        // A wrong current password passes the local checks, and the server's refusal is shown as a
        // toast.
        type(R.id.etOldPassword, "wrong1");
        type(R.id.etNewPassword, "newpass2");
        type(R.id.etConfirmNewPassword, "newpass2");
        tap(R.id.tvSave);
        assertEquals("the current password is wrong", toast());

        // Only the old password is retyped. The two new-password fields still hold "newpass2" from
        // the last try.
        type(R.id.etOldPassword, "secret1");
        tap(R.id.tvSave);
        assertEquals(home.getString(R.string.passwordChangedSuccessfully), toast());
        assertTrue(screen() instanceof SettingsFragment);

        // Back in More, logout starts LoginActivity. Logging in there with the new password must
        // reach home.
        home.onBackPressed();
        idle(1000);
        tap(R.id.rlLogout);
        Activity login = follow(home);
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.etEmail, email);
        type(login, R.id.etPassword, "newpass2");
        click(login, R.id.tvLogin);
        assertTrue(follow(login) instanceof HomeActivity);
    }

    // ------------------------------------------------------------------ settings

    @Test
    public void languageSwitchRestartsInTheChosenLanguage() {
        loggedIn();
        openMore(R.id.rlSettings);
        tap(R.id.rlLanguage);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing English here only closes the dialog and starts no activity, unlike the switch
        // to Arabic below.
        click(dialog.findViewById(R.id.rlEnglish));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        // A real switch restarts the app through the splash. switchLanguage reassigns home to the
        // restarted HomeActivity.
        switchLanguage(R.id.rlArabic);
        assertTrue(home instanceof HomeActivity);
        // The Arabic text must appear somewhere in the view tree, and the layout must turn
        // right-to-left.
        assertTrue(shows(home.getWindow().getDecorView(), "المزيد"));
        assertEquals(View.LAYOUT_DIRECTION_RTL, home.getWindow().getDecorView().getLayoutDirection());

        switchLanguage(R.id.rlEnglish);
        assertTrue(shows(home.getWindow().getDecorView(), "More"));
        assertEquals(View.LAYOUT_DIRECTION_LTR, home.getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    public void notificationsSwitchStoresTheServersUser() {
        loggedIn();
        openMore(R.id.rlSettings);
        Switch toggle = (Switch) find(R.id.switchNotification);
        // A new account starts with notifications on.
        assertTrue(toggle.isChecked());
        // Each tap sends the change to the server, and the stored user is the server's reply,
        // holding the strings "false" and then "true".
        click(toggle);
        assertFalse(toggle.isChecked());
        assertEquals("false", prefs().getUserDate().getNotifications());
        click(toggle);
        assertTrue(toggle.isChecked());
        assertEquals("true", prefs().getUserDate().getNotifications());
    }

    // ------------------------------------------------------------------ contact, about

    @Test
    public void contactMessageIsSent() {
        loggedIn();
        openMore(R.id.rlContactUs);
        // Sending an empty message sets the field's error instead of making a request.
        tap(R.id.tvSend);
        assertEquals(home.getString(R.string.notes), error(R.id.etWriteYourMsg));

        type(R.id.etWriteYourMsg, "Please come earlier");
        tap(R.id.tvSend);
        // The server's message is shown and the screen returns to MoreFragment.
        assertEquals("Your message was sent", toast());
        assertTrue(screen() instanceof MoreFragment);
    }

    @Test
    public void aReplyAfterItsScreenClosedIsDropped() {
        loggedIn();
        // Two separate steps, a contact message and a password change, each get home destroyed
        // before their reply arrives.
        closedBeforeTheReply(R.id.rlContactUs, () -> {
            type(R.id.etWriteYourMsg, "Please come earlier");
            tap(R.id.tvSend);
        });
        closedBeforeTheReply(R.id.rlSettings, () -> {
            tap(R.id.rlChangePassword);
            type(R.id.etOldPassword, "secret1");
            type(R.id.etNewPassword, "newpass2");
            type(R.id.etConfirmNewPassword, "newpass2");
            tap(R.id.tvSave);
        });
        // Neither late reply may show anything, so across both steps no toast is shown at all.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** Opens a More row, takes the step, closes home while the step's request is on its way, then lets the reply come. */
    private void closedBeforeTheReply(int row, Runnable step) {
        // The step before left a held io scheduler in place; inPlace puts the in-place one back,
        // so this home opens and loads at once.
        inPlace();
        // homeScreen opens home directly with type "USER" and keeps its controller, so the screen
        // can be destroyed below.
        ActivityController<HomeActivity> screen = homeScreen();
        home = screen.get();
        tap(home, R.id.relativeMore);
        tap(row);
        // Only requests made from here on wait, so the step's request is held while the screen
        // loads normally.
        TestScheduler network = holdRequests();
        step.run();
        // Destroying home before releasing the requests makes the reply arrive for a screen that
        // is gone.
        screen.pause().stop().destroy();
        // Releasing the held actions delivers the reply, and idle runs anything that reply posts
        // to the main looper.
        network.triggerActions();
        idle(1000);
    }

    @Test
    public void aboutShowsTheStoredAboutText() {
        Activity typeOfLogin = launchApp();
        // The visitor entry reaches home without any login, so About needs no account.
        click(typeOfLogin, R.id.rlVisitor);
        home = follow(typeOfLogin);
        tap(home, R.id.relativeMore);
        tap(R.id.rlAboutApp);
        // The About screen shows the settings text that launching stored in preferences. The
        // prefix check proves that text is the server's and not empty.
        assertEquals(prefs().getSettings().getAbout(), text(R.id.tvDetails));
        assertTrue(text(R.id.tvDetails).startsWith("We bring the barber to your door"));
    }

    // ------------------------------------------------------------------ helpers

    private void openMore(int row) {
        // Launching through the splash opens home only if a login was stored beforehand.
        home = launchApp();
        tap(home, R.id.relativeMore);
        tap(row);
    }

    private void openMyAddresses() {
        openMore(R.id.rlSettings);
        tap(R.id.rlMyAddresses);
    }

    private void switchLanguage(int row) {
        tap(home, R.id.relativeMore);
        tap(R.id.rlSettings);
        tap(R.id.rlLanguage);
        // Picking a language starts the splash from home, so it is followed, given its 3500 ms,
        // and the home it starts replaces the old one.
        click(ShadowDialog.getLatestDialog().findViewById(row));
        Activity splash = follow(home);
        idle(3500);
        home = follow(splash);
    }

    /** Plays Play services: hands the map screen a map and taps it at the given place. */
    private void playMapTap(LatLng place) throws Exception {
        tapMap(giveMap(screen()), place.latitude, place.longitude);
    }

    private void addAddress(String address, String lat, String lng) {
        // Goes through the server API with the stored token, so it needs a logged-in user. The
        // coordinates are sent as given strings.
        assertTrue(api().address(bearer(), address, lat, lng).blockingFirst().isValue());
    }

    private List<Datum> addresses() {
        // The "my_addresses" argument is passed as it stands; only the reply's first page is
        // returned.
        return api().myAddresses(bearer(), "my_addresses").blockingFirst().getData();
    }

    private Fragment screen() {
        return frame(home);
    }

    private View find(int id) {
        // Looks only inside the fragment shown in home's frame, so ids on home's own bottom bar
        // need the Activity overload below.
        return screen().getView().findViewById(id);
    }

    private void tap(int id) {
        click(find(id));
    }

    private void tap(Activity activity, int id) {
        click(activity, id);
    }

    private void type(int id, String text) {
        ((TextView) find(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    /**
     * String.valueOf turns a missing error into "null", so a field without an error fails the
     * equality checks above.
     */
    private String error(int id) {
        return String.valueOf(((TextView) find(id)).getError());
    }

    private RecyclerView list(int id) {
        return (RecyclerView) find(id);
    }

    private String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    /**
     * Searches the view tree depth first for a TextView whose whole text equals the given text.
     */
    private boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
