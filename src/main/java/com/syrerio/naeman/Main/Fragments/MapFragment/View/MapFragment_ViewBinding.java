/*
 * Connects MapFragment's annotated fields and click handlers to views in its layout, and removes
 * those links again in unbind. The constructor finds each required view by id, casts it into the
 * matching field, and attaches debouncing click listeners that call the target's handler methods.
 * The views that have listeners are also kept here, so unbind can clear those listeners after
 * nulling the target's fields.
 */
package com.syrerio.naeman.Main.Fragments.MapFragment.View;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;

public class MapFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value means the bindings have already
   * been removed.
   */
  private MapFragment target;

  /**
   * Views that received click listeners. They are held here because three of them have no matching
   * field on the target, and unbind must still clear their listeners.
   */
  private View tvAssureAddressView;

  private View tvContinueFirstStepView;

  private View tvAddOtherAddressFirstStepView;

  private View ivPhoneView;

  @UiThread
  public MapFragment_ViewBinding(MapFragment target) {
    // With only the activity given, its window's decor view is used as the root for every id
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the expected type. The quoted description names
    // the field so a missing or mismatched view fails with a readable message.
    target.relativeFirstStep = Utils.findRequiredViewAsType(source, R.id.relativeFirstStep, "field 'relativeFirstStep'", RelativeLayout.class);
    target.relativeSearchingForBarber = Utils.findRequiredViewAsType(source, R.id.relativeSearchingForBarber, "field 'relativeSearchingForBarber'", RelativeLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.relativeReOrder = Utils.findRequiredViewAsType(source, R.id.relativeReOrder, "field 'relativeReOrder'", RelativeLayout.class);
    target.tvLocation2 = Utils.findRequiredViewAsType(source, R.id.tvLocation2, "field 'tvLocation2'", TextView.class);
    target.tvResend = Utils.findRequiredViewAsType(source, R.id.tvResend, "field 'tvResend'", TextView.class);
    target.relativeOrderConfirmed = Utils.findRequiredViewAsType(source, R.id.relativeOrderConfirmed, "field 'relativeOrderConfirmed'", RelativeLayout.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.tvBarberName = Utils.findRequiredViewAsType(source, R.id.tvBarberName, "field 'tvBarberName'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tvStar, "field 'tvStar'", TextView.class);
    target.tvLocation3 = Utils.findRequiredViewAsType(source, R.id.tvLocation3, "field 'tvLocation3'", TextView.class);
    // tvAssureAddress is both a bound field and a click target, so the view is found once, cast
    // into the field and then given a listener.
    view = Utils.findRequiredView(source, R.id.tvAssureAddress, "field 'tvAssureAddress' and method 'tvAssureAddress'");
    target.tvAssureAddress = Utils.castView(view, R.id.tvAssureAddress, "field 'tvAssureAddress'", TextView.class);
    tvAssureAddressView = view;
    // The debouncing listener lets a rapid repeat click reach the target handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAssureAddress();
      }
    });
    // This button is bound only for its click handler, so no field on the target is assigned.
    view = Utils.findRequiredView(source, R.id.tvContinueFirstStep, "method 'tvContinueFirstStep'");
    tvContinueFirstStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvContinueFirstStep();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddOtherAddressFirstStep, "method 'tvAddOtherAddressFirstStep'");
    tvAddOtherAddressFirstStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAddOtherAddressFirstStep();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhone, "method 'ivPhone'");
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPhone();
      }
    });
  }

  @Override
  public void unbind() {
    MapFragment target = this.target;
    // A second unbind is rejected. Clearing target first means the views and listeners below are
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeFirstStep = null;
    target.relativeSearchingForBarber = null;
    target.tvLocation = null;
    target.relativeReOrder = null;
    target.tvLocation2 = null;
    target.tvResend = null;
    target.relativeOrderConfirmed = null;
    target.tvMobile = null;
    target.tvBarberName = null;
    target.tvStar = null;
    target.tvLocation3 = null;
    target.tvAssureAddress = null;

    // Removing the listeners drops their references to the target activity before the view
    // references are dropped.
    tvAssureAddressView.setOnClickListener(null);
    tvAssureAddressView = null;
    tvContinueFirstStepView.setOnClickListener(null);
    tvContinueFirstStepView = null;
    tvAddOtherAddressFirstStepView.setOnClickListener(null);
    tvAddOtherAddressFirstStepView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
  }
}
