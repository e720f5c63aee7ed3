package com.syrerio.naeman;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * For the push, offers and payment tests: an order of the logged-in user made as the map and
 * complete-order screens make it (services 1 x1 and 2 x2, so 70 + 15 delivery + 10 fees = 95),
 * moved on by the barber through the stand-in.
 */
public abstract class OrderAppTest extends AppTest {

    static final String BARBER = "Khaled", BARBER_MOBILE = "0551234567";
    protected int barberId;

    /** Makes and completes an order, stores it as the app does, and lets the barber take it up to status. */
    protected int order(String payment, String status) {
        String id = api().order_services(bearer(), "1,2", "1,2", "24.71", "46.67", "Olaya Street 5").blockingFirst().getData();
        prefs().setOrderId(id);
        prefs().setOrderType(api().complete_order(bearer(), id, "", payment, "").blockingFirst().getData().getStatus());
        int orderId = Integer.parseInt(id), step = Arrays.asList("barber_accept", "barber_in_way", "ongoing", "finish").indexOf(status);
        if (step >= 0) barberId = server.barberAccept(orderId, BARBER, BARBER_MOBILE, 4.5, 24.72, 46.68);
        if (step >= 1) server.barberOnTheWay(orderId);
        if (step >= 2) server.barberOngoing(orderId);
        if (step >= 3) server.barberFinish(orderId);
        return orderId;
    }

    protected Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected View view(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    protected String text(Fragment fragment, int id) {
        return ((TextView) view(fragment, id)).getText().toString();
    }

    protected String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
