package com.syrerio.naeman.ordering;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzan;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.syrerio.naeman.AppTest;
import com.syrerio.naeman.Main.Activities.HomeActivity.View.HomeActivity;
import com.syrerio.naeman.Main.Network.MainServices;
import com.syrerio.naeman.Models.OrderDetailsModel.Data;
import com.syrerio.naeman.Models.OrderDetailsModel.Service;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.RetroWeb;

import org.mockito.ArgumentCaptor;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.mockito.Mockito.RETURNS_MOCKS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

/** Steps shared by the ordering and order-following tests. */
abstract class OrderSteps extends AppTest {

    /** The screen shown in HomeActivity's frame. */
    protected Fragment shown(Activity home) {
        idle(100);
        return ((AppCompatActivity) home).getSupportFragmentManager().findFragmentById(R.id.frameHome);
    }

    protected View view(Activity home, int id) {
        return shown(home).getView().findViewById(id);
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected boolean visible(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /** The bound row at this adapter position, laid out first. */
    protected View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idle(50);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    protected Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the requests tab afresh (the tab ids repeat inside the screens: go through the icons). */
    protected void requestsTab(Activity home) {
        click((View) ((HomeActivity) home).ivHome.getParent());
        click((View) ((HomeActivity) home).ivRequests.getParent());
    }

    /** Plays Play services for the map screen: hands it a map and returns the map's delegate. */
    protected IGoogleMapDelegate giveMap(Fragment mapScreen) {
        BitmapDescriptorFactory.zza(mock(zzi.class, RETURNS_MOCKS));
        IGoogleMapDelegate delegate = mock(IGoogleMapDelegate.class);
        ((OnMapReadyCallback) mapScreen).onMapReady(new GoogleMap(delegate));
        return delegate;
    }

    protected void tapMap(IGoogleMapDelegate delegate, double lat, double lng) throws Exception {
        ArgumentCaptor<zzan> listener = ArgumentCaptor.forClass(zzan.class);
        verify(delegate).setOnMapClickListener(listener.capture());
        listener.getValue().zzb(new LatLng(lat, lng));
    }

    // ---------------------------------------------------------------- server set-up (not the app's path)

    protected MainServices api() {
        return RetroWeb.getClient().create(MainServices.class);
    }

    protected String bearer() {
        return "Bearer " + prefs().getUserDate().getToken();
    }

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
