/*
 * Shows one message-center notice passed in through the intent: its title, date and HTML body in a
 * WebView. initData reads the extras and initView shows them, so initData must run first. initView
 * binds the views with ButterKnife, fills them and, when a message id came along, posts a read
 * report. A successful report only sets RESULT_OK; failures leave the screen as it is.
 */
package com.velnora.lewaimai.shop.function.msgcenter;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalIDRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import org.json.JSONObject;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import okhttp3.Call;

/**
 * 消息中心的一条通知：标题、时间和正文（网页内容），打开时报告已读。
 */
public class MessageDetailActivity extends BaseActivity {

    /**
     * Request mark for the read report; callBack acts only on this mark.
     */
    private static final int READ_MARK = 1;

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_titel)
    TextView tv_titel;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.webview)
    WebView webView;

    /**
     * Filled from the extras "titel", "date", "content" and "messageid"; any of them may be null.
     */
    private String title;
    private String date;
    private String content;
    private String messageId;

    private final BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject obj, int mark) {
            if (mark == READ_MARK) {
                // Tells a screen that started this one for a result that the read was recorded;
                // the result is delivered when this activity finishes.
                setResult(RESULT_OK);
            }
        }

        @Override
        public void requestFailed(JSONObject obj, int mark) {
        }

        @Override
        public void requestPassWordError(int mark) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requstJsonError(Object obj, int mark, Exception e) {
        }
    };

    @Override
    public void initData() {
        title = getIntent().getStringExtra("titel");
        date = getIntent().getStringExtra("date");
        content = getIntent().getStringExtra("content");
        messageId = getIntent().getStringExtra("messageid");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_message_detail);
        // Binding must come after setContentView so the @BindView fields can find their views.
        ButterKnife.bind(this);
        mToolbar.setTitleText("消息详情");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        tv_titel.setText(title);
        tv_date.setText(date);
        // Renders the body as HTML with no base URL; a missing body becomes an empty page instead
        // of passing null.
        webView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
        // Without a message id no read report is sent and the result stays unset.
        if (!TextUtils.isEmpty(messageId)) {
            SharedPreferences prefs = BaseApplication.getPreferences();
            HashMap<String, String> map = NormalIDRequest.NormalIDRequest(prefs.getString("username", ""),
                    prefs.getString("password", ""), HttpUrl.addnotifyreadUrl, messageId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.addnotifyreadUrl, callBack, READ_MARK, this);
        }
    }
}
