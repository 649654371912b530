/*
 * Binds MobileBrandFragment's recycler and progress fields to views found by id in the fragment's
 * layout, and unbind sets both back to null.
 */
package com.lanbetec.dhavalmobile.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class MobileBrandFragment_ViewBinding implements Unbinder {
  private MobileBrandFragment target;

  @UiThread
  public MobileBrandFragment_ViewBinding(MobileBrandFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here with an exception that names the field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recyclerViewItemList, "field 'recycler'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileBrandFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.progress = null;
  }
}
