/*
 * Connects ContactUsFragment to its inflated layout for ButterKnife. The constructor finds each
 * required view, stores the ImageView and EditText in the fragment's fields, and sets debounced
 * click listeners that call ivGoBack() and tvSend(). The views are kept in fields so that unbind()
 * can remove the listeners and null the fragment's references.
 */
package com.syrerio.naeman.Main.Fragments.ContactUsFragment.View;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ContactUsFragment target;

  private View view7f0900f5;

  private View view7f0902b0;

  @UiThread
  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout; the description names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.ivGoBack, "field 'ivGoBack' and method 'ivGoBack'");
    target.ivGoBack = Utils.castView(view, R.id.ivGoBack, "field 'ivGoBack'", ImageView.class);
    view7f0900f5 = view;
    // The debouncing listener suppresses rapid repeated clicks, so one quick double tap does not
    // press back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivGoBack();
      }
    });
    target.etWriteYourMsg = Utils.findRequiredViewAsType(source, R.id.etWriteYourMsg, "field 'etWriteYourMsg'", EditText.class);
    // tvSend has no field in the fragment, only a click handler, so this is the only reference
    // kept to it.
    view = Utils.findRequiredView(source, R.id.tvSend, "method 'tvSend'");
    view7f0902b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUsFragment target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoBack = null;
    target.etWriteYourMsg = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous click
    // handlers.
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f0902b0.setOnClickListener(null);
    view7f0902b0 = null;
  }
}
