/*
 * Fills NotificationActivity's recycler, imgNoNotif and progress fields from views under a root
 * view, and clears them again in unbind. A second unbind throws IllegalStateException, because the
 * first one drops the target reference.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  /**
   * Uses the activity window's decor view as the default lookup root.
   */
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails here, instead of surfacing later as a null field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.imgNoNotif = Utils.findRequiredViewAsType(source, R.id.imgNoNotif, "field 'imgNoNotif'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.imgNoNotif = null;
    target.progress = null;
  }
}
