/*
 * Fills the three view fields of a HouseFragment from its inflated layout and clears them again on
 * unbind. Each lookup by id fails with an exception if the view is absent or of another type.
 * unbind may run once; a second call throws, because the target has already been dropped.
 */
package com.velderen.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;

public class HouseFragment_ViewBinding implements Unbinder {
  private HouseFragment target;

  @UiThread
  public HouseFragment_ViewBinding(HouseFragment target, View source) {
    this.target = target;

    target.imageSousuo = Utils.findRequiredViewAsType(source, R.id.xuanfang_sousuo, "field 'imageSousuo'", ImageView.class);
    target.txtRenzheng = Utils.findRequiredViewAsType(source, R.id.xuanfang_renzheng_text, "field 'txtRenzheng'", TextView.class);
    target.listHouse = Utils.findRequiredViewAsType(source, R.id.xuanfang_list, "field 'listHouse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageSousuo = null;
    target.txtRenzheng = null;
    target.listHouse = null;
  }
}
