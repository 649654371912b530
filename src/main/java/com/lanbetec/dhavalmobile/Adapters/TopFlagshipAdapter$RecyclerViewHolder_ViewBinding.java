/*
 * Connects the three view fields of one TopFlagshipAdapter row holder to views found in a row
 * layout, and clears them again. The constructor fills img, lblShoppingItemTitle and
 * lblShoppingItemPrice, and unbind sets them back to null.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class TopFlagshipAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private TopFlagshipAdapter.RecyclerViewHolder target;

  /**
   * Each lookup throws an exception naming the field if source has no such id or the view is of
   * another type. If the layout loses one of these ids, creating a holder fails.
   */
  public TopFlagshipAdapter$RecyclerViewHolder_ViewBinding(TopFlagshipAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.lblShoppingItemTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblShoppingItemTitle'", TextView.class);
    target.lblShoppingItemPrice = Utils.findRequiredViewAsType(source, R.id.lblPrice, "field 'lblShoppingItemPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    TopFlagshipAdapter.RecyclerViewHolder target = this.target;
    // Only the first unbind succeeds; that call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.lblShoppingItemTitle = null;
    target.lblShoppingItemPrice = null;
  }
}
