/*
 * Contract for loading a barber's details by id into the given phone, name and rate text views,
 * plus a rates list and a layout shown when there is nothing to list.
 */
package com.syrerio.naeman.Main.Fragments.BarberInformationFragment.Presenter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public interface BarberInformationFragmentViewPresenter {
    void getBarberInformation(String id, TextView tvPhone, TextView tvBarberName, TextView tvRate, ShimmerRecyclerView recyclerView ,RelativeLayout relativeThereIsNoData);

}
