/*
 * Shows a payment in progress and polls the server until the order reaches a final status. Callers
 * set the public static fields before the activity starts, because initView reads them. They
 * choose the toolbar title, the back text and how payment opens: a WebView page sent with a
 * Referer header, or a WeChat mini program launch. Once the page hands off to a payment app, or
 * the mini program is launched, the status layout replaces the paying layout and queryTask polls
 * every 5 seconds. A final status goes to statusHandler, which shows the result, and pending polls
 * are removed; each exit path shown sets RESULT_OK before finishing.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.thirdaccount.ChargeStatusResponse;
import com.velnora.lewaimai.shop.bean.thirdaccount.ThirdAccountChargeRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class ChargeIngActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;

    @BindView(R.id.tv_back)
    TextView tv_back;

    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    /**
     * Stays null unless setWebViewListener is called, and both web clients check for null before
     * notifying it.
     */
    private onWebViewListener webViewListener;
    /**
     * Loaded by every WebView path in initView and read nowhere else, so changing it after the
     * activity has started has no effect on the page.
     */
    public static String pageUrl;
    /**
     * Read with contains() whenever chargeType is not 1, so it must be non-null then. A value
     * containing "weixin" but not "h5" launches the mini program; any other value loads pageUrl.
     */
    public static String payType;
    /**
     * Static, so the value stays across launches until a caller assigns it again. It picks the
     * title, the back text, the query endpoint and the type value sent with each poll: 1, 3, 4, or
     * anything else.
     */
    public static int chargeType=1;
    @BindView(R.id.web_agreement)
    WebView webAgreement;
    /**
     * Taken from the application's shared preferences in initView; username and password default
     * to an empty string when absent, and both are sent with every status query.
     */
    SharedPreferences prefs;
    String username;
    String password;
    @BindView(R.id.paying)
    LinearLayout paying;
    @BindView(R.id.iv_info)
    ImageView iv_info;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_status)
    TextView tv_status;

    /**
     * Turns a final poll result into the visible outcome: what 0 is success, 1 is payment failed
     * and 2 is transaction closed. The no-argument Handler binds to the looper of the thread that
     * builds the activity, so the view updates run there.
     */
    private Handler statusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any other what value changes nothing on screen.
            switch (msg.what) {
                case 0:
                    UIUtils.showToastSafe("充值成功");
                    iv_info.setImageResource(R.mipmap.icon_pay_succuss);
                    tv_info.setVisibility(View.VISIBLE);
                    tv_info.setText("恭喜您，已成功充值！");
                    tv_status.setText("充值成功");
                    // 0xff333333 is an opaque dark grey, in ARGB form.
                    tv_status.setTextColor(0xff333333);
                    break;
                case 1:
                    UIUtils.showToastSafe("支付失败，发单失败");
                    iv_info.setImageResource(R.mipmap.icon_pay_erro);
                    tv_info.setVisibility(View.GONE);
                    tv_status.setText("支付失败，发单失败");
                    // 0xffff7233 is an opaque orange, used for both failure texts.
                    tv_status.setTextColor(0xffff7233);
                    break;
                case 2:
                    UIUtils.showToastSafe("交易关闭，发单失败");
                    iv_info.setImageResource(R.mipmap.icon_pay_erro);
                    tv_info.setVisibility(View.GONE);
                    tv_status.setText("交易关闭，发单失败");
                    tv_status.setTextColor(0xffff7233);
                    break;
            }
            super.handleMessage(msg);
        }

    };
    /**
     * Carries only queryTask posts, so removeCallbacksAndMessages(null) on it clears every pending
     * poll; this is the one way polling is stopped.
     */
    private Handler delayHandler = new Handler();

    /**
     * Each run sends one status request. It posts itself again after 5 seconds only on a pending
     * status, a network error or a server-reported failure, so any other outcome ends the chain.
     */
    private Runnable queryTask = new Runnable() {
        @Override
        public void run() {
            // chargeType is read on every run. Type 1 queries ThirdChargeQuery without a type
            // value, 3 queries queryGuard with "1", 4 queries query_charge_shop_fee with "4", and
            // any other value queries query_charge_shop_fee with "1".
            if (chargeType==1) {
                String use = username;
                String pas = password;
                String uri = HttpUrl.ThirdChargeQuery;
                // orderNo is the static field, so the poll checks whatever order a caller last
                // stored there.
                HashMap<String, String> params = ThirdAccountChargeRequest.ThirdAccountChargeQueryRequest(use, pas, uri, orderNo);
                OkhttpUtils.getInstance().excuteOnUiThreadNoToast(10, params, uri, new BaseCallBack() {

                    @Override
                    public void onRequestError(Call call, int requestCode, Exception e) {
                        delayHandler.postDelayed(queryTask, 5000);
                    }

                    @Override
                    public void requestSuccess(JSONObject jsonObj, int requestCode) {
                        // status is compared as a string. "1" is pending and schedules the next
                        // poll; "0", "2" and "3" become statusHandler messages 0, 1 and 2. Any
                        // other value posts nothing and schedules nothing, so polling stops with
                        // the screen unchanged.
                        ChargeStatusResponse response = new Gson().fromJson(jsonObj.toString(), ChargeStatusResponse.class);
                        if (response.data.status.equals("1")) {
                            delayHandler.postDelayed(queryTask, 5000);
                        } else if (response.data.status.equals("0")) {
                            System.out.println("交易成功");
                            statusHandler.sendEmptyMessage(0);
                            // Runs after the result message is sent, and also clears any other
                            // queued run, for example one scheduled by a second hand-off to a
                            // payment app.
                            delayHandler.removeCallbacksAndMessages(null);
                        } else if (response.data.status.equals("2")) {
                            System.out.println("交易失败");
                            statusHandler.sendEmptyMessage(1);
                            delayHandler.removeCallbacksAndMessages(null);
                        } else if (response.data.status.equals("3")) {
                            System.out.println("交易关闭");
                            statusHandler.sendEmptyMessage(2);
                            delayHandler.removeCallbacksAndMessages(null);
                        }

                    }

                    @Override
                    public void requestFailed(JSONObject jsonObj, int requestCode) {
                        // A request the server answered as failed is retried after 5 seconds, like
                        // a pending status, and so is a network error. The empty JSON error
                        // callback posts nothing, so a JSON error ends the polling for good.
                        delayHandler.postDelayed(queryTask, 5000);
                    }

                    @Override
                    public void requstJsonError(Object string, int requestCode, Exception e) {

                    }

                    @Override
                    public void requestPassWordError(int requestCode) {

                    }
                }, 10000, this);
            }else if (chargeType==3){
                String use = username;
                String pas = password;
                String uri = HttpUrl.queryGuard;
                // Unlike the type 1 branch, this request also carries a type value, here "1".
                HashMap<String, String> params = ThirdAccountChargeRequest.ThirdAccountChargeQueryTypeRequest(use, pas, uri, orderNo,"1");
                OkhttpUtils.getInstance().excuteOnUiThreadNoToast(10, params, uri, new BaseCallBack() {

                    @Override
                    public void onRequestError(Call call, int requestCode, Exception e) {
                        delayHandler.postDelayed(queryTask, 5000);
                    }

                    @Override
                    public void requestSuccess(JSONObject jsonObj, int requestCode) {
                        ChargeStatusResponse response = new Gson().fromJson(jsonObj.toString(), ChargeStatusResponse.class);
                        if (response.data.status.equals("1")) {
                            delayHandler.postDelayed(queryTask, 5000);
                        } else if (response.data.status.equals("0")) {
                            System.out.println("交易成功");
                            statusHandler.sendEmptyMessage(0);
                            delayHandler.removeCallbacksAndMessages(null);
                        } else if (response.data.status.equals("2")) {
                            System.out.println("交易失败");
                            statusHandler.sendEmptyMessage(1);
                            delayHandler.removeCallbacksAndMessages(null);
                        } else if (response.data.status.equals("3")) {
                            System.out.println("交易关闭");
                            statusHandler.sendEmptyMessage(2);
                            delayHandler.removeCallbacksAndMessages(null);
                        }

                    }

                    @Override
                    public void requestFailed(JSONObject jsonObj, int requestCode) {
                        delayHandler.postDelayed(queryTask, 5000);
                    }

                    @Override
                    public void requstJsonError(Object string, int requestCode, Exception e) {

                    }

                    @Override
                    public void requestPassWordError(int requestCode) {

                    }
                }, 10000, this);
            }else if (chargeType==4){
                String use = username;
                String pas = password;
                String uri = HttpUrl.query_charge_shop_fee;
                // Same endpoint as the fallback branch below, but the type value is "4".
                HashMap<String, String> params = ThirdAccountChargeRequest.ThirdAccountChargeQueryTypeRequest(use, pas, uri, orderNo,"4");
                OkhttpUtils.getInstance().excuteOnUiThreadNoToast(10, params, uri, new BaseCallBack() {

                    @Override
                    public void onRequestError(Call call, int requestCode, Exception e) {
                        delayHandler.postDelayed(queryTask, 5000);
                    }

                    @Override
                    public void requestSuccess(JSONObject jsonObj, int requestCode) {
                        ChargeStatusResponse response = new Gson().fromJson(jsonObj.toString(), ChargeStatusResponse.class);
                        if (response.data.status.equals("1")) {
                            delayHandler.postDelayed(queryTask, 5000);
                        } else if (response.data.status.equals("0")) {
                            System.out.println("交易成功");
                            statusHandler.sendEmptyMessage(0);
                            delayHandler.removeCallbacksAndMessages(null);
                        } else if (response.data.status.equals("2")) {
                            System.out.println("交易失败");
                            statusHandler.sendEmptyMessage(1);
                            delayHandler.removeCallbacksAndMessages(null);
                        } else if (response.data.status.equals("3")) {
                            System.out.println("交易关闭");
                            statusHandler.sendEmptyMessage(2);
                            delayHandler.removeCallbacksAndMessages(null);
                        }

                    }

                    @Override
                    public void requestFailed(JSONObject jsonObj, int requestCode) {
                        delayHandler.postDelayed(queryTask, 5000);
                    }

                    @Override
                    public void requstJsonError(Object string, int requestCode, Exception e) {

                    }

                    @Override
                    public void requestPassWordError(int requestCode) {

                    }
                }, 10000, this);
            }else {
                String use = username;
                String pas = password;
                String uri = HttpUrl.query_charge_shop_fee;
                // Every chargeType other than 1, 3 and 4 ends up here.
                HashMap<String, String> params = ThirdAccountChargeRequest.ThirdAccountChargeQueryTypeRequest(use, pas, uri, orderNo,"1");
                OkhttpUtils.getInstance().excuteOnUiThreadNoToast(10, params, uri, new BaseCallBack() {

                    @Override
                    public void onRequestError(Call call, int requestCode, Exception e) {
                        delayHandler.postDelayed(queryTask, 5000);
                    }

                    @Override
                    public void requestSuccess(JSONObject jsonObj, int requestCode) {
                        ChargeStatusResponse response = new Gson().fromJson(jsonObj.toString(), ChargeStatusResponse.class);
                        if (response.data.status.equals("1")) {
                            delayHandler.postDelayed(queryTask, 5000);
                        } else if (response.data.status.equals("0")) {
                            System.out.println("交易成功");
                            statusHandler.sendEmptyMessage(0);
                            delayHandler.removeCallbacksAndMessages(null);
                        } else if (response.data.status.equals("2")) {
                            System.out.println("交易失败");
                            statusHandler.sendEmptyMessage(1);
                            delayHandler.removeCallbacksAndMessages(null);
                        } else if (response.data.status.equals("3")) {
                            System.out.println("交易关闭");
                            statusHandler.sendEmptyMessage(2);
                            delayHandler.removeCallbacksAndMessages(null);
                        }

                    }

                    @Override
                    public void requestFailed(JSONObject jsonObj, int requestCode) {
                        delayHandler.postDelayed(queryTask, 5000);
                    }

                    @Override
                    public void requstJsonError(Object string, int requestCode, Exception e) {

                    }

                    @Override
                    public void requestPassWordError(int requestCode) {

                    }
                }, 10000, this);
            }
        }
    };
    /**
     * Sent with every poll and placed in the mini program path as order_no.
     */
    public static String orderNo;
    /**
     * Distinct from the username field read from preferences; it is set on the mini program
     * request's userName.
     */
    public static String userName;
    /**
     * payMoney and orderPayId are read only when building the mini program path.
     */
    public static String payMoney;
    public static String orderPayId;

    /**
     * Sends the launch request to WeChat and then, without waiting, swaps the layouts and
     * schedules the first poll 5 seconds later. For example, with orderNo "A1", orderPayId "7",
     * payMoney "10" and info "X", the path ends in
     * "?order_no=A1&order_pay_id=7&pay_money=10&type=8&msg=X".
     */
    private void launchMiniProgram(String info) {
        IWXAPI api = WXAPIFactory.createWXAPI(ChargeIngActivity.this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        // The values are joined as they are, with no URL encoding.
        req.path = "appPay/pages/appPay/appPay?order_no="+orderNo+"&order_pay_id="+orderPayId+"&pay_money="+payMoney+"&type=8"+"&msg="+info;// 拉起小程序页面的可带参路径
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);

        // The same layout swap as in openIntentUrl: the status area shows and the paying area
        // hides.
        ll_root.setVisibility(View.VISIBLE);
        paying.setVisibility(View.GONE);
        delayHandler.postDelayed(queryTask, 5000);
    }
    /**
     * Hands a payment-app URL to the system as an Intent; the layout swap and the first poll
     * happen only if startActivity returns without throwing.
     */
    private void openIntentUrl(String url) {
        try {
            Intent intent = null;
            // URI_INTENT_SCHEME parses the whole URL as an intent description, including extras
            // and a target package if the URL gives them.
            intent = Intent.parseUri(url,
                    Intent.URI_INTENT_SCHEME);
            // Adding BROWSABLE and clearing the component makes the system pick the handler by
            // action, data and category, only among activities that accept links from a browser.
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            startActivity(intent);
            ll_root.setVisibility(View.VISIBLE);
            paying.setVisibility(View.GONE);
            delayHandler.postDelayed(queryTask, 5000);
        } catch (Exception e) {
            // Any failure, such as bad URI syntax or no app to handle it, is only logged. The
            // paying layout stays up and no poll is scheduled.
            System.out.println("测试错误："+e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Replaces any earlier listener; passing null turns notifications off.
     */
    public void setWebViewListener(onWebViewListener webViewListener) {
        this.webViewListener = webViewListener;
    }

    /**
     * onProgressUpdated fires on every progress change; onPageLoaded fires when a page finishes,
     * after the progress bar is hidden.
     */
    public interface onWebViewListener {
        void onPageLoaded(WebView webView);

        void onProgressUpdated(WebView webView, int newProgress);
    }
    /**
     * Drives progressBar from WebView load progress and forwards each value to webViewListener.
     */
    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // At 100 the bar hides. Below that it is shown again if hidden and set to the value,
            // so a new load after a finished one brings the bar back.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
            if (webViewListener != null)
                webViewListener.onProgressUpdated(view, newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Reads the static fields, so callers must set them first. Toolbar and back text come first,
     * then credentials, then the payment start, because queryTask relies on username and password
     * once polling begins.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_charge_ing);
        ButterKnife.bind(this);

        // The three branches differ only in the title; each back listener sets RESULT_OK and
        // finishes.
        if (chargeType==3){
            mToolbar.setBackImageViewVisibility(View.VISIBLE);
            mToolbar.setTitleText("购买保障计划");
            mToolbar.setMenuText("");
            mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
                @Override
                public void onBackClick() {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                @Override
                public void onMenuClick() {
                }
            });
        }else if (chargeType==4){
            mToolbar.setBackImageViewVisibility(View.VISIBLE);
            mToolbar.setTitleText("购买店铺排名");
            mToolbar.setMenuText("");
            mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {

                @Override
                public void onBackClick() {
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                @Override
                public void onMenuClick() {
                }
            });
        }else {
            mToolbar.setBackImageViewVisibility(View.VISIBLE);
            mToolbar.setTitleText("充值余额");
            mToolbar.setMenuText("");
            mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {

                @Override
                public void onBackClick() {
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                @Override
                public void onMenuClick() {
                }
            });
        }
        // Loaded before any branch can launch the mini program, since that schedules queryTask,
        // which sends these values.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        // Type 1 always opens pageUrl in the WebView and never reads payType.
        if (chargeType==1){
            tv_back.setText("返回第三方发单账户");
            WebSettings settings = webAgreement.getSettings();

            settings.setUseWideViewPort(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);

            // LOAD_CACHE_ELSE_NETWORK uses a cached copy when one exists, even an expired one, and
            // goes to the network only when there is none.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            // JavaScript and DOM storage are enabled so the payment page's scripts can run and
            // keep state.
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            webAgreement.setWebChromeClient(new ProgressChromeClient());
            webAgreement.setWebViewClient(new PayWebViewClient());
            // The Referer header goes only with this first load. Later navigations pass through
            // shouldOverrideUrlLoading, which adds it again only for tenpay URLs.
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", "https://wap.takeout.example");

            System.out.println("测试："+pageUrl);
            webAgreement.loadUrl(pageUrl, extraHeaders);
        }else if (chargeType==3){
            tv_back.setText("返回保障计划");
            // For example, a payType of "weixin" launches the mini program, "weixin_h5" loads the
            // page, and a value without "weixin" also loads the page.
            if (payType.contains("weixin")){
                if (payType.contains("h5")){
                    WebSettings settings = webAgreement.getSettings();

                    settings.setUseWideViewPort(true);
                    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                    settings.setLoadWithOverviewMode(true);
                    settings.setSupportZoom(true);
                    settings.setBuiltInZoomControls(true);
                    settings.setDisplayZoomControls(false);

                    settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    settings.setJavaScriptEnabled(true);
                    settings.setDomStorageEnabled(true);
                    webAgreement.setWebChromeClient(new ProgressChromeClient());
                    webAgreement.setWebViewClient(new PayWebViewClient());
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://wap.takeout.example");

                    System.out.println("测试："+pageUrl);
                    webAgreement.loadUrl(pageUrl, extraHeaders);
                }else {
                    // This label becomes the msg parameter in the mini program path.
                    launchMiniProgram("保障计划");
                }
            }else {
                WebSettings settings = webAgreement.getSettings();

                settings.setUseWideViewPort(true);
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                settings.setLoadWithOverviewMode(true);
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(false);

                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                webAgreement.setWebChromeClient(new ProgressChromeClient());
                webAgreement.setWebViewClient(new PayWebViewClient());
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "https://wap.takeout.example");

                System.out.println("测试："+pageUrl);
                webAgreement.loadUrl(pageUrl, extraHeaders);
            }
        }else if (chargeType==4){
            tv_back.setText("返回店铺排名");
            if (payType.contains("weixin")){
                if (payType.contains("h5")){
                    WebSettings settings = webAgreement.getSettings();

                    settings.setUseWideViewPort(true);
                    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                    settings.setLoadWithOverviewMode(true);
                    settings.setSupportZoom(true);
                    settings.setBuiltInZoomControls(true);
                    settings.setDisplayZoomControls(false);

                    settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    settings.setJavaScriptEnabled(true);
                    settings.setDomStorageEnabled(true);
                    webAgreement.setWebChromeClient(new ProgressChromeClient());
                    webAgreement.setWebViewClient(new PayWebViewClient());
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://wap.takeout.example");

                    System.out.println("测试："+pageUrl);
                    webAgreement.loadUrl(pageUrl, extraHeaders);
                }else {
                    launchMiniProgram("店铺排名");
                }
            }else {
                WebSettings settings = webAgreement.getSettings();

                settings.setUseWideViewPort(true);
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                settings.setLoadWithOverviewMode(true);
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(false);

                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                webAgreement.setWebChromeClient(new ProgressChromeClient());
                webAgreement.setWebViewClient(new PayWebViewClient());
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "https://wap.takeout.example");

                System.out.println("测试："+pageUrl);
                webAgreement.loadUrl(pageUrl, extraHeaders);
            }
        }else {
            tv_back.setText("返回店铺管理费");
            // Same choice as the other types, with the shop fee label for the mini program.
            if (payType.contains("weixin")){
                if (payType.contains("h5")){
                    WebSettings settings = webAgreement.getSettings();

                    settings.setUseWideViewPort(true);
                    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                    settings.setLoadWithOverviewMode(true);
                    settings.setSupportZoom(true);
                    settings.setBuiltInZoomControls(true);
                    settings.setDisplayZoomControls(false);

                    settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    settings.setJavaScriptEnabled(true);
                    settings.setDomStorageEnabled(true);
                    webAgreement.setWebChromeClient(new ProgressChromeClient());
                    webAgreement.setWebViewClient(new PayWebViewClient());
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://wap.takeout.example");

                    System.out.println("测试："+pageUrl);
                    webAgreement.loadUrl(pageUrl, extraHeaders);
                }else {
                    launchMiniProgram("店铺管理费充值");
                }
            }else {
                WebSettings settings = webAgreement.getSettings();

                settings.setUseWideViewPort(true);
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
                settings.setLoadWithOverviewMode(true);
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(false);

                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                webAgreement.setWebChromeClient(new ProgressChromeClient());
                webAgreement.setWebViewClient(new PayWebViewClient());
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "https://wap.takeout.example");

                System.out.println("测试："+pageUrl);
                webAgreement.loadUrl(pageUrl, extraHeaders);
            }
        }
    }

    /**
     * Reached only through the tv_back binding; it sets RESULT_OK and finishes like the toolbar
     * back.
     */
    @OnClick(R.id.tv_back)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void initData() {

    }
    /**
     * Routes every navigation from the payment page: payment-app URLs leave the WebView and start
     * polling, tenpay URLs reload with the Referer header, and others load in place.
     */
    private class PayWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView webView, String url) {
            // Hidden here as well as at progress 100, so the bar is gone once a page finishes.
            progressBar.setVisibility(View.GONE);
            if (webViewListener != null) {
                webViewListener.onPageLoaded(webView);
            }
            super.onPageFinished(webView, url);
        }

        /**
         * Cancelling stops the load on any certificate error, so such a page is never shown.
         */
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        /**
         * Branches are tested in order and the first match wins.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            System.out.println("测试url："+url);

            if (url.startsWith("alipays://platformapi/startApp?")||url.startsWith("weixin://wap/pay?")) {
                openIntentUrl(url);
            }else if (url.contains("platformapi/startapp") ){
                openIntentUrl(url);
            }else if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.M) && ((url.contains("platformapi") && url.contains("startapp")))){
                openIntentUrl(url);
            }else if (url.startsWith("weixin://wap/pay?")){
                Intent intent = new Intent(Intent.ACTION_VIEW,

                        Uri.parse(url));
                startActivity(intent);
            }else if (url.startsWith("https://wx.tenpay.com")){//微信H5支付
                java.util.HashMap<String, String> extraHeaders = new java.util.HashMap<String, String>();
                extraHeaders.put("Referer", "https://wap.takeout.example");
                view.loadUrl(url, extraHeaders);
            }else if (url.contains(".apk")){
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }else {
                // Everything else loads in the same WebView without extra headers.
                view.loadUrl(url);
            }
            // Returning true tells the WebView the navigation was handled, so pages load only
            // through the explicit loadUrl calls above.
            return true;
        }
    }

    /**
     * Back finishes the activity with RESULT_OK only when the WebView has no history to return to.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) &&!webAgreement.canGoBack()) {
            setResult(Activity.RESULT_OK);
            finish();
            return true;
        }
        // When the WebView can go back, the key event gets the activity's default handling.
        return super.onKeyDown(keyCode, event);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Clearing pending polls here keeps the self-rescheduling queryTask from running after the
        // activity is gone.
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
