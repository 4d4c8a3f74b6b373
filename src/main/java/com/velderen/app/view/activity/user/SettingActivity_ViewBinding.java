/*
 * Binds eight views of the settings layout to SettingActivity's fields: six RelativeLayout rows, a
 * TextView and a Button. It clears them again on unbind. Lookups go through Butter Knife's Utils
 * under a root view, which the one-argument constructor takes from the window's decor view. unbind
 * nulls the activity reference first and then each field.
 */
package com.velderen.app.view.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Needs the activity's content view to be in place already, otherwise the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each class argument must match the layout's view at that id; a row changed to a container
    // that is not a RelativeLayout would fail here.
    target.layoutBindVX = Utils.findRequiredViewAsType(source, R.id.set_bind_wechat, "field 'layoutBindVX'", RelativeLayout.class);
    target.layoutChangePayPassword = Utils.findRequiredViewAsType(source, R.id.set_change_pay_password, "field 'layoutChangePayPassword'", RelativeLayout.class);
    target.layoutChangeLoginPassword = Utils.findRequiredViewAsType(source, R.id.set_change_login_password, "field 'layoutChangeLoginPassword'", RelativeLayout.class);
    target.layoutIdentityVerify = Utils.findRequiredViewAsType(source, R.id.set_identity_verify, "field 'layoutIdentityVerify'", RelativeLayout.class);
    target.layoutAboutApp = Utils.findRequiredViewAsType(source, R.id.set_about_application, "field 'layoutAboutApp'", RelativeLayout.class);
    target.layoutVersion = Utils.findRequiredViewAsType(source, R.id.set_version, "field 'layoutVersion'", RelativeLayout.class);
    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.set_version_number, "field 'txtVersion'", TextView.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.set_logout, "field 'btnLogout'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a double unbind; the instance cannot be reused after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBindVX = null;
    target.layoutChangePayPassword = null;
    target.layoutChangeLoginPassword = null;
    target.layoutIdentityVerify = null;
    target.layoutAboutApp = null;
    target.layoutVersion = null;
    target.txtVersion = null;
    target.btnLogout = null;
  }
}
