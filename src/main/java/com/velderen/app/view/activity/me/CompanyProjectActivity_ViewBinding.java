/*
 * Binds the RecyclerView with id refresh_project into CompanyProjectActivity's projectList field
 * and nulls it again on unbind. The lookup is required and typed, so a missing id or a view that
 * is not a RecyclerView fails at binding time.
 */
package com.velderen.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;

public class CompanyProjectActivity_ViewBinding implements Unbinder {
  private CompanyProjectActivity target;

  @UiThread
  public CompanyProjectActivity_ViewBinding(CompanyProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyProjectActivity_ViewBinding(CompanyProjectActivity target, View source) {
    this.target = target;

    target.projectList = Utils.findRequiredViewAsType(source, R.id.refresh_project, "field 'projectList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyProjectActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectList = null;
  }
}
