/*
 * Assigns the six views of the reset-password form, found by id under the given root, to
 * ForgetPasswordActivity's fields, taking the verify-code button as a TimerButton. It sets no
 * listeners. unbind nulls every field and may run only once per binding.
 */
package com.velderen.app.view.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import com.velderen.component.widget.TimerButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;

/**
 * Binds the reset-password form of ForgetPasswordActivity.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field in its message, if the id is absent or the
    // view is not a TimerButton.
    target.btnGetVerify = Utils.findRequiredViewAsType(source, R.id.btn_forgetget_verify, "field 'btnGetVerify'", TimerButton.class);
    target.btnResetPassword = Utils.findRequiredViewAsType(source, R.id.btn_reset_password, "field 'btnResetPassword'", Button.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.forget_phone, "field 'editPhone'", EditText.class);
    target.editVerify = Utils.findRequiredViewAsType(source, R.id.forget_verify, "field 'editVerify'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'editPassword'", EditText.class);
    target.imageShowPass = Utils.findRequiredViewAsType(source, R.id.forget_show_password, "field 'imageShowPass'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above makes a second unbind throw
    // rather than run again.
    this.target = null;

    target.btnGetVerify = null;
    target.btnResetPassword = null;
    target.editPhone = null;
    target.editVerify = null;
    target.editPassword = null;
    target.imageShowPass = null;
  }
}
