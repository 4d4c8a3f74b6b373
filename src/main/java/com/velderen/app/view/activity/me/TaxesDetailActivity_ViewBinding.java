/*
 * Wires TaxesDetailActivity's nine annotated fields to views found under a root: eight TextViews
 * for the result figures and the reset Button. It clears them again on unbind. Passing only the
 * activity searches its window decor view, and the second constructor accepts another root. The
 * object holds the activity until unbind drops it.
 */
package com.velderen.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;

public class TaxesDetailActivity_ViewBinding implements Unbinder {
  private TaxesDetailActivity target;

  @UiThread
  public TaxesDetailActivity_ViewBinding(TaxesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaxesDetailActivity_ViewBinding(TaxesDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw at once instead of leaving a
    // null field, with the quoted field name in the message.
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.taxes_price, "field 'txtPrice'", TextView.class);
    target.txtZengzhi = Utils.findRequiredViewAsType(source, R.id.zengzhi_shui, "field 'txtZengzhi'", TextView.class);
    target.txtGeren = Utils.findRequiredViewAsType(source, R.id.geren_shui, "field 'txtGeren'", TextView.class);
    target.txtQishui = Utils.findRequiredViewAsType(source, R.id.qi_shui, "field 'txtQishui'", TextView.class);
    target.txtTrade = Utils.findRequiredViewAsType(source, R.id.trade_shui, "field 'txtTrade'", TextView.class);
    target.txtHouse = Utils.findRequiredViewAsType(source, R.id.house_shui, "field 'txtHouse'", TextView.class);
    target.txtDiya = Utils.findRequiredViewAsType(source, R.id.diya_shui, "field 'txtDiya'", TextView.class);
    target.txtGongben = Utils.findRequiredViewAsType(source, R.id.gongbenfei, "field 'txtGongben'", TextView.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btnReset'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxesDetailActivity target = this.target;
    // Guards against a repeat call: after the first unbind, target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPrice = null;
    target.txtZengzhi = null;
    target.txtGeren = null;
    target.txtQishui = null;
    target.txtTrade = null;
    target.txtHouse = null;
    target.txtDiya = null;
    target.txtGongben = null;
    target.btnReset = null;
  }
}
