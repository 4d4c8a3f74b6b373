/*
 * Shows the user's subscription orders (认筹) in a refreshable list split into five tabs. Each tab
 * stands for a fixed array of order status codes from OrderCode. Choosing a tab restyles the tab
 * row. getListData then joins that tab's codes into a comma list, requests the orders, and puts
 * the response in place of the adapter's contents. Row buttons and row taps branch on each order's
 * numeric orderStatus to open the usage, refund, detail or removal-notice screen. After the
 * removal-notice screen returns RESULT_OK, the current tab, held in index, is loaded again.
 */
package com.velderen.app.view.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.alibaba.fastjson.JSONArray;
import com.velderen.R;
import com.velderen.app.biz.UserBiz;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.adapter.me.RenchouListAdapter;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.code.Code;
import com.velderen.component.code.OrderCode;
import com.velderen.component.widget.RefreshRelativeLayout;
import com.velderen.component.widget.StatusUtils;
import com.velderen.component.widget.decoration.SpacesItemDecoration;
import com.velderen.component.widget.dialog.RemindDialog;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.UserRequest;
import com.velderen.utils.DimensionUtil;
import com.velderen.utils.ResUtil;
import com.velderen.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.ayo.view.status.StatusUIManager;

/**
 * 我的认筹界面
 */
public class RenchouListActivity extends BaseActivity {

    /**
     * List container; its RecyclerView gets its layout manager and adapter in initViews and
     * initDatas, and manager draws status views over it.
     */
    @BindView(R.id.renchou_list)
    RefreshRelativeLayout refreshList;

    //退订标志
    @BindView(R.id.refund_sign)
    TextView txtSign;

    /**
     * Tab titles in binding order; position i here must match position i in views and the case
     * numbers in onClick and setLabel, from 0 for the subscription tab to 4 for the cancelled tab.
     */
    @BindViews({R.id.renchou_order, R.id.remove_order, R.id.refund_order, R.id.complete_order, R.id.cancel_order})
    List<TextView> labels;

    /**
     * Underline views paired by position with labels; setLabel makes only the selected tab's one
     * visible.
     */
    @BindViews({R.id.renchou_order_view, R.id.remove_order_view, R.id.refund_order_view, R.id.complete_order_view, R.id.cancel_order_view})
    List<View> views;
    /**
     * Page number sent with every list request; on page 1 an empty result clears the list and
     * shows the empty status, on any other page it only shows a no-more-data toast.
     */
    int pageNo = 1;

    //Tab页选项
    int index = 0;

    /**
     * Status overlay on refreshList: show("house") displays the empty state and clearStatus
     * removes it once rows arrive.
     */
    StatusUIManager manager;

    /**
     * Row maps given to the adapter; each map is read for its "orderStatus" and "orderNo" entries.
     */
    List<HashMap> data;

    RenchouListAdapter adapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_renchou_list;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("我的认筹");
        manager = StatusUtils.initStatusUI(refreshList);
        // The empty status stays up until a request returns rows.
        manager.show("house");

        refreshList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // 10dp gap between rows, converted to pixels for the screen's density.
        refreshList.getRecyclerView().addItemDecoration(new SpacesItemDecoration(DimensionUtil.dip2px(getActivity(), 10.0F)));
        refreshList.setPullDownType(2);
        refreshList.setPullUpType(3);


        // Every tab and the refund sign go to onClick, which tells them apart by view id.
        labels.get(0).setOnClickListener(this);
        labels.get(1).setOnClickListener(this);
        labels.get(2).setOnClickListener(this);
        labels.get(3).setOnClickListener(this);
        labels.get(4).setOnClickListener(this);
        txtSign.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {
        data = new ArrayList<>();
        // Button callbacks get the adapter position of the row whose button was tapped.
        adapter = new RenchouListAdapter(getActivity(), data, new RenchouListAdapter.OnButtonClicklistener() {
            @Override
            public void more(View v, int position) {
            }

            @Override
            public void use(View v, int position) {
                // orderStatus is turned into text and parsed, so it must hold digits or
                // Integer.parseInt throws NumberFormatException.
                int status = Integer.parseInt(UserBiz.toString(((HashMap) adapter.getItem(position)).get("orderStatus")));

                // Status 10 opens the usage voucher for this order, statuses 11 and 14 open the
                // refund screen, and any other status only shows a toast.
                if (status == 10) {
                    Intent intent = new Intent(getActivity(), RenchouUseActivity.class);
                    intent.putExtra("orderNo", UserBiz.toString(((HashMap) adapter.getItem(position)).get("orderNo")));
                    startActivity(intent);

                } else if (status == 11 || status == 14) {
                    Intent intent = new Intent(getActivity(), RefundActivity.class);
                    intent.putExtra("orderNo", UserBiz.toString(data.get(position).get("orderNo")));
                    startActivity(intent);

                } else {
                    //其他状态
                    ToastUtils.show(getActivity(), "目前不能使用!");
                }
            }

            @Override
            public void relive(View v, int position) {
                // Parsed the same way as in use(); the order number is read once here and shared
                // by the branches below.
                int status = Integer.parseInt(UserBiz.toString(((HashMap) adapter.getItem(position)).get("orderStatus")));
                String orderNo = UserBiz.toString(((HashMap) adapter.getItem(position)).get("orderNo"));

                // Statuses 10 and 13 open the removal notice for a result so that onActivityResult
                // can reload the tab; 11, 14, 3 and 4 open the detail screen; all others show a
                // toast.
                if (status == 10 || status == 13) {
                    //移除使用
                    Intent intent = new Intent(getActivity(), ReliveNoticeActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    startActivityForResult(intent, Code.REQUEST_CODE);

                } else if (status == 11 || status == 14) {
                    //订单详情
                    Intent intent = new Intent(getActivity(), RenchouDetailActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    startActivity(intent);

                } else if (status == 3 || status == 4) {
                    Intent intent = new Intent(getActivity(), RenchouDetailActivity.class);
                    intent.putExtra("orderNo", UserBiz.toString(data.get(position).get("orderNo")));
                    startActivity(intent);
                } else {

                    ToastUtils.show(getActivity(), "目前不能使用!");

                }
            }
        });

        // A plain row tap opens the refund screen for statuses 3 and 4 and the detail screen for
        // every other status, passing the row's orderNo either way.
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent;
                int status = Integer.parseInt(UserBiz.toString(((HashMap) adapter.getItem(i)).get("orderStatus")));

                if (status == 3 || status == 4) {
                    intent = new Intent(getActivity(), RefundActivity.class);
                } else {
                    intent = new Intent(getActivity(), RenchouDetailActivity.class);
                }
                intent.putExtra("orderNo", UserBiz.toString(data.get(i).get("orderNo")));
                startActivity(intent);
            }
        });

        // The first load below bypasses setLabel, so the tabs keep their layout styling and
        // txtSign its layout visibility until a tab is tapped.
        refreshList.getRecyclerView().setAdapter(adapter);
        //默认获取认筹列表中的内容
        getListData(OrderCode.RenchouTab);
    }

    @Override
    public void onClick(View v) {
        // Each tab stores its position in index before calling setLabel, so onActivityResult can
        // reload the same tab; the refund sign only opens a dialog showing the refund_text string.
        switch (v.getId()) {
            case R.id.renchou_order:
                index = 0;
                setLabel(index);
                break;
            case R.id.remove_order:
                index = 1;
                setLabel(index);
                break;
            case R.id.refund_order:
                index = 2;
                setLabel(index);
                break;
            case R.id.complete_order:
                index = 3;
                setLabel(index);
                break;
            case R.id.cancel_order:
                index = 4;
                setLabel(index);
                break;
            case R.id.refund_sign:
                RemindDialog.RefundDialog(getActivity(), ResUtil.getString(R.string.refund_text), new RemindDialog.DialogOnSubmitListener() {
                    @Override
                    public void onSubmit() {

                    }
                });
                break;
            default:
                break;

        }
    }

    /**
     * Styles tab s as selected (white text, visible underline) and the others as unselected, shows
     * txtSign only on tab 1, then requests that tab's status array; an s outside 0–4 selects no
     * tab.
     */
    private void setLabel(int s) {
        for (int i = 0; i < labels.size(); i++) {
            if (i == s) {
                labels.get(i).setTextColor(ResUtil.getColor(R.color.white));
                views.get(i).setVisibility(View.VISIBLE);
            } else {
                labels.get(i).setTextColor(ResUtil.getColor(R.color.color_time_text));
                views.get(i).setVisibility(View.GONE);
            }
        }


        // Stays empty when s matches no case, and getListData then sends an empty status string.
        int[] status = new int[]{};
        switch (s) {
            case 0:
                status = OrderCode.RenchouTab;

                txtSign.setVisibility(View.GONE);
                break;

            case 1:
                status = OrderCode.ReliveTab;
                txtSign.setVisibility(View.VISIBLE);
                break;

            case 2:
                status = OrderCode.RefundTab;

                txtSign.setVisibility(View.GONE);
                break;

            case 3:
                status = OrderCode.ComplteTab;

                txtSign.setVisibility(View.GONE);
                break;

            case 4:
                status = OrderCode.CancelTab;

                txtSign.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        getListData(status);
    }

    /**
     * Builds the comma list the request takes: for {10, 11}, Arrays.toString gives "[10, 11]" and
     * the regex strips brackets, spaces and any "null", leaving "10,11"; a null array gives "null"
     * and then "".
     */
    private void getListData(int[] status) {
        String params = Arrays.toString(status);
        params = params.replaceAll("(?:\\[|null|\\]| +)", "");

        new UserRequest().getRenchouList(pageNo, params, new HttpCallback(getActivity(), true) {
            @Override
            public void successed(ResponseBean responseBean) {
                // The response data must hold a "records" entry, since its toString is called
                // directly before parsing it as a JSON array of maps.
                List<HashMap> list = JSONArray.parseArray(responseBean.getData().get("records").toString(), HashMap.class);
                if (list == null || list.size() == 0) {
                    if (pageNo == 1) {
                        manager.show("house");
                        adapter.clear();
                        adapter.notifyDataSetChanged();

                    } else {
                        ToastUtils.show(getActivity(), Code.NOT_MORE_DATE);
                    }
                    return;
                }

                manager.clearStatus();
                // Results replace the current rows instead of being appended, so each response
                // shows only its own page.
                adapter.clearAndAddAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String s) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to the REQUEST_CODE launch from relive reloads; setLabel(index)
        // restyles the same tab and fetches again.
        if (resultCode == Activity.RESULT_OK && requestCode == Code.REQUEST_CODE) {
            setLabel(index);
        }
    }
}
