/*
 * Presenter contract for the offers screen. promoCodes takes the views of both lists so that it
 * can go on to load the offers through Offers.
 */
package com.syrerio.naeman.Main.Fragments.OffersFragment.Presenter;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public interface OffersFragmentViewPresenter {

    void promoCodes( ShimmerRecyclerView rvPromoCodes, ShimmerRecyclerView rvOffers , ProgressBar pbPagination , RelativeLayout rlNoPromoCodes , RelativeLayout rlNoOffers);

    void Offers(ShimmerRecyclerView rvOffers, ProgressBar pbPagination , RelativeLayout rlNoOffers);

}
