/*
 * Connects the More fragment's layout to its field and click handlers. The constructor looks up
 * tvLogout and the six clickable rows in the source view and fails if any is missing. It then
 * points each row at the matching fragment method through a DebouncingOnClickListener, which
 * suppresses rapid repeated clicks. unbind reverses this and may run only once.
 */
package com.syrerio.naeman.Main.Fragments.MoreFragment.View;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MoreFragment target;

  /**
   * The row views are kept so unbind can remove their listeners.
   */
  private View rlMyProfileView;

  private View rlNotificationView;

  private View rlSettingsView;

  private View rlAboutAppView;

  private View rlContactUsView;

  private View rlLogoutView;

  @UiThread
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is absent from the
    // layout or the view is not a TextView.
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tvLogout, "field 'tvLogout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlMyProfile, "method 'rlMyProfile'");
    rlMyProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlMyProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNotification, "method 'rlNotification'");
    rlNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSettings, "method 'rlSettings'");
    rlSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAboutApp, "method 'rlAboutApp'");
    rlAboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlAboutApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlContactUs, "method 'rlContactUs'");
    rlContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlContactUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLogout, "method 'rlLogout'");
    rlLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlLogout();
      }
    });
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's reference to the layout's label.
    target.tvLogout = null;

    // Removing each listener breaks the link from the row views back to the fragment.
    rlMyProfileView.setOnClickListener(null);
    rlMyProfileView = null;
    rlNotificationView.setOnClickListener(null);
    rlNotificationView = null;
    rlSettingsView.setOnClickListener(null);
    rlSettingsView = null;
    rlAboutAppView.setOnClickListener(null);
    rlAboutAppView = null;
    rlContactUsView.setOnClickListener(null);
    rlContactUsView = null;
    rlLogoutView.setOnClickListener(null);
    rlLogoutView = null;
  }
}
