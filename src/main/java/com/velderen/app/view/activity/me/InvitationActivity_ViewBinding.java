/*
 * Finds the two views InvitationActivity needs, its title-bar image and its refreshable list,
 * under a root view and stores them in the activity's fields. unbind nulls them again.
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

/**
 * Holds the activity only between binding and unbind; a null target marks the bindings as already
 * cleared.
 */
public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // With no root given, the search starts from the window's decor view, so it covers the whole
    // screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
    this.target = target;

    // The lookup fails with an exception naming the field if the id is missing or the view is of
    // another type.
    target.imageHeadShare = Utils.findRequiredViewAsType(source, R.id.layout_title_Menu_right, "field 'imageHeadShare'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.invitation_list, "field 'listview'", RefreshRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageHeadShare = null;
    target.listview = null;
  }
}
