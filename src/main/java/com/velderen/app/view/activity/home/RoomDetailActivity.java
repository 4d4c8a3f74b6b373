/*
 * Shows one floor-plan entry, passed in through the intent as a HashMap under "roomDetail": its
 * name, status and tag labels, total price, area, address, and a two-tab panel that switches
 * between the advantage and insufficient texts. initViews wires the click handlers and a
 * three-column recommendation grid. initDatas then reads the intent, sends the recommendation and
 * follow-state requests, and fills the detail views synchronously from the map. The map and
 * buildingId are shared by every later handler, so initDatas has to have run before any click is
 * handled.
 */
package com.velderen.app.view.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.alibaba.fastjson.JSONArray;
import com.velderen.R;
import com.velderen.app.biz.HouseBiz;
import com.velderen.app.view.activity.house.HouseDetailsActivity;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.adapter.home.HuxingAdapter;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.code.Code;
import com.velderen.component.helper.UserHelper;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.HomeRequest;
import com.velderen.utils.ResUtil;
import com.privelia.banner.BannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RoomDetailActivity extends BaseActivity {

    @BindView(R.id.room_banner)
    BannerView bannerView;
    @BindView(R.id.room_name)
    TextView txtName;
    @BindView(R.id.room_sum_price)
    TextView txtPrice;
    @BindView(R.id.room_area)
    TextView txtArea;
    @BindView(R.id.room_fenbu)
    TextView txtFenbu;
    @BindView(R.id.room_address)
    TextView txtAddress;

    @BindViews({R.id.room_vr,R.id.room_images})
    List<TextView> imageLabels;
    /**
     * Three tag slots. setDetailInfo writes a status text into index 0 and the first two entries
     * of the map's label list into indexes 1 and 2.
     */
    @BindViews({R.id.room_label1,R.id.room_label2,R.id.room_label3})
    List<TextView> labels;

    @BindView(R.id.room_advantage)
    TextView txtAdvantage;
    @BindView(R.id.room_insufficient)
    TextView txtInsufficient;
    @BindView(R.id.room_content)
    TextView txtContent;

    @BindView(R.id.room_recommend_more)
    TextView txtRecommendMore;
    @BindView(R.id.room_recommend_list)
    RecyclerView listRecommend;

    @BindView(R.id.room_shoucang)
    LinearLayout layoutFollow;
    @BindView(R.id.room_shoucang_text)
    TextView txtFollow;
    @BindView(R.id.room_shoucang_image)
    ImageView imageFollow;

    @BindView(R.id.room_renchou)
    TextView txtNext;
    @BindView(R.id.room_zhidian)
    TextView txtTelPhone;

    private HuxingAdapter huxingAdapter;

    private HomeRequest request;
    /**
     * Raw map for the current room. It is read in initDatas and used by setDetailInfo and
     * setAdvantage, so it must be set before either of them runs.
     */
    private HashMap hashMap;
    private String buildingId;
    private String houseName;
    /**
     * Tracks which tab is selected. It starts true, so the advantage text shows first.
     */
    private boolean isAdvantage = true;
    /**
     * Page number for the recommendation request; the shown code sends it as 1, with
     * Code.PAGE_SIZE as the page size.
     */
    private int pageNo = 1;
    private int pageSize = Code.PAGE_SIZE;
    private List<HashMap> huxings;

    @Override
    protected int layoutId() {
        return R.layout.activity_room_detail;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("户型图");
        // The activity itself is the listener, so these taps reach onClick, which dispatches on
        // the view id.
        txtAdvantage.setOnClickListener(this);
        txtInsufficient.setOnClickListener(this);
        layoutFollow.setOnClickListener(this);
        txtNext.setOnClickListener(this);

        // Lays the grid out in three columns; auto-measure lets the RecyclerView size itself to
        // its rows.
        GridLayoutManager manager = new GridLayoutManager(getActivity(),3);
        manager.setAutoMeasureEnabled(true);
        listRecommend.setLayoutManager(manager);
        huxings = new ArrayList<>();
        huxingAdapter = new HuxingAdapter(getActivity(),huxings);
        huxingAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens this same screen for the tapped item. The adapter item goes out under the
                // same "roomDetail" key that initDatas reads, so it has to be a serializable map
                // with the same keys.
                Intent intent = new Intent(getActivity(),RoomDetailActivity.class);
                intent.putExtra("roomDetail", huxingAdapter.getItem(position));
                startActivity(intent);
            }
        });
        listRecommend.setAdapter(huxingAdapter);
    }

    @Override
    protected void initDatas() {
        hashMap = (HashMap) getIntent().getSerializableExtra("roomDetail");
        houseName = getIntent().getStringExtra("houseName");
        // The map must hold a buildingId entry; its toString form is the key every request below
        // is sent with.
        buildingId = hashMap.get("buildingId").toString();
        request = new HomeRequest();
        // The result arrives later through the callback; setDetailInfo at the end of this method
        // does not wait for it.
        request.getRoomTypeInfo(pageNo, pageSize, buildingId, new HttpCallback(getActivity(),true) {
            @Override
            public void successed(ResponseBean bean) {
                // Turns data.records back into JSON text and parses it as a list of HashMap rows,
                // one per recommended floor plan, then appends them to the adapter and refreshes
                // the grid.
                List<HashMap> lists = JSONArray.parseArray(bean.getData().get("records").toString(),HashMap.class);
                huxingAdapter.addAll(lists);
                huxingAdapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String msg) {
            }
        });

        request.getIsFollow(buildingId, UserHelper.getUserId(), new HttpCallback(getActivity(),false) {
            @Override
            public void successed(ResponseBean bean) {
                // Boolean.parseBoolean yields true only for the text "true", ignoring case. Any
                // other value, for example "1", shows the not-followed state.
                boolean follow = Boolean.parseBoolean(bean.getData().get("isFollow").toString());
                setFollow(follow);
            }

            @Override
            public void failed(String msg) {

            }
        });
        // Runs right after the requests are sent, so the static details appear from the intent map
        // without waiting for the network.
        setDetailInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.room_advantage:
                // Saves the chosen tab in the field first, then redraws both tabs and the content
                // from it.
                isAdvantage = true;
                setAdvantage(isAdvantage);
                break;
            case R.id.room_insufficient:
                isAdvantage = false;
                setAdvantage(isAdvantage);
                break;
            case R.id.room_shoucang:
                // Redraws from the isFollow value the response returns rather than flipping the
                // local state, so the button shows what the server reports.
                request.follow(buildingId, UserHelper.getUserId(), new HttpCallback(getActivity(),true) {
                    @Override
                    public void successed(ResponseBean bean) {
                        boolean isFollow = Boolean.parseBoolean(bean.getData().get("isFollow").toString());
                        setFollow(isFollow);
                    }

                    @Override
                    public void failed(String msg) {

                    }
                });
                break;
            case R.id.room_renchou:
                // Passes buildingId and houseName on to the house details screen; houseName is
                // whatever this screen received as its own extra.
                Intent toXuanfangDetail = new Intent(this, HouseDetailsActivity.class);
                toXuanfangDetail.putExtra("buildingId", buildingId);
                toXuanfangDetail.putExtra("houseName", houseName);
                startActivity(toXuanfangDetail);
                break;
        }
    }

    private void setDetailInfo(){
        txtName.setText(hashMap.get("name").toString());
        // Parses status from its text form. Only 1 and 2 set the first tag; any other value leaves
        // that view as the layout defines it.
        int status = Integer.parseInt(hashMap.get("status").toString());
        switch (status){
            case 1:
                labels.get(0).setText("在售");
                break;
            case 2:
                labels.get(0).setText("交房");
                break;
        }
        // The unchecked cast expects label to be a list with at least two entries, because get(0)
        // and get(1) are read without a check.
        List<String> label = (List<String>) hashMap.get("label");
        labels.get(1).setText(label.get(0));
        labels.get(2).setText(label.get(1));

        // Parses area and referencePrice as floats from their text. For example, area 89.5 shows
        // as "89.5m²", while 90 shows as "90.0m²" because float concatenation keeps the decimal.
        float area = Float.parseFloat(hashMap.get("area").toString());
        float price = Float.parseFloat(hashMap.get("referencePrice").toString());
        // The total-price text comes from HouseBiz.getSumPrice, which is given the parsed price
        // and area.
        txtPrice.setText(HouseBiz.getSumPrice(price, area));
        txtArea.setText(area + "m²");
        txtAddress.setText(hashMap.get("buildingAddress").toString());

        // Draws the tab state last, using the field's initial value of true, so the advantage text
        // fills txtContent on first display.
        setAdvantage(isAdvantage);
    }

    /**
     * The selected tab gets a themeColor background and white text, the other tab gets the
     * insufficient colours, and txtContent shows the matching map entry. The parameter shadows the
     * field.
     */
    private void setAdvantage(boolean isAdvantage) {
        if (isAdvantage) {
            txtAdvantage.setBackgroundColor(ResUtil.getColor(R.color.themeColor));
            txtAdvantage.setTextColor(ResUtil.getColor(R.color.white));
            txtContent.setText(hashMap.get("advantage").toString());
            txtInsufficient.setBackgroundColor(ResUtil.getColor(R.color.insufficient_bgd));
            txtInsufficient.setTextColor(ResUtil.getColor(R.color.insufficient_text));
        } else {
            txtInsufficient.setBackgroundColor(ResUtil.getColor(R.color.themeColor));
            txtInsufficient.setTextColor(ResUtil.getColor(R.color.white));
            txtContent.setText(hashMap.get("insufficient").toString());
            txtAdvantage.setBackgroundColor(ResUtil.getColor(R.color.insufficient_bgd));
            txtAdvantage.setTextColor(ResUtil.getColor(R.color.insufficient_text));
        }
    }

    /**
     * Shared by the initial follow check and the follow response, so both paths draw the same
     * icon, text and colour for a given state.
     */
    private void setFollow(boolean follow) {
        if (follow) {
            imageFollow.setImageResource(R.mipmap.icon_bottom_heart_selected);
            txtFollow.setText("已收藏");
            txtFollow.setTextColor(ResUtil.getColor(R.color.follow));
        } else {
            imageFollow.setImageResource(R.mipmap.icon_bottom_heart_normal);
            txtFollow.setText("收藏");
            txtFollow.setTextColor(ResUtil.getColor(R.color.color_text_33));
        }
    }
}
