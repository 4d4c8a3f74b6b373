/*
 * Finds each view the room detail screen needs under a root view and assigns it to the matching
 * field of a RoomDetailActivity target; unbind later clears them. The one-argument constructor
 * searches from the window's decor view, so the content layout must be set before binding. unbind
 * may run only once; a second call throws.
 */
package com.velderen.app.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;
import com.privelia.banner.BannerView;

public class RoomDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the views are bound; unbind uses null here as its already-cleared marker.
   */
  private RoomDetailActivity target;

  @UiThread
  public RoomDetailActivity_ViewBinding(RoomDetailActivity target) {
    // Uses the decor view as the root, so the ids are searched across the whole window view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomDetailActivity_ViewBinding(RoomDetailActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, fails here with an exception naming the quoted
    // field, so the layout must keep all of these ids.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.room_banner, "field 'bannerView'", BannerView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'txtName'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.room_sum_price, "field 'txtPrice'", TextView.class);
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.room_area, "field 'txtArea'", TextView.class);
    target.txtFenbu = Utils.findRequiredViewAsType(source, R.id.room_fenbu, "field 'txtFenbu'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.room_address, "field 'txtAddress'", TextView.class);
    target.txtAdvantage = Utils.findRequiredViewAsType(source, R.id.room_advantage, "field 'txtAdvantage'", TextView.class);
    target.txtInsufficient = Utils.findRequiredViewAsType(source, R.id.room_insufficient, "field 'txtInsufficient'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.room_content, "field 'txtContent'", TextView.class);
    target.txtRecommendMore = Utils.findRequiredViewAsType(source, R.id.room_recommend_more, "field 'txtRecommendMore'", TextView.class);
    target.listRecommend = Utils.findRequiredViewAsType(source, R.id.room_recommend_list, "field 'listRecommend'", RecyclerView.class);
    target.layoutFollow = Utils.findRequiredViewAsType(source, R.id.room_shoucang, "field 'layoutFollow'", LinearLayout.class);
    target.txtFollow = Utils.findRequiredViewAsType(source, R.id.room_shoucang_text, "field 'txtFollow'", TextView.class);
    target.imageFollow = Utils.findRequiredViewAsType(source, R.id.room_shoucang_image, "field 'imageFollow'", ImageView.class);
    target.txtNext = Utils.findRequiredViewAsType(source, R.id.room_renchou, "field 'txtNext'", TextView.class);
    target.txtTelPhone = Utils.findRequiredViewAsType(source, R.id.room_zhidian, "field 'txtTelPhone'", TextView.class);
    // Two TextViews, in the id order room_vr then room_images.
    target.imageLabels = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.room_vr, "field 'imageLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.room_images, "field 'imageLabels'", TextView.class));
    // The order label1, label2, label3 fixes the indexes RoomDetailActivity writes to: 0 for the
    // status text, 1 and 2 for the label list entries.
    target.labels = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.room_label1, "field 'labels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.room_label2, "field 'labels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.room_label3, "field 'labels'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears this.target before the check below, so a repeated
    // unbind is caught by the null test.
    RoomDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here; a newly bound field needs a line in
    // both places.
    target.bannerView = null;
    target.txtName = null;
    target.txtPrice = null;
    target.txtArea = null;
    target.txtFenbu = null;
    target.txtAddress = null;
    target.txtAdvantage = null;
    target.txtInsufficient = null;
    target.txtContent = null;
    target.txtRecommendMore = null;
    target.listRecommend = null;
    target.layoutFollow = null;
    target.txtFollow = null;
    target.imageFollow = null;
    target.txtNext = null;
    target.txtTelPhone = null;
    target.imageLabels = null;
    target.labels = null;
  }
}
