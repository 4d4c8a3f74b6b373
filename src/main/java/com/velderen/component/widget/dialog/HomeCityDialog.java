/*
 * Shows a two-level place picker in a centred dialog and hands the chosen second-level entry to a
 * callback when the submit button is pressed. onCreate lays out the views first and then fills two
 * lists from the places passed in. Picking a top-level entry re-parses that entry's "childNodes"
 * into the second list and swaps it into the existing child adapter. The second list's current
 * data is what submit reads, so the places, childs and childAdapter fields are shared state
 * between the click handlers and the button.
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

import com.alibaba.fastjson.JSONArray;
import com.velderen.R;
import com.velderen.app.biz.HouseBiz;
import com.velderen.app.biz.UserBiz;
import com.velderen.component.adapter.home.ScreenPlaceAdapter;
import com.velderen.utils.DimensionUtil;

import java.util.HashMap;
import java.util.List;

public class HomeCityDialog extends Dialog {
    Context context;
    RecyclerView listview1;
    RecyclerView listview2;
    Button btnSubmit;
    /**
     * Top-level entries; each entry the selection can land on needs a "childNodes" value, since
     * its text is parsed as a JSON array.
     */
    List<HashMap> places;
    List<HashMap> childs;
    OnResultListener onResultListener;
    /**
     * Kept as a field so the top-level click handler can refill it and the submit button can read
     * its data.
     */
    ScreenPlaceAdapter childAdapter;

    public HomeCityDialog(@NonNull Context context) {
        super(context);
    }
    public HomeCityDialog(@NonNull Context context, int themeResId, List<HashMap> places,
                           OnResultListener onResultListener) {
        super(context, themeResId);
        this.context = context;
        this.places = places;
        this.onResultListener = onResultListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside does not close the dialog, so it is closed through submit or by
        // cancelling, such as with the back key.
        this.setCanceledOnTouchOutside(false);
        // initViews must run first because initData uses the RecyclerViews that initViews looks
        // up.
        initViews();
        initData();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_city, null);
        // Minimum size is a fraction of the screen, e.g. a 1080-pixel-wide screen gives at least
        // 864 pixels of width.
        view.setMinimumWidth((int) (DimensionUtil.getScreenWidth() * 0.8f));
        view.setMinimumHeight((int) (DimensionUtil.getScreenHeight() * 0.6f));

        setContentView(view);

        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialogWindowAnim);

            listview1 = (RecyclerView) view.findViewById(R.id.listview_one);
            listview2 = (RecyclerView) view.findViewById(R.id.listview_two);
            btnSubmit = (Button) view.findViewById(R.id.city_submit);

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the one map that getSelectedData picks from the second-level list,
                    // not from places.
                    onResultListener.result(HouseBiz.getSelectedData(childAdapter.getDatas()));
                    HomeCityDialog.this.dismiss();
                }
            });
        }
    }

    private void initData(){
        listview1.setLayoutManager(new LinearLayoutManager(context));
        listview2.setLayoutManager(new LinearLayoutManager(context));
        places = HouseBiz.setDefaultSelected(places);
        // The selected entry's "childNodes" value is turned into text and parsed into a list of
        // maps, which then gets its own default selection.
        childs = JSONArray.parseArray(HouseBiz.getSelectedData(places).get("childNodes").toString(), HashMap.class);
        childs = HouseBiz.setDefaultSelected(childs);

        final ScreenPlaceAdapter adapter = new ScreenPlaceAdapter(context, places);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reuses childAdapter and refills it in place, so the second RecyclerView keeps
                // the same adapter and only its data changes.
                places = HouseBiz.setOnItemSelected(adapter.getDatas(), position);
                adapter.notifyDataSetChanged();
                childs = JSONArray.parseArray(UserBiz.toString(HouseBiz.getSelectedData(places).get("childNodes")), HashMap.class);
                childs = HouseBiz.setDefaultSelected(childs);
                childAdapter.clearAndAddAll(childs);
                childAdapter.notifyDataSetChanged();
            }
        });
        listview1.setAdapter(adapter);

        childAdapter = new ScreenPlaceAdapter(context, childs);
        childAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                childs = HouseBiz.setOnItemSelected(childAdapter.getDatas(), position);
                childAdapter.notifyDataSetChanged();
            }
        });
        listview2.setAdapter(childAdapter);
    }

    public interface OnResultListener{
        void result(HashMap item);
    }
}
