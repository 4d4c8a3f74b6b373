/*
 * ButterKnife view binder for BuyHouseActivity. The constructor finds each bound view by id,
 * assigns it to the activity's fields and wires the next button to submit; unbind undoes all of
 * it.
 */
package com.velderen.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.R;

public class BuyHouseActivity_ViewBinding implements Unbinder {
  private BuyHouseActivity target;

  private View viewBtnNext;

  @UiThread
  public BuyHouseActivity_ViewBinding(BuyHouseActivity target) {
    // When no root is given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyHouseActivity_ViewBinding(final BuyHouseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is missing from the
    // layout or the view has another type.
    target.radioPurpose = Utils.findRequiredViewAsType(source, R.id.radio_question_purpose, "field 'radioPurpose'", RadioGroup.class);
    target.editPurpose = Utils.findRequiredViewAsType(source, R.id.question_purpose_other, "field 'editPurpose'", EditText.class);
    target.radioSatisfaction = Utils.findRequiredViewAsType(source, R.id.radio_question_satisfaction, "field 'radioSatisfaction'", RadioGroup.class);
    target.editSatisfaction = Utils.findRequiredViewAsType(source, R.id.question_satisfaction_other, "field 'editSatisfaction'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'submit'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap runs
    // submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyHouseActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioPurpose = null;
    target.editPurpose = null;
    target.radioSatisfaction = null;
    target.editSatisfaction = null;
    target.btnNext = null;

    // The listener is removed so the button no longer refers back to the activity.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
