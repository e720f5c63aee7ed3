/*
 * Connects AboutUsFragment to its layout. The constructor finds the back image and the details
 * text by id, stores them in the fragment, and routes clicks on the back image to the fragment's
 * ivGoBack method. unbind clears both fields and the click listener, and throws if called a second
 * time.
 */
package com.syrerio.naeman.Main.Fragments.AboutUsFragment.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  private View ivGoBackListenerView;

  @UiThread
  public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
    this.target = target;

    View view;
    // The back view is looked up once and serves as both the field and the click target. It is
    // kept in ivGoBackListenerView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.ivGoBack, "field 'ivGoBack' and method 'ivGoBack'");
    target.ivGoBack = Utils.castView(view, R.id.ivGoBack, "field 'ivGoBack'", ImageView.class);
    ivGoBackListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivGoBack();
      }
    });
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'tvDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoBack = null;
    target.tvDetails = null;

    // The listener is removed through the kept view because target.ivGoBack was already set to
    // null just above.
    ivGoBackListenerView.setOnClickListener(null);
    ivGoBackListenerView = null;
  }
}
