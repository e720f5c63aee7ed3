/*
 * Connects RequestsFragment to its inflated layout. The constructor finds each view by id, checks
 * its type, stores it in the matching fragment field, and attaches click listeners that forward to
 * the fragment's handler methods. Each lookup is required: a missing id or a wrong view class
 * throws, with a message naming the field or method. unbind reverses all of this by nulling the
 * fragment's view fields and removing each listener. It may run once per binding.
 */
package com.syrerio.naeman.Main.Fragments.RequestsFragment.View;

import android.view.View;
import android.widget.ImageView;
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

/**
 * ButterKnife.bind(this, root) in RequestsFragment finds this class by the fragment's class name
 * and returns an instance as the fragment's Unbinder.
 */
public class RequestsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value marks the binding as already
   * released.
   */
  private RequestsFragment target;

  /**
   * The views that carry a listener are kept so unbind can detach them. ivPhone has no fragment
   * field, so ivPhoneClickedView is the only reference to that view.
   */
  private View relativeCurrentClickedView;

  private View rlBarberInformationClickedView;

  private View relativePreviousClickedView;

  private View tvContinueClickedView;

  private View tvCancelClickedView;

  private View ivPhoneClickedView;

  @UiThread
  public RequestsFragment_ViewBinding(final RequestsFragment target, View source) {
    this.target = target;

    // This shared local holds each view that needs both a field and a click listener, between its
    // lookup and its cast.
    View view;
    target.tvBarberId = Utils.findRequiredViewAsType(source, R.id.tvBarberId, "field 'tvBarberId'", TextView.class);
    // The description text appears only in the exception message, when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.relativeCurrent, "field 'relativeCurrent' and method 'relativeCurrent'");
    // castView confirms that the view found in the previous step is a RelativeLayout before it is
    // stored on the fragment.
    target.relativeCurrent = Utils.castView(view, R.id.relativeCurrent, "field 'relativeCurrent'", RelativeLayout.class);
    relativeCurrentClickedView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before an earlier
    // click's re-enable has been posted. A fast double tap therefore calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeCurrent();
      }
    });
    target.relativeCurrentOrderThereIsData = Utils.findRequiredViewAsType(source, R.id.relativeCurrentOrderThereIsData, "field 'relativeCurrentOrderThereIsData'", RelativeLayout.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tvCurrent, "field 'tvCurrent'", TextView.class);
    target.relativeCurrentOrder = Utils.findRequiredViewAsType(source, R.id.relativeCurrentOrder, "field 'relativeCurrentOrder'", RelativeLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    // viewFirstStep, viewSecondStep and the other step views are declared as plain View, so no
    // cast is needed.
    target.viewFirstStep = Utils.findRequiredView(source, R.id.viewFirstStep, "field 'viewFirstStep'");
    target.ivSecondStepStatus = Utils.findRequiredViewAsType(source, R.id.ivSecondStepStatus, "field 'ivSecondStepStatus'", ImageView.class);
    target.ivSecondStepIcon = Utils.findRequiredViewAsType(source, R.id.ivSecondStepIcon, "field 'ivSecondStepIcon'", ImageView.class);
    target.tvSecondTextComment = Utils.findRequiredViewAsType(source, R.id.tvSecondTextComment, "field 'tvSecondTextComment'", TextView.class);
    target.viewSecondStep = Utils.findRequiredView(source, R.id.viewSecondStep, "field 'viewSecondStep'");
    target.ivThirdStepStatus = Utils.findRequiredViewAsType(source, R.id.ivThirdStepStatus, "field 'ivThirdStepStatus'", ImageView.class);
    target.ivThirdStepIcon = Utils.findRequiredViewAsType(source, R.id.ivThirdStepIcon, "field 'ivThirdStepIcon'", ImageView.class);
    target.viewThirdStep = Utils.findRequiredView(source, R.id.viewThirdStep, "field 'viewThirdStep'");
    target.ivFourthStepStatus = Utils.findRequiredViewAsType(source, R.id.ivFourthStepStatus, "field 'ivFourthStepStatus'", ImageView.class);
    target.ivFourthStepIcon = Utils.findRequiredViewAsType(source, R.id.ivFourthStepIcon, "field 'ivFourthStepIcon'", ImageView.class);
    target.viewFourthStep = Utils.findRequiredView(source, R.id.viewFourthStep, "field 'viewFourthStep'");
    target.ivFifthStepStatus = Utils.findRequiredViewAsType(source, R.id.ivFifthStepStatus, "field 'ivFifthStepStatus'", ImageView.class);
    target.ivFifthStepIcon = Utils.findRequiredViewAsType(source, R.id.ivFifthStepIcon, "field 'ivFifthStepIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlBarberInformation, "field 'rlBarberInformation' and method 'rlBarberInformation'");
    target.rlBarberInformation = Utils.castView(view, R.id.rlBarberInformation, "field 'rlBarberInformation'", RelativeLayout.class);
    rlBarberInformationClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlBarberInformation();
      }
    });
    target.tvBarberPhone = Utils.findRequiredViewAsType(source, R.id.tvBarberPhone, "field 'tvBarberPhone'", TextView.class);
    target.tvBarberName = Utils.findRequiredViewAsType(source, R.id.tvBarberName, "field 'tvBarberName'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativePrevious, "field 'relativePrevious' and method 'relativePrevious'");
    target.relativePrevious = Utils.castView(view, R.id.relativePrevious, "field 'relativePrevious'", RelativeLayout.class);
    relativePreviousClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativePrevious();
      }
    });
    target.relativePreviousOrderThereIsData = Utils.findRequiredViewAsType(source, R.id.relativePreviousOrderThereIsData, "field 'relativePreviousOrderThereIsData'", RelativeLayout.class);
    target.tvPrevious = Utils.findRequiredViewAsType(source, R.id.tvPrevious, "field 'tvPrevious'", TextView.class);
    target.relativeNoRequestsInCurrent = Utils.findRequiredViewAsType(source, R.id.relativeNoRequestsInCurrent, "field 'relativeNoRequestsInCurrent'", RelativeLayout.class);
    target.relativePreviousOrder = Utils.findRequiredViewAsType(source, R.id.relativePreviousOrder, "field 'relativePreviousOrder'", RelativeLayout.class);
    target.rvPreviousOrders = Utils.findRequiredViewAsType(source, R.id.rvPreviousOrders, "field 'rvPreviousOrders'", ShimmerRecyclerView.class);
    target.pbPagination = Utils.findRequiredViewAsType(source, R.id.pbPagination, "field 'pbPagination'", ProgressBar.class);
    target.relativeNoRequestsInPrevious = Utils.findRequiredViewAsType(source, R.id.relativeNoRequestsInPrevious, "field 'relativeNoRequestsInPrevious'", RelativeLayout.class);
    // The handler for tvContinue is tvResend, so the field name and the method name differ here.
    view = Utils.findRequiredView(source, R.id.tvContinue, "field 'tvContinue' and method 'tvResend'");
    target.tvContinue = Utils.castView(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    tvContinueClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvResend();
      }
    });
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'tvCancel'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCancel();
      }
    });
    target.viewFF = Utils.findRequiredView(source, R.id.viewFF, "field 'viewFF'");
    // The phone icon is bound only for its click and is never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.ivPhone, "method 'ivPhone'");
    ivPhoneClickedView = view;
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
    // The target is copied to a local and then cleared first, so a second call to unbind fails the
    // null check and throws.
    RequestsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, fragment code that reads these fields gets null until a new binding is made.
    target.tvBarberId = null;
    target.relativeCurrent = null;
    target.relativeCurrentOrderThereIsData = null;
    target.tvCurrent = null;
    target.relativeCurrentOrder = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.tvTotalPrice = null;
    target.viewFirstStep = null;
    target.ivSecondStepStatus = null;
    target.ivSecondStepIcon = null;
    target.tvSecondTextComment = null;
    target.viewSecondStep = null;
    target.ivThirdStepStatus = null;
    target.ivThirdStepIcon = null;
    target.viewThirdStep = null;
    target.ivFourthStepStatus = null;
    target.ivFourthStepIcon = null;
    target.viewFourthStep = null;
    target.ivFifthStepStatus = null;
    target.ivFifthStepIcon = null;
    target.rlBarberInformation = null;
    target.tvBarberPhone = null;
    target.tvBarberName = null;
    target.tvRate = null;
    target.relativePrevious = null;
    target.relativePreviousOrderThereIsData = null;
    target.tvPrevious = null;
    target.relativeNoRequestsInCurrent = null;
    target.relativePreviousOrder = null;
    target.rvPreviousOrders = null;
    target.pbPagination = null;
    target.relativeNoRequestsInPrevious = null;
    target.tvContinue = null;
    target.tvOrderId = null;
    target.tvCancel = null;
    target.viewFF = null;

    // Each listener holds a reference to the fragment. Removing it stops the views from keeping
    // the fragment reachable, and nulling the field drops this binding's own reference.
    relativeCurrentClickedView.setOnClickListener(null);
    relativeCurrentClickedView = null;
    rlBarberInformationClickedView.setOnClickListener(null);
    rlBarberInformationClickedView = null;
    relativePreviousClickedView.setOnClickListener(null);
    relativePreviousClickedView = null;
    tvContinueClickedView.setOnClickListener(null);
    tvContinueClickedView = null;
    tvCancelClickedView.setOnClickListener(null);
    tvCancelClickedView = null;
    // The phone icon's listener is removed like the others, even though the fragment has no field
    // to clear for it.
    ivPhoneClickedView.setOnClickListener(null);
    ivPhoneClickedView = null;
  }
}
