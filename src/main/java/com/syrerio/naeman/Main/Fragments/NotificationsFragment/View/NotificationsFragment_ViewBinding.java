/*
 * Connects the fragment's ButterKnife fields and back-arrow click to the inflated layout. The
 * constructor looks up each view by id, casts it and assigns it to the fragment. unbind reverses
 * this by nulling those fields and detaching the click listener.
 */
package com.syrerio.naeman.Main.Fragments.NotificationsFragment.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  /**
   * Held so unbind can remove the click listener from the same view it was set on.
   */
  private View ivBackView;

  @UiThread
  public NotificationsFragment_ViewBinding(final NotificationsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling ivBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack();
      }
    });
    target.rvNotifications = Utils.findRequiredViewAsType(source, R.id.rvNotifications, "field 'rvNotifications'", ShimmerRecyclerView.class);
    target.pbPagination = Utils.findRequiredViewAsType(source, R.id.pbPagination, "field 'pbPagination'", ProgressBar.class);
    target.relativeNoNotifications = Utils.findRequiredViewAsType(source, R.id.relativeNoNotifications, "field 'relativeNoNotifications'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvNotifications = null;
    target.pbPagination = null;
    target.relativeNoNotifications = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
