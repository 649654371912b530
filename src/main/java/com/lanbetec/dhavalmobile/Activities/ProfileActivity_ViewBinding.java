/*
 * Connects ProfileActivity to its inflated layout. The constructor looks up each annotated view by
 * id, stores it with its type in the activity's field, and makes taps on the email update button
 * call onBtnUpdateEmail. unbind undoes all of it once, clearing the fields and the listener.
 */
package com.lanbetec.dhavalmobile.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbetec.dhavalmobile.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ProfileActivity target;

  /**
   * Kept only so unbind can remove the click listener from the email update button.
   */
  private View view2131296393;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, naming the quoted field, if the id is missing or the view has another
    // type, so a layout change shows up at bind time.
    target.lblChangeAdd = Utils.findRequiredViewAsType(source, R.id.lblChangeAdd, "field 'lblChangeAdd'", TextView.class);
    target.txtFirstName = Utils.findRequiredViewAsType(source, R.id.txtFirstName, "field 'txtFirstName'", TextInputEditText.class);
    target.txtLastName = Utils.findRequiredViewAsType(source, R.id.txtLastName, "field 'txtLastName'", TextInputEditText.class);
    target.textEmailId = Utils.findRequiredViewAsType(source, R.id.textEmailId, "field 'textEmailId'", EditText.class);
    target.rdGroupLang = Utils.findRequiredViewAsType(source, R.id.rdGroupLang, "field 'rdGroupLang'", RadioGroup.class);
    target.rdEnglish = Utils.findRequiredViewAsType(source, R.id.rdEnglish, "field 'rdEnglish'", RadioButton.class);
    target.rdHindi = Utils.findRequiredViewAsType(source, R.id.rdHindi, "field 'rdHindi'", RadioButton.class);
    target.rdGujarati = Utils.findRequiredViewAsType(source, R.id.rdGujarati, "field 'rdGujarati'", RadioButton.class);
    target.lblAddress = Utils.findRequiredViewAsType(source, R.id.lblAddress, "field 'lblAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.emailUpdateBtn, "method 'onBtnUpdateEmail'");
    view2131296393 = view;
    // The debouncing listener ignores a repeat tap that comes before the previous one is handled,
    // so a quick double tap sends one update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnUpdateEmail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblChangeAdd = null;
    target.txtFirstName = null;
    target.txtLastName = null;
    target.textEmailId = null;
    target.rdGroupLang = null;
    target.rdEnglish = null;
    target.rdHindi = null;
    target.rdGujarati = null;
    target.lblAddress = null;

    // Removing the listener stops a tap after unbind from reaching an activity whose fields are
    // now null.
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
