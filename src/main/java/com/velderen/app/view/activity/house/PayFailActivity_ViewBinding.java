/*
 * Connects PayFailActivity's repayment button to its field and releases it again. The one-argument
 * constructor searches the activity window's decor view. findRequiredViewAsType fails at once if
 * the id is missing or the view is not a Button.
 */
package com.velderen.app.view.activity.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;

public class PayFailActivity_ViewBinding implements Unbinder {
  private PayFailActivity target;

  @UiThread
  public PayFailActivity_ViewBinding(PayFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFailActivity_ViewBinding(PayFailActivity target, View source) {
    this.target = target;

    target.btnRepayment = Utils.findRequiredViewAsType(source, R.id.repayment, "field 'btnRepayment'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFailActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRepayment = null;
  }
}
