/*
 * Verifies a scanned group-buy coupon and shows the outcome. On start it reads the stored
 * username, password and selected shop id, takes the scanned code and a numeric type from the
 * launching intent, and posts one verification request. The response reaches the callBack field,
 * which parses it with Gson, fills the text views and sends the parsed record to PrinterService
 * for printing. The callback writes to views bound in initView, so those bindings must exist
 * before a response arrives.
 */
package com.velnora.lewaimai.shop.function.groupby;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.groupby.VerifyGroupByCardRequest;
import com.velnora.lewaimai.shop.bean.groupby.VerifyGroupByCardResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.service.PrinterService;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class VerificationResultActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;

    @BindView(R.id.tv_msg1)
    TextView tv_msg1;
    @BindView(R.id.tv_msg2)
    TextView tv_msg2;
    @BindView(R.id.tv_msg5)
    TextView tv_msg5;
    @BindView(R.id.tv_msg3)
    TextView tv_msg3;
    @BindView(R.id.tv_msg4)
    TextView tv_msg4;

    @BindView(R.id.rl_result)
    LinearLayout rl_result;
    private SharedPreferences prefs;
    private String username;
    private String password;
    /**
     * Scanned code read from the "result" extra; it is sent to the server as the coupon to verify.
     */
    public String verifyCode;
    /**
     * Chosen by the "type" extra; values 1 and 2 build and send the same request, and any other
     * value sends nothing, leaving the screen empty.
     */
    public int type = 0;
    private String shopId = "";
    /**
     * Passed with the request and handed back to every callback method, so requestSuccess can tell
     * this request's reply from others.
     */
    private static final int VERIFY_MARK = 1;

    /**
     * Last parsed result; kept in a field so the success branch can show it and pass it to the
     * printer.
     */
    private VerifyGroupByCardResponse.VerifyGroupByCard verifyResult;


    @Override
    public void initData() {
        // Missing preference keys fall back to "", so a shop with no saved login still sends a
        // request with empty credentials.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shopId = prefs.getString("select_shop_id", "");
        if (getIntent() != null) {
            verifyCode = getIntent().getStringExtra("result");
            type = getIntent().getExtras().getInt("type");
            if (type == 1) {
                HashMap<String, String> postMap = VerifyGroupByCardRequest.VerifyGroupByCardRequest(username, password, HttpUrl.verifygroupbuyingcouponsUrl, shopId, verifyCode);
                // callBack is a field initialiser, so it is already built when initData runs and
                // can be passed here.
                OkhttpUtils.getInstance().excuteOnUiThread(10, postMap, HttpUrl.verifygroupbuyingcouponsUrl, callBack, VERIFY_MARK, this);
            } else if (type == 2) {
                HashMap<String, String> postMap = VerifyGroupByCardRequest.VerifyGroupByCardRequest(username, password, HttpUrl.verifygroupbuyingcouponsUrl, shopId, verifyCode);
                OkhttpUtils.getInstance().excuteOnUiThread(10, postMap, HttpUrl.verifygroupbuyingcouponsUrl, callBack, VERIFY_MARK, this);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_verification_result);
        ButterKnife.bind(this);
        mToolbar.setTitleText("核销结果");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
    }


    /**
     * Runs on the UI thread through excuteOnUiThread, which is why it can touch views directly.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == VERIFY_MARK) {
                VerifyGroupByCardResponse verifyGroupByCardResponse = gson.fromJson(jsonObj.toString(), VerifyGroupByCardResponse.class);
                VerifyGroupByCardResponse.VerifyGroupByCard data = verifyGroupByCardResponse.data;
                verifyResult = data;
                // When errmsg equals the fixed already-used message, the result block is hidden
                // and nothing prints; any other message shows the data and prints it.
                if(verifyGroupByCardResponse.errmsg.equals("该团购劵已被使用")){
                    rl_result.setVisibility(View.GONE);
                }else {
                    rl_result.setVisibility(View.VISIBLE);
                    tv_msg1.setText(verifyResult.trade_no);
                    tv_msg2.setText(verifyResult.shop_name);
                    tv_msg3.setText(verifyResult.food_name);
                    tv_msg4.setText(verifyResult.verify_date);
                    tv_msg5.setText(verifyResult.brand_name);
                    Intent intent = new Intent(VerificationResultActivity.this, PrinterService.class);
                    intent.setAction("action_print_tuangou");
                    // This putExtra overload needs VerifyGroupByCard to be Serializable or
                    // Parcelable.
                    intent.putExtra("orderRowInfo", verifyResult);
                    startService(intent);
                }
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failed replies are handed over whole, so ActivityUtils decides what to show from the
            // JSON.
            ActivityUtils.processingAccountFreeze(VerificationResultActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens the login screen without finishing this one, so going back returns here.
            Intent intent = new Intent(VerificationResultActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        // JSON and network errors are swallowed, so the result block keeps whatever visibility the
        // layout gave it.
        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void onRequestError(Call string, int mark, Exception e) {
        }
    };
}
