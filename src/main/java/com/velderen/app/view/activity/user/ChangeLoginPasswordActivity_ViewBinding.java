/*
 * Binds ChangeLoginPasswordActivity's seven view fields from a root view and nulls them on unbind:
 * three password EditTexts, three eye ImageViews and the submit Button. The activity sets its own
 * click listeners, so this binder only assigns fields and keeps no views of its own.
 */
package com.velderen.app.view.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;

public class ChangeLoginPasswordActivity_ViewBinding implements Unbinder {
  private ChangeLoginPasswordActivity target;

  @UiThread
  public ChangeLoginPasswordActivity_ViewBinding(ChangeLoginPasswordActivity target) {
    // Uses the window's decor view as the search root, which holds the content layout once it has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeLoginPasswordActivity_ViewBinding(ChangeLoginPasswordActivity target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing or the view is not an instance of the stated
    // class.
    target.editOldPassword = Utils.findRequiredViewAsType(source, R.id.change_old_password, "field 'editOldPassword'", EditText.class);
    target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.change_new_password, "field 'editNewPassword'", EditText.class);
    target.editConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.change_confirm_new_password, "field 'editConfirmNewPassword'", EditText.class);
    target.imageOldSHOW = Utils.findRequiredViewAsType(source, R.id.old_show_password, "field 'imageOldSHOW'", ImageView.class);
    target.imageNewSHOW = Utils.findRequiredViewAsType(source, R.id.new_show_password, "field 'imageNewSHOW'", ImageView.class);
    target.imageConfirmNewSHOW = Utils.findRequiredViewAsType(source, R.id.confirm_new_show_password, "field 'imageConfirmNewSHOW'", ImageView.class);
    target.btnResetPassword = Utils.findRequiredViewAsType(source, R.id.change_button, "field 'btnResetPassword'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeLoginPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above and throw.
    this.target = null;

    target.editOldPassword = null;
    target.editNewPassword = null;
    target.editConfirmNewPassword = null;
    target.imageOldSHOW = null;
    target.imageNewSHOW = null;
    target.imageConfirmNewSHOW = null;
    target.btnResetPassword = null;
  }
}
