/*
 * Connects a WishlistActivity to its recycler and imgNoItem views. The constructors look up each
 * view by id under the given root, which defaults to the window's decor view, and fail if a view
 * is missing or of another type. unbind clears both fields and the target, and throws
 * IllegalStateException on a second call.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class WishlistActivity_ViewBinding implements Unbinder {
  private WishlistActivity target;

  @UiThread
  public WishlistActivity_ViewBinding(WishlistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishlistActivity_ViewBinding(WishlistActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.imgNoItem = Utils.findRequiredViewAsType(source, R.id.imgNoItem, "field 'imgNoItem'", ImageView.class);
  }

  @Override
  public void unbind() {
    WishlistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.imgNoItem = null;
  }
}
