/*
 * Binds EditUserInfoActivity's head image, nickname and sex views, and routes taps on the sex and
 * nickname rows to setSex and setNickname. The two row views are kept in fields so unbind can
 * detach their listeners as well as null the activity's fields.
 */
package com.velderen.app.view.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  private EditUserInfoActivity target;

  private View viewLayoutSex;

  private View viewLayoutNickname;

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'imageHead'", SimpleDraweeView.class);
    target.txtNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'txtNickname'", TextView.class);
    target.txtSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'txtSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_sex, "method 'setSex'");
    viewLayoutSex = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession,
    // so a fast double tap does not open the menu twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSex();
      }
    });
    // The same local view variable is reused for the second row, since the field above already
    // holds the first.
    view = Utils.findRequiredView(source, R.id.layout_nickname, "method 'setNickname'");
    viewLayoutNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNickname();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageHead = null;
    target.txtNickname = null;
    target.txtSex = null;

    // Removing the listeners stops the row views from still calling into the activity after
    // unbinding.
    viewLayoutSex.setOnClickListener(null);
    viewLayoutSex = null;
    viewLayoutNickname.setOnClickListener(null);
    viewLayoutNickname = null;
  }
}
