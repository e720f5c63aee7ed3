/*
 * ButterKnife binding for one address row. The constructor fills the holder's two views from the
 * row's root and fails if either id is absent. unbind clears both fields and throws on a second
 * call.
 */
package com.syrerio.naeman.Main.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;

/**
 * Binds tvAddress and ivDelete by id in item_my_address.
 */
public class MyAddressesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAddressesAdapter.ViewHolder target;

  @UiThread
  public MyAddressesAdapter$ViewHolder_ViewBinding(MyAddressesAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text only names the field in the error thrown when the view is missing or has a
    // different type.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyAddressesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind fail at the check above.
    this.target = null;

    target.tvAddress = null;
    target.ivDelete = null;
  }
}
