/*
 * Contract for the home screen presenter: switching tabs from each tab's icon, its indicator and a
 * tab key; accepting or refusing additional services from a bottom sheet; and rating an order with
 * a note.
 */
package com.syrerio.naeman.Main.Activities.HomeActivity.Presenter;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public interface HomeActivityViewPresenter {
    void changeColors(ImageView ivHome, View viewHome, ImageView ivOrders, View viewRequests, ImageView ivOffers, View viewOffers, ImageView ivMore, View viewMore, String tab);

    void acceptAdditional(BottomSheetDialog popupConfirmServices);

    void refuseAdditional(BottomSheetDialog popupConfirmServices);

    void rate(Dialog popupRateOrder, EditText etRateNote, String orderId, float rateCount);
}
