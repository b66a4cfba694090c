/*
 * Shows either the user agreement or the privacy policy in a WebView, chosen by the "type" intent
 * extra: "0" means the agreement and any other value means the privacy policy. onCreate reads the
 * type, sets the title, configures the WebView and loads a remote page whose URL carries the type.
 * A second path goes through the callback: a successful response with AGREEMENT_MARK is parsed
 * into AgreementBean, and showAgreement wraps the chosen text in an HTML page and loads it
 * directly.
 */
package com.velnora.lewaimai.shop.function.about;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.about.AgreementBean;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import okhttp3.Call;

import org.json.JSONObject;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.web_agreement)
    WebView webAgreement;
    /**
     * Tags the agreement request, so the callback only handles responses carrying this mark.
     */
    private final static int AGREEMENT_MARK = 1;
    /**
     * Replaced by the intent extra in onCreate. If the extra is missing it becomes null, which is
     * treated like "1" because "0".equals(null) is false.
     */
    String agreementType = "0"; // 0: 用户协议 1：隐私政策
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void requestPassWordError(int mark) {
            // A password error sends the user back to LoginActivity.
            startActivity(new Intent(AgreementActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Responses with any other mark are ignored.
            if (mark == AGREEMENT_MARK) {
                Gson gson = new Gson();
                AgreementBean agreementBean = gson.fromJson(jsonObj.toString(), AgreementBean.class);
                showAgreement(agreementBean);
            }
        }

        @Override
        public void requstJsonError(Object obj, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void onRequestError(Call ca, int mark, Exception e) {

        }
    };

    private void loadAgreementUrl() {
        // The type is added to the query string, so "1" gives type=1. A null type is concatenated
        // as the text "null".
        String url = "https://www.agreement-host.example/consumeragreement.html?type="+agreementType+"&admin_id=1&customer_app_id=YOUR_CUSTOMER_APP_ID";
        webAgreement.loadUrl(url);
    }

    private String buildHtmlPage(String bodyHTML) {
        // The viewport tag fits the page to the screen width, and the CSS limits images to 100%
        // width so wide pictures do not overflow.
        String head = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head><body>";
        String end = "</body></html>";
        String html = head + bodyHTML + end;
        return html;
    }

    private String wrapHtmlContent(String value) {
        return buildHtmlPage(value);
    }

    /** 填充文章内容 */
    public void showAgreement(AgreementBean msg) {
        // Nothing is loaded when data is missing or the chosen text is empty. Whatever the WebView
        // already shows stays in place.
        if (msg.data != null) {
            String articleBody = "";
            if ("0".equals(agreementType)) {
                articleBody = msg.data.user_protocol;
            } else {
                articleBody = msg.data.user_privacy_policy;
            }

            if (!TextUtils.isEmpty(articleBody)) {
                // With a null base URL, the wrapped HTML is rendered as UTF-8 text/html.
                webAgreement.loadDataWithBaseURL(null, wrapHtmlContent(articleBody), "text/html",
                        "UTF-8", null);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        agreementType = getIntent().getStringExtra("type"); // 0: 用户协议 1：隐私政策
        toolbar.setMenuText("");
        // Any value other than "0", including null, shows the privacy policy title.
        if ("0".equals(agreementType)) {
            toolbar.setTitleText("用户协议");
        } else {
            toolbar.setTitleText("隐私政策");
        }
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                AgreementActivity.this.finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        // A wide viewport plus overview mode zooms the page out to fit the screen width.
        webAgreement.getSettings().setUseWideViewPort(true);
        webAgreement.getSettings().setLoadWithOverviewMode(true);
        webAgreement.getSettings().setDefaultTextEncodingName("UTF-8");//设置编码格式
        webAgreement.getSettings().setJavaScriptEnabled(true); //启用JavaScript
        webAgreement.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden, and setProgress still records the final value.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完成
                }
                progressBar.setProgress(newProgress);//设置进度
            }
        });
        loadAgreementUrl();
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the cache on exit and drops the reference. Any exception here is ignored.
        try {
            webAgreement.clearCache(true);
            webAgreement = null;
        } catch (Exception e) {
        }
    }
}
