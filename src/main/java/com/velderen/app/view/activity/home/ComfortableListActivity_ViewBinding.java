/*
 * Binds ComfortableListActivity's refreshList to the RefreshRelativeLayout with id listview,
 * looked up in the activity's window decor view unless another source view is given. unbind clears
 * the field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.velderen.app.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;
import com.velderen.component.widget.RefreshRelativeLayout;

public class ComfortableListActivity_ViewBinding implements Unbinder {
  private ComfortableListActivity target;

  @UiThread
  public ComfortableListActivity_ViewBinding(ComfortableListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComfortableListActivity_ViewBinding(ComfortableListActivity target, View source) {
    this.target = target;

    // Fails with an exception when no view with that id exists or it has another type.
    target.refreshList = Utils.findRequiredViewAsType(source, R.id.listview, "field 'refreshList'", RefreshRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComfortableListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshList = null;
  }
}
