/*
 * Edits the signed-in user's profile. It shows the stored nickname and sex, lets the user pick a
 * sex from a bottom menu and save it on the server, and opens NicknameActivity to change the
 * nickname. After each successful change the user record is fetched again and stored through
 * UserHelper, so later reads see the update. The request field is created in initDatas and used by
 * setSex, so a sex tap relies on that setup having run.
 */
package com.velderen.app.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.bean.UserBean;
import com.velderen.component.code.Code;
import com.velderen.component.helper.UserHelper;
import com.velderen.component.widget.BottomMenu;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.UserRequest;
import com.velderen.utils.ToastUtils;

import java.util.HashMap;

public class EditUserInfoActivity extends BaseActivity {

    @BindView(R.id.head_image) SimpleDraweeView imageHead;
    @BindView(R.id.nickname) TextView txtNickname;
    @BindView(R.id.sex) TextView txtSex;

    UserRequest request;
    /**
     * Menu order: position 0 is 男 and position 1 is 女. setSex maps 男 to code 2 and anything else
     * to code 1.
     */
    String[] sexs = {"男", "女"};

    @Override
    protected int layoutId() {
        return R.layout.activity_edit_user;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        this.setTitle("编辑个人资料");

        txtNickname.setText(UserHelper.getUser().getNickname());

        String sex = UserHelper.getUser().getSex();
        if(TextUtils.isEmpty(sex)) {
            sex = "选择性别";
        } else {
            // The stored sex is numeric text: code 1 shows as 女 and 2 as 男, and any other number
            // shows the prompt. Non-numeric text would make Integer.parseInt throw
            // NumberFormatException.
            if(Integer.parseInt(sex) == 1)
                sex = "女";
            else if(Integer.parseInt(sex) == 2)
                sex = "男";
            else
                sex = "选择性别";
        }
        txtSex.setText(sex);
    }

    @Override
    protected void initDatas() {

        request = new UserRequest();
    }

    @OnClick(R.id.layout_sex)
    public void setSex() {
        BottomMenu.show(getActivity(), sexs, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The chosen position indexes sexs directly, so position 1 gives 女 and sexIndex 1.
                final String sex = sexs[position];
                int sexIndex;
                if(sex.equals("男"))
                    sexIndex = 2;
                else
                    sexIndex = 1;

                // Only the sex key is sent, so the update carries just this one field.
                HashMap parasm = new HashMap();
                parasm.put("sex", sexIndex);
                request.updateUserInfo(parasm, new HttpCallback(getActivity(), true) {
                    @Override
                    public void successed(ResponseBean bean) {
                        ToastUtils.show(EditUserInfoActivity.this.getActivity(), bean.getMsg());
                        // The label takes the menu text as soon as the server accepts, without
                        // waiting for the refetch below.
                        txtSex.setText(sex);
                        // Started once the update is accepted, so the kept user has the new sex.
                        request.getUserInfo(new HttpCallback(getActivity(), false) {

                            @Override
                            public void successed(ResponseBean bean) {
                                // The response data is turned back into JSON text and parsed as a
                                // UserBean before being stored.
                                UserBean user = JSON.parseObject(JSON.toJSONString(bean.getData()), UserBean.class);
                                UserHelper.putUserInfo(user);
                            }

                            @Override
                            public void failed(String msg) {

                            }
                        });
                    }

                    @Override
                    public void failed(String msg) {
                        ToastUtils.show(EditUserInfoActivity.this.getActivity(), msg);
                    }
                });
            }
        });
    }

    @OnClick(R.id.layout_nickname)
    public void setNickname() {
        Intent intent = new Intent(getActivity(), NicknameActivity.class);
        startActivityForResult(intent, Code.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so the user is refetched whether NicknameActivity
        // returned a result or was cancelled.
        if(requestCode == Code.REQUEST_CODE) {
            new UserRequest().getUserInfo(new HttpCallback(getActivity(), false) {

                @Override
                public void successed(ResponseBean bean) {
                    UserBean user = JSON.parseObject(JSON.toJSONString(bean.getData()), UserBean.class);
                    UserHelper.putUserInfo(user);
                    // The label is read back from UserHelper after storing, so it shows what was
                    // saved.
                    txtNickname.setText(UserHelper.getUser().getNickname());
                }

                @Override
                public void failed(String msg) {

                }
            });
        }
    }
}
