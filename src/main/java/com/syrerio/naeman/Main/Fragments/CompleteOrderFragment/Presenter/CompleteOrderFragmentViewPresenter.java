package com.syrerio.naeman.Main.Fragments.CompleteOrderFragment.Presenter;

import android.widget.EditText;
import android.widget.TextView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

/**
 * Contract for the complete-order screen: load details into the given views, submit completion, or
 * cancel the stored order.
 */
public interface CompleteOrderFragmentViewPresenter {
    void getInfo(ShimmerRecyclerView rvRequests, TextView tvDeliveryFees, TextView tvTotalPrice, TextView tvLocation, TextView tvPhoneNumber, TextView tvTotalPriceAll, TextView tvDiscountAmount, TextView tvVAT, TextView tvAllPrice);

    /**
     * The two fields are read when the call is made, and paymentType is passed through unchanged.
     */
    void CompleteOrder(EditText etNotes, EditText etDiscountCoupon, String paymentType);

    void cancelOrder();

}
