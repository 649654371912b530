/*
 * Binds the order-confirmed screen's address label from a root view, by default the window's decor
 * view, and clears it once on unbind.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class OrderConfirmedActivity_ViewBinding implements Unbinder {
  private OrderConfirmedActivity target;

  public OrderConfirmedActivity_ViewBinding(OrderConfirmedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmedActivity_ViewBinding(OrderConfirmedActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout has no view with this id or it is not
    // a TextView.
    target.lblAddress = Utils.findRequiredViewAsType(source, R.id.lblAddress, "field 'lblAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderConfirmedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblAddress = null;
  }
}
