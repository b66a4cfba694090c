/*
 * Screen that fetches the user's account info from the server and shows the bank card, WeChat and
 * Alipay details in switchable panels. initData reads the login credentials, account type and role
 * from shared preferences. initView binds the views, sets up the toolbar and sends the first
 * request, and onRestart sends it again. The reply reaches callBack, where requestSuccess matches
 * the request mark, parses the JSON with Gson into accountInfo and hands it to showAccountInfo to
 * fill the views. onClick switches which panel and tab are highlighted, or opens EditCardActivity
 * with the last loaded accountInfo.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.velnora.lewaimai.shop.bean.financial.GetAccountInfo;
import com.velnora.lewaimai.shop.bean.financial.GetBankCardResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class AccountInfoActivity extends BaseActivity {
    /**
     * Passed with the request and echoed back to every callback, so requestSuccess can tell which
     * request answered.
     */
    private static final int REQUEST_ACCOUNT_INFO = 2;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_open_count_to)
    TextView mTvOpenCountTo;
    @BindView(R.id.tv_belong_bank)
    TextView mTvBelongBank;
    @BindView(R.id.tv_acount)
    TextView mTvAcount;
    @BindView(R.id.tv_acount_name)
    TextView mTvAcountName;
    @BindView(R.id.tv_open_branch)
    TextView mTvOpenBranch;
    @BindView(R.id.ll_one)
    RelativeLayout ll_one;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.tv_check)
    LinearLayout tv_check;
    @BindView(R.id.tv_alipay)
    TextView tv_alipay;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_yinhang)
    TextView tv_yinhang;
    @BindView(R.id.tv_lingqian)
    TextView tv_lingqian;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.ll_four)
    LinearLayout ll_four;
    @BindView(R.id.tv_change_bind)
    TextView tv_change_bind;
    @BindView(R.id.tv_zhifubao_name)
    TextView tvZhifubaoName;
    @BindView(R.id.tv_zhifubao_account)
    TextView tvZhifubaoAccount;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    private GetBankCardResponse.BankInfo bankInfo;
    private String userName;
    private String password;
    private SharedPreferences preferences;
    private String phone;
    private String accountType;
    /**
     * Stays null until the first successful reply. The bind and change-card buttons send it as an
     * extra, so before that reply arrives the extra is null.
     */
    private GetAccountInfo accountInfo;
    /**
     * Read once in initData. The value "1" keeps the Alipay tab visible and styled, and other
     * values hide it.
     */
    private String roleType;
    private String reservedText;
    private String dakuanType;

    //账户信息请求回调
    private BaseCallBack callBack = new BaseCallBack() {

        // JSON errors are ignored, so the views keep whatever they last showed.
        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Only REQUEST_ACCOUNT_INFO is handled, and replies with any other mark are dropped.
            switch (mark) {
                case REQUEST_ACCOUNT_INFO:
                    // The JSONObject is turned back into a string so Gson can map the whole reply
                    // onto GetAccountInfo. showAccountInfo then reads it through res.data.
                    accountInfo = new Gson().fromJson(jsonObj.toString(), GetAccountInfo.class);
                    showAccountInfo(accountInfo);
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // The failure reply JSON is handed on unchanged to
            // ActivityUtils.processingAccountFreeze.
            ActivityUtils.processingAccountFreeze(AccountInfoActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens LoginActivity without finishing this one, so it stays on the back stack.
            startActivity(new Intent(AccountInfoActivity.this, LoginActivity.class));
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };

    /**
     * Picks the endpoint by role_type, read fresh from preferences rather than from the cached
     * roleType field: "15" uses group_account_get_info, "18" uses c_account_info, and anything
     * else uses getAccountInfo. All three send the same credentials and the remapped accountType,
     * so initData must have run first.
     */
    private void requestAccountInfo() {
        if (preferences.getString("role_type", "").equals("15")) {
            String method = HttpUrl.group_account_get_info;
            HashMap<String, String> map = NormalRequest.NormalRequest(userName, password, method, accountType);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, method, callBack, REQUEST_ACCOUNT_INFO, this);
        } else if (preferences.getString("role_type", "").equals("18")) {
            String method = HttpUrl.c_account_info;
            HashMap<String, String> map = NormalRequest.NormalRequest(userName, password, method, accountType);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, method, callBack, REQUEST_ACCOUNT_INFO, this);
        } else {
            String method = HttpUrl.getAccountInfo;
            HashMap<String, String> map = NormalRequest.NormalRequest(userName, password, method, accountType);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, method, callBack, REQUEST_ACCOUNT_INFO, this);
        }
    }

    private void showAccountInfo(GetAccountInfo res) {
        // With finance_type "0", the tv_check tab row shows, and the Alipay tab shows only for
        // roleType "1". Both branches end with the bank panel ll_two visible and the other panels
        // and tips hidden, so each refresh resets the screen to the bank tab. res.data, bankinfo,
        // wechatinfo, alipayinfo and finance_type must all be non-null, or this method throws.
        if (res.data.finance_type.equals("0")) {
            tv_check.setVisibility(View.VISIBLE);
            if (roleType.equals("1")) {
                tv_alipay.setVisibility(View.VISIBLE);
                tv_lingqian.setBackgroundColor(Color.WHITE);

            } else {
                tv_alipay.setVisibility(View.GONE);
                tv_lingqian.setBackgroundColor(Color.WHITE);

            }
            tv_tips.setText("微信账户");
            ll_one.setVisibility(View.GONE);
            ll_two.setVisibility(View.VISIBLE);
            ll_four.setVisibility(View.GONE);
            llThree.setVisibility(View.GONE);
            tv_tips.setVisibility(View.GONE);

        } else {

            tv_check.setVisibility(View.GONE);
            ll_one.setVisibility(View.GONE);
            ll_two.setVisibility(View.VISIBLE);
            ll_four.setVisibility(View.GONE);
            llThree.setVisibility(View.GONE);
            tv_tips.setVisibility(View.GONE);
        }
        // The change-bind view becomes a grey, non-clickable notice and starts hidden. The
        // lingqian and Alipay tabs in onClick show it again.
        tv_change_bind.setText("变更信息请联系平台管理员");
        tv_change_bind.setTextColor(Color.parseColor("#999999"));
        tv_change_bind.setClickable(false);
        tv_change_bind.setVisibility(View.GONE);
        mTvBelongBank.setText(res.data.bankinfo.headbankname);
        mTvOpenBranch.setText(res.data.bankinfo.bankname);
        String card = res.data.bankinfo.bankcard_no;
        // Masks all but the last four digits before the further star replacement. For example,
        // "6222001234567890" gives last4 "7890" and the text "****    ****    ****    7890". A
        // card shorter than four characters makes substring throw, and an empty or null card
        // leaves the previous text unchanged.
        if(!TextUtils.isEmpty(card)) {
            String last4 = card.substring(card.length() - 4, card.length());
            card = "****    ****    ****    " + last4;
            mTvAcount.setText(StringUtils.bankCardReplaceWithStar(card));
        }
        // Province and city are joined with no separator.
        mTvOpenCountTo.setText(res.data.bankinfo.province + res.data.bankinfo.city);
        mTvAcountName.setText(res.data.bankinfo.bankusername);
        tv_name.setText(res.data.wechatinfo.wechat_name);
        tvZhifubaoName.setText(res.data.alipayinfo.alipay_name);
        tvZhifubaoAccount.setText(res.data.alipayinfo.alipay_account);

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        dakuanType = intent.getStringExtra("dakuan_type");
        preferences = BaseApplication.getSharedPrefs();
        userName = preferences.getString("username", "");
        password = preferences.getString("password", "");
        accountType = preferences.getString("type", "");
        roleType = preferences.getString("role_type", "");
        phone = intent.getStringExtra("phone");
        // Remaps the stored type: "1" becomes "0", "2" becomes "1", and any other value such as
        // "3" or "" passes through unchanged.
        if ("1".equals(accountType)) {
            accountType = "0";
        } else if ("2".equals(accountType)) {
            accountType = "1";
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_acount_info);
        // Binding happens after setContentView so the @BindView ids resolve against the inflated
        // layout. Done the other way round, the binding would throw.
        ButterKnife.bind(this);
        mToolbar.setTitleText("账户信息");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        requestAccountInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches again whenever the activity restarts from the stopped state, such as after
        // returning from EditCardActivity, so the panels show the server's current data.
        requestAccountInfo();
    }

    @Override
    @OnClick({R.id.tv_yinhang, R.id.tv_lingqian, R.id.tv_alipay, R.id.tv_bind, R.id.tv_change_card})
    public void onClick(View view) {
        switch (view.getId()) {

            // The bank tab shows ll_two, turns itself green with white text and turns the other
            // tabs white with grey text. For roleType "1" the Alipay tab is restyled too.
            // Otherwise it is hidden, so its colours are left alone.
            case R.id.tv_yinhang:
                if (roleType.equals("1")) {
                    ll_one.setVisibility(View.GONE);
                    ll_two.setVisibility(View.VISIBLE);
                    ll_four.setVisibility(View.GONE);
                    llThree.setVisibility(View.GONE);
                    tv_tips.setVisibility(View.GONE);
                    tv_yinhang.setBackgroundColor(0xFF4CAF50);
                    tv_lingqian.setBackgroundColor(Color.WHITE);
                    tv_alipay.setBackgroundColor(Color.WHITE);
                    tv_yinhang.setTextColor(Color.WHITE);
                    tv_lingqian.setTextColor(0xFF666666);
                    tv_alipay.setTextColor(0xFF666666);

                } else {

                    ll_one.setVisibility(View.GONE);
                    ll_two.setVisibility(View.VISIBLE);
                    ll_four.setVisibility(View.GONE);
                    llThree.setVisibility(View.GONE);
                    tv_tips.setVisibility(View.GONE);
                    tv_yinhang.setBackgroundColor(0xFF4CAF50);
                    tv_lingqian.setBackgroundColor(Color.WHITE);
                    tv_alipay.setVisibility(View.GONE);

                    tv_yinhang.setTextColor(Color.WHITE);
                    tv_lingqian.setTextColor(0xFF666666);
                }
                tv_change_bind.setVisibility(View.GONE);
                break;
            // The lingqian tab shows ll_one with the tips text and the change-bind notice, using
            // the same highlight and hide rules as the bank tab.
            case R.id.tv_lingqian:
                if (roleType.equals("1")) {
                    ll_one.setVisibility(View.VISIBLE);
                    ll_two.setVisibility(View.GONE);
                    ll_four.setVisibility(View.GONE);
                    llThree.setVisibility(View.GONE);
                    tv_tips.setVisibility(View.VISIBLE);
                    tv_yinhang.setBackgroundColor(Color.WHITE);
                    tv_lingqian.setBackgroundColor(0xFF4CAF50);
                    tv_alipay.setBackgroundColor(Color.WHITE);
                    tv_lingqian.setTextColor(Color.WHITE);
                    tv_yinhang.setTextColor(0xFF666666);
                    tv_alipay.setTextColor(0xFF666666);
                } else {
                    ll_one.setVisibility(View.VISIBLE);
                    ll_two.setVisibility(View.GONE);
                    llThree.setVisibility(View.GONE);
                    ll_four.setVisibility(View.GONE);
                    tv_tips.setVisibility(View.VISIBLE);
                    tv_yinhang.setBackgroundColor(Color.WHITE);
                    tv_lingqian.setBackgroundColor(0xFF4CAF50);
                    tv_alipay.setVisibility(View.GONE);
                    tv_lingqian.setTextColor(Color.WHITE);
                    tv_yinhang.setTextColor(0xFF666666);
                }
                tv_change_bind.setVisibility(View.VISIBLE);
                break;
            // The Alipay tab shows llThree. The tab is visible only for roleType "1", or after
            // showAccountInfo with finance_type "0" and roleType "1".
            case R.id.tv_alipay:
                ll_one.setVisibility(View.GONE);
                ll_two.setVisibility(View.GONE);
                ll_four.setVisibility(View.GONE);
                llThree.setVisibility(View.VISIBLE);
                tv_tips.setVisibility(View.GONE);
                tv_yinhang.setBackgroundColor(Color.WHITE);
                tv_lingqian.setBackgroundColor(Color.WHITE);
                tv_alipay.setBackgroundColor(0xFF4CAF50);
                tv_alipay.setTextColor(Color.WHITE);
                tv_yinhang.setTextColor(0xFF666666);
                tv_lingqian.setTextColor(0xFF666666);
                tv_change_bind.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_bind:
            case R.id.tv_change_card:
                // Both buttons open EditCardActivity with the last loaded account info and the
                // phone from the launching intent, using request code 100.
                Intent intent = new Intent(this, EditCardActivity.class);
                intent.putExtra("data", accountInfo);
                intent.putExtra("phone", phone);
                startActivityForResult(intent, 100);
                break;
        }
    }
}
