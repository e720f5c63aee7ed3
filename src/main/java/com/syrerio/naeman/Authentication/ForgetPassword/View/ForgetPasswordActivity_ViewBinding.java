/*
 * Connects the activity's views and click handlers by resource id: two fields are looked up and
 * cast to their types, and two clickable views get listeners that call goBack and
 * goToVerification. The one-argument constructor searches the window's decor view, so
 * setContentView must already have run. unbind clears the fields and listeners and can succeed
 * only once.
 */
package com.syrerio.naeman.Authentication.ForgetPassword.View;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View rlBackView;

  private View tvLoginView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'goBack'");
    rlBackView = view;
    // DebouncingOnClickListener drops taps that arrive together, so a quick double tap on submit
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "method 'goToVerification'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToVerification();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etMobile = null;

    // Removing the listeners means the views no longer hold a reference back to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
