/*
 * Collects inputs for a tax calculation. Two radio groups give the property type and
 * first-purchase flag, bottom menus give the holding period and household-ownership status, and
 * text fields give area and price. Selections are stored in fields as they change. The compute
 * button checks that period, ownership, area and price are all filled, then opens
 * TaxesDetailActivity with only area and price, parsed as whole numbers.
 */
package com.velderen.app.view.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.R;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.widget.BottomMenu;
import com.velderen.utils.ToastUtils;

public class TaxesActivity extends BaseActivity {
    @BindView(R.id.taxes_type_radio)
    RadioGroup radioType;

    @BindView(R.id.taxes_first_radio)
    RadioGroup radioFirst;

    //true 为普通住宅, false 为非普通住宅
    private boolean TYPE = true;
    /**
     * Tracks radioFirst: true when taxes_first_yes is checked and false for any other choice; true
     * before any change.
     */
    private boolean isFirst = true;
    /**
     * Set from the ownership menu: true for its first entry, false for its second.
     */
    private boolean isOnly;

    @BindView(R.id.layout_date)
    LinearLayout layoutDate;

    @BindView(R.id.taxes_date)
    TextView txtDate;

    @BindView(R.id.area)
    EditText editArea;

    @BindView(R.id.layout_chiyou)
    LinearLayout layoutChiyou;

    @BindView(R.id.taxes_chiyou)
    TextView txtChiyou;

    @BindView(R.id.price)
    EditText editPrice;

    @BindView(R.id.year_price)
    EditText editYearPrice;

    @BindView(R.id.btn_compute)
    Button btnCompute;


    /**
     * Holding-period menu entries; the chosen position also indexes dateIndex.
     */
    String[] dateArray =  new String[]{ "不满2年", "满2年不满5年", "满5年"};
    /**
     * Value stored in date for each menu position: position 0 sets date to 2 and position 2 sets
     * it to 5; no entry is 0, so date 0 still means nothing was chosen.
     */
    int[] dateIndex = new int[]{2, 5, 5};
    //0为默认值
    int date = 0;

    /**
     * Ownership menu entries; picking position 0 sets isOnly to true.
     */
    String[] chiyouArray = new String[]{"家庭唯一", "非家庭唯一"};
    int area;
    int price;

    @Override
    protected int layoutId() {
        return R.layout.activity_taxes;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("税费计算器");

        layoutDate.setOnClickListener(this);
        layoutChiyou.setOnClickListener(this);

        btnCompute.setOnClickListener(this);


        radioType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than putong_btn counts as the non-ordinary type.
                if (checkedId == R.id.putong_btn) {
                    //普通住宅
                    TYPE = true;
                } else {
                    //非普通住宅
                    TYPE = false;
                }

            }
        });

        radioFirst.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.taxes_first_yes) {

                    isFirst = true;
                } else {

                    isFirst = false;
                }
            }
        });
    }

    @Override
    protected void initDatas() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_date:
                BottomMenu.show(getActivity(), dateArray, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        txtDate.setText(dateArray[i]);
                        date = dateIndex[i];

                    }
                });
                break;

            case R.id.layout_chiyou:
                //选择持有情况
                BottomMenu.show(getActivity(), chiyouArray, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (i == 0) {
                            isOnly = true;
                        } else {
                            isOnly = false;
                        }

                        // The compute check reads this text, since isOnly's default false cannot
                        // tell an unset choice from the second option.
                        txtChiyou.setText(chiyouArray[i]);
                    }
                });
                break;

            case R.id.btn_compute:
                // Checks run in order and stop at the first gap, so each tap shows at most one
                // toast.
                if (date == 0) {
                    ToastUtils.show(getActivity(), "请选择持有时间!");
                    return;
                }

                if (TextUtils.isEmpty(txtChiyou.getText().toString())) {
                    ToastUtils.show(getActivity(), "请选择持有情况!");
                    return;
                }

                if (TextUtils.isEmpty(editArea.getText().toString())) {
                    ToastUtils.show(getActivity(), "请输入面积!");
                    return;
                }

                if (TextUtils.isEmpty(editPrice.getText().toString())) {
                    ToastUtils.show(getActivity(), "请输入价格!");
                    return;
                }

                Intent intent = new Intent(this, TaxesDetailActivity.class);
                // Area and price must be whole-number text; a value like "89.5" or stray
                // characters make Integer.parseInt throw NumberFormatException, since the checks
                // above only test for emptiness.
                intent.putExtra("area", Integer.parseInt(editArea.getText().toString()));
                intent.putExtra("price", Integer.parseInt(editPrice.getText().toString()));
                startActivity(intent);

                break;

            default:
                break;
        }
    }
}
