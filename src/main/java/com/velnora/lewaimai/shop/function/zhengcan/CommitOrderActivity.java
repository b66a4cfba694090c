/*
 * Shows the confirmation screen for a table order built from a shopping cart, lets the user change
 * headcount, note and packing, and submits the order. initData reads the cart, fees, table and
 * login data from the intent and preferences, and must run before initView, because initView and
 * updateTotal read the cart and the fee strings. onClick routes each tap to one of four actions:
 * dialogs that feed back into updateTotal, a PrinterService preview, merging rows for packing, or
 * converting goodsList into two JSON arrays for the server. requestHandler closes the loading
 * dialog and, on an "ok" reply, shows a success dialog, broadcasts "finish_zong" and finishes.
 */
package com.velnora.lewaimai.shop.function.zhengcan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.velnora.lewaimai.shop.base.BaseListAdapter;
import com.velnora.lewaimai.shop.bean.zhengcan.GoodsListBean;
import com.velnora.lewaimai.shop.bean.zhengcan.ReturnOrderResponse;
import com.velnora.lewaimai.shop.bean.zhengcan.XiaDanRequest;
import com.velnora.lewaimai.shop.bean.zhengcan.ZhengCanGoodsInfo;
import com.velnora.lewaimai.shop.bean.zhengcan.ZhengCanPackageCommit;
import com.velnora.lewaimai.shop.function.zhengcan.utils.ShoppingCart;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.service.PrinterService;
import com.velnora.lewaimai.shop.util.DialogUtil;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.PriceFormatter;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;
import com.velnora.lewaimai.shop.widget.ScrollListView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.Set;

import org.json.JSONObject;

public class CommitOrderActivity extends BaseActivity {

    private LinearLayout chaweiFeeLayout;
    private LinearLayout dabaoFeeLayout;
    private LinearLayout kaitaiFeeLayout;
    private TextView dabaoFeeView;

    private TextView estimatedView;
    private TextView noteView;

    private ScrollListView goodsListView;

    private TextView goodsTotalPriceView;
    private TextView chaweiFeeView;
    private TextView kaitaiFeeView;
    private TextView totalPriceView;
    private TextView tableNameView;
    private TextView personNumView;
    private CustomToolbar toolbar;

    private String note;
    /**
     * "0" means no table has been opened, and onClick refuses to submit in that case.
     */
    private String orderId;
    /**
     * Built again on each submit from the millisecond clock followed by 11 random digits.
     */
    private String orderNo;
    /**
     * Cart passed in the intent. Its goodsMap keys fill goodsList, and its values give each row's
     * line price in the adapter.
     */
    private ShoppingCart cart;
    private String initTime;
    private String shopname;
    private String userName;
    private String password;
    private String kaitaiFee;
    private String chaweiFee;
    private String tableName;
    private String tableId;
    private String personNum;
    private String shopId;
    /**
     * Running packing fee added by the all-pack button. It is shown with String.valueOf rather
     * than priceFormat, so 1.5 appears as "1.5", not "1.50".
     */
    private float dabaoTotal;
    /**
     * Headcount times chaweiFee. updateTotal recomputes it, and submit sends it formatted with
     * priceFormat.
     */
    private Double chaweiTotal;
    /**
     * Selects the fee mode. When true, the table-opening and per-person fees are shown and added
     * to the total. When false, only the packing fee row is shown. It defaults to true when the
     * intent lacks the extra.
     */
    private boolean isOrNot;
    protected SharedPreferences sharedPreferences;
    private GoodsAdapter2 goodsAdapter;
    /**
     * The same list instance is handed to the adapter, so rows merged in onClick show up once
     * notifyDataSetChanged runs.
     */
    private ArrayList<GoodsListBean.GoodsInfo> goodsList = new ArrayList<>();
    private AlertDialog successDialog;// 成功Dialog
    private LoadingDialog loadingDialog;
    /**
     * "#0.00" keeps at least one integer digit and exactly two decimals, so 0.5 formats as "0.50"
     * and 12 as "12.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#0.00");
    /**
     * Each failure or success callback below closes the loading dialog opened on submit, so the
     * screen is not left blocked whatever the outcome.
     */
    private BaseHandler requestHandler = new BaseHandler(this) {
        @Override
        public void onRequestError(Message msg) {
            if (loadingDialog !=null&& loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onException(Message msg, Exception e) {
            if (loadingDialog !=null&& loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Reports the failure to Bugly with the request url, the raw message object and the
            // stored username. Any error raised while reporting is caught and ignored.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(CommitOrderActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(CommitOrderActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(CommitOrderActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(CommitOrderActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {

            }
        }

        @Override
        public void onSuccess(JSONObject object, int code) {
            // Code 1 is the request code passed to sendRequest when the order is submitted.
            switch (code) {
                case 1:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    Gson gson = new Gson();
                    ReturnOrderResponse responese = gson.fromJson(object.toString(), ReturnOrderResponse.class);
                    // Any errmsg other than "ok" leaves the screen open, with only the loading
                    // dialog dismissed.
                    if (responese.errmsg.equals("ok")) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        successDialog = new AlertDialog.Builder(CommitOrderActivity.this).create();
                        successDialog.show();
                        // The layout is set after show(), so it replaces the content that
                        // AlertDialog installs when it is shown.
                        successDialog.getWindow().setContentView(R.layout.dialog_xiadan);
                        // After 3000 ms the dialog closes, the finish broadcast goes out, and this
                        // activity finishes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                successDialog.dismiss();
                                sendFinishBroadcast();
                                finish();
                            }
                        }, 3000);
                    }
                    break;
            }
        }

        @Override
        public void onRequestFailure(Message msg) {
            super.onRequestFailure(msg);
            if (loadingDialog !=null&& loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onFail(JSONObject object, int code) {
            if (loadingDialog !=null&& loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onLoginInvalid(JSONObject object, int code) {
            if (loadingDialog !=null&& loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Opens LoginActivity on top without finishing this screen.
            Intent intent = new Intent(CommitOrderActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Sends the current order to PrinterService as a preview print. The headcount falls back to
     * "1" when the field is empty. zctotalprice carries the estimate text including its "预估消费 ￥"
     * prefix.
     */
    private void startPrintPreview(ShoppingCart cart) {

        Intent intent = new Intent(getApplicationContext(),PrinterService.class);
        if (TextUtils.isEmpty(personNumView.getText().toString().trim())){
            intent.putExtra("people_num","1");
        }else {
            intent.putExtra("people_num",personNumView.getText().toString().trim());
        }

        intent.putExtra("memo",noteView.getText().toString().trim());
        intent.putExtra("zcorder_init_time",initTime);
        intent.putExtra("shopname",shopname);
        intent.putExtra("user_name",userName);
        intent.putExtra("zcactivation_fee",kaitaiFee);
        intent.putExtra("zcccover_charge",chaweiFee);
        intent.putExtra("zctablename",tableName);
        intent.putExtra("zctablename",tableName);
        intent.putExtra("zctotalprice",estimatedView.getText().toString().trim());
        intent.putExtra("zcorderInfo",cart);

        intent.putExtra("panduan", isOrNot);

        intent.setAction("action_print_zhengcan_yulan_order");
        startService(intent);
    }

    /**
     * Broadcasts the "finish_zong" action after a successful submit, just before this activity
     * finishes.
     */
    private void sendFinishBroadcast(){
        Intent intent = new Intent();
        intent.setAction("finish_zong");
        sendBroadcast(intent);
    }
    @Override
    public void initView() {
        setContentView(R.layout.activity_commit_order);
        toolbar = (CustomToolbar) findViewById(R.id.toolbar_commit_order);
        toolbar.setTitleText(tableName);
        toolbar.setCustomToolbarListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onBackClick() {
                finish();
            }
        });

        chaweiFeeLayout = (LinearLayout) findViewById(R.id.ll_chaweifee);
        dabaoFeeLayout = (LinearLayout) findViewById(R.id.ll_dabaofee);
        kaitaiFeeLayout = (LinearLayout) findViewById(R.id.ll_kaitaifee);

        estimatedView = (TextView) findViewById(R.id.tv_yuji);

        noteView = (TextView) findViewById(R.id.tv_note);

        goodsListView = (ScrollListView) findViewById(R.id.lv_goods_list);

        goodsTotalPriceView = (TextView) findViewById(R.id.tv_goodstotal_price);
        chaweiFeeView = (TextView) findViewById(R.id.tv_chawei_fee);
        kaitaiFeeView = (TextView) findViewById(R.id.tv_kaitai_fee);
        totalPriceView = (TextView) findViewById(R.id.tv_total_price);
        tableNameView = (TextView) findViewById(R.id.tv_table_name);
        personNumView = (TextView) findViewById(R.id.tv_person_num);
        dabaoFeeView = (TextView) findViewById(R.id.tv_dabao_fee);

        findViewById(R.id.tv_print).setOnClickListener(this);
        findViewById(R.id.ll_person).setOnClickListener(this);
        findViewById(R.id.ll_note).setOnClickListener(this);
        findViewById(R.id.tv_commit).setOnClickListener(this);
        findViewById(R.id.tv_all_dabao).setOnClickListener(this);

        personNumView.setText(personNum);
        tableNameView.setText("桌号：" + tableName);

        goodsAdapter = new GoodsAdapter2(goodsList);
        goodsListView.setAdapter(goodsAdapter);
        goodsAdapter.notifyDataSetChanged();
        // Leaves the layout's own text in place when no note was passed in.
        if (!TextUtils.isEmpty(note)) {
            noteView.setText(note);
        }
        // Fills the fee rows and totals once at start. Later calls come from the headcount dialog
        // and from submit.
        updateTotal();
    }

    /**
     * Message 3 is posted by the all-pack button. It refreshes the list and the packing fee text
     * on the main thread after the merge loop has finished editing goodsList.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    goodsAdapter.notifyDataSetChanged();
                    dabaoFeeView.setText("￥" + String.valueOf(dabaoTotal));
                    break;
            }
        }
    };

    /**
     * 更新价格
     */
    private void updateTotal() {

        // A non-integer count, such as "2.5" allowed by the people dialog, is parsed as a decimal.
        double personNumTotal = TextUtils.isEmpty(personNumView.getText().toString().trim()) ? 1 : Double.parseDouble(personNumView.getText().toString().trim());
        // Headcount times the per-person fee, e.g. 3 people at "2.00" gives 6.0. An empty
        // headcount field counts as one person.
        chaweiTotal = personNumTotal * Double.parseDouble(chaweiFee);
        // With isOrNot, the total is the cart total plus chaweiTotal plus kaitaiFee, summed as
        // BigDecimal. A cart of 40 with chawei 6.0 and kaitai "5.00" shows 51.00 in both the
        // estimate view and the total view.
        if (isOrNot){
            dabaoFeeLayout.setVisibility(View.GONE);
            kaitaiFeeLayout.setVisibility(View.VISIBLE);
            kaitaiFeeView.setText("￥"+kaitaiFee);

            chaweiFeeLayout.setVisibility(View.VISIBLE);
            chaweiFeeView.setText("￥"+priceFormat.format(chaweiTotal));
            BigDecimal priceBigDecimal = new BigDecimal(cart.getTotalPrice());
            BigDecimal chaweiBigDecimal = new BigDecimal(chaweiTotal);
            BigDecimal kaitaiBigDecimal = new BigDecimal(kaitaiFee);
            estimatedView.setText("预估消费 ￥" + priceFormat.format(priceBigDecimal.add(chaweiBigDecimal).add(kaitaiBigDecimal)));
            totalPriceView.setText("总价：￥" + priceFormat.format(priceBigDecimal.add(chaweiBigDecimal).add(kaitaiBigDecimal)));
        }else {

            // Otherwise only the packing row is shown and both totals equal the cart total.
            // dabaoTotal is displayed but not added to either figure.
            kaitaiFeeLayout.setVisibility(View.GONE);
            chaweiFeeLayout.setVisibility(View.GONE);

            dabaoFeeLayout.setVisibility(View.VISIBLE);
            dabaoFeeView.setText("￥"+String.valueOf(dabaoTotal));

            estimatedView.setText("预估消费 ￥" + priceFormat.format(cart.getTotalPrice()));
            totalPriceView.setText("总价：￥" + priceFormat.format(cart.getTotalPrice()));
        }
        // The goods subtotal row shows the cart total in both modes.
        goodsTotalPriceView.setText("￥" + priceFormat.format(cart.getTotalPrice()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_print:
                startPrintPreview(cart);
                break;
            case R.id.ll_person:
                showPersonDialog();
                break;
            // For each unpacked row, the loop first adds its packing fee when is_dabao is not "0".
            // It then merges the row into an already packed row with the same id and name,
            // ignoring case, or else marks the row itself as packed.
            case R.id.tv_all_dabao:
                int size = goodsList.size();
                for (int i = 0; i < size; i++) {
                    if (!goodsList.get(i).open_dabao) {//如果原来不是打包
                        if (!goodsList.get(i).is_dabao.equals("0")) {
                            // The fee is dabao_money times count, so "1.5" with a count of 2 adds
                            // 3.0.
                            dabaoTotal += Float.parseFloat(goodsList.get(i).dabao_money) * goodsList.get(i).count;
                        }
                        int index = -1;
                        // j never matches i, because row i is unpacked and the search accepts only
                        // a packed row.
                        for (int j = 0; j < size; j++) {
                            if (goodsList.get(i).id.equalsIgnoreCase(goodsList.get(j).id) && goodsList.get(i).name.equalsIgnoreCase(goodsList.get(j).name)){
                                if (goodsList.get(j).open_dabao) {
                                    index = j;
                                    break;
                                }
                            }
                        }
                        // Example: a packed row with count 2 and an unpacked twin with count 1
                        // become one packed row with count 3. The twin is removed, and size and i
                        // step back so the row that shifts into slot i is not skipped.
                        if (index != -1) {
                            int newcount = goodsList.get(index).count + goodsList.get(i).count;
                            goodsList.get(index).count = newcount;
                            goodsList.remove(i);
                            size--;
                            i--;
                        } else {
                            goodsList.get(i).open_dabao = true;
                        }
                    }
                }
                Message msg = new Message();
                msg.what = 3;
                uiHandler.sendMessage(msg);
                break;
            case R.id.ll_note:
                showNoteDialog();
                break;
            case R.id.tv_commit://提交订单信息
                // orderId "0" means no table has been opened yet.
                if (orderId.equals("0")) {
                    ToastUtil.showToast("请先开台");
                    return;
                }
                ArrayList<GoodsListBean.GoodsInfo> selectList = new ArrayList<>();
                // Converts a copy of the list, so goodsList itself is not reordered or shortened
                // by the loop below.
                selectList.addAll(goodsList);
                if (selectList.size() == 0) {
                    ToastUtil.showToast("请选择商品");
                    return;
                }
                ArrayList<ZhengCanGoodsInfo> list = new ArrayList<>();
                ArrayList<ZhengCanPackageCommit> listPackage = new ArrayList<>();

                for (GoodsListBean.GoodsInfo info : selectList) {
                    // Rows with type_id "taocan" become ZhengCanPackageCommit entries with child
                    // items. Every other row becomes one ZhengCanGoodsInfo.
                    if (!"taocan".equals(info.type_id)) {
                        ZhengCanGoodsInfo GoodsInfo = new ZhengCanGoodsInfo();
                        GoodsInfo.food_id = info.id;
                        float finalPrice = Float.parseFloat(info.price);
                        GoodsInfo.formerprice = info.formerprice;
                        GoodsInfo.quantity = info.count;
                        GoodsInfo.isOpenVip = info.member_price_used;
                        GoodsInfo.vipPrice = info.member_price;

                        // The request's is_dabao gets the local open_dabao flag as "1" or "0",
                        // while its open_dabao gets the row's own is_dabao value, so the two names
                        // cross over.
                        if (info.open_dabao) {
                            GoodsInfo.is_dabao = "1";
                        } else {
                            GoodsInfo.is_dabao = "0";
                        }

                        GoodsInfo.open_dabao = info.is_dabao;
                        GoodsInfo.dabao_money = info.dabao_money;
                        GoodsInfo.type_id = info.type_id;


                        /**
                         * 是否加菜
                         */
                        if (info.type.equals("1")) {
                            // Type "1" sets is_jiacai. Type "2" sets is_tuicai instead, and any
                            // other type clears both flags.
                            GoodsInfo.is_jiacai = "1";
                            GoodsInfo.is_tuicai = "0";
                        } else if (info.type.equals("2")) {
                            GoodsInfo.is_jiacai = "0";
                            GoodsInfo.is_tuicai = "1";
                        } else {
                            GoodsInfo.is_jiacai = "0";
                            GoodsInfo.is_tuicai = "0";
                        }
                        // "0" marks a dish that belongs to no package.
                        GoodsInfo.foodpackage_id = "0";
                        String natureName = "";
                        ArrayList<GoodsListBean.GoodsNature> natures = info.nature;
                        // Each selected nature value adds its price to the unit price and its
                        // naturevalue to the name. For example, price "10" with selected values
                        // priced "2" and "1" gives food_price "13.00".
                        if (natures.size() > 0) {
                            for (int p = 0; p < natures.size(); p++) {
                                for (int q = 0; q < natures.get(p).data.size(); q++) {
                                    if (natures.get(p).data.get(q).is_selected) {
                                        finalPrice += Float.parseFloat(natures.get(p).data.get(q).price);
                                        natureName += natures.get(p).data.get(q).naturevalue + "、";
                                    }
                                }
                            }
                        }
                        GoodsInfo.food_price = priceFormat.format(finalPrice);
                        if (!TextUtils.isEmpty(natureName)) {
                            // Drops the trailing "、", so selected values "x" and "y" give the name
                            // suffix "(x、y)".
                            natureName = natureName.substring(0, natureName.length() - 1);
                        }
                        if (natures.size() > 0) {
                            GoodsInfo.food_name = info.name + "(" + natureName + ")";
                        } else {
                            GoodsInfo.food_name = info.name;
                        }
                        list.add(GoodsInfo);
                    } else {
                        ZhengCanPackageCommit paCommit = new ZhengCanPackageCommit();
                        // Only the text before the first ":" is sent as foodpackage_id, so "35:2"
                        // becomes "35". An id with no colon is sent whole.
                        String[] ids = info.id.split(":");
                        paCommit.foodpackage_id = ids[0];
                        paCommit.food_name = info.name;
                        paCommit.food_price = info.price;
                        // Packages are sent with member pricing switched off and a member price of
                        // "0".
                        paCommit.isOpenVip = "0";
                        paCommit.vipPrice = "0";

                        if ("1".equals(info.type)) {
                            paCommit.is_jiacai = 1;
                            paCommit.is_tuicai = 0;
                        } else if ("2".equals(info.type)) {
                            paCommit.is_jiacai = 0;
                            paCommit.is_tuicai = 1;
                        } else {
                            paCommit.is_jiacai = 0;
                            paCommit.is_tuicai = 0;
                        }
                        /**
                         * 是否打包
                         */
                        if (info.open_dabao) {
                            paCommit.is_dabao = "1";
                        } else {
                            paCommit.is_dabao = "0";
                        }

                        paCommit.open_dabao = info.is_dabao;
                        paCommit.dabao_money = info.dabao_money;
                        // The count is sent as text, so a count of 2 becomes "2".
                        paCommit.quantity = info.count + "";


                        ArrayList<ZhengCanGoodsInfo> listPackageList = new ArrayList<>();
                        ArrayList<GoodsListBean.PackageNature> natures = info.packageNature;
                        // Each selected value in each package group becomes a child line. It
                        // carries its own id, name, price and type_id, together with the parent's
                        // count, foodpackage_id and add or return flags.
                        if (natures.size() > 0) {
                            for (int p = 0; p < natures.size(); p++) {
                                for (int q = 0; q < natures.get(p).value.size(); q++) {
                                    if (natures.get(p).value.get(q).is_selected) {
                                        ZhengCanGoodsInfo packageInfo = new ZhengCanGoodsInfo();
                                        packageInfo.food_id = natures.get(p).value.get(q).id;
                                        packageInfo.food_name = natures.get(p).value.get(q).name;
                                        packageInfo.food_price = natures.get(p).value.get(q).price;
                                        packageInfo.formerprice = natures.get(p).value.get(q).price;
                                        packageInfo.type_id = natures.get(p).value.get(q).type_id;
                                        packageInfo.dabao_money = info.dabao_money;
                                        packageInfo.is_dabao = "0";
                                        // This second assignment leaves every child's dabao_money
                                        // at "0". The parent's dabao_money travels on paCommit.
                                        packageInfo.dabao_money = "0";
                                        packageInfo.isOpenVip = "0";
                                        packageInfo.vipPrice = "0";
                                        if ("1".equals(info.type)) {
                                            packageInfo.is_jiacai = "1";
                                            packageInfo.is_tuicai = "0";
                                        } else if ("2".equals(info.type)) {
                                            packageInfo.is_tuicai = "1";
                                            packageInfo.is_jiacai = "0";
                                        } else {
                                            packageInfo.is_jiacai = "0";
                                            packageInfo.is_tuicai = "0";
                                        }
                                        // A child's is_dabao follows whether the parent is
                                        // currently packed. This overrides the "0" set above.
                                        if (info.open_dabao) {
                                            packageInfo.is_dabao = "1";
                                        } else {
                                            packageInfo.is_dabao = "0";
                                        }
                                        // Each child repeats the parent's quantity, so ordering
                                        // two of a package sends each chosen item with quantity 2.
                                        packageInfo.quantity = info.count;
                                        packageInfo.foodpackage_id = ids[0];
                                        listPackageList.add(packageInfo);

                                    }
                                }
                            }
                        }
                        paCommit.item = listPackageList;
                        listPackage.add(paCommit);

                    }
                }

                // fastjson serialises both lists. An empty list still yields "[]", so the request
                // always carries both arrays.
                String infoJson = JSON.toJSONString(list);
                String infoPackJson = JSON.toJSONString(listPackage);

                // The order number is the current millisecond clock followed by 11 random digits,
                // so a 13-digit clock value gives 24 characters. A repeated submit produces a new
                // number.
                String number = "";
                Random random = new Random();
                for (int j = 0; j < 11; j++) {
                    number += String.valueOf(random.nextInt(10));
                }
                orderNo = (new Date().getTime()) + number;
                loadingDialog =new LoadingDialog(this,R.style.transparentDialog2,"正在加载中...");
                loadingDialog.show();
                // Recomputes chaweiTotal from the headcount now on screen, so the fee sent matches
                // what is displayed.
                updateTotal();
                // The reply arrives at requestHandler with code 1.
                HttpRequester
                        .sendRequest(XiaDanRequest
                                .XiaDanRequest(userName, password, HttpUrl.zcsendorderUrl, orderId, orderNo,
                                infoJson, infoPackJson,
                                personNumView.getText().toString().trim(), tableName, noteView.getText().toString().trim(), "",
                                priceFormat.format(chaweiTotal), kaitaiFee, "", tableId,shopId), HttpUrl.zcsendorderUrl,
                                requestHandler, 1, this);
                break;
        }
    }

    /**
     * Loads the login fields and all order data from the intent. The cart must be present, because
     * its goodsMap is read at once.
     */
    @Override
    public void initData() {


        sharedPreferences = BaseApplication.getPreferences();
        userName = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");

        cart = (ShoppingCart) getIntent().getSerializableExtra("shopCart");
        orderId = getIntent().getStringExtra("orderId");

        note = getIntent().getStringExtra("note");
        initTime = getIntent().getStringExtra("initTime");
        chaweiFee = getIntent().getStringExtra("chaweifee");
        kaitaiFee = getIntent().getStringExtra("kaitaifee");
        tableName = getIntent().getStringExtra("tableName");
        tableId = getIntent().getStringExtra("tableId");
        personNum = getIntent().getStringExtra("personNum");
        shopId = getIntent().getStringExtra("shopId");
        shopname = getIntent().getStringExtra("shopname");
        isOrNot = getIntent().getBooleanExtra("isOrNot",true);

        // goodsList follows the key-set order of the cart's map, with one row per distinct goods
        // key.
        Set<GoodsListBean.GoodsInfo> set = cart.getGoodsMap().keySet();
        for (GoodsListBean.GoodsInfo goods : set) {
            goodsList.add(goods);
        }
        // Missing fees become "0.00" so that the parseDouble and BigDecimal calls in updateTotal
        // always get a number.
        if (TextUtils.isEmpty(chaweiFee)) {
            chaweiFee = "0.00";
        }
        if (TextUtils.isEmpty(kaitaiFee)) {
            kaitaiFee = "0.00";
        }
    }


    /**
     * 备注Dialog
     */
    private void showNoteDialog() {
        // Opens the note editor prefilled with the current note. The hint shows only while the
        // text is empty. Confirm trims the text and stores it in note and in the note view.
        final View view = ToastUtil.inflate(R.layout.dialog_note);
        final Dialog dialog = DialogUtil.createDialog(this, view);
        final Button button_cancel = (Button) view.findViewById(R.id.bt_cancel);
        final Button button_confirm = (Button) view.findViewById(R.id.bt_confirm);
        final EditText memoEdit = (EditText) view.findViewById(R.id.et_memo);
        final TextView tipsView = (TextView) view.findViewById(R.id.tv_tips);
        if (!TextUtils.isEmpty(noteView.getText().toString())) {
            memoEdit.setText(noteView.getText().toString());
            tipsView.setVisibility(View.GONE);
        }
        memoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(memoEdit.getText().toString().trim())) {
                    tipsView.setVisibility(View.VISIBLE);
                } else {
                    tipsView.setVisibility(View.GONE);
                }
            }
        });
        button_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                note = memoEdit.getText().toString().trim();
                noteView.setText(note);
                dialog.cancel();
            }
        });
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 输入人数Dialog
     */
    private void showPersonDialog() {
        // Opens the headcount editor. On confirm an empty entry becomes "1", and updateTotal
        // reruns so the per-person fee follows the new count.
        final View view = ToastUtil.inflate(R.layout.dialog_person);
        final Dialog dialog = DialogUtil.createDialog(this, view);
        final Button button_cancel = (Button) view.findViewById(R.id.bt_cancel);
        final Button button_confirm = (Button) view.findViewById(R.id.bt_confirm);
        final EditText personEdit = (EditText) view.findViewById(R.id.et_person);
        final TextView tipsView = (TextView) view.findViewById(R.id.tv_tips);
        personEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (TextUtils.isEmpty(personEdit.getText().toString().trim())) {
                    tipsView.setVisibility(View.VISIBLE);
                } else {
                    tipsView.setVisibility(View.GONE);
                }

                // Limits the entry. With no dot, or with a dot in first place, a fifth character
                // is deleted, so "12345" becomes "1234". With a dot later on, a third decimal is
                // deleted, so "3.456" becomes "3.45". Deleting edits s, which runs this watcher
                // again on the shortened text.
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot <= 0) {
                    if (s.length() > 4)
                        s.delete(4, 5);
                } else {
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }


            }
        });

        button_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String num = personEdit.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    personNumView.setText("1");
                    updateTotal();
                } else {
                    personNumView.setText(num);
                    updateTotal();
                }

                dialog.cancel();
            }
        });
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Renders goodsList on the confirm screen with item_settle_cart rows, reusing views through
     * ViewHolder.
     */
    private class GoodsAdapter2 extends BaseListAdapter {
        /**
         * The same list object as the activity's goodsList, so merges made by the all-pack button
         * appear here.
         */
        ArrayList<GoodsListBean.GoodsInfo> goodsList;

        public GoodsAdapter2(ArrayList<GoodsListBean.GoodsInfo> list) {
            super(list);
            this.goodsList = list;
        }

        @Override
        public int getCount() {
            return goodsList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            GoodsListBean.GoodsInfo goods = goodsList.get(position);
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = ToastUtil.inflate(R.layout.item_settle_cart);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.tvName);
                viewHolder.countView = (TextView) convertView.findViewById(R.id.tvCount);
                viewHolder.natureView = (TextView) convertView.findViewById(R.id.tvNature);
                viewHolder.priceView = (TextView) convertView.findViewById(R.id.tvPrice);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Packages list the names of their selected values but keep the base price. Other
            // dishes add each selected nature's price to the unit price.
            String natureName = "";
            float finalPrice = Float.parseFloat(goods.price);
            if (goods.type_id.equals("taocan")) {
                ArrayList<GoodsListBean.PackageNature> natures = goods.packageNature;
                if (natures.size() > 0) {
                    for (GoodsListBean.PackageNature n : natures) {
                        for (GoodsListBean.PackageNatureValue data : n.value) {
                            if (data.is_selected) {
                                natureName += data.name + "、";
                            }
                        }
                    }

                    viewHolder.natureView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(natureName))
                        viewHolder.natureView.setText(natureName.substring(0, natureName.length() - 1));
                    else {
                        viewHolder.natureView.setVisibility(View.GONE);
                    }


                } else {
                    viewHolder.natureView.setVisibility(View.GONE);
                }
                // Packed rows get the "【打包】" prefix and type "2" rows get the "【退菜】" prefix; when
                // both apply, both prefixes are shown.
                if (goods.open_dabao) {
                    if (goods.type.equals("1")) {
                        viewHolder.nameView.setText("【打包】" + goods.name);
                    } else if (goods.type.equals("2")) {
                        viewHolder.nameView.setText("【退菜】【打包】" + goods.name);
                    } else {
                        viewHolder.nameView.setText("【打包】" + goods.name);
                    }
                } else {
                    if (goods.type.equals("1")) {
                        viewHolder.nameView.setText(goods.name);
                    } else if (goods.type.equals("2")) {
                        viewHolder.nameView.setText("【退菜】" + goods.name);
                    } else {

                        viewHolder.nameView.setText(goods.name);
                    }
                }

            } else {
                ArrayList<GoodsListBean.GoodsNature> natures = goods.nature;
                if (natures.size() > 0) {
                    for (GoodsListBean.GoodsNature n : natures) {
                        for (GoodsListBean.GoodsNatureData data : n.data) {
                            if (data.is_selected) {
                                natureName += data.naturevalue + "、";
                                finalPrice += Float.parseFloat(data.price);
                            }
                        }
                    }
                    viewHolder.natureView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(natureName))
                        viewHolder.natureView.setText(natureName.substring(0, natureName.length() - 1));
                    else {
                        viewHolder.natureView.setVisibility(View.GONE);
                    }
                }else {
                    viewHolder.natureView.setVisibility(View.GONE);
                }
                if (goods.open_dabao) {
                    if (goods.type.equals("1")) {
                        viewHolder.nameView.setText("【打包】" + goods.name);
                    } else if (goods.type.equals("2")) {
                        viewHolder.nameView.setText("【退菜】【打包】" + goods.name);
                    } else {
                        viewHolder.nameView.setText("【打包】" + goods.name);
                    }
                } else {
                    if (goods.type.equals("1")) {
                        viewHolder.nameView.setText(goods.name);
                    } else if (goods.type.equals("2")) {
                        viewHolder.nameView.setText("【退菜】" + goods.name);
                    } else {

                        viewHolder.nameView.setText(goods.name);
                    }
                }
            }
            // The line price uses the count stored in the cart's map, or 0 when this row is not a
            // key there, while the quantity label shows goods.count. For example, a map count of 2
            // at 12.5 passes "25.0" to PriceFormatter.
            int count = 0;
            if (cart.getGoodsMap().containsKey(goods)) {
                count = cart.getGoodsMap().get(goods);
            }
            viewHolder.countView.setText("x " + goods.count);
            viewHolder.priceView.setText("￥" + PriceFormatter.format(count * finalPrice + ""));

            return convertView;
        }

        /**
         * Row views cached in each row's tag, so recycled rows skip the findViewById calls.
         */
        class ViewHolder {
            TextView nameView;
            TextView countView;
            TextView natureView;
            TextView priceView;
        }

    }
}
