/*
 * Looks up every view of a previous-order row inside the given source view and stores it in the
 * matching field of PreviousOrderAdapter.ViewHolder, then sets those same fields back to null on
 * unbind. The constructor does all the lookups at once, so a layout that lacks any of the ids, or
 * holds one with another view type, fails right there with a message naming the field. unbind
 * works once: it clears the stored holder first, so a second call throws instead of clearing
 * again.
 */
package com.syrerio.naeman.Main.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrerio.naeman.R;
import io.github.florent37.shapeofview.shapes.RoundRectView;

public class PreviousOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; it becomes null once unbind has run, and that null is how a
   * repeated unbind is detected.
   */
  private PreviousOrderAdapter.ViewHolder target;

  /**
   * Reached from the ViewHolder constructor through ButterKnife.bind with the row's item view as
   * source, so every id looked up below must exist in item_previous_orders.
   */
  public PreviousOrderAdapter$ViewHolder_ViewBinding(PreviousOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted description only feeds the failure message; the id and the class are what drive
    // the lookup and the cast.
    target.relativeDetails = Utils.findRequiredViewAsType(source, R.id.relativeDetails, "field 'relativeDetails'", RelativeLayout.class);
    target.relativeFirst = Utils.findRequiredViewAsType(source, R.id.relativeFirst, "field 'relativeFirst'", RelativeLayout.class);
    target.tvNameFirst = Utils.findRequiredViewAsType(source, R.id.tvNameFirst, "field 'tvNameFirst'", TextView.class);
    target.tvPriceFirst = Utils.findRequiredViewAsType(source, R.id.tvPriceFirst, "field 'tvPriceFirst'", TextView.class);
    target.tvCountFirst = Utils.findRequiredViewAsType(source, R.id.tvCountFirst, "field 'tvCountFirst'", TextView.class);
    target.relativeSecond = Utils.findRequiredViewAsType(source, R.id.relativeSecond, "field 'relativeSecond'", RelativeLayout.class);
    target.tvNameSecond = Utils.findRequiredViewAsType(source, R.id.tvNameSecond, "field 'tvNameSecond'", TextView.class);
    target.tvPriceSecond = Utils.findRequiredViewAsType(source, R.id.tvPriceSecond, "field 'tvPriceSecond'", TextView.class);
    target.tvCountSecond = Utils.findRequiredViewAsType(source, R.id.tvCountSecond, "field 'tvCountSecond'", TextView.class);
    target.relativeThird = Utils.findRequiredViewAsType(source, R.id.relativeThird, "field 'relativeThird'", RelativeLayout.class);
    target.tvNameThird = Utils.findRequiredViewAsType(source, R.id.tvNameThird, "field 'tvNameThird'", TextView.class);
    target.tvPriceThird = Utils.findRequiredViewAsType(source, R.id.tvPriceThird, "field 'tvPriceThird'", TextView.class);
    target.tvCountThird = Utils.findRequiredViewAsType(source, R.id.tvCountThird, "field 'tvCountThird'", TextView.class);
    target.tvShowMore = Utils.findRequiredViewAsType(source, R.id.tvShowMore, "field 'tvShowMore'", TextView.class);
    // English and Arabic status badges are both bound here; the adapter shows one and hides the
    // other according to the language setting.
    target.roundRectViewStatusEn = Utils.findRequiredViewAsType(source, R.id.roundRectViewStatusEn, "field 'roundRectViewStatusEn'", RoundRectView.class);
    target.relativeStatusEn = Utils.findRequiredViewAsType(source, R.id.relativeStatusEn, "field 'relativeStatusEn'", RelativeLayout.class);
    target.tvStatusEn = Utils.findRequiredViewAsType(source, R.id.tvStatusEn, "field 'tvStatusEn'", TextView.class);
    target.roundRectViewStatusAr = Utils.findRequiredViewAsType(source, R.id.roundRectViewStatusAr, "field 'roundRectViewStatusAr'", RoundRectView.class);
    target.relativeStatusAr = Utils.findRequiredViewAsType(source, R.id.relativeStatusAr, "field 'relativeStatusAr'", RelativeLayout.class);
    target.tvStatusAr = Utils.findRequiredViewAsType(source, R.id.tvStatusAr, "field 'tvStatusAr'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.ivShowMore = Utils.findRequiredViewAsType(source, R.id.ivShowMore, "field 'ivShowMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before nulling the field, so the clearing below still reaches the
    // holder while any further unbind sees null and throws.
    PreviousOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no view references, so any later access to these fields from the
    // adapter would hit null.
    target.relativeDetails = null;
    target.relativeFirst = null;
    target.tvNameFirst = null;
    target.tvPriceFirst = null;
    target.tvCountFirst = null;
    target.relativeSecond = null;
    target.tvNameSecond = null;
    target.tvPriceSecond = null;
    target.tvCountSecond = null;
    target.relativeThird = null;
    target.tvNameThird = null;
    target.tvPriceThird = null;
    target.tvCountThird = null;
    target.tvShowMore = null;
    target.roundRectViewStatusEn = null;
    target.relativeStatusEn = null;
    target.tvStatusEn = null;
    target.roundRectViewStatusAr = null;
    target.relativeStatusAr = null;
    target.tvStatusAr = null;
    target.tvOrderNumber = null;
    target.ivDelete = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvOrderPrice = null;
    target.ivShowMore = null;
  }
}
