/*
 * Contract through which the address screen asks its presenter to load addresses into the given
 * list view.
 */
package com.syrerio.naeman.Main.Fragments.MyAddressFragment.Presenter;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.syrerio.naeman.Models.HomeModel.Datum;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import java.util.List;

public interface MyAddressesViewPresenter {


    /**
     * Paging progress uses pbPagination, list seeds the adapter, and type is passed on to it.
     */
    void myAddresses(ShimmerRecyclerView rvAddresses, ProgressBar pbPagination, RelativeLayout relativeNoNotifications, List<Datum> list, String type);
}
