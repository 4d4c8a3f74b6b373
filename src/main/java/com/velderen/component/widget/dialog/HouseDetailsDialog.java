/*
 * Lets the user pick one entry at each level of a four-level tree of HashMaps nested under a
 * "children" key, shown in the dong, danyuan, floor and number lists. Each level's list is rebuilt
 * from the children of the selected entry one level up, so a click at any level re-marks that
 * level and rebuilds every level below it in order. The data fields hold each level's current list
 * and are read by the next level's setter. On submit, the listener gets the selected dong map, the
 * whole danyuan and floor lists and the selected number map.
 */
package com.velderen.component.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.velderen.R;
import com.velderen.app.biz.HouseBiz;
import com.velderen.component.adapter.house.HouseNumberAdapter;
import com.velderen.component.adapter.house.HouseTreeAdapter;
import com.velderen.utils.DimensionUtil;

import java.util.HashMap;
import java.util.List;

public class HouseDetailsDialog extends Dialog {
    /**
     * The four lists run from the top level (dong) to the leaf level (number). initViews finds
     * them all and gives each a vertical LinearLayoutManager.
     */
    private RecyclerView listDong, listDanyuan, listFloor, listNumber;
    private ImageView imageReset;
    private Button btnSubmit;

    private Context context;
    /**
     * Current items per level: data starts as the caller's list and is replaced by what HouseBiz
     * returns. The other three are rebuilt from the selected parent's children whenever a level
     * above changes, and dataFloor and dataNumber are set to null when their parent level is
     * empty.
     */
    private List<HashMap> data, dataDanyuan, dataFloor, dataNumber;
    private HouseTreeAdapter adapterDong, adapterDanyuan, adapterFloor;
    private HouseNumberAdapter adapterNumber;
    private OnResultListener onResultListener;

    public interface OnResultListener {
        /**
         * 回传结果
         *
         * @param dong           选中的楼栋
         * @param danyuanList    单元列表数据
         * @param floorList      楼层列表数据
         * @param selectedNumber 选中的门牌
         */
        void result(HashMap dong, List<HashMap> danyuanList, List<HashMap> floorList, HashMap selectedNumber);
    }

    /**
     * themeResId goes to Dialog. data is kept as given and not read until onCreate, and
     * onResultListener is only called from the submit button.
     */
    public HouseDetailsDialog(@NonNull Context context, int themeResId, List<HashMap> data, OnResultListener onResultListener) {
        super(context, themeResId);
        this.context = context;
        this.data = data;
        this.onResultListener = onResultListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first because the setters attach adapters to the lists it finds. The
        // setters then run top-down, since each reads the field the previous one filled:
        // dataDanyuan for the floor level and dataFloor for the number level.
        initViews();
        setDongListData();
        setDanyuanListData();
        setFloorListData();
        setNumberListData();
    }

    private void initViews() {
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_house_details,
                null);
        // Minimum width is 90% and minimum height 80% of the screen width; both come from the
        // width. On a 1080 px wide screen that gives 972 by 864 px.
        view.setMinimumWidth((int) (DimensionUtil.getScreenWidth() * 0.9f));
        view.setMinimumHeight((int) (DimensionUtil.getScreenWidth() * 0.8f));
        setContentView(view);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);//使dialog居中显示
            window.setWindowAnimations(R.style.dialogWindowAnim);

            listDong = (RecyclerView) view.findViewById(R.id.dialog_dong_list);
            listDanyuan = (RecyclerView) view.findViewById(R.id.dialog_danyuan_list);
            listFloor = (RecyclerView) view.findViewById(R.id.dialog_lou_list);
            listNumber = (RecyclerView) view.findViewById(R.id.dialog_menpai_list);
            imageReset = (ImageView) view.findViewById(R.id.dialog_reset);
            btnSubmit = (Button) view.findViewById(R.id.dialog_submit);

            listDong.setLayoutManager(new LinearLayoutManager(context));
            listDanyuan.setLayoutManager(new LinearLayoutManager(context));
            listFloor.setLayoutManager(new LinearLayoutManager(context));
            listNumber.setLayoutManager(new LinearLayoutManager(context));

            imageReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetAllData();
                }
            });

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The result is sent only when the top-level data and the three lower adapters
                    // exist, but the dialog is dismissed in every case. Dong and number are sent
                    // as the entries HouseBiz.getSelectedData picks, while danyuan and floor are
                    // sent as whole lists.
                    if (data != null && adapterDanyuan != null && adapterFloor != null &&
                            adapterNumber != null)
                        onResultListener.result(HouseBiz.getSelectedData(data),
                                adapterDanyuan.getDatas(), adapterFloor.getDatas(),
                                HouseBiz.getSelectedData(adapterNumber.getDatas()));
                    dismiss();
                }
            });

        }
    }

    private void setDongListData() {
        // With no top-level data, no dong adapter is created. The later setters then stop at their
        // own empty or null checks.
        if (data == null || data.size() == 0)
            return;
        // The list HouseBiz returns replaces data, so setDanyuanListData and the submit handler
        // read the marked list.
        data = HouseBiz.setDefaultSelected(data);
        adapterDong = new HouseTreeAdapter(context, data, R.color.house_details_dong_bgd);
        adapterDong.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A dong click re-marks the chosen position in the adapter's list and stores it
                // back in data. It then rebuilds danyuan, floor and number in that order, so each
                // reads its parent's new selection.
                data = HouseBiz.setOnItemSelected(adapterDong.getDatas(), position);
                adapterDong.notifyDataSetChanged();
                setDanyuanListData();
                setFloorListData();
                setNumberListData();
            }
        });
        listDong.setAdapter(adapterDong);
    }

    private void setDanyuanListData() {
        if (data == null || data.size() == 0)
            return;
        // If no dong entry is reported selected, the danyuan level and everything below keep their
        // previous contents.
        HashMap selectedHashMap = HouseBiz.getSelectedData(data);
        if (selectedHashMap == null)
            return;
        // The selected entry's children value is written to JSON and parsed back, which gives a
        // List of HashMap whatever the value's runtime type.
        dataDanyuan = JSONArray.parseArray(JSON.toJSONString(selectedHashMap.get("children")),
                                           HashMap.class);
        dataDanyuan = HouseBiz.setDefaultSelected(dataDanyuan);
        // Each rebuild makes a new adapter and swaps it onto the view rather than updating the old
        // adapter.
        adapterDanyuan = new HouseTreeAdapter(context, dataDanyuan, R.color.house_details_danyuan_bgd);
        adapterDanyuan.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dataDanyuan = HouseBiz.setOnItemSelected(adapterDanyuan.getDatas(), position);
                adapterDanyuan.notifyDataSetChanged();
                setFloorListData();
                setNumberListData();
            }
        });
        listDanyuan.setAdapter(adapterDanyuan);
    }

    private void setFloorListData() {
        // A null or empty danyuan list clears both lower adapters and drops their data, so no
        // floors or numbers from an earlier dong remain. The null checks skip adapters that were
        // never created.
        if (dataDanyuan == null || dataDanyuan.size() == 0) {
            if (adapterFloor != null) {
                dataFloor = null;
                adapterFloor.clear();
                adapterFloor.notifyDataSetChanged();
            }
            if (adapterNumber != null) {
                dataNumber = null;
                adapterNumber.clear();
                adapterNumber.notifyDataSetChanged();
            }
            return;
        }
        HashMap selectedHashMap = HouseBiz.getSelectedData(dataDanyuan);
        // As at the dong level, if no danyuan entry is selected, the floor and number levels stay
        // as they were.
        if (selectedHashMap == null)
            return;
        dataFloor = JSONArray.parseArray(JSON.toJSONString(selectedHashMap.get("children")),
                                         HashMap.class);
        dataFloor = HouseBiz.setDefaultSelected(dataFloor);
        adapterFloor = new HouseTreeAdapter(context, dataFloor, R.color.house_details_lou_bgd);
        adapterFloor.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A floor click only rebuilds the number level, because the levels above it are
                // unchanged.
                dataFloor = HouseBiz.setOnItemSelected(adapterFloor.getDatas(), position);
                adapterFloor.notifyDataSetChanged();
                setNumberListData();
            }
        });
        listFloor.setAdapter(adapterFloor);
    }

    /**
     * The number level has no children, so a click here only updates its own list. When the
     * floor level is empty, the number list is emptied as well, so no doors of an earlier pick
     * stay on screen or are returned.
     */
    private void setNumberListData() {
        if (dataFloor == null || dataFloor.size() == 0) {
            if (adapterNumber != null) {
                dataNumber = null;
                adapterNumber.clear();
                adapterNumber.notifyDataSetChanged();
            }
            return;
        }
        HashMap selectedHashMap = HouseBiz.getSelectedData(dataFloor);
        if (selectedHashMap == null)
            return;
        dataNumber = JSONArray.parseArray(JSON.toJSONString(selectedHashMap.get("children")),
                                          HashMap.class);
        dataNumber = HouseBiz.setDefaultSelected(dataNumber);
        adapterNumber = new HouseNumberAdapter(context, dataNumber);
        adapterNumber.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dataNumber = HouseBiz.setOnItemSelected(adapterNumber.getDatas(), position);
                adapterNumber.notifyDataSetChanged();
            }
        });
        listNumber.setAdapter(adapterNumber);
    }

    /**
     * Clears the three lower adapters from the bottom up and rebuilds nothing. The dong list and
     * its selection stay as they are, and dataDanyuan, dataFloor and dataNumber are not
     * reassigned. Clicking a dong again refills the lower levels.
     */
    private void resetAllData() {
        if (adapterNumber != null) {
            adapterNumber.clear();
            adapterNumber.notifyDataSetChanged();
        }
        if (adapterFloor != null) {
            adapterFloor.clear();
            adapterFloor.notifyDataSetChanged();
        }
        if (adapterDanyuan != null) {
            adapterDanyuan.clear();
            adapterDanyuan.notifyDataSetChanged();
        }
    }
}
