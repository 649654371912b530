/*
 * Binds an item row's image, name, price, add-item checkbox and card into the holder of
 * ProductDetailFrequantAdapter, which ButterKnife.bind finds through this class's name, and nulls
 * them on unbind.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class ProductDetailFrequantAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private ProductDetailFrequantAdapter.RecyclerViewHolder target;

  @UiThread
  public ProductDetailFrequantAdapter$RecyclerViewHolder_ViewBinding(
      ProductDetailFrequantAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // A missing id or mismatched view type throws IllegalStateException naming the quoted field
    // when the row is created.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.lblPrice = Utils.findRequiredViewAsType(source, R.id.lblPrice, "field 'lblPrice'", TextView.class);
    target.chkBoxAddItem = Utils.findRequiredViewAsType(source, R.id.chkBoxAddItem, "field 'chkBoxAddItem'", CheckBox.class);
    // The card id is cardview in lower case, unlike the cardView field.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    ProductDetailFrequantAdapter.RecyclerViewHolder target = this.target;
    // Throws if unbind runs twice, since target is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.lblTitle = null;
    target.lblPrice = null;
    target.chkBoxAddItem = null;
    target.cardView = null;
  }
}
