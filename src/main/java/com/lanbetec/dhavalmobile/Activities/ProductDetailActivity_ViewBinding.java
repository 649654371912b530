/*
 * Connects ProductDetailActivity's fields to the views of its layout and routes two clicks, on the
 * product image and on the wish button, to its methods. The constructor looks up every view in the
 * source, by default the window's decor view. Unbind nulls the fields and removes both click
 * listeners, which is why the two clickable views are also kept here.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  /**
   * Held only so unbind can remove the listener; productImage is also a field of the activity,
   * btnWish is not.
   */
  private View productImageView;

  private View btnWishView;

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the click listeners below call back into it.
   */
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, e.g. a
    // colorRCV that is not a RecyclerView.
    target.productImageRCV = Utils.findRequiredViewAsType(source, R.id.productImageRCV, "field 'productImageRCV'", RecyclerView.class);
    target.colorRCV = Utils.findRequiredViewAsType(source, R.id.colorRCV, "field 'colorRCV'", RecyclerView.class);
    target.varientRCV = Utils.findRequiredViewAsType(source, R.id.varientRCV, "field 'varientRCV'", RecyclerView.class);
    target.storageRCV = Utils.findRequiredViewAsType(source, R.id.storageRCV, "field 'storageRCV'", RecyclerView.class);
    target.frequantRCV = Utils.findRequiredViewAsType(source, R.id.frequantRCV, "field 'frequantRCV'", RecyclerView.class);
    target.simillerRCV = Utils.findRequiredViewAsType(source, R.id.simillerRCV, "field 'simillerRCV'", RecyclerView.class);
    // Looked up as a plain View first because it serves both a field and a click method, then cast
    // for the field; the description names both in any error.
    view = Utils.findRequiredView(source, R.id.productImage, "field 'productImage' and method 'productImage'");
    target.productImage = Utils.castView(view, R.id.productImage, "field 'productImage'", ImageView.class);
    productImageView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // productImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.productImage();
      }
    });
    target.lblFinalPrice = Utils.findRequiredViewAsType(source, R.id.lblFinalPrice, "field 'lblFinalPrice'", TextView.class);
    target.lblRealPrice = Utils.findRequiredViewAsType(source, R.id.lblRealPrice, "field 'lblRealPrice'", TextView.class);
    target.lblPrcnt = Utils.findRequiredViewAsType(source, R.id.lblPrcnt, "field 'lblPrcnt'", TextView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.outofstock = Utils.findRequiredViewAsType(source, R.id.outofstock, "field 'outofstock'", TextView.class);
    target.lblBuyTogether = Utils.findRequiredViewAsType(source, R.id.lblBuyTogether, "field 'lblBuyTogether'", TextView.class);
    target.lblFewLeft = Utils.findRequiredViewAsType(source, R.id.lblFewLeft, "field 'lblFewLeft'", TextView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'btnBuy'", Button.class);
    target.btnCart = Utils.findRequiredViewAsType(source, R.id.btnCart, "field 'btnCart'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.lblHighlight = Utils.findRequiredViewAsType(source, R.id.lblHighlight, "field 'lblHighlight'", TextView.class);
    // btnWish has no field on the activity; only its click is bound, to onClickWish.
    view = Utils.findRequiredView(source, R.id.btnWish, "method 'onClickWish'");
    btnWishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWish();
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImageRCV = null;
    target.colorRCV = null;
    target.varientRCV = null;
    target.storageRCV = null;
    target.frequantRCV = null;
    target.simillerRCV = null;
    target.productImage = null;
    target.lblFinalPrice = null;
    target.lblRealPrice = null;
    target.lblPrcnt = null;
    target.lblTitle = null;
    target.outofstock = null;
    target.lblBuyTogether = null;
    target.lblFewLeft = null;
    target.btnBuy = null;
    target.btnCart = null;
    target.progressBar = null;
    target.lblHighlight = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    productImageView.setOnClickListener(null);
    productImageView = null;
    btnWishView.setOnClickListener(null);
    btnWishView = null;
  }
}
