/*
 * Connects MyMapFragment's fields and tap handlers to the views of an inflated layout, and
 * detaches them again. The constructor looks up each id in source, stores the views in the
 * fragment's fields and gives the three clickable views a DebouncingOnClickListener that calls the
 * matching fragment method. It keeps its own references to the clickable views, because two of
 * them have no field on the fragment. unbind then uses those references to remove the listeners
 * after clearing the fragment's fields, and it may run only once per binding.
 */
package com.syrerio.naeman.Main.Fragments.MapFragment.View;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;

/**
 * Binds MyMapFragment's views and click handlers; unbind releases them again.
 */
public class MyMapFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to refuse a second call.
   */
  private MyMapFragment target;

  private View viewTvContinueFirstStep;

  private View viewTvAddOtherAddressFirstStep;

  private View viewIvPhone;

  @UiThread
  public MyMapFragment_ViewBinding(final MyMapFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing or of another type, so a mismatched layout fails here rather than later.
    target.relativeFirstStep = Utils.findRequiredViewAsType(source, R.id.relativeFirstStep, "field 'relativeFirstStep'", RelativeLayout.class);
    target.relativeSearchingForBarber = Utils.findRequiredViewAsType(source, R.id.relativeSearchingForBarber, "field 'relativeSearchingForBarber'", RelativeLayout.class);
    target.relativeOrderConfirmed = Utils.findRequiredViewAsType(source, R.id.relativeOrderConfirmed, "field 'relativeOrderConfirmed'", RelativeLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvLocation2 = Utils.findRequiredViewAsType(source, R.id.tvLocation2, "field 'tvLocation2'", TextView.class);
    target.tvLocation3 = Utils.findRequiredViewAsType(source, R.id.tvLocation3, "field 'tvLocation3'", TextView.class);
    target.tvBarberName = Utils.findRequiredViewAsType(source, R.id.tvBarberName, "field 'tvBarberName'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tvStar, "field 'tvStar'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvContinueFirstStep, "method 'tvContinueFirstStep'");
    viewTvContinueFirstStep = view;
    // The debouncing listener filters out rapid repeat taps before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvContinueFirstStep();
      }
    });
    // This view is both a field, which initUI hides for newAddress, and a click target, so it is
    // found once and used for both.
    view = Utils.findRequiredView(source, R.id.tvAddOtherAddressFirstStep, "field 'tvAddOtherAddressFirstStep' and method 'tvAddOtherAddressFirstStep'");
    target.tvAddOtherAddressFirstStep = view;
    viewTvAddOtherAddressFirstStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAddOtherAddressFirstStep();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhone, "method 'ivPhone'");
    viewIvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMapFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeFirstStep = null;
    target.relativeSearchingForBarber = null;
    target.relativeOrderConfirmed = null;
    target.tvLocation = null;
    target.tvLocation2 = null;
    target.tvLocation3 = null;
    target.tvBarberName = null;
    target.tvStar = null;
    target.tvMobile = null;
    target.tvAddOtherAddressFirstStep = null;

    // The listeners are removed from the kept views so that they stop calling into the fragment.
    viewTvContinueFirstStep.setOnClickListener(null);
    viewTvContinueFirstStep = null;
    viewTvAddOtherAddressFirstStep.setOnClickListener(null);
    viewTvAddOtherAddressFirstStep = null;
    viewIvPhone.setOnClickListener(null);
    viewIvPhone = null;
  }
}
