/*
 * Finds eleven views of a home row by id and stores them in the fields of a
 * HomeAdapter.ViewHolder. Each lookup throws, naming its field, if the view is missing or has
 * another type. unbind nulls the same fields, and only once, since the target is cleared first.
 * Binding must happen before unbinding, and the holder's fields stay unset until then.
 */
package com.syrerio.naeman.Main.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;

public class HomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.ViewHolder target;

  @UiThread
  public HomeAdapter$ViewHolder_ViewBinding(HomeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.relativeBackground = Utils.findRequiredViewAsType(source, R.id.relativeBackground, "field 'relativeBackground'", RelativeLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // The field tvNumber is filled from the id tvNumebr, the same id its @BindView in
    // HomeAdapter.ViewHolder names. The quoted text names the field for error messages.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumebr, "field 'tvNumber'", TextView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.ivPlus, "field 'ivPlus'", ImageView.class);
    target.ivSubtract = Utils.findRequiredViewAsType(source, R.id.ivSubtract, "field 'ivSubtract'", ImageView.class);
    target.tvNumberOfPeopleTitle = Utils.findRequiredViewAsType(source, R.id.tvNumberOfPeopleTitle, "field 'tvNumberOfPeopleTitle'", TextView.class);
    target.relativePlus = Utils.findRequiredViewAsType(source, R.id.relativePlus, "field 'relativePlus'", RelativeLayout.class);
    target.relativeSub = Utils.findRequiredViewAsType(source, R.id.relativeSub, "field 'relativeSub'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.ViewHolder target = this.target;
    // Checking and then nulling target makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no references to the row's views.
    target.relativeBackground = null;
    target.ivCheck = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.ivPlus = null;
    target.ivSubtract = null;
    target.tvNumberOfPeopleTitle = null;
    target.relativePlus = null;
    target.relativeSub = null;
  }
}
