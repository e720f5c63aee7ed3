/*
 * Hosts the app's four bottom tabs in one frame and reacts to how the activity was launched.
 * onCreate applies the saved language, then initUI builds the rating dialog and one instance of
 * each fragment. initUI then branches on the intent's type extra to open the order map, select a
 * tab, offer an additional-service bottom sheet or ask for a rating. Tab clicks and these branches
 * pass a tab key to the presenter's changeColors. The presenter is built with this activity as its
 * HomeActivityView, whose open methods each put one reused fragment into frameHome, and the
 * Requests and Offers tabs need a logged-in user.
 */
package com.syrerio.naeman.Main.Activities.HomeActivity.View;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrerio.naeman.Main.Activities.HomeActivity.Presenter.HomeActivityPresenter;
import com.syrerio.naeman.Main.Fragments.HomeFragment.View.HomeFragment;
import com.syrerio.naeman.Main.Fragments.MapFragment.View.MyMapFragment;
import com.syrerio.naeman.Main.Fragments.MoreFragment.View.MoreFragment;
import com.syrerio.naeman.Main.Fragments.OffersFragment.View.OffersFragment;
import com.syrerio.naeman.Main.Fragments.RequestsFragment.View.RequestsFragment;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;
import com.syrerio.naeman.Utils.SharedPrefManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hedgehog.ratingbar.RatingBar;

public class HomeActivity extends ParentClass implements HomeActivityView {

    @BindView(R.id.frameHome)
    public FrameLayout frameHome;
    @BindView(R.id.ivHome)
    public ImageView ivHome;
    @BindView(R.id.viewHome)
    public View viewHome;
    @BindView(R.id.ivRequests)
    public ImageView ivRequests;
    @BindView(R.id.viewRequests)
    public View viewRequests;
    @BindView(R.id.ivOffer)
    ImageView ivOffer;
    @BindView(R.id.viewOffer)
    View viewOffer;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.viewMore)
    View viewMore;
    HomeActivityPresenter homeActivityPresenter;
    /**
     * Each fragment is created once in initUI and reused on every tab switch, so state set on an
     * instance, such as requestsFragment.type, carries over to its later showings.
     */
    MoreFragment moreFragment;
    SharedPrefManager sharedPrefManager;
    HomeFragment homeFragment;
    RequestsFragment requestsFragment;
    OffersFragment offersFragment;
    MyMapFragment myMapFragment;
    /**
     * Views inside popupRateOrder, looked up once in initUI; the dialog is shown only for the
     * finish launch type.
     */
    EditText etNotes;
    Dialog popupRateOrder;
    TextView tvName, tvMakeRate, tvMakeRateLater;
    RatingBar ratingBar;
    /**
     * Last value reported by the rating bar. It stays 0 if the user submits without touching the
     * bar, and nothing resets it between showings.
     */
    float rate = 0;
    /**
     * Created only in the additional_service branch of initUI, so it is null for every other
     * launch type.
     */
    BottomSheetDialog popupConfirmServices;
    TextView tvServicePrice, tvConfirmAdding, tvNotAdd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        // Any stored language other than "ar" falls back to "en", so an unknown value still yields
        // one of the two supported locales.
        if (ParentClass.getLang(this).equals("ar")) {
            ParentClass.setDefaultLang("ar", this);
        } else {
            ParentClass.setDefaultLang("en", this);
        }

        // initUI must run after ButterKnife.bind because it passes the bound tab views to the
        // presenter.
        initUI();
    }


    private void initUI() {

        // The rating dialog is built for all launch types, although only the finish branch shows
        // it.
        popupRateOrder = new Dialog(this, android.R.style.Theme_Dialog);
        popupRateOrder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupRateOrder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        popupRateOrder.setContentView(R.layout.popup_rate_order);

        // Copying the current attributes first keeps the dialog's other window settings and
        // overrides only the size: full screen width, and height fitted to the content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = popupRateOrder.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        etNotes = popupRateOrder.findViewById(R.id.etNotes);
        tvName = popupRateOrder.findViewById(R.id.tvName);
        tvMakeRate = popupRateOrder.findViewById(R.id.tvMakeRate);
        tvMakeRateLater = popupRateOrder.findViewById(R.id.tvMakeRateLater);
        ratingBar = popupRateOrder.findViewById(R.id.ratingBar);
        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                rate = ratingCount;
            }
        });
        tvMakeRateLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupRateOrder.dismiss();
            }
        });

        // sharedPrefManager must exist before the presenter, which receives it, and before
        // goToRequest and the finish branch read or write it.
        sharedPrefManager = new SharedPrefManager(this);
        myMapFragment = new MyMapFragment();
        homeActivityPresenter = new HomeActivityPresenter(this, this, sharedPrefManager);
        homeFragment = new HomeFragment();
        requestsFragment = new RequestsFragment();
        offersFragment = new OffersFragment();
        moreFragment = new MoreFragment();
        Log.e("first","first");

        // Selects the home tab on every launch; the branches below may select it again or switch
        // to the requests tab.
        homeActivityPresenter.changeColors(ivHome, viewHome, ivRequests, viewRequests, ivOffer, viewOffer, ivMore, viewMore, "home");


        // Each check below calls equals on the type extra, so the launching intent must carry one;
        // the compared values all differ, so at most one branch runs.
        if (getIntent().getStringExtra("type").equals("admin")) {
            Log.e("first1","first");

            homeActivityPresenter.changeColors(ivHome, viewHome, ivRequests, viewRequests, ivOffer, viewOffer, ivMore, viewMore, "home");

        }
        // Forwards the barber and order positions and details as strings to the map fragment,
        // which goes through replaceFragmentInside rather than into frameHome.
        if (getIntent().getStringExtra("type").equals("barber_accept")) {
            Log.e("first2","first");

            Bundle bundle = new Bundle();
            bundle.putString("type", "barber_accept");
            bundle.putString("barber_lat",getIntent().getStringExtra("barber_lat"));
            bundle.putString("barber_lng",getIntent().getStringExtra("barber_lng"));
            bundle.putString("order_lat",getIntent().getStringExtra("order_lat"));
            bundle.putString("order_lng",getIntent().getStringExtra("order_lng"));
            bundle.putString("barber_name",getIntent().getStringExtra("barber_name"));
            bundle.putString("barber_rate",getIntent().getStringExtra("barber_rate"));
            bundle.putString("barber_mobile",getIntent().getStringExtra("barber_mobile"));
            bundle.putString("barber_id",getIntent().getStringExtra("barber_id"));
            bundle.putString("address",getIntent().getStringExtra("address"));
            myMapFragment.setArguments(bundle);
            replaceFragmentInside(myMapFragment);
        }

        // A barber on the way, like an ongoing order, opens on the requests tab instead of home.
        if (getIntent().getStringExtra("type").equals("barber_in_way")) {
            Log.e("first3","first");

            homeActivityPresenter.changeColors(ivHome, viewHome, ivRequests, viewRequests, ivOffer, viewOffer, ivMore, viewMore, "request");

        }
        if (getIntent().getStringExtra("type").equals("ongoing")) {
            Log.e("first4","first");

            homeActivityPresenter.changeColors(ivHome, viewHome, ivRequests, viewRequests, ivOffer, viewOffer, ivMore, viewMore, "request");

        }
        if (getIntent().getStringExtra("type").equals("additional_service")) {
            Log.e("first5","first");

            // The price line is the additional_price extra, a space, then the R.string.SAR text;
            // an extra of "50" shows "50 " followed by that text.
            popupConfirmServices = new BottomSheetDialog(this);
            popupConfirmServices.setContentView(R.layout.pop_up__confirm_services);
            tvServicePrice = popupConfirmServices.findViewById(R.id.tvServicePrice);
            tvServicePrice.setText(getIntent().getStringExtra("additional_price") + " " + getString(R.string.SAR));
            tvConfirmAdding = popupConfirmServices.findViewById(R.id.tvConfirmAdding);
            tvNotAdd = popupConfirmServices.findViewById(R.id.tvNotAdd);
            // Both buttons pass the sheet to the presenter rather than dismissing it here.
            tvConfirmAdding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    homeActivityPresenter.acceptAdditional(popupConfirmServices);
                }
            });
            tvNotAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    homeActivityPresenter.refuseAdditional(popupConfirmServices);
                }
            });
            homeActivityPresenter.changeColors(ivHome, viewHome, ivRequests, viewRequests, ivOffer, viewOffer, ivMore, viewMore, "home");

            popupConfirmServices.show();

        }
        if (getIntent().getStringExtra("type").equals("finish")) {
            Log.e("first6","first");

            // The barber's name is set before show so the dialog opens with it filled.
            tvName.setText(getIntent().getStringExtra("barber_name"));
            // The order is over: Home shows no banner for it, as after a cancel.
            sharedPrefManager.setOrderId("");
            sharedPrefManager.setOrderType("");

            popupRateOrder.show();
            // The listener reads barber_id from the intent at click time and sends the current
            // rate with the notes field; tvMakeRateLater only dismisses and sends nothing.
            tvMakeRate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    homeActivityPresenter.rate(popupRateOrder, etNotes, getIntent().getStringExtra("barber_id"),rate);

                }
            });
        }


    }

    @OnClick(R.id.relativeHome)
    void goToHome() {
        Log.e("first7","first");

        homeActivityPresenter.changeColors(ivHome, viewHome, ivRequests, viewRequests, ivOffer, viewOffer, ivMore, viewMore, "home");

    }

    @OnClick(R.id.relativeRequests)
    void goToRequest() {
        Log.e("first8","first");

        // Guests get the dialog_insted_of_toast dialog instead of the tab, while the home and more
        // tabs need no login.
        if (!sharedPrefManager.getLoginStatus()) {
            dialog_insted_of_toast.show();
        } else {
            homeActivityPresenter.changeColors(ivHome, viewHome, ivRequests, viewRequests, ivOffer, viewOffer, ivMore, viewMore, "request");

            // Sets the reused fragment's type to CURRENT, and the value stays on that instance
            // across later tab switches.
            requestsFragment.type = "CURRENT";
        }

    }

    @OnClick(R.id.relativeOffer)
    void goToOffers() {
        Log.e("first9","first");
        if (!sharedPrefManager.getLoginStatus()) {
            dialog_insted_of_toast.show();
        } else {
            homeActivityPresenter.changeColors(ivHome, viewHome, ivRequests, viewRequests, ivOffer, viewOffer, ivMore, viewMore, "offers");
        }

    }

    @OnClick(R.id.relativeMore)
    void goToMore() {
        Log.e("first10","first");

        homeActivityPresenter.changeColors(ivHome, viewHome, ivRequests, viewRequests, ivOffer, viewOffer, ivMore, viewMore, "more");

    }

    /**
     * Fills the home frame according to the launch type. Every handled type except VISITOR gives
     * the fragment type "USER"; VISITOR also forwards the "list" extra. Any unlisted type leaves
     * the frame untouched, even when the home tab is clicked later.
     */
    @Override
    public void openHome() {
        Log.e("first11","first");

        if (getIntent().getStringExtra("type").equals("USER")) {
            Log.e("first12","first");

            Bundle bundle = new Bundle();
            bundle.putString("type", "USER");
            homeFragment.setArguments(bundle);
            replaceFragment(homeFragment, frameHome);
        }
        if (getIntent().getStringExtra("type").equals("admin")) {
            Log.e("first13","first");

            Bundle bundle = new Bundle();
            bundle.putString("type", "USER");
            homeFragment.setArguments(bundle);
            replaceFragment(homeFragment, frameHome);
        }
        if (getIntent().getStringExtra("type").equals("barber_accept") || getIntent().getStringExtra("type").equals("barber_in_way")) {
            Log.e("first19","first");

            Bundle bundle = new Bundle();
            bundle.putString("type", "USER");
            homeFragment.setArguments(bundle);
            replaceFragment(homeFragment, frameHome);
        }
        if (getIntent().getStringExtra("type").equals("ongoing")) {
            Log.e("first20","first");

            Bundle bundle = new Bundle();
            bundle.putString("type", "USER");
            homeFragment.setArguments(bundle);
            replaceFragment(homeFragment, frameHome);
        }
        if (getIntent().getStringExtra("type").equals("additional_service")) {
            Log.e("first14","first");

            Bundle bundle = new Bundle();
            bundle.putString("type", "USER");
            homeFragment.setArguments(bundle);
            replaceFragment(homeFragment, frameHome);
        }
        if (getIntent().getStringExtra("type").equals("finish")) {
            Log.e("first15","first");

            Bundle bundle = new Bundle();
            bundle.putString("type", "USER");
            homeFragment.setArguments(bundle);
            replaceFragment(homeFragment, frameHome);
        }
        if (getIntent().getStringExtra("type").equals("VISITOR")) {
            Log.e("first16","first");

            Log.e("ListInHome", getIntent().getParcelableArrayListExtra("list") + "GOOD");
            Bundle bundle = new Bundle();
            bundle.putString("type", "VISITOR");
            bundle.putParcelableArrayList("list", getIntent().getParcelableArrayListExtra("list"));

            homeFragment.setArguments(bundle);
            replaceFragment(homeFragment, frameHome);
        }
    }

    /**
     * Puts the single requestsFragment instance into frameHome; openOffers and openMore do the
     * same with their own fragments.
     */
    @Override
    public void openOrders() {
        Log.e("first17","first");

        replaceFragment(requestsFragment, frameHome);
    }

    @Override
    public void openOffers() {
        Log.e("first18","first");

        replaceFragment(offersFragment, frameHome);
    }

    @Override
    public void openMore() {
        Log.e("first19","first");

        replaceFragment(moreFragment, frameHome);
    }

    /**
     * Reapplies the stored language each time the activity returns to the foreground. Any
     * exception is logged and swallowed, so resuming carries on.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {
            Log.e("langg",getLang(this)+"GOOD");
            setDefaultLang(getLang(this), HomeActivity.this);
        } catch (Exception t) {
            Log.e("exception", t.toString());

        }
    }
}
