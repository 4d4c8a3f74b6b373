/*
 * Shows the subscription rules page from the app's assets above a signature pad. It then uploads
 * the signature with the subscription and coupon details and, on a 200 response, opens
 * PayActivity. The house, amount, count, coupon and deduction values come from the launching
 * intent in initDatas. They pass unchanged to the upload and to the payment screen, where the
 * server's response map becomes the order data. The reset button clears the pad, and the next
 * button runs save, touch check and upload in that order.
 */
package com.velderen.app.view.activity.house;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velderen.R;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.code.Code;
import com.velderen.component.helper.UserHelper;
import com.velderen.component.widget.SignatureView;
import com.velderen.http.HttpCallback;
import com.velderen.http.file.FileUploadUtils;
import com.velderen.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;

public class RenchouGuizeActivity extends BaseActivity {

    @BindView(R.id.webview_guize)
    WebView webView;
    @BindView(R.id.layout_sign)
    LinearLayout layout;
    @BindView(R.id.sign_reset)
    TextView txtReset;
    @BindView(R.id.sign_panel)
    SignatureView signPanel;
    @BindView(R.id.sign_next)
    Button btnNext;

    String url = "file:///android_asset/test.html";
    HashMap houseMap;
    float subscriptionAmount;
    /**
     * Kept as a string and handed on as the number extra, which PaySuccessActivity later parses as
     * an integer.
     */
    String subscriptionNum;
    float discountAmount;//优惠券的金额
    String discountId;//优惠券的id
    float dikouPrice;
    String parasm;

    @Override
    protected int layoutId() {
        return R.layout.activity_renchou_guize;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("阅读并签署认筹规则");
        txtReset.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        setWebView();//跳转到规则页面
        setPanpel();//绘制签名的样式（线的宽度和颜色）
    }

    @Override
    protected void initDatas() {
        houseMap = (HashMap) getIntent().getSerializableExtra("house");//楼盘数据
        subscriptionAmount = getIntent().getFloatExtra("subscriptionAmount", 0);
        subscriptionNum = getIntent().getStringExtra("subscriptionNum");
        discountAmount = getIntent().getFloatExtra("discountAmount", 0);
        discountId = getIntent().getStringExtra("discountId");
        dikouPrice = getIntent().getFloatExtra("dikouPrice", 0);
        parasm = "?propertyName=" + houseMap.get("buildingName") //楼盘名称
                + "&userName=" + UserHelper.getUser().getName() //用户名
                + "&amountRecognized=" + houseMap.get("") //认筹金额
                + "&deposit=";//认筹定金
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_reset:
                signPanel.clear();
                // Pen width and colour are set again after clearing, so new strokes keep the
                // 15-wide black pen.
                setPanpel();//绘制签名的样式（线的宽度和颜色）
                break;
            case R.id.sign_next:
                try {
                    //重点！保存签名图片,本地的位置
                    signPanel.save(Code.SIGN_IMAGE_PATH);
                    if (!signPanel.getTouched()) {
                        ToastUtils.show(getActivity(), "请签名!");
                        return;
                    }
                    if (!TextUtils.isEmpty(discountId)) {
                        // Strips brackets, the word null and spaces from a list-style id, e.g.
                        // "[12, 34]" becomes "12,34" and "[null]" becomes an empty string.
                        discountId = discountId.replaceAll("(?:\\[|null|\\]| +)", "");
                    }
                    FileUploadUtils.getInstance().upload(houseMap,//楼盘数据
                            subscriptionAmount,
                            subscriptionNum,
                            discountAmount,
                            discountId,
                            Code.SIGN_IMAGE_PATH,
                            new HttpCallback(this, true) {
                                @Override
                                public void successed(ResponseBean bean) {
                                    // Any other status is ignored silently. The response data map
                                    // becomes the order data from which PayActivity reads orderNo
                                    // and amount.
                                    if (bean.getStatus() == 200) {
                                        Intent intent = new Intent(getActivity(), PayActivity.class);
                                        intent.putExtra("house", houseMap);
                                        intent.putExtra("data", bean.getData());
                                        intent.putExtra("subscriptionAmount", subscriptionAmount);
                                        intent.putExtra("number", subscriptionNum);
                                        intent.putExtra("dikouPrice", dikouPrice);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void failed(String msg) {
                                    // The toast is posted to the main thread, whichever thread
                                    // delivers the failure.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.show(getActivity(), msg);
                                        }
                                    });
                                }
                            });
                } catch (IOException e) {
                    // The error is only logged; the user sees no message when the signature cannot
                    // be saved.
                    e.printStackTrace();
                }
                break;
        }
    }

    //初始化画线的样式
    private void setPanpel() {
        signPanel.setPaintWidth(15);//画笔宽度
        signPanel.setPenColor(Color.BLACK);//画笔颜色
    }

    //跳转到规则页面
    private void setWebView() {
        // Unlike PayActivity, zoom and zoom buttons are enabled here so the rules text can be
        // enlarged.
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setSupportZoom(true);//是否可以缩放，默认true
        webView.getSettings().setBuiltInZoomControls(true);//是否显示缩放按钮，默认false
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.requestFocus();
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webView.loadUrl(url);
    }
}
