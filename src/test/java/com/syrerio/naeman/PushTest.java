/*
 * Drives the app's push handling from the message side: each test builds a data map and hands it
 * to the messaging service's onMessageReceived as a RemoteMessage. The test then either taps the
 * single notification that results, or waits for the NotificationWorker job the message starts,
 * and opens the HomeActivity intent that comes out. Orders are first made and moved on through
 * order(...) so that the screens these pushes open find matching server state, and the barberId it
 * sets feeds the rating checks. Token tests call onNewToken between account actions and then read
 * which token the server holds for the email.
 */
package com.syrerio.naeman;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.messaging.RemoteMessage;
import com.syrerio.naeman.Main.Activities.HomeActivity.View.HomeActivity;
import com.syrerio.naeman.Main.Fragments.HomeFragment.View.HomeFragment;
import com.syrerio.naeman.Main.Fragments.MapFragment.View.MyMapFragment;
import com.syrerio.naeman.Main.Fragments.RequestsFragment.View.RequestsFragment;
import com.syrerio.naeman.Models.BarberInfoModel.Rate;
import com.syrerio.naeman.Utils.MyFirebaseMessagingService;
import com.syrerio.naeman.Utils.NotificationWorker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The test plays the push server by handing messages to the app's receiver. */
public class PushTest extends OrderAppTest {

    /**
     * False in each new test instance, and JUnit makes one per test method. So throughWorker sets
     * up WorkManager on its first call in a test and reuses that setup on later calls in the same
     * test.
     */
    private boolean workManagerStarted;

    /**
     * Pairs alternating key and value arguments: data("type", "finish", "barber_id", "7") gives
     * {type=finish, barber_id=7}. A repeated key keeps its last value, and an odd count reads past
     * the array and throws ArrayIndexOutOfBoundsException.
     */
    private static Map<String, String> data(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Each call has Robolectric create and start a new service instance, so fields of one instance
     * are not shared between pushes or tokens.
     */
    private MyFirebaseMessagingService receiver() {
        return Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    /**
     * Only a data payload is set and no notification payload, so the service gets a data-only
     * message; the builder argument is just a destination value.
     */
    private void push(Map<String, String> data) {
        receiver().onMessageReceived(new RemoteMessage.Builder("x").setData(data).build());
    }

    /** Pushes, taps the one notification shown (its extras are the message data) and opens its screen. */
    private Activity tapNotification(Map<String, String> data) throws Exception {
        // Cancelling everything first means the size check below counts only what this push posts;
        // without it, a second tapNotification in the same test would see two.
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        manager.cancelAll();
        push(data);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Zero or several notifications fail here, so the tap below is unambiguous.
        assertEquals(1, shown.size());
        // Sending the PendingIntent is what a tap does; Robolectric records the resulting activity
        // start rather than launching it, and started() takes that intent.
        shown.get(0).contentIntent.send();
        Intent tap = started();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
        // Every message key must arrive as a string extra with the same value, so the opened
        // screen reads exactly what the push carried.
        for (Map.Entry<String, String> e : data.entrySet()) assertEquals(e.getValue(), tap.getStringExtra(e.getKey()));
        return open(tap);
    }

    /** Pushes a message for NotificationWorker, waits for its work and returns the activity it started. */
    private Intent throughWorker(Map<String, String> data) throws Exception {
        WorkManager work;
        if (!workManagerStarted) {
            // Robolectric creates no providers: start WorkManager as its initializer provider does,
            // for this test's application, with the work run in place.
            Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            // Drops any delegate, so getInstance below returns the instance created next.
            WorkManagerImpl.setDelegate(null);
            // Runnable::run as executor makes each WorkManager task run on the calling thread
            // instead of a pool, so the work advances while the loop below polls and idles.
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().setExecutor(Runnable::run).build());
            workManagerStarted = true;
        }
        work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        push(data);
        List<WorkInfo> infos;
        // Polls for up to ten seconds, sleeping 20 ms and idling the main looper on each pass,
        // until the first info tagged with the worker's class name reaches a finished state
        // (succeeded, failed or cancelled). If the deadline passes first, the asserts below fail
        // instead.
        long end = System.currentTimeMillis() + 10000;
        do {
            Thread.sleep(20);
            idle(0); // WorkManager starts the worker on the main thread
            infos = work.getWorkInfosByTag(NotificationWorker.class.getName()).get();
        } while ((infos.isEmpty() || !infos.get(0).getState().isFinished()) && System.currentTimeMillis() < end);
        // Exactly one job must exist under the tag, it must have succeeded, and its output must
        // hold the expected work_result string.
        assertEquals(1, infos.size());
        assertEquals(WorkInfo.State.SUCCEEDED, infos.get(0).getState());
        assertEquals("Jobs Finished", infos.get(0).getOutputData().getString("work_result"));
        // pruneWork deletes finished work, and waiting on its result matters because the poll loop
        // reads only infos.get(0); without it, a second throughWorker in the same test could see
        // this finished job and stop at once.
        work.pruneWork().getResult().get();
        // Runs pending main-thread tasks so the activity start is recorded before started() takes
        // it.
        idle(0);
        return started();
    }

    /**
     * A token that arrives before sign-up is sent at registration, and logout sets the server's
     * copy to an empty string. A token that arrives during the reset flow is sent by the
     * new-password submit. One that arrives while signed in is sent only at the next login, after
     * logout has cleared it again.
     */
    @Test
    public void newTokenIsSentByRegisterLogoutNewPasswordAndLogin() {
        receiver().onNewToken("fcm-1");
        String email = "token.user@mail.test", mobile = "0598765432";
        Activity home = registerInApp(email, mobile);
        assertEquals("fcm-1", server.deviceToken(email));

        Activity login = logout(home);
        assertEquals("", server.deviceToken(email));
        click(login, R.id.tvForgetPassword);
        Activity forget = follow(login);
        type(forget, R.id.etMobile, mobile);
        click(forget, R.id.tvLogin);
        Activity code = follow(forget);
        type(code, R.id.pinView, server.lastResetCode(mobile));
        click(code, R.id.tvLogin);
        // This token arrives after the code is accepted but before the new password is submitted,
        // and the assert below expects that submit to carry it.
        receiver().onNewToken("fcm-2");
        Activity newPassword = follow(code);
        type(newPassword, R.id.etPassword, "secret2");
        type(newPassword, R.id.etConfirmPassword, "secret2");
        click(newPassword, R.id.tvLogin);
        assertEquals("fcm-2", server.deviceToken(email));

        home = follow(newPassword);
        click(home, R.id.relativeMore);
        // Arrives while the user is still signed in; the server keeps an empty token through the
        // logout and gets fcm-3 only at the login that follows.
        receiver().onNewToken("fcm-3");
        click(view(frame(home), R.id.rlLogout));
        login = follow(home);
        assertEquals("", server.deviceToken(email));
        type(login, R.id.etEmail, email);
        type(login, R.id.etPassword, "secret2");
        click(login, R.id.tvLogin);
        assertEquals("fcm-3", server.deviceToken(email));
    }

    /**
     * Logs out through the More tab's logout row and returns the screen it opens.
     */
    private Activity logout(Activity home) {
        click(home, R.id.relativeMore);
        click(view(frame(home), R.id.rlLogout));
        return follow(home);
    }

    /**
     * Covers only the worker path, with no login or order: each message runs NotificationWorker
     * and ends in a HomeActivity intent whose string extras match the message fields.
     */
    @Test
    public void additionalServiceAndFinishGoThroughNotificationWorker() throws Exception {
        Intent additional = throughWorker(data("type", "additional_service", "additional_price", "40"));
        assertEquals(HomeActivity.class.getName(), additional.getComponent().getClassName());
        assertEquals("additional_service", additional.getStringExtra("type"));
        assertEquals("40", additional.getStringExtra("additional_price"));
        Intent finish = throughWorker(data("type", "finish", "barber_id", "7", "barber_name", BARBER));
        assertEquals(HomeActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals("finish", finish.getStringExtra("type"));
        assertEquals("7", finish.getStringExtra("barber_id"));
        assertEquals(BARBER, finish.getStringExtra("barber_name"));
    }

    /**
     * After a barber_accept tap, HomeActivity shows the map fragment with the type argument and
     * the confirmed-order panel filled from the push fields: name, rating, mobile and address.
     * Going back home then shows the service list, whose first page holds ten rows.
     */
    @Test
    public void barberAcceptPushOpensTheMapWithTheBarber() throws Exception {
        loggedIn();
        order("cash", "barber_accept");
        Activity home = tapNotification(data("type", "barber_accept", "barber_id", String.valueOf(barberId),
                "barber_name", BARBER, "barber_rate", "4.5", "barber_mobile", BARBER_MOBILE, "barber_lat", "24.72",
                "barber_lng", "46.68", "order_lat", "24.71", "order_lng", "46.67", "address", "Olaya Street 5"));
        Fragment map = frame(home);
        assertTrue(map instanceof MyMapFragment);
        assertEquals("barber_accept", map.getArguments().getString("type"));
        assertEquals(View.VISIBLE, view(map, R.id.relativeOrderConfirmed).getVisibility());
        assertEquals(BARBER, text(map, R.id.tvBarberName));
        assertEquals("4.5", text(map, R.id.tvStar));
        assertEquals(BARBER_MOBILE, text(map, R.id.tvMobile));
        assertEquals("Olaya Street 5", text(map, R.id.tvLocation3));

        click((View) ((HomeActivity) home).ivHome.getParent());
        assertTrue(frame(home) instanceof HomeFragment);
        assertEquals(10, ((RecyclerView) view(frame(home), R.id.rvHome)).getAdapter().getItemCount());
    }

    /**
     * The server is moved to each status before its push, so the requests tab the push opens can
     * show that state. By ongoing, the barber's name is filled in, and an admin push lands on the
     * home list instead.
     */
    @Test
    public void onTheWayOngoingAndAdminPushesOpenTheirTabs() throws Exception {
        loggedIn();
        int id = order("cash", "barber_in_way");
        Fragment requests = frame(tapNotification(data("type", "barber_in_way", "body", "The barber is on the way")));
        assertTrue(requests instanceof RequestsFragment);
        assertEquals(String.valueOf(id), text(requests, R.id.tvOrderId));

        // The order already reached barber_in_way through order(...); this step moves it on so the
        // ongoing tab has a barber to show.
        server.barberOngoing(id);
        requests = frame(tapNotification(data("type", "ongoing", "body", "The barber has started")));
        assertTrue(requests instanceof RequestsFragment);
        assertEquals(String.valueOf(id), text(requests, R.id.tvOrderId));
        assertEquals(BARBER, text(requests, R.id.tvBarberName));

        assertTrue(frame(tapNotification(data("type", "admin", "title", "Naeman", "body", "New offers"))) instanceof HomeFragment);
    }

    /**
     * An ongoing order gets two additional-service requests. Accepting the first adds a service to
     * the order, and refusing the second answers it. A third sheet opened for the same price then
     * finds nothing pending, shows the server's message and stays open.
     */
    @Test
    public void additionalServicesAreAcceptedOrRefusedFromTheSheet() throws Exception {
        loggedIn();
        int id = order("cash", "ongoing");
        server.askAdditional(id, 40);
        open(throughWorker(data("type", "additional_service", "additional_price", "40")));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("40 SAR", text(sheet, R.id.tvServicePrice));
        click(sheet.findViewById(R.id.tvConfirmAdding));
        assertEquals("Additional services accepted", toast());
        assertFalse(sheet.isShowing());
        // Services 1 and 2 were ordered, so accepting the additional service raises the count from
        // 2 to 3.
        assertEquals(3, api().orderDetails(bearer(), String.valueOf(id)).blockingFirst().getData().getServices().size());

        server.askAdditional(id, 25);
        open(throughWorker(data("type", "additional_service", "additional_price", "25")));
        sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.tvNotAdd));
        assertEquals("Additional services refused", toast());
        assertFalse(sheet.isShowing());

        // The refusal reached the server: nothing waits for an answer any more.
        open(throughWorker(data("type", "additional_service", "additional_price", "25")));
        sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.tvConfirmAdding));
        assertEquals("no additional services wait for your answer on this order", toast());
        // Unlike after the accepted and refused answers above, a rejected answer leaves the sheet
        // open, and the service count stays at 3.
        assertTrue(sheet.isShowing());
        assertEquals(3, api().orderDetails(bearer(), String.valueOf(id)).blockingFirst().getData().getServices().size());
    }

    /**
     * Shared setup for both rating tests: a finished order whose finish message runs through the
     * worker. The home screen it opens must hide the order-confirm panel and show a popup naming
     * the barber.
     */
    private Dialog ratePopup() throws Exception {
        loggedIn();
        order("cash", "finish");
        Activity home = open(throughWorker(data("type", "finish", "barber_id", String.valueOf(barberId), "barber_name", BARBER)));
        assertEquals(View.GONE, view(frame(home), R.id.relativeOrderConfirm).getVisibility());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals(BARBER, text(popup, R.id.tvName));
        return popup;
    }

    /**
     * Reads the rates the server lists for the barber that order(...) stored in barberId.
     */
    private List<Rate> rates() {
        return api().barber_info(String.valueOf(barberId)).blockingFirst().getData().getRates();
    }

    @Test
    public void finishedOrderRatesTheBarber() throws Exception {
        Dialog popup = ratePopup();
        // Child index 3 of the rating bar is the fourth star, which the server stores and returns
        // as 4.0.
        click(((ViewGroup) popup.findViewById(R.id.ratingBar)).getChildAt(3));
        ((TextView) popup.findViewById(R.id.etNotes)).setText("On time and careful");
        click(popup.findViewById(R.id.tvMakeRate));
        assertEquals("Thank you for your rating", toast());
        assertFalse(popup.isShowing());
        assertEquals("4.0", rates().get(0).getRate());
        assertEquals("On time and careful", rates().get(0).getBody());
    }

    /**
     * A star value without notes is refused, with the notes field's error set to "Notes" and the
     * popup left open. The later button closes it, and the server's rate count for the barber is
     * unchanged.
     */
    @Test
    public void ratingNeedsANoteAndLaterClosesWithoutSending() throws Exception {
        Dialog popup = ratePopup();
        int sent = rates().size();
        click(((ViewGroup) popup.findViewById(R.id.ratingBar)).getChildAt(4));
        click(popup.findViewById(R.id.tvMakeRate));
        assertEquals("Notes", ((TextView) popup.findViewById(R.id.etNotes)).getError().toString());
        assertTrue(popup.isShowing());
        click(popup.findViewById(R.id.tvMakeRateLater));
        assertFalse(popup.isShowing());
        // Comparing against the count taken before any click shows the later button sent no rate.
        assertEquals(sent, rates().size());
    }
}
