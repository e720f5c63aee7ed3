/*
 * Shows the order-confirmation screen: after the layout is inflated and its views bound, a
 * presenter built over the shared preferences, the activity and a new map fragment is handed every
 * display view through getInfo. The fragment keeps only the chosen payment method in type, which
 * the Visa and Cash taps switch between, and passes it with the notes and coupon fields to the
 * presenter when the order is confirmed. Cancel and back are forwarded directly, and the
 * presenter's pending requests are cleared when the view goes away.
 */
package com.syrerio.naeman.Main.Fragments.CompleteOrderFragment.View;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrerio.naeman.Main.Fragments.CompleteOrderFragment.Presenter.CompleteOrderFragmentPresenter;
import com.syrerio.naeman.Main.Fragments.MapFragment.View.MyMapFragment;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;
import com.syrerio.naeman.Utils.SharedPrefManager;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public class CompleteOrderFragment extends Fragment {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvRequests)
    ShimmerRecyclerView rvRequests;
    @BindView(R.id.tvDeliveryFees)
    TextView tvDeliveryFees;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvVATFee)
    TextView tvVATFee;
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.tvDiscountAmount)
    TextView tvDiscountAmount;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.etNotes)
    EditText etNotes;
    @BindView(R.id.ivVisa)
    ImageView ivVisa;
    @BindView(R.id.ivCash)
    ImageView ivCash;
    @BindView(R.id.etDiscountCoupon)
    EditText etDiscountCoupon;
    @BindView(R.id.tvTotalPriceAll)
    TextView tvTotalPriceAll;
    CompleteOrderFragmentPresenter completeOrderFragmentPresenter;
    MyMapFragment myMapFragment;
    SharedPrefManager sharedPrefManager;
    /**
     * Payment method sent with the order; only "visa" and "cash" are ever assigned, starting at
     * "visa".
     */
    String type = "visa";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.complete_order_fragment, container, false);

        // Fills the @BindView fields and hooks the @OnClick methods below; everything in initUI
        // relies on this having run.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The order's details still on their way were for this view.
        completeOrderFragmentPresenter.screenRequests.clear();
        super.onDestroyView();
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist when the presenter is given them.
        initUI();
    }

    private void initUI(){
        myMapFragment = new MyMapFragment();
        sharedPrefManager = new SharedPrefManager(getActivity());
        completeOrderFragmentPresenter = new CompleteOrderFragmentPresenter(sharedPrefManager,getActivity(),myMapFragment);
        completeOrderFragmentPresenter.getInfo(rvRequests,tvDeliveryFees,tvTotalPrice,tvLocation,tvPhoneNumber,tvTotalPriceAll,tvDiscountAmount,tvVATFee,tvAllPrice);
        // The back arrow image follows the stored language: "ar" gets green_back_en, anything else
        // gets green_back.
        if(ParentClass.getLang(getActivity()).equals("ar")){
            ivBack.setImageResource(R.mipmap.green_back_en);

        }else {
            ivBack.setImageResource(R.mipmap.green_back);

        }


    }


    @OnClick(R.id.ivBack)
    void ivBack(){
        getActivity().onBackPressed();
    }


    @OnClick(R.id.ivVisa)
    void ivVisa(){
        // Acts only when switching away from cash, so tapping Visa while it is already chosen
        // changes nothing.
        if(type.equals("cash")){
            ivVisa.setImageResource(R.mipmap.service_checked);
            ivCash.setImageResource(R.mipmap.unchecked);

            type = "visa";
        }


    }

    @OnClick(R.id.ivCash)
    void ivCash(){
        if(type.equals("visa")){
            ivVisa.setImageResource(R.mipmap.unchecked);
            ivCash.setImageResource(R.mipmap.service_checked);
            type = "cash";
        }

    }


    @OnClick(R.id.tvAssure)
    void tvAssure(){

        // The notes and coupon fields are passed as views rather than read here, together with the
        // currently selected payment type.
        completeOrderFragmentPresenter.CompleteOrder(etNotes,etDiscountCoupon,type);


    }


    @OnClick(R.id.tvCancelOrder)
    void cancelOrder(){

        completeOrderFragmentPresenter.cancelOrder();
    }


}
