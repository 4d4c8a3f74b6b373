/*
 * Shows one building's detail sheet as four sections stacked in one scroll view, each reached
 * through a tab text. initViews reads the building id from the launching intent and makes the
 * activity the click listener of the four tabs. initDatas sends that id in one request and fills
 * the section items from three nested objects of the reply. onClick maps a tab to its index,
 * highlights it through setSelected and smooth-scrolls to the matching section, so the tab list,
 * the indicator list and the indices 0 to 3 must stay in the same order.
 */
package com.velderen.app.view.activity.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;
import com.velderen.app.biz.UserBiz;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.fresco.ImageLoader;
import com.velderen.component.widget.XuanfangItemLayout;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.HomeRequest;
import com.velderen.utils.DateUtil;
import com.velderen.utils.ResUtil;

import java.util.HashMap;
import java.util.List;

public class HomeMoreInfoActivity extends BaseActivity {
    /**
     * Tabs in index order: base_info 0, sale_info 1, house_planning 2, house_intro 3; onClick and
     * setSelected depend on this order.
     */
    @BindViews({R.id.base_info, R.id.sale_info, R.id.house_planning, R.id.house_intro})
    List<TextView> textViews;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.layout_base_info)
    LinearLayout layoutBuild;
    @BindView(R.id.layout_sale_info)
    LinearLayout layoutSale;
    @BindView(R.id.layout_planning)
    LinearLayout layoutPlanning;
    @BindView(R.id.layout_intro)
    LinearLayout layoutIntro;
    /**
     * Indicators in the same order as textViews, so views.get(i) belongs to textViews.get(i); both
     * lists must have the same length, because setSelected indexes this one by the loop over
     * textViews.
     */
    @BindViews({R.id.base_info_view, R.id.sale_info_view, R.id.house_planning_view, R.id.house_intro_view})
    List<View> views;
    //楼盘基本信息
    @BindView(R.id.building_name)
    XuanfangItemLayout buildName;
    @BindView(R.id.building_price)
    XuanfangItemLayout buildPrice;
    @BindView(R.id.building_type)
    XuanfangItemLayout buildType;
    @BindView(R.id.building_jianzhu)
    XuanfangItemLayout buildJianzhu;
    @BindView(R.id.building_zhuangxiu)
    XuanfangItemLayout buildZhuangxiu;
    @BindView(R.id.building_age)
    XuanfangItemLayout buildAge;
    @BindView(R.id.building_developers)
    XuanfangItemLayout buildDevelopers;
    @BindView(R.id.building_address)
    XuanfangItemLayout buildAddress;

    //销售信息
    @BindView(R.id.sale_loudong)
    XuanfangItemLayout saleLoudong;
    @BindView(R.id.sale_open_date)
    XuanfangItemLayout saleOpenDate;
    @BindView(R.id.sale_delivery_date)
    XuanfangItemLayout saleDeliveryDate;
    @BindView(R.id.sale_certificate_image)
    SimpleDraweeView saleCertificateImage;
    @BindView(R.id.sale_address)
    XuanfangItemLayout saleAddress;
    @BindView(R.id.sale_phone)
    XuanfangItemLayout salePhone;
    @BindView(R.id.sale_certificate)
    XuanfangItemLayout saleCertificate;
    @BindView(R.id.sale_certificate_date)
    XuanfangItemLayout saleCertificateDate;
    @BindView(R.id.sale_duiying_loudong)
    XuanfangItemLayout saleDuiyingLoudong;

    //规划
    @BindView(R.id.planning_area_sum)
    XuanfangItemLayout planningAreaSum;
    @BindView(R.id.planning_wuye_company)
    XuanfangItemLayout planningWuyeCompany;
    @BindView(R.id.planning_wuye_price)
    XuanfangItemLayout planningWuyePrice;
    @BindView(R.id.planning_area)
    XuanfangItemLayout planningAre;
    @BindView(R.id.planning_rongji)
    XuanfangItemLayout planningRongji;
    @BindView(R.id.planning_lvhua)
    XuanfangItemLayout planningLvhua;
    @BindView(R.id.planning_chewei)
    XuanfangItemLayout planningChewei;
    @BindView(R.id.planning_chewei_bi)
    XuanfangItemLayout planningCheweibi;
    @BindView(R.id.planning_loudong)
    XuanfangItemLayout planningLoudong;
    @BindView(R.id.planning_hu_num)
    XuanfangItemLayout planningHuNum;

    //项目简介
    @BindView(R.id.project_intro)
    TextView txtProjectIntro;

    /**
     * Set once in initViews from the "buildingId" intent extra and used only as the key of the
     * details request; it is null when the extra is missing.
     */
    String buildingId;

    @Override
    protected int layoutId() {
        return R.layout.activity_home_more_info;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("楼盘详情");

        // initDatas sends this value as the building key, so it has to be read here before the
        // request starts.
        buildingId = getIntent().getStringExtra("buildingId");

        // The activity handles all four tabs itself; no tab is highlighted when the screen opens,
        // since setSelected is only called from onClick.
        textViews.get(0).setOnClickListener(this);
        textViews.get(1).setOnClickListener(this);
        textViews.get(2).setOnClickListener(this);
        textViews.get(3).setOnClickListener(this);
    }

    @Override
    protected void initDatas() {
        new HomeRequest().getDetailsInfo(buildingId, new HttpCallback(getActivity(), true) {
            @Override
            public void successed(ResponseBean bean) {
                //基本信息
                HashMap baseMap = JSONObject.parseObject(UserBiz.toString(bean.getData().get("houseBase")), HashMap.class);
                // The reply's data holds three sections, and each one is turned back into text and
                // parsed into its own HashMap; each item gets a fixed label plus the value stored
                // under the key on the same line, converted with UserBiz.toString.
                buildName.setText("楼盘名称", UserBiz.toString(baseMap.get("buildingName")));
                // The unit is appended to the raw value, so a referencePrice of 12000 shows as
                // "12000元/m²".
                buildPrice.setText("参考均价", UserBiz.toString(baseMap.get("referencePrice")) + "元/m²");
                buildType.setText("项目类型", UserBiz.toString(baseMap.get("houseType")));
                buildJianzhu.setText("建筑类型", UserBiz.toString(baseMap.get("buildingTypeId")));
                buildZhuangxiu.setText("装修标准", UserBiz.toString(baseMap.get("decorationStandard")));
                buildAge.setText("产权年限", UserBiz.toString(baseMap.get("ageLimit")));
                buildDevelopers.setText("开发商", UserBiz.toString(baseMap.get("developers")));
                buildAddress.setText("楼盘地址", UserBiz.toString(baseMap.get("buildingAddress")));
                //销售信息
                HashMap saleMap = JSONObject.parseObject(UserBiz.toString(bean.getData().get("houseSale")), HashMap.class);
                saleLoudong.setText("在售楼栋", UserBiz.toString(saleMap.get("storiedBuilding")));
                // Only the opening time and the certificate issuing time go through
                // DateUtil.removeTime; the delivery time is shown exactly as received.
                saleOpenDate.setText("开盘时间", DateUtil.removeTime(UserBiz.toString(saleMap.get("openingTime"))));
                saleDeliveryDate.setText("交房时间", UserBiz.toString(saleMap.get("handTime")));
                // The certificate is an image, loaded from the URL in preSalePermitUrl rather than
                // set as text.
                ImageLoader.with(saleCertificateImage, UserBiz.toString(saleMap.get("preSalePermitUrl"))).load();
                saleAddress.setText("销售地址", UserBiz.toString(saleMap.get("salesAddress")));
                salePhone.setText("咨询电话", UserBiz.toString(saleMap.get("telephone")));
                saleCertificate.setText("预售证号", UserBiz.toString(saleMap.get("presaleNo")));
                saleCertificateDate.setText("发证时间", DateUtil.removeTime(UserBiz.toString(saleMap.get("issuingTime"))));
                saleDuiyingLoudong.setText("对应楼栋", UserBiz.toString(saleMap.get("correspondingBuilding")));
                //规划信息
                HashMap planningMap = JSONObject.parseObject(UserBiz.toString(bean.getData().get("housePlanning")), HashMap.class);
                // Areas get "m²" appended, so an areaCovered of 50000 shows as "50000m²"; the
                // greening rate gets "%" and the property cost "/m²/月" in the same way.
                planningAreaSum.setText("占地面积", UserBiz.toString(planningMap.get("areaCovered")) + "m²");
                planningAre.setText("建筑面积", UserBiz.toString(planningMap.get("areaBuilding")) + "m²");
                // A plain ratio, shown as it is: 2.5 shows as "2.5".
                planningRongji.setText("容积率", UserBiz.toString(planningMap.get("plotRatio")));
                planningLvhua.setText("绿化率", UserBiz.toString(planningMap.get("greeningRate")) + "%");
                planningChewei.setText("规划车位", UserBiz.toString(planningMap.get("parkingPlace")));
                planningCheweibi.setText("车位配比", UserBiz.toString(planningMap.get("parkingPlaceRatio")));
                planningLoudong.setText("规划楼栋", UserBiz.toString(planningMap.get("planningBuilding")));
                planningHuNum.setText("规划户数", UserBiz.toString(planningMap.get("planningHousers")));
                planningWuyeCompany.setText("物业公司", UserBiz.toString(planningMap.get("propertyCompany")));
                planningWuyePrice.setText("物业费用", UserBiz.toString(planningMap.get("propertyCost")) + "/m²/月");
                //项目简介
                txtProjectIntro.setText(UserBiz.toString(planningMap.get("communityPlanning")));
            }

            // On failure this method shows and changes nothing, so the items keep their content
            // from the layout.
            @Override
            public void failed(String msg) {

            }
        });
    }

    /**
     * The tab is chosen by view id, not by position, and any id other than the four tabs does
     * nothing; for example, a tap on house_planning selects index 2 and scrolls to layoutPlanning.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_info:
                setSelected(0);
                // getTop is the section's offset within its parent, so the scroll lands on the
                // section's top edge only while the sections sit directly in the scroll view's
                // child.
                scrollView.smoothScrollTo(0, layoutBuild.getTop());
                break;
            case R.id.house_intro:
                setSelected(3);
                scrollView.smoothScrollTo(0, layoutIntro.getTop());
                break;
            case R.id.house_planning:
                setSelected(2);
                scrollView.smoothScrollTo(0, layoutPlanning.getTop());
                break;
            case R.id.sale_info:
                setSelected(1);
                scrollView.smoothScrollTo(0, layoutSale.getTop());
                break;
        }
    }

    /**
     * Restyles every tab on each call, so exactly one ends up highlighted; with index 1, tab 1
     * turns white and shows its indicator, while tabs 0, 2 and 3 take color_time_text and hide
     * theirs with GONE, which also frees their space in the layout.
     */
    private void setSelected(int index) {
        for (int i = 0; i < textViews.size(); i++) {
            if (i == index) {
                textViews.get(i).setTextColor(ResUtil.getColor(R.color.white));
                views.get(i).setVisibility(View.VISIBLE);
            } else {
                textViews.get(i).setTextColor(ResUtil.getColor(R.color.color_time_text));
                views.get(i).setVisibility(View.GONE);
            }
        }
    }

}
