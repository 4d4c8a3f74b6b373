/*
 * Connects ConfirmHouseActivity's ten XuanfangItemLayout rows and two TextView buttons to their
 * views by id. unbind nulls every one of them so the activity no longer holds the views.
 */
package com.velderen.app.view.activity.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;
import com.velderen.component.widget.XuanfangItemLayout;

public class ConfirmHouseActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings are already cleared.
   */
  private ConfirmHouseActivity target;

  @UiThread
  public ConfirmHouseActivity_ViewBinding(ConfirmHouseActivity target) {
    // Looks up views under the window's decor view, which holds them only once the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmHouseActivity_ViewBinding(ConfirmHouseActivity target, View source) {
    // Each findRequiredViewAsType call throws, naming the field, if the id is missing from source
    // or the view has another type.
    this.target = target;

    // A field left out of this list would stay null in the activity even though it carries
    // @BindView.
    target.layoutHouseName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutHouseName'", XuanfangItemLayout.class);
    target.layoutNumber = Utils.findRequiredViewAsType(source, R.id.layout_number, "field 'layoutNumber'", XuanfangItemLayout.class);
    target.layoutHuxing = Utils.findRequiredViewAsType(source, R.id.layout_huxing, "field 'layoutHuxing'", XuanfangItemLayout.class);
    target.layoutArea = Utils.findRequiredViewAsType(source, R.id.layout_area, "field 'layoutArea'", XuanfangItemLayout.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", XuanfangItemLayout.class);
    target.layoutSumPrice = Utils.findRequiredViewAsType(source, R.id.layout_sum_price, "field 'layoutSumPrice'", XuanfangItemLayout.class);
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_identity_name, "field 'layoutName'", XuanfangItemLayout.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_identity_phone, "field 'layoutPhone'", XuanfangItemLayout.class);
    target.layoutIdcard = Utils.findRequiredViewAsType(source, R.id.layout_identity_idcard, "field 'layoutIdcard'", XuanfangItemLayout.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_identity_address, "field 'layoutAddress'", XuanfangItemLayout.class);
    target.txtReset = Utils.findRequiredViewAsType(source, R.id.confirm_reset_house, "field 'txtReset'", TextView.class);
    target.txtSubmit = Utils.findRequiredViewAsType(source, R.id.confirm_submit, "field 'txtSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmHouseActivity target = this.target;
    // Unbinding twice throws IllegalStateException rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any ConfirmHouseActivity code that touches these views would throw
    // NullPointerException, so unbind must come after the last use of them.
    target.layoutHouseName = null;
    target.layoutNumber = null;
    target.layoutHuxing = null;
    target.layoutArea = null;
    target.layoutPrice = null;
    target.layoutSumPrice = null;
    target.layoutName = null;
    target.layoutPhone = null;
    target.layoutIdcard = null;
    target.layoutAddress = null;
    target.txtReset = null;
    target.txtSubmit = null;
  }
}
