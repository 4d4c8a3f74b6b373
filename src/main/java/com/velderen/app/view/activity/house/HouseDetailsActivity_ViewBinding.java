/*
 * Connects each view field of HouseDetailsActivity to its view in the layout and releases them
 * again. The one-argument constructor searches the window's decor view, while the two-argument one
 * looks up each id in the source view and casts it to the field's type. unbind clears the activity
 * reference and every bound field.
 */
package com.velderen.app.view.activity.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;
import com.privelia.banner.BannerView;

public class HouseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private HouseDetailsActivity target;

  @UiThread
  public HouseDetailsActivity_ViewBinding(HouseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseDetailsActivity_ViewBinding(HouseDetailsActivity target, View source) {
    this.target = target;

    // A missing id, or a view of a different type, raises an exception that names the field from
    // the quoted text, so layout ids and field types must stay in step.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.house_details_banner, "field 'bannerView'", BannerView.class);
    target.txtLoupan = Utils.findRequiredViewAsType(source, R.id.house_details_loupan_image, "field 'txtLoupan'", TextView.class);
    target.txtHuxing = Utils.findRequiredViewAsType(source, R.id.house_details_huxing_image, "field 'txtHuxing'", TextView.class);
    target.txtZaishou = Utils.findRequiredViewAsType(source, R.id.house_details_zaishou, "field 'txtZaishou'", TextView.class);
    target.txtDaishou = Utils.findRequiredViewAsType(source, R.id.house_details_daishou, "field 'txtDaishou'", TextView.class);
    target.txtLoudong = Utils.findRequiredViewAsType(source, R.id.house_details_loudong, "field 'txtLoudong'", TextView.class);
    target.listDanyuan = Utils.findRequiredViewAsType(source, R.id.house_details_danyuan_list, "field 'listDanyuan'", RecyclerView.class);
    target.listLoudong = Utils.findRequiredViewAsType(source, R.id.house_details_list, "field 'listLoudong'", RecyclerView.class);
    target.txtXuanze = Utils.findRequiredViewAsType(source, R.id.home_details_xuanze, "field 'txtXuanze'", TextView.class);
    target.txtSelected = Utils.findRequiredViewAsType(source, R.id.home_details_select, "field 'txtSelected'", TextView.class);
    target.txtSee = Utils.findRequiredViewAsType(source, R.id.house_details_see, "field 'txtSee'", TextView.class);
    target.txtNext = Utils.findRequiredViewAsType(source, R.id.house_details_next, "field 'txtNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseDetailsActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views.
    target.bannerView = null;
    target.txtLoupan = null;
    target.txtHuxing = null;
    target.txtZaishou = null;
    target.txtDaishou = null;
    target.txtLoudong = null;
    target.listDanyuan = null;
    target.listLoudong = null;
    target.txtXuanze = null;
    target.txtSelected = null;
    target.txtSee = null;
    target.txtNext = null;
  }
}
