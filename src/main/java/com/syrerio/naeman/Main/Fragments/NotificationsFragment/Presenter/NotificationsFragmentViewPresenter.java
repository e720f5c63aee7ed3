/*
 * Contract for loading notifications: the view hands over its list, pagination spinner, no-data
 * panel and the presenter to pass to the adapter.
 */
package com.syrerio.naeman.Main.Fragments.NotificationsFragment.Presenter;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public interface NotificationsFragmentViewPresenter {
    void getNotifications(ShimmerRecyclerView recyclerView, ProgressBar pbPagination, RelativeLayout relativeThereIsNoData, NotificationsFragmentPresenter presenter);
}
