/*
 * Shows a single order. It inflates the details layout, binds its list, eleven text views and back
 * arrow, and in onActivityCreated builds an OrderDetailsFragmentPresenter that loads the order
 * named by the "id" argument into those views. The back arrow's image depends on the language
 * ParentClass reports, and tapping the arrow runs the activity's back handling. Requests the
 * presenter registers are cleared in onDestroyView.
 */
package com.syrerio.naeman.Main.Fragments.OrderDetailsFragment.View;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrerio.naeman.Main.Fragments.OrderDetailsFragment.Presenter.OrderDetailsFragmentPresenter;
import com.syrerio.naeman.R;
import com.syrerio.naeman.Utils.ParentClass;
import com.syrerio.naeman.Utils.SharedPrefManager;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public class OrderDetailsFragment extends Fragment {

    OrderDetailsFragmentPresenter orderDetailsFragmentPresenter;
    SharedPrefManager sharedPrefManager;

    @BindView(R.id.rvRequests)
    ShimmerRecyclerView rvRequests;
    @BindView(R.id.tvDeliveryFees)
    TextView tvDeliveryFees;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.tvNotes)
    TextView tvNotes;
    @BindView(R.id.tvPaymentWay)
    TextView tvPaymentWay;
    @BindView(R.id.tvDiscountNumber)
    TextView tvDiscountNumber;
    @BindView(R.id.tvTotalPriceAll)
    TextView tvTotalPriceAll;
    @BindView(R.id.tvDiscountAmount)
    TextView tvDiscountAmount;
    @BindView(R.id.tvVATFee)
    TextView tvVATFee;
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding here, before the view is returned, fills the fields that initUI later passes to
        // the presenter.
        View view = inflater.inflate(R.layout.order_details_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Uses the presenter built in initUI, so this relies on onActivityCreated having run for this
     * view.
     */
    @Override
    public void onDestroyView() {
        // The details still on their way were for this view.
        orderDetailsFragmentPresenter.screenRequests.clear();
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();

    }

    private void initUI() {
        sharedPrefManager = new SharedPrefManager(getActivity());
        orderDetailsFragmentPresenter = new OrderDetailsFragmentPresenter(getActivity(), sharedPrefManager);
        // The fragment must be given an arguments Bundle holding the order id under "id"; the
        // layout's tvVATFee view fills the presenter's tvVAT parameter.
        orderDetailsFragmentPresenter.getOrderDetails(getArguments().getString("id"), rvRequests, tvDeliveryFees,
                tvTotalPrice, tvLocation, tvPhoneNumber, tvNotes, tvPaymentWay, tvDiscountNumber,
                tvTotalPriceAll, tvDiscountAmount, tvVATFee, tvAllPrice);

        // Only the exact value "ar" selects green_back_en; any other language gets green_back.
        if (ParentClass.getLang(getActivity()).equals("ar")) {
            ivBack.setImageResource(R.mipmap.green_back_en);
        } else {
            ivBack.setImageResource(R.mipmap.green_back);
        }

    }


    @OnClick(R.id.ivBack)
    void ivBack() {
        // Going back is left entirely to the host activity's onBackPressed.
        getActivity().onBackPressed();
    }
}
