/*
 * Finds MyFollowActivity's title-bar image and refreshable list under a root view and writes them
 * into the activity's fields. unbind nulls both fields and forgets the activity.
 */
package com.velderen.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;
import com.velderen.component.widget.RefreshRelativeLayout;

public class MyFollowActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from binding until unbind; null marks the bindings as cleared.
   */
  private MyFollowActivity target;

  @UiThread
  public MyFollowActivity_ViewBinding(MyFollowActivity target) {
    // The window's decor view serves as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFollowActivity_ViewBinding(MyFollowActivity target, View source) {
    this.target = target;

    // The lookup throws with the field name if the view is missing or has the wrong type.
    target.imageHeadShare = Utils.findRequiredViewAsType(source, R.id.layout_title_Menu_right, "field 'imageHeadShare'", ImageView.class);
    target.refreshList = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'refreshList'", RefreshRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageHeadShare = null;
    target.refreshList = null;
  }
}
