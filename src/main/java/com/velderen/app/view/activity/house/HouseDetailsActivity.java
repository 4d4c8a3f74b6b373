/*
 * Shows one project's details: a banner of photos, a horizontal danyuan list, a floor list that
 * does not scroll vertically, and a line naming the chosen room. initViews reads buildingId and
 * houseName from the launching Intent and wires both adapters. initDatas then fetches the photos
 * and the building tree; the tree's first building and first danyuan, with a default floor
 * selection, fill the lists. Danyuan clicks, floor-child clicks and the loudong dialog each
 * replace list data and refresh selectMap, the room that all these paths share. The next button
 * reads selectMap to choose between a toast, the confirmation screen and identity verification.
 */
package com.velderen.app.view.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.velderen.R;
import com.velderen.app.biz.HouseBiz;
import com.velderen.app.view.activity.me.IdentityActivity;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.adapter.house.DanyuanAdapter;
import com.velderen.component.adapter.house.HouseDetailsFloorAdapter;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.bean.house.HouseDetailsImageBean;
import com.velderen.component.code.Code;
import com.velderen.component.helper.UserHelper;
import com.velderen.component.widget.dialog.HouseDetailsDialog;
import com.velderen.component.widget.dialog.PhotoShowDialog;
import com.velderen.component.widget.dialog.RemindDialog;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.HouseRequest;
import com.velderen.utils.LogUtils;
import com.velderen.utils.ToastUtils;
import com.privelia.banner.BannerAdapter;
import com.privelia.banner.BannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 楼盘详情界面
 */

public class HouseDetailsActivity extends BaseActivity {

    @BindView(R.id.house_details_banner)
    BannerView bannerView;//轮播图
    @BindView(R.id.house_details_loupan_image)
    TextView txtLoupan;//楼盘标识
    @BindView(R.id.house_details_huxing_image)
    TextView txtHuxing;//户型标识
    @BindView(R.id.house_details_zaishou)
    TextView txtZaishou;//在售
    @BindView(R.id.house_details_daishou)
    TextView txtDaishou;//待售
    @BindView(R.id.house_details_loudong)
    TextView txtLoudong;//楼栋点击按钮
    @BindView(R.id.house_details_danyuan_list)
    RecyclerView listDanyuan;//单元列表
    @BindView(R.id.house_details_list)
    RecyclerView listLoudong;//楼层列表
    @BindView(R.id.home_details_xuanze)
    TextView txtXuanze;//选择的标题
    @BindView(R.id.home_details_select)
    TextView txtSelected;//已选的楼栋信息
    @BindView(R.id.house_details_see)
    TextView txtSee;//看房安排
    @BindView(R.id.house_details_next)
    TextView txtNext;//登记意向

    private String houseName;//项目名称

    private int treePageNo=1;
    private int housePageNo=1;
    private int typePageNo=1;
    /**
     * Page size sent with both requests in initDatas.
     */
    private int pageSize=Code.PAGE_SIZE;

    /**
     * Project id read from the Intent extra "buildingId" in initViews and sent with both requests;
     * it is null when the extra is absent.
     */
    String buildingId;

    /**
     * Holds the full tree returned by getTreeList and is what the loudong dialog receives; it
     * stays null until that request succeeds.
     */
    private List<HashMap> list;//树结构父集数据
    private List<HashMap> floorList;//楼层列表（子集）
    private List<HashMap> danyuanList;//单元列表
    private HouseRequest request;
    DanyuanAdapter adapterDanyuan;//单元列表适配器
    HouseDetailsFloorAdapter adapterFloor;//楼层列表数据适配器
    /**
     * Room shown in txtSelected and sent on to ConfirmHouseActivity; it stays null until the tree
     * request or a click picks a room, and while null the next step only shows a toast.
     */
    HashMap selectMap;//选择的楼栋二级数据

    @Override
    protected int layoutId() {
        return R.layout.activity_house_details;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        //获取楼盘id
        buildingId =getIntent().getStringExtra("buildingId");
        houseName=getIntent().getStringExtra("houseName");
        setTitle(houseName);
        // The activity itself handles both clicks; onClick dispatches on the view id.
        txtLoudong.setOnClickListener(this);
        txtNext.setOnClickListener(this);


        // Vertical scrolling is switched off here and nested scrolling below, so the floor list
        // does not scroll on its own.
        listLoudong.setLayoutManager(new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        listLoudong.setHasFixedSize(true);
        listLoudong.setNestedScrollingEnabled(false);

        // The danyuan list lays its items out horizontally.
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listDanyuan.setLayoutManager(layoutManager);
        danyuanList=new ArrayList<>();
        // Both adapters are created here, and the response callbacks in initDatas and onClick all
        // call into them.
        adapterDanyuan=new DanyuanAdapter(getActivity(),danyuanList);
        adapterDanyuan.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the clicked position as selected in the adapter's data and keeps the
                // returned list in danyuanList.
                danyuanList= HouseBiz.setOnItemSelected(adapterDanyuan.getDatas(),position);
                adapterDanyuan.notifyDataSetChanged();
                // The clicked danyuan's children are turned into text and parsed back into maps,
                // then given a default selection and passed through initChildData before they
                // replace the floor data.
                List<HashMap> floors= JSONArray.parseArray(adapterDanyuan.getDatas().get(position).get("children").toString(),HashMap.class);
                floors=HouseBiz.initChildData(HouseBiz.setDefaultSelected(floors));
                adapterFloor.clearAndAddAll(floors);
                adapterFloor.notifyDataSetChanged();
                //底部显示长栋，单元，楼层，房号信息
                if(floorList!=null&&floorList.size()>0){
                    // Example: with floorList holding floors F1 and F2, the room comes from F1's
                    // children after default selection; when floorList is empty, selectMap and the
                    // text keep their earlier values.
                    List<HashMap> list=JSONArray.parseArray(JSON.toJSONString(floorList.get(0).get("children")),HashMap.class);
                    list=HouseBiz.setDefaultSelected(list);
                    selectMap=HouseBiz.getSelectedData(list);
                    // Selection text is the building label followed by the room's buildingNo; a
                    // label A and a buildingNo 101 give A101.
                    setSelectText(txtLoudong.getText().toString()+selectMap.get("buildingNo"));
                }
            }
        });
        listDanyuan.setAdapter(adapterDanyuan);

        floorList=new ArrayList<>();
        adapterFloor=new HouseDetailsFloorAdapter(getActivity(),floorList);
        adapterFloor.setOnChildItemClickListener(new HouseDetailsFloorAdapter.OnChildItemClickListener() {
            @Override
            public void childItemListener(int parentIndex, int childIndex) {
                // Marks child childIndex of floor parentIndex as selected, then finds the selected
                // floor and, among its children, the selected room.
                floorList=HouseBiz.setChildItemSelectedData(parentIndex,childIndex,adapterFloor.getDatas());
                List<HashMap> childs=(List<HashMap>)HouseBiz.getSelectedData(floorList).get("children");
                selectMap=HouseBiz.getSelectedData(childs);
                adapterFloor.notifyDataSetChanged();
                setSelectText(txtLoudong.getText().toString()+selectMap.get("buildingNo"));
            }
        });
        listLoudong.setAdapter(adapterFloor);

    }

    @Override
    protected void initDatas() {
        // One HouseRequest serves both calls below.
        request=new HouseRequest();
        //轮播图
        request.getHouseInfo(housePageNo, pageSize, buildingId, new HttpCallback(getActivity(), false) {

            @Override
            public void successed(ResponseBean bean) {
                // The "records" value of the response is re-serialized and parsed into image
                // beans, and the banner is set only when at least one image came back.
                List<HouseDetailsImageBean> images=JSONArray.parseArray(JSON.toJSONString(bean.getData().get("records")),HouseDetailsImageBean.class);
                if(images!=null&&images.size()>0){
                    bannerView.setAdapter(new BannerAdapter<HouseDetailsImageBean>(images) {
                        @Override
                        public void bindImage(ImageView imageView, HouseDetailsImageBean item) {
                            // Glide loads each image from its path into its banner slot.
                            Glide.with(getActivity()).load(item.getPath()).into(imageView);
                        }

                        @Override
                        public void bindTitle(TextView titleText, HouseDetailsImageBean item) {

                        }

                        @Override
                        public void onItemClicked(int position, HouseDetailsImageBean item) {
                            // Collects every image path so the photo dialog can page through all
                            // of them, opening at the tapped position.
                            List<String> lists=new ArrayList<>();
                            for (int i = 0; i < images.size(); i++) {
                                lists.add(images.get(i).getPath());
                            }
                            PhotoShowDialog dialog=new PhotoShowDialog(getActivity(),lists,position,"");
                            dialog.show();
                        }
                    });
                }
            }

            @Override
            public void failed(String msg) {

            }
        });
        request.getTreeList(treePageNo, pageSize, buildingId, new HttpCallback(getActivity(),true) {
            @Override
            public void successed(ResponseBean bean) {
                // The whole tree goes into the field list; the local list declared below shadows
                // it, so the field keeps every building for the dialog.
                list = JSONArray.parseArray(JSON.toJSONString(bean.getData().get("records")), HashMap.class);
                if (list != null && list.size() > 0) {
                    HashMap hashMap=list.get(0);
                    // The first building is the default, and its buildingNo becomes the loudong
                    // button text.
                    txtLoudong.setText(hashMap.get("buildingNo").toString());
                    List<HashMap> list= JSONArray.parseArray(JSON.toJSONString(hashMap.get("children")),HashMap.class);
                    if(list!=null&&list.size()>0){
                        list=HouseBiz.setDefaultSelected(list);
                        adapterDanyuan.clearAndAddAll(list);
                        adapterDanyuan.notifyDataSetChanged();
                        // The first danyuan's children become the floor data, and
                        // setChildDefaultSelectedData picks the default room.
                        List<HashMap> children=JSONArray.parseArray(JSON.toJSONString(list.get(0).get("children")),HashMap.class);
                        children=HouseBiz.setChildDefaultSelectedData(children);
                        adapterFloor.clearAndAddAll(children);
                        adapterFloor.notifyDataSetChanged();
                        setSelectText(hashMap.get("buildingNo").toString()+HouseBiz.getChildSelectedData(children).get("buildingNo"));
                        // Without this step selectMap would stay null and the next step would only
                        // show a toast.
                        selectMap=HouseBiz.getChildSelectedData(adapterFloor.getDatas());
                    }
                }
            }


            @Override
            public void failed(String msg) {
                // On failure the error is only logged, so the lists stay empty and selectMap stays
                // null.
                LogUtils.e("error", msg);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.house_details_loudong:
                // The dialog receives the tree loaded in initDatas and reports back the chosen
                // building, its danyuan and floor lists, and the room.
                HouseDetailsDialog dialog=new HouseDetailsDialog(getActivity(), R.style.NoTitileDialog, list, new HouseDetailsDialog.OnResultListener() {
                    @Override
                    public void result(HashMap dong, List<HashMap> danyuan, List<HashMap> floor, HashMap number) {
                        txtLoudong.setText(dong.get("buildingNo").toString());
                        // With no units or no room returned, only the building label changes;
                        // units, floors, text and selectMap keep the previous values.
                        if(danyuan!=null&&danyuan.size()>0&&number!=null) {
                            adapterDanyuan.clearAndAddAll(danyuan);
                            adapterDanyuan.notifyDataSetChanged();
                            // Marks the returned room as selected within the floor list before
                            // that list replaces the floor adapter's data.
                            List<HashMap> list= HouseBiz.setChildItemSelectedData(floor, number);
                            adapterFloor.clearAndAddAll(list);
                            adapterFloor.notifyDataSetChanged();
                            setSelectText(dong.get("buildingNo").toString()+number.get("buildingNo"));
                            selectMap=number;
                        }
                    }
                });

                dialog.show();
                break;
            case R.id.house_details_next:
                // The selection checks sit inside onSubmit, so they run when this dialog reports a
                // submit, not on the button tap itself.
                RemindDialog.RengouDialog(HouseDetailsActivity.this, new RemindDialog.DialogOnSubmitListener() {
                    @Override
                    public void onSubmit() {
                        //未选房源时提示；已实名认证则进入确认界面，否则跳转认证界面
                        if(null==selectMap){
                            ToastUtils.show(getActivity(),"请选择房源信息");
                        }else if(UserHelper.isCertification()){
                            Intent intent=new Intent(getActivity(),ConfirmHouseActivity.class);
                            // HashMap is Serializable, so the selected room map can travel as an
                            // Intent extra.
                            intent.putExtra("room",selectMap);
                            intent.putExtra("houseName",houseName);
                            startActivity(intent);
                        }else {
                            toActivity(IdentityActivity.class);
                        }
                    }
                });
                break;

            default:break;
        }

    }

    /**
     * Sets the header label and shows txtSelected with the given text; every selection path calls
     * this after it picks a room.
     */
    private void setSelectText(String txt){
        txtXuanze.setText("已选");
        txtSelected.setText(txt);
        txtSelected.setVisibility(View.VISIBLE);
    }

}
