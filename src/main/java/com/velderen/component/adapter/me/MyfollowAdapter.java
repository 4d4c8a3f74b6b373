/*
 * Shows followed buildings, each a HashMap, as rows of the item_my_follow layout, and reports taps
 * on each row's more icon. onFillData loads the image through ImageLoader.withLocal and fills the
 * name, price, city and address texts. It also wires the icon to the listener held in
 * moreOnClickListener, which setMoreOnClickListener assigns after construction.
 */
package com.velderen.component.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;
import com.velderen.app.biz.UserBiz;
import com.velderen.base.adapter.BasicRecycleViewHolder;
import com.velderen.base.adapter.BasicRecyclerViewAdapter;
import com.velderen.base.adapter.ItemInterface;
import com.velderen.component.fresco.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class MyfollowAdapter extends BasicRecyclerViewAdapter<HashMap> {

    /**
     * Read only when a more icon is tapped, not at bind time, so setting or replacing it later
     * still affects rows already on screen.
     */
    public MoreOnClickListener moreOnClickListener;

    public MyfollowAdapter(Context context, List<HashMap> datas) {
        super(context, datas);
    }

    @Override
    protected ItemInterface<HashMap> getItemView(int type) {
        return new ItemInterface<HashMap>() {

            @Override
            public View bindView(LayoutInflater inflater, ViewGroup parent) {
                return inflater.inflate(R.layout.item_my_follow, parent, false);
            }

            @Override
            public void onFillData(BasicRecycleViewHolder holder, final int position, HashMap hashMap) {
                SimpleDraweeView image = (SimpleDraweeView) holder.getView(R.id.item_follow_image);
                TextView name = (TextView) holder.getView(R.id.item_follow_name);
                ImageView more = (ImageView) holder.getView(R.id.item_follow_more);
                TextView price = (TextView) holder.getView(R.id.item_follow_price);
                TextView city = (TextView) holder.getView(R.id.item_follow_city);
                TextView address = (TextView) holder.getView(R.id.item_follow_address);

                // The image goes through ImageLoader.withLocal, where the other adapters beside
                // this one use ImageLoader.with.
                ImageLoader.withLocal(image, UserBiz.toString(hashMap.get("imagePath"))).load();
                name.setText(UserBiz.toString(hashMap.get("buildingName")));
                // For example, a referencePrice of 12000 shows as "￥12000元/m²"; a missing one as
                // "￥元/m²".
                price.setText("￥" + UserBiz.toString(hashMap.get("referencePrice")) + "元/m\u00B2");
                // The city view shows the address key and the address view shows buildingAddress.
                city.setText(UserBiz.toString(hashMap.get("address")));
                address.setText(UserBiz.toString(hashMap.get("buildingAddress")));
                more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the value captured when this row was bound, so the listener
                        // gets the row's index from that bind.
                        moreOnClickListener.onClick(v,position);
                    }
                });

            }
        };
    }

    /**
     * Callback for a more-icon tap, given the tapped view and the row position it was bound at.
     */
    public interface MoreOnClickListener {
        void onClick(View v, int position);
    }

    public void setMoreOnClickListener(MoreOnClickListener moreOnClickListener) {
        this.moreOnClickListener = moreOnClickListener;
    }

}
