/*
 * Assigns LoginOneActivity's mobile, OTP and timer views from a source view, which defaults to the
 * window's decor view, and clears them in unbind. It sets no click listeners, so unbind has no
 * view to detach. Each lookup is required, so a missing view fails during construction, and a
 * second unbind throws IllegalStateException.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class LoginOneActivity_ViewBinding implements Unbinder {
  private LoginOneActivity target;

  @UiThread
  public LoginOneActivity_ViewBinding(LoginOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginOneActivity_ViewBinding(LoginOneActivity target, View source) {
    this.target = target;

    // Each view must exist under source with the given type, and the quoted text names the field
    // in the error raised when it doesn't.
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txtMobile, "field 'txtMobile'", EditText.class);
    target.txtOTP = Utils.findRequiredViewAsType(source, R.id.txtOTP, "field 'txtOTP'", EditText.class);
    target.lblTimer = Utils.findRequiredViewAsType(source, R.id.lblTimer, "field 'lblTimer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeated unbind fail at once.
    this.target = null;

    target.txtMobile = null;
    target.txtOTP = null;
    target.lblTimer = null;
  }
}
