/*
 * Runs a withdrawal screen for the logged-in account. Credentials, role and account type come from
 * shared preferences; balance, freeze flag, minimum amounts and reset phone come from the
 * launching intent. After the views are bound it asks the server for the payout account and tax
 * rate. It then drives the amount field's watcher, the confirm button, a password dialog and the
 * withdrawal request. Both network requests report to one shared callback, which tells them apart
 * by a request mark and turns server error codes into dialogs. initView reads fields that initData
 * sets, so initData has to run first.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.velnora.lewaimai.shop.bean.financial.DataArrayResponse;
import com.velnora.lewaimai.shop.bean.financial.GetBankCardResponse;
import com.velnora.lewaimai.shop.bean.financial.MoneyPasswordRequst;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.ButtonUtil;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;
import com.velnora.lewaimai.shop.widget.PayPsdInputView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class WithdrawalActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.ll_no)
    LinearLayout mLlNo;
    @BindView(R.id.ll_yes)
    LinearLayout mLlYes;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.et_withdrawal_amount)
    EditText mEtWithdrawalAmount;
    @BindView(R.id.tv_all_in)
    TextView mTvAllIn;
    @BindView(R.id.tv_amount_available)
    TextView mTvAmountAvailable;
    @BindView(R.id.tv_back_center)
    TextView mTvBackCenter;
    @BindView(R.id.tv_confirm_withdrawal)
    TextView mTvConfirmWithdrawal;
    @BindView(R.id.tv_kaihubank)
    TextView mTvKaihubank;
    @BindView(R.id.tv_bankusername)
    TextView mTvBankusername;
    @BindView(R.id.tv_bankcard)
    TextView mTvBankcard;

    @BindView(R.id.tv_alipay)
    TextView tv_alipay;
    @BindView(R.id.tv_alipay_name)
    TextView tv_alipay_name;
    @BindView(R.id.tv_alipay_account)
    TextView tv_alipay_account;
    @BindView(R.id.ll_bank)
    LinearLayout ll_bank;

    @BindView(R.id.tv_weixin)
    TextView tv_weixin;
    @BindView(R.id.tv_weixin_name)
    TextView tv_weixin_name;

    @BindView(R.id.ll_alipay)
    LinearLayout ll_alipay;
    @BindView(R.id.ll_weixin)
    LinearLayout ll_weixin;

    @BindView(R.id.tv_info)
    TextView tv_info;
    /**
     * Formats money with at least one integer digit and exactly two decimals, so 12.5 gives
     * "12.50" and 0.5 gives "0.50"; it is used for the available balance, the "all in" fill, the
     * arrival amount and the tax percentage.
     */
    private DecimalFormat moneyFormat = new DecimalFormat("#0.00");
    private DecimalFormat oneDecimalFormat = new DecimalFormat("#0.0");
    /**
     * username and password are read once in initData and sent with every request; balance stays a
     * string and is parsed again wherever it is compared or formatted.
     */
    private String username, password, balance;
    private String isFreeze, minBalance, minBalanceArea;
    private SharedPreferences prefs;
    private LoadingDialog loadingDialog;
    /**
     * Besides the meaning in the trailing note, this value decides which panel showAccountInfo
     * reveals and whether afterTextChanged keeps the confirm button disabled for an unbound Alipay
     * account.
     */
    private String dakuanType;//代款方式（1：微信，2：支付宝，其他：银行卡）
    /**
     * Tax rate as a fraction: the arrival amount is value × (1 − tax) and the tip shows tax × 100
     * as a percentage. It starts as "0" so afterTextChanged can parse it before the bank-card
     * response arrives, and that response sets it back to "0" when the server sends an empty
     * value.
     */
    private String tax = "0";

    /**
     * Filled from the bank-card response. isBindAlipay starts as an empty string, so its
     * equals("0") checks are false until the response sets it.
     */
    private String alipayAccount = "";
    private String alipayName = "";
    private String isBindAlipay = "";

    /**
     * Mapped in initData from the preference "type": "1" becomes "0", "2" becomes "1", and any
     * other value is passed on unchanged. It is sent with every bank-info request and with the
     * default-role withdrawal request.
     */
    private String accountType;//提现账号类型

    /**
     * Handed on to ReSetPsdActivity as the "reset_phone" extra whenever the user chooses to reset
     * the payment password.
     */
    private String resetPhone;

    /**
     * Read once in initData and used only by onClick to pick the minimum amount; the request
     * methods read "role_type" from prefs again instead.
     */
    private String roleType;//角色

    /**
     * One field is reused for every result dialog, so each new dialog replaces the reference, and
     * the click listeners dismiss whichever dialog was created last.
     */
    private AlertDialog alertDialog;
    private GetBankCardResponse.BankInfo bankInfo;
    /**
     * These marks go out with each request and come back to the callback, whose switch uses them
     * to tell a withdrawal result from a bank-card result.
     */
    private static final int REQUEST_WITHDRAW = 1;
    private static final int REQUEST_BANK_CARD = 2;
    /**
     * Both are recreated on every showPasswordDialog call; the callback clears the typed digits
     * and dismisses the dialog after a success or a failure.
     */
    PayPsdInputView passwordInput;
    Dialog payDialog;
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void requestPassWordError(int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            startActivity(new Intent(WithdrawalActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_WITHDRAW:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // Only errcode "0" shows the success dialog; a success response with any other
                    // code just closes the spinner here and the password dialog below.
                    DataArrayResponse datainfo = new Gson().fromJson(jsonObj.toString(), DataArrayResponse.class);
                    if ("0".equals(datainfo.errcode)) {
                        alertDialog = new AlertDialog.Builder(WithdrawalActivity.this).create();
                        alertDialog.show();
                        Window window = alertDialog.getWindow();
                        window.setContentView(R.layout.dialog_tixianinfo);
                        TextView tv_tips = (TextView) window.findViewById(R.id.tv_tips);
                        TextView tv_ok = (TextView) window.findViewById(R.id.tv_ok);
                        // The amount shown is read from the field when the response arrives, not
                        // when the request was sent.
                        tv_tips.setText("提现" + mEtWithdrawalAmount.getText().toString().trim() + "元成功，实际转入收款时间视收款行处理而定");
                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The keyboard is hidden first because the password dialog forced
                                // it visible; the activity is then finished and the dialog
                                // dismissed.
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                                finish();
                                alertDialog.dismiss();
                            }
                        });
                    }
                    break;
                case REQUEST_BANK_CARD:
                    // Assumes data and data.bankinfo are present in the response, because the
                    // fields below are read without null checks.
                    GetBankCardResponse bankCardResponse = new Gson().fromJson(jsonObj.toString(), GetBankCardResponse.class);
                    bankInfo = bankCardResponse.data.bankinfo;
                    tax = bankCardResponse.data.tax;
                    if (TextUtils.isEmpty(tax)) {
                        tax = "0";
                    }
                    alipayAccount = bankCardResponse.data.bankinfo.alipay_account;
                    alipayName = bankCardResponse.data.bankinfo.alipay_name;
                    isBindAlipay = bankCardResponse.data.bankinfo.is_bind_zhifubao;
                    // Runs after the Alipay fields are assigned because showAccountInfo reads
                    // isBindAlipay to decide whether the confirm button may be used.
                    showAccountInfo();
                    break;
            }

            // Runs for both marks; for the bank-card request payDialog is normally still null, so
            // nothing happens.
            if (payDialog != null && payDialog.isShowing()) {
                passwordInput.cleanPsd();
                payDialog.dismiss();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Passes the raw failure JSON to ActivityUtils before the error code below is examined
            // here.
            ActivityUtils.processingAccountFreeze(WithdrawalActivity.this, jsonObj);

            DataArrayResponse datainfo = new Gson().fromJson(jsonObj.toString(), DataArrayResponse.class);
            // For "999999" the dialog offers "重新输入", which opens a fresh password dialog, and a
            // forget link that opens ReSetPsdActivity with the reset phone and finishes this
            // screen.
            if ("999999".equals(datainfo.errcode)) {
                alertDialog = new AlertDialog.Builder(WithdrawalActivity.this).create();
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setContentView(R.layout.dialog_psdyanzheng);
                TextView tv_tips = (TextView) window.findViewById(R.id.tv_tips);
                tv_tips.setText(datainfo.errmsg);
                TextView tv_foget = (TextView) window.findViewById(R.id.tv_foget);
                TextView tv_close = (TextView) window.findViewById(R.id.tv_close);
                tv_close.setText("重新输入");
                tv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPasswordDialog();
                        alertDialog.dismiss();
                    }
                });

                tv_foget.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WithdrawalActivity.this, ReSetPsdActivity.class);
                        intent.putExtra("reset_phone", resetPhone);
                        startActivity(intent);
                        finish();
                        alertDialog.dismiss();
                    }
                });
            } else if ("10031".equals(datainfo.errcode)) {

                alertDialog = new AlertDialog.Builder(WithdrawalActivity.this).create();
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setContentView(R.layout.dialog_psdyanzheng);
                TextView tv_tips = (TextView) window.findViewById(R.id.tv_tips);
                tv_tips.setText(datainfo.errmsg);
                TextView tv_foget = (TextView) window.findViewById(R.id.tv_foget);
                TextView tv_close = (TextView) window.findViewById(R.id.tv_close);

                tv_close.setText("关闭");
                tv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                tv_foget.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WithdrawalActivity.this, ReSetPsdActivity.class);
                        intent.putExtra("reset_phone", resetPhone);
                        startActivity(intent);
                        finish();
                        alertDialog.dismiss();
                    }
                });
            } else if ("10032".equals(datainfo.errcode)) {
                alertDialog = new AlertDialog.Builder(WithdrawalActivity.this).create();
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setContentView(R.layout.dialog_tixianinfo);
                TextView tv_tips = (TextView) window.findViewById(R.id.tv_tips);
                TextView tv_ok = (TextView) window.findViewById(R.id.tv_ok);
                tv_tips.setText(datainfo.errmsg);
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            } else if ("10004".equals(datainfo.errcode)) {
                alertDialog = new AlertDialog.Builder(WithdrawalActivity.this).create();
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setContentView(R.layout.dialog_psdyanzheng);
                TextView tv_tips = (TextView) window.findViewById(R.id.tv_tips);
                tv_tips.setText(datainfo.errmsg);
                TextView tv_foget = (TextView) window.findViewById(R.id.tv_foget);
                tv_foget.setVisibility(View.GONE);
                TextView tv_close = (TextView) window.findViewById(R.id.tv_close);

                tv_close.setText("关闭");
                tv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        alertDialog.dismiss();
                    }
                });
            } else {
                alertDialog = new AlertDialog.Builder(WithdrawalActivity.this).create();
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setContentView(R.layout.dialog_tixianinfo);
                TextView tv_tips = (TextView) window.findViewById(R.id.tv_tips);
                TextView tv_ok = (TextView) window.findViewById(R.id.tv_ok);
                tv_tips.setText(datainfo.errmsg);
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            }

            // Clears the typed digits before dismissing, so a later dialog does not start with the
            // failed password.
            if (payDialog != null && payDialog.isShowing()) {
                passwordInput.cleanPsd();
                payDialog.dismiss();
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onRequestError(Call string, int mark, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    };

    /**
     * Does nothing until bankInfo is set by the bank-card response. It hides all three panels
     * first and then reveals exactly one, chosen by dakuanType.
     */
    private void showAccountInfo() {
        if (bankInfo != null) {
            ll_alipay.setVisibility(View.GONE);
            ll_bank.setVisibility(View.GONE);
            ll_weixin.setVisibility(View.GONE);
            // The WeChat panel reuses the bank fields: headbankname is shown as the account title
            // and bankusername as the name.
            if ("1".equals(dakuanType)) {
                ll_bank.setVisibility(View.GONE);
                ll_weixin.setVisibility(View.VISIBLE);
                tv_weixin.setText(bankInfo.headbankname);
                tv_weixin_name.setText("姓名：" + bankInfo.bankusername);
            } else if ("2".equals(dakuanType)) {
                ll_alipay.setVisibility(View.VISIBLE);

                // An unbound Alipay account shows a prompt, greys the button and removes its
                // listener. afterTextChanged repeats this check, because typing would otherwise
                // enable the button again.
                if (isBindAlipay.equals("0")) {//未绑定
                    tv_alipay.setVisibility(View.VISIBLE);
                    tv_alipay_name.setText("0手续费，资金实时到账");
                    tv_alipay_account.setText("请联系平台绑定支付宝提现账号");
                    mTvConfirmWithdrawal.setBackgroundResource(R.drawable.shape_ddd);
                    mTvConfirmWithdrawal.setOnClickListener(null);
                } else {//已绑定
                    tv_alipay.setVisibility(View.GONE);
                    tv_alipay_name.setText("姓名：" + alipayName);
                    tv_alipay_account.setText("账号：" + alipayAccount);
                }
            } else {
                ll_bank.setVisibility(View.VISIBLE);
                ll_weixin.setVisibility(View.GONE);

                mTvKaihubank.setText(bankInfo.headbankname);
                mTvBankusername.setText(bankInfo.bankusername);
                String bankcard_no = bankInfo.bankcard_no;
                if (!TextUtils.isEmpty(bankcard_no)) {
                    // Keeps only the last four characters, so "6222001234567890" gives "7890"; a
                    // non-empty number needs at least four characters here.
                    String lastFour = bankcard_no.substring(bankcard_no.length() - 4, bankcard_no.length());
                    mTvBankcard.setText(StringUtils.bankCardReplaceWithStar("****    ****    ****    " + lastFour));
                }
            }
        }
    }

    /**
     * Builds a new dialog on each call and shows the current amount. When all password digits are
     * entered, it sends the withdrawal request with that password.
     */
    private void showPasswordDialog() {
        View inflate = UIUtils.inflate(R.layout.dialog_paytype);
        payDialog = DialogUtils.centerDialog(this, inflate);
        TextView mWithDrawalTextView = (TextView) inflate.findViewById(R.id.tv_withdrawal);
        passwordInput = (PayPsdInputView) inflate.findViewById(R.id.password);
        mWithDrawalTextView.setText(mEtWithdrawalAmount.getText().toString().trim());
        LinearLayout ll_close = (LinearLayout) inflate.findViewById(R.id.ll_close);
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });

        // Forces the soft keyboard open while the dialog is shown; the success dialog hides it
        // again before finishing.
        payDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        passwordInput.setComparePassword(new PayPsdInputView.onPasswordListener() {

            @Override
            public void onPasswordComplete(String inputPassword) {
                passwordInput.setComparePassword(inputPassword);

                // The spinner is shown before the request is sent, and each callback path closes
                // it.
                loadingDialog = new LoadingDialog(WithdrawalActivity.this, R.style.transparentDialog2, "正在加载中…");
                loadingDialog.show();
                // Roles "15" and "18" use their own endpoints and MoneyPasswordRequst2, which
                // takes no account type; every other role uses the default endpoint with
                // accountType.
                if (prefs.getString("role_type", "").equals("15")) {
                    HashMap<String, String> params = MoneyPasswordRequst.MoneyPasswordRequst2(username, password, HttpUrl.group_account_withdraw, mEtWithdrawalAmount.getText().toString().trim(), inputPassword);
                    OkhttpUtils.getInstance().excuteOnUiThread2(10, params, HttpUrl.group_account_withdraw, callback, REQUEST_WITHDRAW, WithdrawalActivity.this);
                } else if (prefs.getString("role_type", "").equals("18")) {
                    HashMap<String, String> params = MoneyPasswordRequst.MoneyPasswordRequst2(username, password, HttpUrl.c_withdraw, mEtWithdrawalAmount.getText().toString().trim(), inputPassword);
                    OkhttpUtils.getInstance().excuteOnUiThread2(10, params, HttpUrl.c_withdraw, callback, REQUEST_WITHDRAW, WithdrawalActivity.this);
                } else {
                    HashMap<String, String> params = MoneyPasswordRequst.MoneyPasswordRequst(username, password, HttpUrl.withdraw, mEtWithdrawalAmount.getText().toString().trim(), inputPassword, accountType);
                    OkhttpUtils.getInstance().excuteOnUiThread2(10, params, HttpUrl.withdraw, callback, REQUEST_WITHDRAW, WithdrawalActivity.this);
                }
            }

            @Override
            public void onPasswordMatch(String password) {

            }

            @Override
            public void onPasswordMismatch(String oldPassword, String newPassword) {
            }

        });
        payDialog.show();
    }

    /**
     * 计算实际到账金额
     */
    private String calcArrivalAmount(String withdrawalValue) {
        // Example: withdrawalValue "100" with tax "0.05" gives 100 × 0.95 = 95, formatted "95.00".
        // An empty tax means no deduction. withdrawalValue must parse as a number.
        String arrivalStr;
        if (TextUtils.isEmpty(tax)) {
            arrivalStr = moneyFormat.format(Float.parseFloat(withdrawalValue));
        } else {
            float arrivalValue = Float.parseFloat(withdrawalValue) * (1 - Float.parseFloat(tax));
            arrivalStr = moneyFormat.format(arrivalValue);
        }
        return arrivalStr;
    }

    /**
     * 请求银行卡信息
     */
    private void requestBankInfo() {
        // Chooses the endpoint by role in the same way as the withdrawal request, always sends
        // accountType, and tags the call with REQUEST_BANK_CARD so the callback fills in the
        // account panels.
        if (prefs.getString("role_type", "").equals("15")) {
            HashMap<String, String> map = NormalRequest.NormalRequest(username, password, HttpUrl.group_account_withdraw_info, accountType);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.group_account_withdraw_info, callback, REQUEST_BANK_CARD, WithdrawalActivity.this);
        } else if (prefs.getString("role_type", "").equals("18")) {
            HashMap<String, String> map = NormalRequest.NormalRequest(username, password, HttpUrl.c_account_info, accountType);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.c_account_info, callback, REQUEST_BANK_CARD, WithdrawalActivity.this);
        } else {
            HashMap<String, String> map = NormalRequest.NormalRequest(username, password, HttpUrl.getbankinfo, accountType);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getbankinfo, callback, REQUEST_BANK_CARD, WithdrawalActivity.this);
        }
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        roleType = prefs.getString("role_type", "");
        // All intent extras may be null if the caller omits them; balance is the one that the
        // later formatting needs.
        dakuanType = getIntent().getStringExtra("dakuan_type");
        isFreeze = getIntent().getStringExtra("is_freeze");
        // balance must be a number; initView parses it with BigDecimal, afterTextChanged with
        // Float.parseFloat.
        balance = getIntent().getStringExtra("balance");
        minBalance = getIntent().getStringExtra("min_balance");
        minBalanceArea = getIntent().getStringExtra("min_balance_area");//区域最低提现
        resetPhone = getIntent().getStringExtra("reset_phone");
        accountType = prefs.getString("type", "");
        // Values other than "1" and "2", including the empty default, are sent to the server
        // unchanged.
        if ("1".equals(accountType)) {
            accountType = "0";
        } else if ("2".equals(accountType)) {
            accountType = "1";
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_withdrawal);
        ButterKnife.bind(this);
        mToolbar.setTitleText("提现");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {

            @Override
            public void onMenuClick() {

            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        //根据冻结状态切换显示的布局
        if ("0".equals(isFreeze)) {
            mLlNo.setVisibility(View.GONE);
            mLlYes.setVisibility(View.VISIBLE);
        } else {
            mLlNo.setVisibility(View.VISIBLE);
            mLlYes.setVisibility(View.GONE);
        }

        // Example: a balance of "1234.5" is shown as "可用金额 1234.50元".
        tv_info.setText("可用金额 " + moneyFormat.format(new BigDecimal(balance)) + "元");

        // ButterKnife.bind attached the click handler to the confirm button, so it is removed here
        // while the field is empty; afterTextChanged attaches it again once a valid amount is
        // typed.
        if (TextUtils.isEmpty(mEtWithdrawalAmount.getText().toString().trim())) {
            mTvConfirmWithdrawal.setOnClickListener(null);
        }
        mEtWithdrawalAmount.addTextChangedListener(new TextWatcher() {

            private int maxDecimalDigits = 2; //小数位最大2位，
            private String maxSingleAmount = "5000";//单笔提现最多5000元

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {



                // A lone "." becomes "0." with the cursor after the dot. setText makes the watcher
                // fire again with the new text.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    mEtWithdrawalAmount.setText(s);
                    mEtWithdrawalAmount.setSelection(2);//将光标移动最后一个字符后面
                }
                // A leading zero followed by anything other than "." is cut back to "0", so "05"
                // becomes "0"; the early return skips the remaining checks for this pass.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mEtWithdrawalAmount.setText(s.subSequence(0, 1));
                        mEtWithdrawalAmount.setSelection(1);//将光标移动最后一个字符后面
                        return;
                    }
                }

                //判断EditText里字符串是否含"."
                if (s.toString().contains(".")) {
                    //小数位长度超出规定最大位数
                    if (s.length() - 1 - s.toString().indexOf(".") > maxDecimalDigits) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + maxDecimalDigits + 1);
                        mEtWithdrawalAmount.setText(s);
                        mEtWithdrawalAmount.setSelection(s.length());
                    }
                }
                //提现金额超过限定金额
                if (!TextUtils.isEmpty(s.toString()) && Double.parseDouble(s.toString()) > 5000) {
                    mEtWithdrawalAmount.setText(maxSingleAmount);
                    mEtWithdrawalAmount.setSelection(maxSingleAmount.length());
                    UIUtils.showToastSafe("单笔不能超过5000元");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field instead of s so the checks use the final text after any setText
                // corrections made in onTextChanged.
                String mAmountStr = mEtWithdrawalAmount.getText().toString().trim();
                if (TextUtils.isEmpty(mAmountStr)) {
                    mTvTips.setVisibility(View.VISIBLE);
                    mTvConfirmWithdrawal.setBackgroundResource(R.drawable.shape_ddd);
                    mTvConfirmWithdrawal.setOnClickListener(null);
                } else {
                    String arrivalTips;
                    mTvTips.setVisibility(View.GONE);
                    // An amount above the balance shows a red warning, hides the "all in" button
                    // and disables confirm. Both values must parse as numbers.
                    if (Float.parseFloat(mAmountStr) > Float.parseFloat(balance)) {
                        mTvAllIn.setVisibility(View.GONE);
                        mTvAmountAvailable.setTextColor(ContextCompat.getColor(WithdrawalActivity.this, R.color.red));
                        mTvAmountAvailable.setText("金额已超过可提现金额");
                        mTvConfirmWithdrawal.setBackgroundResource(R.drawable.shape_ddd);
                        mTvConfirmWithdrawal.setOnClickListener(null);
                    } else {
                        mTvAmountAvailable.setTextColor(ContextCompat.getColor(WithdrawalActivity.this, R.color.red));
                        // With tax "0.06", the percentage is 0.06 × 100 formatted as "6.00" and
                        // then passed through UIUtils.getClearZearoNum before being shown in the
                        // tip.
                        if (Float.parseFloat(tax) != 0) {
                            arrivalTips = "实际到账金额：" + calcArrivalAmount(mAmountStr)
                                    + "（收入税点扣除：" + UIUtils.getClearZearoNum(moneyFormat.format(Float.parseFloat(tax) * 100)) + "%）元";
                        } else {
                            arrivalTips = "实际到账金额：" + calcArrivalAmount(mAmountStr) + "元";
                        }
                        mTvAmountAvailable.setText(arrivalTips);
                        mTvConfirmWithdrawal.setBackgroundResource(R.drawable.shape_blue);
                        mTvAllIn.setVisibility(View.VISIBLE);
                        // Re-attaches the activity as the click handler that was removed while the
                        // field was empty or over the balance.
                        mTvConfirmWithdrawal.setOnClickListener(WithdrawalActivity.this);

                        // Repeats the unbound-Alipay check last, because the lines above would
                        // otherwise re-enable the button that showAccountInfo disabled.
                        if ("2".equals(dakuanType) && isBindAlipay.equals("0")) {
                            mTvConfirmWithdrawal.setBackgroundResource(R.drawable.shape_ddd);
                            mTvConfirmWithdrawal.setOnClickListener(null);
                        }
                    }
                }

            }
        });

        // Sets ButtonUtil's shared click timestamp to now before the first confirm tap, which
        // isFastDoubleClick later checks.
        ButtonUtil.lastClickTime = System.currentTimeMillis();
        // Sent last so the views are bound before the response reaches showAccountInfo.
        requestBankInfo();
    }

    @Override
    @OnClick({R.id.tv_confirm_withdrawal, R.id.tv_back_center, R.id.tv_all_in})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_withdrawal:
                // The minimum is minBalance, or minBalanceArea for role "6". Example: an amount of
                // "5" against a minimum of "10" shows the minimum dialog with "10". The field is
                // non-empty here, because the listener is only attached when it has text.
                String withdrawAmount = minBalance;
                if ("6".equals(roleType)) {//区域
                    withdrawAmount = minBalanceArea;
                }
                if (Float.parseFloat(mEtWithdrawalAmount.getText().toString().trim()) < Float.parseFloat(withdrawAmount)) {
                    alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.show();
                    Window window = alertDialog.getWindow();
                    window.setContentView(R.layout.dialog_tixianinfo);
                    TextView tv_tips = (TextView) window.findViewById(R.id.tv_tips);
                    TextView tv_ok = (TextView) window.findViewById(R.id.tv_ok);
                    tv_tips.setText("不满足最低提现金额，最低提现金额为" + withdrawAmount + "元/笔");
                    tv_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                } else {
                    // A repeat tap that ButtonUtil reports as too fast returns before any dialog
                    // is built.
                    if (ButtonUtil.isFastDoubleClick()) {
                        return;
                    }
                    showPasswordDialog();
                }
                break;
            case R.id.tv_back_center:
                finish();
                break;
            case R.id.tv_all_in:
                // The formatted balance goes through the watcher, so a balance of "8000" becomes
                // "8000.00" and is then capped to "5000" with a toast.
                mEtWithdrawalAmount.setText(moneyFormat.format(new BigDecimal(balance)));
                break;
        }
    }
}
