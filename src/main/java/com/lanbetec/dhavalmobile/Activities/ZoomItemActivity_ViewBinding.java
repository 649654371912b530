/*
 * Connects a ZoomItemActivity to its MyPhotoViewPager and its thumbnail RecyclerView. Each field
 * is looked up by id under the root view, which is the window's decor view when no root is given,
 * and the lookup fails if the view is missing or of another type. unbind nulls both fields and the
 * target, and a second call throws IllegalStateException.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;
import com.lanbetec.dhavalmobile.Utility.MyPhotoViewPager;

public class ZoomItemActivity_ViewBinding implements Unbinder {
  private ZoomItemActivity target;

  @UiThread
  public ZoomItemActivity_ViewBinding(ZoomItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZoomItemActivity_ViewBinding(ZoomItemActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", MyPhotoViewPager.class);
    target.recyclerItemDetail = Utils.findRequiredViewAsType(source, R.id.recyclerItemDetail, "field 'recyclerItemDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZoomItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.recyclerItemDetail = null;
  }
}
