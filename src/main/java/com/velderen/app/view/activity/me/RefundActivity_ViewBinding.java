/*
 * Binds RefundActivity's five list fields from a root view, and unbind clears them again. Every
 * lookup is required, so a layout missing any of the fifteen ids fails while binding instead of
 * leaving null entries. An instance can be unbound once; a second call throws.
 */
package com.velderen.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;
import com.velderen.component.widget.XuanfangItemLayout;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target, View source) {
    this.target = target;

    // Utils.listOf keeps argument order, so indexes 0, 1 and 2 match refund_status, refund_date
    // and refund_orderno. RefundActivity relies on this when it calls layouts.get(i).
    target.layouts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.refund_status, "field 'layouts'", XuanfangItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.refund_date, "field 'layouts'", XuanfangItemLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.refund_orderno, "field 'layouts'", XuanfangItemLayout.class));
    target.images = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.status_yuan_1, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.status_yuan_2, "field 'images'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.status_yuan_3, "field 'images'", ImageView.class));
    // These use findRequiredView without a type cast because the list holds plain View entries.
    target.lines = Utils.listOf(
        Utils.findRequiredView(source, R.id.status_line_1, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.status_line_2, "field 'lines'"), 
        Utils.findRequiredView(source, R.id.status_line_3, "field 'lines'"));
    target.texts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.status_text_1, "field 'texts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.status_text_2, "field 'texts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.status_text_3, "field 'texts'", TextView.class));
    target.dates = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.status_date_1, "field 'dates'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.status_date_2, "field 'dates'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.status_date_3, "field 'dates'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundActivity target = this.target;
    // target is nulled just below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views once binding ends.
    target.layouts = null;
    target.images = null;
    target.lines = null;
    target.texts = null;
    target.dates = null;
  }
}
