/*
 * Shows a map where the user picks a place for an order, then collects a written address in a
 * popup and asks the presenter to create the order. The launching intent's "type" extra decides
 * the starting state: "firstStep" takes the selected services list, and "firstStepWithLatAndLng"
 * also takes preset coordinates. The lat and lng strings are shared state. Map taps always
 * overwrite them, and location updates overwrite them only in "firstStep" mode. The continue
 * button opens the address popup once a place is set. The popup's button turns the services list
 * into comma-joined ids and counts and hands everything to MapFragmentPresenter.
 */
package com.syrerio.naeman.Main.Fragments.MapFragment.View;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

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
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends FragmentActivity implements GoogleMap.OnMarkerClickListener, OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    LatLng final_location;
    LatLng start_lat_lng;
    MarkerOptions markerOptions;
    double latitude;
    double longitude;
    private GoogleMap mMap;
    private Location lastLocation;
    Marker marker;
    private Marker currentLocationMarker;
    private GoogleApiClient client;
    private LocationRequest locationRequest;
    private static final int REQUEST_LOCATION_CODE = 99;
    @BindView(R.id.relativeFirstStep)
    RelativeLayout relativeFirstStep;
    @BindView(R.id.relativeOrderConfirmed)
    RelativeLayout relativeOrderConfirmed;
    @BindView(R.id.relativeReOrder)
    RelativeLayout relativeReOrder;
    @BindView(R.id.relativeSearchingForBarber)
    RelativeLayout relativeSearchingForBarber;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvBarberName)
    TextView tvBarberName;
    @BindView(R.id.tvStar)
    TextView tvStar;
    @BindView(R.id.tvLocation3)
    TextView tvLocation3;
    @BindView(R.id.tvAssureAddress)
    TextView tvAssureAddress;
    @BindView(R.id.tvResend)
    TextView tvResend;
    @BindView(R.id.tvLocation2)
    TextView tvLocation2;
    /**
     * One dialog instance is built in InitUi and reused. The presenter dismisses it only after a
     * successful order.
     */
    Dialog popupAddAddress;
    CompleteOrderFragment completeOrderFragment;
    MapFragmentPresenter mapFragmentPresenter;
    SharedPrefManager sharedPrefManager;
    EditText etAddress;
    MyAddressFragment myAddressFragment;
    TextView tvAddAddress;
    /**
     * Coordinates are kept as decimal strings because they are sent to the server as text. They
     * start empty, which means no place has been chosen yet.
     */
    String lat = "";
    String lng = "";
    /**
     * Holds the selected services from the intent. Each Datum supplies an id and a count for the
     * order request.
     */
    List<Datum> list =new ArrayList<>();
    /**
     * Comma-joined ids and counts built from list on each popup click. They stay empty if list has
     * no entries.
     */
    String services_id = "";
    ArrayList<String> items = new ArrayList<>();

    String servicesCounts = "";
    ArrayList<String> itemsCounts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_fragment);
        ButterKnife.bind(this);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        InitUi();
    }

    /**
     * Runs after ButterKnife binding in onCreate, so the bound panels already exist when the
     * intent type makes relativeFirstStep visible.
     */
    private void InitUi() {
        completeOrderFragment = new CompleteOrderFragment();
        sharedPrefManager =new SharedPrefManager(this);
        mapFragmentPresenter = new MapFragmentPresenter(this,sharedPrefManager);
        popupAddAddress = new Dialog(this,android.R.style.Theme_Dialog);
        popupAddAddress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupAddAddress.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        popupAddAddress.setContentView(R.layout.popup_add_addresss);
        // The layout params are copied from the dialog's window and then widened, so the popup
        // spans the screen width and keeps its content height.
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(popupAddAddress.getWindow().getAttributes());
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        popupAddAddress.getWindow().setAttributes(lWindowParams);

        etAddress = popupAddAddress.findViewById(R.id.etAddress);

        tvAddAddress = popupAddAddress.findViewById(R.id.tvAddAddress);
        tvAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ids and counts are rebuilt on every click, in the same order, and sent with the
                // place and the typed address.
                items.clear();
                itemsCounts.clear();
                // Both joins are redone on every pass, so only the value after the last item
                // matters. For example, ids 3 and 7 with counts 1 and 2 give "3,7" and "1,2". An
                // empty list leaves both strings at their previous values.
                for (int i = 0; i < list.size(); i++) {
                    items.add(String.valueOf(list.get(i).getId()));
                    services_id = TextUtils.join(",", items);
                    itemsCounts.add(String.valueOf(list.get(i).getCount()));
                    servicesCounts = TextUtils.join(",", itemsCounts);
                }
                mapFragmentPresenter.maakeOrderFirstStep(services_id, servicesCounts, lat, lng, etAddress, completeOrderFragment, popupAddAddress);

            }
        });


        myAddressFragment = new MyAddressFragment();
        // Both branches read the "type" extra, and only these two values show the first-step panel
        // and load the services list. Any other value leaves list empty and the panel hidden.
        if (getIntent().getStringExtra("type").equals("firstStep")) {
            list = getIntent().getParcelableArrayListExtra("list");

            relativeFirstStep.setVisibility(View.VISIBLE);
        }
        if (getIntent().getStringExtra("type").equals("firstStepWithLatAndLng")) {
            list = getIntent().getParcelableArrayListExtra("list");

            relativeFirstStep.setVisibility(View.VISIBLE);

            // Preset coordinates apply only in this mode. They can still be replaced by a later
            // map tap, because location updates do not overwrite them here.
            lat=getIntent().getStringExtra("lat");
            lng=getIntent().getStringExtra("lng");

        }

    }

    @OnClick({R.id.tvContinueFirstStep})
    void tvContinueFirstStep() {
        // This is a reference comparison with the initial empty literal. The popup opens once lat
        // has been assigned by a map tap, a location update or the intent, and the continue button
        // does nothing before that.
        if (lat != "") {
            popupAddAddress.show();
        }
    }

    @OnClick({R.id.tvAssureAddress})
    void tvAssureAddress() {
    }

    /**
     * Opens the address list in "order" mode and passes along the same services list, so the order
     * can continue from a saved address.
     */
    @OnClick({R.id.tvAddOtherAddressFirstStep})
    void tvAddOtherAddressFirstStep() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "order");
        bundle.putParcelableArrayList("list", (ArrayList<Datum>) list);

        myAddressFragment.setArguments(bundle);
        ParentClass.replaceFragmentInside(myAddressFragment);

    }

    @OnClick({R.id.ivPhone})
    void ivPhone() {

    }

    /**
     * Clears any existing markers and sets up the tap handler. Location tracking is set up only
     * when fine-location permission has already been granted, so without it the user must tap the
     * map to choose a place.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.clear();
        mMap.setOnMarkerClickListener(this);
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            // The client is built before the my-location layer is enabled. This is also the only
            // place it is created, so it stays null when permission is missing.
            buildGoogleAPiClient();
            mMap.setMyLocationEnabled(true);
        }
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng mark_location) {
                // Each tap stores the tapped coordinates as strings and clears the map before
                // adding a marker, so only the last chosen place is shown.
                lat = String.valueOf(mark_location.latitude);
                lng = String.valueOf(mark_location.longitude);
                mMap.clear();
                mMap.addMarker(new MarkerOptions().position(mark_location).title("my_marker").icon(BitmapDescriptorFactory.
                        fromResource(R.drawable.marker)));
            }
        });

    }

    @Override
    public void onLocationChanged(Location location) {


        // Device location updates only the "firstStep" mode, so coordinates passed in the intent
        // are not replaced by the device position.
        if (getIntent().getStringExtra("type").equals("firstStep")) {

            lat = String.valueOf(location.getLatitude());
            lng = String.valueOf(location.getLongitude());
        }

    }

    @Override
    protected void onDestroy() {
        // The client exists only if permission was granted in onMapReady, hence the null check
        // before disconnecting.
        if (client != null) {
            client.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Connects to the location services API, with this activity as the connection callback and
     * failure listener.
     */
    protected synchronized void buildGoogleAPiClient() {
        client = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
        client.connect();
    }


    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets the map apply its default marker-click behaviour.
        return false;
    }

}
