/*
 * Connects RenchouUseActivity's QR image view and its five info rows to the layout, and clears
 * them on unbind. Each lookup throws if the id is absent or the view is not of the expected type.
 * The one-argument constructor searches the window's decor view.
 */
package com.velderen.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;
import com.velderen.component.widget.XuanfangItemLayout;

public class RenchouUseActivity_ViewBinding implements Unbinder {
  private RenchouUseActivity target;

  @UiThread
  public RenchouUseActivity_ViewBinding(RenchouUseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenchouUseActivity_ViewBinding(RenchouUseActivity target, View source) {
    this.target = target;

    target.imgQrcode = Utils.findRequiredViewAsType(source, R.id.use_qrcode, "field 'imgQrcode'", SimpleDraweeView.class);
    // This order sets the row positions that RenchouUseActivity's setLabel and success callback
    // index into.
    target.infos = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.use_orderno, "field 'infos'", XuanfangItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.use_order_date, "field 'infos'", XuanfangItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.use_user_id, "field 'infos'", XuanfangItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.use_idcard, "field 'infos'", XuanfangItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.use_phone, "field 'infos'", XuanfangItemLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    RenchouUseActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQrcode = null;
    target.infos = null;
  }
}
