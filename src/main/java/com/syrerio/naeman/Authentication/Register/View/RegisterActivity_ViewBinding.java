/*
 * Connects RegisterActivity's annotated fields and click handlers to the views of its layout. The
 * constructors look up each required view under a root (the window's decor view by default) and
 * assign the nine widget fields. They also attach debounced click listeners to rlLogin, tvLogin
 * and rlBack, which call goToLogin, register and goBack. unbind reverses all of this by clearing
 * the target, nulling the widget fields and detaching the three listeners, and it may run only
 * once.
 */
package com.syrerio.naeman.Authentication.Register.View;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove the listeners set on them.
   */
  private View rlLoginView;
  private View tvLoginView;
  private View rlBackView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class; the description string names the field in that error.
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.ivShowPassword = Utils.findRequiredViewAsType(source, R.id.ivShowPassword, "field 'ivShowPassword'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    target.ivShowConfirmPassword = Utils.findRequiredViewAsType(source, R.id.ivShowConfirmPassword, "field 'ivShowConfirmPassword'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlLogin, "method 'goToLogin'");
    rlLoginView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "method 'register'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.register();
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
    RegisterActivity target = this.target;
    // A second unbind call fails here instead of touching the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFirstName = null;
    target.etLastName = null;
    target.etEmail = null;
    target.etMobile = null;
    target.ivShowPassword = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.ivShowConfirmPassword = null;
    target.ivBack = null;

    // Detaching the listeners drops their references to the activity.
    rlLoginView.setOnClickListener(null);
    rlLoginView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
