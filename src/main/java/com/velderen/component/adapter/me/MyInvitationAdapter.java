/*
 * Shows invitation records, each a HashMap, as rows of the item_my_invitation layout. onFillData
 * fills three text views per row: the phone number after UserBiz.formatPhone, the createTime after
 * DateUtil.removeTime, and the invitChannel value as the source.
 */
package com.velderen.component.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velderen.R;
import com.velderen.app.biz.UserBiz;
import com.velderen.base.adapter.BasicRecycleViewHolder;
import com.velderen.base.adapter.BasicRecyclerViewAdapter;
import com.velderen.base.adapter.ItemInterface;
import com.velderen.utils.DateUtil;

import java.util.HashMap;
import java.util.List;

public class MyInvitationAdapter extends BasicRecyclerViewAdapter<HashMap> {

    public MyInvitationAdapter(Context context, List<HashMap> datas) {
        super(context, datas);
    }

    @Override
    protected ItemInterface<HashMap> getItemView(int type) {
        // The type argument is not read, so every row uses the same layout and binding.
        return new ItemInterface<HashMap>() {

            @Override
            public View bindView(LayoutInflater inflater, ViewGroup parent) {
                return inflater.inflate(R.layout.item_my_invitation, parent, false);
            }

            @Override
            public void onFillData(BasicRecycleViewHolder holder, final int position, HashMap hashMap) {
                TextView txtPhone = (TextView) holder.getView(R.id.inv_phone);
                TextView txtDate = (TextView) holder.getView(R.id.inv_date);
                TextView txtSource = (TextView) holder.getView(R.id.inv_source);

                // The raw value is first turned into text by UserBiz.toString, and only that text
                // is handed to formatPhone.
                String phone = UserBiz.formatPhone(UserBiz.toString(hashMap.get("phone")));

                txtPhone.setText(phone);
                txtDate.setText(DateUtil.removeTime(UserBiz.toString(hashMap.get("createTime"))));
                // The source text is the invitChannel value as it stands, with no mapping.
                txtSource.setText(UserBiz.toString(hashMap.get("invitChannel")));
            }
        };
    }
}
