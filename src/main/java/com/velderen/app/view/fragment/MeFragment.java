/*
 * Builds the personal page: a phone line, six labelled menu rows, four buttons and a reminder
 * banner, most of them leading to another screen. initViews gives each row its icon and label,
 * sends the clicks of twelve views to the one onClick switch, and sets up the banner's close and
 * more actions. initDatas fills the phone line from the stored user. onResume sets the banner's
 * visibility from the certification state each time the screen returns, so a banner closed by hand
 * comes back on the next resume while the user is still uncertified.
 */
package com.velderen.app.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;
import com.velderen.app.biz.UserBiz;
import com.velderen.app.view.activity.me.BuyHouseActivity;
import com.velderen.app.view.activity.me.CompanyListActivity;
import com.velderen.app.view.activity.me.DiscountActivity;
import com.velderen.app.view.activity.me.IdentityActivity;
import com.velderen.app.view.activity.me.InvitationActivity;
import com.velderen.app.view.activity.me.MortgageActivity;
import com.velderen.app.view.activity.me.MyFollowActivity;
import com.velderen.app.view.activity.me.RenchouListActivity;
import com.velderen.app.view.activity.me.TaxesActivity;
import com.velderen.app.view.activity.user.PersonInfoActivity;
import com.velderen.app.view.activity.user.SettingActivity;
import com.velderen.base.view.BaseFragment;
import com.velderen.component.helper.UserHelper;
import com.velderen.component.widget.ImageItemLayout;
import com.velderen.component.widget.RengouLayout;
import com.velderen.utils.LogUtils;
import com.velderen.utils.ToastUtils;

public class MeFragment extends BaseFragment {

    @BindView(R.id.me_setting)
    TextView txtSet;
    @BindView(R.id.me_head_img)
    SimpleDraweeView imageHead;
    @BindView(R.id.me_phone)
    TextView txtPhone;
    @BindView(R.id.me_button_renchou)
    Button btnRenchou;
    @BindView(R.id.me_button_yaoqing)
    Button btnYaoqing;
    @BindView(R.id.me_button_shoucang)
    Button btnShoucang;
    @BindView(R.id.me_button_youhui)
    Button btnYouhui;
    @BindView(R.id.me_is_verify)
    RengouLayout layoutIsRengou;
    @BindView(R.id.me_layout_renzheng)
    ImageItemLayout layoutRenzheng;
    @BindView(R.id.me_layout_goufang)
    ImageItemLayout layoutGoufang;
    @BindView(R.id.me_layout_fangdai)
    ImageItemLayout layoutFangdai;
    @BindView(R.id.me_layout_shuifei)
    ImageItemLayout layoutShuifei;
    @BindView(R.id.me_layout_qiye)
    ImageItemLayout layoutQiye;
    @BindView(R.id.me_layout_kaifashang)
    ImageItemLayout layoutKaifa;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_me, null);
    }

    @Override
    protected void initViews(View view, @Nullable Bundle savedInstanceState) {
        // Each row gets its icon and label here; the labels match the screens onClick opens, for
        // example 房贷计算 leads to MortgageActivity.
        layoutRenzheng.init(R.mipmap.icon_left_smrz_normal, "实名认证");
        layoutGoufang.init(R.mipmap.icon_left_gfyy_normal, "购房意愿");
        layoutFangdai.init(R.mipmap.icon_left_fdjs_normal, "房贷计算");
        layoutShuifei.init(R.mipmap.icon_left_sfjs_normal, "税费计算");
        layoutQiye.init(R.mipmap.icon_left_qyzz_normal, "企业资质");
        layoutKaifa.init(R.mipmap.icon_left_gykf_normal, "关于开发商");

        // All twelve views share this fragment as listener, so a new clickable view needs both a
        // line here and a case in onClick keyed by its id.
        txtPhone.setOnClickListener(this);
        txtSet.setOnClickListener(this);
        btnRenchou.setOnClickListener(this);
        btnYaoqing.setOnClickListener(this);
        btnShoucang.setOnClickListener(this);
        btnYouhui.setOnClickListener(this);
        layoutRenzheng.setOnClickListener(this);
        layoutGoufang.setOnClickListener(this);
        layoutFangdai.setOnClickListener(this);
        layoutShuifei.setOnClickListener(this);
        layoutQiye.setOnClickListener(this);
        layoutKaifa.setOnClickListener(this);

        // The banner's text is fixed here and does not come from the user data.
        layoutIsRengou.setContentText("请于2月29日前，前往售楼部使用凭证，完整认购流程");
        layoutIsRengou.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding lasts only until the next onResume, which sets visibility again from the
                // certification state.
                layoutIsRengou.setVisibility(View.GONE);
            }
        });
        layoutIsRengou.setMoreOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The more action only writes a log entry and opens no screen.
                LogUtils.e("more", "more");
            }
        });
    }

    @Override
    protected void initDatas() {
        // The current user's phone from UserHelper passes through UserBiz.formatPhone before
        // display; tapping this line opens PersonInfoActivity.
        txtPhone.setText(UserBiz.formatPhone(UserHelper.getUser().getPhone()));
    }

    @Override
    public void onResume() {

        // Visibility is set before super.onResume on every resume, so the banner follows
        // certification completed on another screen.
        if (UserHelper.isCertification()) {
            layoutIsRengou.setVisibility(View.GONE);
        } else {
            layoutIsRengou.setVisibility(View.VISIBLE);
        }

        super.onResume();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.me_setting:
                // Settings opens from a text view, not a button; a click from any id not listed
                // here does nothing.
                toActivity(SettingActivity.class);
                break;
            case R.id.me_phone:
                toActivity(PersonInfoActivity.class);
                break;
            case R.id.me_button_renchou:
                toActivity(RenchouListActivity.class);
                break;
            case R.id.me_button_yaoqing:
                toActivity(InvitationActivity.class);
                break;
            case R.id.me_button_shoucang:
                toActivity(MyFollowActivity.class);
                break;
            case R.id.me_button_youhui:
                toActivity(DiscountActivity.class);
                break;
            case R.id.me_layout_renzheng:
                // Certified users get a toast instead of the identity screen, so verification is
                // not started again from this row.
                if (UserHelper.isCertification()) {
                    ToastUtils.show(getActivity(), "您已经完成了实名认证");
                } else {
                    toActivity(IdentityActivity.class);
                }
                break;
            case R.id.me_layout_goufang:
                toActivity(BuyHouseActivity.class);
                break;
            case R.id.me_layout_fangdai:
                toActivity(MortgageActivity.class);
                break;
            case R.id.me_layout_shuifei:
                toActivity(TaxesActivity.class);
                break;
            // The company qualification row falls through to the next case, so both rows open the
            // company list.
            case R.id.me_layout_qiye:
            case R.id.me_layout_kaifashang:     // 关于开发商: the developers' list
                toActivity(CompanyListActivity.class);
                break;
        }
    }
}
