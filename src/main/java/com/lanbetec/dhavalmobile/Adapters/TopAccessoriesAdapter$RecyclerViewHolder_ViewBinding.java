/*
 * Connects a TopAccessoriesAdapter row holder to the image, title and price views of its row, and
 * clears them on unbind. The ids lblTitle and lblPrice fill fields with different names,
 * lblShoppingItemTitle and lblShoppingItemPrice.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class TopAccessoriesAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private TopAccessoriesAdapter.RecyclerViewHolder target;

  @UiThread
  public TopAccessoriesAdapter$RecyclerViewHolder_ViewBinding(
      TopAccessoriesAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // The id lblTitle maps to the field lblShoppingItemTitle. The quoted field name is what the
    // error message reports if the view is missing.
    target.lblShoppingItemTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblShoppingItemTitle'", TextView.class);
    target.lblShoppingItemPrice = Utils.findRequiredViewAsType(source, R.id.lblPrice, "field 'lblShoppingItemPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    TopAccessoriesAdapter.RecyclerViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.lblShoppingItemTitle = null;
    target.lblShoppingItemPrice = null;
  }
}
