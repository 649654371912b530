/*
 * Assigns OrderActivity's recycler and imgNoItem from views under a root view, which defaults to
 * the window's decor view, and nulls them in unbind. Each lookup throws if the view is missing or
 * of another type.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.imgNoItem = Utils.findRequiredViewAsType(source, R.id.imgNoItem, "field 'imgNoItem'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing the fields is what makes a repeated unbind throw.
    this.target = null;

    target.recycler = null;
    target.imgNoItem = null;
  }
}
