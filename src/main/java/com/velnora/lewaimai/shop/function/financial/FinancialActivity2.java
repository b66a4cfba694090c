/*
 * Shows the merchant's available balance and routes to withdrawal, balance history, withdrawal
 * history and withdrawal-password screens. initData reads the stored credentials and the "type"
 * extra, and initView sets the layout, binds views and picks the title from that type. Every
 * onResume posts a balance request. requestCallback parses the reply into financeResponse, shows
 * the formatted balance, and enables the withdrawal button only for a positive amount.
 * financeResponse is the shared state read later by onClick and the settings popup, and it stays
 * null until the first successful reply.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.financial.FiResponse;
import com.velnora.lewaimai.shop.bean.financial.GetBankCardResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class FinancialActivity2 extends BaseActivity {


    /**
     * Assigned in initData from the application-wide preferences; username and password read from
     * it are sent with both requests this screen builds.
     */
    private SharedPreferences preferences;
    private String username;
    private String password;
    /**
     * Taken from the launching Intent's "type" extra and may be null; initView compares it by
     * calling equals on the literal, so null only means no title change.
     */
    String accountType;

    @BindView(R.id.ll_balance_record)
    LinearLayout ll_balance_record;
    @BindView(R.id.tv_available_balance)
    TextView mTvAvailableBalance;
    @BindView(R.id.tv_withdrawal)
    TextView mTvWithdrawal;
    @BindView(R.id.ll_withdrawal_record)
    LinearLayout mLlWithdrawalRecord;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_calendar)
    ImageView iv_calendar;
    /**
     * Recreated on each showSettingsPopup call; the radio listener dismisses whichever instance
     * this field holds at that moment.
     */
    private PopupWindow settingsPopup;

    /**
     * Null until a balance reply is parsed; the withdrawal click and the popup listener check it
     * before reading data.
     */
    private FiResponse financeResponse;

    /**
     * Always two decimals with at least one integer digit, e.g. "12.5" becomes "12.50" and ".5"
     * becomes "0.50".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("#0.00");
    /**
     * Each request carries one of these marks, and requestSuccess switches on the returned mark to
     * pick the response type to parse.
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
                    // Replaces any earlier response, so later clicks use the most recent
                    // successful reply.
                    financeResponse = new Gson().fromJson(json.toString(),
                            FiResponse.class);
                        // The balance string is parsed with BigDecimal, so it must be numeric
                        // text; the exact value is then rounded only by moneyFormat.
                        mTvAvailableBalance.setText(moneyFormat.format(new BigDecimal(
                                financeResponse.data.balance)));
                        // A balance such as "0.00" parses to 0 and takes the else branch. Setting
                        // the listener to null there also replaces the one ButterKnife attached,
                        // so the grey button ignores taps until a later positive reply sets this
                        // activity back as its listener.
                        if (Float.parseFloat(financeResponse.data.balance) > 0) {
                            mTvWithdrawal.setBackgroundResource(R.drawable.shape_cart);
                            mTvWithdrawal.setOnClickListener(FinancialActivity2.this);
                        } else {
                            mTvWithdrawal.setBackgroundResource(R.drawable.shape_ddd2);
                            mTvWithdrawal.setOnClickListener(null);
                        }

                    break;
                case bankCardRequestMark:
                    GetBankCardResponse bankResponse = new Gson().fromJson(json.toString(), GetBankCardResponse.class);
                    break;
                default:
                    break;
            }

        }

        // Parse and network errors leave the screen unchanged, showing whatever balance it
        // displayed before.
        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        // Server-reported failures are passed with their JSON to
        // ActivityUtils.processingAccountFreeze.
        @Override
        public void requestFailed(JSONObject jsonObject, int mark) {
            ActivityUtils.processingAccountFreeze(FinancialActivity2.this,jsonObject);
        }

        // A credential rejection opens LoginActivity; this activity is not finished, so it stays
        // on the back stack.
        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(FinancialActivity2.this, LoginActivity.class));
        }
    };


    /**
     * The balance endpoint is chosen by the stored role_type: "15" selects group_account_info,
     * "18" selects c_finance_info, and any other value, including an unset role, selects
     * financeInfo. All three branches send the same credentials plus accountType under
     * balanceRequestMark, so every reply reaches the balance case of requestCallback.
     */
    private void loadFinanceInfo() {
        // 根据角色类型请求对应的余额接口
        if (preferences.getString("role_type", "").equals("15")) {
            String FinancialUrl = HttpUrl.group_account_info;
            HashMap<String, String> financialMap = NormalRequest.NormalRequest(
                    username, password, FinancialUrl, accountType);
            OkhttpUtils.getInstance().excuteOnUiThread(10,
                    financialMap, FinancialUrl, requestCallback, balanceRequestMark,
                    FinancialActivity2.this);
        } else if (preferences.getString("role_type", "").equals("18")) {

            String FinancialUrl = HttpUrl.c_finance_info;
            HashMap<String, String> financialMap = NormalRequest.NormalRequest(
                    username, password, FinancialUrl, accountType);
            OkhttpUtils.getInstance().excuteOnUiThread(10,
                    financialMap, FinancialUrl, requestCallback, balanceRequestMark,
                    FinancialActivity2.this);
        } else {

            String FinancialUrl = HttpUrl.financeInfo;
            HashMap<String, String> financialMap = NormalRequest.NormalRequest(
                    username, password, FinancialUrl, accountType);
            OkhttpUtils.getInstance().excuteOnUiThread(10,
                    financialMap, FinancialUrl, requestCallback, balanceRequestMark,
                    FinancialActivity2.this);
        }


    }

    /**
     * Bank card info is requested without accountType, and the reply is routed to the
     * bankCardRequestMark case.
     */
    private void loadBankInfo() {
        String BankUrl = HttpUrl.getbankinfo;
        HashMap<String, String> bankMap = NormalRequest.NormalRequest(
                username, password, BankUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, bankMap,
                BankUrl, requestCallback, bankCardRequestMark, FinancialActivity2.this);
    }

    /**
     * 修改/重置提现密码弹窗
     */
    private void showSettingsPopup() {

        // Builds a two-option popup under iv_calendar. The first option opens SetPsdActivity with
        // mode 1, the second opens ReSetPsdActivity after setting SetPsdActivity.mode to 2, and
        // both pass the phone number from financeResponse.
        View view = LayoutInflater.from(FinancialActivity2.this).inflate(R.layout.item_order_pop3, null);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rg_tab);
        RadioButton rb_more = (RadioButton) view.findViewById(R.id.rb_more);
        RadioButton rb_sure = (RadioButton) view.findViewById(R.id.rb_sure);
        rb_more.setText("修改提现密码");
        rb_sure.setText("重置提现密码");

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Before any balance reply there is no phone number to pass, so a choice simply
                // closes the popup.
                if (financeResponse == null) {
                    settingsPopup.dismiss();
                    return;
                }
                if (id == rb_more.getId()) {
                    // mode is a static field on SetPsdActivity, so it is assigned before
                    // startActivity and keeps its value until another path overwrites it; this
                    // file writes 0, 1 or 2.
                    SetPsdActivity.mode = 1;
                    Intent onemonth = new Intent(FinancialActivity2.this, SetPsdActivity.class);
                    onemonth.putExtra("reset_phone", financeResponse.data.phone);
                    startActivity(onemonth);
                    settingsPopup.dismiss();
                } else if (id == rb_sure.getId()) {
                    SetPsdActivity.mode = 2;
                    Intent threemonth = new Intent(FinancialActivity2.this, ReSetPsdActivity.class);
                    threemonth.putExtra("reset_phone", financeResponse.data.phone);
                    startActivity(threemonth);
                    settingsPopup.dismiss();
                }

            }
        });

        // The final argument makes the popup focusable at creation, and the background drawable is
        // set before it is shown.
        settingsPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);// 创建PopupWindow实例，宽高自适应
        settingsPopup.setTouchable(true);
        settingsPopup.setOutsideTouchable(false);
        settingsPopup.setFocusable(true);
        settingsPopup.setBackgroundDrawable(ContextCompat.getDrawable(
                FinancialActivity2.this, R.drawable.shape_popwindow_background));
        settingsPopup.showAsDropDown(iv_calendar);// 显示那个控件下面

    }

    @Override
    public void initData() {
        // initView reads accountType to choose the title, so it relies on this method having run
        // first.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        // 1转账模式，2大商户分账模式，3子商户分账模式
        accountType = getIntent().getStringExtra("type");
        // Overwrites the stored "type" with the current mode; a null extra removes the key,
        // because putString with null acts as remove.
        preferences.edit().putString("type", accountType).apply();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_financial2);
        // bind must follow setContentView so the annotated views exist; it also attaches the click
        // listeners that call onClick.
        ButterKnife.bind(this);
        // An unknown or missing type keeps the title text from the layout.
        if ("1".equals(accountType)) {
            tvActivityFinancialTitle.setText("余额管理（转账模式）");
        } else if ("2".equals(accountType)) {
            tvActivityFinancialTitle.setText("余额管理（大商户分账模式）");
        } else if ("3".equals(accountType)) {
            tvActivityFinancialTitle.setText("余额管理（子商户分账模式）");
        }
        iv_calendar.setVisibility(View.GONE);

    }

    /**
     * All five bound ids share this one switch, and the withdrawal button can also reach it
     * through the listener set in requestSuccess.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.ll_balance_record, R.id.tv_withdrawal, R.id.ll_withdrawal_record, R.id.iv_calendar})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_calendar:
                showSettingsPopup();
                break;
            case R.id.ll_balance_record:
                // 历史余额
                Intent intent1 = new Intent(this, BalanceRecordActivity.class);
                // Both record screens receive the same type extra that this screen was opened
                // with.
                intent1.putExtra("type", accountType);
                startActivity(intent1);
                break;
            case R.id.ll_withdrawal_record:
                // 提现记录
                Intent intent2 = new Intent(this, WithdrawalRecordsActivity.class);
                intent2.putExtra("type", accountType);
                startActivity(intent2);
                break;
            case R.id.tv_withdrawal:
                // Covers a tap that arrives before any balance reply has been parsed, or a reply
                // without data.
                if (financeResponse == null || financeResponse.data == null) {
                    UIUtils.showToastSafe("账户异常！");
                } else if ("0".equals(financeResponse.data.is_set_password)) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(
                            FinancialActivity2.this);
                    final AlertDialog alert = dialog.create();
                    // The dialog is shown first and its window content is then replaced with the
                    // custom layout, so the standard AlertDialog content does not cover it.
                    alert.show();
                    Window window = alert.getWindow();
                    window.setContentView(R.layout.dialog_set_tradingpsd);
                    TextView tv_one = (TextView) window.findViewById(R.id.tv_one);
                    TextView tv_two = (TextView) window.findViewById(R.id.tv_two);
                    TextView tips = (TextView) window.findViewById(R.id.tv_tips);
                    tips.setText("检测到你暂无设置提现密码，设置了提现密码才能操作该功能。");
                    tv_one.setText("暂不设置");
                    tv_two.setText("去设置");
                    tv_one.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // 取消
                            alert.dismiss();
                        }
                    });

                    tv_two.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Mode 0 is used for this no-password case, while the popup uses 1 and
                            // 2.
                            SetPsdActivity.mode = 0;
                            Intent setTradingPsd = new Intent(
                                    FinancialActivity2.this, SetPsdActivity.class);
                            setTradingPsd.putExtra("reset_phone",
                                    financeResponse.data.phone);
                            startActivity(setTradingPsd);
                            // 取消
                            alert.dismiss();
                        }
                    });

                } else {
                    // Forwards the fields of the latest parsed reply as they are, all read from
                    // the same financeResponse.
                    Intent withdrawal = new Intent(this, WithdrawalActivity.class);
                    withdrawal.putExtra("reset_phone",financeResponse.data.phone);
                    withdrawal.putExtra("balance", financeResponse.data.balance);
                    withdrawal.putExtra("is_freeze", financeResponse.data.is_freeze);
                    withdrawal.putExtra("min_balance", financeResponse.data.min_balance);
                    withdrawal.putExtra("min_balance_area", financeResponse.data.min_balance_area);
                    withdrawal.putExtra("dakuan_type", financeResponse.data.dakuan_type);
                    startActivity(withdrawal);
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the withdrawal or password screens refreshes the
        // balance and the button state.
        loadFinanceInfo();
    }

    /**
     * Reads rows from the same list it hands to MyBaseAdapter, and getView recycles row views
     * through a ViewHolder kept in the view tag.
     */
    private class BillingRecordAdapter extends MyBaseAdapter {
        private ArrayList<FiResponse.Datea> list;

        public BillingRecordAdapter(ArrayList<FiResponse.Datea> datedList) {
            super(datedList);
            list = datedList;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FiResponse.Datea data = list.get(position);
            ViewHolder holder = null;
            View view = null;
            // A row is inflated only when no recycled view is offered; otherwise the holder is
            // taken from the tag set below.
            if (convertView == null) {
                holder = new ViewHolder();
                view = UIUtils.inflate(R.layout.item_billing_records);
                // 初始化控件
                holder.moneyView = (TextView) view
                        .findViewById(R.id.tv_money);
                holder.dateView = (TextView) view
                        .findViewById(R.id.tv_date);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) convertView.getTag();
            }
            // 填充数据
            holder.dateView.setText(data.init_date);
            // money is parsed as a float before formatting, e.g. "8.5" is shown as "￥8.50".
            holder.moneyView.setText("￥" + moneyFormat.format(Float.parseFloat(data.money)));
            return view;
        }

        class ViewHolder {
            TextView dateView;
            TextView moneyView;
        }

    }


}
