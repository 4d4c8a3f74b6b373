/*
 * Search screen with a text field, a horizontal list of past queries and a vertical list of
 * popular houses. Submitting text from the keyboard saves it to SearchHistoryHelper and opens
 * SearchListActivity with it. The history list is rebuilt from the helper on every onResume, so
 * queries saved before leaving appear on return. The popular list is fetched once in initDatas,
 * and tapping one of its items opens HouseDetailsActivity.
 */
package com.velderen.app.view.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.velderen.R;
import com.velderen.app.view.activity.house.HouseDetailsActivity;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.adapter.HotSearchAdapter;
import com.velderen.component.adapter.SearchHistoryAdatper;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.helper.SearchHistoryHelper;
import com.velderen.component.widget.decoration.HorizontalItemDecoration;
import com.velderen.component.widget.decoration.SpacesItemDecoration;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.HomeRequest;
import com.velderen.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索
 */

public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_edit)
    EditText editSearch;
    @BindView(R.id.search_clean)
    TextView txtClean;
    @BindView(R.id.history_list)
    RecyclerView listHistory;
    @BindView(R.id.hot_list)
    RecyclerView listHot;
    @BindView(R.id.search_history_clean)
    ImageView imageClean;

    /**
     * Backing list for the popular-houses adapter; items arrive as maps parsed from the response.
     */
    List<HashMap> list;
    HotSearchAdapter adapter;
    SearchHistoryAdatper historyAdatper;
    HomeRequest request;
    /**
     * Snapshot of the stored history, taken in onResume; the history click listener indexes into
     * it.
     */
    List<String> historys;

    @Override
    protected int layoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        request = new HomeRequest();

        // Starts with TYPE_NULL so no text input is offered until the field gains focus, when the
        // listener below switches to plain text.
        editSearch.setInputType(InputType.TYPE_NULL);
        editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    editSearch.setInputType(InputType.TYPE_CLASS_TEXT);
                else
                    editSearch.setInputType(InputType.TYPE_NULL);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listHistory.setLayoutManager(layoutManager);
        // History chips are laid out horizontally with a 10-unit gap between them.
        listHistory.addItemDecoration(new HorizontalItemDecoration(10, getActivity()));

        listHot.setLayoutManager(new LinearLayoutManager(this));
        listHot.addItemDecoration(new SpacesItemDecoration(10));

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs on any editor action; of a hardware Enter key only its key down searches.
                // Returning false leaves the default handling in place.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                String text = editSearch.getText().toString();
                search(text);
                return false;
            }
        });

        list = new ArrayList<>();
        adapter = new HotSearchAdapter(getActivity(), list);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HashMap hashMap = adapter.getItem(position);
                Intent intent = new Intent(getActivity(), HouseDetailsActivity.class);
                // Each popular item needs non-null id and buildingName entries, because toString()
                // is called on both.
                intent.putExtra("buildingId", hashMap.get("id").toString());
                intent.putExtra("houseName", hashMap.get("buildingName").toString());
                startActivity(intent);
            }
        });
        listHot.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the field whenever the screen is shown again, including on return from a results
        // screen.
        editSearch.setText("");
        historys = SearchHistoryHelper.getAllHistory();
        // A new adapter is made on each resume, so entries saved by search() show up.
        historyAdatper = new SearchHistoryAdatper(getActivity(), historys);
        historyAdatper.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), SearchListActivity.class);
                intent.putExtra("search", historys.get(position));
                startActivity(intent);
            }
        });
        listHistory.setAdapter(historyAdatper);
    }

    @Override
    protected void initDatas() {
        request.getHotList(new HttpCallback(getActivity(), true) {
            @Override
            public void successed(ResponseBean bean) {
                // The response's data must contain a records entry. Its JSON array is parsed into
                // maps and appended. On failure the list stays empty.
                adapter.addAll(JSONArray.parseArray(bean.getData().get("records").toString(), HashMap.class));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String msg) {

            }
        });
    }

    private void search(String text) {
        // Empty or null text only shows a prompt; nothing is saved or opened.
        if (TextUtils.isEmpty(text))
            ToastUtils.show(getActivity(), "请输入搜若内容");
        else {
            // The query is saved before opening the results, so the next onResume lists it in the
            // history.
            SearchHistoryHelper.putHistory(text);
            Intent intent = new Intent(getActivity(), SearchListActivity.class);
            intent.putExtra("search", text);
            startActivity(intent);
        }
    }

    @Override
    @OnClick({R.id.search_clean, R.id.search_history_clean})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_clean:
                editSearch.setText("");
                // Restores text input after clearing, in case the field had been switched to
                // TYPE_NULL.
                editSearch.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case R.id.search_history_clean:
                // Clears both the persisted history and the adapter's items, so the list empties
                // without waiting for a resume.
                SearchHistoryHelper.clear();
                historyAdatper.clear();
                historyAdatper.notifyDataSetChanged();
                break;
        }
    }
}
