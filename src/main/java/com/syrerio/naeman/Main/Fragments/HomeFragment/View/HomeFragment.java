/*
 * Builds the home screen. onCreateView inflates the layout and binds its views, then
 * onActivityCreated runs initUI, which builds a payment popup, a social-share popup and a bottom
 * sheet of picked services and hands them, with the bound views, to HomeFragmentPresenter. Values
 * read from SharedPrefManager decide what shows: the share flag, the stored order id and type, and
 * the login status. The presenter fills the list, the subtitle and the amount to pay, while this
 * class reacts to taps on continue, cancel, pay and the share icons.
 */
package com.syrerio.naeman.Main.Fragments.HomeFragment.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrerio.naeman.Main.Activities.HomeActivity.View.HomeActivity;
import com.syrerio.naeman.Main.Fragments.CompleteOrderFragment.View.CompleteOrderFragment;
import com.syrerio.naeman.Main.Fragments.HomeFragment.Presenter.HomeFragmentPresenter;
import com.syrerio.naeman.Main.Fragments.MapFragment.View.MapFragment;
import com.syrerio.naeman.Main.Fragments.RequestsFragment.View.RequestsFragment;
import com.syrerio.naeman.Models.HomeModel.Datum;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;
import com.syrerio.naeman.Utils.SharedPrefManager;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Needs arguments with a "type" string, plus a "list" parcelable array when the type is "VISITOR",
 * and must be attached to a HomeActivity, because onAttach casts its context and tvContinue uses
 * that activity's views.
 */
public class HomeFragment extends Fragment {
    @BindView(R.id.tvWelcome)
    TextView tvWelcome;
    @BindView(R.id.tvSecondTitle)
    TextView tvSecondTitle;
    @BindView(R.id.relativeRequests)
    TextView relativeRequests;
    @BindView(R.id.tvRequests)
    TextView tvRequests;
    @BindView(R.id.rvHome)
    ShimmerRecyclerView rvHome;
    @BindView(R.id.pbPagination)
    ProgressBar pbPagination;
    @BindView(R.id.relativeOrderConfirm)
    RelativeLayout relativeOrderConfirm;
    /**
     * Separator that shows together with the cancel link, only for orders of type "search".
     */
    @BindView(R.id.view)
    View view;
    /**
     * Bound to R.id.tvCancel in the fragment layout, which is a different view from the tvCancel
     * field found inside the share popup.
     */
    @BindView(R.id.tvCancel)
    TextView tvCancelOrder;
    /**
     * Set in onAttach; tvContinue reads its frame, tab icons and tab indicator views.
     */
    protected HomeActivity mActivity;
    HomeFragmentPresenter homeFragmentPresenter;
    SharedPrefManager sharedPrefManager;
    CompleteOrderFragment completeOrderFragment;
    RequestsFragment requestsFragment;
    MapFragment mapFragment;
    Dialog popupPayment;
    Dialog popupShare;
    BottomSheetDialog popupPickedServices;
    ImageView ivFacebook;
    ImageView ivInestegram;
    ImageView ivTwitter;
    RecyclerView rvServices;
    TextView tvAddOtherServices;
    TextView tvAmountToPay;
    TextView tvCancel;
    TextView tvContinue;
    TextView tvPay;
    /**
     * Starts empty and is replaced by the "list" argument only for visitors, then passed to
     * getHome.
     */
    List<Datum> list = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.home_fragment,container,false);
        ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initUI runs here, after onCreateView, so the fields bound by ButterKnife are already
        // set.
        initUI();
    }

    private void initUI() {
        requestsFragment = new RequestsFragment();
        // Re-applies the stored language; any value other than "ar" falls back to "en".
        if (ParentClass.getLang(getActivity()).equals("ar")){
            ParentClass.setDefaultLang("ar", getActivity());
        }
        else {ParentClass.setDefaultLang("en",getActivity());}
        sharedPrefManager = new SharedPrefManager(getActivity());

        popupPayment = new Dialog(getActivity(), android.R.style.Theme_Dialog);
        popupPayment.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupPayment.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        popupPayment.setContentView(R.layout.popup_payment);
        // With setCancelable(false), back presses and taps outside the popup don't close it.
        popupPayment.setCancelable(false);
        // Full width, as high as its content.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(popupPayment.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        popupPayment.getWindow().setAttributes(params);
        // The pay button and amount label belong to the popup's layout, so they are looked up on
        // the dialog rather than on the fragment view.
        tvPay = popupPayment.findViewById(R.id.tvPay);
        tvAmountToPay = popupPayment.findViewById(R.id.tvAmountToPay);

        popupShare = new Dialog(getActivity(), android.R.style.Theme_Dialog);
        popupShare.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupShare.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        popupShare.setContentView(R.layout.popup_share_social);
        popupShare.setCancelable(false);
        WindowManager.LayoutParams shareParams = new WindowManager.LayoutParams();
        shareParams.copyFrom(popupShare.getWindow().getAttributes());
        shareParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        shareParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        popupShare.getWindow().setAttributes(shareParams);
        ivInestegram = popupShare.findViewById(R.id.ivInestegram);
        ivTwitter = popupShare.findViewById(R.id.ivTwitter);
        ivFacebook = popupShare.findViewById(R.id.ivFacebook);
        tvCancel = popupShare.findViewById(R.id.tvCancel);
        // Cancel stores "true" as the share flag, and the check below reads that flag, so a popup
        // closed this way stops appearing on later visits.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPrefManager.setShare("true");
                popupShare.dismiss();
            }
        });
        // All three icons run the same Share(), which opens a general chooser and does not target
        // any one app.
        ivInestegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share();
            }
        });
        ivFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share();
            }
        });
        ivTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share();
            }
        });
        completeOrderFragment = new CompleteOrderFragment();
        // Shown each time this screen is built while the stored flag is exactly "false".
        if (sharedPrefManager.getShare().equals("false")){
            popupShare.show();
        }
        Log.e("orderId", sharedPrefManager.getOrderId() + "GOOD");
        Log.e("orderId", sharedPrefManager.getOrderType() + "GOOD");
        // An empty stored order id hides the confirmation bar. Otherwise the bar shows, and the
        // cancel link and its separator appear only when the order type is "search".
        if (ParentClass.sharedPrefManager.getOrderId().equals("")){
            relativeOrderConfirm.setVisibility(View.GONE);
        }else {
            relativeOrderConfirm.setVisibility(View.VISIBLE);
            if (sharedPrefManager.getOrderType().equals("search")){
                Log.e("happen","hhh");
                tvCancelOrder.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
            }else {
                Log.e("happen","ggg");
                tvCancelOrder.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            }
        }
        // getArguments() must be non-null and hold "type"; for "VISITOR" the list comes from the
        // arguments instead of staying empty.
        if (getArguments().getString("type").equals("VISITOR")){
            Log.e("ListInHomeFragment", String.valueOf(getArguments().getParcelableArrayList("list")) + "GOOD");
            list = getArguments().getParcelableArrayList("list");
        }
        mapFragment = new MapFragment();
        // The bottom sheet's views are found inside the sheet and passed to getHome along with the
        // sheet itself.
        popupPickedServices = new BottomSheetDialog(getActivity());
        popupPickedServices.setContentView(R.layout.popup_picked_services);
        rvServices = popupPickedServices.findViewById(R.id.rvServices);
        tvContinue = popupPickedServices.findViewById(R.id.tvContinue);
        tvAddOtherServices = popupPickedServices.findViewById(R.id.tvAddOtherServices);
        // Logged-in users get their name appended after a space, for example welcome text + " " +
        // name; others see the welcome text alone.
        if (ParentClass.sharedPrefManager.getLoginStatus()) {
            tvWelcome.setText(getActivity().getString(R.string.welcome) + " " + ParentClass.sharedPrefManager.getUserDate().getName());
        } else {
            tvWelcome.setText(getActivity().getString(R.string.welcome));
        }
        homeFragmentPresenter = new HomeFragmentPresenter(getActivity(),sharedPrefManager);
        homeFragmentPresenter.getHome(rvHome,pbPagination,relativeRequests,tvRequests,popupPickedServices,rvServices,
                tvContinue,tvAddOtherServices,getArguments().getString("type"),list);
        homeFragmentPresenter.getSettings(tvSecondTitle);
        // The payment check runs only for a logged-in user and receives the payment popup and the
        // amount label.
        if (sharedPrefManager.getLoginStatus()){
            homeFragmentPresenter.check_user_payment(popupPayment,tvAmountToPay);
        }
        // Pay passes the amount label to the presenter's payment call.
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeFragmentPresenter.payment(tvAmountToPay);
            }
        });
    }
    @Override
    public void onDestroyView() {
        // Replies still on their way and the popups belong to this view; the next view of this
        // screen asks and builds them again.
        homeFragmentPresenter.screenRequests.clear();
        popupPayment.dismiss();
        popupShare.dismiss();
        popupPickedServices.dismiss();
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any Activity host is cast to HomeActivity, so a different activity type fails the cast
        // here.
        if (context instanceof Activity) {
            mActivity = (HomeActivity) context;
        }

    }
    /**
     * Bound to R.id.tvContinue in the fragment layout, separate from the bottom sheet's tvContinue
     * field. A stored order type of "incomplete" opens the order-completion screen; any other type
     * switches to the requests tab and swaps the tab icons and indicators.
     */
    @OnClick(R.id.tvContinue)
    void tvContinue(){
        if (ParentClass.sharedPrefManager.getOrderType().equals("incomplete")){
            ParentClass.replaceFragmentInside(completeOrderFragment);
        }else {
        ParentClass.replaceFragment(requestsFragment,mActivity.frameHome);
        mActivity.ivHome.setImageResource(R.mipmap.home);
        mActivity.ivRequests.setImageResource(R.mipmap.orders_active);
        mActivity.viewHome.setVisibility(View.GONE);
        mActivity.viewRequests.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Handled by the presenter, which receives the confirmation bar so it can update it.
     */
    @OnClick(R.id.tvCancel)
    void tvCancel(){
        homeFragmentPresenter.cancelOrder(relativeOrderConfirm);
    }

    /**
     * Shares the app's Android link from stored settings as plain text through a system chooser,
     * then calls the presenter's promo-code step.
     */
    void Share(){
        Intent intent = new Intent(Intent.ACTION_SEND);
        String androidLink = sharedPrefManager.getSettings().getAndroidLink();
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
        intent.putExtra(Intent.EXTRA_TEXT, androidLink);
        startActivity(Intent.createChooser(intent, getString(R.string.share_using)));
        // Runs as soon as the chooser is started, whether or not the user goes on to pick an app
        // or send.
        homeFragmentPresenter.shareForPromoCode();
    }
}
