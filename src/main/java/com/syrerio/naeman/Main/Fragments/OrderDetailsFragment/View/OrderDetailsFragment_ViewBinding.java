/*
 * Connects OrderDetailsFragment to its inflated layout. The constructor looks up the back arrow,
 * the request list and eleven text views by id, stores them in the fragment's fields, and routes
 * taps on the arrow to the fragment's ivBack method. unbind undoes both, nulling the fields and
 * removing the listener, and may run only once.
 */
package com.syrerio.naeman.Main.Fragments.OrderDetailsFragment.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public class OrderDetailsFragment_ViewBinding implements Unbinder {
  private OrderDetailsFragment target;

  /**
   * Kept apart from target.ivBack so unbind can still remove the click listener after the
   * fragment's fields are nulled.
   */
  private View ivBackView;

  @UiThread
  public OrderDetailsFragment_ViewBinding(final OrderDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first because the same view serves both the ivBack field and the click
    // handler; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops taps that arrive before the re-enable it posts to the main
    // thread has run, so taps that close together reach ivBack() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack();
      }
    });
    // Each findRequiredViewAsType call throws if the id is missing from the layout or the view has
    // another class.
    target.rvRequests = Utils.findRequiredViewAsType(source, R.id.rvRequests, "field 'rvRequests'", ShimmerRecyclerView.class);
    target.tvDeliveryFees = Utils.findRequiredViewAsType(source, R.id.tvDeliveryFees, "field 'tvDeliveryFees'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tvNotes, "field 'tvNotes'", TextView.class);
    target.tvPaymentWay = Utils.findRequiredViewAsType(source, R.id.tvPaymentWay, "field 'tvPaymentWay'", TextView.class);
    target.tvDiscountNumber = Utils.findRequiredViewAsType(source, R.id.tvDiscountNumber, "field 'tvDiscountNumber'", TextView.class);
    target.tvTotalPriceAll = Utils.findRequiredViewAsType(source, R.id.tvTotalPriceAll, "field 'tvTotalPriceAll'", TextView.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tvDiscountAmount, "field 'tvDiscountAmount'", TextView.class);
    target.tvVATFee = Utils.findRequiredViewAsType(source, R.id.tvVATFee, "field 'tvVATFee'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsFragment target = this.target;
    // Because target is cleared first, a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvRequests = null;
    target.tvDeliveryFees = null;
    target.tvTotalPrice = null;
    target.tvLocation = null;
    target.tvPhoneNumber = null;
    target.tvNotes = null;
    target.tvPaymentWay = null;
    target.tvDiscountNumber = null;
    target.tvTotalPriceAll = null;
    target.tvDiscountAmount = null;
    target.tvVATFee = null;
    target.tvAllPrice = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
