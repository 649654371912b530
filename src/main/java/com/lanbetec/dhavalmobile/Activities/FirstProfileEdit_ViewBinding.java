/*
 * Assigns FirstProfileEdit's three text fields from views found by id under a source view, sends
 * submit-button clicks to onClicksubmit, and clears all of it in unbind. A required lookup throws
 * during construction if its view is missing or has the wrong type. A second unbind throws
 * IllegalStateException.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class FirstProfileEdit_ViewBinding implements Unbinder {
  private FirstProfileEdit target;

  /**
   * Held so unbind can take the click listener off the submit button.
   */
  private View view2131296315;

  @UiThread
  public FirstProfileEdit_ViewBinding(FirstProfileEdit target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstProfileEdit_ViewBinding(final FirstProfileEdit target, View source) {
    this.target = target;

    View view;
    target.txtFirstName = Utils.findRequiredViewAsType(source, R.id.txtFirstName, "field 'txtFirstName'", EditText.class);
    target.txtLastName = Utils.findRequiredViewAsType(source, R.id.txtLastName, "field 'txtLastName'", EditText.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClicksubmit'");
    view2131296315 = view;
    // Clicks go through the debouncing doClick and then to onClicksubmit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicksubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstProfileEdit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any later unbind into the "already cleared" error.
    this.target = null;

    target.txtFirstName = null;
    target.txtLastName = null;
    target.txtEmail = null;

    view2131296315.setOnClickListener(null);
    view2131296315 = null;
  }
}
