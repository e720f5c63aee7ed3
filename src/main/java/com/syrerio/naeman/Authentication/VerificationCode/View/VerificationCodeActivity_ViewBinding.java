/*
 * Wires the verification activity's views. It looks up the back image and the confirm view in the
 * given root and stores the image in the activity's field. It attaches debouncing click listeners
 * that call finishNow and goToResetPassword. Both clicked views are kept so that unbind can detach
 * their listeners and drop the references. The one-argument constructor uses the window's decor
 * view as the root.
 */
package com.syrerio.naeman.Authentication.VerificationCode.View;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  private View view7f0900e3;

  private View view7f09027e;

  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'finishNow'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "method 'goToResetPassword'");
    view7f09027e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToResetPassword();
      }
    });
  }

  @Override
  public void unbind() {
    VerificationCodeActivity target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;

    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
    view7f09027e.setOnClickListener(null);
    view7f09027e = null;
  }
}
