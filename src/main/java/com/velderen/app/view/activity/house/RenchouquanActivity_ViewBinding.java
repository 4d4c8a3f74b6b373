/*
 * Butter Knife binding for RenchouquanActivity. The constructor fills each @BindView field with
 * the view found under its id, and unbind sets them back to null.
 */
package com.velderen.app.view.activity.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderen.R;

public class RenchouquanActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    private RenchouquanActivity target;

    @UiThread
    public RenchouquanActivity_ViewBinding(RenchouquanActivity target) {
        // Uses the activity window's decor view as the search root by default.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RenchouquanActivity_ViewBinding(RenchouquanActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when the id is absent under source or the
        // view has a different class. The activity therefore never receives a missing view.
        target.txtDikou = Utils.findRequiredViewAsType(source, R.id.renchou_text, "field 'txtDikou'", TextView.class);
        target.txtGuize = Utils.findRequiredViewAsType(source, R.id.renchou_guize, "field 'txtGuize'", TextView.class);
        target.txtNumber = Utils.findRequiredViewAsType(source, R.id.quan_number, "field 'txtNumber'", TextView.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.renchou_price, "field 'txtPrice'", TextView.class);
        target.txtDikouPrice = Utils.findRequiredViewAsType(source, R.id.renchou_dikou_price, "field 'txtDikouPrice'", TextView.class);
        target.txtYhqPrice = Utils.findRequiredViewAsType(source, R.id.yhq_price, "field 'txtYhqPrice'", TextView.class);
        target.imageAdd = Utils.findRequiredViewAsType(source, R.id.quan_add, "field 'imageAdd'", ImageView.class);
        target.imageReduce = Utils.findRequiredViewAsType(source, R.id.quan_reduce, "field 'imageReduce'", ImageView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.renchou_next, "field 'btnNext'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RenchouquanActivity target = this.target;
        // Calling unbind twice throws here, because the first call set target to null before
        // clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field assigned in the constructor is cleared here, one for one.
        target.txtDikou = null;
        target.txtGuize = null;
        target.txtNumber = null;
        target.txtPrice = null;
        target.txtDikouPrice = null;
        target.txtYhqPrice = null;
        target.imageAdd = null;
        target.imageReduce = null;
        target.btnNext = null;
    }
}
