/*
 * Connects MyAddressFragment's annotated fields and click methods to the views of its inflated
 * layout, so ButterKnife.bind in the fragment fills them. The constructor sets every field and
 * wires two click listeners. unbind reverses this and may run only once.
 */
package com.syrerio.naeman.Main.Fragments.MyAddressFragment.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public class MyAddressFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the bindings as already released.
   */
  private MyAddressFragment target;

  /**
   * The two click views are kept so unbind can detach their listeners.
   */
  private View tvAddLocationClickView;

  private View ivBackClickView;

  public MyAddressFragment_ViewBinding(final MyAddressFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is absent or has
    // the wrong type.
    target.rvMyAddresses = Utils.findRequiredViewAsType(source, R.id.rvMyAddresses, "field 'rvMyAddresses'", ShimmerRecyclerView.class);
    target.pbPagination = Utils.findRequiredViewAsType(source, R.id.pbPagination, "field 'pbPagination'", ProgressBar.class);
    target.relativeNoNotifications = Utils.findRequiredViewAsType(source, R.id.relativeNoNotifications, "field 'relativeNoNotifications'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddLocation, "field 'tvAddLocation' and method 'goToAddAddress'");
    target.tvAddLocation = Utils.castView(view, R.id.tvAddLocation, "field 'tvAddLocation'", TextView.class);
    tvAddLocationClickView = view;
    // Taps are forwarded to goToAddAddress, with rapid repeat taps ignored by the debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToAddAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBack();
      }
    });
  }

  @Override
  public void unbind() {
    MyAddressFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyAddresses = null;
    target.pbPagination = null;
    target.relativeNoNotifications = null;
    target.tvAddLocation = null;
    target.ivBack = null;

    // Detaching the listeners stops the views from calling back into the fragment after unbind.
    tvAddLocationClickView.setOnClickListener(null);
    tvAddLocationClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
