package com.syrerio.naeman.ordering;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.syrerio.naeman.AppTest;
import com.syrerio.naeman.Main.Activities.HomeActivity.View.HomeActivity;
import com.syrerio.naeman.Models.OrderDetailsModel.Data;
import com.syrerio.naeman.Models.OrderDetailsModel.Service;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Steps shared by the ordering and order-following tests. */
abstract class OrderSteps extends AppTest {

    /** The screen shown in HomeActivity's frame. */
    protected Fragment shown(Activity home) {
        idle(100);
        return frame(home);
    }

    protected View view(Activity home, int id) {
        return shown(home).getView().findViewById(id);
    }

    protected boolean visible(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    protected Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the requests tab afresh (the tab ids repeat inside the screens: go through the icons). */
    protected void requestsTab(Activity home) {
        click((View) ((HomeActivity) home).ivHome.getParent());
        click((View) ((HomeActivity) home).ivRequests.getParent());
    }

    // ---------------------------------------------------------------- server set-up (not the app's path)

    /** Makes an order of the logged-in user as the map step does; stores it as the app does. */
    protected int order(String ids, String counts, String address) {
        String id = api().order_services(bearer(), ids, counts, "24.7", "46.6", address).blockingFirst().getData();
        prefs().setOrderId(id);
        prefs().setOrderType("incomplete");
        return Integer.parseInt(id);
    }

    /** Completes the stored order as the complete-order screen does. */
    protected void complete(int id, String payment) {
        prefs().setOrderType(api().complete_order(bearer(), String.valueOf(id), "", payment, "")
                .blockingFirst().getData().getStatus());
    }

    /** "address: name xcount, ..." of the order as the server keeps it. */
    protected String summary(Data d) {
        List<String> lines = new ArrayList<>();
        for (Service s : d.getServices()) lines.add(s.getServiceName() + " x" + s.getCount());
        return d.getAddress() + ": " + String.join(", ", lines);
    }

    protected Data details(int id) {
        return api().orderDetails(bearer(), String.valueOf(id)).blockingFirst().getData();
    }
}
