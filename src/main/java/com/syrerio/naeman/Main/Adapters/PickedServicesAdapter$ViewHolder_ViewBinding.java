/*
 * ButterKnife binding for one picked-service row. The constructor finds the name, count and price
 * text views in the row and assigns them to the holder, throwing if any id is missing or is not a
 * TextView. unbind sets all three to null and fails if the binding was already cleared.
 */
package com.syrerio.naeman.Main.Adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;

/**
 * Binds the holder's three text views by id in item_picked_services.
 */
public class PickedServicesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PickedServicesAdapter.ViewHolder target;

  @UiThread
  public PickedServicesAdapter$ViewHolder_ViewBinding(PickedServicesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    PickedServicesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCount = null;
    target.tvPrice = null;
  }
}
