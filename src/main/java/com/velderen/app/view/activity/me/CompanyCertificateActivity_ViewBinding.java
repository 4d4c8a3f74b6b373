/*
 * ButterKnife binder for CompanyCertificateActivity. It collects the five info rows and the two
 * images into the activity's lists in the order of their @BindViews ids, and it clears both lists
 * on unbind.
 */
package com.velderen.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;
import com.velderen.component.widget.XuanfangItemLayout;

public class CompanyCertificateActivity_ViewBinding implements Unbinder {
  private CompanyCertificateActivity target;

  @UiThread
  public CompanyCertificateActivity_ViewBinding(CompanyCertificateActivity target) {
    // When no root is given, lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyCertificateActivity_ViewBinding(CompanyCertificateActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type makes findRequiredViewAsType fail with the itemLayouts or
    // images field named in the error.
    target.itemLayouts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.trade_hash, "field 'itemLayouts'", XuanfangItemLayout.class),
        Utils.findRequiredViewAsType(source, R.id.trade_type, "field 'itemLayouts'", XuanfangItemLayout.class),
        Utils.findRequiredViewAsType(source, R.id.trade_date, "field 'itemLayouts'", XuanfangItemLayout.class),
        Utils.findRequiredViewAsType(source, R.id.block_height, "field 'itemLayouts'", XuanfangItemLayout.class),
        Utils.findRequiredViewAsType(source, R.id.block_hash, "field 'itemLayouts'", XuanfangItemLayout.class));
    // The certificate image comes first at index 0 and the business image second at index 1.
    target.images = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.certificate_image, "field 'images'", SimpleDraweeView.class),
        Utils.findRequiredViewAsType(source, R.id.business_image, "field 'images'", SimpleDraweeView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyCertificateActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayouts = null;
    target.images = null;
  }
}
