/*
 * Shows a Google map with one of three panels chosen by the "type" argument, and turns map taps
 * into a place for an order or an address. onActivityCreated runs initUI first, which reads the
 * arguments, fills the chosen panel and builds the address popup, and only then asks for the map.
 * onMapReady later reads the type and panel visibility that initUI set. A tap stores lat and lng
 * as strings and redraws a single marker. The continue button opens the popup only once lat is
 * set, and the popup's button hands lat, lng, the typed address and, for orders, the joined
 * service ids and counts to MapFragmentPresenter.
 */
package com.syrerio.naeman.Main.Fragments.MapFragment.View;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrerio.naeman.Main.Fragments.CompleteOrderFragment.View.CompleteOrderFragment;
import com.syrerio.naeman.Main.Fragments.MapFragment.Presenter.MapFragmentPresenter;
import com.syrerio.naeman.Main.Fragments.MyAddressFragment.View.MyAddressFragment;
import com.syrerio.naeman.Models.HomeModel.Datum;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;
import com.syrerio.naeman.Utils.SharedPrefManager;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

/**
 * The map screen inside HomeActivity. The "type" argument picks the panel: choosing the order
 * place (firstStep, firstStepWithLatAndLng), adding an address (newAddress), searching for a
 * barber (secondStepSearching) or the barber who accepted (barber_accept).
 */
public class MyMapFragment extends Fragment implements OnMapReadyCallback {

    @BindView(R.id.relativeFirstStep)
    RelativeLayout relativeFirstStep;
    @BindView(R.id.relativeSearchingForBarber)
    RelativeLayout relativeSearchingForBarber;
    @BindView(R.id.relativeOrderConfirmed)
    RelativeLayout relativeOrderConfirmed;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvLocation2)
    TextView tvLocation2;
    @BindView(R.id.tvLocation3)
    TextView tvLocation3;
    @BindView(R.id.tvBarberName)
    TextView tvBarberName;
    @BindView(R.id.tvStar)
    TextView tvStar;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvAddOtherAddressFirstStep)
    View tvAddOtherAddressFirstStep;
    /**
     * Set only in onMapReady; addMarker and the tap listener use it, so no marker can be drawn
     * before the map is ready.
     */
    GoogleMap mMap;
    /**
     * Built once in initUI and shown by tvContinueFirstStep; its button either saves an address or
     * places the order.
     */
    Dialog popupAddAddress;
    EditText etAddress;
    MapFragmentPresenter mapFragmentPresenter;
    /**
     * Read from the "type" argument in initUI before the map is requested, so onMapReady and the
     * popup button both see it.
     */
    String type;
    /**
     * An empty lat means no place has been chosen yet.
     */
    String lat = "";
    String lng = "";
    /**
     * The chosen services; it stays empty unless the type is firstStep or firstStepWithLatAndLng,
     * which read it from the "list" argument.
     */
    ArrayList<Datum> list = new ArrayList<>();

    public MyMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_map_fragment, container, false);
        // Fills the @BindView fields and click handlers through MyMapFragment_ViewBinding, so the
        // views can be used only after this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initUI must run before getMapAsync so that type and the first-step panel's visibility
        // are already set when onMapReady reads them.
        initUI();
        // The map is a child fragment of this layout, found by the id map.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    private void initUI() {
        mapFragmentPresenter = new MapFragmentPresenter(getActivity(), new SharedPrefManager(getActivity()));
        // A title-less dialog with a transparent window background, so only the popup layout's own
        // drawing shows.
        popupAddAddress = new Dialog(getActivity(), android.R.style.Theme_Dialog);
        popupAddAddress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupAddAddress.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        popupAddAddress.setContentView(R.layout.popup_add_addresss);
        etAddress = popupAddAddress.findViewById(R.id.etAddress);
        TextView tvAddAddress = popupAddAddress.findViewById(R.id.tvAddAddress);
        tvAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // newAddress only saves the place; every other type that reaches the popup places
                // an order.
                if (type.equals("newAddress")) {
                    mapFragmentPresenter.addAddress(lat, lng, popupAddAddress, etAddress);
                } else {
                    // Ids and counts are rebuilt on every click, in the same order.
                    ArrayList<String> items = new ArrayList<>();
                    ArrayList<String> itemsCounts = new ArrayList<>();
                    // Each Datum gives its id and count at the same index; for example ids 4 and 9
                    // with counts 2 and 1 become "4,9" and "2,1".
                    for (int i = 0; i < list.size(); i++) {
                        items.add(String.valueOf(list.get(i).getId()));
                        itemsCounts.add(String.valueOf(list.get(i).getCount()));
                    }
                    mapFragmentPresenter.maakeOrderFirstStep(TextUtils.join(",", items), TextUtils.join(",", itemsCounts),
                            lat, lng, etAddress, new CompleteOrderFragment(), popupAddAddress);
                }
            }
        });

        type = getArguments().getString("type");
        // Cleared so that only the lat and lng arguments of firstStepWithLatAndLng, or a later map
        // tap, can set a place.
        lat = "";
        lng = "";
        // firstStep and newAddress share the first-step panel; newAddress hides the link to
        // another saved address, and only firstStep reads the services.
        if (type.equals("firstStep") || type.equals("newAddress")) {
            if (type.equals("firstStep"))
                list = getArguments().getParcelableArrayList("list");
            else
                tvAddOtherAddressFirstStep.setVisibility(View.GONE);
            relativeFirstStep.setVisibility(View.VISIBLE);
        }
        // Like firstStep, but with a place passed in, so the continue button works without a tap.
        if (type.equals("firstStepWithLatAndLng")) {
            list = getArguments().getParcelableArrayList("list");
            lat = getArguments().getString("lat");
            lng = getArguments().getString("lng");
            relativeFirstStep.setVisibility(View.VISIBLE);
        }
        // The same location argument fills both location labels.
        if (type.equals("secondStepSearching")) {
            tvLocation.setText(getArguments().getString("location"));
            tvLocation2.setText(getArguments().getString("location"));
            relativeSearchingForBarber.setVisibility(View.VISIBLE);
        }
        // Fills the confirmed panel from the barber arguments; onMapReady reads more of them for
        // the markers.
        if (type.equals("barber_accept")) {
            tvBarberName.setText(getArguments().getString("barber_name"));
            tvStar.setText(getArguments().getString("barber_rate"));
            tvMobile.setText(getArguments().getString("barber_mobile"));
            tvLocation3.setText(getArguments().getString("address"));
            relativeOrderConfirmed.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tvContinueFirstStep)
    void tvContinueFirstStep() {
        // Nothing happens until a place exists, so the popup never sends an empty lat or lng.
        if (!lat.equals("")) {
            popupAddAddress.show();
        }
    }

    @OnClick(R.id.tvAddOtherAddressFirstStep)
    void tvAddOtherAddressFirstStep() {
        // Passes the current services and the type "order" to MyAddressFragment, which is then
        // handed to ParentClass.replaceFragmentInside.
        Bundle bundle = new Bundle();
        bundle.putString("type", "order");
        bundle.putParcelableArrayList("list", list);
        MyAddressFragment myAddressFragment = new MyAddressFragment();
        myAddressFragment.setArguments(bundle);
        ParentClass.replaceFragmentInside(myAddressFragment);
    }

    @OnClick(R.id.ivPhone)
    void ivPhone() {
        // Any exception while building or starting the call is caught and dropped, so a failed
        // call leaves the screen as it was.
        try {
            // The number comes from the barber_mobile argument, the same one shown in the
            // confirmed panel.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getArguments().getString("barber_mobile")));
            // Dials only when CALL_PHONE is already granted; it is never requested here.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) !=
                    PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(intent);
        } catch (Exception ex) {

        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Starts from an empty map before drawing the markers for the current type.
        mMap.clear();
        if (type.equals("barber_accept")) {
            // Coordinates arrive as strings and are parsed here; the barber marker is titled with
            // the barber's name and the order marker with the address.
            addMarker(new LatLng(Double.parseDouble(getArguments().getString("barber_lat")), Double.parseDouble(getArguments().getString("barber_lng"))),
                    getArguments().getString("barber_name"));
            addMarker(new LatLng(Double.parseDouble(getArguments().getString("order_lat")), Double.parseDouble(getArguments().getString("order_lng"))),
                    getArguments().getString("address"));
        }
        // Only the first-step types make the map tappable, judged by the panel that initUI made
        // visible.
        if (relativeFirstStep.getVisibility() == View.VISIBLE) {
            if (!lat.equals("")) {
                // Draws the place passed in by firstStepWithLatAndLng at once.
                addMarker(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)), "my_marker");
            }
            // A tap replaces any earlier place, so only one marker remains.
            mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng mark_location) {
                    // Stored as strings; for example a tap at 24.7136, 46.6753 gives lat "24.7136"
                    // and lng "46.6753", ready for the popup.
                    lat = String.valueOf(mark_location.latitude);
                    lng = String.valueOf(mark_location.longitude);
                    mMap.clear();
                    addMarker(mark_location, "my_marker");
                }
            });
        }
    }

    private void addMarker(LatLng position, String title) {
        // Every marker uses the same drawable icon; the title is the text of the marker's info
        // window.
        mMap.addMarker(new MarkerOptions().position(position).title(title).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
    }
}
