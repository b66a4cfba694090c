package com.velnora.lewaimai.shop.function.shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.web_agreement)
    WebView webAgreement;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    private String url;
    private String title;
    @Override
    public void initData() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        mToolbar.setMenuText("");
        // A null or empty title gives a fixed toolbar title; a non-empty title blanks the toolbar
        // text.
        if(TextUtils.isEmpty(title)){
            mToolbar.setTitleText("绑定第三方外卖平台");

        }else{
            mToolbar.setTitleText("");

        }
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });

        WebSettings webSettings = webAgreement.getSettings();
        //支持自适应
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置缓存
        // This second call replaces the cache mode set on the line above, so pages load with
        // LOAD_NO_CACHE.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存
        //支持js
        webSettings.setJavaScriptEnabled(true);
        // 这个属性设置了使用 JavaScript 打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);

        //加js交互
        webAgreement.addJavascriptInterface(new JsInterface(this), "android");
        //支持进度条显示
        webAgreement.setWebChromeClient(new ProgressChromeClient());
        //支持资源加载再本应用
        webAgreement.setWebViewClient(new PageWebViewClient());

        webAgreement.loadUrl(url);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View v) {

    }

    private class PageWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView webView, String s) {
            // Hides the bar when a page finishes, even if progress never reached 100.
            progressBar.setVisibility(View.GONE);
            if (listener != null) {
                listener.onPageFinished3(webView);
            }
            super.onPageFinished(webView, s);
        }

        @Override
        public void onReceivedSslError(WebView webView,
                                       SslErrorHandler sslErrorHandler,
                                       SslError sslError) {
            // Any certificate error cancels the load instead of proceeding.
            sslErrorHandler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            System.out.println("测试url:"+url);
            if(url.startsWith("weixin://")){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
            // Every other URL is loaded in this same view, and returning true stops the WebView
            // from also handling it.
            view.loadUrl(url);
            return true;

        }

    }

    /**
     * 接口回调 进度条显示
     */

    private class ProgressChromeClient extends WebChromeClient{
        @Override
        public void onProgressChanged(WebView webView, int i) {
            // At 100 the bar hides; any lower value shows it again if hidden, so a new navigation
            // after a finished page brings the bar back.
            if (i == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(i);
            }
            if (listener != null) {
                listener.onProgressChanged3(webView, i);
            }
            super.onProgressChanged(webView, i);

        }
    }

    @SuppressLint("JavascriptInterface")
    public class JsInterface{

        private Context context;

        /**
         * The context must be a WebViewActivity, because webgoback casts it in order to finish the
         * screen; initView passes this activity.
         */
        public JsInterface(Context context){
            this.context = context;

        }

        @JavascriptInterface
        public void webgoback(){
            ((WebViewActivity)context).finish();
        }

    }

    /**
     * The listener is null until set, and both clients skip forwarding while it is null.
     */
    public void setListener(onWebViewListener listener) {
        this.listener = listener;
    }

    private onWebViewListener listener;
    public interface onWebViewListener {
        void onPageFinished3(WebView view);

        void onProgressChanged3(WebView view,int newProgress);

    }

}
