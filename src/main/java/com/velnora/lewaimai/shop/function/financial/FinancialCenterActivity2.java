/*
 * Shows the finance centre screen. onCreate picks which groups of entry rows are visible from the
 * stored role_type. Every onResume re-requests account info from one of three endpoints, chosen by
 * the same role_type. The parsed response is kept in financeResponse: its finance_type switches
 * the shop and fenqu sections between their fen and fen1 rows, and its password flag, phone and
 * dakuan_type feed the password and withdrawal-account screens opened from onClick. Preferences
 * and credentials are loaded in initData, and prefs must be assigned before onCreate's role check
 * or any request runs.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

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
import com.velnora.lewaimai.shop.bean.financial.FiResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Function:财务中心
 */

public class FinancialCenterActivity2 extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_shop_zhuan)
    LinearLayout ll_shop_zhuan;
    @BindView(R.id.ll_shop_fen)
    LinearLayout ll_shop_fen;
    @BindView(R.id.ll_shop_fen1)
    LinearLayout ll_shop_fen1;
    @BindView(R.id.ll_fenqu_zhuan)
    LinearLayout ll_fenqu_zhuan;
    @BindView(R.id.ll_fenqu_fen)
    LinearLayout ll_fenqu_fen;
    @BindView(R.id.ll_fenqu_fen1)
    LinearLayout ll_fenqu_fen1;
    @BindView(R.id.ll_jilu_1)
    LinearLayout ll_jilu_1;
    @BindView(R.id.ll_shop_fadan)
    LinearLayout ll_shop_fadan;

    @BindView(R.id.ll_shop_record)
    LinearLayout ll_shop_record;
    @BindView(R.id.ll_shop_dakuan_record)
    LinearLayout ll_shop_dakuan_record;

    /**
     * Login credentials read from preferences in initData and sent with every finance request.
     */
    String username;
    String password;
    /**
     * Application-wide preferences, set only in initData; also the source of role_type, which both
     * onCreate and requestFinanceInfo branch on.
     */
    SharedPreferences prefs;
    /**
     * Last parsed response. It is null until the first successful request and is replaced by each
     * later one, so onClick checks it before reading account fields.
     */
    FiResponse financeResponse;

    /**
     * Receives the result of requestFinanceInfo. Only success and failure bodies are acted on;
     * JSON and network errors are ignored, so the rows keep whatever visibility they had before.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonobj, int mark) {
            // Gson maps the whole body, and fields absent from the JSON stay null, which is why
            // data and finance_type are checked before use.
            financeResponse = new Gson().fromJson(jsonobj.toString(), FiResponse.class);
            // An empty or unrecognised finance_type leaves all six rows as the layout or the
            // previous response set them.
            if (financeResponse.data != null && !TextUtils.isEmpty(financeResponse.data.finance_type)) {
                // Types "0" and "1" show zhuan and fen and hide fen1, while type "2" swaps fen for
                // fen1. For every known type, exactly one of fen and fen1 is visible in each
                // section, and zhuan always is.
                if (financeResponse.data.finance_type.equals("0")) {
                    ll_shop_zhuan.setVisibility(View.VISIBLE);
                    ll_shop_fen.setVisibility(View.VISIBLE);
                    ll_shop_fen1.setVisibility(View.GONE);

                    ll_fenqu_zhuan.setVisibility(View.VISIBLE);
                    ll_fenqu_fen.setVisibility(View.VISIBLE);
                    ll_fenqu_fen1.setVisibility(View.GONE);
                } else if (financeResponse.data.finance_type.equals("1")) {
                    ll_shop_zhuan.setVisibility(View.VISIBLE);
                    ll_shop_fen.setVisibility(View.VISIBLE);
                    ll_shop_fen1.setVisibility(View.GONE);

                    ll_fenqu_zhuan.setVisibility(View.VISIBLE);
                    ll_fenqu_fen.setVisibility(View.VISIBLE);
                    ll_fenqu_fen1.setVisibility(View.GONE);
                } else if (financeResponse.data.finance_type.equals("2")) {
                    ll_shop_zhuan.setVisibility(View.VISIBLE);
                    ll_shop_fen.setVisibility(View.GONE);
                    ll_shop_fen1.setVisibility(View.VISIBLE);

                    ll_fenqu_zhuan.setVisibility(View.VISIBLE);
                    ll_fenqu_fen.setVisibility(View.GONE);
                    ll_fenqu_fen1.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(FinancialCenterActivity2.this, LoginActivity.class));
        }

        @Override
        public void requestFailed(JSONObject jsonobj, int mark) {
            ActivityUtils.processingAccountFreeze(FinancialCenterActivity2.this, jsonobj);
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };
    /**
     * Tag passed with each request and handed back to every callback method, none of which reads
     * it, since only one kind of request is made here.
     */
    static final int requestMark = 1;

    /**
     * 获取财务中心信息
     */
    private void requestFinanceInfo() {
        HashMap<String, String> params;

        if (prefs.getString("role_type", "").equals("15")) {
            params = NormalRequest.NormalRequest(username, password, HttpUrl.group_account_info);
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.group_account_info, requestCallback, requestMark, this);

        } else if (prefs.getString("role_type", "").equals("18")) {
            params = NormalRequest.NormalRequest(username, password, HttpUrl.c_finance_info);
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.c_finance_info, requestCallback, requestMark, this);

        } else {
            params = NormalRequest.NormalRequest(username, password, HttpUrl.financeInfo);
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.financeInfo, requestCallback, requestMark, this);

        }
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

    }

    /**
     * Routes every bound row by view id, with the shop and fen/fenqu variants of a row sharing one
     * case. Detail rows open FinancialActivity2 or FinancialActivity3 with a type extra: "1" for
     * zhuan, "2" for fen, "3" for fen1. The password and withdrawal-account rows need
     * financeResponse.data and show a toast when it is not yet loaded.
     */
    @Override
    @OnClick({R.id.ll_shop_zhuan, R.id.ll_shop_fen,R.id.ll_shop_fen1,
            R.id.ll_fenqu_zhuan, R.id.ll_fenqu_fen,R.id.ll_fenqu_fen1,
            R.id.ll_shop_record,R.id.ll_shop_fadan,R.id.ll_shop_zhanghu,
            R.id.ll_shop_dakuan_record,R.id.ll_fen_pass,R.id.ll_shop_pass,
            R.id.ll_duizhang,R.id.ll_fen_duizhang,R.id.ll_fen_zhanghu,
            R.id.ll_fen_record,R.id.ll_fen_butie})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {

            case R.id.ll_shop_fen:
            case R.id.ll_fenqu_fen:
                //账户明细
                intent=new Intent(this,FinancialActivity3.class);
                intent.putExtra("type","2");
                startActivity(intent);
                break;
            case R.id.ll_shop_zhuan:
            case R.id.ll_fenqu_zhuan:
                //账户明细
                intent=new Intent(this,FinancialActivity2.class);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.ll_shop_fen1:
            case R.id.ll_fenqu_fen1:
                //账户明细
                intent=new Intent(this,FinancialActivity3.class);
                intent.putExtra("type","3");
                startActivity(intent);
                break;

            case R.id.ll_shop_pass:
            case R.id.ll_fen_pass:
                //设置、修改密码
                if (financeResponse != null && financeResponse.data != null) {

                    // Only an is_set_password of exactly "0" selects mode 0; any other value,
                    // including null, selects mode 1. mode is a static field on SetPsdActivity, so
                    // it is set before that screen starts.
                    if ("0".equals(financeResponse.data.is_set_password)) {
                        SetPsdActivity.mode = 0;
                    } else {
                        SetPsdActivity.mode = 1;
                    }
                    intent = new Intent(this, SetPsdActivity.class);
                    intent.putExtra("reset_phone", financeResponse.data.phone);
                    startActivity(intent);
                } else {
                    UIUtils.showToastSafe("暂无账户数据");
                }
                break;
            case R.id.ll_duizhang:
                //集团对账
                startActivity(new Intent(this, DuiZhangActivity.class));
                break;
            case R.id.ll_shop_zhanghu:
            case R.id.ll_fen_zhanghu:
                //提现账户
                if (financeResponse != null && financeResponse.data != null) {
                    intent = new Intent(this, AccountInfoActivity.class);
                    intent.putExtra("type", "1");
                    // dakuan_type and phone are copied straight from the last response and are
                    // null if the server left them out.
                    intent.putExtra("dakuan_type", financeResponse.data.dakuan_type);
                    intent.putExtra("phone", financeResponse.data.phone);
                    startActivity(intent);
                } else {
                    UIUtils.showToastSafe("暂无账户数据");
                }

                break;
            case R.id.ll_shop_record:
            case R.id.ll_fen_record:
                //提现记录
                intent=new Intent(this,HistoryBillActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.ll_shop_fadan:
                startActivity(new Intent(this, ThirdAccountActivity.class));
                break;
            case R.id.ll_shop_dakuan_record:
                //打款记录
                startActivity(new Intent(this, CheckoutRecordActivity.class));
                break;
            case R.id.ll_fen_duizhang:
                //分公司对账
                startActivity(new Intent(this, DuiZhangShopActivity.class));
                break;
            case R.id.ll_fen_butie:
                //分公司补贴
                startActivity(new Intent(this, SubsidiesBalanceActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestFinanceInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_center2);
        // Binding must precede every use of the row fields below and in the callback.
        ButterKnife.bind(this);
        toolbar.setTitleText("财务中心");

        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });

        // ll_1 is shown for roles "1", "12", "15" and "18", and ll_2 only for any other role.
        // Roles "1" and the default show ll_shop_fadan, while the other three make it INVISIBLE,
        // which keeps its space.
        String roleType = prefs.getString("role_type", "");
        if (roleType.equals("1")) {
            ll_1.setVisibility(View.VISIBLE);
            ll_2.setVisibility(View.GONE);
            ll_shop_fadan.setVisibility(View.VISIBLE);
        } else if (roleType.equals("12")) {
            ll_1.setVisibility(View.VISIBLE);
            ll_jilu_1.setVisibility(View.GONE);
            ll_2.setVisibility(View.GONE);
            ll_shop_fadan.setVisibility(View.INVISIBLE);
        } else if (roleType.equals("15")) {//集团财务
            ll_1.setVisibility(View.VISIBLE);
            ll_2.setVisibility(View.GONE);
            ll_jilu_1.setVisibility(View.GONE);
            ll_shop_fadan.setVisibility(View.INVISIBLE);
            // Roles "15" and "18" also blank ll_shop_dakuan_record, again with INVISIBLE rather
            // than GONE.
            ll_shop_dakuan_record.setVisibility(View.INVISIBLE);

        } else if (roleType.equals("18")) {//区域财务
            ll_1.setVisibility(View.VISIBLE);
            ll_2.setVisibility(View.GONE);
            ll_jilu_1.setVisibility(View.GONE);
            ll_shop_fadan.setVisibility(View.INVISIBLE);
            ll_shop_dakuan_record.setVisibility(View.INVISIBLE);
        } else {
            // Unknown or missing roles get the ll_2 group, and ll_jilu_1 keeps its layout
            // visibility here.
            ll_1.setVisibility(View.GONE);
            ll_2.setVisibility(View.VISIBLE);
            ll_shop_fadan.setVisibility(View.VISIBLE);
        }
    }


}
