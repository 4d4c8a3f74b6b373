/*
 * Connects RenchouListActivity's annotated fields to views in its layout and releases them on
 * unbind. The one-argument constructor uses the activity's window decor view as the search root.
 * The two-argument constructor looks up each id under the given view. Each lookup throws if the
 * view is missing or is not of the expected type.
 */
package com.velderen.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;
import com.velderen.component.widget.RefreshRelativeLayout;

public class RenchouListActivity_ViewBinding implements Unbinder {
  private RenchouListActivity target;

  @UiThread
  public RenchouListActivity_ViewBinding(RenchouListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenchouListActivity_ViewBinding(RenchouListActivity target, View source) {
    this.target = target;

    target.refreshList = Utils.findRequiredViewAsType(source, R.id.renchou_list, "field 'refreshList'", RefreshRelativeLayout.class);
    target.txtSign = Utils.findRequiredViewAsType(source, R.id.refund_sign, "field 'txtSign'", TextView.class);
    // This order fixes the tab positions used by onClick and setLabel, and it must line up with
    // the order of views below.
    target.labels = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.renchou_order, "field 'labels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.remove_order, "field 'labels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.refund_order, "field 'labels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.complete_order, "field 'labels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.cancel_order, "field 'labels'", TextView.class));
    target.views = Utils.listOf(
        Utils.findRequiredView(source, R.id.renchou_order_view, "field 'views'"), 
        Utils.findRequiredView(source, R.id.remove_order_view, "field 'views'"), 
        Utils.findRequiredView(source, R.id.refund_order_view, "field 'views'"), 
        Utils.findRequiredView(source, R.id.complete_order_view, "field 'views'"), 
        Utils.findRequiredView(source, R.id.cancel_order_view, "field 'views'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    RenchouListActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbound.
    target.refreshList = null;
    target.txtSign = null;
    target.labels = null;
    target.views = null;
  }
}
