/*
 * Turns each map into a room listing row with an image, name, sale status, area, room type and
 * total price. onFillData reads every value by key and converts it with toString or a parse. Each
 * key it reads must therefore be present, and the numeric keys must hold parseable text; otherwise
 * binding throws NullPointerException or NumberFormatException.
 */
package com.velderen.component.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;
import com.velderen.app.biz.HouseBiz;
import com.velderen.base.adapter.BasicRecycleViewHolder;
import com.velderen.base.adapter.BasicRecyclerViewAdapter;
import com.velderen.base.adapter.ItemInterface;
import com.velderen.component.fresco.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class RoomListAdapter extends BasicRecyclerViewAdapter<HashMap> {
    public RoomListAdapter(Context context, List<HashMap> datas) {
        super(context, datas);
    }

    @Override
    protected ItemInterface<HashMap> getItemView(int viewType) {
        return new ItemInterface<HashMap>() {

            @Override
            public View bindView(LayoutInflater inflater, ViewGroup parent) {
                return inflater.inflate(R.layout.item_room_list, parent, false);
            }

            @Override
            public void onFillData(BasicRecycleViewHolder holder, int position, HashMap hashMap) {
                SimpleDraweeView image = (SimpleDraweeView) holder.getView(R.id.item_room_image);
                TextView txtName = (TextView) holder.getView(R.id.item_room_name);
                TextView txtStatus = (TextView) holder.getView(R.id.item_room_status);
                TextView txtArea = (TextView) holder.getView(R.id.item_room_area);
                TextView txtType = (TextView) holder.getView(R.id.item_room_type);
                TextView txtPrice = (TextView) holder.getView(R.id.item_room_price);
                // imagePath is handed to ImageLoader, which loads it into the SimpleDraweeView.
                ImageLoader.with(image, hashMap.get("imagePath").toString()).load();
                txtName.setText(hashMap.get("name").toString());
//                1在售；2交房
                int status = Integer.parseInt(hashMap.get("status").toString());
                // Only status 1 and 2 write a label. Any other value leaves whatever text the
                // reused view already shows.
                switch (status) {
                    case 1:
                        txtStatus.setText("在售");
                        break;
                    case 2:
                        txtStatus.setText("交房");
                        break;
                    default:
                        break;
                }
                float area = Float.parseFloat(hashMap.get("area").toString());
                float price = Float.parseFloat(hashMap.get("referencePrice").toString());
                // A float's string form always has a decimal point, so an area of 90 displays as
                // "90.0m²".
                txtArea.setText(area + "m²");
                txtType.setText(hashMap.get("roomType").toString());
                // The shown price is whatever HouseBiz.getSumPrice returns for this reference
                // price and area, with ￥ before it and /套 after it.
                txtPrice.setText("￥" + HouseBiz.getSumPrice(price, area) + "/套");
            }
        };
    }
}
