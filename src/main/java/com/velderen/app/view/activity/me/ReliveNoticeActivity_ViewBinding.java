/*
 * Binds ReliveNoticeActivity's two button fields from a root view and clears them in unbind. Both
 * ids are required, so a layout lacking either one fails at bind time. Click listeners are
 * attached by the activity itself, not here.
 */
package com.velderen.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;

public class ReliveNoticeActivity_ViewBinding implements Unbinder {
  private ReliveNoticeActivity target;

  @UiThread
  public ReliveNoticeActivity_ViewBinding(ReliveNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReliveNoticeActivity_ViewBinding(ReliveNoticeActivity target, View source) {
    this.target = target;

    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.relive_confirm, "field 'btnConfirm'", TextView.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.relive_no, "field 'btnNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReliveNoticeActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.btnNo = null;
  }
}
