/*
 * Loan calculator screen: the user types a loan total in 万元 and picks a term and a rate from
 * bottom menus. A switch can add a housing-fund amount, which is summed into the total. The
 * compute button checks the inputs and toasts the monthly payment from
 * MortgageBiz.businessMonthPay. The menu callbacks store the term and rate in months and lilv, and
 * the compute step reads them from there. Zero in either field means that value has not been
 * picked yet.
 */
package com.velderen.app.view.activity.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderen.R;
import com.velderen.app.biz.MortgageBiz;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.widget.BottomMenu;
import com.velderen.component.widget.SwitchButton;
import com.velderen.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MortgageActivity extends BaseActivity {
    @BindView(R.id.price_sum) EditText editPrice;
    @BindView(R.id.loans_year) LinearLayout layoutYear;
    @BindView(R.id.year) TextView txtYear;
    @BindView(R.id.loans_lilv) LinearLayout layoutLilv;
    @BindView(R.id.lilv) TextView txtLilv;
    @BindView(R.id.gongjijin) SwitchButton btnGjj;
    @BindView(R.id.gongjijin_price_layout) LinearLayout layoutGjjPrice;
    @BindView(R.id.gongjijin_price)
    EditText editGjjPrice;
    @BindView(R.id.gongjijin_year_layout) LinearLayout layoutGjjYear;
    @BindView(R.id.gongjijin_year) TextView txtGjjYear;
    @BindView(R.id.gongjijin_lilv_layout) LinearLayout layoutGjjLilv;
    @BindView(R.id.gongjijin_lilv) TextView txtGjjLilv;
    @BindView(R.id.btn_compute) Button btnCompute;

    /**
     * Parallel to periods: the menu row a user picks selects the same index in both arrays. For
     * example, index 2 shows "10年(120期)" and stores 120 months.
     */
    private String[] yearDescArray = {"1年(12期)","5年(60期)","10年(120期)","15年(180期)","20年(240期)","25年(300期)","30年(360期)"};
    private int [] periods = {12,60,120,180,240,300,360};
    /**
     * The number of monthly periods; stays 0 until a term is picked.
     */
    private int months;
    /**
     * Rate as a percent number parsed from the chosen menu text, such as 4.9 for "4.9%". It stays
     * 0 until a rate is picked, and compute treats 0 as not chosen.
     */
    private double lilv;

    @Override
    protected int layoutId() {
        return R.layout.activity_mortgage;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("房贷计算");
        // The fund rows are hidden by hand here, because the listener below is attached after
        // setChecked(false) and so never sees that initial state.
        setChecked(false);
        btnGjj.setChecked(false);
        btnGjj.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setChecked(isChecked);
            }
        });
        // The compute button shares the onClick switch with the two menu rows.
        btnCompute.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {

    }

    /**
     * The term and rate rows are routed here by the binding, the compute button by initViews.
     */
    @OnClick({R.id.loans_year,R.id.loans_lilv})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.loans_lilv:
                // A fresh list of rate entries is built each time the menu opens.
                List<HashMap> list = getLilvDatas();
                BottomMenu.showLoanLilv(getActivity(), list, new BottomMenu.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position, String str) {
                        txtLilv.setText(str);
                        // Everything before the first '%' is kept. For example, "4.66%" gives
                        // 4.66.
                        lilv = Double.parseDouble(str.substring(0, str.indexOf("%")));
                    }
                });
                break;
            case R.id.loans_year:
                BottomMenu.showLoanYears(getActivity(), yearDescArray, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        txtYear.setText(yearDescArray[position]);
                        // The number of periods comes from the same position as the label shown.
                        months = periods[position];
                    }
                });
                break;
            case R.id.btn_compute:
                // The checks run in order (total, then term, then rate), and the first one that
                // fails toasts and stops. Only an empty field is caught here, so text that is not
                // a number still reaches parseDouble and makes it throw NumberFormatException.
                if (TextUtils.isEmpty(editPrice.getText().toString())) {
                    ToastUtils.show(getActivity(), "请输入贷款总额!");
                    return;
                }
                if (months == 0) {
                    ToastUtils.show(getActivity(), "请选择贷款年限!");
                    return;
                }
                if (lilv == 0) {
                    ToastUtils.show(getActivity(), "请选择贷款利率!");
                    return;
                }
                // Example: a total of 100 plus a fund amount of 20 gives 120, which is passed as
                // 1,200,000 yuan. A rate of 4.9 is passed as 0.049.
                double total = Double.parseDouble(editPrice.getText().toString());
                if (btnGjj.isChecked()) {
                    if (TextUtils.isEmpty(editGjjPrice.getText().toString())) {
                        ToastUtils.show(getActivity(), "请输入公积金贷款!");
                        return;
                    }
                    // The fund part is repaid over the same term at the same rate.
                    total += Double.parseDouble(editGjjPrice.getText().toString());
                }
                // Amounts are in 万元 and the rate in percent.
                ToastUtils.show(getActivity(), "每月还款" + MortgageBiz.businessMonthPay((int) Math.round(total * 10000), months, lilv / 100) + "元");
                break;
        }
    }

    /**
     * Shows or hides the three fund rows together. It also sets the switch label to the action a
     * tap would take next.
     */
    private void setChecked(boolean ischecked){
        if(ischecked){
            layoutGjjPrice.setVisibility(View.VISIBLE);
            layoutGjjYear.setVisibility(View.VISIBLE);
            layoutGjjLilv.setVisibility(View.VISIBLE);
            btnGjj.setText("不使用公积金贷款");
        }else{
            layoutGjjPrice.setVisibility(View.GONE);
            layoutGjjYear.setVisibility(View.GONE);
            layoutGjjLilv.setVisibility(View.GONE);
            btnGjj.setText("使用公积金贷款");
        }
    }

    /**
     * Builds eight entries, each with a "text" label and a "lilv" percent string. A new HashMap is
     * created per entry because the list holds references, so refilling one map would make every
     * entry identical.
     */
    private List<HashMap> getLilvDatas(){
        List<HashMap> list = new ArrayList<>();
        HashMap map = new HashMap();
        map.put("text","基准利率");
        map.put("lilv","4.9%");
        list.add(map);
        map = new HashMap();
        map.put("text","基准利率95折");
        map.put("lilv","4.66%");
        list.add(map);
        map = new HashMap();
        map.put("text","基准利率9折");
        map.put("lilv","4.41%");
        list.add(map);
        map = new HashMap();
        map.put("text","基准利率上浮1.1倍");
        map.put("lilv","5.39%");
        list.add(map);
        map = new HashMap();
        map.put("text","基准利率上浮1.15倍");
        map.put("lilv","5.64%");
        list.add(map);
        map = new HashMap();
        map.put("text","基准利率上浮1.2倍");
        map.put("lilv","5.88%");
        list.add(map);
        map = new HashMap();
        map.put("text","基准利率上浮1.25倍");
        map.put("lilv","6.13%");
        list.add(map);
        map = new HashMap();
        map.put("text","基准利率上浮1.3倍");
        map.put("lilv","6.37%");
        list.add(map);
        return list;
    }
}
