/*
 * Fills a bottom-sheet row holder's title text, icon and clickable ConstraintLayout from the row
 * view passed as source. It fails if any id is missing or the view has another type. unbind clears
 * the three fields and the target, and throws IllegalStateException if the bindings were already
 * cleared.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class BottomSheetListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BottomSheetListAdapter.MyViewHolder target;

  @UiThread
  public BottomSheetListAdapter$MyViewHolder_ViewBinding(BottomSheetListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BottomSheetListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.img = null;
    target.content = null;
  }
}
