/*
 * Builds bottom-anchored action-sheet dialogs: a plain list, a loan-year list, a rate list with a
 * custom-rate field, and a share panel. Each method creates and shows an AlertDialog, then
 * inflates its own layout and wires the row and button clicks. It then stretches the window to the
 * screen width and sets the inflated layout as the window's content. List rows are bound through
 * CommonAdapter's convert callback, and a row click reports to the caller's listener before
 * dismissing the dialog. Every dialog can be closed through its cancel view.
 */
package com.velderen.component.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velderen.R;
import com.velderen.app.biz.UserBiz;
import com.velderen.base.adapter.CommonAdapter;
import com.velderen.base.adapter.ViewHolder;
import com.velderen.component.helper.SelectorHelper;
import com.velderen.component.share.WechatShareManager;
import com.velderen.utils.DimensionUtil;
import com.velderen.utils.ToastUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class BottomMenu {

    /**
     * Shows each string of list as one row. itemClickListener receives the raw AdapterView click,
     * so the caller must map the position back to its own array.
     */
    public static void show(final Context context, String[] list, AdapterView.OnItemClickListener itemClickListener) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.ActionSheetDialogStyle).create();
        // show() comes before the window is configured and its content is set. This way the
        // inflated view replaces the AlertDialog's own content instead of being overwritten when
        // the dialog is first shown.
        dialog.show();
        Window window = dialog.getWindow();
        // When getWindow() returns null, nothing is inflated and the dialog that was already shown
        // stays empty.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            View v = View.inflate(context, R.layout.dialog_bottom_menu_layout, null);
            ListView listView = (ListView) v.findViewById(R.id.list_layout);
            // Arrays.asList wraps the caller's array, so list must not be null. An empty array
            // gives a sheet with only the cancel view.
            listView.setAdapter(new CommonAdapter<String>(context, Arrays.asList(list), R.layout.item_dialog_bottom_layout) {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                public void convert(ViewHolder helper, String item, int position, View convertView, Context mContext) {
                    TextView textView = (TextView) helper.getView(R.id.item_textView);
                    textView.setBackground(SelectorHelper.createPressedSelector(R.color.white, R.color.white_pressed, 0));
                    textView.setText(item);
                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The caller is notified before dismissal, so if its listener throws, the
                    // dialog stays open.
                    itemClickListener.onItemClick(parent, view, position, id);
                    dialog.dismiss();
                }
            });

            TextView cancel = (TextView) v.findViewById(R.id.cancel);
            // Cancel gets the same pressed-state selector as the rows.
            cancel.setBackground(SelectorHelper.createPressedSelector(R.color.white, R.color.white_pressed, 0));
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // The width is set to the full screen width so the sheet spans edge to edge instead of
            // taking the theme's default dialog width.
            WindowManager.LayoutParams params = window.getAttributes();
            int screenWidth = DimensionUtil.getScreenWidth();
            params.width = screenWidth;
            window.setAttributes(params);
            window.setContentView(v);
        }
    }

    /**
     * Same flow as show, but with the loan-year layout. Here cancel is an image view and gets no
     * pressed selector.
     */
    public static void showLoanYears(final Context context, String[] list, AdapterView.OnItemClickListener itemClickListener) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.ActionSheetDialogStyle).create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            View v = View.inflate(context, R.layout.dialog_bottom_loans_year, null);
            ListView listView = (ListView) v.findViewById(R.id.list_layout);
            listView.setAdapter(new CommonAdapter<String>(context, Arrays.asList(list), R.layout.item_dialog_bottom_layout) {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                public void convert(ViewHolder helper, String item, int position, View convertView, Context mContext) {
                    TextView textView = (TextView) helper.getView(R.id.item_textView);
                    textView.setBackground(SelectorHelper.createPressedSelector(R.color.white, R.color.white_pressed, 0));
                    textView.setText(item);
                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    itemClickListener.onItemClick(parent, view, position, id);
                    dialog.dismiss();
                }
            });
            ImageView cancel = (ImageView) v.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            WindowManager.LayoutParams params = window.getAttributes();
            int screenWidth = DimensionUtil.getScreenWidth();
            params.width = screenWidth;
            window.setAttributes(params);
            window.setContentView(v);
        }
    }

    /**
     * Rows come from maps with the keys "text" and "lilv", and both values are turned into strings
     * by UserBiz.toString. The listener receives either the tapped row's index and its "lilv"
     * value, or -1 and the typed rate with a percent sign appended.
     */
    public static void showLoanLilv(final Context context, List<HashMap> list, OnItemSelectedListener itemClickListener) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.ActionSheetDialogStyle).create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            View v = View.inflate(context, R.layout.dialog_bottom_loans_lilv, null);
            //解决键盘无法显示问题
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            ListView listView = (ListView) v.findViewById(R.id.list_layout);
            // The same list is read again by position in the click handler, so its order must
            // match the rows shown.
            listView.setAdapter(new CommonAdapter<HashMap>(context, list, R.layout.item_dialog_lilv_layout) {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                public void convert(ViewHolder helper, HashMap item, int position, View convertView, Context mContext) {
                    TextView textView = (TextView) helper.getView(R.id.item_textView);
                    TextView textLilv = (TextView) helper.getView(R.id.item_lilv);
                    textView.setText(UserBiz.toString(item.get("text")));
                    textLilv.setText(UserBiz.toString(item.get("lilv")));
                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The value is re-read from list by position. For example, tapping row 2 sends
                    // 2 and UserBiz.toString of list.get(2).get("lilv").
                    itemClickListener.onItemSelected(position, UserBiz.toString(list.get(position).get("lilv")));
                    dialog.dismiss();
                }
            });
            ImageView cancel = (ImageView) v.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Custom-rate field. Clearing the input-method flag above is what lets it bring up the
            // keyboard.
            final EditText lilv = (EditText) v.findViewById(R.id.lilv);
            Button submit = (Button) v.findViewById(R.id.dialog_submit);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String str = lilv.getText().toString();
                    // Empty input shows a toast and keeps the dialog open. Any other text, for
                    // example "4.9", is sent as -1 and "4.9%" and closes the dialog. The text is
                    // passed on as typed, without parsing.
                    if (TextUtils.isEmpty(str)) {
                        ToastUtils.show(context, "请输入自定义利率");
                    } else {
                        itemClickListener.onItemSelected(-1, str + "%");
                        dialog.dismiss();
                    }
                }
            });

            WindowManager.LayoutParams params = window.getAttributes();
            int screenWidth = DimensionUtil.getScreenWidth();
            params.width = screenWidth;
            window.setAttributes(params);
            window.setContentView(v);
        }
    }

    /**
     * Share panel: houseName, content and url describe the web page handed to WechatShareManager.
     * The dialog stays open after a share and closes only through cancel.
     */
    public static void showShare(final Context context, final String houseName, final String content, final String url) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.ActionSheetDialogStyle).create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            View v = View.inflate(context, R.layout.dialog_bottom_share, null);
            // Same window flag clearing as in showLoanLilv, done before the inflated view is set
            // as content.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            TextView wechat = (TextView) v.findViewById(R.id.share_wechat);
            TextView friend = (TextView) v.findViewById(R.id.share_friend);
            TextView qq = (TextView) v.findViewById(R.id.share_qq);
            wechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click builds a fresh page payload from the method's arguments and the
                    // logo mipmap resource, then shares it with 0 as the second argument.
                    WechatShareManager.ShareContentWebpage mShareContentWebpage = WechatShareManager.getInstance(context).getShareContentWebpag(houseName, content, url, R.mipmap.logo);
                    //分享网页内容
                    WechatShareManager.getInstance(context).shareByWebchat(mShareContentWebpage, 0);
                }
            });
            friend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Identical to the wechat handler, except that shareByWebchat gets 1 as its
                    // second argument.
                    WechatShareManager.ShareContentWebpage mShareContentWebpage = WechatShareManager.getInstance(context).getShareContentWebpag(houseName, content, url, R.mipmap.logo);
                    //分享网页内容
                    WechatShareManager.getInstance(context).shareByWebchat(mShareContentWebpage, 1);
                }
            });
            qq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            TextView cancel = (TextView) v.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            WindowManager.LayoutParams params = window.getAttributes();
            int screenWidth = DimensionUtil.getScreenWidth();
            params.width = screenWidth;
            window.setAttributes(params);
            window.setContentView(v);
        }
    }

    /**
     * Callback for showLoanLilv: position is the tapped row index, or -1 for a custom rate, and
     * lilv is the rate string.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position, String lilv);
    }
}
