/*
 * Connects ManageAddressActivity's view fields to the views in its layout and sends clicks on
 * fabAddress to the activity's fabAddress method. The constructor looks up each required view
 * under a root view and assigns it straight into the activity's package-visible fields. unbind
 * reverses that by nulling the fields and detaching the click listener, and it can run only once.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class ManageAddressActivity_ViewBinding implements Unbinder {
  private ManageAddressActivity target;

  private View view2131296405;

  /**
   * Uses the activity window's decor view as the root for the lookups.
   */
  public ManageAddressActivity_ViewBinding(ManageAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManageAddressActivity_ViewBinding(final ManageAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recyclerBottomSheet = Utils.findRequiredViewAsType(source, R.id.recyclerBottomSheet, "field 'recyclerBottomSheet'", RecyclerView.class);
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottomSheetManageAddress, "field 'bottomSheet'");
    view = Utils.findRequiredView(source, R.id.fabAddress, "field 'fabAddress' and method 'fabAddress'");
    target.fabAddress = Utils.castView(view, R.id.fabAddress, "field 'fabAddress'", CardView.class);
    // Kept so unbind can remove the listener from this same view.
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabAddress(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManageAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.recyclerBottomSheet = null;
    target.bottomSheet = null;
    target.fabAddress = null;

    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}
