/*
 * Preference screen built from five radio groups and a submit button in activity_house_option;
 * when its data is initialised it requests the full user-preference dictionary through a new
 * HouseRequest.
 */
package com.velderen.app.view.activity.house;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.velderen.R;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.bean.ResponseBean;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.HouseRequest;

/**
 * 喜好选项
 */

public class HouseOptionActivity extends BaseActivity {

    @BindView(R.id.radio_house_xuqiu)
    RadioGroup radioXuqiu;
    @BindView(R.id.radio_house_yongtu)
    RadioGroup radioYongtu;
    @BindView(R.id.radio_house_shape)
    RadioGroup radioShape;
    @BindView(R.id.radio_house_area)
    RadioGroup radioArea;//建面区间
    @BindView(R.id.radio_house_price)
    RadioGroup radioPrice;//总价区间
    @BindView(R.id.house_submit)
    Button btnSubmit;

    /**
     * Five string fields, named after the five radio groups above, one for each preference.
     */
    private String xuqiu;//需求
    private String yongtu;//用途
    private String shape;//户型
    private String area;//建面区间
    private String price;//总价区间

    @Override
    protected int layoutId() {
        return R.layout.activity_house_option;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {


    }

    @Override
    protected void initDatas() {
        HouseRequest request=new HouseRequest();
        // The result of the dictionary request comes back through successed or failed on the
        // callback.
        request.getAllUserPreferencesDict(new HttpCallback(getActivity(),true) {

            @Override
            public void successed(ResponseBean bean) {

            }

            @Override
            public void failed(String msg) {

            }
        });
    }

    private void initRadioButton(ResponseBean bean){

    }
}
