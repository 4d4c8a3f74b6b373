/*
 * Shows the user's messages in a list that can be pulled to refresh and pulled up to load more,
 * with a status overlay for the empty case and a button that opens settings. initViews wires the
 * refresh and load listeners to getMessageList and installs an adapter of HashMap rows; initDatas
 * fetches the current page. getMessageList is the single path for every fetch: its callback stops
 * the refresh indicator, replaces or appends rows by page number, switches the overlay, and moves
 * the pageNo field back when a later page fails or comes back empty.
 */
package com.velderen.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.velderen.R;
import com.velderen.app.view.activity.home.DongtaiDetailActivity;
import com.velderen.app.view.activity.user.SettingActivity;
import com.velderen.base.view.BaseFragment;
import com.velderen.component.adapter.MessageAdapter;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.code.Code;
import com.velderen.component.widget.RefreshRelativeLayout;
import com.velderen.component.widget.StatusUtils;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.MessageRequest;
import com.velderen.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.ayo.view.status.StatusUIManager;

public class NewsFragment extends BaseFragment {

    @BindView(R.id.message_close)
    TextView txtClose;
    @BindView(R.id.message_list)
    RefreshRelativeLayout listMessage;
    @BindView(R.id.message_open)
    Button btnOpen;

    StatusUIManager manager;

    MessageAdapter adapter;

    /**
     * Holds the last page loaded. Load-more increments it before fetching and appends the results;
     * a failed or empty page takes it back, and a refresh loads page 1 and replaces the rows.
     */
    private int pageNo = 1;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, null);
    }

    @Override
    protected void initViews(View view, @Nullable Bundle savedInstanceState) {

        listMessage.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));

        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivity(SettingActivity.class);
            }
        });

        // The status manager wraps the refreshing list, and the house state shows before any data
        // arrives; it stays until a page with rows clears it.
        manager = StatusUtils.initStatusUI(listMessage);

        manager.show("house");

        listMessage.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));

        listMessage.setOnRefreshListener(new RefreshRelativeLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for page 1 again; its answer replaces the rows shown.
                getMessageList(1);
            }
        });
        listMessage.setOnLoadListener(new RefreshRelativeLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                pageNo += 1;
                getMessageList(pageNo);
            }
        });
        // The adapter starts empty. Later pages are added with addAll; page 1 replaces the rows.
        List<HashMap> list = new ArrayList<>();
        adapter = new MessageAdapter(getActivity(), list);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), DongtaiDetailActivity.class);
                // The tapped row's map is taken from the adapter by position and sent under the
                // key dongtai.
                intent.putExtra("dongtai", adapter.getItem(i));
                startActivity(intent);
            }
        });
        listMessage.getRecyclerView().setAdapter(adapter);
    }

    @Override
    protected void initDatas() {
        getMessageList(pageNo);
    }

    /**
     * The parameter shadows the field of the same name; the callback uses the parameter to pick
     * its case and writes the field only through NewsFragment.this.
     */
    private void getMessageList(final int pageNo) {

        new MessageRequest().getMessageList(pageNo, Code.PAGE_SIZE, new HttpCallback(getActivity(), true) {
            @Override
            public void successed(ResponseBean bean) {
                // Runs before any other step, so the refresh indicator stops whether or not the
                // page has rows.
                listMessage.setRefreshing(false);
                // The records entry is turned to text with toString and parsed as JSON into one
                // HashMap per message.
                List<HashMap> hashMapList = JSONArray.parseArray(bean.getData().get("records").toString(), HashMap.class);
                if (pageNo == 1) {
                    // Page 1, the first load or a refresh, replaces the rows shown.
                    NewsFragment.this.pageNo = 1;
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                if (hashMapList == null || hashMapList.size() == 0) {
                    // Empty first page shows the empty state; later pages only report no more data
                    // and are asked again by the next load
                    if (pageNo == 1) {
                        manager.show("house");
                    } else {
                        ToastUtils.show(getActivity(), Code.NOT_MORE_DATE);
                        // Example: with the field at 3 after a load, an empty page 3 sets it back
                        // to 2, so the next load asks for page 3 again.
                        NewsFragment.this.pageNo = pageNo - 1;
                    }
                } else {
                    // Any status overlay is removed before the rows are added, so it does not
                    // cover the new rows.
                    manager.clearStatus();
                    adapter.addAll(hashMapList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failed(String msg) {
                listMessage.setRefreshing(false);
                // The failed page is asked again by the next load.
                if (pageNo > 1) {
                    NewsFragment.this.pageNo = pageNo - 1;
                }
                ToastUtils.show(getActivity(), msg);
            }
        });
    }
}
