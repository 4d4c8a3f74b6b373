/*
 * ButterKnife binder for CompanyActivity. It finds every bound view under the given root, assigns
 * single views to their fields and groups the @BindViews ids into lists, and unbind clears them
 * all again. It sets no click listeners, because CompanyActivity attaches its own in initViews.
 */
package com.velderen.app.view.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;
import com.velderen.component.widget.XuanfangItemLayout;

public class CompanyActivity_ViewBinding implements Unbinder {
  private CompanyActivity target;

  @UiThread
  public CompanyActivity_ViewBinding(CompanyActivity target) {
    // Without a root view, the lookup starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyActivity_ViewBinding(CompanyActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view is of another type.
    target.image = Utils.findRequiredViewAsType(source, R.id.company_image, "field 'image'", SimpleDraweeView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'txtName'", TextView.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.company_label, "field 'txtLabel'", TextView.class);
    target.txtCertificationMore = Utils.findRequiredViewAsType(source, R.id.company_certificate_more, "field 'txtCertificationMore'", TextView.class);
    target.txtProjectMore = Utils.findRequiredViewAsType(source, R.id.company_project_more, "field 'txtProjectMore'", TextView.class);
    target.listProject = Utils.findRequiredViewAsType(source, R.id.company_project_list, "field 'listProject'", RecyclerView.class);

    // The list order matches the ids in the @BindViews annotation, and CompanyActivity relies on
    // it: index 0 person, 1 registered, 2 rank, 3 date.
    target.txtCompanyInfos = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.company_person, "field 'txtCompanyInfos'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.company_registered, "field 'txtCompanyInfos'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.company_rank, "field 'txtCompanyInfos'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.company_date, "field 'txtCompanyInfos'", TextView.class));

    // The same holds for the item rows: 0 number, 1 project, 2 address, 3 behavior.
    // CompanyActivity fills them with head count, business scope, area and bad-behaviour score in
    // that order.
    target.itemLayouts = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.company_number, "field 'itemLayouts'", XuanfangItemLayout.class),
        Utils.findRequiredViewAsType(source, R.id.company_project, "field 'itemLayouts'", XuanfangItemLayout.class),
        Utils.findRequiredViewAsType(source, R.id.company_address, "field 'itemLayouts'", XuanfangItemLayout.class),
        Utils.findRequiredViewAsType(source, R.id.company_behavior, "field 'itemLayouts'", XuanfangItemLayout.class));

    // The certificate image comes first at index 0 and the business image second at index 1.
    target.imageCertifications = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.company_certificate_image, "field 'imageCertifications'", SimpleDraweeView.class),
        Utils.findRequiredViewAsType(source, R.id.company_business_image, "field 'imageCertifications'", SimpleDraweeView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyActivity target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views, so the activity must not
    // use them after this.
    target.image = null;
    target.txtName = null;
    target.txtLabel = null;
    target.txtCertificationMore = null;
    target.txtProjectMore = null;
    target.listProject = null;
    target.txtCompanyInfos = null;
    target.itemLayouts = null;
    target.imageCertifications = null;
  }
}
