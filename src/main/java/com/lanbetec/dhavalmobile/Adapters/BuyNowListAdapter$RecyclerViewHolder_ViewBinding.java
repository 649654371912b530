/*
 * Fills a buy-now row holder's image, title, price label and card from the row view given as
 * source; the id R.id.cardview goes into cardView. Each lookup fails if the id is missing or the
 * view has another type. unbind nulls all four fields and drops the target, and a second unbind
 * throws IllegalStateException.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class BuyNowListAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private BuyNowListAdapter.RecyclerViewHolder target;

  @UiThread
  public BuyNowListAdapter$RecyclerViewHolder_ViewBinding(BuyNowListAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.lblPrice = Utils.findRequiredViewAsType(source, R.id.lblPrice, "field 'lblPrice'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    BuyNowListAdapter.RecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.lblTitle = null;
    target.lblPrice = null;
    target.cardView = null;
  }
}
