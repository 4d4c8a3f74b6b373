/*
 * Shows the signed-in user's profile from UserHelper's cached user and lets them change birthday,
 * address and hometown in place. initViews formats the phone number and sets up the WeChat and
 * password rows. initDatas fills the labels and starts loading the place list into places, which
 * both city dialogs use. Each edit goes through update: one key is sent with updateUserInfo, then
 * the user info is fetched again and cached, and the label changes. The edit icon and the password
 * row open other screens.
 */
package com.velderen.app.view.activity.user;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;
import com.velderen.app.biz.UserBiz;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.bean.UserBean;
import com.velderen.component.helper.UserHelper;
import com.velderen.component.widget.ImageItemLayout;
import com.velderen.component.widget.dialog.HomeCityDialog;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.HomeRequest;
import com.velderen.http.request.UserRequest;
import com.velderen.utils.ToastUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 个人信息页主页
 */
public class PersonInfoActivity extends BaseActivity {
    @BindView(R.id.info_edit)
    ImageView imageEdit;

    @BindView(R.id.info_head_image)
    SimpleDraweeView imageHead;

    @BindView(R.id.info_vx_layout)
    ImageItemLayout layoutVx;

    @BindView(R.id.info_phone)
    TextView txtPhone;
    @BindView(R.id.info_password_layout)
    ImageItemLayout layoutPassword;

    @BindView(R.id.info_hometown)
    TextView txtHometown;
    @BindView(R.id.info_address)
    TextView txtAddress;
    @BindView(R.id.info_birthday)
    TextView txtBirthday;
    @BindView(R.id.vx_verfiy)
    TextView txtVXVerify;
    /**
     * Holds place entries parsed from the place field of getHousePlaces. It stays null until that
     * request succeeds, and a failed request leaves it unchanged.
     */
    List<HashMap> places;


    @Override
    protected int layoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("个人信息");

        imageEdit.setOnClickListener(this);
        layoutPassword.setOnClickListener(this);

        txtBirthday.setOnClickListener(this);
        txtAddress.setOnClickListener(this);
        txtHometown.setOnClickListener(this);
        //初始化参数
        txtPhone.setText(UserBiz.formatPhone(UserHelper.getUser().getPhone()));

        layoutVx.init(R.mipmap.icon_right_weichat_normal, "微信");
        layoutPassword.init(R.mipmap.icon_left_lock_normal, "修改密码");
        layoutPassword.setRightTextView("去修改");
    }

    @Override
    protected void initDatas() {
        String birthday = UserHelper.getUser().getBirthday();
        if (TextUtils.isEmpty(birthday)) {

        }
        String address = UserHelper.getUser().getIdCardAddress();
        if (TextUtils.isEmpty(address)) {

        }
        String city = UserHelper.getUser().getCityId();
        if (TextUtils.isEmpty(city)) {

        }

        txtBirthday.setText(UserHelper.getUser().getBirthday());
        txtAddress.setText(UserHelper.getUser().getRealTimeAddress());
        // The hometown label shows the stored cityId value as it is; the hometown dialog writes
        // the chosen place's name into that same cityId key.
        txtHometown.setText(UserHelper.getUser().getCityId());
        setPlaces();
    }

    private void setPlaces() {

        new HomeRequest().getHousePlaces(new HttpCallback(getActivity(), true) {
            @Override
            public void successed(ResponseBean bean) {
                // The place entry is turned into a string and parsed again as a JSON array, with
                // each element becoming a HashMap.
                places = JSONArray.parseArray(bean.getData().get("place").toString(), HashMap.class);
            }

            @Override
            public void failed(String msg) {

            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.info_address:
                // The dialog receives whatever places holds at the moment of the tap.
                new HomeCityDialog(getActivity(), R.style.NoTitileDialog, places, new HomeCityDialog.OnResultListener() {

                    @Override
                    public void result(HashMap city) {
                        // The chosen place's name is saved as realTimeAddress. Address and
                        // hometown share one place list but write different keys.
                        update(getActivity(), "realTimeAddress", UserBiz.toString(city.get("name")), txtAddress);
                    }
                }).show();
                break;
            case R.id.info_birthday:
                showDatePickDialog(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker's month is zero-based, hence the +1. Parts are not
                        // zero-padded, so year 1990, month 4, day 7 gives 1990-5-7.
                        String birth = year + "-" + (month + 1) + "-" + dayOfMonth;
                        update(getActivity(), "birthday", birth, txtBirthday);
                    }
                });
                break;


            case R.id.info_edit:
                toActivity(EditUserInfoActivity.class);
                break;
            case R.id.info_hometown:
                new HomeCityDialog(getActivity(), R.style.NoTitileDialog, places, new HomeCityDialog.OnResultListener() {

                    @Override
                    public void result(HashMap city) {
                        update(getActivity(), "cityId", UserBiz.toString(city.get("name")), txtHometown);
                    }
                }).show();
                break;

            case R.id.info_password_layout:
                toActivity(ChangeLoginPasswordActivity.class);
                break;
        }
    }

    public void showDatePickDialog(DatePickerDialog.OnDateSetListener listener) {
        // One Calendar serves as both the picker's starting date and its upper limit.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        //直接创建一个DatePickerDialog对话框实例，并将它显示出来
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                AlertDialog.THEME_HOLO_LIGHT, listener, year, month, day);
        // Dates after the current moment cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }


    /**
     * Sends a single key/value update. On success it fetches the full user again, saves it with
     * UserHelper, then sets tv to value. A failed update only shows the message and leaves tv
     * unchanged.
     */
    public void update(Context context, String key, String value, TextView tv) {
        HashMap parasm = new HashMap();
        parasm.put(key, value);
        new UserRequest().updateUserInfo(parasm, new HttpCallback(context, true) {
            @Override
            public void successed(ResponseBean bean) {
                ToastUtils.show(context, bean.getMsg());
                // If the refetch fails, the label still shows the accepted value and the failure is
                // told; the cache is not updated.
                new UserRequest().getUserInfo(new HttpCallback(getActivity(), false) {
                    @Override
                    public void successed(ResponseBean bean) {
                        // The response data is serialised to JSON and parsed back, so its entries
                        // map onto UserBean fields.
                        UserBean user = JSON.parseObject(JSON.toJSONString(bean.getData()), UserBean.class);
                        UserHelper.putUserInfo(user);
                        tv.setText(value);
                    }

                    @Override
                    public void failed(String msg) {
                        tv.setText(value);
                        ToastUtils.show(context, msg);
                    }
                });

            }

            @Override
            public void failed(String msg) {
                ToastUtils.show(context, msg);
            }
        });
    }
}
