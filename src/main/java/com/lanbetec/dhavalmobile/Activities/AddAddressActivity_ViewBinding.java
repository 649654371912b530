/*
 * Assigns the six form fields of AddAddressActivity by looking each one up by id in a view tree,
 * and sets them back to null on unbind. The one-argument constructor searches the activity's decor
 * view, so the layout must already be set when binding happens. findRequiredViewAsType throws if
 * an id is missing or the view is not an EditText.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Delegates to the two-argument constructor with the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
    this.target = target;

    target.txtFName = Utils.findRequiredViewAsType(source, R.id.txtFName, "field 'txtFName'", EditText.class);
    target.txtLName = Utils.findRequiredViewAsType(source, R.id.txtLName, "field 'txtLName'", EditText.class);
    target.txtAddOne = Utils.findRequiredViewAsType(source, R.id.txtAddOne, "field 'txtAddOne'", EditText.class);
    target.txtAddTwo = Utils.findRequiredViewAsType(source, R.id.txtAddTwo, "field 'txtAddTwo'", EditText.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txtCity, "field 'txtCity'", EditText.class);
    target.txtPinCode = Utils.findRequiredViewAsType(source, R.id.txtPinCode, "field 'txtPinCode'", EditText.class);
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFName = null;
    target.txtLName = null;
    target.txtAddOne = null;
    target.txtAddTwo = null;
    target.txtCity = null;
    target.txtPinCode = null;
  }
}
