/*
 * Binds ProductListActivity's grid, sort sheet and two spinners by id, and routes clicks on five
 * views, the sort and filter buttons and the three sort labels, to methods of the same names. Each
 * clickable view is kept in a field here only so unbind can remove its listener; the activity
 * holds no field for them.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  private View btnSortView;

  private View btnFilterView;

  private View lblLowtoHighView;

  private View lblHighToLowView;

  private View lblNewestView;

  public ProductListActivity_ViewBinding(ProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each click listener calls back into it.
   */
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    // The field recycler maps to the layout id recyclerViewItemList; any missing id or wrong view
    // type makes binding throw.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recyclerViewItemList, "field 'recycler'", RecyclerView.class);
    target.bottomSheetShort = Utils.findRequiredViewAsType(source, R.id.bottomSheetShort, "field 'bottomSheetShort'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressBottom = Utils.findRequiredViewAsType(source, R.id.progressBottom, "field 'progressBottom'", ProgressBar.class);
    // One local variable is reused for each clickable view; its value is saved in the matching
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.btnSort, "method 'btnSort'");
    btnSortView = view;
    // Debounced, so a quick double tap on sort toggles the sheet once rather than opening and
    // shutting it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSort();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFilter, "method 'btnFilter'");
    btnFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.lblLowtoHigh, "method 'lblLowtoHigh'");
    lblLowtoHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lblLowtoHigh();
      }
    });
    view = Utils.findRequiredView(source, R.id.lblHighToLow, "method 'lblHighToLow'");
    lblHighToLowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lblHighToLow();
      }
    });
    // lblNewest reloads from offset 0, so debouncing also keeps a double tap from sending two
    // first-page requests back to back.
    view = Utils.findRequiredView(source, R.id.lblNewest, "method 'lblNewest'");
    lblNewestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lblNewest();
      }
    });
  }

  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.bottomSheetShort = null;
    target.progressBar = null;
    target.progressBottom = null;

    // Removing the listeners stops the views from calling methods on the activity after unbinding.
    btnSortView.setOnClickListener(null);
    btnSortView = null;
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
    lblLowtoHighView.setOnClickListener(null);
    lblLowtoHighView = null;
    lblHighToLowView.setOnClickListener(null);
    lblHighToLowView = null;
    lblNewestView.setOnClickListener(null);
    lblNewestView = null;
  }
}
