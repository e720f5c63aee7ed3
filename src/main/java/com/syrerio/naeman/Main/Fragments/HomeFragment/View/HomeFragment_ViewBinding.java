/*
 * Connects HomeFragment's fields and click handlers to views under a given root. The constructor
 * finds each required view by id, casts it to the field's type and attaches debounced listeners
 * that call tvCancel() and tvContinue(). unbind() nulls the fields and listeners and works only
 * once.
 */
package com.syrerio.naeman.Main.Fragments.HomeFragment.View;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View tvCancelView;

  private View tvContinueView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tvWelcome, "field 'tvWelcome'", TextView.class);
    target.tvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tvSecondTitle, "field 'tvSecondTitle'", TextView.class);
    target.relativeRequests = Utils.findRequiredViewAsType(source, R.id.relativeRequests, "field 'relativeRequests'", TextView.class);
    target.tvRequests = Utils.findRequiredViewAsType(source, R.id.tvRequests, "field 'tvRequests'", TextView.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rvHome, "field 'rvHome'", ShimmerRecyclerView.class);
    target.pbPagination = Utils.findRequiredViewAsType(source, R.id.pbPagination, "field 'pbPagination'", ProgressBar.class);
    target.relativeOrderConfirm = Utils.findRequiredViewAsType(source, R.id.relativeOrderConfirm, "field 'relativeOrderConfirm'", RelativeLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // A single lookup of R.id.tvCancel serves both the tvCancelOrder field and the tvCancel()
    // handler.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancelOrder' and method 'tvCancel'");
    target.tvCancelOrder = Utils.castView(view, R.id.tvCancel, "field 'tvCancelOrder'", TextView.class);
    tvCancelView = view;
    // DebouncingOnClickListener ignores taps that come too soon after one it has just handled, so
    // a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCancel();
      }
    });
    // tvContinue has a handler but no field, so the view is kept only to clear its listener on
    // unbind.
    view = Utils.findRequiredView(source, R.id.tvContinue, "method 'tvContinue'");
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvContinue();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWelcome = null;
    target.tvSecondTitle = null;
    target.relativeRequests = null;
    target.tvRequests = null;
    target.rvHome = null;
    target.pbPagination = null;
    target.relativeOrderConfirm = null;
    target.view = null;
    target.tvCancelOrder = null;

    // Clearing the listeners stops the views from holding the fragment through the anonymous
    // classes.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
  }
}
