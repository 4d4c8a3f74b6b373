/*
 * Looks up every view that SubmitOrderActivity binds with @BindView, by resource id and expected
 * type, and assigns it to the matching field. unbind later drops those references, and it may only
 * be called once.
 */
package com.velderen.app.view.activity.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared.
   */
  private SubmitOrderActivity target;

  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    // Uses the window's decor view as the root for lookups, so the layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // field name is used in that error message.
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'imageHead'", SimpleDraweeView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'txtUserName'", TextView.class);
    target.txtUserPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'txtUserPhone'", TextView.class);
    target.txtUserAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'txtUserAddress'", TextView.class);
    target.txtHouseName = Utils.findRequiredViewAsType(source, R.id.house_name, "field 'txtHouseName'", TextView.class);
    target.imageHouse = Utils.findRequiredViewAsType(source, R.id.house_image, "field 'imageHouse'", SimpleDraweeView.class);
    target.txtHouseInfo = Utils.findRequiredViewAsType(source, R.id.house_name_info, "field 'txtHouseInfo'", TextView.class);
    target.txtHousePriceInfo = Utils.findRequiredViewAsType(source, R.id.house_name_price_info, "field 'txtHousePriceInfo'", TextView.class);
    target.txtQuanNumber = Utils.findRequiredViewAsType(source, R.id.quan_number, "field 'txtQuanNumber'", TextView.class);
    target.txtQuanPrice = Utils.findRequiredViewAsType(source, R.id.quan_price, "field 'txtQuanPrice'", TextView.class);
    target.txtQuanDikouPrice = Utils.findRequiredViewAsType(source, R.id.quan_dikou_price, "field 'txtQuanDikouPrice'", TextView.class);
    target.txtCouponNumber = Utils.findRequiredViewAsType(source, R.id.coupons_number, "field 'txtCouponNumber'", TextView.class);
    target.txtCouponPrice = Utils.findRequiredViewAsType(source, R.id.coupons_price, "field 'txtCouponPrice'", TextView.class);
    target.txtSubmitPrice = Utils.findRequiredViewAsType(source, R.id.submit_price, "field 'txtSubmitPrice'", TextView.class);
    target.txtRenchouPrice = Utils.findRequiredViewAsType(source, R.id.renchou_price, "field 'txtRenchouPrice'", TextView.class);
    target.txtDikouPirce = Utils.findRequiredViewAsType(source, R.id.renchou_dikou_price, "field 'txtDikouPirce'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field nulled first, so a second unbind sees null and throws
    // IllegalStateException.
    SubmitOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the activity's references to its views.
    target.imageHead = null;
    target.txtUserName = null;
    target.txtUserPhone = null;
    target.txtUserAddress = null;
    target.txtHouseName = null;
    target.imageHouse = null;
    target.txtHouseInfo = null;
    target.txtHousePriceInfo = null;
    target.txtQuanNumber = null;
    target.txtQuanPrice = null;
    target.txtQuanDikouPrice = null;
    target.txtCouponNumber = null;
    target.txtCouponPrice = null;
    target.txtSubmitPrice = null;
    target.txtRenchouPrice = null;
    target.txtDikouPirce = null;
    target.btnSubmit = null;
  }
}
