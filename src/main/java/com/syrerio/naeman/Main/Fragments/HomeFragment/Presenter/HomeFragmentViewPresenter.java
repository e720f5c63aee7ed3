/*
 * The home-screen operations that HomeFragmentPresenter implements. Each method takes the views
 * its result should update, so the presenter writes into them directly instead of calling back.
 */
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

public interface HomeFragmentViewPresenter {


     /**
      * type and list are passed to HomeAdapter together with the requests bar and the picked-services
      * sheet it drives.
      */
     void getHome(ShimmerRecyclerView recyclerView, ProgressBar pbPagination, TextView relativeRequests, TextView tvRequests, BottomSheetDialog popupPickedServices,
                  RecyclerView rvServices, TextView tvContinue, TextView tvAddOtherServices, String type, List<Datum> list);

     /**
      * relativeOrderConfirm is hidden once the cancel succeeds.
      */
     void cancelOrder(RelativeLayout relativeOrderConfirm);

     void shareForPromoCode();

     /**
      * popupPayment is shown, with tvAmountToPay filled, only when the check returns data 0.
      */
     void check_user_payment(Dialog popupPayment, TextView tvAmountToPay);

     /**
      * The current text of tvAmount is sent unchanged as the amount.
      */
     void payment(TextView tvAmount);
}
