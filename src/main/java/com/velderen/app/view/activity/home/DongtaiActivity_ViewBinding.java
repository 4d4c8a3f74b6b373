/*
 * Binds DongtaiActivity's listview to the RecyclerView with id dongtai_list, found in the window
 * decor view by default. unbind nulls the field and the stored target, so calling it twice throws
 * IllegalStateException.
 */
package com.velderen.app.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;

public class DongtaiActivity_ViewBinding implements Unbinder {
  private DongtaiActivity target;

  @UiThread
  public DongtaiActivity_ViewBinding(DongtaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DongtaiActivity_ViewBinding(DongtaiActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks that id or the view is not a RecyclerView.
    target.listview = Utils.findRequiredViewAsType(source, R.id.dongtai_list, "field 'listview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DongtaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
