/*
 * Fills the title text view and card of a ProductRomAdapter row holder from an inflated
 * row_product_color view, and clears them on unbind. It looks up the same two ids, lblColor and
 * cardView, as the variant row binding.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class ProductRomAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private ProductRomAdapter.RecyclerViewHolder target;

  @UiThread
  public ProductRomAdapter$RecyclerViewHolder_ViewBinding(ProductRomAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // img takes the TextView with id lblColor. A missing id or a wrong view type throws during the
    // lookup.
    target.img = Utils.findRequiredViewAsType(source, R.id.lblColor, "field 'img'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    ProductRomAdapter.RecyclerViewHolder target = this.target;
    // A second unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.cardView = null;
  }
}
