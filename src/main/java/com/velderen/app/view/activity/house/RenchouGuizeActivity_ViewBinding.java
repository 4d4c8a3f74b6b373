/*
 * Connects RenchouGuizeActivity's web view, sign layout, reset text, signature pad and next button
 * to its fields by id, and clears them again. The one-argument constructor searches the activity
 * window's decor view. Each lookup fails at once if its id is missing or the view has the wrong
 * type. This includes the custom SignatureView, so the layout must declare that class for
 * sign_panel.
 */
package com.velderen.app.view.activity.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;
import com.velderen.component.widget.SignatureView;

public class RenchouGuizeActivity_ViewBinding implements Unbinder {
  private RenchouGuizeActivity target;

  @UiThread
  public RenchouGuizeActivity_ViewBinding(RenchouGuizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenchouGuizeActivity_ViewBinding(RenchouGuizeActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_guize, "field 'webView'", WebView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_sign, "field 'layout'", LinearLayout.class);
    target.txtReset = Utils.findRequiredViewAsType(source, R.id.sign_reset, "field 'txtReset'", TextView.class);
    target.signPanel = Utils.findRequiredViewAsType(source, R.id.sign_panel, "field 'signPanel'", SignatureView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.sign_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenchouGuizeActivity target = this.target;
    // unbind may run only once; after the first call target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.layout = null;
    target.txtReset = null;
    target.signPanel = null;
    target.btnNext = null;
  }
}
