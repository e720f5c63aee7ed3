/*
 * Connects UpdateProfileFragment's fields and tap handlers to an inflated layout, and removes them
 * in unbind. Views that are both a field and a click target are found once, cast to ImageView,
 * stored and given a DebouncingOnClickListener, while the five EditText fields are only looked up.
 * References to the three clickable views are kept so that unbind can detach their listeners after
 * clearing the fragment's fields.
 */
package com.syrerio.naeman.Main.Fragments.UpdateProfileFragment.View;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;

/**
 * Binds UpdateProfileFragment's views and click handlers; unbind releases them again.
 */
public class UpdateProfileFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private UpdateProfileFragment target;

  private View viewIvBack;

  private View viewIvProfileImage;

  private View viewTvSave;

  @UiThread
  public UpdateProfileFragment_ViewBinding(final UpdateProfileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBack'");
    // castView throws an IllegalStateException naming the field when the view under this id is not
    // an ImageView.
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivProfileImage, "field 'ivProfileImage' and method 'ivProfileImage'");
    target.ivProfileImage = Utils.castView(view, R.id.ivProfileImage, "field 'ivProfileImage'", ImageView.class);
    viewIvProfileImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivProfileImage();
      }
    });
    // Each EditText must exist under its id, or the lookup throws with the field named in the
    // message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etCountry = Utils.findRequiredViewAsType(source, R.id.etCountry, "field 'etCountry'", EditText.class);
    // tvSave has no field on the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'tvSave'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivProfileImage = null;
    target.etName = null;
    target.etLastName = null;
    target.etEmail = null;
    target.etMobile = null;
    target.etCountry = null;

    // The listeners are detached so that the views stop calling into the fragment after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvProfileImage.setOnClickListener(null);
    viewIvProfileImage = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
