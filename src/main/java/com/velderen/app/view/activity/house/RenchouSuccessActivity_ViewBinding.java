/*
 * Butter Knife binding for RenchouSuccessActivity. The constructor looks up each view by id under
 * a root view and stores it in the matching activity field, and unbind later clears those fields.
 * It writes the same fourteen fields that carry @BindView in the activity, so the two lists must
 * stay in step when a bound view is added or renamed.
 */
package com.velderen.app.view.activity.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;
import com.velderen.component.widget.XuanfangItemLayout;

public class RenchouSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null so that a second unbind can be detected.
     */
    private RenchouSuccessActivity target;

    @UiThread
    public RenchouSuccessActivity_ViewBinding(RenchouSuccessActivity target) {
        // Without an explicit root, views are searched in the activity window's decor view, which
        // holds the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RenchouSuccessActivity_ViewBinding(RenchouSuccessActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is not
        // found under source or the view is not of the given class. A layout mismatch therefore
        // shows up here, at bind time.
        target.toHome = Utils.findRequiredViewAsType(source, R.id.to_home, "field 'toHome'", LinearLayout.class);
        target.txtOrderValidity = Utils.findRequiredViewAsType(source, R.id.success_order_validity, "field 'txtOrderValidity'", TextView.class);
        target.orderPrice = Utils.findRequiredViewAsType(source, R.id.success_order_price, "field 'orderPrice'", XuanfangItemLayout.class);
        target.orderDate = Utils.findRequiredViewAsType(source, R.id.success_order_date, "field 'orderDate'", XuanfangItemLayout.class);
        target.orderPay = Utils.findRequiredViewAsType(source, R.id.success_order_pay, "field 'orderPay'", XuanfangItemLayout.class);
        target.houseName = Utils.findRequiredViewAsType(source, R.id.success_house_name, "field 'houseName'", XuanfangItemLayout.class);
        target.houseNumber = Utils.findRequiredViewAsType(source, R.id.success_house_number, "field 'houseNumber'", XuanfangItemLayout.class);
        target.houseHuxing = Utils.findRequiredViewAsType(source, R.id.success_house_huxing, "field 'houseHuxing'", XuanfangItemLayout.class);
        target.houseArea = Utils.findRequiredViewAsType(source, R.id.success_house_area, "field 'houseArea'", XuanfangItemLayout.class);
        target.verifyName = Utils.findRequiredViewAsType(source, R.id.success_verify_name, "field 'verifyName'", XuanfangItemLayout.class);
        target.verifyPhone = Utils.findRequiredViewAsType(source, R.id.success_verify_phone, "field 'verifyPhone'", XuanfangItemLayout.class);
        target.verifyIdcard = Utils.findRequiredViewAsType(source, R.id.success_verify_idcard, "field 'verifyIdcard'", XuanfangItemLayout.class);
        target.verifyAddress = Utils.findRequiredViewAsType(source, R.id.success_verify_address, "field 'verifyAddress'", XuanfangItemLayout.class);
        target.toMyRenchou = Utils.findRequiredViewAsType(source, R.id.to_my_renchou, "field 'toMyRenchou'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RenchouSuccessActivity target = this.target;
        // Guards against unbinding twice: the first call nulls target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references means the activity no longer holds its views once unbound.
        target.toHome = null;
        target.txtOrderValidity = null;
        target.orderPrice = null;
        target.orderDate = null;
        target.orderPay = null;
        target.houseName = null;
        target.houseNumber = null;
        target.houseHuxing = null;
        target.houseArea = null;
        target.verifyName = null;
        target.verifyPhone = null;
        target.verifyIdcard = null;
        target.verifyAddress = null;
        target.toMyRenchou = null;
    }
}
