/*
 * Connects PaySuccessActivity's five text views, including the two used as buttons, to its fields
 * by id, and clears them again. The one-argument constructor searches the activity window's decor
 * view. Each lookup fails at once if its id is missing or the view is not a TextView, so the
 * layout must contain all five.
 */
package com.velderen.app.view.activity.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    this.target = target;

    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.success_number, "field 'txtNumber'", TextView.class);
    target.txtDikouPrice = Utils.findRequiredViewAsType(source, R.id.success_dikou_price, "field 'txtDikouPrice'", TextView.class);
    target.txtOrderNo = Utils.findRequiredViewAsType(source, R.id.success_order_no, "field 'txtOrderNo'", TextView.class);
    target.btnToHome = Utils.findRequiredViewAsType(source, R.id.to_home, "field 'btnToHome'", TextView.class);
    target.btnToOrder = Utils.findRequiredViewAsType(source, R.id.to_order, "field 'btnToOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNumber = null;
    target.txtDikouPrice = null;
    target.txtOrderNo = null;
    target.btnToHome = null;
    target.btnToOrder = null;
  }
}
