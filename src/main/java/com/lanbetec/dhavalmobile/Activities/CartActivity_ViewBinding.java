/*
 * Binds CartActivity's view fields to views found by id under a source view, sends clicks on the
 * checkout view to onCheckOut, and undoes both in unbind. The one-argument constructor uses the
 * window's decor view as the source. Every lookup is required, so a missing view or a view of the
 * wrong type fails while the constructor runs. unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class CartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CartActivity target;

  /**
   * Kept only so unbind can take the click listener off the checkout view.
   */
  private View view2131296351;

  @UiThread
  public CartActivity_ViewBinding(CartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup must find a view of the given type under source. The quoted text names the field
    // in the error raised when it doesn't.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recycler'", RecyclerView.class);
    target.deliveryCharge = Utils.findRequiredViewAsType(source, R.id.deliveryCharge, "field 'deliveryCharge'", TextView.class);
    target.grandTotal = Utils.findRequiredViewAsType(source, R.id.grandTotal, "field 'grandTotal'", TextView.class);
    target.cartTotal = Utils.findRequiredViewAsType(source, R.id.cartTotal, "field 'cartTotal'", TextView.class);
    target.cartTop = Utils.findRequiredViewAsType(source, R.id.cartTop, "field 'cartTop'", NestedScrollView.class);
    target.cartBottom = Utils.findRequiredViewAsType(source, R.id.cartBottom, "field 'cartBottom'", CardView.class);
    target.emptyCartLqayout = Utils.findRequiredViewAsType(source, R.id.emptyCartLayout, "field 'emptyCartLqayout'", FrameLayout.class);
    target.lblDeliveryTo = Utils.findRequiredViewAsType(source, R.id.lblDeliveryTo, "field 'lblDeliveryTo'", TextView.class);
    target.lblPaymentMode = Utils.findRequiredViewAsType(source, R.id.lblPaymentMode, "field 'lblPaymentMode'", TextView.class);
    target.rdGroup = Utils.findRequiredViewAsType(source, R.id.rdGroup, "field 'rdGroup'", RadioGroup.class);
    target.rdCOD = Utils.findRequiredViewAsType(source, R.id.rdCOD, "field 'rdCOD'", RadioButton.class);
    target.rdPaytm = Utils.findRequiredViewAsType(source, R.id.rdPaytm, "field 'rdPaytm'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.checkout, "method 'onCheckOut'");
    view2131296351 = view;
    // The debouncing listener passes clicks to doClick, which forwards them to onCheckOut on the
    // bound activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartActivity target = this.target;
    // Copying target to a local and then nulling the field makes unbind a one-shot call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.deliveryCharge = null;
    target.grandTotal = null;
    target.cartTotal = null;
    target.cartTop = null;
    target.cartBottom = null;
    target.emptyCartLqayout = null;
    target.lblDeliveryTo = null;
    target.lblPaymentMode = null;
    target.rdGroup = null;
    target.rdCOD = null;
    target.rdPaytm = null;

    // Taking off the listener drops the anonymous class's hold on the activity.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
  }
}
