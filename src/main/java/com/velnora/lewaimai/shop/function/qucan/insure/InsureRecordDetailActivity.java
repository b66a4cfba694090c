/*
 * Loads one record by the "id" extra of the starting Intent and fills a detail screen. initData
 * reads the credentials and the id, and initView binds the views and then sends the request. The
 * callback stores the parsed response and calls showDetail when it has data. showDetail chooses
 * between the success and failed sections based on is_valid, and only then makes ll_root visible.
 */
package com.velnora.lewaimai.shop.function.qucan.insure;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.qucan.InsureRecordDetailResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class InsureRecordDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id_no)
    TextView tv_id_no;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.ll_success)
    LinearLayout ll_success;
    @BindView(R.id.ll_failed)
    LinearLayout ll_failed;
    @BindView(R.id.tv_failed_reason)
    TextView tv_failed_reason;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    private SharedPreferences prefs;
    private String username;
    private String password;
    /**
     * Set from the Intent in initData and sent as the id parameter of the request.
     */
    public String recordId = "";

    /**
     * Checked in requestSuccess so only responses tagged 1 are parsed.
     */
    private static final int REQUEST_MARK = 1;

    private void loadDetail() {
        // Builds the request parameters from the credentials, the URL and the record id.
        HashMap<String, String> map = NormalRequest.NormalIdRequest(username, password, HttpUrl.guradOrderDetail, recordId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.guradOrderDetail, callback, REQUEST_MARK, InsureRecordDetailActivity.this);
    }

    /**
     * Written by the callback and read by showDetail.
     */
    private InsureRecordDetailResponse response;

    private BaseCallBack callback = new BaseCallBack() {

        // One Gson instance is reused for every response handled by this callback.
        Gson gson = new Gson();

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_MARK) {
                response = gson.fromJson(jsonObj.toString(), InsureRecordDetailResponse.class);
                // showDetail runs only when data is present. Without data the screen is left as it
                // was.
                if (response.data != null)
                    showDetail();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(InsureRecordDetailActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(InsureRecordDetailActivity.this, LoginActivity.class));
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }
    };

    public void showDetail() {
        tv_name.setText(response.data.name);
        tv_id_no.setText(UIUtils.getIdCard(response.data.id_card));
        // The success section is the default on each call and is swapped out below only for "2".
        ll_success.setVisibility(View.VISIBLE);
        ll_failed.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(response.data.is_valid)) {
            // "2" shows the failed section with memo as the reason. Any other non-empty value
            // fills the number and dates.
            if (response.data.is_valid.equals("2")) {
                ll_success.setVisibility(View.GONE);
                ll_failed.setVisibility(View.VISIBLE);
                tv_failed_reason.setText(response.data.memo);
            } else {
                tv_no.setText(response.data.guard_no);
                tv_start_time.setText(response.data.guard_start_date);
                tv_end_time.setText(response.data.guard_end_date);
            }
        } else {
            tv_no.setText(response.data.guard_no);
            tv_start_time.setText(response.data.guard_start_date);
            tv_end_time.setText(response.data.guard_end_date);
        }
        // The root is shown only after every field is filled.
        ll_root.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        recordId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_insure_record_detail);
        ButterKnife.bind(this);
        // The request is sent after binding so the callback can write to the views.
        loadDetail();
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
