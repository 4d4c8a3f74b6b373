/*
 * Assigns NicknameActivity's title action and nickname field from views found by id, searching the
 * window's decor view by default. findRequiredViewAsType throws when a view is missing or has the
 * wrong type. A second unbind call throws IllegalStateException because the first call sets the
 * target to null.
 */
package com.velderen.app.view.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;

public class NicknameActivity_ViewBinding implements Unbinder {
  private NicknameActivity target;
  
  @UiThread
  public NicknameActivity_ViewBinding(NicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public NicknameActivity_ViewBinding(NicknameActivity target, View source) {
    this.target=target;
    
    target.rightTitle=Utils.findRequiredViewAsType(source, R.id.layout_title_text_right, "field 'rightTitle'", TextView.class);
    target.editNickname=Utils.findRequiredViewAsType(source, R.id.nickname, "field 'editNickname'", EditText.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    NicknameActivity target=this.target;
    if (target==null)
        throw new IllegalStateException("Bindings already cleared.");
    this.target=null;
    
    target.rightTitle=null;
    target.editNickname=null;
  }
}
