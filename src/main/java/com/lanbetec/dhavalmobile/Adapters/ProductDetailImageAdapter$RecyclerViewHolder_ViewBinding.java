/*
 * Binds the image view with id imgView into the image holder's img field when the row is created,
 * and clears it on unbind.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class ProductDetailImageAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private ProductDetailImageAdapter.RecyclerViewHolder target;

  @UiThread
  public ProductDetailImageAdapter$RecyclerViewHolder_ViewBinding(
      ProductDetailImageAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the row lacks imgView or it is not an ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductDetailImageAdapter.RecyclerViewHolder target = this.target;
    // A repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
