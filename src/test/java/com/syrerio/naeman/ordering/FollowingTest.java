/*
 * Robolectric tests of the home screen's requests tab: the current order's step tracker, the
 * barber information screen, and the paged list of previous orders with expand, details and
 * delete. Each test first builds server state with the API and the test server's barber steps
 * (order, complete, cancelled, finish), then starts the app with launchApp and reads the views of
 * the shown fragment. Most checks go through requestsTab, which reopens the tab so it shows what
 * the server holds at that moment. The barber field carries the barber id from finish to the
 * rating call, so finish must run before that call.
 */
package com.syrerio.naeman.ordering;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.naeman.Main.Activities.HomeActivity.View.HomeActivity;
import com.syrerio.naeman.Main.Fragments.BarberInformationFragment.View.BarberInformationFragment;
import com.syrerio.naeman.Main.Fragments.MapFragment.View.MyMapFragment;
import com.syrerio.naeman.Main.Fragments.OrderDetailsFragment.View.OrderDetailsFragment;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The current order tracker, barber information and previous orders. */
public class FollowingTest extends OrderSteps {

    /**
     * Index i of these three arrays describes tracker step i + 2: its status image, its icon
     * image, and the icon resource that step shows once reached; the first step has no entry
     * because the tracker checks never look at it.
     */
    private static final int[] STATUS = {R.id.ivSecondStepStatus, R.id.ivThirdStepStatus, R.id.ivFourthStepStatus, R.id.ivFifthStepStatus};
    private static final int[] ICON = {R.id.ivSecondStepIcon, R.id.ivThirdStepIcon, R.id.ivFourthStepIcon, R.id.ivFifthStepIcon};
    private static final int[] REACHED = {R.mipmap.accepted, R.mipmap.arriving, R.mipmap.serving, R.mipmap.served};

    /**
     * Barber id the server returns on acceptance in finish; the rating test sends its rate to this
     * id, so it is only valid after finish has run.
     */
    private int barber;

    /**
     * Resource id the image's drawable was created from, read through the Robolectric shadow; this
     * tells a checked step from an unchecked one and a lit star from an unlit one.
     */
    private int drawn(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** Steps 2..reached are marked done, the later ones not. */
    private void assertTracker(Activity home, int reached) {
        // For reached = 3, steps 2 and 3 (i = 0 and 1) must show the checked status and their
        // reached icon, and steps 4 and 5 neither; reached = 1 expects all four off, reached = 5
        // all four on.
        for (int i = 0; i < 4; i++) {
            boolean on = i + 2 <= reached;
            assertEquals("step " + (i + 2), on, drawn(view(home, STATUS[i])) == R.mipmap.status_checked);
            assertEquals("step " + (i + 2), on, drawn(view(home, ICON[i])) == REACHED[i]);
        }
    }

    /**
     * Orders made during the test carry the local date in year-month-day form, as LocalDate prints
     * it.
     */
    private String today() {
        return LocalDate.now().toString();
    }

    /**
     * Throws ClassCastException if the status panel's background is not a plain color drawable.
     */
    private int color(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    /** Acts as the barber Khalid (0555000111) through the sent order, up to finished. */
    private void finish(int id) {
        // Moves the server through accepted, on the way, ongoing and finished, in that order, and
        // keeps the id of the accepting barber.
        barber = server.barberAccept(id, "Khalid", "0555000111", 4.5, 24.7, 46.6);
        server.barberOnTheWay(id);
        server.barberOngoing(id);
        server.barberFinish(id);
    }

    private int cancelled(String address) {
        // One unit of service 1 at the given address, cancelled through the API right after it is
        // made.
        int id = order("1", "1", address);
        api().cancel_order(bearer(), String.valueOf(id)).blockingFirst();
        return id;
    }

    private RecyclerView previousOrders(Activity home) {
        // The Previous panel is opened from a freshly reopened requests tab, and its list is
        // returned.
        requestsTab(home);
        click(view(home, R.id.relativePrevious));
        return (RecyclerView) view(home, R.id.rvPreviousOrders);
    }

    @Test
    public void currentOrderTrackerFollowsTheBarber() {
        loggedIn();
        int id = order("1", "1", "Tahlia St");
        // With one unit of service 1 the total is 45 SAR: 20 for the service plus the 15 delivery
        // and 10 VAT fees seen on the complete-order screen.
        complete(id, "cash");
        Activity home = launchApp();
        requestsTab(home);
        assertEquals("Order No. " + id, text(home, R.id.tvOrderNumber));
        assertEquals(today(), text(home, R.id.tvOrderTime));
        assertEquals("45 SAR", text(home, R.id.tvTotalPrice));
        // Before a barber accepts, only the first step is reached, so all four tracked steps are
        // off.
        assertTracker(home, 1);

        server.barberAccept(id, "Khalid", "0555000111", 4.5, 24.7, 46.6);
        // The tracker is checked only after reopening the tab, which reloads the current order
        // from the server.
        requestsTab(home);
        assertTracker(home, 2);
        assertTrue(visible(view(home, R.id.tvSecondTextComment)));
        // Barber details stay hidden while the order is only accepted; they appear once the
        // service is ongoing.
        assertFalse(visible(view(home, R.id.rlBarberInformation)));

        server.barberOnTheWay(id);
        requestsTab(home);
        assertTracker(home, 3);

        server.barberOngoing(id);
        requestsTab(home);
        assertTracker(home, 4);
        assertTrue(visible(view(home, R.id.rlBarberInformation)));
        assertEquals("Khalid", text(home, R.id.tvBarberName));
        assertEquals("0555000111", text(home, R.id.tvBarberPhone));
        assertEquals("4.5", text(home, R.id.tvRate));

        // The phone icon calls only where the call permission is granted; it never asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        click(view(home, R.id.ivPhone));
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(view(home, R.id.ivPhone));
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0555000111", call.getDataString());

        server.barberFinish(id);
        requestsTab(home);
        assertTracker(home, 5);
    }

    @Test
    public void noCurrentOrderThenResendOrCancelWhileSearching() {
        loggedIn();
        Activity home = launchApp();
        requestsTab(home);
        // With no stored order, the Current panel shows its empty state and hides the order panel.
        assertTrue(visible(view(home, R.id.relativeNoRequestsInCurrent)));
        assertFalse(visible(view(home, R.id.relativeCurrentOrderThereIsData)));

        int id = order("2", "1", "Tahlia St");
        complete(id, "visa");
        requestsTab(home);
        assertTrue(visible(view(home, R.id.relativeCurrentOrderThereIsData)));
        assertTrue(visible(view(home, R.id.tvContinue)));
        assertTrue(visible(view(home, R.id.tvCancel)));
        // A visa order that is still searching opens the map with its searching panel and the
        // order's address.
        click(view(home, R.id.tvContinue));
        assertTrue(shown(home) instanceof MyMapFragment);
        assertTrue(visible(view(home, R.id.relativeSearchingForBarber)));
        assertEquals("Tahlia St", text(home, R.id.tvLocation));

        requestsTab(home);
        click(view(home, R.id.tvCancel));
        // Cancelling clears the stored order id and the server marks the order canceled; the app
        // then starts a new home screen, followed here, whose Current panel is empty again.
        assertEquals("", prefs().getOrderId());
        assertEquals("canceled", details(id).getStatus());
        Activity next = follow(home);
        assertTrue(next instanceof HomeActivity);
        requestsTab(next);
        assertTrue(visible(view(next, R.id.relativeNoRequestsInCurrent)));
    }

    @Test
    public void barberInformationShowsRatesOrNoData() {
        loggedIn();
        int id = order("1", "1", "Olaya St");
        complete(id, "cash");
        finish(id);
        api().rate(bearer(), String.valueOf(barber), "4.0", "Great cut").blockingFirst();
        Activity home = launchApp();
        requestsTab(home);
        click(view(home, R.id.rlBarberInformation));
        assertTrue(shown(home) instanceof BarberInformationFragment);
        assertEquals("0555000111", text(home, R.id.tvPhone));
        assertEquals("Khalid", text(home, R.id.tvBarberName));
        // The shown rate is 4.3, not the 4.5 sent at acceptance, once the 4.0 rating is in.
        assertEquals("4.3", text(home, R.id.tvRate));
        View rate = row((RecyclerView) view(home, R.id.rvBarberInformation), 0);
        assertEquals(prefs().getUserDate().getName() + " Nasser", text(rate, R.id.tvName));
        assertEquals(today(), text(rate, R.id.tvTime));
        assertEquals("Great cut", text(rate, R.id.tvComment));
        ViewGroup stars = rate.findViewById(R.id.ratingBar);
        // The stars are child views of the rating bar: for a 4.0 rating the fourth (index 3) is
        // lit and the fifth is not.
        assertEquals(android.R.drawable.btn_star_big_on, drawn(stars.getChildAt(3)));
        assertEquals(android.R.drawable.btn_star_big_off, drawn(stars.getChildAt(4)));

        // A second order, this time with a different barber who has no ratings yet.
        id = order("2", "1", "Tahlia St");
        complete(id, "cash");
        server.barberAccept(id, "Omar", "0555000222", 5, 24.7, 46.6);
        server.barberOnTheWay(id);
        server.barberOngoing(id);
        requestsTab(home);
        // The screen is drawn before the barber's information arrives.
        TestScheduler network = holdRequests();
        click(view(home, R.id.rlBarberInformation));
        // The click's network work runs only here, after the screen was drawn; with no rates for
        // this barber, the no-data panel replaces the list.
        network.triggerActions();
        assertEquals("0555000222", text(home, R.id.tvPhone));
        assertTrue(visible(view(home, R.id.relativeNoNotifications)));
        assertFalse(visible(view(home, R.id.rvBarberInformation)));
    }

    @Test
    public void previousOrdersPageExpandAndShowDetails() {
        loggedIn();
        // Eleven cancelled orders plus the finished one make 12; the first page holds 10, and
        // scrolling to the end loads the other 2.
        for (int i = 0; i < 11; i++) cancelled("Street " + i);
        int id = order("1,2,3,4", "1,2,3,1", "Olaya St");
        // Worked numbers for the later checks: the services cost 195, fees bring this to 220, and
        // WELCOME10 takes 10% of 195 = 19.50, so the total is 220 - 19.50 = 200.50.
        api().complete_order(bearer(), String.valueOf(id), "Ring twice", "visa", "WELCOME10").blockingFirst();
        finish(id);
        Activity home = launchApp();
        RecyclerView list = previousOrders(home);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        idle(500);
        assertEquals(12, list.getAdapter().getItemCount());

        // Newest first: row 0 is the finished order, made last, and row 1 is the last cancelled
        // one.
        View done = row(list, 0);
        assertTrue(visible(done.findViewById(R.id.roundRectViewStatusEn)));
        assertFalse(visible(done.findViewById(R.id.roundRectViewStatusAr)));
        assertEquals("Done", text(done, R.id.tvStatusEn));
        // Done and cancelled badges differ in their background color as well as in their text.
        assertEquals(0xFF4F4F4F, color(done.findViewById(R.id.relativeStatusEn)));
        assertEquals("Order No. " + id, text(done, R.id.tvOrderNumber));
        assertEquals(today(), text(done, R.id.tvDate));
        assertEquals("200.50 SAR", text(done, R.id.tvOrderPrice));
        assertEquals("Service 3", text(done, R.id.tvNameThird));
        assertEquals("3 clients", text(done, R.id.tvCountThird));
        assertEquals("Cancelled", text(row(list, 1), R.id.tvStatusEn));
        assertEquals(0xFFFB5360, color(row(list, 1).findViewById(R.id.relativeStatusEn)));

        // Row 0 is fetched again before the expand checks; each tap on the arrow flips the details
        // panel.
        done = row(list, 0);
        click(done.findViewById(R.id.ivShowMore));
        assertTrue(visible(done.findViewById(R.id.relativeDetails)));
        click(done.findViewById(R.id.ivShowMore));
        assertFalse(visible(done.findViewById(R.id.relativeDetails)));

        click(done.findViewById(R.id.tvShowMore));
        assertTrue(shown(home) instanceof OrderDetailsFragment);
        View v = shown(home).getView();
        assertEquals("Service 4", text(row((RecyclerView) v.findViewById(R.id.rvRequests), 3), R.id.tvName));
        assertEquals("195 SAR", text(v, R.id.tvTotalPrice));
        assertEquals("220 SAR", text(v, R.id.tvAllPrice));
        assertEquals("19.50 SAR", text(v, R.id.tvDiscountAmount));
        assertEquals("200.50 SAR", text(v, R.id.tvTotalPriceAll));
        assertEquals("Olaya St", text(v, R.id.tvLocation));
        assertEquals("0555000111", text(v, R.id.tvPhoneNumber));
        assertEquals("Ring twice", text(v, R.id.tvNotes));
        assertEquals("visa", text(v, R.id.tvPaymentWay));
        assertEquals("10%", text(v, R.id.tvDiscountNumber));

        // Back from the details shows the Current panel; one tap on Previous shows the list again.
        home.onBackPressed();
        click(view(home, R.id.relativePrevious));
        assertTrue(visible(view(home, R.id.relativePreviousOrder)));

        // Row 1 is a cancelled order made without a promo code, so its details show "No discount"
        // in place of a percentage.
        click(row(previousOrders(home), 1).findViewById(R.id.tvShowMore));
        assertEquals("No discount", text(home, R.id.tvDiscountNumber));
    }

    @Test
    public void arabicBadgesPerStatus() {
        loggedIn();
        cancelled("Street 1");
        int id = order("1", "1", "Olaya St");
        complete(id, "cash");
        finish(id);
        // The language is stored before the app starts, so the rows show the Arabic badges in
        // place of the English ones.
        ParentClass.storeLang("ar", RuntimeEnvironment.getApplication());
        Activity home = launchApp();
        RecyclerView list = previousOrders(home);
        View done = row(list, 0);
        assertTrue(visible(done.findViewById(R.id.roundRectViewStatusAr)));
        assertFalse(visible(done.findViewById(R.id.roundRectViewStatusEn)));
        assertEquals("مكتمل", text(done, R.id.tvStatusAr));
        assertEquals(0xFF4F4F4F, color(done.findViewById(R.id.relativeStatusAr)));
        View cancelled = row(list, 1);
        assertEquals("ملغي", text(cancelled, R.id.tvStatusAr));
        assertEquals(0xFFFB5360, color(cancelled.findViewById(R.id.relativeStatusAr)));
    }

    @Test
    public void deleteRemovesRowsAndARefusalKeepsTheRow() {
        loggedIn();
        int oldest = cancelled("A");
        int middle = cancelled("B");
        cancelled("C");
        Activity home = launchApp();
        RecyclerView list = previousOrders(home);
        assertEquals(3, list.getAdapter().getItemCount());
        // Deleted on the server while still listed, so a later tap on its row is refused.
        api().delete_order(bearer(), String.valueOf(oldest)).blockingFirst();  // gone meanwhile

        // Row 2 is the oldest order; the refusal is shown as a toast and the row stays.
        click(row(list, 2).findViewById(R.id.ivDelete));
        assertEquals("no order " + oldest + " of yours", toast());
        assertEquals(3, list.getAdapter().getItemCount());

        // Deleting the newest order removes its row and moves the middle order to the top.
        click(row(list, 0).findViewById(R.id.ivDelete));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Order No. " + middle, text(row(list, 0), R.id.tvOrderNumber));
        assertTrue(visible(list));

        // Deleting the middle order leaves the server with none, since the oldest was removed
        // earlier, and the list is hidden.
        click(row(list, 0).findViewById(R.id.ivDelete));
        assertFalse(visible(list));
    }
}
