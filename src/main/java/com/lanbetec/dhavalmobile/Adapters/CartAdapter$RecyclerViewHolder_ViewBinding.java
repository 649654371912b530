/*
 * Fills a cart row holder's title, price, product image, quantity NumberPicker and delete icon
 * from the row view given as source. Each view is looked up by id and must exist with the declared
 * type. unbind sets all five fields and the target to null; calling it again throws
 * IllegalStateException because the target is already gone.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;
import com.travijuu.numberpicker.library.NumberPicker;

public class CartAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private CartAdapter.RecyclerViewHolder target;

  @UiThread
  public CartAdapter$RecyclerViewHolder_ViewBinding(CartAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.lblPrice = Utils.findRequiredViewAsType(source, R.id.lblPrice, "field 'lblPrice'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.number_picker = Utils.findRequiredViewAsType(source, R.id.number_picker, "field 'number_picker'", NumberPicker.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    CartAdapter.RecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.lblPrice = null;
    target.img = null;
    target.number_picker = null;
    target.deleteBtn = null;
  }
}
