/*
 * ButterKnife binding for one offer cell. The constructor looks up the image and title views in
 * the cell and assigns them to the holder, failing if either id is missing. unbind clears both
 * fields and throws if it is called a second time.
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
 * Binds ivImage and tvTitle by id in item_offer.
 */
public class OffersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OffersAdapter.ViewHolder target;

  @UiThread
  public OffersAdapter$ViewHolder_ViewBinding(OffersAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OffersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
  }
}
