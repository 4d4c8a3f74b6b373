/*
 * Butter Knife binding for SelectCouponsActivity. The constructor fills the list, the two summary
 * texts and the confirm button from the view found under each id, and throws if one is missing or
 * of another class. unbind clears those fields.
 */
package com.velderen.app.view.activity.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;

public class SelectCouponsActivity_ViewBinding implements Unbinder {
    private SelectCouponsActivity target;

    @UiThread
    public SelectCouponsActivity_ViewBinding(SelectCouponsActivity target) {
        // With no root given, lookups run against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCouponsActivity_ViewBinding(SelectCouponsActivity target, View source) {
        this.target = target;

        target.listCoupons = Utils.findRequiredViewAsType(source, R.id.coupons_list, "field 'listCoupons'", RecyclerView.class);
        target.txtNumber = Utils.findRequiredViewAsType(source, R.id.coupons_number, "field 'txtNumber'", TextView.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.coupons_price, "field 'txtPrice'", TextView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.coupons_confirm, "field 'btnConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCouponsActivity target = this.target;
        // target doubles as the bound flag, so a second unbind throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listCoupons = null;
        target.txtNumber = null;
        target.txtPrice = null;
        target.btnConfirm = null;
    }
}
