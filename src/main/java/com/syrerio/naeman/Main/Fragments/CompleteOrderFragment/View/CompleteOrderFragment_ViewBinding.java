/*
 * Connects CompleteOrderFragment to its inflated layout: the constructor looks up each annotated
 * view by id, casts it into the matching fragment field, and gives the five clickable ones a
 * listener that calls the fragment's handler. References to those five views are kept so that
 * unbind can later detach their listeners and null every field, after which the binding refuses a
 * second unbind.
 */
package com.syrerio.naeman.Main.Fragments.CompleteOrderFragment.View;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public class CompleteOrderFragment_ViewBinding implements Unbinder {
  private CompleteOrderFragment target;

  /**
   * Kept only so unbind can remove the listeners; tvAssure and tvCancelOrder have no fragment
   * field of their own.
   */
  private View ivBackView;
  private View ivVisaView;
  private View ivCashView;
  private View tvAssureView;
  private View tvCancelOrderView;

  public CompleteOrderFragment_ViewBinding(final CompleteOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores a second click arriving before the first has been
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack();
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.rvRequests = Utils.findRequiredViewAsType(source, R.id.rvRequests, "field 'rvRequests'", ShimmerRecyclerView.class);
    target.tvDeliveryFees = Utils.findRequiredViewAsType(source, R.id.tvDeliveryFees, "field 'tvDeliveryFees'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvVATFee = Utils.findRequiredViewAsType(source, R.id.tvVATFee, "field 'tvVATFee'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tvDiscountAmount, "field 'tvDiscountAmount'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.etNotes, "field 'etNotes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivVisa, "field 'ivVisa' and method 'ivVisa'");
    target.ivVisa = Utils.castView(view, R.id.ivVisa, "field 'ivVisa'", ImageView.class);
    ivVisaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivVisa();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCash, "field 'ivCash' and method 'ivCash'");
    target.ivCash = Utils.castView(view, R.id.ivCash, "field 'ivCash'", ImageView.class);
    ivCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCash();
      }
    });
    target.etDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.etDiscountCoupon, "field 'etDiscountCoupon'", EditText.class);
    target.tvTotalPriceAll = Utils.findRequiredViewAsType(source, R.id.tvTotalPriceAll, "field 'tvTotalPriceAll'", TextView.class);
    // Tapping this sends the order through target.tvAssure with the current payment type.
    view = Utils.findRequiredView(source, R.id.tvAssure, "method 'tvAssure'");
    tvAssureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAssure();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancelOrder, "method 'cancelOrder'");
    tvCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOrder();
      }
    });
  }

  @Override
  public void unbind() {
    CompleteOrderFragment target = this.target;
    // A second unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references once its layout is gone.
    target.ivBack = null;
    target.rvRequests = null;
    target.tvDeliveryFees = null;
    target.tvTotalPrice = null;
    target.tvVATFee = null;
    target.tvAllPrice = null;
    target.tvDiscountAmount = null;
    target.tvLocation = null;
    target.tvPhoneNumber = null;
    target.etNotes = null;
    target.ivVisa = null;
    target.ivCash = null;
    target.etDiscountCoupon = null;
    target.tvTotalPriceAll = null;

    // Removing the listeners ends the views' references to the listener objects, which capture the
    // fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivVisaView.setOnClickListener(null);
    ivVisaView = null;
    ivCashView.setOnClickListener(null);
    ivCashView = null;
    tvAssureView.setOnClickListener(null);
    tvAssureView = null;
    tvCancelOrderView.setOnClickListener(null);
    tvCancelOrderView = null;
  }
}
