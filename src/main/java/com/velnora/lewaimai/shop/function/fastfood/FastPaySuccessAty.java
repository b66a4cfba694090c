/*
 * Runs the last step of a fast-food checkout: it reads the cart and price fields from the
 * launching Intent, lets the cashier scan a customer code, and posts a pay request whose request
 * code (3, 4 or 5) marks the channel. payHandler reads the pay reply; on success it shows the paid
 * layout, starts PrinterService, sends two finish broadcasts and after 5 seconds opens
 * FastChooseActivity. When the pay call errors or fails, a status query (request code 6) goes to
 * queryCallback, which uses payChannel to pick the receipt type. A "password" status shows a
 * blocking dialog and starts pollRunnable, which re-queries every 5 seconds and hands success to
 * resultHandler on the main thread. initView shows fields that initData fills, so its text depends
 * on initData having run first.
 */
package com.velnora.lewaimai.shop.function.fastfood;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.bean.SearchRequest;
import com.velnora.lewaimai.shop.bean.VerifyvipResponse;
import com.velnora.lewaimai.shop.bean.fastfood.GoodsListBean;
import com.velnora.lewaimai.shop.bean.fastfood.KCPayRequest;
import com.velnora.lewaimai.shop.bean.fastfood.KuaiCanGoodsInfo;
import com.velnora.lewaimai.shop.bean.fastfood.KuaiCanPackageCommit;
import com.velnora.lewaimai.shop.bean.zhengcan.CancelShouyinOrderRequest;
import com.velnora.lewaimai.shop.bean.zhengcan.OrderNoRequst;
import com.velnora.lewaimai.shop.bean.zhengcan.PayResultResponse;
import com.velnora.lewaimai.shop.bean.zhengcan.QueryZhengCanRequst;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.service.PrinterService;
import com.velnora.lewaimai.shop.util.ZXing.activity.CaptureActivity2;
import com.velnora.lewaimai.shop.util.DialogUtil;
import com.velnora.lewaimai.shop.util.SslUtil;
import com.velnora.lewaimai.shop.util.LogUtil;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Most fields are filled once from the Intent in initData. submitPay then overwrites any empty one
 * with a default, so later pay attempts and printReceipt see the defaulted values.
 */
public class FastPaySuccessAty extends BaseActivity {
    /**
     * Its shopping map's keys become goodsList. The map's values are not read here; quantities
     * come from each key's count.
     */
    private ShopCart shopCart;
    private String shopId;
    /**
     * Defaults to "1" in submitPay and printReceipt when empty.
     */
    private String personNum;
    private String queueNumber;
    private String note;
    private String dabaoFee;
    private String goodsTotalPrice;
    private String totalPrice;
    private String discount;
    private String coupon;
    private String addMoney;
    /**
     * Read from the "fmoling" extra; submitPay replaces an empty value with "2".
     */
    private String roundOff;
    /**
     * Payment-type label from the Intent. onActivityResult and resultHandler call equals on it, so
     * it must be non-null, and it must match one of the three literal labels exactly for any
     * branch to run.
     */
    private String payType;
    private String shopName;
    private String scanResult;
    private String cardNo;
    private String vipId;
    /**
     * Shown in both layouts and sent as two separate amount parameters of the pay request.
     */
    private String payAmount;
    /**
     * Defaults to "0" in submitPay when empty.
     */
    private String memberDelete;
    private String couponValue;
    private String couponId;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private CustomToolbar toolbar;
    /**
     * Rebuilt from the cart keys in initData. submitPay reads it to build the request JSON, and
     * printReceipt passes the whole list to the printer service.
     */
    private ArrayList<GoodsListBean.GoodsInfo> goodsList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * A new value is generated on every submitPay call. The status-query fallback in payHandler
     * queries this number, so it must stay the one from the latest pay request.
     */
    private String tradeOrderNo;
    private LinearLayout scanPayLayout;
    private LinearLayout payLayout;
    private TextView tvMerchantName;
    private TextView tvMerchantName2;
    private TextView tvTableName;
    private TextView tvTableName2;
    private TextView tvPayName;
    private TextView tvZhifuMoney;
    private TextView tvZhifuMoney2;
    private TextView tvPayType;
    private TextView tvOrderNum;
    private TextView tvWorker;
    private TextView tvTradingHours;
    private Dialog passwordDialog;
    /**
     * Server trade number from a "password" status. pollRunnable reads this field on every run, so
     * it must be set before pollRunnable is posted.
     */
    private String tradeNo;
    private Dialog cancelOrderDialog;
    /**
     * Set to true at the start of each submitPay and to false once a status query (code 6)
     * succeeds. payHandler's error paths query the status only while it is true.
     */
    private boolean polling = true;
    /**
     * Filled from the pay request code (3 to 2, 4 to 0, 5 to 1) before a status query.
     * queryCallback case 6 switches on it to pick the receipt flag and to decide whether a
     * "password" status starts polling.
     */
    private int payChannel = 0;
    //0支付宝支付1,微信支付  2,会员余额支付

    @Override
    public void initView() {
        setContentView(R.layout.activity_fastpaysuccess);
        toolbar = (CustomToolbar) findViewById(R.id.toolbar_fastpay);
        // The toolbar title is the queue number from the Intent, which may be null at this point
        // because submitPay has not yet defaulted it.
        toolbar.setTitleText(queueNumber);
        toolbar.setCustomToolbarListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                finish();
                // Stops the 5-second status poll at once instead of waiting for onDestroy.
                pollHandler.removeCallbacks(pollRunnable);
            }

            @Override
            public void onMenuClick() {
            }

        });
        // The scan button is routed through onClick, which opens the scanner for request code 1.
        findViewById(R.id.btn_scan).setOnClickListener(this);
        scanPayLayout = (LinearLayout) findViewById(R.id.ll_scan_pay);
        payLayout = (LinearLayout) findViewById(R.id.ll_pay);
        tvMerchantName2 = (TextView) findViewById(R.id.merchant_name2);
        tvTableName2 = (TextView) findViewById(R.id.table_name2);
        tvPayName = (TextView) findViewById(R.id.pay_name);
        tvMerchantName = (TextView) findViewById(R.id.merchant_name);
        tvTableName = (TextView) findViewById(R.id.table_name);
        tvOrderNum = (TextView) findViewById(R.id.tv_order_num);
        tvZhifuMoney2 = (TextView) findViewById(R.id.zhifumoney2);
        tvZhifuMoney = (TextView) findViewById(R.id.zhifu_money);
        tvPayType = (TextView) findViewById(R.id.tv_pay_type);
        tvWorker = (TextView) findViewById(R.id.tv_worker);
        tvTradingHours = (TextView) findViewById(R.id.tv_rading_hours);
        tvMerchantName2.setText(shopName);
        tvMerchantName.setText(shopName);
        tvTableName2.setText(queueNumber);
        tvTableName.setText(queueNumber);
        tvPayName.setText(payType);
        tvWorker.setText(username);
        // Both layouts show the same amount, prefixed with U+FFE5, the full-width yen/yuan sign.
        tvZhifuMoney2.setText("\uffe5" + payAmount);
        tvZhifuMoney.setText("\uffe5" + payAmount);
        // The time shown is when the view was built, not when the payment completed.
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tvTradingHours.setText(sdf.format(new Date()));
    }

    /**
     * Sends a status query for orderNo with request code 6 to queryCallback. payHandler calls it
     * after a pay request errors or fails, so the server's recorded state decides the outcome.
     */
    public void checkOrderStatus(String orderNo) {
        HttpRequester.sendRequest(OrderNoRequst.OrderNoRequst(username, password, HttpUrl.checkZhengcanOrderStatus, orderNo),
                HttpUrl.checkKuaicanOrderStatus, queryCallback, 6, this);
    }


    @Override
    public void initData() {
        // Credentials default to empty strings when absent. Every request in this screen sends
        // them.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // The cart must be in the Intent, because the loop below dereferences it without a null
        // check.
        shopCart = (ShopCart) getIntent().getSerializableExtra("fshopCart");
        shopId = getIntent().getStringExtra("fshopid");
        personNum = getIntent().getStringExtra("fperson_num");
        note = getIntent().getStringExtra("fnote");
        dabaoFee = getIntent().getStringExtra("fdabaofee");
        goodsTotalPrice = getIntent().getStringExtra("goodstotalprice");
        totalPrice = getIntent().getStringExtra("ftotal_price");
        discount = getIntent().getStringExtra("fdiscount");
        coupon = getIntent().getStringExtra("fcoupon");
        addMoney = getIntent().getStringExtra("fadd_money");
        roundOff = getIntent().getStringExtra("fmoling");
        payType = getIntent().getStringExtra("fpaytype");
        couponValue = getIntent().getStringExtra("fcoupon_value");
        couponId = getIntent().getStringExtra("fcoupon_id");
        shopName = getIntent().getStringExtra("fshopname");
        queueNumber = getIntent().getStringExtra("fpaihao");
        payAmount = getIntent().getStringExtra("fdaizhifu");
        memberDelete = getIntent().getStringExtra("fmerber_delete");
        // Clearing first keeps a second initData call from adding duplicate entries.
        goodsList.clear();
        // One list entry per distinct map key; each entry's count field carries its quantity into
        // the payload.
        for (GoodsListBean.GoodsInfo key : shopCart.getShoppingMap().keySet()) {
            goodsList.add(key);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan does nothing and leaves the scan layout as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // With RESULT_OK the scanner must return data carrying a "result" extra,
                    // because data and the bundle are used without null checks.
                    Bundle bundle = data.getExtras();
                    scanResult = bundle.getString("result");
                    // The label picks the route. Two labels pay directly with the scanned code
                    // (paymethod "1" with request code 5, paymethod "2" with request code 4). The
                    // member-balance label first looks up the code as a member (request code 2),
                    // and queryCallback case 2 then calls submitPay with paymethod "4" and request
                    // code 3.
                    if (payType.equals("微信支付")) {
                        submitPay("1", scanResult, "", "", "", "", 5);
                    } else if (payType.equals("支付宝支付")) {
                        submitPay("2", scanResult, "", "", "", "", 4);
                    } else if (payType.equals("会员余额支付")) {
                        loadingDialog = new LoadingDialog(FastPaySuccessAty.this, R.style.transparentDialog2, "正在加载中...");
                        loadingDialog.show();
                        // The member lookup sends the scanned code with type "3". Its loading
                        // dialog is dismissed in queryCallback.
                        HttpRequester.sendRequest(SearchRequest.SearchRequest(username, password, HttpUrl.membercheckUrl, scanResult, "3")
                                , HttpUrl.membercheckUrl, queryCallback, 2, FastPaySuccessAty.this);
                    }
                    break;

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_scan:
                Intent intent = new Intent(FastPaySuccessAty.this, CaptureActivity2.class);
                // Request code 1 is what onActivityResult switches on.
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * Builds and posts the pay request. It defaults empty fields, generates a fresh order number,
     * and turns goodsList into two JSON arrays, one for plain items and one for set meals. It then
     * shows a loading dialog and sends to kuaicanpayUrl; payHandler gets the reply tagged with
     * requestCode. For the member route, merchantaccount carries the card number and
     * tradeOrderNoHis carries the member id.
     */
    private void submitPay(String paymethod, String authcode, String merchantaccount, String merchantPublicCert, String bc, String tradeOrderNoHis, int requestCode) {
        // Each empty field gets a fixed default before it goes into the request. The fields
        // themselves are overwritten, so the defaults remain for later attempts and for
        // printReceipt.
        if (TextUtils.isEmpty(personNum)) {
            personNum = "1";
        }
        if (TextUtils.isEmpty(queueNumber)) {
            queueNumber = "1";
        }
        if (TextUtils.isEmpty(couponValue)) {
            couponValue = "0";
        }
        if (TextUtils.isEmpty(memberDelete)) {
            memberDelete = "0";
        }
        if (TextUtils.isEmpty(discount)) {
            discount = "100";
        }
        if (TextUtils.isEmpty(dabaoFee)) {
            dabaoFee = "0";
        }
        if (TextUtils.isEmpty(roundOff)) {
            roundOff = "2";
        }
        // A single space is used for an empty note, so printReceipt later sees a non-empty note
        // and passes " " on.
        if (TextUtils.isEmpty(note)) {
            note = " ";
        }
        if (TextUtils.isEmpty(coupon)) {
            coupon = "0";
        }
        if (TextUtils.isEmpty(couponId)) {
            couponId = "0";
        }
        if (TextUtils.isEmpty(addMoney)) {
            addMoney = "0";
        }
        // tradeOrderNoHis is a parameter, so its "0" default applies only to this call.
        if (TextUtils.isEmpty(tradeOrderNoHis)) {
            tradeOrderNoHis = "0";
        }
        if (TextUtils.isEmpty(shopId)) {
            shopId = "0";
        }
        if (TextUtils.isEmpty(goodsTotalPrice)) {
            goodsTotalPrice = "0";
        }
        // Re-arms the status-query fallback for this attempt, in case an earlier query set polling
        // to false.
        polling = true;
        // The order number is the current epoch milliseconds (13 digits for present-day clocks)
        // followed by 11 random decimal digits, giving 24 characters. Two calls in the same
        // millisecond differ only in the random part.
        String suiji = "";
        Random rand = new Random();
        for (int i = 0; i < 11; i++) {
            suiji = suiji + String.valueOf(rand.nextInt(10));
        }
        tradeOrderNo = new Date().getTime() + suiji;
        // The number is shown before the request is sent, so it appears even if the pay call
        // fails.
        tvOrderNum.setText(tradeOrderNo);
        // The loops read this copy instead of goodsList itself.
        ArrayList<GoodsListBean.GoodsInfo> srcGoodList = new ArrayList<>();
        srcGoodList.addAll(goodsList);
        ArrayList<KuaiCanGoodsInfo> salesItems = new ArrayList<>();
        ArrayList<KuaiCanPackageCommit> salesTempItems = new ArrayList<>();
        for (GoodsListBean.GoodsInfo good : srcGoodList) {
            // A type_id equal to "taocan", ignoring case, marks a set meal, which the else branch
            // builds as a KuaiCanPackageCommit with child items. Any other type becomes a plain
            // KuaiCanGoodsInfo.
            if (!good.type_id.equalsIgnoreCase("taocan")) {
                KuaiCanGoodsInfo salesItem = new KuaiCanGoodsInfo();
                salesItem.food_id = good.id;
                salesItem.formerprice = good.formerprice;
                salesItem.quantity = good.count;
                salesItem.isOpenVip = good.isOpenVip;
                salesItem.vipPrice = good.vipPrice;
                // The item's is_dabao comes from the boolean good.open_dabao as "1" or "0". Its
                // open_dabao is then set from the string good.is_dabao unchanged.
                if (good.open_dabao) {
                    salesItem.is_dabao = "1";
                } else {
                    salesItem.is_dabao = "0";
                }
                salesItem.open_dabao = good.is_dabao;
                salesItem.dabao_money = good.dabao_money;
                salesItem.type_id = good.type_id;
                // Plain items carry foodpackage_id "0"; set-meal children below carry the package
                // id instead.
                salesItem.foodpackage_id = "0";
                //防止出现0.1+0.2=0.300000000004的现象
                float price = Float.parseFloat(good.price);
                String resultProperty = "";
                ArrayList<GoodsListBean.GoodsNature> sortropertys = good.nature;
                // Selected option names are appended, each followed by "、", and their prices are
                // added to the unit price.
                if (sortropertys.size() > 0) {
                    for (int m = 0; m < sortropertys.size(); m++) {//拼属性
                        for (int z = 0; z < sortropertys.get(m).data.size(); z++) {
                            if (sortropertys.get(m).data.get(z).is_selected) {
                                price += Float.parseFloat(sortropertys.get(m).data.get(z).price);
                                resultProperty += sortropertys.get(m).data.get(z).naturevalue + "、";
                            }
                        }
                    }
                }
                // priceFormat is a field initialised when the activity is constructed, so it is
                // ready before any submitPay call. Formatting to two decimals hides float noise.
                salesItem.food_price = priceFormat.format(price);
                if (!TextUtils.isEmpty(resultProperty)) {
                    // Drops the trailing separator. Example: "A、B、" becomes "A、B".
                    resultProperty = resultProperty.substring(0, resultProperty.length() - 1);
                }
                // The name gets parentheses whenever the item has natures. If none of them are
                // selected, it becomes the name followed by "()".
                if (sortropertys.size() > 0) {
                    salesItem.food_name = good.name + "(" + resultProperty + ")";
                } else {
                    salesItem.food_name = good.name;
                }
                salesItems.add(salesItem);
            } else {//套餐
                KuaiCanPackageCommit salesTempItem = new KuaiCanPackageCommit();
                // The package id is the part of the id before the first ":". An id without ":" is
                // used whole.
                String[] split = good.id.split(":");
                salesTempItem.foodpackage_id = split[0];
                salesTempItem.food_name = good.name;
                salesTempItem.food_price = good.price;
                // Set meals are always sent without member pricing.
                salesTempItem.isOpenVip = "0";
                salesTempItem.vipPrice = "0";
                // good.type "1" marks an added dish and "2" a returned dish. Any other value,
                // including null, sets both flags to "0".
                if ("1".equals(good.type)) {
                    salesTempItem.is_jiacai = "1";
                    salesTempItem.is_tuicai = "0";
                } else if ("2".equals(good.type)) {
                    salesTempItem.is_tuicai = "1";
                    salesTempItem.is_jiacai = "0";
                } else {
                    salesTempItem.is_jiacai = "0";
                    salesTempItem.is_tuicai = "0";
                }
                // good.is_dabao must be non-null, because equals is called on it here and again
                // for each child.
                if (good.is_dabao.equals("1")) {
                    salesTempItem.is_dabao = "1";
                } else {
                    salesTempItem.is_dabao = "0";
                }
                salesTempItem.open_dabao = good.is_dabao;
                salesTempItem.dabao_money = good.dabao_money;
                salesTempItem.quantity = good.count;
                // Each selected option of every package nature becomes a child line. It carries
                // the package id, the set meal's count and its takeaway flag.
                ArrayList<KuaiCanGoodsInfo> propertyItems = new ArrayList<>();
                ArrayList<GoodsListBean.PackageNature> packageNatures = good.packageNature;
                for (int j = 0; j < packageNatures.size(); j++) {
                    for (int h = 0; h < packageNatures.get(j).value.size(); h++) {
                        if (packageNatures.get(j).value.get(h).is_selected) {
                            KuaiCanGoodsInfo propertyItem = new KuaiCanGoodsInfo();
                            propertyItem.food_id = packageNatures.get(j).value.get(h).id;
                            propertyItem.food_name = packageNatures.get(j).value.get(h).name;
                            propertyItem.food_price = packageNatures.get(j).value.get(h).price;
                            propertyItem.formerprice = packageNatures.get(j).value.get(h).price;
                            propertyItem.type_id = packageNatures.get(j).value.get(h).type_id;
                            // dabao_money ends as "0" for every child because the later assignment
                            // replaces this one. is_dabao likewise ends as the set meal's flag.
                            propertyItem.dabao_money = good.dabao_money;
                            propertyItem.is_dabao = "0";
                            propertyItem.dabao_money = "0";
                            propertyItem.isOpenVip = "0";
                            propertyItem.vipPrice = "0";
                            if (good.is_dabao.equals("1")) {
                                propertyItem.is_dabao = "1";
                            } else {
                                propertyItem.is_dabao = "0";
                            }
                            // Each child uses the set meal's count, so two set meals produce
                            // children with quantity 2.
                            propertyItem.quantity = good.count;
                            propertyItem.foodpackage_id = split[0];
                            propertyItems.add(propertyItem);
                        }
                    }
                }
                salesTempItem.item = propertyItems;
                salesTempItems.add(salesTempItem);
            }
        }
        // fastjson serialises both lists, and they travel as two separate request parameters. An
        // empty list becomes "[]".
        String goodsJson = JSON.toJSONString(salesItems);
        String setMealGoods = JSON.toJSONString(salesTempItems);
        // The dialog is replaced on each attempt. Every payHandler callback dismisses it.
        loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在支付中...");
        loadingDialog.show();
        // payAmount fills two amount slots, and the other unused slots are sent as empty strings.
        // requestCode comes back unchanged to payHandler and decides which branch handles the
        // reply.
        HttpRequester.sendRequest(KCPayRequest.KCPayRequest(username, password, HttpUrl.kuaicanpayUrl, shopId, tradeOrderNo, goodsJson, personNum, queueNumber, note, dabaoFee, goodsTotalPrice, totalPrice,
                discount, coupon, addMoney, roundOff, payAmount, payAmount, "", paymethod, authcode, merchantaccount, tradeOrderNoHis, "", merchantPublicCert, bc, "", "", "", "", setMealGoods, "", couponValue, couponId, memberDelete, ""),
                HttpUrl.kuaicanpayUrl, payHandler, requestCode, this);

    }


    /**
     * Handles the pay reply. Request code 3 is the member-balance route, and 4 and 5 are the two
     * scanned-code routes. Success paths print, broadcast and return to FastChooseActivity. Error
     * and failure paths fall back to a status query.
     */
    private BaseHandler payHandler = new BaseHandler(this) {
        @Override
        public void onNetworkError(Message msg) {
            // The dialog is closed first, because the status query that may follow does not open a
            // new one.
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            // the pay request did not come back, so ask the server for the order's real status
            if (polling) {
                // Maps the pay request code to payChannel the same way as onFailed: 3 to 2, 4 to
                // 0, 5 to 1. The status reply in queryCallback case 6 reads this value.
                switch (msg.arg1) {
                    case 3:
                        payChannel = 2;
                        break;
                    case 4:
                        payChannel = 0;
                        break;
                    case 5:
                        payChannel = 1;
                        break;
                }
                // The query uses the order number generated in submitPay, so the server reports
                // that attempt's real state.
                checkOrderStatus(tradeOrderNo);
            }
        }

        @Override
        public void onException(Message msg, Exception e) {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            if (polling) {
                // Same mapping as above, taken from msg.what. After mapping, the order status is
                // queried.
                switch (msg.what) {
                    case 3:
                        payChannel = 2;
                        break;
                    case 4:
                        payChannel = 0;
                        break;
                    case 5:
                        payChannel = 1;
                        break;
                }
                checkOrderStatus(tradeOrderNo);
            }
        }

        @Override
        public void onSuccess(JSONObject jsonObject, int requestCode) {
            // The reply is parsed before the dialog closes. errmsg, data and data.status must all
            // be present, because each is dereferenced without checks.
            PayResultResponse zhengCanResult = new Gson().fromJson(jsonObject.toString(), PayResultResponse.class);
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            switch (requestCode) {
                // Member-balance reply: "success" prints with flag 2. Every other status, or an
                // errmsg other than "ok", shows the failure toast and brings back the scan layout.
                case 3:
                    if (zhengCanResult.errmsg.equalsIgnoreCase("ok")) {
                        if (zhengCanResult.data.status.equalsIgnoreCase("success")) {
                            scanPayLayout.setVisibility(View.GONE);
                            payLayout.setVisibility(View.VISIBLE);
                            tvPayType.setText(payType);
                            String show_trade_no = zhengCanResult.data.show_trade_no;
                            ToastUtil.showToast("收银成功！");
                            // The order is print first, then broadcast, then schedule the return.
                            // The paid layout stays visible for 5 seconds before
                            // FastChooseActivity opens and this screen finishes.
                            printReceipt(2, show_trade_no);
                            //关闭菜单上面一页
                            sendFinishFastFoodBroadcast();
                            sendFinishSettlementBroadcast();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(FastPaySuccessAty.this, FastChooseActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }, 5000);
                        } else {
                            ToastUtil.showToast("收银失败！" + zhengCanResult.data.message);
                            scanPayLayout.setVisibility(View.VISIBLE);
                            payLayout.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.showToast("收银失败！" + zhengCanResult.data.message);
                        scanPayLayout.setVisibility(View.VISIBLE);
                        payLayout.setVisibility(View.GONE);
                    }
                    break;
                // Reply for request code 4. Besides success and fail, a "password" status means
                // the payer must still confirm. Any other status leaves the layouts unchanged.
                case 4:
                    if (zhengCanResult.errmsg.equalsIgnoreCase("ok")) {
                        if (zhengCanResult.data.status.equalsIgnoreCase("success")) {
                            scanPayLayout.setVisibility(View.GONE);
                            payLayout.setVisibility(View.VISIBLE);
                            tvPayType.setText(payType);
                            String show_trade_no = zhengCanResult.data.show_trade_no;
                            ToastUtil.showToast("收银成功！");
                            printReceipt(0, show_trade_no);
                            //关闭菜单上面一页
                            sendFinishFastFoodBroadcast();
                            sendFinishSettlementBroadcast();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(FastPaySuccessAty.this, FastChooseActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }, 5000);
                        } else if (zhengCanResult.data.status.equalsIgnoreCase("password")) {
                            // Stores the server trade number for pollRunnable and the cancel
                            // dialog. It then shows the blocking dialog and starts polling at once
                            // with post rather than postDelayed.
                            tradeNo = zhengCanResult.data.trade_no;
                            showPasswordDialog(tradeNo);
                            pollHandler.post(pollRunnable);
                        } else if (zhengCanResult.data.status.equalsIgnoreCase("fail")) {
                            scanPayLayout.setVisibility(View.VISIBLE);
                            payLayout.setVisibility(View.GONE);
                            ToastUtil.showToast("收银失败！" + zhengCanResult.data.message);
                        }
                    } else {
                        ToastUtil.showToast("收银失败！" + zhengCanResult.data.message);
                        scanPayLayout.setVisibility(View.VISIBLE);
                        payLayout.setVisibility(View.GONE);
                    }
                    break;
                // Same handling as case 4, but success prints with flag 1.
                case 5:
                    if (zhengCanResult.errmsg.equalsIgnoreCase("ok")) {
                        if (zhengCanResult.data.status.equalsIgnoreCase("success")) {
                            scanPayLayout.setVisibility(View.GONE);
                            payLayout.setVisibility(View.VISIBLE);
                            tvPayType.setText(payType);
                            String show_trade_no = zhengCanResult.data.show_trade_no;
                            ToastUtil.showToast("收银成功！");
                            printReceipt(1, show_trade_no);
                            //关闭菜单上面一页
                            sendFinishFastFoodBroadcast();
                            sendFinishSettlementBroadcast();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(FastPaySuccessAty.this, FastChooseActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }, 5000);

                        } else if (zhengCanResult.data.status.equalsIgnoreCase("password")) {
                            tradeNo = zhengCanResult.data.trade_no;
                            showPasswordDialog(tradeNo);
                            pollHandler.post(pollRunnable);

                        } else if (zhengCanResult.data.status.equalsIgnoreCase("fail")) {
                            scanPayLayout.setVisibility(View.VISIBLE);
                            payLayout.setVisibility(View.GONE);
                            ToastUtil.showToast("收银失败！" + zhengCanResult.data.message);
                        }
                    } else {
                        ToastUtil.showToast("收银失败！" + zhengCanResult.data.message);
                        scanPayLayout.setVisibility(View.VISIBLE);
                        payLayout.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        @Override
        public void onFailed(JSONObject jsonObject, int requestCode) {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            if (polling) {
                switch (requestCode) {
                    case 3:
                        payChannel = 2;
                        break;
                    case 4:
                        payChannel = 0;
                        break;
                    case 5:
                        payChannel = 1;
                        break;
                }
                checkOrderStatus(tradeOrderNo);
            }
        }

        @Override
        public void onLoginExpired(JSONObject jsonObject, int requestCode) {
            // The base handling runs first. LoginActivity is then opened on top, and this screen
            // is not finished.
            super.onLoginExpired(jsonObject, requestCode);
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            Intent intent = new Intent(FastPaySuccessAty.this, LoginActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Handles three request codes: 2 for the member lookup, 6 for the order-status query and 7 for
     * order cancellation.
     */
    private BaseHandler queryCallback = new BaseHandler(this) {
        @Override
        public void onNetworkError(Message msg) {
            // A network error only closes the dialog. A status query or lookup that fails this way
            // is not retried.
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

        }

        @Override
        public void onLoginExpired(JSONObject jsonObject, int requestCode) {
            super.onLoginExpired(jsonObject, requestCode);
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            Intent intent = new Intent(FastPaySuccessAty.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void onSuccess(JSONObject jsonObject, int requestCode) {
            switch (requestCode) {
                // A found member leads straight into the member-balance pay request. submitPay
                // opens its own new loading dialog.
                case 2:
                    if (loadingDialog != null) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();

                        }
                    }
                    // The reply must contain data with card_no and id, because they are read
                    // without checks.
                    VerifyvipResponse verifyVipResponse = new Gson().fromJson(jsonObject.toString(), VerifyvipResponse.class);
                    cardNo = verifyVipResponse.data.card_no;
                    vipId = verifyVipResponse.data.id;
                    submitPay("4", "", cardNo, "", "", vipId, 3);
                    break;

                case 6://查询订单的支付状态 具体成功支付的状态
                    if (loadingDialog != null) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                    // Clearing the flag means any later error in this attempt triggers no further
                    // status query until submitPay runs again.
                    polling = false;
                    PayResultResponse zhengCanResult = new Gson().fromJson(jsonObject.toString(), PayResultResponse.class);
                    // "notfound" shows only a failure toast. The scan layout stays as it was, so
                    // the cashier can scan again.
                    if (zhengCanResult.data.status.equalsIgnoreCase("notfound")) {
                        ToastUtil.showToast("收银失败！");
                    } else if (zhengCanResult.data.status.equalsIgnoreCase("success")) {
                        // payChannel selects the receipt flag: 0, 1 and 2 pass the same number to
                        // printReceipt. Apart from that flag, the three branches run the same
                        // success steps.
                        switch (payChannel) {
                            case 0:
                                scanPayLayout.setVisibility(View.GONE);
                                payLayout.setVisibility(View.VISIBLE);
                                tvPayType.setText(payType);
                                String show_trade_no = zhengCanResult.data.show_trade_no;
                                printReceipt(0, show_trade_no);
                                ToastUtil.showToast("收银成功！");
                                //关闭菜单上面一页
                                sendFinishFastFoodBroadcast();
                                sendFinishSettlementBroadcast();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent(FastPaySuccessAty.this, FastChooseActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }, 5000);
                                break;
                            case 1:
                                scanPayLayout.setVisibility(View.GONE);
                                payLayout.setVisibility(View.VISIBLE);
                                tvPayType.setText(payType);
                                String show_trade_no1 = zhengCanResult.data.show_trade_no;
                                ToastUtil.showToast("收银成功！");
                                printReceipt(1, show_trade_no1);
                                sendFinishFastFoodBroadcast();
                                sendFinishSettlementBroadcast();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent(FastPaySuccessAty.this, FastChooseActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }, 5000);
                                break;
                            case 2:
                                scanPayLayout.setVisibility(View.GONE);
                                payLayout.setVisibility(View.VISIBLE);
                                tvPayType.setText(payType);
                                String show_trade_no2 = zhengCanResult.data.show_trade_no;
                                printReceipt(2, show_trade_no2);
                                ToastUtil.showToast("收银成功！");
                                //关闭菜单上面一页
                                sendFinishFastFoodBroadcast();
                                sendFinishSettlementBroadcast();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent(FastPaySuccessAty.this, FastChooseActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }, 5000);
                                break;
                        }

                    } else if (zhengCanResult.data.status.equalsIgnoreCase("password")) {
                        // For a "password" status, channel 0 does nothing. Channels 1 and 2 store
                        // the trade number, show the blocking dialog and start polling.
                        switch (payChannel) {
                            case 0:
                                break;
                            case 1:
                                tradeNo = zhengCanResult.data.trade_no;
                                showPasswordDialog(tradeNo);
                                pollHandler.post(pollRunnable);
                                break;
                            case 2:
                                tradeNo = zhengCanResult.data.trade_no;
                                showPasswordDialog(tradeNo);
                                pollHandler.post(pollRunnable);
                                break;
                        }
                    } else if (zhengCanResult.data.status.equalsIgnoreCase("fail")) {
                        // The server message is appended only when it is non-empty, so a missing
                        // message shows the bare failure toast.
                        ToastUtil.showToast("收银失败！" + (TextUtils.isEmpty(zhengCanResult.data.message) ? "" : zhengCanResult.data.message));
                    }
                    break;
                case 7://取消订单
                    // Cancel reply. The poll is removed only after data.status has been read, so a
                    // reply without data throws first and polling continues.
                    if (loadingDialog != null) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                    try {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String status = data.getString("status");
                        pollHandler.removeCallbacks(pollRunnable);
                        // Only a "success" status closes the password and confirm dialogs. Any
                        // other status leaves them for the cashier to retry.
                        if (status.equalsIgnoreCase("success")) {
                            //状态成功，则关闭两个确认框
                            if (passwordDialog != null) {
                                if (passwordDialog.isShowing()) {
                                    passwordDialog.cancel();
                                }
                            }
                            if (cancelOrderDialog != null) {
                                if (cancelOrderDialog.isShowing()) {
                                    cancelOrderDialog.cancel();
                                }
                            }
                            ToastUtil.showToast("已取消下单！");

                        } else {
                            ToastUtil.showToast("取消失败，请重试！");
                        }
                    } catch (Exception e) {
                        // A malformed cancel reply is reported to CrashReport with the location,
                        // username, raw reply and machine code, then posted as a caught exception.
                        ToastUtil.showToast("服务器返回错误！");

                        CrashReport.putUserData(FastPaySuccessAty.this, "location", "快餐收银取消订单SUCESS");
                        CrashReport.putUserData(FastPaySuccessAty.this, "username", BaseApplication.getPreferences().getString("username", ""));
                        CrashReport.putUserData(FastPaySuccessAty.this, "data", jsonObject.toString());
                        CrashReport.putUserData(FastPaySuccessAty.this, "machinecode", BaseApplication.getPreferences().getString("machinecode", ""));
                        CrashReport.postCatchedException(e);
                    }
                    break;


            }
        }

        @Override
        public void onFailed(JSONObject jsonObject, int requestCode) {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        }

        @Override
        public void onException(Message msg, Exception e) {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            // Reports the error to CrashReport with the request URL from the message data and the
            // message object. Any exception while reporting is swallowed.
            try {
                Bundle b = msg.getData();
                CrashReport.putUserData(FastPaySuccessAty.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(FastPaySuccessAty.this, "url", b.getString("url"));
                CrashReport.putUserData(FastPaySuccessAty.this, "content", msg.obj + "");
                CrashReport.putUserData(FastPaySuccessAty.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.putUserData(FastPaySuccessAty.this, "machinecode", BaseApplication.getPreferences().getString("machinecode", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {

            }
        }
    };

    /**
     * "#0.00" always gives at least one integer digit and exactly two decimals, using
     * DecimalFormat's default HALF_EVEN rounding. Example: 0.3f gives "0.30" and 14f gives
     * "14.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#0.00");

    /**
     * Maps flag 0, 1 or 2 to the printed payment-type label; any other flag leaves the label
     * empty. It then starts PrinterService with the order's display number, cart and price fields
     * under the kuaican print action.
     */
    private void printReceipt(int flag, String show_trade_no) {
        String xunjoyprinttype = "";
        switch (flag) {
            case 0:
                xunjoyprinttype = "支付宝支付";
                break;
            case 1:
                xunjoyprinttype = "微信支付";
                break;
            case 2:
                xunjoyprinttype = "会员余额支付";
                break;
        }
        Intent intent = new Intent(FastPaySuccessAty.this, PrinterService.class);
        // All callers run after submitPay has already defaulted these fields. personNum is then
        // "1", and note is " " rather than empty.
        if (TextUtils.isEmpty(queueNumber)) {
            queueNumber = "";
        }
        if (TextUtils.isEmpty(note)) {
            note = "";
        }
        if (TextUtils.isEmpty(personNum)) {
            personNum = "1";
        }
        intent.putExtra("fshowno", show_trade_no);
        intent.putExtra("fusername", username);
        intent.putExtra("fpersonnum", personNum);
        intent.putExtra("fpaihao", queueNumber);
        intent.putExtra("fnote", note);
        // The whole goods list goes to the service as one extra, along with the price adjustments
        // used for the printed totals.
        intent.putExtra("finfo", goodsList);
        intent.putExtra("fcoupon", coupon);
        intent.putExtra("fdiscount", discount);
        intent.putExtra("faddmoney", addMoney);
        intent.putExtra("fmoling", roundOff);
        intent.putExtra("ftotalprice", totalPrice);
        intent.putExtra("ftype", xunjoyprinttype);
        intent.putExtra("fshopname", shopName);
        intent.putExtra("fmerberdelete", memberDelete);
        intent.putExtra("fcoupon_value", couponValue);
        intent.putExtra("fdaizhifu", payAmount);
        intent.setAction("action_print_kuaican_jiesuanorder");
        startService(intent);
    }

    private void showPasswordDialog(String trade_no) {
        // The trade number is copied into a final local so the button listener keeps the value
        // from when the dialog was shown.
        final String tradeNo = trade_no;
        View dialogView = ToastUtil.inflate(R.layout.dialog_input_password);
        passwordDialog = DialogUtil.createDialog(this, dialogView);
        // The dialog blocks back presses and outside touches. It closes only through the cancel
        // flow, the cancel reply, or a successful poll in resultHandler.
        passwordDialog.setCanceledOnTouchOutside(false);
        passwordDialog.setCancelable(false);
        Button cancel = (Button) dialogView.findViewById(R.id.bt_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button does not cancel at once; it asks for confirmation first.
                showCancelDialog(tradeNo);
            }
        });
        passwordDialog.show();
    }

    /**
     * Confirm sends the cancel request and closes both dialogs. Quit closes only this dialog,
     * leaving the password dialog up and the poll running.
     */
    private void showCancelDialog(final String trade_no) {
        View dialog = ToastUtil.inflate(R.layout.dialog_tip_cancel_order);
        cancelOrderDialog = DialogUtil.createDialog(this, dialog);
        cancelOrderDialog.setCanceledOnTouchOutside(false);
        cancelOrderDialog.setCancelable(false);
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent before the dialogs close. queryCallback case 7 also tries to
                // close them, and the isShowing checks keep that second close harmless.
                cancelOrder(trade_no);
                if (passwordDialog != null) {
                    if (passwordDialog.isShowing()) {
                        passwordDialog.cancel();
                    }
                }
                if (cancelOrderDialog != null) {
                    if (cancelOrderDialog.isShowing()) {
                        cancelOrderDialog.cancel();
                    }
                }
            }
        });
        dialog.findViewById(R.id.btn_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelOrderDialog != null) {
                    if (cancelOrderDialog.isShowing()) {
                        cancelOrderDialog.cancel();
                    }
                }
            }
        });
        cancelOrderDialog.show();
    }

    /**
     * Sends the cancel request for the server trade number with request code 7. queryCallback
     * handles the reply and stops the poll.
     */
    private void cancelOrder(String trade_no) {
        loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在取消订单，请稍等……");
        loadingDialog.show();
        HttpRequester.sendRequest(CancelShouyinOrderRequest.CancelShouyinOrderRequest(username, password, HttpUrl.cancelzhengcanorder, trade_no),
                HttpUrl.cancelKuaicanorder, queryCallback, 7, this);
    }

    /**
     * Created when the activity is constructed, so its runnables run on that thread's Looper, the
     * main thread.
     */
    Handler pollHandler = new Handler();
    /**
     * Each run builds a fresh OkHttpClient with a 5-second connect timeout and enqueues one status
     * query for tradeNo. It then reschedules itself 5 seconds later whatever the reply. The loop
     * stops only through removeCallbacks on success, on a cancel reply, on back, or in onDestroy.
     */
    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // Level NONE makes the interceptor log nothing; the LogUtil calls do the logging
            // instead.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            SslUtil.SslConfig sslConfig = SslUtil.getSslConfig(null, null, null);
            OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(5L, TimeUnit.SECONDS)
                    .sslSocketFactory(sslConfig.sslSocketFactory, sslConfig.trustManager)
                    .addInterceptor(loggingInterceptor)
                    .build();
            // Reads the tradeNo field at each run, so a newer trade number takes effect on the
            // next poll.
            Request request = buildSignedRequest(tradeNo, HttpUrl.queryKuaiCanOrderStatus);
            Call call = mOkHttpClient.newCall(request);
            // OkHttp runs the callback on a background thread. For that reason, success is handed
            // to resultHandler rather than touching views here.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        String result = response.body().string();
                        LogUtil.log(1, "SendRequestToServicer", result);
                        JSONObject resultObj = new JSONObject(result);
                        // Only errcode 0 is inspected, and only a "success" status acts. "fail"
                        // and other statuses leave the loop polling. Any parse error is swallowed.
                        int errcode = resultObj.getInt("errcode");
                        if (errcode == 0) {
                            PayResultResponse payResultresponse = new Gson().fromJson(resultObj.toString(), PayResultResponse.class);
                            String status = payResultresponse.data.status;
                            if (status.equalsIgnoreCase("success")) {
                                // Removes the next run that was posted at the end of the run that
                                // sent this query, which ends the loop.
                                pollHandler.removeCallbacks(pollRunnable);
                                String trade_no = payResultresponse.data.show_trade_no;
                                Message message = new Message();
                                // What code 26 is the only case resultHandler handles.
                                message.what = 26;
                                Bundle b = new Bundle();
                                b.putString("show_trade_no", trade_no);
                                message.setData(b);
                                resultHandler.sendMessage(message);
                            } else if (status.equalsIgnoreCase("fail")) {
                            }
                        }

                    } catch (Exception e) {

                    }
                }
            });
            // Schedules the next query right after enqueueing, without waiting for this one's
            // reply.
            pollHandler.postDelayed(pollRunnable, 5000);
        }
    };

    /**
     * Completes a payment confirmed by polling. It closes both dialogs, prints, shows the paid
     * layout, broadcasts, and returns to FastChooseActivity after 5 seconds.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 26:
                    Bundle b = msg.getData();
                    String trade_no = b.getString("show_trade_no");
                    if (passwordDialog != null) {
                        if (passwordDialog.isShowing()) {
                            passwordDialog.dismiss();
                        }
                    }
                    if (cancelOrderDialog != null) {
                        if (cancelOrderDialog.isShowing()) {
                            cancelOrderDialog.cancel();
                        }
                    }
                    // Only the two scanned-code labels print here. A payType equal to the
                    // member-balance label matches neither check, so no receipt is printed on this
                    // path.
                    if (payType.equals("支付宝支付")) {
                        printReceipt(0, trade_no);
                    }
                    if (payType.equals("微信支付")) {
                        printReceipt(1, trade_no);
                    }
                    ToastUtil.showToast("收银成功！");
                    scanPayLayout.setVisibility(View.GONE);
                    payLayout.setVisibility(View.VISIBLE);
                    tvPayType.setText(payType);
                    sendFinishFastFoodBroadcast();
                    sendFinishSettlementBroadcast();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(FastPaySuccessAty.this, FastChooseActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }, 5000);
                    break;

            }
        }
    };

    /**
     * Sends an implicit broadcast with action finish_fast_food; no receiver in this class listens
     * for it.
     */
    private void sendFinishFastFoodBroadcast() {
        Intent intent = new Intent();
        intent.setAction("finish_fast_food");
        sendBroadcast(intent);
    }

    /**
     * Sends an implicit broadcast with action finish_fast_settlement. Each success path sends it
     * right after the fast-food broadcast.
     */
    private void sendFinishSettlementBroadcast() {
        Intent intent = new Intent();
        intent.setAction("finish_fast_settlement");
        sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending poll so it does not keep running after the screen is gone.
        pollHandler.removeCallbacks(pollRunnable);
    }

    /**
     * Builds the form POST for one status query from the map QueryZhengCanRequst returns, using
     * flag "0". It also builds a JSON-like string of the same pairs, which is only logged and
     * never sent.
     */
    private Request buildSignedRequest(String tradeNo, String url) {
        HashMap<String, String> params = QueryZhengCanRequst.QueryZhengCanRequst(username, password, url, tradeNo, "0");
        String content = "";
        Request request;
        if (params != null) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            content += "{";
            // HashMap iteration order decides the order of both the form fields and the logged
            // pairs. Example: entries a=1 and b=2 give the string {"a":"1","b":"2"}.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                formBuilder.add(key.toString(), value.toString());
                content += "\"" + key.toString() + "\":\"" + value.toString() + "\",";
            }
            if (!TextUtils.isEmpty(content)) {
                // Strips the trailing comma left by the last pair, before the closing brace is
                // added.
                content = content.substring(0, content.length() - 1);
            }
            content += "}";
            RequestBody formBody = formBuilder.build();
            request = new Request.Builder()
                    .url(url)
                    .post(formBody)
                    .build();
        } else {
            request = new Request.Builder()
                    .url(url)
                    .post((RequestBody) null)
                    .build();
        }
        // Logs the assembled pairs and the target URL before the request is returned.
        LogUtil.log(1, "SendRequestToServicer", content);
        LogUtil.log(1, "SendRequestToServicer", url);
        return request;
    }
}
