/*
 * Looks up the required web view with id webview under the given root and assigns it to the
 * activity's webView field; unbind clears that field and may run only once.
 */
package com.velderen.app.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;

/**
 * Binds the web view that shows a news item.
 */
public class DongtaiDetailActivity_ViewBinding implements Unbinder {
  private DongtaiDetailActivity target;

  @UiThread
  public DongtaiDetailActivity_ViewBinding(DongtaiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DongtaiDetailActivity_ViewBinding(DongtaiDetailActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DongtaiDetailActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
