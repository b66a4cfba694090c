/*
 * Shows the available balance for the account type in the launching Intent and offers back,
 * withdrawal-password settings and clearing-record navigation. Its lifecycle works like
 * FinancialActivity2: initData reads credentials and the type, initView sets the layout and title,
 * and each onResume requests the balance. The reply is parsed into financeResponse, which only the
 * password popup reads. Here the balance is display-only, and no withdrawal button is enabled or
 * disabled from it.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
import com.velnora.lewaimai.shop.bean.financial.GetBankCardResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class FinancialActivity3 extends BaseActivity {


    private SharedPreferences preferences;
    private String username;
    private String password;
    /**
     * Taken from the "type" extra and may be null; it chooses the title and is sent with the
     * balance request.
     */
    String accountType;

    @BindView(R.id.tv_available_balance)
    TextView mTvAvailableBalance;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_calendar)
    ImageView iv_calendar;
    /**
     * Recreated on each showSettingsPopup call; the radio listener dismisses the instance held
     * here.
     */
    private PopupWindow orderPopup;

    /**
     * Null until a balance reply is parsed; the popup listener checks it before reading the phone
     * number.
     */
    private FiResponse financeResponse;

    private ArrayList<FiResponse.Datea> datedList = new ArrayList<>();

    /**
     * Formats to two decimals with a leading digit, e.g. "7" shows as "7.00".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("#0.00");
    /**
     * The mark sent with a request comes back to requestSuccess, which switches on it to choose
     * the response type.
     */
    private static final int balanceRequestMark = 1; // 请求总金额里标志
    private static final int bankCardRequestMark = 2; // 银行卡信息
    @BindView(R.id.tv_activity_financial_title)
    TextView tvActivityFinancialTitle;


    // 数据请求回调
    private BaseCallBack requestCallback = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject json, int mark) {
            switch (mark) {
                case balanceRequestMark:
                    // Each successful balance reply replaces the previous one, and the balance
                    // string must be numeric text for BigDecimal to parse it.
                    financeResponse = new Gson().fromJson(json.toString(),
                            FiResponse.class);
                        mTvAvailableBalance.setText(moneyFormat.format(new BigDecimal(
                                financeResponse.data.balance)));

                    break;
                // Bank card replies are parsed into GetBankCardResponse under bankCardRequestMark.
                case bankCardRequestMark:
                    GetBankCardResponse bankResponse = new Gson().fromJson(json.toString(), GetBankCardResponse.class);

                    break;

                default:
                    break;
            }

        }

        // Parse and network errors leave the displayed balance as it was.
        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requestFailed(JSONObject jsonObject, int mark) {
            // Server-reported failures are passed with their JSON to
            // ActivityUtils.processingAccountFreeze.
            ActivityUtils.processingAccountFreeze(FinancialActivity3.this,jsonObject);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A credential rejection opens LoginActivity without finishing this screen.
            startActivity(new Intent(FinancialActivity3.this, LoginActivity.class));
        }
    };


    /**
     * A role_type of "15" selects group_account_fenzhang_balance, and every other value, including
     * an unset role, selects GetFenBalance. Both branches send credentials plus accountType under
     * balanceRequestMark.
     */
    private void loadFinanceInfo() {
        // 根据角色类型请求对应的分账余额接口
        if (preferences.getString("role_type", "").equals("15")) {
            String FinancialUrl = HttpUrl.group_account_fenzhang_balance;
            HashMap<String, String> financialMap = NormalRequest.NormalRequest(
                    username, password, FinancialUrl, accountType);
            OkhttpUtils.getInstance().excuteOnUiThread(10,
                    financialMap, FinancialUrl, requestCallback, balanceRequestMark,
                    FinancialActivity3.this);
        } else {

            String FinancialUrl = HttpUrl.GetFenBalance;
            HashMap<String, String> financialMap = NormalRequest.NormalRequest(
                    username, password, FinancialUrl, accountType);
            OkhttpUtils.getInstance().excuteOnUiThread(10,
                    financialMap, FinancialUrl, requestCallback, balanceRequestMark,
                    FinancialActivity3.this);
        }


    }

    /**
     * Sends credentials without accountType, and the reply goes to the bankCardRequestMark case.
     */
    private void loadBankInfo() {
        String BankUrl = HttpUrl.getbankinfo;
        HashMap<String, String> bankMap = NormalRequest.NormalRequest(
                username, password, BankUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, bankMap,
                BankUrl, requestCallback, bankCardRequestMark, FinancialActivity3.this);
    }

    /**
     * 修改/重置提现密码弹窗
     */
    private void showSettingsPopup() {

        // Builds the same two-option password popup as FinancialActivity2, anchored under
        // iv_calendar. The first option opens SetPsdActivity with mode 1, and the second opens
        // ReSetPsdActivity with mode 2.
        View view = LayoutInflater.from(FinancialActivity3.this).inflate(R.layout.item_order_pop3, null);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rg_tab);
        RadioButton rb_more = (RadioButton) view.findViewById(R.id.rb_more);
        RadioButton rb_sure = (RadioButton) view.findViewById(R.id.rb_sure);
        rb_more.setText("修改提现密码");
        rb_sure.setText("重置提现密码");

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // With no parsed reply there is no phone number to forward, so any choice just
                // closes the popup.
                if (financeResponse == null) {
                    orderPopup.dismiss();
                    return;
                }
                if (id == rb_more.getId()) {
                    // mode is static on SetPsdActivity, so it is set before startActivity and
                    // keeps its value until it is written again.
                    SetPsdActivity.mode = 1;
                    Intent onemonth = new Intent(FinancialActivity3.this, SetPsdActivity.class);
                    onemonth.putExtra("reset_phone", financeResponse.data.phone);
                    startActivity(onemonth);
                    orderPopup.dismiss();
                } else if (id == rb_sure.getId()) {
                    SetPsdActivity.mode = 2;
                    Intent threemonth = new Intent(FinancialActivity3.this, ReSetPsdActivity.class);
                    threemonth.putExtra("reset_phone", financeResponse.data.phone);
                    startActivity(threemonth);
                    orderPopup.dismiss();
                }

            }
        });

        // Created focusable, with the background drawable set before showAsDropDown.
        orderPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);// 创建PopupWindow实例，宽高自适应
        orderPopup.setTouchable(true);
        orderPopup.setOutsideTouchable(false);
        orderPopup.setFocusable(true);
        orderPopup.setBackgroundDrawable(ContextCompat.getDrawable(
                FinancialActivity3.this, R.drawable.shape_popwindow_background));
        orderPopup.showAsDropDown(iv_calendar);// 显示那个控件下面

    }

    @Override
    public void initData() {
        // initView reads accountType for the title, so it relies on this method having run first.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        accountType = getIntent().getStringExtra("type");
        // Overwrites the stored "type"; a null extra removes the key, since putString with null
        // acts as remove.
        preferences.edit().putString("type", accountType).apply();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_financial3);
        // bind must follow setContentView so the annotated views and click targets exist.
        ButterKnife.bind(this);
        // An unknown or missing type keeps the layout's own title text.
        if ("1".equals(accountType)) {
            tvActivityFinancialTitle.setText("余额管理（转账模式）");
        } else if ("2".equals(accountType)) {
            tvActivityFinancialTitle.setText("余额管理（大商户分账模式）");
        } else if ("3".equals(accountType)) {
            tvActivityFinancialTitle.setText("余额管理（子商户分账模式）");
        }


    }

    /**
     * ll_jiesuan is handled only as a click target and has no bound field.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.ll_jiesuan,  R.id.iv_calendar})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_calendar:
                showSettingsPopup();
                break;
            case R.id.ll_jiesuan:
                // 清算记录
                Intent intent = new Intent(this, ClearingRecordActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the balance is current whenever the screen returns to the
        // foreground.
        loadFinanceInfo();
    }

}
