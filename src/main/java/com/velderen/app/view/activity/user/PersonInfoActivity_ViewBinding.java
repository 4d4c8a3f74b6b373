/*
 * Wires nine views of the layout into fields of PersonInfoActivity and releases them again. A
 * constructor finds each id under a root view through Butter Knife's Utils and casts it to the
 * field's type. unbind then clears the back-reference and nulls every field, so the activity stops
 * holding its views.
 */
package com.velderen.app.view.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;
import com.velderen.component.widget.ImageItemLayout;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Looks up views under the window's decor view, so the activity's content must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws IllegalStateException naming the quoted
    // field, so a layout change shows up at bind time.
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.info_head_image, "field 'imageHead'", SimpleDraweeView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.info_phone, "field 'txtPhone'", TextView.class);
    target.imageEdit = Utils.findRequiredViewAsType(source, R.id.info_edit, "field 'imageEdit'", ImageView.class);
    target.txtBirthday = Utils.findRequiredViewAsType(source, R.id.info_birthday, "field 'txtBirthday'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.info_address, "field 'txtAddress'", TextView.class);
    target.txtHometown = Utils.findRequiredViewAsType(source, R.id.info_hometown, "field 'txtHometown'", TextView.class);
    target.layoutVx = Utils.findRequiredViewAsType(source, R.id.info_vx_layout, "field 'layoutVx'", ImageItemLayout.class);
    target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.info_password_layout, "field 'layoutPassword'", ImageItemLayout.class);
    target.txtVXVerify = Utils.findRequiredViewAsType(source, R.id.vx_verfiy, "field 'txtVXVerify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above and throw.
    this.target = null;

    target.imageHead = null;
    target.txtPhone = null;
    target.imageEdit = null;
    target.txtBirthday = null;
    target.txtAddress = null;
    target.txtHometown = null;
    target.layoutVx = null;
    target.layoutPassword = null;
    target.txtVXVerify = null;
  }
}
