package com.syrerio.naeman.Main.Fragments.HomeFragment.Presenter;

import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerio.naeman.Models.HomeModel.Datum;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

/**
 * Requests the home screen makes; results are written straight into the views passed in.
 */
public interface HomeFragmentViewPresenter {


     /**
      * datumList is passed to HomeAdapter together with the dialog, texts and item list it fills.
      */
     void getHome(ShimmerRecyclerView recyclerView, ProgressBar pbPagination, TextView tvTitle, TextView tvSubtitle, BottomSheetDialog dialogAddOrder,
                  RecyclerView rvItems, TextView tvTotalPrice, TextView tvExtraPrice, String currency, List<Datum> datumList);

     void cancelOrder(RelativeLayout relativeOrderConfirm);

     void shareForPromoCode();

     /**
      * The popup is shown only when a payment is due.
      */
     void check_user_payment(Dialog popupPayment, TextView tvAmountToPay);

     void payment(TextView tvAmount);
}
