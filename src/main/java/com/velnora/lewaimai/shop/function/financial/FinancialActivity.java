/*
 * Shows a merchant's finance screen for the account kind given by the intent's "type" extra. On
 * every resume it posts the stored login name, password and type to the finance endpoint. The
 * shared callback parses the reply into FiResponse, shows the balance, turns the withdrawal button
 * on or off, and refills the bill list. That parsed response is the state the click handlers read.
 * Until the first successful reply it is null, and most actions only show an "account error"
 * toast. Clicks open password setup, withdrawal, record and account screens, passing the phone,
 * balance and type values along as extras.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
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
import com.velnora.lewaimai.shop.widget.ListViewForScrollView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class FinancialActivity extends BaseActivity {
    private String username;

    private String password;
    private SharedPreferences preferences;
    /**
     * Request marks passed to OkhttpUtils and handed back to the callback. The callback switches
     * on them to tell the finance reply from the bank-card reply.
     */
    private static final int REQUEST_FINANCE = 1;
    private static final int REQUEST_BANK_CARD = 2;
    @BindView(R.id.iv_calendar)
    ImageView iv_calendar;
    @BindView(R.id.ll_trade_psd)
    LinearLayout mLlTradePsd;
    @BindView(R.id.tv_all_bills)
    TextView mTvAllBills;
    @BindView(R.id.rv_records)
    ListViewForScrollView mRvRecords;
    /**
     * The same list object is handed to BillRecordAdapter. It must be changed in place (clear plus
     * addAll), never reassigned, or the adapter keeps showing the old items.
     */
    private ArrayList<FiResponse.Datea> bills = new ArrayList<>();
    /**
     * The pattern keeps at least one integer digit and exactly two decimals. For example, 0.5
     * becomes "0.50" and 12 becomes "12.00".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("#0.00");
    private BillRecordAdapter adapter;
    @BindView(R.id.tv_withdrawal)
    TextView mTvWithdrawal;
    @BindView(R.id.ll_withdrawal_record)
    LinearLayout mLlWithdrawalRecord;
    @BindView(R.id.tv_available_balance)
    TextView mTvAvailableBalance;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private PopupWindow popupWindow;
    @BindView(R.id.ll_account_info)
    LinearLayout mLlAccountInfo;
    /**
     * "1" gives the transfer title and any other value gives the split title. "-1" blocks the
     * account info screen.
     */
    String type;
    /**
     * Stays null until the first REQUEST_FINANCE success. Every handler that reads response.data
     * checks it first, and so do the popup paths.
     */
    private FiResponse response;
    @BindView(R.id.ll_balance_record)
    LinearLayout ll_balance_record;
    @BindView(R.id.tv_activity_financial_title)
    TextView tvActivityFinancialTitle;

    @Override
    public void initData() {
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        // The adapter wraps bills itself, so the callback's clear/addAll followed by
        // notifyDataSetChanged is enough to redraw the list.
        adapter = new BillRecordAdapter(bills);
        type = getIntent().getStringExtra("type");
        // If the intent has no "type" extra, type is null. Android treats putString with a null
        // value as removing the key.
        preferences.edit().putString("type", type).apply();
    }



    @Override
    public void initView() {
        setContentView(R.layout.activity_financial);
        ButterKnife.bind(this);
        mRvRecords.setAdapter(adapter);
        // Calling equals on the literal keeps a null type from throwing. Null falls through to the
        // split title.
        if("1".equals(type)){
            tvActivityFinancialTitle.setText("财务（转账）");
        }else{
            tvActivityFinancialTitle.setText("财务（分账）");
        }
        // The tapped position indexes bills directly. That row's init_date is passed to the detail
        // screen under "date2".
        mRvRecords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(FinancialActivity.this, BillDetailsActivity.class);
                intent.putExtra("date2",bills.get(position).init_date);
                startActivity(intent);
            }
        });

    }

    //处理网络返回信息
    private BaseCallBack callback = new BaseCallBack() {

        // Error replies go to ActivityUtils.processingAccountFreeze together with the returned
        // JSON. Other failure hooks in this callback do nothing.
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

            ActivityUtils.processingAccountFreeze(FinancialActivity.this, jsonObj);
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {

            switch (mark) {
                case REQUEST_FINANCE:
                    // The whole JSON reply is mapped onto FiResponse. Its data field supplies the
                    // balance, bill history, phone, password flag and payout settings used below.
                    response = new Gson().fromJson(jsonObj.toString(), FiResponse.class);
                    //设置可提现余额
                        mTvAvailableBalance.setText(moneyFormat.format(new BigDecimal(response.data.balance)));
                        // Only a positive balance makes the button active. With "0.00", the grey
                        // background is set and the listener is set to null, which replaces the
                        // one bound earlier, so taps do nothing until a later reply shows funds.
                        if(Float.parseFloat(response.data.balance)> 0){
                            mTvWithdrawal.setBackgroundResource(R.drawable.shape_cart);
                            mTvWithdrawal.setOnClickListener(FinancialActivity.this);
                        }else{
                            mTvWithdrawal.setBackgroundResource(R.drawable.shape_ddd2);
                            mTvWithdrawal.setOnClickListener(null);
                        }
                    //获取交易记录
                    bills.clear();
                    bills.addAll(response.data.bill_history);
                    adapter.notifyDataSetChanged();
                    break;
                case REQUEST_BANK_CARD:
                    GetBankCardResponse bankCardResponse = new Gson().fromJson(jsonObj.toString(), GetBankCardResponse.class);
                    break;
            }

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        // A password rejection opens the login screen. This activity is not finished.
        @Override
        public void requestPassWordError(int mark) {
            Intent intent = new Intent(FinancialActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    };
    /**
     * The reply arrives on the callback with mark REQUEST_FINANCE. Besides the credentials, only
     * this request sends type.
     */
    private void requestFinanceInfo() {
        HashMap<String, String> map = NormalRequest.NormalRequest(username, password, HttpUrl.financeInfo, type);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.financeInfo, callback,
                REQUEST_FINANCE, this);
    }
    private void requestBankCardInfo() {
        HashMap<String, String> map = NormalRequest.NormalRequest(username, password, HttpUrl.getbankinfo);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getbankinfo, callback,
                REQUEST_BANK_CARD, this);
    }
    /**
     * One handler serves every bound view, and the balance callback also attaches it to
     * tv_withdrawal. Branches that use server data check response first and show "account error"
     * when it is null.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.iv_calendar, R.id.ll_trade_psd, R.id.ll_withdrawal_record, R.id.ll_balance_record, R.id.tv_all_bills, R.id.tv_withdrawal, R.id.ll_account_info})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
               finish();
                break;
            case R.id.iv_calendar:
                // The password menu reads response.data.phone, so it is only opened once a finance
                // reply has arrived.
                if(response != null){
                    showPasswordMenu();
                }else{
                    UIUtils.showToastSafe("账户异常！");
                }
                break;
            case R.id.ll_trade_psd:
                if(response != null){
                    // An is_set_password value of "0" means no withdrawal password exists yet. The
                    // user is offered setup (mode 0). Otherwise the password screen opens directly
                    // in mode 1.
                    if("0".equals(response.data.is_set_password)){
                        final AlertDialog dialog = new AlertDialog.Builder(FinancialActivity.this)
                                .create();
                        // The dialog is shown before its window's content is replaced with the
                        // custom layout. The tip text and both buttons are then looked up through
                        // that window.
                        dialog.show();
                        Window window = dialog.getWindow();

                        window.setContentView(R.layout.dialog_set_tradingpsd);
                        TextView tipsTv = (TextView) window.findViewById(R.id.tv_tips);
                        tipsTv.setText("检测到你暂无设置提现密码，设置了提现密码才能操作该功能。");

                        TextView cancel = (TextView) window.findViewById(R.id.tv_one);
                        TextView sure = (TextView) window.findViewById(R.id.tv_two);
                        cancel.setText("暂不设置");
                        sure.setText("去设置");
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // SetPsdActivity reads the static mode field, so it is set before
                                // the activity is started.
                                SetPsdActivity.mode = 0;
                                Intent intent = new Intent(FinancialActivity.this, SetPsdActivity.class);
                                intent.putExtra("reset_phone",response.data.phone);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });

                    }else {
                        SetPsdActivity.mode = 1;
                        Intent intent = new Intent(FinancialActivity.this, SetPsdActivity.class);
                        intent.putExtra("reset_phone",response.data.phone);
                        startActivity(intent);
                    }
                }else{
                    UIUtils.showToastSafe("账户异常！");
                }

                break;
            // The three record screens below only receive type. They do not depend on response, so
            // they open even before the first reply.
            case R.id.ll_withdrawal_record:
                Intent intent2 = new Intent(FinancialActivity.this,WithdrawalRecordsActivity.class);
                intent2.putExtra("type",type);
                startActivity(intent2);
                break;
            case R.id.ll_balance_record:
                Intent intent3 = new Intent(FinancialActivity.this,BalanceRecordActivity.class);
                intent3.putExtra("type",type);
                startActivity(intent3);
                break;
            case R.id.tv_all_bills:
                Intent intent4 = new Intent(FinancialActivity.this,HistoryBillActivity.class);
                intent4.putExtra("type",type);
                startActivity(intent4);
                break;
            case R.id.tv_withdrawal:

                if(response != null){
                    // The same password check as the trade-password branch, with an added data
                    // null check. A missing password leads to setup instead of withdrawal.
                    if(response.data != null && "0".equals(response.data.is_set_password)){
                        final AlertDialog dialog = new AlertDialog.Builder(FinancialActivity.this)
                                .create();
                        dialog.show();
                        Window window = dialog.getWindow();

                        window.setContentView(R.layout.dialog_set_tradingpsd);
                        TextView tipsTv = (TextView) window.findViewById(R.id.tv_tips);
                        tipsTv.setText("检测到你暂无设置提现密码，设置了提现密码才能操作该功能。");

                        TextView cancel = (TextView) window.findViewById(R.id.tv_one);
                        TextView sure = (TextView) window.findViewById(R.id.tv_two);
                        cancel.setText("暂不设置");
                        sure.setText("去设置");
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SetPsdActivity.mode = 0;
                                Intent intent = new Intent(FinancialActivity.this, SetPsdActivity.class);
                                intent.putExtra("reset_phone",response.data.phone);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });

                    }else {
                        // Withdrawal gets the phone, balance, freeze flag, minimum balance
                        // settings and payout type, all copied from the last finance reply.
                        Intent intent = new Intent(FinancialActivity.this, WithdrawalActivity.class);
                        intent.putExtra("reset_phone",response.data.phone);
                        intent.putExtra("balance", response.data.balance);
                        intent.putExtra("is_freeze", response.data.is_freeze);
                        intent.putExtra("min_balance", response.data.min_balance);
                        intent.putExtra("min_balance_area", response.data.min_balance_area);
                        intent.putExtra("dakuan_type", response.data.dakuan_type);
                        startActivity(intent);
                    }
                }else{
                    UIUtils.showToastSafe("账户异常！");
                }

                break;
            case R.id.ll_account_info:
                if(response != null){
                    // A type of "-1" means no payout method is configured, so the account screen
                    // is not opened.
                    if(type.equals("-1")){
                        UIUtils.showToastSafe("该账户未设置打款方式！");
                    }else {
                        Intent intent = new Intent(FinancialActivity.this, AccountInfoActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("phone", response.data.phone);
                        intent.putExtra("dakuan_type", response.data.dakuan_type);
                        startActivity(intent);

                    }
                }else{
                    UIUtils.showToastSafe("账户异常！");
                }

                break;
        }
    }

    /**
     * Refreshing on every resume reloads the balance, password flag and bills after returning from
     * the password, withdrawal or account screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestFinanceInfo();
    }

    /**
     * Draws one row per bill. items is the same list as the activity's bills field.
     */
    private class BillRecordAdapter extends MyBaseAdapter {

        private ArrayList<FiResponse.Datea> items;

        public BillRecordAdapter(ArrayList<FiResponse.Datea> mList) {
            super(mList);
            items = mList;
        }
        class ViewHolder{
            TextView tvMoney, tvDate;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            FiResponse.Datea bill = items.get(position);
            ViewHolder holder;
            // A new row is inflated only when there is no recycled view. Otherwise the holder
            // stored in the view's tag is reused, which avoids repeated findViewById calls.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = UIUtils.inflate(R.layout.item_billing_records);
                holder.tvMoney = convertView.findViewById(R.id.tv_money);
                holder.tvDate = convertView.findViewById(R.id.tv_date);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvDate.setText(bill.init_date);
            // Money is parsed as a float and then formatted. For example, "8.5" shows as "￥8.50".
            holder.tvMoney.setText("￥" +moneyFormat.format(Float.parseFloat(bill.money)));
            return convertView;
        }
    }

    /**
     * Builds a two-option popup under the calendar icon. "Modify" opens SetPsdActivity with mode
     * 1, and "reset" opens ReSetPsdActivity with mode 2. Both pass the phone from the current
     * response and then dismiss the popup.
     */
    private void showPasswordMenu() {
        View content = LayoutInflater.from(this).inflate(R.layout.item_order_pop3, null);
        RadioGroup rgTab = (RadioGroup) content.findViewById(R.id.rg_tab);
        final RadioButton tvAll = (RadioButton) content.findViewById(R.id.rb_more);
        final RadioButton tvWaitConfirmed = (RadioButton) content.findViewById(R.id.rb_sure);
        tvAll.setText("修改提现密码");
        tvWaitConfirmed.setText("重置提现密码");
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == tvAll.getId()) {
                    SetPsdActivity.mode = 1;
                    Intent intent = new Intent(FinancialActivity.this, SetPsdActivity.class);
                    intent.putExtra("reset_phone",response.data.phone);
                    startActivity(intent);
                    popupWindow.dismiss();
                } else if (checkedId == tvWaitConfirmed.getId()) {
                    SetPsdActivity.mode = 2;
                    Intent intent = new Intent(FinancialActivity.this, ReSetPsdActivity.class);
                    intent.putExtra("reset_phone",response.data.phone);
                    startActivity(intent);
                    popupWindow.dismiss();
                }
            }
        });
        // Each call creates a new PopupWindow and stores it in the field, and the radio listener
        // dismisses whichever popup the field holds at click time. Because it is focusable and
        // ignores outside touches, the popup keeps input until an option is picked or it is
        // dismissed.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(FinancialActivity.this, R.drawable.shape_popwindow_background));
        popupWindow.showAsDropDown(iv_calendar);
    }
}
