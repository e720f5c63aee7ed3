/*
 * Copies the five views named by OffersFragment's @BindView fields out of an inflated layout into
 * those fields, and on unbind sets them back to null so the fragment stops holding them.
 */
package com.syrerio.naeman.Main.Fragments.OffersFragment.View;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public class OffersFragment_ViewBinding implements Unbinder {
  private OffersFragment target;

  @UiThread
  public OffersFragment_ViewBinding(OffersFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name is only used in that error message.
    target.rvMyOffers = Utils.findRequiredViewAsType(source, R.id.rvMyOffers, "field 'rvMyOffers'", ShimmerRecyclerView.class);
    target.rvLatestOffers = Utils.findRequiredViewAsType(source, R.id.rvLatestOffers, "field 'rvLatestOffers'", ShimmerRecyclerView.class);
    target.pbPagination = Utils.findRequiredViewAsType(source, R.id.pbPagination, "field 'pbPagination'", ProgressBar.class);
    target.relativeNoOffers = Utils.findRequiredViewAsType(source, R.id.relativeNoOffers, "field 'relativeNoOffers'", RelativeLayout.class);
    target.relativeNoPromoCodes = Utils.findRequiredViewAsType(source, R.id.relativeNoPromoCodes, "field 'relativeNoPromoCodes'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffersFragment target = this.target;
    // Because the first call sets target to null before clearing the fields, a second unbind finds
    // null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyOffers = null;
    target.rvLatestOffers = null;
    target.pbPagination = null;
    target.relativeNoOffers = null;
    target.relativeNoPromoCodes = null;
  }
}
