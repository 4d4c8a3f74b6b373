/*
 * Looks up the eleven views IdentityActivity declares with @BindView and assigns them to its
 * package-private fields. unbind nulls all of them again. Each lookup uses
 * Utils.findRequiredViewAsType, which fails with an error naming the field if the id is missing or
 * the view has another type. The layout and the field types must therefore agree. The one-argument
 * constructor searches the activity window's decor view.
 */
package com.velderen.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;

public class IdentityActivity_ViewBinding implements Unbinder {
  private IdentityActivity target;

  @UiThread
  public IdentityActivity_ViewBinding(IdentityActivity target) {
    // Needs the content view to be set already, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityActivity_ViewBinding(IdentityActivity target, View source) {
    // Kept so unbind can reach the fields; clearing it marks the binding as used up.
    this.target = target;

    target.editName = Utils.findRequiredViewAsType(source, R.id.identity_name, "field 'editName'", EditText.class);
    target.editIdcard = Utils.findRequiredViewAsType(source, R.id.identity_idcard, "field 'editIdcard'", EditText.class);
    target.txtFaceDelete = Utils.findRequiredViewAsType(source, R.id.identity_face_delete, "field 'txtFaceDelete'", TextView.class);
    target.txtFaceBigImage = Utils.findRequiredViewAsType(source, R.id.identity_face_big_image, "field 'txtFaceBigImage'", TextView.class);
    target.layoutFaceUpload = Utils.findRequiredViewAsType(source, R.id.identity_face_upload, "field 'layoutFaceUpload'", LinearLayout.class);
    target.imageFace = Utils.findRequiredViewAsType(source, R.id.identity_face_image, "field 'imageFace'", SimpleDraweeView.class);
    target.txtSideDelete = Utils.findRequiredViewAsType(source, R.id.identity_side_delete, "field 'txtSideDelete'", TextView.class);
    target.txtSideBigImage = Utils.findRequiredViewAsType(source, R.id.identity_side_big_image, "field 'txtSideBigImage'", TextView.class);
    target.layoutSideUpload = Utils.findRequiredViewAsType(source, R.id.identity_side_upload, "field 'layoutSideUpload'", LinearLayout.class);
    target.imageSide = Utils.findRequiredViewAsType(source, R.id.identity_side_image, "field 'imageSide'", SimpleDraweeView.class);
    target.btnIdentity = Utils.findRequiredViewAsType(source, R.id.identity_upload, "field 'btnIdentity'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call hits the check above.
    this.target = null;

    // Dropping the references lets the views be collected while the activity object still exists.
    target.editName = null;
    target.editIdcard = null;
    target.txtFaceDelete = null;
    target.txtFaceBigImage = null;
    target.layoutFaceUpload = null;
    target.imageFace = null;
    target.txtSideDelete = null;
    target.txtSideBigImage = null;
    target.layoutSideUpload = null;
    target.imageSide = null;
    target.btnIdentity = null;
  }
}
