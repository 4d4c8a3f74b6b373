/*
 * Shows project records, each a HashMap, as rows of the item_company_project layout, with one
 * extra setting, code, fixed when the adapter is built. onFillData shows or hides two labels
 * depending on code. It then parses the pictures and label fields as JSON string arrays and fills
 * the image, name, score, date and label views from the map.
 */
package com.velderen.component.adapter.me;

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
import com.velderen.utils.DateUtil;

import java.util.HashMap;
import java.util.List;

public class CompanyProjectAdapter extends BasicRecyclerViewAdapter<HashMap> {

    /**
     * Chosen once in the constructor and read on every bind: 1 shows the two extra labels, and any
     * other value hides them.
     */
    int code;

    public CompanyProjectAdapter(Context context, List<HashMap> datas, int code) {
        super(context, datas);
        this.code = code;
    }

    @Override
    protected ItemInterface<HashMap> getItemView(int type) {
        return new ItemInterface<HashMap>() {

            @Override
            public View bindView(LayoutInflater inflater, ViewGroup parent) {
                return inflater.inflate(R.layout.item_company_project, parent, false);
            }

            @Override
            public void onFillData(BasicRecycleViewHolder holder, final int position, HashMap hashMap) {
                SimpleDraweeView image = (SimpleDraweeView) holder.getView(R.id.item_project_image);
                TextView txtName = (TextView) holder.getView(R.id.item_project_name);
                TextView txtShanglian = (TextView) holder.getView(R.id.item_project_shanglian);
                TextView txtCertifi = (TextView) holder.getView(R.id.item_project_certifi);
                // Both branches set visibility because a recycled row keeps whatever the last bind
                // left; with code 2, for example, both labels go GONE.
                if (code == 1) {
                    txtShanglian.setVisibility(View.VISIBLE);
                    txtCertifi.setVisibility(View.VISIBLE);
                } else {
                    txtShanglian.setVisibility(View.GONE);
                    txtCertifi.setVisibility(View.GONE);
                }
                TextView txtScore = (TextView) holder.getView(R.id.item_project_score);
                TextView txtDate = (TextView) holder.getView(R.id.item_project_date);
                TextView txtLabel = (TextView) holder.getView(R.id.item_project_label);

                // pictures and label are read with toString() and parsed by fastjson as JSON
                // arrays of strings, so each map needs both keys present. A value such as
                // ["a.jpg","b.jpg"] yields a two-element list.
                List<String> pictures = JSONArray.parseArray(hashMap.get("pictures").toString(), String.class);
                List<String> labels = JSONArray.parseArray(hashMap.get("label").toString(), String.class);

                // Only element 0 of each list is shown; an empty array shows no picture or label.
                ImageLoader.with(image, pictures.isEmpty() ? "" : pictures.get(0)).load();
                txtName.setText(UserBiz.toString(hashMap.get("buildingName")));
                txtScore.setText(UserBiz.toString(hashMap.get("")));
                // The date shown is createTime passed through DateUtil.removeTime.
                txtDate.setText(DateUtil.removeTime(UserBiz.toString(hashMap.get("createTime"))));
                txtLabel.setText(labels.isEmpty() ? "" : labels.get(0));
            }
        };
    }

}
