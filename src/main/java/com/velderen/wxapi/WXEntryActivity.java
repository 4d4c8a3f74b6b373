/*
 * An activity that creates and registers a WeChat API instance when it is created, then hands its
 * launching Intent to the SDK. It shows a toast describing the share result and closes itself.
 */
package com.velderen.wxapi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Description: 微信操作入口
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		regToWx();
	}

	public void regToWx(){
		//通过WXAPIFactory工厂，获取IWXAPI的实例
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID",true);

		//将该app注册到微信
		api.registerApp("YOUR_WX_APP_ID");
		// handleIntent parses the launching Intent and calls back onReq or onResp on this
		// activity.
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp baseResp) {
		Log.e("wxresp",baseResp.errCode+"---"+baseResp.errStr);
		String result;
		// Only success, user cancel and auth denied get their own message. Any other errCode shows
		// the generic failure text.
		switch (baseResp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				//返回成功
				result = "分享成功";
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				//取消
				result = "取消分享";
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				//分享被拒绝
				result = "分享被拒绝";
				break;
			default:
				result = "发送失败";
				break;
		}
		Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
		// The activity finishes right after queuing the toast, and the toast stays visible because
		// the system displays it independently of the activity.
		finish();
	}
}
