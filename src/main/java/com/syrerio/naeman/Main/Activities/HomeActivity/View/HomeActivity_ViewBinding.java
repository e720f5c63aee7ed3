/*
 * Wires HomeActivity's annotated fields and click methods to views in its layout, and undoes that
 * wiring in unbind. The constructor looks up each view by id and stores the frame, tab icons and
 * indicator views in the activity. It then attaches debounced listeners to the four tab
 * containers, which call goToHome, goToRequest, goToOffers and goToMore. The container views are
 * kept in fields so unbind can detach those listeners later.
 */
package com.syrerio.naeman.Main.Activities.HomeActivity.View;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View view7f090188;

  private View view7f09019f;

  private View view7f090192;

  private View view7f09018c;

  /**
   * Searches from the window's decor view, so the layout must already be set, as onCreate does
   * before calling bind.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type; the last
    // argument names the member in that error message.
    target.frameHome = Utils.findRequiredViewAsType(source, R.id.frameHome, "field 'frameHome'", FrameLayout.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'ivHome'", ImageView.class);
    target.viewHome = Utils.findRequiredView(source, R.id.viewHome, "field 'viewHome'");
    target.ivRequests = Utils.findRequiredViewAsType(source, R.id.ivRequests, "field 'ivRequests'", ImageView.class);
    target.viewRequests = Utils.findRequiredView(source, R.id.viewRequests, "field 'viewRequests'");
    target.ivOffer = Utils.findRequiredViewAsType(source, R.id.ivOffer, "field 'ivOffer'", ImageView.class);
    target.viewOffer = Utils.findRequiredView(source, R.id.viewOffer, "field 'viewOffer'");
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.viewMore = Utils.findRequiredView(source, R.id.viewMore, "field 'viewMore'");
    view = Utils.findRequiredView(source, R.id.relativeHome, "method 'goToHome'");
    view7f090188 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap runs the tab handler only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeRequests, "method 'goToRequest'");
    view7f09019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToRequest();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeOffer, "method 'goToOffers'");
    view7f090192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToOffers();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeMore, "method 'goToMore'");
    view7f09018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMore();
      }
    });
  }

  /**
   * Works once: a second call throws because target has already been cleared. Nulling the
   * activity's fields and the stored listeners drops the references between the views and the
   * activity.
   */
  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameHome = null;
    target.ivHome = null;
    target.viewHome = null;
    target.ivRequests = null;
    target.viewRequests = null;
    target.ivOffer = null;
    target.viewOffer = null;
    target.ivMore = null;
    target.viewMore = null;

    view7f090188.setOnClickListener(null);
    view7f090188 = null;
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
    view7f090192.setOnClickListener(null);
    view7f090192 = null;
    view7f09018c.setOnClickListener(null);
    view7f09018c = null;
  }
}
