/*
 * Wires the order header row's views into the holder's fields when the row is created, and drops
 * those references on unbind. The holder's constructor calls ButterKnife.bind, which finds this
 * class by the holder's name, so each @BindView field there needs a matching lookup here.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class OrderAdapter$RecyclerViewHolderHeader_ViewBinding implements Unbinder {
  private OrderAdapter.RecyclerViewHolderHeader target;

  @UiThread
  public OrderAdapter$RecyclerViewHolderHeader_ViewBinding(OrderAdapter.RecyclerViewHolderHeader target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent from
    // the inflated row or the view has another type.
    target.lblOrderId = Utils.findRequiredViewAsType(source, R.id.lblOrderId, "field 'lblOrderId'", TextView.class);
    target.lblAddress = Utils.findRequiredViewAsType(source, R.id.lblAddress, "field 'lblAddress'", TextView.class);
    target.lblDate = Utils.findRequiredViewAsType(source, R.id.lblDate, "field 'lblDate'", TextView.class);
    target.lblAmount = Utils.findRequiredViewAsType(source, R.id.lblAmount, "field 'lblAmount'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.btnCancelled = Utils.findRequiredViewAsType(source, R.id.btnCancelled, "field 'btnCancelled'", Button.class);
  }

  @Override
  public void unbind() {
    OrderAdapter.RecyclerViewHolderHeader target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblOrderId = null;
    target.lblAddress = null;
    target.lblDate = null;
    target.lblAmount = null;
    target.btnCancel = null;
    target.btnCancelled = null;
  }
}
