/*
 * Builds a tabbed filter dialog whose four tabs each rebuild one content area: a three-level place
 * picker, a price grid, an area grid, and product-code and room-type grids. All option lists live
 * in fields, so a tab can be torn down and rebuilt without losing the current selection. The
 * constructor's index chooses the first tab and hashMap supplies the non-place options as
 * JSON-array text. On submit, the selected entry of each list is read and passed to
 * OnResultListener as strings, and the dialog closes.
 */
package com.velderen.component.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.velderen.R;
import com.velderen.app.biz.HouseBiz;
import com.velderen.app.biz.UserBiz;
import com.velderen.component.adapter.home.ScreenAdapter;
import com.velderen.component.adapter.home.ScreenPlaceAdapter;
import com.velderen.component.adapter.home.ScreenPriceAdapter;
import com.velderen.component.widget.decoration.GridSpacingItemDecoration;
import com.velderen.utils.DimensionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeScreenDialog extends Dialog {
    Context context;
    LinearLayout layoutContent;
    RadioGroup radioGroup;
    TextView txtReset;
    Button btnSubmit;

    /**
     * Three place levels: places, then childs parsed from the selected place's "childNodes", then
     * childsNotes parsed from the selected child's "childNodes".
     */
    List<HashMap> places;
    List<HashMap> areas;
    List<HashMap> childs;
    List<HashMap> childsNotes;
    List<HashMap> prices;
    List<HashMap> codes;  //产品类型
    List<HashMap> rooms;  //意向类型
    /**
     * Must hold "Intended_area", "total_price_range", "product_code" and "Intentional_type", each
     * with text that parses as a JSON array of objects.
     */
    HashMap hashMap;
    /**
     * 0 opens the area tab, 1 price, 2 mianji and 3 screen; any other value checks no tab and
     * leaves the content area empty.
     */
    int index;

    ScreenPlaceAdapter childAdapter;
    ScreenPlaceAdapter childNoteAdapter;

    OnResultListener onResultListener;

    public HomeScreenDialog(@NonNull Context context, int themeResId, List<HashMap> places, HashMap hashMap, int index,
                          OnResultListener onResultListener) {
        super(context, themeResId);
        this.context = context;
        this.places = places;
        this.hashMap = hashMap;
        this.index = index;
        this.onResultListener = onResultListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(false);
        // initViews must come first because formatDatas checks a radio button and fills
        // layoutContent.
        initViews();
        formatDatas();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_home_screen, null);
        // E.g. a 1080-pixel-wide screen gives a minimum width of 972 pixels.
        view.setMinimumWidth((int) (DimensionUtil.getScreenWidth() * 0.9f));
        view.setMinimumHeight((int) (DimensionUtil.getScreenHeight() * 0.6f));

        setContentView(view);

        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialogWindowAnim);

            radioGroup = (RadioGroup) view.findViewById(R.id.screen_radio);
            layoutContent = (LinearLayout) view.findViewById(R.id.home_screen_layout);
            txtReset = (TextView) view.findViewById(R.id.screen_reset);
            btnSubmit = (Button) view.findViewById(R.id.screen_submit);

            // Each tab replaces the whole content area; the selection persists because the
            // handlers write it back into the fields.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId){
                        case R.id.radio_area:
                            setProvinces();
                            break;
                        case R.id.radio_price:
                            setPrice();
                            break;
                        case R.id.radio_mianji:
                            setArea();
                            break;
                        case R.id.radio_screen:
                            setCodeAndRoom();
                            break;
                    }
                }
            });

            txtReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Holds three distNo strings in level order: top, middle, then bottom.
                    List<String> place = new ArrayList<String>();
                    place.add(UserBiz.toString(HouseBiz.getSelectedData(places).get("distNo")));
                    place.add(UserBiz.toString(HouseBiz.getSelectedData(childs).get("distNo")));
                    place.add(UserBiz.toString(HouseBiz.getSelectedData(childsNotes).get("distNo")));
                    // Argument order is place, price, area, code, room; room sends the selected
                    // "itemText", while the other three send "itemValue".
                    onResultListener.result(place,
                            UserBiz.toString(HouseBiz.getSelectedData(prices).get("itemValue")),
                            UserBiz.toString(HouseBiz.getSelectedData(areas).get("itemValue")),
                            UserBiz.toString(HouseBiz.getSelectedData(codes).get("itemValue")),
                            UserBiz.toString(HouseBiz.getSelectedData(rooms).get("itemText")));

                    HomeScreenDialog.this.dismiss();
                }
            });
        }
    }

    private void formatDatas(){
        // Parse failures or missing keys here surface inside onCreate, before any tab is shown.
        areas = JSONArray.parseArray(hashMap.get("Intended_area").toString(), HashMap.class);
        prices = JSONArray.parseArray(hashMap.get("total_price_range").toString(), HashMap.class);
        codes = JSONArray.parseArray(hashMap.get("product_code").toString(), HashMap.class);
        rooms = JSONArray.parseArray(hashMap.get("Intentional_type").toString(), HashMap.class);

        // Each level's default selection decides which "childNodes" feed the next level, so these
        // steps must run top-down.
        places = HouseBiz.setDefaultSelected(places);
        childs = JSONArray.parseArray(HouseBiz.getSelectedData(places).get("childNodes").toString(), HashMap.class);
        childs = HouseBiz.setDefaultSelected(childs);
        childsNotes = JSONArray.parseArray(HouseBiz.getSelectedData(childs).get("childNodes").toString(), HashMap.class);
        childsNotes = HouseBiz.setDefaultSelected(childsNotes);

        // All four option lists are set up here, so submit reads the same fields whether or not
        // their tab was ever opened.
        prices = HouseBiz.setDefaultSelected(prices);
        areas = HouseBiz.setDefaultSelected(areas);
        codes = HouseBiz.setDefaultSelected(codes);
        rooms = HouseBiz.setDefaultSelected(rooms);

        switch (index){
            case 0:
                radioGroup.check(R.id.radio_area);
                setProvinces();
                break;
            case 1:
                radioGroup.check(R.id.radio_price);
                setPrice();
                break;
            case 2:
                setArea();
                radioGroup.check(R.id.radio_mianji);
                break;
            case 3:
                radioGroup.check(R.id.radio_screen);
                setCodeAndRoom();
                break;
        }
    }

    private void setProvinces(){
        // Clears the previous tab; the new view is inflated with layoutContent only for layout
        // parameters and added at the end.
        layoutContent.removeAllViews();
        final View view = getLayoutInflater().inflate(R.layout.layout_screen_area, layoutContent, false);
        final RecyclerView listview1 = (RecyclerView) view.findViewById(R.id.listview_one);
        final RecyclerView listview2 = (RecyclerView) view.findViewById(R.id.listview_two);
        final RecyclerView listview3 = (RecyclerView) view.findViewById(R.id.listview_three);
        listview1.setLayoutManager(new LinearLayoutManager(context));
        listview2.setLayoutManager(new LinearLayoutManager(context));
        listview3.setLayoutManager(new LinearLayoutManager(context));

        // Built over the current fields, so reopening this tab shows the selection made earlier.
        final ScreenPlaceAdapter adapter = new ScreenPlaceAdapter(context, places);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A top-level click cascades: reselect, rebuild the middle level with its default,
                // then rebuild the bottom level from that default. It reaches the other adapters
                // through fields, which are assigned later in this method before any click can
                // occur.
                places = HouseBiz.setOnItemSelected(adapter.getDatas(), position);
                adapter.notifyDataSetChanged();
                childs = JSONArray.parseArray(HouseBiz.getSelectedData(places).get("childNodes").toString(), HashMap.class);
                childs = HouseBiz.setDefaultSelected(childs);
                childAdapter.clearAndAddAll(childs);
                childAdapter.notifyDataSetChanged();
                childsNotes = JSONArray.parseArray(HouseBiz.getSelectedData(childs).get("childNodes").toString(), HashMap.class);
                childsNotes = HouseBiz.setDefaultSelected(childsNotes);
                childNoteAdapter.clearAndAddAll(childsNotes);
                childNoteAdapter.notifyDataSetChanged();
            }
        });
        listview1.setAdapter(adapter);

        // Replaced every time this tab is built, so the fields always point at the adapters
        // currently shown.
        childAdapter = new ScreenPlaceAdapter(context, childs);
        childAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A middle-level click only rebuilds the bottom level; the top level keeps its
                // selection.
                childs = HouseBiz.setOnItemSelected(childAdapter.getDatas(), position);
                childAdapter.notifyDataSetChanged();
                childsNotes = JSONArray.parseArray(HouseBiz.getSelectedData(childs).get("childNodes").toString(), HashMap.class);
                childsNotes = HouseBiz.setDefaultSelected(childsNotes);
                childNoteAdapter.clearAndAddAll(childsNotes);
                childNoteAdapter.notifyDataSetChanged();
            }
        });
        listview2.setAdapter(childAdapter);

        childNoteAdapter = new ScreenPlaceAdapter(context, childsNotes);
        childNoteAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bottom level has no children, so only its own selection changes.
                childsNotes = HouseBiz.setOnItemSelected(childNoteAdapter.getDatas(), position);
                childNoteAdapter.notifyDataSetChanged();
            }
        });
        listview3.setAdapter(childNoteAdapter);
        layoutContent.addView(view);
    }

    private void setPrice(){
        layoutContent.removeAllViews();
        // Three columns; auto-measure lets the grid size itself to its rows inside the dialog.
        RecyclerView.LayoutManager manager = new GridLayoutManager(context, 3);
        manager.setAutoMeasureEnabled(true);
        final View view = getLayoutInflater().inflate(R.layout.layout_screen_price, layoutContent, false);
        final RecyclerView listview = (RecyclerView) view.findViewById(R.id.screen_listview);
        // The spacing is given as 10 dp and converted to pixels for this context.
        listview.addItemDecoration(new GridSpacingItemDecoration(3, DimensionUtil.dip2px(context, 10), false));
        listview.setLayoutManager(manager);
        final ScreenPriceAdapter adapter = new ScreenPriceAdapter(context, prices, R.layout.item_screen_item);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                prices = HouseBiz.setOnItemSelected(adapter.getDatas(), position);
                adapter.notifyDataSetChanged();
            }
        });
        listview.setAdapter(adapter);
        layoutContent.addView(view);
    }

    /**
     * Same grid as the price tab, reusing its layout, but bound to areas.
     */
    private void setArea(){
        layoutContent.removeAllViews();
        RecyclerView.LayoutManager manager = new GridLayoutManager(context, 3);
        manager.setAutoMeasureEnabled(true);
        final View view = getLayoutInflater().inflate(R.layout.layout_screen_price, layoutContent, false);
        final RecyclerView listview = (RecyclerView) view.findViewById(R.id.screen_listview);
        listview.addItemDecoration(new GridSpacingItemDecoration(3, DimensionUtil.dip2px(context, 10), false));
        listview.setLayoutManager(manager);
        final ScreenPriceAdapter adapter = new ScreenPriceAdapter(context, areas, R.layout.item_screen_item);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                areas = HouseBiz.setOnItemSelected(adapter.getDatas(), position);
                adapter.notifyDataSetChanged();
            }
        });
        listview.setAdapter(adapter);
        layoutContent.addView(view);
    }

    private void setCodeAndRoom(){
        layoutContent.removeAllViews();
        // Four columns; this manager belongs to the code list only.
        RecyclerView.LayoutManager manager = new GridLayoutManager(context, 4);
        manager.setAutoMeasureEnabled(true);
        // One decoration instance is shared by both grids, giving them the same spacing.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(4, DimensionUtil.dip2px(context, 5), false);
        final View view = getLayoutInflater().inflate(R.layout.layout_screen_type, layoutContent, false);
        RecyclerView codeListview = (RecyclerView) view.findViewById(R.id.code_listview);
        RecyclerView roomListview = (RecyclerView) view.findViewById(R.id.room_listview);
        codeListview.addItemDecoration(decoration);
        codeListview.setLayoutManager(manager);
        roomListview.addItemDecoration(decoration);
        // The room list needs its own GridLayoutManager, since a LayoutManager can be attached to
        // only one RecyclerView at a time.
        roomListview.setLayoutManager(new GridLayoutManager(context, 4));
        final ScreenAdapter adapter = new ScreenAdapter(context, codes);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                codes = HouseBiz.setOnItemSelected(adapter.getDatas(), position);
                adapter.notifyDataSetChanged();
            }
        });
        codeListview.setAdapter(adapter);

        final ScreenAdapter adapter1 = new ScreenAdapter(context, rooms);
        adapter1.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only rooms is updated; codes keeps its own separate selection.
                rooms = HouseBiz.setOnItemSelected(adapter1.getDatas(), position);
                adapter1.notifyDataSetChanged();
            }
        });
        roomListview.setAdapter(adapter1);
        layoutContent.addView(view);
    }

    public interface OnResultListener{
        /**
         * place always has three entries; the four strings come from UserBiz.toString of the
         * selected entries' values.
         */
        void result(List<String> place, String price, String area, String code, String room);
    }
}
