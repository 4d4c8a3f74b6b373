/*
 * Connects TaxesActivity to its layout: the constructor looks up ten views by resource id and
 * stores each in a field of the activity, and unbind later sets those same fields to null. The
 * one-argument constructor searches the window's decor view, while the two-argument form takes any
 * root view that contains the ids. Binding has to happen after the layout is set, and unbind may
 * run only once per instance.
 */
package com.velderen.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;

public class TaxesActivity_ViewBinding implements Unbinder {
  private TaxesActivity target;

  @UiThread
  public TaxesActivity_ViewBinding(TaxesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaxesActivity_ViewBinding(TaxesActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is absent or the view is not of the given
    // class, and the quoted text names the field in that message.
    target.radioType = Utils.findRequiredViewAsType(source, R.id.taxes_type_radio, "field 'radioType'", RadioGroup.class);
    target.layoutDate = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'layoutDate'", LinearLayout.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.taxes_date, "field 'txtDate'", TextView.class);
    target.radioFirst = Utils.findRequiredViewAsType(source, R.id.taxes_first_radio, "field 'radioFirst'", RadioGroup.class);
    target.layoutChiyou = Utils.findRequiredViewAsType(source, R.id.layout_chiyou, "field 'layoutChiyou'", LinearLayout.class);
    target.txtChiyou = Utils.findRequiredViewAsType(source, R.id.taxes_chiyou, "field 'txtChiyou'", TextView.class);
    target.editArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'editArea'", EditText.class);
    target.editYearPrice = Utils.findRequiredViewAsType(source, R.id.year_price, "field 'editYearPrice'", EditText.class);
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'editPrice'", EditText.class);
    target.btnCompute = Utils.findRequiredViewAsType(source, R.id.btn_compute, "field 'btnCompute'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxesActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioType = null;
    target.layoutDate = null;
    target.txtDate = null;
    target.radioFirst = null;
    target.layoutChiyou = null;
    target.txtChiyou = null;
    target.editArea = null;
    target.editYearPrice = null;
    target.editPrice = null;
    target.btnCompute = null;
  }
}
