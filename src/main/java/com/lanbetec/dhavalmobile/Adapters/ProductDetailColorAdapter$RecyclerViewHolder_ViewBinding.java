/*
 * Binds the color row's label and card into the color holder for ButterKnife.bind in its
 * constructor, and clears them on unbind.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class ProductDetailColorAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private ProductDetailColorAdapter.RecyclerViewHolder target;

  @UiThread
  public ProductDetailColorAdapter$RecyclerViewHolder_ViewBinding(
      ProductDetailColorAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // The field named img is a TextView taken from R.id.lblColor; a missing id or another view
    // type throws IllegalStateException.
    target.img = Utils.findRequiredViewAsType(source, R.id.lblColor, "field 'img'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    ProductDetailColorAdapter.RecyclerViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.cardView = null;
  }
}
