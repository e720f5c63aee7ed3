/*
 * Connects SplashActivity's two logo fields to the views in its layout and clears them again
 * later. The one-argument constructor searches the window's decor view, so setContentView must
 * have run first. unbind sets both fields to null and may be called only once.
 */
package com.syrerio.naeman.Splash.View;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;

/**
 * Binds SplashActivity's two logos. It is created by ButterKnife.bind in onCreate.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout lacks the id or the view is not an ImageView, so
    // a missing logo fails at bind time.
    target.ivLogo1 = Utils.findRequiredViewAsType(source, R.id.ivLogo1, "field 'ivLogo1'", ImageView.class);
    target.ivLogo2 = Utils.findRequiredViewAsType(source, R.id.ivLogo2, "field 'ivLogo2'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo1 = null;
    target.ivLogo2 = null;
  }
}
