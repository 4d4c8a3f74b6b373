/*
 * Binds the notice bar's close text and open button and the refreshable message list to
 * NewsFragment's fields from the given root view; unbind nulls all three.
 */
package com.velderen.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.velderen.component.widget.RefreshRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;

/**
 * Binds NewsFragment's notice bar and message list.
 */
public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  /**
   * Unlike the activity bindings there is no one-argument form, so the root view must always be
   * passed in.
   */
  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.txtClose = Utils.findRequiredViewAsType(source, R.id.message_close, "field 'txtClose'", TextView.class);
    target.listMessage = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'listMessage'", RefreshRelativeLayout.class);
    target.btnOpen = Utils.findRequiredViewAsType(source, R.id.message_open, "field 'btnOpen'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtClose = null;
    target.listMessage = null;
    target.btnOpen = null;
  }
}
