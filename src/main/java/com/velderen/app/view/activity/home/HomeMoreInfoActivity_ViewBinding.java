/*
 * Looks up every view the more-info screen needs under a given root view and stores each one in a
 * field of the HomeMoreInfoActivity target, then clears those same fields on unbind. The
 * one-argument constructor hands the window's decor view to the two-argument one as the search
 * root, so the activity's layout must already be set when binding happens. Construction and unbind
 * form a pair: an instance binds once, and a second unbind call throws.
 */
package com.velderen.app.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;
import com.velderen.component.widget.XuanfangItemLayout;

/**
 * Implements Butter Knife's Unbinder, so the activity can release all of these view references
 * through one unbind call.
 */
public class HomeMoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null in unbind; unbind reads null here as the sign that
   * the bindings are already cleared.
   */
  private HomeMoreInfoActivity target;

  @UiThread
  public HomeMoreInfoActivity_ViewBinding(HomeMoreInfoActivity target) {
    // The decor view is the root of the whole window, so the ids below are searched across the
    // entire window view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMoreInfoActivity_ViewBinding(HomeMoreInfoActivity target, View source) {
    // Each lookup below throws an exception if the id is missing or the view is not of the given
    // class. The message carries the quoted field description, so a layout change that drops or
    // retypes one of these ids fails at bind time rather than later.
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Views come in four sections. Each section is a LinearLayout container (layoutBuild,
    // layoutSale, layoutPlanning, layoutIntro) followed by its XuanfangItemLayout rows, and the
    // intro section has a TextView instead.
    target.layoutBuild = Utils.findRequiredViewAsType(source, R.id.layout_base_info, "field 'layoutBuild'", LinearLayout.class);
    target.buildName = Utils.findRequiredViewAsType(source, R.id.building_name, "field 'buildName'", XuanfangItemLayout.class);
    target.buildPrice = Utils.findRequiredViewAsType(source, R.id.building_price, "field 'buildPrice'", XuanfangItemLayout.class);
    target.buildType = Utils.findRequiredViewAsType(source, R.id.building_type, "field 'buildType'", XuanfangItemLayout.class);
    target.buildJianzhu = Utils.findRequiredViewAsType(source, R.id.building_jianzhu, "field 'buildJianzhu'", XuanfangItemLayout.class);
    target.buildZhuangxiu = Utils.findRequiredViewAsType(source, R.id.building_zhuangxiu, "field 'buildZhuangxiu'", XuanfangItemLayout.class);
    target.buildAge = Utils.findRequiredViewAsType(source, R.id.building_age, "field 'buildAge'", XuanfangItemLayout.class);
    target.buildDevelopers = Utils.findRequiredViewAsType(source, R.id.building_developers, "field 'buildDevelopers'", XuanfangItemLayout.class);
    target.buildAddress = Utils.findRequiredViewAsType(source, R.id.building_address, "field 'buildAddress'", XuanfangItemLayout.class);
    target.layoutSale = Utils.findRequiredViewAsType(source, R.id.layout_sale_info, "field 'layoutSale'", LinearLayout.class);
    target.saleLoudong = Utils.findRequiredViewAsType(source, R.id.sale_loudong, "field 'saleLoudong'", XuanfangItemLayout.class);
    target.saleOpenDate = Utils.findRequiredViewAsType(source, R.id.sale_open_date, "field 'saleOpenDate'", XuanfangItemLayout.class);
    target.saleDeliveryDate = Utils.findRequiredViewAsType(source, R.id.sale_delivery_date, "field 'saleDeliveryDate'", XuanfangItemLayout.class);
    target.saleAddress = Utils.findRequiredViewAsType(source, R.id.sale_address, "field 'saleAddress'", XuanfangItemLayout.class);
    target.salePhone = Utils.findRequiredViewAsType(source, R.id.sale_phone, "field 'salePhone'", XuanfangItemLayout.class);
    // The one image view in the list is a SimpleDraweeView, so its type argument differs from the
    // surrounding rows.
    target.saleCertificateImage = Utils.findRequiredViewAsType(source, R.id.sale_certificate_image, "field 'saleCertificateImage'", SimpleDraweeView.class);
    target.saleCertificate = Utils.findRequiredViewAsType(source, R.id.sale_certificate, "field 'saleCertificate'", XuanfangItemLayout.class);
    target.saleCertificateDate = Utils.findRequiredViewAsType(source, R.id.sale_certificate_date, "field 'saleCertificateDate'", XuanfangItemLayout.class);
    target.saleDuiyingLoudong = Utils.findRequiredViewAsType(source, R.id.sale_duiying_loudong, "field 'saleDuiyingLoudong'", XuanfangItemLayout.class);
    target.layoutPlanning = Utils.findRequiredViewAsType(source, R.id.layout_planning, "field 'layoutPlanning'", LinearLayout.class);
    target.planningAreaSum = Utils.findRequiredViewAsType(source, R.id.planning_area_sum, "field 'planningAreaSum'", XuanfangItemLayout.class);
    // The field name planningAre differs from the id planning_area; the quoted description follows
    // the field name, not the id.
    target.planningAre = Utils.findRequiredViewAsType(source, R.id.planning_area, "field 'planningAre'", XuanfangItemLayout.class);
    target.planningRongji = Utils.findRequiredViewAsType(source, R.id.planning_rongji, "field 'planningRongji'", XuanfangItemLayout.class);
    target.planningLvhua = Utils.findRequiredViewAsType(source, R.id.planning_lvhua, "field 'planningLvhua'", XuanfangItemLayout.class);
    target.planningChewei = Utils.findRequiredViewAsType(source, R.id.planning_chewei, "field 'planningChewei'", XuanfangItemLayout.class);
    target.planningCheweibi = Utils.findRequiredViewAsType(source, R.id.planning_chewei_bi, "field 'planningCheweibi'", XuanfangItemLayout.class);
    target.planningLoudong = Utils.findRequiredViewAsType(source, R.id.planning_loudong, "field 'planningLoudong'", XuanfangItemLayout.class);
    target.planningHuNum = Utils.findRequiredViewAsType(source, R.id.planning_hu_num, "field 'planningHuNum'", XuanfangItemLayout.class);
    target.planningWuyeCompany = Utils.findRequiredViewAsType(source, R.id.planning_wuye_company, "field 'planningWuyeCompany'", XuanfangItemLayout.class);
    target.planningWuyePrice = Utils.findRequiredViewAsType(source, R.id.planning_wuye_price, "field 'planningWuyePrice'", XuanfangItemLayout.class);
    target.layoutIntro = Utils.findRequiredViewAsType(source, R.id.layout_intro, "field 'layoutIntro'", LinearLayout.class);
    target.txtProjectIntro = Utils.findRequiredViewAsType(source, R.id.project_intro, "field 'txtProjectIntro'", TextView.class);
    // Holds the four section heading TextViews in the id order base_info, sale_info,
    // house_planning, house_intro, so index 0 is base_info. Each element repeats the same
    // description because all four fill one list field.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.base_info, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.sale_info, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.house_planning, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.house_intro, "field 'textViews'", TextView.class));
    // These are plain Views, found without a type check. They are listed in the same section order
    // as textViews, so one index picks entries whose ids share a prefix in both lists.
    target.views = Utils.listOf(
        Utils.findRequiredView(source, R.id.base_info_view, "field 'views'"), 
        Utils.findRequiredView(source, R.id.sale_info_view, "field 'views'"), 
        Utils.findRequiredView(source, R.id.house_planning_view, "field 'views'"), 
        Utils.findRequiredView(source, R.id.house_intro_view, "field 'views'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the fields below can still be
    // nulled after this.target is reset.
    HomeMoreInfoActivity target = this.target;
    // A second unbind call arrives here with target null and fails fast instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity keeps no reference
    // to the view tree after unbinding. A newly bound field needs a matching line in this block.
    target.scrollView = null;
    target.layoutBuild = null;
    target.buildName = null;
    target.buildPrice = null;
    target.buildType = null;
    target.buildJianzhu = null;
    target.buildZhuangxiu = null;
    target.buildAge = null;
    target.buildDevelopers = null;
    target.buildAddress = null;
    target.layoutSale = null;
    target.saleLoudong = null;
    target.saleOpenDate = null;
    target.saleDeliveryDate = null;
    target.saleAddress = null;
    target.salePhone = null;
    target.saleCertificateImage = null;
    target.saleCertificate = null;
    target.saleCertificateDate = null;
    target.saleDuiyingLoudong = null;
    target.layoutPlanning = null;
    target.planningAreaSum = null;
    target.planningAre = null;
    target.planningRongji = null;
    target.planningLvhua = null;
    target.planningChewei = null;
    target.planningCheweibi = null;
    target.planningLoudong = null;
    target.planningHuNum = null;
    target.planningWuyeCompany = null;
    target.planningWuyePrice = null;
    target.layoutIntro = null;
    target.txtProjectIntro = null;
    target.textViews = null;
    target.views = null;
  }
}
