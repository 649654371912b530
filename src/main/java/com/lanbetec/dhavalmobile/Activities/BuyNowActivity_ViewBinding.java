/*
 * Connects BuyNowActivity to its layout through ButterKnife. The constructor finds each required
 * view under the source view, stores it in the activity's fields, and wires the checkout view to
 * onCheckOut. unbind undoes this by clearing those fields and the click listener, and it can run
 * only once per binding.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class BuyNowActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. After that it is null, which is how a second unbind is
   * detected.
   */
  private BuyNowActivity target;

  /**
   * Keeps the checkout view so unbind can remove the listener set on it.
   */
  private View view2131296351;

  @UiThread
  public BuyNowActivity_ViewBinding(BuyNowActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyNowActivity_ViewBinding(final BuyNowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent or
    // the view has a different type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lblDeliveryTo = Utils.findRequiredViewAsType(source, R.id.lblDeliveryTo, "field 'lblDeliveryTo'", TextView.class);
    target.cartTotal = Utils.findRequiredViewAsType(source, R.id.cartTotal, "field 'cartTotal'", TextView.class);
    target.grandTotal = Utils.findRequiredViewAsType(source, R.id.grandTotal, "field 'grandTotal'", TextView.class);
    target.deliveryCharge = Utils.findRequiredViewAsType(source, R.id.deliveryCharge, "field 'deliveryCharge'", TextView.class);
    target.rdGroup = Utils.findRequiredViewAsType(source, R.id.rdGroup, "field 'rdGroup'", RadioGroup.class);
    target.rdPaytm = Utils.findRequiredViewAsType(source, R.id.rdPaytm, "field 'rdPaytm'", RadioButton.class);
    target.rdCOD = Utils.findRequiredViewAsType(source, R.id.rdCOD, "field 'rdCOD'", RadioButton.class);
    target.lblPaymentMode = Utils.findRequiredViewAsType(source, R.id.lblPaymentMode, "field 'lblPaymentMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkout, "method 'onCheckOut'");
    view2131296351 = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a quick
    // double tap calls onCheckOut once.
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
    BuyNowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target before the fields, so the binding counts as cleared from here on.
    this.target = null;

    target.recycler = null;
    target.toolbar = null;
    target.lblDeliveryTo = null;
    target.cartTotal = null;
    target.grandTotal = null;
    target.deliveryCharge = null;
    target.rdGroup = null;
    target.rdPaytm = null;
    target.rdCOD = null;
    target.lblPaymentMode = null;

    // The anonymous listener captures the activity, so removing it stops the checkout view from
    // holding on to the activity.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
  }
}
