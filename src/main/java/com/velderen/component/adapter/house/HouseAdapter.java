/*
 * Renders each HouseBean as a listing card with a cover image, building name, address, up to four
 * tag slots and a price per unit area. It reads typed getters rather than map keys, so no parsing
 * happens during binding. The tag slots are filled by counting the bean's labels, capping the
 * count at three, and taking one of four fixed arrangements. Slot one never has its visibility
 * changed, so every card shows at least one tag.
 */
package com.velderen.component.adapter.house;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;
import com.velderen.base.adapter.BasicRecycleViewHolder;
import com.velderen.base.adapter.BasicRecyclerViewAdapter;
import com.velderen.base.adapter.ItemInterface;
import com.velderen.component.bean.house.HouseBean;
import com.velderen.component.fresco.ImageLoader;

import java.util.List;

public class HouseAdapter extends BasicRecyclerViewAdapter<HouseBean>{
    public HouseAdapter(Context context, List<HouseBean> datas) {
        super(context, datas);
    }

    @Override
    protected ItemInterface<HouseBean> getItemView(int viewType) {
        return new ItemInterface<HouseBean>() {
            @Override
            public View bindView(LayoutInflater inflater, ViewGroup parent) {
                return inflater.inflate(R.layout.item_xuanfang_list, parent, false);
            }

            @Override
            public void onFillData(BasicRecycleViewHolder holder, int position, HouseBean houseBean) {
                SimpleDraweeView image = (SimpleDraweeView) holder.getView(R.id.item_xuanfang_image);
                TextView name = (TextView) holder.getView(R.id.item_xuanfang_name);
                TextView ziliao = (TextView) holder.getView(R.id.item_xuanfang_ziliao);
                TextView one = (TextView) holder.getView(R.id.item_xuanfang_one);
                TextView two = (TextView) holder.getView(R.id.item_xuanfang_two);
                TextView three = (TextView) holder.getView(R.id.item_xuanfang_three);
                TextView four = (TextView) holder.getView(R.id.item_xuanfang_four);
                TextView price = (TextView) holder.getView(R.id.item_xuanfang_price);

                // The image path is handed to ImageLoader, which loads it into the
                // SimpleDraweeView.
                ImageLoader.with(image,houseBean.getImagePath()).load();
                name.setText(houseBean.getBuildingName());
                // The ziliao view shows the building address.
                ziliao.setText(houseBean.getBuildingAddress());
                // The first three labels are shown. In each case the decoration standard goes in
                // the slot right after the last label, and slots past it are hidden. For example,
                // 2 labels fill one and two, the standard fills three, and four is hidden.
                switch (Math.min(houseBean.getLabel().size(), 3)){
                    // This case is reached when getLabel returns an empty list. getLabel must not
                    // return null, because size is called on it before the switch. The decoration
                    // standard takes slot one, and the other three slots are hidden.
                    case 0:
                        one.setText(houseBean.getDecorationStandard());
                        two.setVisibility(View.GONE);
                        three.setVisibility(View.GONE);
                        four.setVisibility(View.GONE);
                        break;
                    case 1:
                        one.setText(houseBean.getLabel().get(0));
                        two.setText(houseBean.getDecorationStandard());
                        // Two, three and four are set to VISIBLE again in the other cases because
                        // rows are reused. Whenever a case hides a slot, a later case must show it
                        // again.
                        two.setVisibility(View.VISIBLE);
                        three.setVisibility(View.GONE);
                        four.setVisibility(View.GONE);
                        break;
                    case 2:
                        one.setText(houseBean.getLabel().get(0));
                        two.setText(houseBean.getLabel().get(1));
                        three.setText(houseBean.getDecorationStandard());
                        two.setVisibility(View.VISIBLE);
                        three.setVisibility(View.VISIBLE);
                        four.setVisibility(View.GONE);
                        break;
                    // This case is reached for three or more labels. A bean with five labels shows
                    // only labels 0 to 2, followed by the standard in slot four, with all four
                    // slots visible.
                    case 3:
                        one.setText(houseBean.getLabel().get(0));
                        two.setText(houseBean.getLabel().get(1));
                        three.setText(houseBean.getLabel().get(2));
                        four.setText(houseBean.getDecorationStandard());
                        two.setVisibility(View.VISIBLE);
                        three.setVisibility(View.VISIBLE);
                        four.setVisibility(View.VISIBLE);
                        break;
                }
                // The price line is ￥, then the string form of getReferencePrice, then /平. It is
                // set the same way whatever the label count.
                price.setText("￥" + houseBean.getReferencePrice() + "/平");
            }
        };
    }
}
