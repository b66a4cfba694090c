/*
 * Callback activity for the WeChat open SDK. It registers the API and hands the launching or new
 * intent to handleIntent, which calls back onReq or onResp. onResp stores payment results in
 * WXResult.errCode and login codes in the static authCode, shows a toast and finishes.
 */
package com.velnora.lewaimai.shop.function.tuisong;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.WXResult;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	IWXAPI api;
	String logTag = "WXEntryActivity";
	Handler handler = new Handler();

	/**
	 * Written on a successful SendAuth response and kept for the life of the process, so a later
	 * login overwrites it. Other code reads it after this activity returns.
	 */
	public static String authCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		Log.e("wx回调", "..........onCreat。。。");
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		api.registerApp("YOUR_WX_APP_ID");

		api.handleIntent(getIntent(), this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops any pending delayed finish so none runs after the activity is destroyed.
		handler.removeCallbacksAndMessages(null);
		Log.e("wx回调", "..........onDestroy");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Without setIntent, getIntent would still return the original launch intent, and the new
		// response would not be processed.
		setIntent(intent);
		api.handleIntent(getIntent(), this);

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onReq(BaseReq req) {
		Log.e("wx回调", "..........onReq");
		// Requests coming from WeChat are not processed; the activity just closes.
		switch (req.getType()) {
			case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
				Log.e("wx回调", "..........onReq。。。COMMAND_GETMESSAGE_FROM_WX");
				finish();
				break;
			case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
				Log.e("wx回调", "..........onReq。。。COMMAND_SHOWMESSAGE_FROM_WX");
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.e("wx回调", "..........onResp");
		Log.e("wx回调", "..........." + resp.errCode);
		// Payment results are handled first: 0 success, -1 failure with errStr, -2 cancel. Each
		// stores the code in WXResult and finishes. These responses still go on to the second
		// switch below, which schedules another delayed finish.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			switch (resp.errCode) {
				case 0:
					UIUtils.showToastSafe("支付成功");
					WXResult.errCode = 0;
					finish();
					break;
				case -1:
					UIUtils.showToastSafe("支付失败" + resp.errStr);
					WXResult.errCode = -1;
					finish();
					break;
				case -2:
					WXResult.errCode = -2;
					UIUtils.showToastSafe("支付取消");
					finish();
					break;
				default:
					break;
			}
		}
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				// Only SendAuth responses carry a login code; other successful responses just
				// close.
				if (resp instanceof SendAuth.Resp) {
					WXEntryActivity.authCode = ((SendAuth.Resp) resp).code;

				}
				Log.e("wx回调", "..........onReq。。。ERR_OK");

				// Each outcome closes the activity after 500 ms through the handler; onDestroy
				// clears this if the activity ends sooner.
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						WXEntryActivity.this.finish();
					}
				}, 500);
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:

				UIUtils.showToastSafe("用户取消");
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						WXEntryActivity.this.finish();
					}
				}, 500);

				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				UIUtils.showToastSafe("用户拒绝授权");
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						WXEntryActivity.this.finish();
					}
				}, 500);
				break;
			default:
				Log.e("wx回调", "..........default");
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						WXEntryActivity.this.finish();
					}
				}, 500);
				break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
