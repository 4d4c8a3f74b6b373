/*
 * Assigns LoginActivity's view fields from views found by id, and clears them again on unbind. The
 * one-argument constructor searches the activity window's decor view, while the two-argument one
 * searches any given root. Each lookup uses Utils.findRequiredViewAsType, which throws an
 * exception naming the field when the id is missing or the view has the wrong type. unbind nulls
 * every bound field and the stored target.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; after that a null value marks the binding as cleared.
   */
  private LoginActivity target;
  
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target=target;
    
    target.login_bgd=Utils.findRequiredViewAsType(source, R.id.login_bgd, "field 'login_bgd'", LinearLayout.class);
    target.btnLogin=Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.editPhone=Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'editPhone'", EditText.class);
    target.imageClearPhone=Utils.findRequiredViewAsType(source, R.id.clear_phone, "field 'imageClearPhone'", ImageView.class);
    target.editPassword=Utils.findRequiredViewAsType(source, R.id.password, "field 'editPassword'", EditText.class);
    target.imageShowPass=Utils.findRequiredViewAsType(source, R.id.show_password, "field 'imageShowPass'", ImageView.class);
    target.txtForgetPassword=Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'txtForgetPassword'", TextView.class);
    target.txtRegister=Utils.findRequiredViewAsType(source, R.id.to_register, "field 'txtRegister'", TextView.class);
    target.otherLogin=Utils.findRequiredViewAsType(source, R.id.other_login, "field 'otherLogin'", LinearLayout.class);
    target.txtXieyi=Utils.findRequiredViewAsType(source, R.id.login_xieyi, "field 'txtXieyi'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target=this.target;
    // A second unbind call throws instead of nulling the fields again.
    if (target==null)
        throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the guard above trips on every later
    // call.
    this.target=null;
    
    target.login_bgd=null;
    target.btnLogin=null;
    target.editPhone=null;
    target.imageClearPhone=null;
    target.editPassword=null;
    target.imageShowPass=null;
    target.txtForgetPassword=null;
    target.txtRegister=null;
    target.otherLogin=null;
    target.txtXieyi=null;
  }
}
