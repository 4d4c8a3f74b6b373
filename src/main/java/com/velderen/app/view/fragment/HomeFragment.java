/*
 * Drives the home screen: a banner, two lists (houses and dongtai) that take turns in one
 * RecyclerView, filter dialogs, shortcut links and a location readout. initViews routes every
 * bound control to the single onClick switch and creates the request helper and both backing
 * lists. initDatas then wraps those lists in adapters and starts the place, dictionary, banner,
 * house and dongtai requests plus location lookup, so it must run after initViews. Places and
 * dictionary data fetched there feed the filter dialogs, whose results and the tab label are read
 * back by getHouses on every reload.
 */
package com.velderen.app.view.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v13.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.alibaba.fastjson.JSONArray;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.velderen.R;
import com.velderen.app.biz.UserBiz;
import com.velderen.app.view.activity.home.ComfortableListActivity;
import com.velderen.app.view.activity.home.DongtaiDetailActivity;
import com.velderen.app.view.activity.home.HomeDetailsActivity;
import com.velderen.app.view.activity.main.MainActivity;
import com.velderen.app.view.activity.main.SearchActivity;
import com.velderen.app.view.activity.me.CompanyListActivity;
import com.velderen.app.view.activity.me.RenchouListActivity;
import com.velderen.base.view.BaseFragment;
import com.velderen.component.adapter.HomeAllHouseAdapter;
import com.velderen.component.adapter.home.HomeDongtaiAdapter;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.code.Code;
import com.velderen.component.permissions.PermissionType;
import com.velderen.component.widget.dialog.HomeCityDialog;
import com.velderen.component.widget.dialog.HomeScreenDialog;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.HomeRequest;
import com.velderen.utils.ResUtil;
import com.velderen.utils.ToastUtils;
import com.privelia.banner.BannerAdapter;
import com.privelia.banner.BannerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment{

    //banner
    @BindView(R.id.home_banner)
    BannerView banner;

    //位置
    @BindView(R.id.home_address)
    TextView txtAddress;

    //热卖、大户型
    @BindView(R.id.home_hot)
    LinearLayout layoutHot;
    @BindView(R.id.home_big_room)
    LinearLayout layoutBigRoom;

    //搜索框
    @BindView(R.id.home_search)
    EditText editSearch;

    //推荐、特惠、收藏、在售、待售
    @BindView(R.id.radio_home_shape)
    RadioGroup radioShape;

    //列表
    @BindView(R.id.home_list)
    RecyclerView listHome;

    //筛选布局
    @BindView(R.id.home_all_house_screen)
    LinearLayout layoutScreen;

    //全部房源 房源动态
    @BindView(R.id.home_all_house)
    TextView txtAllHouse;
    @BindView(R.id.home_dongtai)
    TextView txtDongtai;

    //区域  价格  面积  筛选
    @BindViews({R.id.home_quyu, R.id.home_price, R.id.home_mianji, R.id.home_shaixuan})
    List<TextView> txtScreens;

    //企业、选房  我的认筹
    @BindViews({R.id.home_qiye, R.id.home_xuanfang, R.id.home_my_renchou})
    List<TextView> buttons;

    /**
     * One request helper for every server call in this class; it is null until initViews runs, so
     * any fetch or reload before that would throw.
     */
    private HomeRequest request;

    private HomeAllHouseAdapter houseAdapter;
    /**
     * Created empty in initViews and handed to houseAdapter in initDatas; each successful
     * getHouses appends its records through the adapter.
     */
    private List<HashMap> dataHouse;

    private HomeDongtaiAdapter dongtaiAdapter;
    private List<HashMap> dataDongtai;

    /**
     * Place records parsed from the "place" field in setPlaces; null until that request succeeds,
     * and passed unchanged to HomeCityDialog and every HomeScreenDialog.
     */
    List<HashMap> places;
    /**
     * The whole data map of the dictionary response from setScreen; null until it succeeds and
     * then given to each HomeScreenDialog.
     */
    private HashMap dicts;

    /**
     * Page number and size for the single banner request made in initDatas.
     */
    private int bannerNo = 1, bannerSize = 10;
    //房源列表参数
    private int pageNo = 1, pageSize = 10;
	/**
	 * label starts at "10", matching the 推荐 tab, so the first load uses it; pageStart is never
	 * reassigned here, so every reload asks for the first page.
	 */
	private String pageStart = "1",label = "10";
    /**
     * Written together by every HomeScreenDialog result; while still null or empty, getHouses
     * leaves them out of the request.
     */
    private String province,city,area,houseType,product;
    private String totalPriceRange;

    private LocationClient mLocationClient;
    private double latitude, longitude;
    private String address;
    private MyBDLocationListener mBDLocationListener;
    /**
     * Kept as a field so onRequestPermissionsResult can apply the same settings after permission
     * is granted.
     */
    private LocationClientOption option;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout params are not resolved against
        // container.
        return inflater.inflate(R.layout.fragment_home, null);
    }

    /**
     * Registering this fragment as the listener on each control sends all their clicks through one
     * onClick switch.
     */
    @Override
    protected void initViews(View view, @Nullable Bundle savedInstanceState) {

        txtAddress.setOnClickListener(this);

        layoutHot.setOnClickListener(this);
        layoutBigRoom.setOnClickListener(this);

        txtScreens.get(0).setOnClickListener(this);
        txtScreens.get(1).setOnClickListener(this);
        txtScreens.get(2).setOnClickListener(this);
        txtScreens.get(3).setOnClickListener(this);

        txtAllHouse.setOnClickListener(this);
        txtDongtai.setOnClickListener(this);

        editSearch.setOnClickListener(this);

        buttons.get(0).setOnClickListener(this);
        buttons.get(1).setOnClickListener(this);
        buttons.get(2).setOnClickListener(this);

        // Each tab maps to a fixed label code: 推荐 10, 特惠 20, 收藏 30, 在售 40, 待售 50; the list is
        // then asked again with the new code.
        radioShape.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.radio_home_daishou:			//待售
					label = "50";
					break;
				case R.id.radio_home_shoucang:			//收藏
					label = "30";
					break;
				case R.id.radio_home_tehui:				//特惠
					label = "20";
					break;
				case R.id.radio_home_tuijian:			//推荐
					label = "10";
					break;
				case R.id.radio_home_zaishou:			//在售
					label = "40";
					break;
				}
				// An id outside the five cases leaves label as it was but still reloads the list.
				reloadHouses();
			}
		});
        listHome.setHasFixedSize(true);
        // setHasFixedSize lets RecyclerView skip remeasuring itself on item changes; nested
        // scrolling is turned off so the list does not take part in nested scrolling with a
        // scrolling parent.
        listHome.setNestedScrollingEnabled(false);
        listHome.setLayoutManager(new LinearLayoutManager(getActivity()));

        request = new HomeRequest();

        dataHouse = new ArrayList<>();
        dataDongtai = new ArrayList<>();
    }

    /**
     * All fetches are asynchronous, so places and dicts can still be null if a filter dialog is
     * opened before their replies arrive; the house list is shown first via setListData(false).
     */
    @Override
    protected void initDatas() {
        //全部房源
        houseAdapter = new HomeAllHouseAdapter(getActivity(), dataHouse);
        houseAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), HomeDetailsActivity.class);
                // Each house record must carry an "id", which is sent as a string extra; a record
                // without it throws here.
                intent.putExtra("buildingId",((HashMap) houseAdapter.getItem(position)).get("id").toString());
                startActivity(intent);
            }
        });
        //房源动态
        dongtaiAdapter = new HomeDongtaiAdapter(getActivity(), dataDongtai);
        dongtaiAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), DongtaiDetailActivity.class);
                // The whole record travels as a Serializable extra; HashMap is Serializable, so
                // this works as long as its values are too.
                intent.putExtra("dongtai", (Serializable) dongtaiAdapter.getItem(position));
                startActivity(intent);
            }
        });

        setPlaces();
        setScreen();
        setBanner(bannerNo, bannerSize);
        getHouses();
        setListData(false);
        setDongtaiList();
        getLoacation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.home_address:
                HomeCityDialog cityDialog = new HomeCityDialog(getActivity(), R.style.NoTitileDialog, places,
                        new HomeCityDialog.OnResultListener() {
                            // Only the label text changes; the picked city is not copied into the
                            // filter fields, so the house list is not reloaded.
                            public void result(HashMap city) {
                                txtAddress.setText(UserBiz.toString(city.get("name")));
                            }
                        });
                cityDialog.show();
                break;
            case R.id.home_hot:
                Intent hotIntent = new Intent(getActivity(), ComfortableListActivity.class);
                // Both entries open the same activity and differ only in the "type" extra: 2 here,
                // 1 for the big-room entry below.
                hotIntent.putExtra("type", 2);
                startActivity(hotIntent);
                break;
            case R.id.home_big_room:
                Intent roomIntent = new Intent(getActivity(), ComfortableListActivity.class);
                roomIntent.putExtra("type", 1);
                startActivity(roomIntent);
                break;
            case R.id.home_search:
                toActivity(SearchActivity.class);
                break;
            case R.id.home_qiye:
                toActivity(CompanyListActivity.class);
                break;
            case R.id.home_my_renchou:  //我的认筹
                toActivity(RenchouListActivity.class);
                break;
            case R.id.home_xuanfang:
                ((MainActivity)getActivity()).setFragment(R.id.tab_main_house);
                break;
            case R.id.home_quyu:
                // The four filter buttons open the same dialog, differing only in the index 0 to 3
                // passed after dicts; each callback copies the same fields and reloads.
                HomeScreenDialog dialog0 = new HomeScreenDialog(getActivity(), R.style.NoTitileDialog, places, dicts,
                        0, new HomeScreenDialog.OnResultListener() {
                    public void result(List<String> place, String price, String acreage, String code, String room) {
                        // place must hold at least three entries (province, city, area) or get
                        // throws IndexOutOfBoundsException.
                        province = place.get(0);
                        city = place.get(1);
                        area = place.get(2);
                        houseType = room;
                        product = code;
                        reloadHouses();
                    }
                });
                dialog0.show();
                break;
			case R.id.home_price:
				HomeScreenDialog dialog1 = new HomeScreenDialog(getActivity(), R.style.NoTitileDialog, places, dicts,
						1, new HomeScreenDialog.OnResultListener() {
					public void result(List<String> place, String price, String acreage, String code, String room) {
						province = place.get(0);
						city = place.get(1);
						area = place.get(2);
						houseType = room;
						product = code;
						reloadHouses();
					}
				});
				dialog1.show();
				break;
            case R.id.home_mianji:
                HomeScreenDialog dialog2 = new HomeScreenDialog(getActivity(), R.style.NoTitileDialog, places, dicts,
                        2, new HomeScreenDialog.OnResultListener() {
                    public void result(List<String> place, String price, String acreage, String code, String room) {
                        province = place.get(0);
                        city = place.get(1);
                        area = place.get(2);
                        houseType = room;
                        product = code;
                        reloadHouses();
                    }
                });
                dialog2.show();
                break;
            case R.id.home_shaixuan:
                HomeScreenDialog dialog3 = new HomeScreenDialog(getActivity(), R.style.NoTitileDialog, places, dicts,
                        3, new HomeScreenDialog.OnResultListener() {
                    public void result(List<String> place, String price, String acreage, String code, String room) {
                        province = place.get(0);
                        city = place.get(1);
                        area = place.get(2);
                        houseType = room;
                        product = code;
                        reloadHouses();
                    }
                });
                dialog3.show();
                break;
            case R.id.home_all_house:
                // Swapping adapters does not refetch; whatever each adapter already holds is shown
                // again.
                setListData(false);
                break;
            case R.id.home_dongtai:
                setListData(true);
                break;
        }
    }

    /**
     * Asks for the house list again with the current fields. getHouses appends, so the list is
     * emptied first.
     */
    private void reloadHouses() {
        // Notifying before the request lets the empty list show while the new page loads.
        houseAdapter.clear();
        houseAdapter.notifyDataSetChanged();
        getHouses();
    }

    /**
     * Builds the request body from the filter fields and appends the returned "records" to
     * houseAdapter. Only the most specific place is sent: area if set, else city, else province,
     * else no "place" key. Example: province "P", city empty, area "A" gives place = {area: "A"}.
     */
    private void getHouses(){
        HashMap h = new HashMap<>();
        if (!TextUtils.isEmpty(area)) {
            h.put("area", area);
        } else if (!TextUtils.isEmpty(city)) {
            h.put("city", city);
        } else if (!TextUtils.isEmpty(province)) {
            h.put("province", province);
        } else {
            h = null;
        }

        HashMap params = new HashMap();
        if (!TextUtils.isEmpty(label)) {
            params.put("label", label);
        }
        if (!TextUtils.isEmpty(pageStart)) {
        }
        if (!TextUtils.isEmpty(houseType)) {
            params.put("houseType", houseType);
        }
        if (!TextUtils.isEmpty(product)) {
            params.put("product", product);
        }
        if (h != null) {
            params.put("place", h);
        }
        // Both paging keys are always sent; pageNum comes from Code.PAGE_SIZE, not the pageSize
        // field.
        params.put("pageStart", pageStart);
        params.put("pageNum", Code.PAGE_SIZE);

        request.getHouses(params, new HttpCallback(getActivity(), true){
            public void successed(ResponseBean bean) {
                // "records" is parsed from its JSON text; a response lacking it throws
                // NullPointerException at toString.
                List<HashMap> list = JSONArray.parseArray(bean.getData().get("records").toString(), HashMap.class);
                houseAdapter.addAll(list);
                houseAdapter.notifyDataSetChanged();
            }
            public void failed(String msg) {
                Log.e("msg",msg);
            }
        });
    }

    /**
     * A failure leaves places null, so the dialogs then receive null.
     */
    private void setPlaces(){
        request.getHousePlaces(new HttpCallback(getActivity(), false) {
            public void successed(ResponseBean bean) {
                places = JSONArray.parseArray(bean.getData().get("place").toString(), HashMap.class);
            }
            public void failed(String msg) {

            }
        });
    }

    /**
     * Asks for the four dictionary groups in one call and keeps the entire data map rather than
     * picking out single groups.
     */
    private void setScreen(){
        List<String> codes = new ArrayList<>();
        codes.add(Code.AREA);
        codes.add(Code.PRICE_RANGE);
        codes.add(Code.TYPE);
        codes.add(Code.CODE);
        request.getDictCodes(codes, new HttpCallback(getActivity(), false) {
            public void successed(ResponseBean bean) {
                dicts = bean.getData();
            }
            public void failed(String msg) {}
        });
    }

    /**
     * The parameters shadow the dongtai paging fields of the same names; initDatas passes bannerNo
     * and bannerSize. Each success installs a new BannerAdapter, replacing any previous one.
     */
    private void setBanner(int pageNo, int pageSize){
        request.getHomeBanner(pageNo, pageSize, new HttpCallback(getActivity(), false) {
            public void successed(ResponseBean bean) {
                List<HashMap> banners = JSONArray.parseArray(bean.getData().get("records").toString(), HashMap.class);

                banner.setAdapter(new BannerAdapter<HashMap>(banners) {
                    @Override
                    public void bindImage(ImageView imageView, HashMap item){
                        // Every banner record needs a "url" value; titles and clicks are left
                        // without any action.
                        Glide.with(getActivity()).load(item.get("url").toString()).into(imageView);
                    }

                    @Override
                    public void bindTitle(TextView titleText, HashMap item){
                    }

                    @Override
                    public void onItemClicked(int position, HashMap item){

                    }
                });
            }
            public void failed(String msg) {}
        });
    }

    /**
     * true shows the dongtai list and hides the filter bar; false shows houses with the filter
     * bar. The selected tab text gets themeColor and the other color_text_33.
     */
    private void setListData(boolean status){
        if (status == true){
            txtDongtai.setTextColor(ResUtil.getColor(R.color.themeColor));
            txtAllHouse.setTextColor(ResUtil.getColor(R.color.color_text_33));
            layoutScreen.setVisibility(View.GONE);
            listHome.setAdapter(dongtaiAdapter);
        } else {
            txtAllHouse.setTextColor(ResUtil.getColor(R.color.themeColor));
            txtDongtai.setTextColor(ResUtil.getColor(R.color.color_text_33));
            layoutScreen.setVisibility(View.VISIBLE);
            listHome.setAdapter(houseAdapter);
        }
    }

    private void setDongtaiList(){
        // pageNo and pageSize stay at 1 and 10 in this class, so only the first page of dongtai is
        // loaded.
        request.getDongtaiList(pageNo, pageSize, new HttpCallback(getActivity(), true) {
            public void successed(ResponseBean bean) {
                List<HashMap> list = JSONArray.parseArray(bean.getData().get("records").toString(), HashMap.class);
                dongtaiAdapter.addAll(list);
                dongtaiAdapter.notifyDataSetChanged();
            }
            public void failed(String msg) {}
        });
    }

    // 获取地理位置
    private void getLoacation() {
        //定位服务的客户端
        mLocationClient = new LocationClient(getActivity());

        // The listener is kept in a field so onDestroy can unregister the same instance.
        mBDLocationListener = new MyBDLocationListener();
        //注册地理位置监听函数
        mLocationClient.registerLocationListener(mBDLocationListener);

        //创建定位参数
        option = new LocationClientOption();
        option.setOpenGps(true); // 是否打开gps进行定位
        option.setIsNeedAddress(true); // 是否需要地址信息
        option.setCoorType("bd09ll"); // 设置返回值的坐标类型
        option.setScanSpan(1000); // 设置发起定位请求的间隔时间为1000ms
        // 有定位权限则直接开始定位，否则先申请权限
        if (PermissionType.getPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") &&
                PermissionType.getPermission(getActivity(), "android.permission.ACCESS_COARSE_LOCATION")) {
            // The option is applied only right before start, both here and after a later grant.
            mLocationClient.setLocOption(option);
            mLocationClient.start();
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"}, Code.REQUEST_PERMISSIONS);
        }
    }

    /**
     * Only the first result is checked, so a grant of fine location alone is enough to start;
     * mLocationClient and option were already set by getLoacation before it asked.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == Code.REQUEST_PERMISSIONS && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ToastUtils.show(getActivity(), "获取权限成功");
            mLocationClient.setLocOption(option);
            mLocationClient.start();
        } else {
            ToastUtils.show(getActivity(), "获取权限失败");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mLocationClient is set only once getLoacation runs. Stopping it and unregistering keeps
        // the listener from writing into views after the fragment is destroyed.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(mBDLocationListener);
        }
    }

    /**
     * 接收异步返回的定位结果，参数是BDLocation类型参数。
     */
    private class MyBDLocationListener extends BDAbstractLocationListener {
        /**
         * With a 1000 ms scan span the client would keep reporting; stopping after the first
         * non-null fix makes this a one-time lookup. The city name, not the coordinates, is what
         * txtAddress shows.
         */
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                double latitude = bdLocation.getLatitude(); // 获取纬度信息
                double longitude = bdLocation.getLongitude(); // 获取经度信息
                String city = bdLocation.getCity(); // 获取城市
                HomeFragment.this.latitude = latitude;
                HomeFragment.this.longitude = longitude;
                HomeFragment.this.address = city;
                txtAddress.setText(address);
                if (mLocationClient.isStarted()) {
                    mLocationClient.stop();
                }
            }
        }
    }
}
