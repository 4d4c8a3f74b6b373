/*
 * Fills HomeFragment's bound view fields from an inflated layout and later clears them. The
 * constructor looks up each id in source and assigns it, failing at once if a view is missing or
 * of the wrong type. unbind nulls the same fields and can succeed only once per binding.
 */
package com.velderen.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;
import com.privelia.banner.BannerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each lookup is required: a missing id or wrong class throws, naming the field in its message.
   * The list fields keep the order of their ids, which HomeFragment indexes by position (0 to 3
   * and 0 to 2).
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.home_address, "field 'txtAddress'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", BannerView.class);
    target.layoutHot = Utils.findRequiredViewAsType(source, R.id.home_hot, "field 'layoutHot'", LinearLayout.class);
    target.layoutBigRoom = Utils.findRequiredViewAsType(source, R.id.home_big_room, "field 'layoutBigRoom'", LinearLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'editSearch'", EditText.class);
    target.radioShape = Utils.findRequiredViewAsType(source, R.id.radio_home_shape, "field 'radioShape'", RadioGroup.class);
    target.listHome = Utils.findRequiredViewAsType(source, R.id.home_list, "field 'listHome'", RecyclerView.class);
    target.layoutScreen = Utils.findRequiredViewAsType(source, R.id.home_all_house_screen, "field 'layoutScreen'", LinearLayout.class);
    target.txtAllHouse = Utils.findRequiredViewAsType(source, R.id.home_all_house, "field 'txtAllHouse'", TextView.class);
    target.txtDongtai = Utils.findRequiredViewAsType(source, R.id.home_dongtai, "field 'txtDongtai'", TextView.class);
    target.txtScreens = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.home_quyu, "field 'txtScreens'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.home_price, "field 'txtScreens'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.home_mianji, "field 'txtScreens'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.home_shaixuan, "field 'txtScreens'", TextView.class));
    target.buttons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.home_qiye, "field 'buttons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.home_xuanfang, "field 'buttons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.home_my_renchou, "field 'buttons'", TextView.class));
  }

  /**
   * Clearing target first makes a second call throw IllegalStateException; only the field
   * references are dropped, not listeners or adapters already set on the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAddress = null;
    target.banner = null;
    target.layoutHot = null;
    target.layoutBigRoom = null;
    target.editSearch = null;
    target.radioShape = null;
    target.listHome = null;
    target.layoutScreen = null;
    target.txtAllHouse = null;
    target.txtDongtai = null;
    target.txtScreens = null;
    target.buttons = null;
  }
}
