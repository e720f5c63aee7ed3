/*
 * Connects NewPasswordActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also attaches click handlers so that rlBack calls
 * goBack and tvLogin calls goToVerification. unbind reverses all of this and may run only once per
 * binding.
 */
package com.syrerio.naeman.Authentication.NewPassword.View;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;

public class NewPasswordActivity_ViewBinding implements Unbinder {
  private NewPasswordActivity target;

  private View view2131296694;

  private View view2131296894;

  public NewPasswordActivity_ViewBinding(NewPasswordActivity target) {
    // Given only an activity, the search root is its window's decor view, so the content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewPasswordActivity_ViewBinding(final NewPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has the wrong type; the quoted
    // text names the field in that failure message.
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.ivShowPassword = Utils.findRequiredViewAsType(source, R.id.ivShowPassword, "field 'ivShowPassword'", ImageView.class);
    target.ivShowConfirmPassword = Utils.findRequiredViewAsType(source, R.id.ivShowConfirmPassword, "field 'ivShowConfirmPassword'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // Each clicked view is stored so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'goBack'");
    view2131296694 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, which limits duplicate goBack or
    // submit calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "method 'goToVerification'");
    view2131296894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToVerification();
      }
    });
  }

  @Override
  public void unbind() {
    NewPasswordActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etConfirmPassword = null;
    target.etPassword = null;
    target.ivShowPassword = null;
    target.ivShowConfirmPassword = null;
    target.ivBack = null;

    // Removing the listeners stops the stored views from holding references back to the activity
    // through the anonymous handlers.
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
  }
}
