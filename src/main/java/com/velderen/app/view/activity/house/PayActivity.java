/*
 * Loads a web checkout page for a house subscription order and sends the user to a success or
 * failure screen depending on how payment ends. initViews reads the house, order and deduction
 * extras from the launching intent, and initDatas uses them to build the page query string, then
 * loads it with the user's token as an access-token header. The web view client intercepts payment
 * links. Alipay pages go to the Alipay SDK, whose callback picks the result screen directly, while
 * WeChat links only set payChannel. When the activity resumes, onResume reads payChannel and asks
 * the server for the order status to choose the screen.
 */
package com.velderen.app.view.activity.house;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.velderen.R;
import com.velderen.app.biz.HouseBiz;
import com.velderen.app.biz.UserBiz;
import com.velderen.base.view.BaseActivity;
import com.velderen.component.bean.ResponseBean;
import com.velderen.component.code.Code;
import com.velderen.component.helper.UserHelper;
import com.velderen.http.HttpCallback;
import com.velderen.http.request.HouseRequest;
import com.velderen.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class PayActivity extends BaseActivity {

    @BindView(R.id.pay_webview)
    WebView webview;
    /**
     * Extra headers for the first page load; it holds only the access-token.
     */
    Map<String, String> map;
    /**
     * payChannel is written by the URL interceptor and read in onResume; it stays null until a
     * payment link is seen.
     */
    String path, payChannel;
    HashMap data, house;
    String number;
    /**
     * dikouPrice and number are passed unchanged to the success screen, which multiplies them.
     */
    float dikouPrice, subscriptionAmount;

    @Override
    protected int layoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        setTitle("支付详情");

        // Both maps must be in the intent, because initDatas and onResume call get on them without
        // a null check.
        house = (HashMap) getIntent().getSerializableExtra("house");
        data = (HashMap) getIntent().getSerializableExtra("data");
        dikouPrice = getIntent().getFloatExtra("dikouPrice", 0);
        number = getIntent().getStringExtra("number");
        subscriptionAmount = getIntent().getFloatExtra("subscriptionAmount", 0);
        webview.setVerticalScrollBarEnabled(true);
        webview.setHorizontalScrollBarEnabled(false);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webview.getSettings().setBuiltInZoomControls(false);//隐藏缩放按钮
        webview.getSettings().setSupportZoom(false);//隐藏缩放按钮
        webview.getSettings().setDisplayZoomControls(false);//隐藏缩放按钮
        webview.requestFocus();
    }

    @Override
    protected void initDatas() {
        String title = UserBiz.toString(house.get("buildingName"));//楼盘名称
        String unitType = UserBiz.toString(house.get("buildingNo"));//号楼
        String roomType = UserBiz.toString(house.get("roomType"));//房型
        String area = UserBiz.toString(house.get("area"));//建筑面积
        // The total comes from the unit reference price and the area, and both must parse as
        // floats or Float.parseFloat throws before any page loads.
        String price = HouseBiz.getSumPrice(Float.parseFloat(UserBiz.toString(house.get("referencePrice"))),//单价
                Float.parseFloat(UserBiz.toString(house.get("area"))));//总价
        // The host can be overridden with the velderen.host system property, otherwise the default
        // is used. Text fields go through Uri.encode so spaces or Chinese characters do not break
        // the query, while amount, area, rmb and recognizePrice are appended raw.
        path = System.getProperty("velderen.host", "https://www.pay.example:8092") + Code.PAY_PATH
                + "?orderNo=" + UserBiz.toString(data.get("orderNo"))
                + "&amount=" + UserBiz.toString(data.get("amount"))
                + "&body=" + Uri.encode(UserBiz.toString(data.get("body")))
                + "&title=" + Uri.encode(title)
                + "&unitType=" + Uri.encode(unitType)
                + "&roomType=" + Uri.encode(roomType)
                + "&area=" + area
                + "&rmb=" + price
                + "&recognizePrice=" + subscriptionAmount;
        Log.e("path", path);
        map = new HashMap<String, String>();
        map.put("access-token", UserHelper.getToken());

        webview.setWebViewClient(new WebViewClient() {

            // 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Tenpay pages load in place with an explicit Referer header added, and payChannel
                // is set so onResume checks the order when the user comes back.
                if (url.startsWith("https://wx.tenpay.com/")) {
                    payChannel = "wechatpay";
                    HashMap<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "http://www.pay.example");
                    view.loadUrl(url, extraHeaders);
                } else if (url.startsWith("weixin://wap/pay")) {
                    payChannel = "wechatpay";
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No WeChat on this device: nothing was paid, so nothing is asked on return.
                        payChannel = "";
                        ToastUtils.show(getActivity(), "您还未安装微信客户端");
                    }
                } else if (url.startsWith("https://mclient.alipay.com/")) {
                    payChannel = "alipay";
                    PayTask task = new PayTask(getActivity());
                    H5PayCallback callback = new H5PayCallback() {
                        @Override
                        public void onPayResult(final H5PayResultModel result) {
                            final String resultCode = result.getResultCode();
                            // 解析出resultCode的具体含义，例如 4000-支付失败，9000-支付成功等
                            if (!TextUtils.isEmpty(resultCode)) {
                                switch (Integer.parseInt(resultCode)) {
                                    case 9000:
                                        Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
                                        intent.putExtra("number", number);
                                        intent.putExtra("dikouPrice", dikouPrice);
                                        intent.putExtra("data", data);
                                        startActivity(intent);
                                        break;
                                    case 4000:
                                        toActivity(PayFailActivity.class);
                                        break;
                                }
                            }
                        }
                    };

                    // payInterceptorWithUrl returns true when the SDK takes the payment over; only
                    // when it returns false is the link loaded in the web view.
                    boolean isIntercepted = task.payInterceptorWithUrl(url, true, callback);
                    if (!isIntercepted) {
                        //如果新的url,webview请求
                        view.loadUrl(url);
                    }
                } else {
                    // Any other link or redirect loads here in the web view itself.
                    return false;
                }
                // Returning true tells the web view the link was handled here, so it does not load
                // it again itself.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书错误时中止加载
                handler.cancel();
            }
        });
        // Only this first request carries the token map; the later loadUrl calls in this class
        // pass no map or only a Referer.
        webview.loadUrl(path, map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but queries the server only while payChannel is wechatpay.
        if (!TextUtils.isEmpty(payChannel) && payChannel.equals("wechatpay")) {
            new HouseRequest().getOrderInfo(UserBiz.toString(data.get("orderNo")), new HttpCallback(getActivity(), true) {
                @Override
                public void successed(ResponseBean bean) {
                    // Cleared first so a later resume does not query the same order again and open
                    // a second result screen.
                    payChannel = "";
                    int status = Integer.parseInt(UserBiz.toString(bean.getData().get("orderStatus")));
                    // Status 0 or 1 opens the failure screen. Any other value, for example 2,
                    // opens the success screen with the same extras the Alipay branch sends.
                    switch (status) {
                        case 0:
                        case 1:
                            toActivity(PayFailActivity.class);
                            break;
                        default:
                            Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
                            intent.putExtra("number", number);
                            intent.putExtra("dikouPrice", dikouPrice);
                            intent.putExtra("data", data);
                            startActivity(intent);
                            break;
                    }
                }

                @Override
                public void failed(String msg) {

                }
            });
        }
    }
}
