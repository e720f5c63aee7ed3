/*
 * Declares the one call the order details screen makes on its presenter: load the order with the
 * given id and write it into the passed list and eleven text views.
 */
package com.syrerio.naeman.Main.Fragments.OrderDetailsFragment.Presenter;

import android.widget.TextView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public interface OrderDetailsFragmentViewPresenter {
    public void getOrderDetails(String id, ShimmerRecyclerView rvRequests, TextView tvDeliveryFees,
                                TextView tvTotalPrice, TextView tvLocation, TextView tvPhoneNumber,
                                TextView tvNotes, TextView tvPaymentWay, TextView tvDiscountNumber,
                                TextView tvTotalPriceAll, TextView tvDiscountAmount, TextView tvVAT,
                                TextView tvAllPrice);

}
