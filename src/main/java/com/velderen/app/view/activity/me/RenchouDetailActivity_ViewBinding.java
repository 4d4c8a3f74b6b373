/*
 * Binds RenchouDetailActivity's fields from a root view and wires the use button, then undoes both
 * in unbind. The constructor resolves three single views and three ordered lists of twenty rows in
 * total, each with a required lookup, so any missing id fails at bind time. The button view is
 * kept in viewUse so unbind can detach its listener. The target reference is cleared first, so a
 * second unbind throws.
 */
package com.velderen.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.R;
import com.velderen.component.widget.XuanfangItemLayout;

public class RenchouDetailActivity_ViewBinding implements Unbinder {
  private RenchouDetailActivity target;

  /**
   * This is kept only so unbind can remove the click listener, and it is null after unbind.
   */
  private View viewUse;

  @UiThread
  public RenchouDetailActivity_ViewBinding(RenchouDetailActivity target) {
    // The decor view is the root here, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenchouDetailActivity_ViewBinding(final RenchouDetailActivity target, View source) {
    this.target = target;

    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.renchou_detail_status, "field 'imgStatus'", ImageView.class);
    target.layoutUse = Utils.findRequiredViewAsType(source, R.id.layout_use, "field 'layoutUse'", LinearLayout.class);
    // One lookup serves both the btnUse field and the use() click, which is why the description
    // names both for the error raised if the id is absent.
    View view = Utils.findRequiredView(source, R.id.use, "field 'btnUse' and method 'use'");
    // castView checks that the found view is a Button and fails with the field name otherwise.
    target.btnUse = Utils.castView(view, R.id.use, "field 'btnUse'", Button.class);
    viewUse = view;
    // DebouncingOnClickListener drops clicks that follow closely on one already handled, so a
    // quick double tap normally calls use() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is declared final so this anonymous listener can capture it. The listener calls
        // the activity's @OnClick method directly.
        target.use();
      }
    });
    // List order follows the id order, which the activity's index-based labels and fill code
    // depend on: renchou_orderno is index 0 and renchou_phone is index 4.
    target.layoutUser = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.renchou_orderno, "field 'layoutUser'", XuanfangItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.renchou_order_date, "field 'layoutUser'", XuanfangItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.renchou_userid, "field 'layoutUser'", XuanfangItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.renchou_idcard, "field 'layoutUser'", XuanfangItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.renchou_phone, "field 'layoutUser'", XuanfangItemLayout.class));
    // Ten entries, with renchou_house_rc_price and renchou_house_dk_price at indexes 8 and 9, the
    // two rows the activity recolors.
    target.layoutHouse = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.renchou_house_name, "field 'layoutHouse'", XuanfangItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.renchou_house_dong, "field 'layoutHouse'", XuanfangItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.renchou_house_danyuan, "field 'layoutHouse'", XuanfangItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.renchou_house_number, "field 'layoutHouse'", XuanfangItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.renchou_house_price, "field 'layoutHouse'", XuanfangItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.renchou_house_area, "field 'layoutHouse'", XuanfangItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.renchou_house_sum_price, "field 'layoutHouse'", XuanfangItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.renchou_house_zhekou, "field 'layoutHouse'", XuanfangItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.renchou_house_rc_price, "field 'layoutHouse'", XuanfangItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.renchou_house_dk_price, "field 'layoutHouse'", XuanfangItemLayout.class));
    target.layoutQk = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.renchou_qk_trade_hash, "field 'layoutQk'", XuanfangItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.renchou_qk_trade, "field 'layoutQk'", XuanfangItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.renchou_qk_date, "field 'layoutQk'", XuanfangItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.renchou_qk_height, "field 'layoutQk'", XuanfangItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.renchou_qk_hash, "field 'layoutQk'", XuanfangItemLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    RenchouDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStatus = null;
    target.layoutUse = null;
    target.btnUse = null;
    target.layoutUser = null;
    target.layoutHouse = null;
    target.layoutQk = null;

    // Detaching the listener stops later clicks from calling use() on an activity whose fields are
    // now null.
    viewUse.setOnClickListener(null);
    viewUse = null;
  }
}
