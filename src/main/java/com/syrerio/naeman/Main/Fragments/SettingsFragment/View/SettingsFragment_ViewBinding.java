/*
 * Connects SettingsFragment's annotated fields and click methods to views in its inflated layout.
 * It looks up the switch and back arrow by id and assigns them to the fragment. It then attaches
 * debouncing click listeners that call ivBack, goToMyAddresses, goToChangePassword and
 * changeLanguage. Each clicked view is kept in a field so unbind can later detach its listener;
 * unbind works only once.
 */
package com.syrerio.naeman.Main.Fragments.SettingsFragment.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View view7f0900f5;

  private View view7f0901c3;

  private View view7f0901b8;

  private View view7f0901be;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from the layout, and the message names the field
    // or method that needed it.
    target.switchNotification = Utils.findRequiredViewAsType(source, R.id.switchNotification, "field 'switchNotification'", Switch.class);
    view = Utils.findRequiredView(source, R.id.ivGoBack, "field 'ivGoBack' and method 'ivBack'");
    target.ivGoBack = Utils.castView(view, R.id.ivGoBack, "field 'ivGoBack'", ImageView.class);
    view7f0900f5 = view;
    // Debouncing keeps a quick double tap from running the target method twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyAddresses, "method 'goToMyAddresses'");
    view7f0901c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMyAddresses();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlChangePassword, "method 'goToChangePassword'");
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToChangePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLanguage, "method 'changeLanguage'");
    view7f0901be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeLanguage();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchNotification = null;
    target.ivGoBack = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
  }
}
