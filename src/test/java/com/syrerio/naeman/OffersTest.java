/*
 * Drives the Offers tab, the share popup shown after an in-app registration, and paying an amount
 * still owed. Everything runs against the server that AppTest starts. Promo codes and offers are
 * separate lists on the Offers screen, and one test checks they load independently. Paying runs
 * the web page's own code through the page's JavaScript interface. The tests that need a late or
 * failed reply swap the io scheduler or the server address for a time, then restore them.
 */
package com.syrerio.naeman;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.naeman.Main.Adapters.OffersAdapter;
import com.syrerio.naeman.Main.Fragments.OffersFragment.View.OffersFragment;
import com.syrerio.naeman.Utils.webView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Offers, promo codes, share for a promo code, paying an outstanding amount. */
public class OffersTest extends OrderAppTest {

    /**
     * Taps the Offers tab on home's bottom bar and requires the frame to hold OffersFragment now.
     */
    private Fragment offersTab(Activity home) {
        click(home, R.id.relativeOffer);
        Fragment offers = frame(home);
        assertTrue(offers instanceof OffersFragment);
        return offers;
    }

    private RecyclerView list(Fragment fragment, int id) {
        return (RecyclerView) view(fragment, id);
    }

    @Test
    public void offersTabListsPromoCodesToCopyAndPagesOffers() {
        loggedIn();
        // The server makes one promo code for this user, and its code is read from the reply's
        // first item.
        String code = api().create_offer(bearer()).blockingFirst().getData().get(0).getCode();
        Activity home = launchApp();
        Fragment offers = offersTab(home);

        RecyclerView codes = list(offers, R.id.rvMyOffers);
        assertEquals(1, codes.getAdapter().getItemCount());
        assertEquals("15%", text(row(codes, 0), R.id.tvOffer));
        assertEquals(code, text(row(codes, 0), R.id.tvCode));
        // Tapping a code row copies the code to the clipboard and shows "Copied" followed by the
        // code.
        click(row(codes, 0));
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied " + code, toast());

        RecyclerView grid = list(offers, R.id.rvLatestOffers);
        assertTrue(grid.getAdapter() instanceof OffersAdapter);
        // The latest offers form a two-column grid, paged ten at a time: 10 rows first, then 12
        // after the scroll.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(10, grid.getAdapter().getItemCount());
        scrollToEnd(grid);
        assertEquals(12, grid.getAdapter().getItemCount());
        scrollToEnd(grid);
        // Offers come oldest first here, so row 11 is "Offer 12".
        assertEquals("Offer 12", text(row(grid, 11), R.id.tvTitle));
        assertEquals(View.GONE, view(offers, R.id.relativeNoPromoCodes).getVisibility());
    }

    @Test
    public void noPromoCodesShowsItsPanel() {
        loggedIn();
        Fragment offers = offersTab(launchApp());
        // Without any code, the empty panel replaces the code list, and the offers still load
        // their first ten.
        assertEquals(View.VISIBLE, view(offers, R.id.relativeNoPromoCodes).getVisibility());
        assertEquals(View.GONE, view(offers, R.id.rvMyOffers).getVisibility());
        assertEquals(10, list(offers, R.id.rvLatestOffers).getAdapter().getItemCount());
    }

    @Test
    public void offersLoadWhenThePromoCodesCannotBeReached() throws Exception {
        loggedIn();
        Activity home = launchApp();
        int closed;
        // Binding port 0 picks a free loopback port. Closing the socket leaves a port with nothing
        // listening.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        // Requests are held, so they are created while the address points at the closed port and
        // run only after it is restored.
        TestScheduler network = holdRequests();
        // RetroWeb rebuilds its client when this property changes. The finally block puts the real
        // address back even if opening the tab fails.
        System.setProperty("naeman.server", "http://127.0.0.1:" + closed + "/");
        Fragment offers;
        try {
            offers = offersTab(home);
        } finally {
            System.setProperty("naeman.server", server.baseUrl());
        }
        // The promo-code request fails to connect, yet the empty panel shows and the grid still
        // fills with ten offers from the restored server.
        network.triggerActions();
        assertEquals(View.VISIBLE, view(offers, R.id.relativeNoPromoCodes).getVisibility());
        assertTrue(list(offers, R.id.rvLatestOffers).getAdapter() instanceof OffersAdapter);
        assertEquals(10, list(offers, R.id.rvLatestOffers).getAdapter().getItemCount());
    }

    @Test
    public void sharingAsksForAPromoCodeAndCancelStopsThePopup() {
        // After registering inside the app, the screen it leads to opens with the share popup
        // showing.
        Activity home = registerInApp("share.user@mail.test", "0598760001");
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        int[] icons = {R.id.ivFacebook, R.id.ivTwitter, R.id.ivInestegram};
        for (int i = 0; i < icons.length; i++) {
            click(popup.findViewById(icons[i]));
            Intent chooser = shadowOf(home).getNextStartedActivity();
            // Each icon opens a chooser wrapping an ACTION_SEND whose text is the server's
            // app/android link.
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(server.baseUrl() + "app/android", share.getStringExtra(Intent.EXTRA_TEXT));
            // The server makes one share code per user and refuses the later asks with its message.
            assertEquals(i, ShadowToast.shownToastCount());
        }
        // The last toast names the one share code the server made, read here from the user's promo
        // codes.
        String code = api().promoCodes(bearer()).blockingFirst().getData().get(0).getCode();
        assertEquals("you already have your share promo code " + code, toast());
        // Cancelling closes the popup and stores the share flag as "true", so a relaunch does not
        // show it again.
        click(popup.findViewById(R.id.tvCancel));
        assertFalse(popup.isShowing());
        assertEquals("true", prefs().getShare());
        home = launchApp();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Fragment offers = offersTab(home);
        RecyclerView codes = list(offers, R.id.rvMyOffers);
        // The share code is this user's only promo code on the Offers tab.
        assertEquals(1, codes.getAdapter().getItemCount());
        assertEquals(code, text(row(codes, 0), R.id.tvCode));
    }

    /** Pays on the stand-in's payment page: the test plays its script, which reports the page's code. */
    private Activity pay(Activity home, String shownMessage) throws Exception {
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // The popup shows the amount still owed, "95" for the order made in the tests.
        assertEquals("95", text(popup, R.id.tvAmountToPay));
        click(popup.findViewById(R.id.tvPay));
        Activity page = follow(home);
        assertTrue(page instanceof webView);
        // The payment WebView is the first child of the page's content view.
        ShadowWebView web = shadowOf((WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        String html;
        // Fetches the page's HTML from its URL to find the code that the page's script would
        // report.
        try (InputStream in = new URL(web.getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The script calls PaymentFinished with a quoted word code. The first match supplies that
        // code.
        Matcher code = Pattern.compile("PaymentFinished\\(\"(\\w+)\"\\)").matcher(html);
        assertTrue(code.find());
        // The interface the app registered as "WebPayInterface" is called by reflection with that
        // code, as the script would call it. setAccessible allows the call even if its class is
        // not public.
        Object pageInterface = web.getJavascriptInterface("WebPayInterface");
        Method finished = pageInterface.getClass().getMethod("PaymentFinished", String.class);
        finished.setAccessible(true);
        finished.invoke(pageInterface, code.group(1));
        assertEquals(shownMessage, toast());
        // Clearing dialogs means the next getLatestDialog sees only a popup opened after this
        // payment.
        ShadowDialog.reset();
        // The page ends by starting home with type "USER", which is returned as the new home.
        Activity back = follow(page);
        assertEquals("USER", back.getIntent().getStringExtra("type"));
        return back;
    }

    @Test
    public void outstandingAmountIsPaidOnTheWebPage() throws Exception {
        loggedIn();
        order("visa", "finish");
        // The stand-in's page answers unpaid: the error is shown and home asks again.
        Activity home = pay(launchApp(), "Payment failed");
        try {
            // The page reports paid now. The finally block sets it back, so later tests see an
            // unpaid page.
            server.setPaid(true);
            pay(home, "Payment completed successfully");
        } finally {
            server.setPaid(false);
        }
        // The dialogs were reset inside pay, so null means the paid home asked nothing more.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void homeClosedBeforeThePaymentCheckAnswersShowsNoPopup() {
        loggedIn();
        order("visa", "finish");
        // The payment check that home makes on opening is held until the screen is destroyed, so
        // its reply finds no screen to show a popup on.
        TestScheduler network = holdRequests();
        homeScreen().pause().stop().destroy();
        network.triggerActions();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
