/*
 * Connects BarberInformationFragment to its layout. The constructor finds the back image, the
 * three text views, the rates list and the no-data layout by id, and stores them in the fragment.
 * It also sets debounced click listeners that call ivBack and ivPhone. unbind nulls every field,
 * removes both listeners, and throws if the bindings were already cleared.
 */
package com.syrerio.naeman.Main.Fragments.BarberInformationFragment.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

public class BarberInformationFragment_ViewBinding implements Unbinder {
  private BarberInformationFragment target;

  private View ivBackListenerView;

  private View ivPhoneListenerView;

  @UiThread
  public BarberInformationFragment_ViewBinding(final BarberInformationFragment target, View source) {
    this.target = target;

    View view;
    // The back image is both a field and a click target, so one lookup serves both, and the view
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack();
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvBarberName = Utils.findRequiredViewAsType(source, R.id.tvBarberName, "field 'tvBarberName'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.rvBarberInformation = Utils.findRequiredViewAsType(source, R.id.rvBarberInformation, "field 'rvBarberInformation'", ShimmerRecyclerView.class);
    target.relativeNoNotifications = Utils.findRequiredViewAsType(source, R.id.relativeNoNotifications, "field 'relativeNoNotifications'", RelativeLayout.class);
    // The phone image has only a click handler and no field, so it is looked up without a cast and
    // kept only in ivPhoneListenerView.
    view = Utils.findRequiredView(source, R.id.ivPhone, "method 'ivPhone'");
    ivPhoneListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPhone();
      }
    });
  }

  @Override
  public void unbind() {
    BarberInformationFragment target = this.target;
    // Clearing target first makes any second unbind call fail here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvPhone = null;
    target.tvBarberName = null;
    target.tvRate = null;
    target.rvBarberInformation = null;
    target.relativeNoNotifications = null;

    // Listeners are removed through the kept views, not the fragment fields, because the phone
    // image has no field and the other fields were already set to null above.
    ivBackListenerView.setOnClickListener(null);
    ivBackListenerView = null;
    ivPhoneListenerView.setOnClickListener(null);
    ivPhoneListenerView = null;
  }
}
