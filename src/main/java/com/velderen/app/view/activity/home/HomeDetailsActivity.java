/*
 * Shows one building's details screen and fills it from three requests keyed by the building id
 * taken from the launching intent: the full details, the user's follow state and the current
 * year's average-price series. The details response fills the photo banners, labels, name, price,
 * dates, latest post and room-type grid. It also gives the coordinates that place the map marker
 * and set point, the centre of every nearby search. The POI listener turns results into the map
 * list using the shared field code, which the radio buttons set before each search. A Baidu
 * location client feeds the map's own-location layer and is started and stopped with the
 * activity's lifecycle.
 */
package com.velderen.app.view.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velderen.R;
import com.velderen.app.biz.UserBiz;
import com.velderen.app.view.activity.house.HouseDetailsActivity;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.adapter.home.HuxingAdapter;
import com.velderen.component.adapter.home.MapListAdapter;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.fresco.ImageLoader;
import com.velderen.component.helper.UserHelper;
import com.velderen.component.widget.BottomMenu;
import com.velderen.component.widget.CustomCurveChart;
import com.velderen.component.widget.dialog.PhotoShowDialog;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.HomeRequest;
import com.velderen.utils.DateUtil;
import com.velderen.utils.IntentUtils;
import com.velderen.utils.LogUtils;
import com.velderen.utils.ResUtil;
import com.velderen.utils.ToastUtils;
import com.privelia.banner.BannerAdapter;
import com.privelia.banner.BannerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 房源详情
 */
public class HomeDetailsActivity extends BaseActivity {

    @BindView(R.id.mapview)
    MapView mapview;
    @BindView(R.id.home_details_banner)
    BannerView banner;
    @BindView(R.id.home_details_zhidian)
    TextView txtZhidian;
    @BindView(R.id.home_details_renchou)
    TextView txtXuanfang;
    @BindView(R.id.home_details_name)
    TextView txtName;
    @BindView(R.id.home_details_price)
    TextView txtPrice;
    @BindView(R.id.home_details_kaipan_date)
    TextView txtDate;
    @BindView(R.id.home_details_more)
    Button btnMore;
    @BindViews({R.id.home_details_label1, R.id.home_details_label2, R.id.home_details_label3, R.id.home_details_label4})
    List<TextView> txtLabels;
    @BindView(R.id.home_details_address)
    TextView txtAddress;
    @BindView(R.id.home_details_jiangjia)
    TextView txtJiangjia;
    @BindView(R.id.home_details_junjia)
    TextView txtJunjiaMore;
    @BindView(R.id.home_details_huxing_more)
    TextView txtHuxingMore;
    @BindView(R.id.home_details_huxing)
    TextView txtHuxing;
    @BindView(R.id.home_details_mianji)
    TextView txtArea;
    @BindView(R.id.home_details_vr)
    TextView txtVR;
    @BindView(R.id.home_details_video)
    TextView txtVideo;
    @BindView(R.id.home_details_images)
    TextView txtImages;
    @BindView(R.id.home_details_chewei)
    TextView txtChewei;
    @BindView(R.id.home_details_kaipan)
    TextView txtKaipan;
    @BindView(R.id.home_details_loupan)
    TextView txtLoupanMore;
    @BindView(R.id.home_details_zhoubian)
    TextView txtZhoubianMore;
    @BindView(R.id.home_details_shapan)
    TextView txtShapanMore;
    @BindView(R.id.home_shapan_banner)
    BannerView shapanBanner;
    @BindView(R.id.map_list)
    RecyclerView listMap;
    @BindView(R.id.home_details_share)
    ImageView imageShare;
    @BindView(R.id.home_details_shoucang)
    LinearLayout layoutShoucang;
    @BindView(R.id.home_details_shoucang_image)
    ImageView imageShoucang;
    @BindView(R.id.home_details_shoucang_text)
    TextView txtShoucang;
    @BindView(R.id.huxing_list)
    RecyclerView listHuxing;
    /**
     * Backing list handed to the room-type adapter; rows from the details response are appended
     * through the adapter.
     */
    List<HashMap> huxings;
    HuxingAdapter huxingAdapter;
    /**
     * Read from the launching intent and sent with every request and every screen this one opens;
     * null if the extra is missing.
     */
    String buildingId;
    @BindView(R.id.layout_average)
    LinearLayout layoutAverage;
    HomeRequest request;
    BaiduMap mBaiduMap;
    LocationClient mLocationClient;
    PoiSearch poiSearch;
    @BindView(R.id.radio_map)
    RadioGroup radioMap;
    /**
     * Centre of every nearby search, and the origin for the distances shown in the map list; null
     * until the details response arrives.
     */
    LatLng point;
    MapListAdapter mapAdapter;
    List<HashMap> mapDatas;
    /**
     * Both are set only by the details response, so clicks that read them before it arrives get
     * null.
     */
    String houseName;
    String phone;
    @BindView(R.id.layout_dongtai)
    LinearLayout layoutDongtai;
    @BindView(R.id.dongtai_image)
    SimpleDraweeView imageDongtai;
    @BindView(R.id.dongtai_title)
    TextView txtTitle;
    @BindView(R.id.dongtai_date)
    TextView txtDongtaiDate;
    /**
     * Latest post from the details response, forwarded whole to the post detail screen; the click
     * on its row does nothing while it is null.
     */
    HashMap dongtai;
    /**
     * Passed to MapListAdapter when search results arrive, so the value at arrival time is used: 1
     * for the first radio button and the first search, 0 for the other three.
     */
    int code = 1;

    @Override
    protected int layoutId() {
        return R.layout.activity_home_details;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        buildingId = getIntent().getStringExtra("buildingId");
        request = new HomeRequest();
        // Three-column grid for room types; auto-measure lets the list size itself from its items.
        RecyclerView.LayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setAutoMeasureEnabled(true);
        listHuxing.setLayoutManager(manager);
        radioMap.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The old rows are cleared first, so when point is still null and no search runs
                // the list stays empty.
                if (mapAdapter != null) {
                    mapAdapter.clear();
                    mapAdapter.notifyDataSetChanged();
                }
                if (checkedId == R.id.radio_jiaotong) {
                    code = 1;
                    // Every search is centred on point, which only setMapMarkers assigns once the
                    // details response has arrived; until then no search is made. The keyword goes
                    // to the nearby search as the category filter.
                    setPoiSearch(point, "交通");
                } else if (checkedId == R.id.radio_jiaoyu) {
                    // The three remaining buttons all use code 0 and differ only in the search
                    // keyword.
                    code = 0;
                    setPoiSearch(point, "学校");
                } else if (checkedId == R.id.radio_yiliao) {
                    code = 0;
                    setPoiSearch(point, "医院");
                } else if (checkedId == R.id.radio_shangye) {
                    code = 0;
                    setPoiSearch(point, "商场");
                }
            }
        });
        listMap.setLayoutManager(new LinearLayoutManager(getActivity()));
        huxings = new ArrayList<>();
        huxingAdapter = new HuxingAdapter(getActivity(), huxings);
        huxingAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the room screen with the building name and the tapped row's map, read from
                // the adapter at the clicked position.
                Intent intent = new Intent(getActivity(), RoomDetailActivity.class);
                intent.putExtra("houseName", houseName);
                intent.putExtra("roomDetail", huxingAdapter.getItem(position));
                LogUtils.e("roomdetail", huxingAdapter.getItem(position).toString());
                startActivity(intent);
            }
        });
        listHuxing.setAdapter(huxingAdapter);
        // Creates poiSearch, which must exist before setMapMarkers runs its first search from the
        // details callback.
        initMapView();
    }

    @Override
    protected void initDatas() {
        // The year is computed once and used both as the request parameter and as the key into
        // that response's data.
        Calendar date = Calendar.getInstance();
        String year = String.valueOf(date.get(Calendar.YEAR));
        // The three requests are independent and their callbacks may run in any order; each one
        // updates only its own views.
        request.getHomeDetails(buildingId, new HttpCallback(this, true) {
            @Override
            public void successed(ResponseBean bean) {
                //图片
                HashMap pictures = JSONObject.parseObject(bean.getData().get("pictures").toString(), HashMap.class);
                List<HashMap> images = new ArrayList<>();
                List<HashMap> housebase = JSONArray.parseArray(pictures.get("housebase").toString(), HashMap.class);
                List<HashMap> sand = JSONArray.parseArray(pictures.get("sand").toString(), HashMap.class);
                List<HashMap> vr = JSONArray.parseArray(pictures.get("vr").toString(), HashMap.class);
                // The main banner shows vr, then housebase, then sand; with 1, 2 and 3 images the
                // sand pictures sit at positions 3 to 5.
                images.addAll(vr);
                images.addAll(housebase);
                images.addAll(sand);
                banner.setAdapter(new BannerAdapter<HashMap>(images) {
                    @Override
                    public void bindTitle(TextView titleText, HashMap item) {

                    }

                    @Override
                    public void bindImage(ImageView imageView, HashMap item) {
                        Glide.with(getActivity()).load(item.get("path").toString()).into(imageView);
                    }

                    @Override
                    public void onItemClicked(int position, HashMap item) {
                        // The dialog gets every banner path and starts at the clicked position, so
                        // swiping in it covers all three picture groups.
                        List<String> lists = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            lists.add(UserBiz.toString(images.get(i).get("path")));
                        }

                        PhotoShowDialog dialog = new PhotoShowDialog(getActivity(), lists, position, phone);
                        dialog.show();
                    }
                });
                // The sand pictures also get their own banner; tapping it does nothing.
                shapanBanner.setAdapter(new BannerAdapter<HashMap>(sand) {
                    @Override
                    public void bindTitle(TextView titleText, HashMap item) {

                    }

                    @Override
                    public void bindImage(ImageView imageView, HashMap item) {
                        Glide.with(getActivity()).load(item.get("path").toString()).into(imageView);
                    }

                    @Override
                    public void onItemClicked(int position, HashMap item) {

                    }
                });

                //标签
                List<String> labels = JSONArray.parseArray(bean.getData().get("label").toString(), String.class);
                // Only counts 1 to 4 change the label views.
                setLabel(labels);
                //搜集
                HashMap mashup = JSONObject.parseObject(bean.getData().get("mashup").toString(), HashMap.class);
                //工规证
                HashMap planning = JSONObject.parseObject(mashup.get("planning").toString(), HashMap.class);
                HashMap houseBase = JSONObject.parseObject(mashup.get("base").toString(), HashMap.class);
                HashMap sale = JSONObject.parseObject(mashup.get("sale").toString(), HashMap.class);
                // Building name and sales phone are kept for the call, room list, purchase and
                // share actions.
                houseName = houseBase.get("buildingName").toString();
                phone = sale.get("telephone").toString();
                txtName.setText(houseBase.get("buildingName").toString());
                // String concatenation here, unlike toString elsewhere, turns a missing value into
                // the text null instead of throwing.
                txtPrice.setText(houseBase.get("referencePrice") + "元/m²");
                txtDate.setText(DateUtil.removeTime(sale.get("openingTime").toString()));
                txtAddress.setText(houseBase.get("buildingAddress").toString());
                txtArea.setText(planning.get("areaBuilding") + "m²");

                //动态
                dongtai = JSONObject.parseObject(mashup.get("buildingPost").toString(), HashMap.class);
                txtTitle.setText(dongtai.get("title").toString());
                txtDongtaiDate.setText(DateUtil.removeTime(dongtai.get("create_time").toString()));
                ImageLoader.with(imageDongtai, dongtai.get("imagePath").toString()).load();

                //户型
                HashMap roomType = JSONObject.parseObject(mashup.get("roomType").toString(), HashMap.class);
                List<HashMap> lists = JSONArray.parseArray(roomType.get("records").toString(), HashMap.class);
                // Rows are appended to the grid, not swapped in.
                huxingAdapter.addAll(lists);
                huxingAdapter.notifyDataSetChanged();

                // Both values go through text and parseDouble, so a non-numeric value throws and
                // the marker and first search are skipped.
                double longitude = Double.parseDouble(UserBiz.toString(houseBase.get("longitude")));
                double latitude = Double.parseDouble(UserBiz.toString(houseBase.get("latitude")));

                //地图标记
                setMapMarkers(longitude, latitude);
            }

            @Override
            public void failed(String msg) {

            }
        });
        request.getIsFollow(buildingId, UserHelper.getUserId(), new HttpCallback(getActivity(), false) {
            @Override
            public void successed(ResponseBean bean) {
                // The icon and text reflect the server's answer; nothing is cached locally.
                boolean follow = Boolean.parseBoolean(bean.getData().get("isFollow").toString());
                setFollow(follow);
            }

            @Override
            public void failed(String msg) {
                LogUtils.e("err", msg);
            }
        });
        request.getDetailAveragePrice(buildingId, year, new HttpCallback(getActivity(), false) {
            @Override
            public void successed(ResponseBean bean) {
                // The data object is keyed by the year as text, holding one row per month.
                List<HashMap> data = JSONArray.parseArray(bean.getData().get(year).toString(), HashMap.class);
                setAveragePrice(data);
            }

            @Override
            public void failed(String msg) {

            }
        });
    }

    @OnClick({R.id.home_details_more, R.id.home_details_zhidian,
            R.id.home_details_shoucang, R.id.home_details_share, R.id.home_details_renchou,
            R.id.home_details_loupan, R.id.home_details_huxing_more, R.id.layout_dongtai})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_details_shoucang://收藏
                // The view is set from the isFollow value returned, not flipped locally, so it
                // matches the server after each tap.
                request.follow(buildingId, UserHelper.getUserId(), new HttpCallback(getActivity(), true) {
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
            case R.id.home_details_more:
                Intent toMoreInfo = new Intent(this, HomeMoreInfoActivity.class);
                toMoreInfo.putExtra("buildingId", buildingId);
                startActivity(toMoreInfo);
                break;
            case R.id.home_details_renchou:
                Intent toXuanfangDetail = new Intent(this, HouseDetailsActivity.class);
                toXuanfangDetail.putExtra("buildingId", buildingId);
                toXuanfangDetail.putExtra("houseName", houseName);
                startActivity(toXuanfangDetail);
                break;
            case R.id.home_details_share://分享
                BottomMenu.showShare(getActivity(), houseName, "123", "456");
                break;
            case R.id.home_details_zhidian://直电
                // phone is empty until the details response arrives, or when the response holds an
                // empty number.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(getActivity(), "售楼处电话为空!");
                    return;
                }
                IntentUtils.call(getActivity(), phone);
                break;
            case R.id.home_details_huxing_more:
                Intent toHuxing = new Intent(this, RoomListActivity.class);
                toHuxing.putExtra("buildingId", buildingId);
                toHuxing.putExtra("houseName", houseName);
                startActivity(toHuxing);
                break;
            case R.id.home_details_loupan:
                Intent toDongtai = new Intent(this, DongtaiActivity.class);
                toDongtai.putExtra("buildingId", buildingId);
                startActivity(toDongtai);
                break;
            case R.id.layout_dongtai:
                // Before the details response sets dongtai, the tap does nothing.
                if (dongtai != null) {
                    Intent toDongtaiDetais = new Intent(this, DongtaiDetailActivity.class);
                    toDongtaiDetais.putExtra("dongtai", dongtai);
                    startActivity(toDongtaiDetais);
                }
                break;
        }
    }

    private void initMapView() {
        // Only the map view's second child is hidden, and only when it is an ImageView or
        // ZoomControls; other children stay visible.
        View child = mapview.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mBaiduMap = mapview.getMap();
        // The location layer must be on for setMyLocationData to draw the user's position.
        mBaiduMap.setMyLocationEnabled(true);//开启定位图层
        //初始化POI搜索
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                //获取POI检索结果
                mapDatas = formatPoiSearchList(point, poiResult.getAllPoi());
                mapAdapter = new MapListAdapter(getActivity(), mapDatas, code);
                listMap.setAdapter(mapAdapter);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
        //初始化定位
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开GPS
        option.setCoorType("bd09ll");//设置坐标类型
        option.setScanSpan(1000);//设置发起定位请求的间隔时间为1000ms
        option.setIsNeedLocationPoiList(true);//获取周边POI信息
        mLocationClient.setLocOption(option);
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
    }

    /**
     * Copies each fix's accuracy radius, direction and position into the map's location layer.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapview 销毁后不再处理新接收的位置
            if (location == null || mapview == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
        }
    }

    private void setMapMarkers(double longitude, double latitude) {
        // LatLng takes latitude first, so a call with longitude 116.4 and latitude 39.9 yields
        // LatLng(39.9, 116.4).
        point = new LatLng(latitude, longitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.map_biaoji);
        OverlayOptions option = new MarkerOptions()
                .position(point)//设置marker的位置
                .icon(bitmap)//设置marker的图标
                .draggable(true)//设置marker可拖拽
                .flat(true)//设置marker平贴地图效果
                .alpha(0.5f);//设置marker的透明度 0~1.0 默认1.0 完全不透明
        // A marker is added on every call; earlier ones are not removed.
        mBaiduMap.addOverlay(option);
        // The first search uses the same keyword as the first radio button, matching code's
        // starting value of 1.
        setPoiSearch(point, "交通");
    }

    /**
     * 均价走势
     */
    private void setAveragePrice(List<HashMap> list) {
        // With no rows, no chart is added and layoutAverage stays empty.
        if (list == null || list.size() == 0) {
            return;
        }
        // The three arrays run in parallel: index i holds month i's label, price and other price.
        String[] months = new String[list.size()];
        int[] prices = new int[list.size()];
        int[] others = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            HashMap hashMap = list.get(i);
            months[i] = UserBiz.toString(hashMap.get("month"));
            // Prices are parsed as float and rounded to int, e.g. "12345.6" gives 12346 and "99.4"
            // gives 99.
            prices[i] = Math.round(Float.parseFloat(UserBiz.toString(hashMap.get("price"))));
            others[i] = Math.round(Float.parseFloat(UserBiz.toString(hashMap.get("otherPrice"))));
        }

        // data and color are parallel lists: the first series is prices in themeColor, the second
        // is the other prices in the second color.
        List<int[]> data = new ArrayList<>();
        List<Integer> color = new ArrayList<>();
        data.add(prices);
        color.add(R.color.themeColor);
        data.add(others);
        color.add(R.color.house_details_loupan);

        // The y-axis labels are fixed and do not depend on the values passed in.
        String[] yLabel = new String[]{"50", "100", "200", "300", "400"};
        // Each call adds another chart view; it is called once per average-price response.
        layoutAverage.addView(new CustomCurveChart(getActivity(), months, yLabel, data, color, true));
    }

    private void setPoiSearch(LatLng point, String keyword) {
        // Before the details answer there is no centre to search around.
        if (point == null) {
            return;
        }
        // The search covers a 2000-metre radius around point, filtered by keyword, and asks for
        // result page 3.
        poiSearch.searchNearby(new PoiNearbySearchOption().location(point).radius(2000).keyword(keyword).pageNum(3));
    }

    private List<HashMap> formatPoiSearchList(LatLng point, List<PoiInfo> poiInfos) {
        if (poiInfos == null || poiInfos.size() == 0) {
            // Returns null, not an empty list, which reaches MapListAdapter as its data.
            return null;
        }
        List<HashMap> list = new ArrayList<>();
        for (int i = 0; i < poiInfos.size(); i++) {
            // Only the first two POIs are kept: i = 0 and 1 are added and the loop stops at i = 2.
            if (i > 1) {
                break;
            }
            HashMap map = new HashMap();
            map.put("name", poiInfos.get(i).getName());
            map.put("address", poiInfos.get(i).getAddress());
            // DistanceUtil returns metres as a double; the cast truncates, so 153.9 m becomes 153.
            int distence = (int) DistanceUtil.getDistance(point, poiInfos.get(i).getLocation());
            map.put("distance", distence);
            list.add(map);
        }
        return list;
    }

    private void setLabel(List<String> labels) {
        // Label 0 is never hidden; counts of 0 or above 4 leave all four views as they were.
        switch (labels.size()) {
            case 1:
                txtLabels.get(0).setText(labels.get(0));
                txtLabels.get(1).setVisibility(View.GONE);
                txtLabels.get(2).setVisibility(View.GONE);
                txtLabels.get(3).setVisibility(View.GONE);

                break;
            case 2:
                txtLabels.get(0).setText(labels.get(0));
                txtLabels.get(1).setText(labels.get(1));
                txtLabels.get(1).setVisibility(View.VISIBLE);
                txtLabels.get(2).setVisibility(View.GONE);
                txtLabels.get(3).setVisibility(View.GONE);
                break;
            case 3:
                txtLabels.get(0).setText(labels.get(0));
                txtLabels.get(1).setText(labels.get(1));
                txtLabels.get(2).setText(labels.get(2));
                txtLabels.get(1).setVisibility(View.VISIBLE);
                txtLabels.get(2).setVisibility(View.VISIBLE);
                txtLabels.get(3).setVisibility(View.GONE);
                break;
            case 4:
                txtLabels.get(0).setText(labels.get(0));
                txtLabels.get(1).setText(labels.get(1));
                txtLabels.get(2).setText(labels.get(2));
                txtLabels.get(3).setText(labels.get(3));
                txtLabels.get(1).setVisibility(View.VISIBLE);
                txtLabels.get(2).setVisibility(View.VISIBLE);
                txtLabels.get(3).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void setFollow(boolean follow) {
        // Icon, text and text color change together between the followed and unfollowed states.
        if (follow) {
            imageShoucang.setImageResource(R.mipmap.icon_bottom_heart_selected);
            txtShoucang.setText("已收藏");
            txtShoucang.setTextColor(ResUtil.getColor(R.color.follow));
        } else {
            imageShoucang.setImageResource(R.mipmap.icon_bottom_heart_normal);
            txtShoucang.setText("收藏");
            txtShoucang.setTextColor(ResUtil.getColor(R.color.color_text_33));
        }
    }

    @Override
    protected void onPause() {
        // The map view follows the activity lifecycle by being paused and resumed along with it;
        // locating stops while the screen is away and starts again when it comes back.
        mapview.onPause();
        mLocationClient.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapview.onResume();
        mLocationClient.start();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // mapview is set to null last so that a location fix arriving after destruction is dropped
        // by the null check in onReceiveLocation.
        mLocationClient.stop();
        poiSearch.destroy();
        mBaiduMap.setMyLocationEnabled(false);
        mapview.onDestroy();
        mapview = null;
        super.onDestroy();
    }

}
