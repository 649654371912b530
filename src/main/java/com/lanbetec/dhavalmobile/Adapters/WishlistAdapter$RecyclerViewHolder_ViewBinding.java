/*
 * Binds the views of one wishlist row to the fields of a WishlistAdapter.RecyclerViewHolder, and
 * clears them again. The constructor finds five views by id in the row's root view and stores them
 * on the holder. unbind sets the same fields to null and drops the holder reference, so each
 * binding can be cleared only once.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class WishlistAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private WishlistAdapter.RecyclerViewHolder target;

  @UiThread
  public WishlistAdapter$RecyclerViewHolder_ViewBinding(WishlistAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception if the id is missing from source or the view has another
    // type; the quoted text names the field in that error.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.lblPrice = Utils.findRequiredViewAsType(source, R.id.lblPrice, "field 'lblPrice'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishlistAdapter.RecyclerViewHolder target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.imgDelete = null;
    target.lblTitle = null;
    target.lblPrice = null;
    target.cardView = null;
  }
}
