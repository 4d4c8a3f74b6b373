/*
 * Shows message rows from HashMap entries, each with an icon chosen by push type, a title and
 * content. onFillData reads pushTypeId as an integer and picks one of three icons, then writes
 * title and content into the two text views. The title goes into the view with the
 * item_message_type id.
 */
package com.velderen.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velderen.R;
import com.velderen.app.biz.UserBiz;
import com.velderen.base.adapter.BasicRecycleViewHolder;
import com.velderen.base.adapter.BasicRecyclerViewAdapter;
import com.velderen.base.adapter.ItemInterface;

import java.util.HashMap;
import java.util.List;

public class MessageAdapter extends BasicRecyclerViewAdapter<HashMap>{
    public MessageAdapter(Context context, List<HashMap> datas) {
        super(context, datas);
    }

    @Override
    protected ItemInterface<HashMap> getItemView(int viewType) {
        return new ItemInterface<HashMap>() {
            @Override
            public View bindView(LayoutInflater inflater, ViewGroup parent) {
                return inflater.inflate(R.layout.item_message, parent, false);
            }

            @Override
            public void onFillData(BasicRecycleViewHolder holder, final int position, HashMap hashMap) {
                final ImageView image = (ImageView) holder.getView(R.id.item_message_image);
                final TextView type = (TextView) holder.getView(R.id.item_message_type);
                final TextView content = (TextView) holder.getView(R.id.item_message_content);

                // The value is made a string and parsed as an int, so it must hold decimal digits;
                // anything else makes parseInt throw NumberFormatException.
                int pushType = Integer.parseInt(UserBiz.toString(hashMap.get("pushTypeId")));
                // Types 1, 2 and 3 pick the message, zixun and gonggao icons. Any other number
                // sets no icon and leaves the image view as it was.
                switch (pushType){
                    case 1://1、消息， 2、资讯， 3、公告
                        image.setImageResource(R.mipmap.icon_left_message_normal);
                        break;
                    case 2:
                        image.setImageResource(R.mipmap.icon_left_zixun_normal);
                        break;
                    case 3:
                        image.setImageResource(R.mipmap.icon_left_gonggao_normal);
                        break;
                }

                type.setText(UserBiz.toString(hashMap.get("title")));
                content.setText(UserBiz.toString(hashMap.get("content")));
            }
        };
    }
}
