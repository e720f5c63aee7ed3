/*
 * Declares the four presenter calls of the requests screen; the views to update are passed in as
 * arguments instead of being held by the presenter.
 */
package com.syrerio.naeman.Main.Fragments.RequestsFragment.Presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrerio.naeman.Main.Fragments.OrderDetailsFragment.View.OrderDetailsFragment;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public interface RequestsFragmentViewPresenter {
    /**
     * Sends a cancel request for the id shown in tvOrderId.
     */
    void cancelOrder(TextView tvOrderId);

    /**
     * Fills the given views from the first current order; tvOrderId receives the bare id that the
     * other calls send.
     */
    void getCurrentOrder(TextView tvOrderNumber, TextView tvOrderTime, TextView tvTotalPrice,
                         ImageView ivSecondStepStatus, ImageView ivSecondStepIcon, TextView tvSecondTextComment,
                         View viewSecondStep,
                         ImageView ivThirdStepStatus, ImageView ivThirdStepIcon, View viewThirdStep,
                         ImageView ivFourthStepStatus, ImageView ivFourthStepIcon, View viewFourthStep,
                         ImageView ivFifthStepStatus, ImageView ivFifthStepIcon,
                         RelativeLayout rlBarberInformation, TextView tvBarberPhone,TextView tvBarberName
                         , TextView tvRate,
                         RelativeLayout relativeCurrentOrderThereIsData,
                         RelativeLayout relativThereIsNoData, TextView tvBarberId,
                         TextView tvContinue, TextView tvCancel, View viewFF,TextView tvOrderId);

    /**
     * Sets up the paged history list in recyclerView, showing pbPagination while a later page
     * loads and relativeThereIsNoData for an empty or failed first page.
     */
    void getPreviousOrders(ShimmerRecyclerView recyclerView, ProgressBar pbPagination,
                           RelativeLayout relativeThereIsNoData, OrderDetailsFragment orderDetailsFragment,
                           RequestsFragmentPresenter requestsFragmentPresenter);

    /**
     * Requests a re-send for the order id in tvOrderId.
     */
    void resendOrder(TextView tvContinue, TextView tvCancel, View viewFF,
                     TextView tvOrderId);
}
