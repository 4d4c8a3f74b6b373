/*
 * Wires HomeDetailsActivity's view fields to widgets in its layout and routes clicks on eleven of
 * them to the activity's single onClick(View) method. The constructor resolves every id against
 * one root view and stores each result straight into a field of the target. The views that get a
 * listener are also kept here, because unbind needs them to detach those listeners later. unbind
 * reverses the work in two passes: it nulls every field it set on the target, then clears each
 * stored listener. The binding holds the activity until unbind runs, and unbind may run only once.
 */
package com.velderen.app.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;
import com.privelia.banner.BannerView;

public class HomeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind reads a null value here as the sign
   * that the bindings were already cleared.
   */
  private HomeDetailsActivity target;

  /**
   * This and the ten View fields below hold only the widgets that were given a click listener, so
   * unbind can set their listeners back to null; widgets bound without a listener need no entry
   * here.
   */
  private View imageShareView;

  private View txtVRView;

  private View txtVideoView;

  private View txtImagesView;

  private View btnMoreView;

  private View txtHuxingMoreView;

  private View txtLoupanMoreView;

  private View layoutDongtaiView;

  private View layoutShoucangView;

  private View txtXuanfangView;

  private View txtZhidianView;

  @UiThread
  public HomeDetailsActivity_ViewBinding(HomeDetailsActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's content
    // can be found; the content view must already be set, or the required lookups below fail with
    // an exception instead of leaving fields null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeDetailsActivity_ViewBinding(final HomeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Clickable widgets take two steps: first find the plain View, so that one reference can be
    // stored for unbind and given a listener, then cast it to the field's type; the string names
    // the field and method in the error raised when the id or the type does not match.
    view = Utils.findRequiredView(source, R.id.home_details_share, "field 'imageShare' and method 'onClick'");
    target.imageShare = Utils.castView(view, R.id.home_details_share, "field 'imageShare'", ImageView.class);
    imageShareView = view;
    // Each listener passes the clicked view to target.onClick, so the activity tells the widgets
    // apart by id; the debouncing base class drops a further click that arrives before the main
    // thread has come back round from the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Widgets that only show data are found and type-checked in one call and are not kept in a
    // field here, since unbind has no listener to remove from them.
    target.banner = Utils.findRequiredViewAsType(source, R.id.home_details_banner, "field 'banner'", BannerView.class);
    view = Utils.findRequiredView(source, R.id.home_details_vr, "field 'txtVR' and method 'onClick'");
    target.txtVR = Utils.castView(view, R.id.home_details_vr, "field 'txtVR'", TextView.class);
    txtVRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_details_video, "field 'txtVideo' and method 'onClick'");
    target.txtVideo = Utils.castView(view, R.id.home_details_video, "field 'txtVideo'", TextView.class);
    txtVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_details_images, "field 'txtImages' and method 'onClick'");
    target.txtImages = Utils.castView(view, R.id.home_details_images, "field 'txtImages'", TextView.class);
    txtImagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.home_details_name, "field 'txtName'", TextView.class);
    target.txtChewei = Utils.findRequiredViewAsType(source, R.id.home_details_chewei, "field 'txtChewei'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.home_details_price, "field 'txtPrice'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.home_details_kaipan_date, "field 'txtDate'", TextView.class);
    target.txtHuxing = Utils.findRequiredViewAsType(source, R.id.home_details_huxing, "field 'txtHuxing'", TextView.class);
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.home_details_mianji, "field 'txtArea'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.home_details_address, "field 'txtAddress'", TextView.class);
    // Wired like the other clickable widgets, but cast to Button, so this id must name a Button in
    // the layout or castView throws.
    view = Utils.findRequiredView(source, R.id.home_details_more, "field 'btnMore' and method 'onClick'");
    target.btnMore = Utils.castView(view, R.id.home_details_more, "field 'btnMore'", Button.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtJiangjia = Utils.findRequiredViewAsType(source, R.id.home_details_jiangjia, "field 'txtJiangjia'", TextView.class);
    target.txtKaipan = Utils.findRequiredViewAsType(source, R.id.home_details_kaipan, "field 'txtKaipan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_details_huxing_more, "field 'txtHuxingMore' and method 'onClick'");
    target.txtHuxingMore = Utils.castView(view, R.id.home_details_huxing_more, "field 'txtHuxingMore'", TextView.class);
    txtHuxingMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listHuxing = Utils.findRequiredViewAsType(source, R.id.huxing_list, "field 'listHuxing'", RecyclerView.class);
    target.txtZhoubianMore = Utils.findRequiredViewAsType(source, R.id.home_details_zhoubian, "field 'txtZhoubianMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_details_loupan, "field 'txtLoupanMore' and method 'onClick'");
    target.txtLoupanMore = Utils.castView(view, R.id.home_details_loupan, "field 'txtLoupanMore'", TextView.class);
    txtLoupanMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dongtai, "field 'layoutDongtai' and method 'onClick'");
    target.layoutDongtai = Utils.castView(view, R.id.layout_dongtai, "field 'layoutDongtai'", LinearLayout.class);
    layoutDongtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.dongtai_title, "field 'txtTitle'", TextView.class);
    target.txtDongtaiDate = Utils.findRequiredViewAsType(source, R.id.dongtai_date, "field 'txtDongtaiDate'", TextView.class);
    target.imageDongtai = Utils.findRequiredViewAsType(source, R.id.dongtai_image, "field 'imageDongtai'", SimpleDraweeView.class);
    target.radioMap = Utils.findRequiredViewAsType(source, R.id.radio_map, "field 'radioMap'", RadioGroup.class);
    // The map view is bound like any other widget; this class calls none of its lifecycle methods.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.listMap = Utils.findRequiredViewAsType(source, R.id.map_list, "field 'listMap'", RecyclerView.class);
    target.txtJunjiaMore = Utils.findRequiredViewAsType(source, R.id.home_details_junjia, "field 'txtJunjiaMore'", TextView.class);
    target.layoutAverage = Utils.findRequiredViewAsType(source, R.id.layout_average, "field 'layoutAverage'", LinearLayout.class);
    target.txtShapanMore = Utils.findRequiredViewAsType(source, R.id.home_details_shapan, "field 'txtShapanMore'", TextView.class);
    target.shapanBanner = Utils.findRequiredViewAsType(source, R.id.home_shapan_banner, "field 'shapanBanner'", BannerView.class);
    view = Utils.findRequiredView(source, R.id.home_details_shoucang, "field 'layoutShoucang' and method 'onClick'");
    target.layoutShoucang = Utils.castView(view, R.id.home_details_shoucang, "field 'layoutShoucang'", LinearLayout.class);
    layoutShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageShoucang = Utils.findRequiredViewAsType(source, R.id.home_details_shoucang_image, "field 'imageShoucang'", ImageView.class);
    target.txtShoucang = Utils.findRequiredViewAsType(source, R.id.home_details_shoucang_text, "field 'txtShoucang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_details_renchou, "field 'txtXuanfang' and method 'onClick'");
    target.txtXuanfang = Utils.castView(view, R.id.home_details_renchou, "field 'txtXuanfang'", TextView.class);
    txtXuanfangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_details_zhidian, "field 'txtZhidian' and method 'onClick'");
    target.txtZhidian = Utils.castView(view, R.id.home_details_zhidian, "field 'txtZhidian'", TextView.class);
    txtZhidianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four label ids form one list in the order label1 to label4, so index 0 of
    // target.txtLabels is label1 and index 3 is label4; if any one of them is missing, the whole
    // binding fails.
    target.txtLabels = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.home_details_label1, "field 'txtLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.home_details_label2, "field 'txtLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.home_details_label3, "field 'txtLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.home_details_label4, "field 'txtLabels'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before anything else, so a repeat call is refused by the
    // check above even if a later step here threw.
    this.target = null;

    // Every field the constructor assigned on the target is nulled, including txtLabels, so after
    // unbind the activity must not use these fields without a null check.
    target.imageShare = null;
    target.banner = null;
    target.txtVR = null;
    target.txtVideo = null;
    target.txtImages = null;
    target.txtName = null;
    target.txtChewei = null;
    target.txtPrice = null;
    target.txtDate = null;
    target.txtHuxing = null;
    target.txtArea = null;
    target.txtAddress = null;
    target.btnMore = null;
    target.txtJiangjia = null;
    target.txtKaipan = null;
    target.txtHuxingMore = null;
    target.listHuxing = null;
    target.txtZhoubianMore = null;
    target.txtLoupanMore = null;
    target.layoutDongtai = null;
    target.txtTitle = null;
    target.txtDongtaiDate = null;
    target.imageDongtai = null;
    target.radioMap = null;
    target.mapview = null;
    target.listMap = null;
    target.txtJunjiaMore = null;
    target.layoutAverage = null;
    target.txtShapanMore = null;
    target.shapanBanner = null;
    target.layoutShoucang = null;
    target.imageShoucang = null;
    target.txtShoucang = null;
    target.txtXuanfang = null;
    target.txtZhidian = null;
    target.txtLabels = null;

    // Each listener captures target, so removing it frees the activity from widgets that may
    // outlive it; each stored reference is then dropped so this object holds no view.
    imageShareView.setOnClickListener(null);
    imageShareView = null;
    txtVRView.setOnClickListener(null);
    txtVRView = null;
    txtVideoView.setOnClickListener(null);
    txtVideoView = null;
    txtImagesView.setOnClickListener(null);
    txtImagesView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    txtHuxingMoreView.setOnClickListener(null);
    txtHuxingMoreView = null;
    txtLoupanMoreView.setOnClickListener(null);
    txtLoupanMoreView = null;
    layoutDongtaiView.setOnClickListener(null);
    layoutDongtaiView = null;
    layoutShoucangView.setOnClickListener(null);
    layoutShoucangView = null;
    txtXuanfangView.setOnClickListener(null);
    txtXuanfangView = null;
    txtZhidianView.setOnClickListener(null);
    txtZhidianView = null;
  }
}
