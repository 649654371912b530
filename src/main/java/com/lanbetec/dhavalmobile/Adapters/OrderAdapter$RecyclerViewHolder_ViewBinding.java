/*
 * Wires an order item row's image, labels and card into the item holder when it is created, for
 * ButterKnife.bind in the holder's constructor to find by name, and clears them on unbind.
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

public class OrderAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.RecyclerViewHolder target;

  @UiThread
  public OrderAdapter$RecyclerViewHolder_ViewBinding(OrderAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // Fails with IllegalStateException if the row layout lacks the id or holds another view type;
    // the card comes from R.id.cardview in lower case, while the field is cardView.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.lblPrice = Utils.findRequiredViewAsType(source, R.id.lblPrice, "field 'lblPrice'", TextView.class);
    target.lblStatusOval = Utils.findRequiredViewAsType(source, R.id.lblStatusOval, "field 'lblStatusOval'", TextView.class);
    target.lblStatus = Utils.findRequiredViewAsType(source, R.id.lblStatus, "field 'lblStatus'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    OrderAdapter.RecyclerViewHolder target = this.target;
    // A second unbind throws here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.lblTitle = null;
    target.lblPrice = null;
    target.lblStatusOval = null;
    target.lblStatus = null;
    target.cardView = null;
  }
}
