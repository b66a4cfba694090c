/*
 * Opens the mall page in the WebView from com.tencent.smtt.sdk, not the platform WebView. The
 * intent's url and title are used when present, and webBaseUrl plus "/mall" and a default title
 * when not. Scripts and DOM storage are on, and loading progress drives a bar. The toolbar's back
 * walks the page history first and closes the screen only when nothing is left.
 */
package com.velnora.lewaimai.shop.function.lewaimaishop;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 商家商城：在应用内网页中打开商城。
 */
@SuppressLint("SetJavaScriptEnabled")
public class LewaimaiShopActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.pb_view)
    ProgressBar progressbar;
    @BindView(R.id.webview)
    WebView webView;

    private String url;
    private String title;

    @Override
    public void initData() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(url)) {
            // The fallback always ends in "/mall", so url is never empty afterwards and the load
            // guard in initView always passes.
            url = HttpUrl.webBaseUrl + "/mall";
        }
        if (TextUtils.isEmpty(title)) {
            title = "商家商城";
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_lewaimai_shop);
        ButterKnife.bind(this);
        toolbar.setTitleText(title);
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                // canGoBack is asked on each press, so every press pops one page until none
                // remain, and the next press finishes the activity.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }

            @Override
            public void onMenuClick() {
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage lets the pages keep data in web storage between their own navigations.
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressbar.setProgress(newProgress);
                // The bar mirrors the percentage and is hidden from 100 onward.
                progressbar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        // A default WebViewClient keeps navigation inside this view instead of opening another
        // app.
        webView.setWebViewClient(new WebViewClient());
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
