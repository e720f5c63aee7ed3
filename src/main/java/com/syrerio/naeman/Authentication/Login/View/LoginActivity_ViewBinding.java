/*
 * ButterKnife binding for LoginActivity. The constructor looks up three fields and four clickable
 * views in the given root and attaches listeners that call the matching activity method. unbind
 * reverses this by clearing the activity's fields and every listener, and it can run only once per
 * binding.
 */
package com.syrerio.naeman.Authentication.Login.View;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;

/**
 * Wires LoginActivity's views and click handlers. It is created by ButterKnife.bind in onCreate.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvLoginView;
  private View tvForgetPasswordView;
  private View tvRegisterView;
  private View rlBackView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the member in that error.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvLogin, "method 'login'");
    tvLoginView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on a previous one, so a quick
    // double tap calls login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPassword, "method 'goToForgetPassword'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToForgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'goToRegister'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'goBack'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etPassword = null;
    target.ivBack = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which they
    // hold through target.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
