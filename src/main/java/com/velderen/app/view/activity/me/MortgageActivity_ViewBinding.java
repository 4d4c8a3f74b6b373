/*
 * Binds MortgageActivity's thirteen view fields to the views found under a root. The term and rate
 * rows also get click listeners that forward to the activity's onClick. Those two views are kept
 * in this object so that unbind can detach their listeners after nulling every field.
 */
package com.velderen.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.R;
import com.velderen.component.widget.SwitchButton;

public class MortgageActivity_ViewBinding implements Unbinder {
  /**
   * The activity between binding and unbind; null means the bindings are already cleared.
   */
  private MortgageActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the term row.
   */
  private View loansYearView;

  private View loansLilvView;

  @UiThread
  public MortgageActivity_ViewBinding(MortgageActivity target) {
    // Without an explicit root, the decor view of the activity's window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MortgageActivity_ViewBinding(final MortgageActivity target, View source) {
    this.target = target;

    View view;
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.price_sum, "field 'editPrice'", EditText.class);
    // The view is fetched once and then cast, because it serves as both a field and a click
    // source. The lookup throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.loans_year, "field 'layoutYear' and method 'onClick'");
    target.layoutYear = Utils.castView(view, R.id.loans_year, "field 'layoutYear'", LinearLayout.class);
    loansYearView = view;
    // The debouncing listener filters rapid repeated taps before calling onClick, so one tap opens
    // one menu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtYear = Utils.findRequiredViewAsType(source, R.id.year, "field 'txtYear'", TextView.class);
    // Same pattern for the rate row: one lookup feeds the field and the click listener.
    view = Utils.findRequiredView(source, R.id.loans_lilv, "field 'layoutLilv' and method 'onClick'");
    target.layoutLilv = Utils.castView(view, R.id.loans_lilv, "field 'layoutLilv'", LinearLayout.class);
    loansLilvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtLilv = Utils.findRequiredViewAsType(source, R.id.lilv, "field 'txtLilv'", TextView.class);
    // The remaining fields are plain lookups with no listeners. Each one throws if its view is
    // missing or has the wrong type.
    target.btnGjj = Utils.findRequiredViewAsType(source, R.id.gongjijin, "field 'btnGjj'", SwitchButton.class);
    target.layoutGjjPrice = Utils.findRequiredViewAsType(source, R.id.gongjijin_price_layout, "field 'layoutGjjPrice'", LinearLayout.class);
    target.editGjjPrice = Utils.findRequiredViewAsType(source, R.id.gongjijin_price, "field 'editGjjPrice'", EditText.class);
    target.layoutGjjYear = Utils.findRequiredViewAsType(source, R.id.gongjijin_year_layout, "field 'layoutGjjYear'", LinearLayout.class);
    target.txtGjjYear = Utils.findRequiredViewAsType(source, R.id.gongjijin_year, "field 'txtGjjYear'", TextView.class);
    target.layoutGjjLilv = Utils.findRequiredViewAsType(source, R.id.gongjijin_lilv_layout, "field 'layoutGjjLilv'", LinearLayout.class);
    target.txtGjjLilv = Utils.findRequiredViewAsType(source, R.id.gongjijin_lilv, "field 'txtGjjLilv'", TextView.class);
    target.btnCompute = Utils.findRequiredViewAsType(source, R.id.btn_compute, "field 'btnCompute'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MortgageActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPrice = null;
    target.layoutYear = null;
    target.txtYear = null;
    target.layoutLilv = null;
    target.txtLilv = null;
    target.btnGjj = null;
    target.layoutGjjPrice = null;
    target.editGjjPrice = null;
    target.layoutGjjYear = null;
    target.txtGjjYear = null;
    target.layoutGjjLilv = null;
    target.txtGjjLilv = null;
    target.btnCompute = null;

    // The listeners are removed so that the rows stop referring back to the activity through their
    // anonymous listeners.
    loansYearView.setOnClickListener(null);
    loansYearView = null;
    loansLilvView.setOnClickListener(null);
    loansLilvView = null;
  }
}
