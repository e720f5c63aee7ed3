/*
 * Binds the four views of a rate row, found by id in the given view, to the fields of a
 * BarberRatesAdapter.ViewHolder. A lookup fails if its view is missing or has another type. unbind
 * nulls the same fields and may run only once per binding.
 */
package com.syrerio.naeman.Main.Adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;
import com.hedgehog.ratingbar.RatingBar;

public class BarberRatesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BarberRatesAdapter.ViewHolder target;

  @UiThread
  public BarberRatesAdapter$ViewHolder_ViewBinding(BarberRatesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarberRatesAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ratingBar = null;
    target.tvTime = null;
    target.tvComment = null;
  }
}
