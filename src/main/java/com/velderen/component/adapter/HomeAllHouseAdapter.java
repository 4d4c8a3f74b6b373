/*
 * Fills home-list rows from HashMap entries keyed by buildingName, address, buildingAddress,
 * referencePrice and decorationStandard, with JSON arrays under pictures and label. onFillData
 * parses both arrays with fastjson, loads only the first picture through ImageLoader into the
 * SimpleDraweeView, and spreads at most three labels over three tag views. A fourth tag view shows
 * decorationStandard rather than a label. The map is untyped, so each value is turned into a
 * string before use.
 */
package com.velderen.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;
import com.velderen.app.biz.UserBiz;
import com.velderen.base.adapter.BasicRecycleViewHolder;
import com.velderen.base.adapter.BasicRecyclerViewAdapter;
import com.velderen.base.adapter.ItemInterface;
import com.velderen.component.fresco.ImageLoader;

import java.util.HashMap;
import java.util.List;

/**
 * 首页全部房源
 */
public class HomeAllHouseAdapter extends BasicRecyclerViewAdapter<HashMap> {

    public HomeAllHouseAdapter(Context context, List<HashMap> datas) {
        super(context, datas);
    }

    @Override
    protected ItemInterface<HashMap> getItemView(int viewType) {
        return new ItemInterface<HashMap>() {
            @Override
            public View bindView(LayoutInflater inflater, ViewGroup parent) {
                return inflater.inflate(R.layout.item_home_all, parent, false);
            }

            @Override
            public void onFillData(BasicRecycleViewHolder holder, int position, HashMap houseBean) {
                SimpleDraweeView image = (SimpleDraweeView) holder.getView(R.id.item_home_image);
                TextView name = (TextView) holder.getView(R.id.item_home_name);
                TextView ziliao = (TextView) holder.getView(R.id.item_home_ziliao);
                TextView one = (TextView) holder.getView(R.id.item_home_one);
                TextView two = (TextView) holder.getView(R.id.item_home_two);
                TextView three = (TextView) holder.getView(R.id.item_home_three);
                TextView four = (TextView) holder.getView(R.id.item_home_four);
                TextView price = (TextView) holder.getView(R.id.item_home_price);

                //显示图片
                List<String> pictures = JSONArray.parseArray(UserBiz.toString(houseBean.get("pictures")), String.class);
                // A missing or empty picture array loads nothing and leaves the image view as it
                // was; with several pictures only the first is shown.
                if(pictures!=null && !pictures.isEmpty()) {
                    ImageLoader.with(image, pictures.get(0)).load();
                }

                name.setText(UserBiz.toString(houseBean.get("buildingName")));
                // The two address parts are joined by one space, so "A" and "B" show as "A B".
                ziliao.setText(UserBiz.toString(houseBean.get("address")) + " " + UserBiz.toString(houseBean.get("buildingAddress")));
                // The price text is referencePrice followed by "/m²", so 12000 shows as
                // "12000/m²".
                price.setText(UserBiz.toString(houseBean.get("referencePrice")) + "/m²");

                //显示房子标签
                List<String> labels = JSONArray.parseArray(houseBean.get("label").toString(), String.class);
                // The first three labels fill the tag views in order; a tag view with no label is
                // hidden.
                one.setVisibility(labels.size() > 0 ? View.VISIBLE : View.GONE);
                two.setVisibility(labels.size() > 1 ? View.VISIBLE : View.GONE);
                three.setVisibility(labels.size() > 2 ? View.VISIBLE : View.GONE);
                // Math.min caps the case at three, so five labels fill the three tag views with
                // the first three and drop the rest. With no labels no case matches, and the
                // hidden views keep whatever text they had.
                switch (Math.min(labels.size(), 3)) {
                    case 1:
                        one.setText(labels.get(0));
                        break;
                    case 2:
                        one.setText(labels.get(0));
                        two.setText(labels.get(1));
                        break;
                    case 3:
                        one.setText(labels.get(0));
                        two.setText(labels.get(1));
                        three.setText(labels.get(2));
                        break;
                }
                // The fourth tag view takes decorationStandard, and its visibility does not depend
                // on the label count.
                four.setText(UserBiz.toString(houseBean.get("decorationStandard")));
            }
        };
    }

}
