/*
 * Robolectric tests of ordering from the home screen: paging through services, picking services
 * and counts, choosing a place on a mocked map or from saved addresses, then completing, paying or
 * cancelling an order. Tests run the app's own screens and then check what the server stored
 * through details and summary, so a passing test means the server got the picked services, counts
 * and address. Orders that a test only needs as a starting point are made through the API with
 * order and complete, which also set the stored order id and type that the pending-order banner
 * and Continue depend on. Each launchApp starts a new home screen that reads this stored state.
 */
package com.syrerio.naeman.ordering;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.syrerio.naeman.Main.Activities.HomeActivity.View.HomeActivity;
import com.syrerio.naeman.Main.Fragments.CompleteOrderFragment.View.CompleteOrderFragment;
import com.syrerio.naeman.Main.Fragments.HomeFragment.View.HomeFragment;
import com.syrerio.naeman.Main.Fragments.MapFragment.View.MapFragment;
import com.syrerio.naeman.Main.Fragments.MapFragment.View.MyMapFragment;
import com.syrerio.naeman.Main.Fragments.MyAddressFragment.View.MyAddressFragment;
import com.syrerio.naeman.Main.Fragments.RequestsFragment.View.RequestsFragment;
import com.syrerio.naeman.Models.HomeModel.Datum;
import com.syrerio.naeman.Models.OrderDetailsModel.Data;
import com.syrerio.naeman.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.verify;

/** Browse services, pick and order them at a place, complete or cancel, the pending-order banner. */
public class OrderingTest extends OrderSteps {

    @Test
    public void browseServicesPageByPageWithOfferAndWelcome() {
        loggedIn();
        Activity home = launchApp();
        assertTrue(shown(home) instanceof HomeFragment);
        // The welcome line uses the logged-in user's name, and the second title shows the server's
        // offer.
        assertEquals("Welcome " + prefs().getUserDate().getName(), text(home, R.id.tvWelcome));
        assertEquals("Get 10 % off when your order reaches 150 SAR", text(home, R.id.tvSecondTitle));

        RecyclerView services = (RecyclerView) view(home, R.id.rvHome);
        // The first page holds 10 services; scrolling far past the end loads the next page, for 12
        // in all.
        assertEquals(10, services.getAdapter().getItemCount());
        View first = row(services, 0);
        assertEquals("Service 1", text(first, R.id.tvName));
        assertEquals("20 SAR", text(first, R.id.tvPrice));

        services.scrollBy(0, 100000);
        idle(500);
        assertEquals(12, services.getAdapter().getItemCount());

        // The server sent no next page: scrolling to the end again asks for nothing.
        services.scrollBy(0, -100000);
        services.scrollBy(0, 100000);
        idle(500);
        assertEquals(12, services.getAdapter().getItemCount());
        assertTrue(visible(services));
    }

    @Test
    public void pickServicesAndCountsThenOrderAtTheTappedPlace() throws Exception {
        loggedIn();
        Activity home = launchApp();
        RecyclerView services = (RecyclerView) view(home, R.id.rvHome);
        View first = row(services, 0);
        View second = row(services, 1);
        // Tapping a row picks it with count 1, and minus at 1 leaves it at 1, so the second
        // service stays at 1. The first goes: tap 1, plus 2, plus 3, minus 2, plus 3.
        click(second);
        click(second.findViewById(R.id.relativeSub));
        click(first);
        click(first.findViewById(R.id.relativePlus));
        click(first.findViewById(R.id.relativePlus));
        click(first.findViewById(R.id.relativeSub));
        click(first.findViewById(R.id.relativePlus));
        assertEquals("3", text(first, R.id.tvNumebr));
        assertEquals("1", text(second, R.id.tvNumebr));
        // The requests bar appears once any service is picked.
        assertTrue(visible(view(home, R.id.relativeRequests)));

        // The next page arrives and the rows are bound again: the picks stay, and show.
        scrollToEnd(services);
        first = row(services, 0);
        assertEquals("3", text(first, R.id.tvNumebr));
        // Both picked rows keep the picked name color after the rebind.
        assertEquals(0xFFFFF3D7, ((TextView) first.findViewById(R.id.tvName)).getCurrentTextColor());
        assertEquals(0xFFFFF3D7, ((TextView) row(services, 1).findViewById(R.id.tvName)).getCurrentTextColor());

        click(view(home, R.id.relativeRequests));
        Dialog sheet = dialog();
        RecyclerView picked = sheet.findViewById(R.id.rvServices);
        // The sheet lists the two picked services with their counts; its Continue button opens the
        // map at the first step.
        assertEquals(2, picked.getAdapter().getItemCount());
        assertEquals("Service 1", text(row(picked, 0), R.id.tvName));
        assertEquals("3", text(row(picked, 0), R.id.tvCount));
        click(sheet.findViewById(R.id.tvContinue));

        Fragment map = shown(home);
        assertTrue(map instanceof MyMapFragment);
        assertTrue(visible(map.getView().findViewById(R.id.relativeFirstStep)));
        // The fragment gets a Mockito-mocked map delegate, so map taps can be driven and markers
        // verified.
        IGoogleMapDelegate googleMap = giveMap(map);
        click(map.getView().findViewById(R.id.tvContinueFirstStep));
        assertSame("no place chosen: nothing opens", sheet, dialog());

        tapMap(googleMap, 24.71, 46.67);
        click(map.getView().findViewById(R.id.tvContinueFirstStep));
        Dialog popup = dialog();
        assertTrue(popup.isShowing());
        // An empty address is refused with an error on the field, and the popup stays open.
        click(popup.findViewById(R.id.tvAddAddress));
        EditText address = popup.findViewById(R.id.etAddress);
        assertEquals("Write your address", String.valueOf(address.getError()));
        assertTrue(popup.isShowing());

        address.setText("Olaya St 12");
        click(popup.findViewById(R.id.tvAddAddress));
        // Once the order is sent, it is stored as incomplete and the complete-order screen opens;
        // the server keeps the typed address and the picked counts.
        assertFalse(popup.isShowing());
        assertEquals("incomplete", prefs().getOrderType());
        assertTrue(shown(home) instanceof CompleteOrderFragment);
        Data order = details(Integer.parseInt(prefs().getOrderId()));
        assertEquals("Olaya St 12: Service 1 x3, Service 2 x1", summary(order));
    }

    @Test
    public void orderAtASavedAddress() throws Exception {
        loggedIn();
        api().address(bearer(), "Home", "24.5", "46.5").blockingFirst();
        Activity home = launchApp();
        RecyclerView services = (RecyclerView) view(home, R.id.rvHome);
        View third = row(services, 2);
        // The third service is tapped and then raised once with plus, giving count 2.
        click(third);
        click(third.findViewById(R.id.relativePlus));
        click(view(home, R.id.relativeRequests));
        click(dialog().findViewById(R.id.tvContinue));
        // Choosing another address opens the saved-address list, with its add-location button
        // hidden in this flow.
        click(view(home, R.id.tvAddOtherAddressFirstStep));

        assertTrue(shown(home) instanceof MyAddressFragment);
        assertFalse(visible(view(home, R.id.tvAddLocation)));
        View saved = row((RecyclerView) view(home, R.id.rvMyAddresses), 0);
        assertEquals("Home", text(saved, R.id.tvAddress));
        click(saved);

        Fragment map = shown(home);
        assertTrue(map instanceof MyMapFragment);
        IGoogleMapDelegate googleMap = giveMap(map);
        // Picking the saved address places a marker at its coordinates, 24.5 and 46.5.
        verify(googleMap).addMarker(argThat(m -> m.getPosition().latitude == 24.5 && m.getPosition().longitude == 46.5));
        click(map.getView().findViewById(R.id.tvContinueFirstStep));
        Dialog popup = dialog();
        ((EditText) popup.findViewById(R.id.etAddress)).setText("Home, gate 2");
        click(popup.findViewById(R.id.tvAddAddress));

        assertTrue(shown(home) instanceof CompleteOrderFragment);
        Data order = details(Integer.parseInt(prefs().getOrderId()));
        assertEquals("Home, gate 2: Service 3 x2", summary(order));
    }

    @Test
    public void theMapActivityOrdersThePickedServicesWithTheirCounts() {
        loggedIn();
        Activity home = launchApp();
        // The first two services from the API: the first is ordered with its count left as it came
        // (x1 in the summary), and the second is set to 2.
        ArrayList<Datum> picked = new ArrayList<>(api().homeServices("services").blockingFirst().getData().subList(0, 2));
        picked.get(1).setCount(2);
        Intent intent = new Intent(home, MapFragment.class).putExtra("type", "firstStepWithLatAndLng")
                .putExtra("lat", "24.7").putExtra("lng", "46.6").putParcelableArrayListExtra("list", picked);
        // MapFragment is an activity here, started with a position and the picked list in its
        // extras; its order still ends on the home screen's complete-order step.
        Activity map = Robolectric.buildActivity(MapFragment.class, intent).setup().get();
        click(map, R.id.tvContinueFirstStep);
        Dialog popup = dialog();
        // The address is tried once while empty and then filled in.
        click(popup.findViewById(R.id.tvAddAddress));
        ((EditText) popup.findViewById(R.id.etAddress)).setText("Olaya St 3");
        click(popup.findViewById(R.id.tvAddAddress));
        assertFalse(popup.isShowing());
        assertTrue(shown(home) instanceof CompleteOrderFragment);
        assertEquals("Olaya St 3: Service 1 x1, Service 2 x2", summary(details(Integer.parseInt(prefs().getOrderId()))));
    }

    @Test
    public void completeOrderWithCashNotesAndPromoCode() {
        loggedIn();
        // Two of service 1 and one of service 2.
        int id = order("1,2", "2,1", "Olaya St");
        Activity home = launchApp();
        click(view(home, R.id.tvContinue));
        assertTrue(shown(home) instanceof CompleteOrderFragment);
        View v = shown(home).getView();
        View line = row((RecyclerView) v.findViewById(R.id.rvRequests), 0);
        assertEquals("Service 1", text(line, R.id.tvName));
        assertEquals("2 client", text(line, R.id.tvCount));
        assertEquals("40 SAR", text(line, R.id.tvPrice));
        assertEquals("15 SAR", text(v, R.id.tvDeliveryFees));
        // Worked numbers: services cost 65 (40 for service 1 plus 25 for service 2), then 15
        // delivery and 10 VAT make 90; no code has been applied yet, so the discount is 0.
        assertEquals("65 SAR", text(v, R.id.tvTotalPrice));
        assertEquals("10 SAR", text(v, R.id.tvVATFee));
        assertEquals("90 SAR", text(v, R.id.tvTotalPriceAll));
        assertEquals("0 SAR", text(v, R.id.tvDiscountAmount));
        assertEquals("Olaya St", text(v, R.id.tvLocation));
        assertEquals(prefs().getUserDate().getMobile(), text(v, R.id.tvPhoneNumber));

        ((EditText) v.findViewById(R.id.etDiscountCoupon)).setText("NOPE");
        // An unknown code is refused with the server's message, and the order stays incomplete.
        click(v.findViewById(R.id.tvAssure));
        assertEquals("the promo code NOPE does not exist", toast());
        assertEquals("incomplete", prefs().getOrderType());

        click(v.findViewById(R.id.ivCash));
        ((EditText) v.findViewById(R.id.etNotes)).setText("Ring twice");
        ((EditText) v.findViewById(R.id.etDiscountCoupon)).setText("WELCOME10");
        click(v.findViewById(R.id.tvAssure));
        // With cash, notes and a valid code, the order moves to search and the map shows its
        // searching panel.
        assertEquals("search", prefs().getOrderType());
        assertTrue(shown(home) instanceof MyMapFragment);
        assertTrue(visible(view(home, R.id.relativeSearchingForBarber)));
        assertEquals("Olaya St", text(home, R.id.tvLocation));
        Data order = details(id);
        assertEquals("cash", order.getPaymentType());
        assertEquals("Ring twice", order.getNotes());
        assertEquals("10", order.getDiscount_percent());
    }

    @Test
    public void paymentTypeIsVisaUnlessCashIsPicked() {
        loggedIn();
        int id = order("4", "1", "Tahlia St");
        Activity home = launchApp();
        click(view(home, R.id.tvContinue));
        // The taps go visa, cash, visa, and the last pick decides the payment type sent.
        click(view(home, R.id.ivVisa));
        click(view(home, R.id.ivCash));
        click(view(home, R.id.ivVisa));
        click(view(home, R.id.tvAssure));
        assertEquals("visa", details(id).getPaymentType());
    }

    @Test
    public void cancelOnTheCompleteOrderScreen() {
        loggedIn();
        int id = order("1", "1", "Olaya St");
        Activity home = launchApp();
        click(view(home, R.id.tvContinue));
        click(view(home, R.id.tvCancelOrder));
        // Both stored order fields are cleared and the app starts a new home screen, whose pending
        // banner is hidden.
        assertEquals("", prefs().getOrderId());
        assertEquals("", prefs().getOrderType());
        assertEquals("canceled", details(id).getStatus());
        Activity next = follow(home);
        assertTrue(next instanceof HomeActivity);
        assertFalse(visible(view(next, R.id.relativeOrderConfirm)));
    }

    @Test
    public void pendingOrderBannerContinuesByOrderTypeAndCancels() {
        loggedIn();
        int id = order("1", "1", "Olaya St");
        Activity home = launchApp();
        // An incomplete order shows the banner without Cancel, and Continue leads to completing
        // the order.
        assertTrue(visible(view(home, R.id.relativeOrderConfirm)));
        assertFalse(visible(view(home, R.id.tvCancel)));
        click(view(home, R.id.tvContinue));
        assertTrue(shown(home) instanceof CompleteOrderFragment);

        complete(id, "cash");
        // A new home screen reads the order type that complete stored, so the banner now offers
        // Cancel and Continue opens the requests tab.
        home = launchApp();
        assertTrue(visible(view(home, R.id.tvCancel)));
        click(view(home, R.id.tvContinue));
        assertTrue(shown(home) instanceof RequestsFragment);

        home = launchApp();
        // Cancel on the banner hides it at once, clears the stored id and cancels the order on the
        // server.
        click(view(home, R.id.tvCancel));
        assertFalse(visible(view(home, R.id.relativeOrderConfirm)));
        assertEquals("", prefs().getOrderId());
        assertEquals("canceled", details(id).getStatus());
    }
}
