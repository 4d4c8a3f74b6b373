/*
 * Assigns the fourteen view fields of a MeFragment by looking each id up in the inflated layout
 * and casting it to the field's type, and nulls the same fields on unbind. The field names passed
 * as text appear only in the error raised when a lookup fails.
 */
package com.velderen.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;
import com.velderen.component.widget.ImageItemLayout;
import com.velderen.component.widget.RengouLayout;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view is of another class, so a
   * layout without one of these fourteen ids fails here at once rather than later in initViews.
   */
  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    target.imageHead = Utils.findRequiredViewAsType(source, R.id.me_head_img, "field 'imageHead'", SimpleDraweeView.class);
    target.txtSet = Utils.findRequiredViewAsType(source, R.id.me_setting, "field 'txtSet'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.me_phone, "field 'txtPhone'", TextView.class);
    target.btnRenchou = Utils.findRequiredViewAsType(source, R.id.me_button_renchou, "field 'btnRenchou'", Button.class);
    target.btnYaoqing = Utils.findRequiredViewAsType(source, R.id.me_button_yaoqing, "field 'btnYaoqing'", Button.class);
    target.btnShoucang = Utils.findRequiredViewAsType(source, R.id.me_button_shoucang, "field 'btnShoucang'", Button.class);
    target.btnYouhui = Utils.findRequiredViewAsType(source, R.id.me_button_youhui, "field 'btnYouhui'", Button.class);
    target.layoutIsRengou = Utils.findRequiredViewAsType(source, R.id.me_is_verify, "field 'layoutIsRengou'", RengouLayout.class);
    target.layoutRenzheng = Utils.findRequiredViewAsType(source, R.id.me_layout_renzheng, "field 'layoutRenzheng'", ImageItemLayout.class);
    target.layoutGoufang = Utils.findRequiredViewAsType(source, R.id.me_layout_goufang, "field 'layoutGoufang'", ImageItemLayout.class);
    target.layoutFangdai = Utils.findRequiredViewAsType(source, R.id.me_layout_fangdai, "field 'layoutFangdai'", ImageItemLayout.class);
    target.layoutShuifei = Utils.findRequiredViewAsType(source, R.id.me_layout_shuifei, "field 'layoutShuifei'", ImageItemLayout.class);
    target.layoutQiye = Utils.findRequiredViewAsType(source, R.id.me_layout_qiye, "field 'layoutQiye'", ImageItemLayout.class);
    target.layoutKaifa = Utils.findRequiredViewAsType(source, R.id.me_layout_kaifashang, "field 'layoutKaifa'", ImageItemLayout.class);
  }

  /**
   * Keeps the target in a local and clears the field first, so a second unbind finds null and
   * throws instead of clearing twice; the fragment's view fields are null afterwards and any later
   * use of them fails.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageHead = null;
    target.txtSet = null;
    target.txtPhone = null;
    target.btnRenchou = null;
    target.btnYaoqing = null;
    target.btnShoucang = null;
    target.btnYouhui = null;
    target.layoutIsRengou = null;
    target.layoutRenzheng = null;
    target.layoutGoufang = null;
    target.layoutFangdai = null;
    target.layoutShuifei = null;
    target.layoutQiye = null;
    target.layoutKaifa = null;
  }
}
