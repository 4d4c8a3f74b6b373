/*
 * Wires SearchActivity's views: the constructor looks up five required views by id and assigns
 * them to the activity's fields, then attaches debounced click listeners to search_clean and
 * search_history_clean that both forward to target.onClick, which must tell them apart by the
 * clicked view. The clicked views are kept in fields of their own so unbind can detach the
 * listeners after nulling the activity's fields.
 */
package com.velderen.app.view.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.R;

/**
 * Binds SearchActivity's field, lists and clean buttons; both clean buttons call onClick.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view_search_clean;

  private View view_search_history_clean;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'editSearch'", EditText.class);
    // search_clean is stored as txtClean here and looked up again below for its listener; both
    // lookups find the same view.
    target.txtClean = Utils.findRequiredViewAsType(source, R.id.search_clean, "field 'txtClean'", TextView.class);
    target.listHistory = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'listHistory'", RecyclerView.class);
    target.listHot = Utils.findRequiredViewAsType(source, R.id.hot_list, "field 'listHot'", RecyclerView.class);
    target.imageClean = Utils.findRequiredViewAsType(source, R.id.search_history_clean, "field 'imageClean'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_clean, "method 'onClick'");
    view_search_clean = view;
    // DebouncingOnClickListener ignores a click that follows too closely on one it has just passed
    // on, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_history_clean, "method 'onClick'");
    view_search_history_clean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.txtClean = null;
    target.listHistory = null;
    target.listHot = null;
    target.imageClean = null;

    // Removing the listener keeps clicks from reaching a target whose fields are now null.
    view_search_clean.setOnClickListener(null);
    view_search_clean = null;

    view_search_history_clean.setOnClickListener(null);
    view_search_history_clean = null;
  }
}
