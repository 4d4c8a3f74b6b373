/*
 * Collects a two-question survey, why the user came to the app and how satisfied they are, and
 * sends it to the server. Each RadioGroup listener stores a numeric code for the checked answer
 * and, for fixed answers, the button's label as its name. The last answer in each group ("5" for
 * purpose, "4" for satisfaction) instead unlocks a free-text box. submit takes those names from
 * the boxes, refuses to send while any code or name is empty, and closes the screen once the
 * server accepts the survey.
 */
package com.velderen.app.view.activity.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderen.R;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.bean.ResponseBean;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.UserRequest;
import com.velderen.utils.ToastUtils;

/**
 * 购房意愿
 */

public class BuyHouseActivity extends BaseActivity {

    @BindView(R.id.radio_question_purpose)
    RadioGroup radioPurpose;
    @BindView(R.id.question_purpose_other)
    EditText editPurpose;
    @BindView(R.id.radio_question_satisfaction)
    RadioGroup radioSatisfaction;
    @BindView(R.id.question_satisfaction_other)
    EditText editSatisfaction;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Code of the chosen purpose, "1" to "5"; it is null until a purpose button is checked, and
     * submit treats null as unanswered.
     */
    private String objective; // 来此app的目的
    private String objectiveName;
    /**
     * Code of the chosen satisfaction, "1" to "4"; it is null until checked, and for "4" the
     * matching name is only filled in by submit.
     */
    private String satisfaction; // 此app满意度
    private String satisfactionName;

    @Override
    protected int layoutId() {
        return R.layout.activity_buy_house;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("购房意愿");

        // TYPE_NULL keeps both free-text boxes from taking keyboard input until their answer is
        // picked; the listeners switch them to TYPE_CLASS_TEXT.
        editPurpose.setInputType(InputType.TYPE_NULL);
        editSatisfaction.setInputType(InputType.TYPE_NULL);

        radioPurpose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                switch (i) {
                    case R.id.radio_purpose_new_house:
                        // Fixed answers disable the purpose box; text typed earlier stays in it
                        // but is not sent, because submit only reads the box when the code is "5".
                        editPurpose.setEnabled(false);
                        objective = "1";
                        break;
                    case R.id.radio_purpose_hangqing:
                        editPurpose.setEnabled(false);
                        objective = "2";
                        break;
                    case R.id.radio_purpose_look:
                        editPurpose.setEnabled(false);
                        objective = "3";
                        break;
                    case R.id.radio_purpose_house_look:
                        editPurpose.setEnabled(false);
                        objective = "4";
                        break;
                    case R.id.radio_purpose_other:
                        editPurpose.setEnabled(true);
                        editPurpose.setInputType(InputType.TYPE_CLASS_TEXT);
                        objective = "5";
                        objectiveName = editPurpose.getText().toString();
                        break;
                }
                // Runs after the switch for every choice, so objectiveName ends up as the checked
                // button's label; for "other" submit reads the typed purpose instead.
                objectiveName = ((RadioButton) findViewById(group.getCheckedRadioButtonId())).getText().toString();
            }
        });
        radioSatisfaction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                switch (i) {
                    case R.id.radio_satisfaction_very:
                        editSatisfaction.setEnabled(false);
                        satisfaction = "1";
                        satisfactionName = ((RadioButton) findViewById(group.getCheckedRadioButtonId())).getText().toString();
                        break;
                    case R.id.radio_satisfaction_compare:
                        editSatisfaction.setEnabled(false);
                        satisfaction = "2";
                        satisfactionName = ((RadioButton) findViewById(group.getCheckedRadioButtonId())).getText().toString();
                        break;
                    case R.id.radio_satisfaction_general:
                        editSatisfaction.setEnabled(false);
                        satisfaction = "3";
                        satisfactionName = ((RadioButton) findViewById(group.getCheckedRadioButtonId())).getText().toString();
                        break;
                    // Choosing this answer enables the box but leaves satisfactionName as it was,
                    // which may be the label of an earlier choice; submit replaces it with the
                    // typed text before validating.
                    case R.id.radio_satisfaction_no:
                        editSatisfaction.setEnabled(true);
                        editSatisfaction.setInputType(InputType.TYPE_CLASS_TEXT);
                        satisfaction = "4";
                        break;
                }
            }
        });
    }

    @Override
    protected void initDatas() {

    }

    @OnClick(R.id.btn_next)
    public void submit() {
        // The 其他 and 不满意 answers are the text typed in their boxes, read now that the user has
        // typed it.
        if ("5".equals(objective)) {
            objectiveName = editPurpose.getText().toString();
        }
        if ("4".equals(satisfaction)) {
            satisfactionName = editSatisfaction.getText().toString();
        }
        // Example: purpose "5" with an empty box gives an empty objectiveName, so this toast shows
        // even though a button is checked.
        if (TextUtils.isEmpty(objective) || TextUtils.isEmpty(objectiveName)) {
            ToastUtils.show(getActivity(), "请选择您来此app的目的");
            return;
        }
        if (TextUtils.isEmpty(satisfaction) || TextUtils.isEmpty(satisfactionName)) {
            ToastUtils.show(getActivity(), "请选择您对此app的满意度");
            return;
        }
        // Each code goes with its name, for example objective "2" together with that button's
        // label text, or "5" together with the typed purpose.
        new UserRequest().addUserSurvey(objective, objectiveName, satisfaction, satisfactionName, new HttpCallback(getActivity(), true) {
            @Override
            public void successed(ResponseBean bean) {
                // On success the server's message is shown and the activity finishes; on failure
                // the form stays open with its answers so the user can retry.
                ToastUtils.show(BuyHouseActivity.this.getActivity(), bean.getMsg());

                BuyHouseActivity.this.finish();
            }

            @Override
            public void failed(String msg) {
                ToastUtils.show(BuyHouseActivity.this.getActivity(), msg);
            }
        });
    }
}
