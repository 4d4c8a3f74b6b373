/*
 * Edits the user's nickname. The right-hand title action labelled 完成 reads the text field and
 * sends it to the server as the single nickname entry through UserRequest.updateUserInfo. An empty
 * field shows a toast and sends nothing. The screen closes only when the server accepts the
 * change; a failure message is shown as a toast and the screen stays open.
 */
package com.velderen.app.view.activity.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.R;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.bean.ResponseBean;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.UserRequest;
import com.velderen.utils.ToastUtils;

import java.util.HashMap;

/**
 * 昵称修改
 */
public class NicknameActivity extends BaseActivity {


    @BindView(R.id.layout_title_text_right)
    TextView rightTitle;
    @BindView(R.id.nickname)
    EditText editNickname;

    @Override
    protected int layoutId() {
        return R.layout.activity_nickname;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("修改昵称");
        rightTitle.setText("完成");
        rightTitle.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initDatas() {
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickname = editNickname.getText().toString();
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.show(getActivity(), "昵称不能为空!");
                    return;
                }
                // The map holds one key, nickname, so only that field is sent for update.
                HashMap hashMap = new HashMap();
                hashMap.put("nickname", nickname);
                new UserRequest().updateUserInfo(hashMap, new HttpCallback(getActivity(), true) {
                    @Override
                    public void successed(ResponseBean bean) {
                        ToastUtils.show(getActivity(), bean.getMsg());
                        finish();
                    }

                    @Override
                    public void failed(String msg) {
                        ToastUtils.show(getActivity(), msg);
                    }
                });
            }
        });
    }
}
