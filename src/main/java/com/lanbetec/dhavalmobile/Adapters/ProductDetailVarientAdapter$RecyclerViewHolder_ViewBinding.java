/*
 * Fills the two view fields of a ProductDetailVarientAdapter row holder from an inflated row, and
 * clears them again. The constructor looks up each view by id and type. unbind must come after the
 * constructor and may run only once.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class ProductDetailVarientAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private ProductDetailVarientAdapter.RecyclerViewHolder target;

  @UiThread
  public ProductDetailVarientAdapter$RecyclerViewHolder_ViewBinding(
      ProductDetailVarientAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // The TextView with id lblColor goes into the field named img. If the view is missing or has
    // another type, the lookup throws.
    target.img = Utils.findRequiredViewAsType(source, R.id.lblColor, "field 'img'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    ProductDetailVarientAdapter.RecyclerViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.cardView = null;
  }
}
