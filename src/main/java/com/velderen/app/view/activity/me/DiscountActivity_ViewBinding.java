/*
 * Binds DiscountActivity's four views by id: the count text, the use text, the status radio group
 * and the coupon list. unbind releases them again. Every lookup is required and typed, so a
 * missing id or a wrong view type fails during binding, before initViews can use the fields.
 */
package com.velderen.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;

public class DiscountActivity_ViewBinding implements Unbinder {
  private DiscountActivity target;

  @UiThread
  public DiscountActivity_ViewBinding(DiscountActivity target) {
    // Searches from the decor view, so any id in the window's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountActivity_ViewBinding(DiscountActivity target, View source) {
    this.target = target;

    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.discount_number, "field 'txtNumber'", TextView.class);
    target.txtUse = Utils.findRequiredViewAsType(source, R.id.discount_use, "field 'txtUse'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_discount, "field 'radioGroup'", RadioGroup.class);
    target.listDiscount = Utils.findRequiredViewAsType(source, R.id.discount_list, "field 'listDiscount'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountActivity target = this.target;
    // unbind works once; clearing target first makes a repeat call fail here instead of silently
    // nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNumber = null;
    target.txtUse = null;
    target.radioGroup = null;
    target.listDiscount = null;
  }
}
