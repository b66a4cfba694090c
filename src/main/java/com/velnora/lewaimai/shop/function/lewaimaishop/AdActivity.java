/*
 * Shows a web page in the platform WebView, using the url and title from the intent extras. When
 * the url extra is missing it falls back to the stored "small_image_jump_url", and when the title
 * is missing it uses a default. Scripts and DOM storage are on, pages stay inside the view, and
 * the toolbar's back steps through the page history before it closes the screen.
 */
package com.velnora.lewaimai.shop.function.lewaimaishop;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 广告页：打开“我的”页广告图的跳转地址。
 */
@SuppressLint("SetJavaScriptEnabled")
public class AdActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.pb_view)
    ProgressBar progressbar;
    @BindView(R.id.wv_1)
    WebView wb;

    private String url;
    private String title;

    @Override
    public void initData() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(url)) {
            // If the saved value is also empty, url stays empty and initView loads nothing.
            url = BaseApplication.getSharedPrefs().getString("small_image_jump_url", "");
        }
        if (TextUtils.isEmpty(title)) {
            title = "活动详情";
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_course);
        ButterKnife.bind(this);
        mToolbar.setTitleText(title);
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                // Back goes to the previous page while there is one; it only finishes the activity
                // once the history is exhausted.
                if (wb.canGoBack()) {
                    wb.goBack();
                } else {
                    finish();
                }
            }

            @Override
            public void onMenuClick() {
            }
        });
        WebSettings settings = wb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport with overview mode lays the page out at its own width and zooms it out
        // to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        wb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressbar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again when the next page
                // starts loading.
                progressbar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app.
        wb.setWebViewClient(new WebViewClient());
        if (!TextUtils.isEmpty(url)) {
            wb.loadUrl(url);
        }
    }
}
