/*
 * Assigns eight views from the sign-up layout to RegisterActivity's fields and later nulls them.
 * The two-argument constructor makes one required, type-checked lookup per field through Butter
 * Knife's Utils, and the one-argument form supplies the window's decor view as root. unbind drops
 * the activity reference and clears every field, and it may run only once.
 */
package com.velderen.app.view.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;
import com.velderen.component.widget.TimerButton;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Lookups run in field order, and the first absent or mistyped id throws
    // IllegalStateException, leaving later fields unassigned.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'editPhone'", EditText.class);
    target.imageClearPhone = Utils.findRequiredViewAsType(source, R.id.clear_phone, "field 'imageClearPhone'", ImageView.class);
    target.editVerify = Utils.findRequiredViewAsType(source, R.id.register_verify, "field 'editVerify'", EditText.class);
    target.btnGetVerify = Utils.findRequiredViewAsType(source, R.id.btn_get_verify, "field 'btnGetVerify'", TimerButton.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.register, "field 'btnRegister'", Button.class);
    target.txtToLogin = Utils.findRequiredViewAsType(source, R.id.to_login, "field 'txtToLogin'", TextView.class);
    target.layoutOtherRegister = Utils.findRequiredViewAsType(source, R.id.other_register, "field 'layoutOtherRegister'", LinearLayout.class);
    target.txtXieyi = Utils.findRequiredViewAsType(source, R.id.register_xieyi, "field 'txtXieyi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.imageClearPhone = null;
    target.editVerify = null;
    target.btnGetVerify = null;
    target.btnRegister = null;
    target.txtToLogin = null;
    target.layoutOtherRegister = null;
    target.txtXieyi = null;
  }
}
