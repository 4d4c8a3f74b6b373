/*
 * Connects the five radio groups and the submit button of HouseOptionActivity to their views and
 * releases them in unbind. Lookups start from the window's decor view unless a different source
 * view is given.
 */
package com.velderen.app.view.activity.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;

public class HouseOptionActivity_ViewBinding implements Unbinder {
  private HouseOptionActivity target;

  @UiThread
  public HouseOptionActivity_ViewBinding(HouseOptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseOptionActivity_ViewBinding(HouseOptionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or if the view is not of the named type, with the
    // quoted text naming the field.
    target.radioXuqiu = Utils.findRequiredViewAsType(source, R.id.radio_house_xuqiu, "field 'radioXuqiu'", RadioGroup.class);
    target.radioYongtu = Utils.findRequiredViewAsType(source, R.id.radio_house_yongtu, "field 'radioYongtu'", RadioGroup.class);
    target.radioShape = Utils.findRequiredViewAsType(source, R.id.radio_house_shape, "field 'radioShape'", RadioGroup.class);
    target.radioArea = Utils.findRequiredViewAsType(source, R.id.radio_house_area, "field 'radioArea'", RadioGroup.class);
    target.radioPrice = Utils.findRequiredViewAsType(source, R.id.radio_house_price, "field 'radioPrice'", RadioGroup.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.house_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseOptionActivity target = this.target;
    // target is cleared before the fields are, so any later call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null lets the activity drop its views once unbinding is done.
    target.radioXuqiu = null;
    target.radioYongtu = null;
    target.radioShape = null;
    target.radioArea = null;
    target.radioPrice = null;
    target.btnSubmit = null;
  }
}
