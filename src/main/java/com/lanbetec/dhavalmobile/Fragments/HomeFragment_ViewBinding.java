/*
 * Connects HomeFragment to its layout. The constructor finds the home pager, six product
 * RecyclerViews and six banner ImageViews by id and stores them on the fragment. It then attaches
 * click handlers to seven views, each calling the fragment method of the same name. It also keeps
 * each clickable view in a private field so unbind can detach its listener later. unbind undoes
 * both steps and can run only once, because it throws when target is already null.
 */
package com.lanbetec.dhavalmobile.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Used by unbind. unbind sets it to null, which marks the binding as cleared.
   */
  private HomeFragment target;

  /**
   * These views are kept only so unbind can remove their listeners; the fragment gets no field for
   * them.
   */
  private View btnTopSellingSmartphoneViewAllView;
  private View btnToPSellingAccessoriesViewAllView;
  private View btnBudgetSmartphoneViewAllView;
  private View btnTopAverageBudgetSmartphoneViewAllView;
  private View btnTopFlagshipSmartphoneViewAllView;
  private View btnWishlistViewAllView;
  private View txtSearchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: it is looked up, saved to its field, then given its
    // listener.
    View view;
    // A view missing from source, or of the wrong type, stops binding with an exception that names
    // the field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pagerHome, "field 'mViewPager'", ViewPager.class);
    target.recyclerTopSellingSmartphone = Utils.findRequiredViewAsType(source, R.id.recyclerTopSellingSmartphone, "field 'recyclerTopSellingSmartphone'", RecyclerView.class);
    target.recyclerTopSellingAccessories = Utils.findRequiredViewAsType(source, R.id.recyclerTopSellingAccessories, "field 'recyclerTopSellingAccessories'", RecyclerView.class);
    target.recyclerTopBudgetSmartphone = Utils.findRequiredViewAsType(source, R.id.recyclerTopBudgetSmartphone, "field 'recyclerTopBudgetSmartphone'", RecyclerView.class);
    target.recyclerTopAvgBudgetSmartphone = Utils.findRequiredViewAsType(source, R.id.recyclerTopAvgBudgetSmartphone, "field 'recyclerTopAvgBudgetSmartphone'", RecyclerView.class);
    target.recyclerTopFlagshipSmartphone = Utils.findRequiredViewAsType(source, R.id.recyclerTopFlagshipSmartphone, "field 'recyclerTopFlagshipSmartphone'", RecyclerView.class);
    target.recyclerWishlist = Utils.findRequiredViewAsType(source, R.id.recyclerWishlist, "field 'recyclerWishlist'", RecyclerView.class);
    target.imgBannerOne = Utils.findRequiredViewAsType(source, R.id.imgBannerOne, "field 'imgBannerOne'", ImageView.class);
    target.imgBannerTwo = Utils.findRequiredViewAsType(source, R.id.imgBannerTwo, "field 'imgBannerTwo'", ImageView.class);
    target.imgBannerThree = Utils.findRequiredViewAsType(source, R.id.imgBannerThree, "field 'imgBannerThree'", ImageView.class);
    target.imgBannerFour = Utils.findRequiredViewAsType(source, R.id.imgBannerFour, "field 'imgBannerFour'", ImageView.class);
    target.imgBannerFive = Utils.findRequiredViewAsType(source, R.id.imgBannerFive, "field 'imgBannerFive'", ImageView.class);
    target.imgBannerSix = Utils.findRequiredViewAsType(source, R.id.imgBannerSix, "field 'imgBannerSix'", ImageView.class);
    // Clickable views are looked up as plain View because only setOnClickListener is needed; the
    // quoted text names the method in any lookup error.
    view = Utils.findRequiredView(source, R.id.btnTopSellingSmartphoneViewAll, "method 'btnTopSellingSmartphoneViewAll'");
    btnTopSellingSmartphoneViewAllView = view;
    // DebouncingOnClickListener drops further clicks until the UI thread re-enables them after a
    // handled click, so a quick double tap calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTopSellingSmartphoneViewAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnToPSellingAccessoriesViewAll, "method 'btnToPSellingAccessoriesViewAll'");
    btnToPSellingAccessoriesViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnToPSellingAccessoriesViewAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBudgetSmartphoneViewAll, "method 'btnBudgetSmartphoneViewAll'");
    btnBudgetSmartphoneViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBudgetSmartphoneViewAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTopAverageBudgetSmartphoneViewAll, "method 'btnTopAverageBudgetSmartphoneViewAll'");
    btnTopAverageBudgetSmartphoneViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTopAverageBudgetSmartphoneViewAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTopFlagshipSmartphoneViewAll, "method 'btnTopFlagshipSmartphoneViewAll'");
    btnTopFlagshipSmartphoneViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnTopFlagshipSmartphoneViewAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWishlistViewAll, "method 'btnWishlistViewAll'");
    btnWishlistViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnWishlistViewAll();
      }
    });
    // txtSearch is bound for clicks only; no text listener is attached here.
    view = Utils.findRequiredView(source, R.id.txtSearch, "method 'txtSearch'");
    txtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Stops a second unbind, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fragment fields to null lets the views be collected once the fragment's view is
    // destroyed, even while the fragment itself lives on.
    target.mViewPager = null;
    target.recyclerTopSellingSmartphone = null;
    target.recyclerTopSellingAccessories = null;
    target.recyclerTopBudgetSmartphone = null;
    target.recyclerTopAvgBudgetSmartphone = null;
    target.recyclerTopFlagshipSmartphone = null;
    target.recyclerWishlist = null;
    target.imgBannerOne = null;
    target.imgBannerTwo = null;
    target.imgBannerThree = null;
    target.imgBannerFour = null;
    target.imgBannerFive = null;
    target.imgBannerSix = null;

    // Listeners are removed before the view fields are dropped. Each listener holds target, so a
    // listener left in place would keep the fragment reachable from the view tree.
    btnTopSellingSmartphoneViewAllView.setOnClickListener(null);
    btnTopSellingSmartphoneViewAllView = null;
    btnToPSellingAccessoriesViewAllView.setOnClickListener(null);
    btnToPSellingAccessoriesViewAllView = null;
    btnBudgetSmartphoneViewAllView.setOnClickListener(null);
    btnBudgetSmartphoneViewAllView = null;
    btnTopAverageBudgetSmartphoneViewAllView.setOnClickListener(null);
    btnTopAverageBudgetSmartphoneViewAllView = null;
    btnTopFlagshipSmartphoneViewAllView.setOnClickListener(null);
    btnTopFlagshipSmartphoneViewAllView = null;
    btnWishlistViewAllView.setOnClickListener(null);
    btnWishlistViewAllView = null;
    txtSearchView.setOnClickListener(null);
    txtSearchView = null;
  }
}
