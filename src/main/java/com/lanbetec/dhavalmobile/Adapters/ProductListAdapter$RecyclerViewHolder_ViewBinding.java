/*
 * Fills the image, title, price and card fields of a ProductListAdapter row holder from an
 * inflated row, and later sets them back to null. The constructor runs first; unbind may then run
 * once.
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

public class ProductListAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private ProductListAdapter.RecyclerViewHolder target;

  @UiThread
  public ProductListAdapter$RecyclerViewHolder_ViewBinding(ProductListAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.lblPrice = Utils.findRequiredViewAsType(source, R.id.lblPrice, "field 'lblPrice'", TextView.class);
    // The card's id here is cardview in lower case, unlike the cardView id used by the variant and
    // ROM rows.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    ProductListAdapter.RecyclerViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.lblTitle = null;
    target.lblPrice = null;
    target.cardView = null;
  }
}
