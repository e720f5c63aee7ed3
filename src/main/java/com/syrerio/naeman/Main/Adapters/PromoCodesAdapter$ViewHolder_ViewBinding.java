/*
 * Finds the offer and code text views of a promo-code row in the source view and stores them in
 * PromoCodesAdapter.ViewHolder; unbind clears its own target first and then nulls them, so a
 * second unbind throws IllegalStateException.
 */
package com.syrerio.naeman.Main.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;

public class PromoCodesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PromoCodesAdapter.ViewHolder target;

  public PromoCodesAdapter$ViewHolder_ViewBinding(PromoCodesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tvOffer, "field 'tvOffer'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
  }

  @Override
  public void unbind() {
    PromoCodesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOffer = null;
    target.tvCode = null;
  }
}
