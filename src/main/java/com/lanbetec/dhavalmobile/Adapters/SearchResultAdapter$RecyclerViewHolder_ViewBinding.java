/*
 * Connects a SearchResultAdapter row holder to the views of its inflated row: the image, title,
 * price text, card, and the layout that receives attribute cards. The constructor sets all five
 * fields; unbind sets them to null and may be called only once.
 */
package com.lanbetec.dhavalmobile.Adapters;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class SearchResultAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private SearchResultAdapter.RecyclerViewHolder target;

  @UiThread
  public SearchResultAdapter$RecyclerViewHolder_ViewBinding(SearchResultAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.lblPrice = Utils.findRequiredViewAsType(source, R.id.lblPrice, "field 'lblPrice'", TextView.class);
    // The card id is cardview, in lower case.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", CardView.class);
    // The id linerLayout, spelled as written, fills the field linearLayout, which onBindViewHolder
    // refills with attribute cards.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linerLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultAdapter.RecyclerViewHolder target = this.target;
    // A null target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.lblTitle = null;
    target.lblPrice = null;
    target.cardView = null;
    target.linearLayout = null;
  }
}
