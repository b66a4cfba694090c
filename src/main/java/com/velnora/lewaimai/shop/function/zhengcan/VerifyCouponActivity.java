/*
 * Checks a scanned coupon code against the current order on the server and, if it can be used,
 * hands its value and id back to the calling screen. initData reads the credentials from
 * preferences and reads the coupon code, shop id, table name, order total and selected goods from
 * Intent extras. initView binds the views, then immediately calls requestCoupon, which builds an
 * item-id list from the goods and sends request code 1. responseHandler fills the coupon card from
 * the reply and wires confirmButton according to the server's status. The confirm path compares
 * the coupon's minimum spend with the order total before returning RESULT_OK.
 */
package com.velnora.lewaimai.shop.function.zhengcan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.bean.coupon.CouponByNumResponse;
import com.velnora.lewaimai.shop.bean.zhengcan.CouponByNumRequest2;
import com.velnora.lewaimai.shop.bean.zhengcan.GoodsSelectList;
import com.velnora.lewaimai.shop.bean.zhengcan.Nature;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Function: 扫描的优惠券界面
 */

public class VerifyCouponActivity extends BaseActivity {
    private CustomToolbar toolbar;
    private LinearLayout backgroundLayout;
    private String couponCode;
    private Button confirmButton;
    private TextView couponNameView;
    private TextView couponValueView;
    private TextView basicPriceView;
    private TextView foodNameView;
    private TextView statusView;
    private TextView deadlineView;
    private TextView msgView;
    private TextView messageView;
    private TextView noticeView;
    /**
     * Filled from each reply and returned to the caller as "coupon_value" and "coupon_id" when the
     * coupon is confirmed.
     */
    private String couponValue;
    private String couponId;
    private LoadingDialog loadingDialog;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private String tableName;
    /**
     * Order total as a string. It is sent with the request and parsed as a double when confirm is
     * tapped, so it must be numeric by then.
     */
    private String goodsPrice;
    private String shopId;
    /**
     * Selected goods from the caller. requestCoupon reads type, type_id, nature and id from each
     * entry.
     */
    private ArrayList<GoodsSelectList> goodsList;

    /**
     * Every callback dismisses loadingDialog when it is showing. The null check is needed because
     * the dialog only exists once requestCoupon has sent a request.
     */
    private  BaseHandler responseHandler = new BaseHandler(this) {
        @Override
        public void onFinished(Message msg) {
            if(loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onSuccessException(Message msg, Exception e) {
            if(loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(VerifyCouponActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(VerifyCouponActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(VerifyCouponActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(VerifyCouponActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            }catch (Exception ee){

            }

        }

        @Override
        public void onSuccess(final JSONObject json, final int requestCode) {
            // Only code 1, the single request requestCoupon sends, is handled.
            switch (requestCode) {
                case 1:
                    if(loadingDialog != null && loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    final CouponByNumResponse response = new Gson().fromJson(json.toString(), CouponByNumResponse.class);
                    // Value and id are stored before the status check, so they always reflect the
                    // latest reply.
                    couponValue = response.data.coupon_value;
                    couponId = response.data.id;
                    // "success" wires confirm to the minimum-spend check, and "fail" shows the
                    // server message and turns the button into a close action. For any other
                    // status the button keeps its layout text, and no listener is attached here.
                    if (response.data.status.equalsIgnoreCase("success")) {
                        msgView.setText("优惠券可用");
                        messageView.setVisibility(View.GONE);
                        backgroundLayout.setBackgroundResource(R.mipmap.pay_coupon_use);
                        confirmButton.setText("确认使用");
                        confirmButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The check blocks only when the minimum is strictly greater. A
                                // minimum of "50" with a total of "38.5" shows the toast, while
                                // "50" with "50" or "60" returns the result and finishes.
                                if (Double.parseDouble(response.data.coupon_basic_price) > Double.parseDouble(goodsPrice)) {
                                    ToastUtil.show("优惠券不可用，未达到最低消费金额");
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("coupon_value", couponValue);
                                    intent.putExtra("coupon_id", couponId);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }
                        });
                    } else if (response.data.status.equalsIgnoreCase("fail")) {
                        msgView.setText("优惠券不可用");
                        messageView.setVisibility(View.VISIBLE);
                        messageView.setText(response.data.message);
                        backgroundLayout.setBackgroundResource(R.mipmap.pay_coupon_commission);
                        confirmButton.setText("返回");
                        confirmButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        });
                    }
                    // "OPEN" and "USED" (either case) set the status text. Any other value leaves
                    // the status view as the layout had it.
                    if (response.data.coupon_status.equalsIgnoreCase("OPEN")) {
                        statusView.setText("可用");
                    } else if (response.data.coupon_status.equalsIgnoreCase("USED")) {
                        statusView.setText("已使用");
                    }
                    couponNameView.setText(response.data.coupon_name);
                    // Amounts are shown as the raw strings from the reply, wrapped in a currency
                    // sign or the minimum-spend phrase.
                    couponValueView.setText("￥" + response.data.coupon_value);
                    basicPriceView.setText("满" + response.data.coupon_basic_price + "元可用");
                    foodNameView.setText(response.data.food_name);
                    deadlineView.setText(response.data.coupon_deadline);
                    noticeView.setText(response.data.notice);
                    break;
            }
        }

        @Override
        public void onFailure(JSONObject json, int requestCode) {
            if(loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }

        }

        @Override
        public void onLoginExpired(JSONObject json, int requestCode) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            Intent intent = new Intent(VerifyCouponActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    };
    /**
     * Item ids appended by requestCoupon, then serialized to JSON for the coupon request.
     */
    ArrayList<Integer> itemIds = new ArrayList<>();
    private void requestCoupon() {
        // An empty or null coupon code sends nothing and asks the user to scan again. Otherwise,
        // goods of type "4" or "2" are skipped. A type_id of "taocan" contributes the id of each
        // selected value in its nature JSON, and any other item contributes its own id. For
        // example, a dish with id "12" plus a taocan whose selected values are "31" and "35" gives
        // [12, 31, 35].
        if(!TextUtils.isEmpty(couponCode)){
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载中...");
            loadingDialog.show();
            for (int i = 0; i < goodsList.size(); i++) {
                if ("4".equalsIgnoreCase(goodsList.get(i).type) || "2".equalsIgnoreCase(goodsList.get(i).type)) {

                } else {
                    if ("taocan".equalsIgnoreCase(goodsList.get(i).type_id)) {
                        ArrayList<Nature> natureList = JSON.parseObject(goodsList.get(i).nature, new TypeReference<ArrayList<Nature>>() {
                        });
                        for (int j = 0; j < natureList.size(); j++) {
                            for (int k = 0; k < natureList.get(j).value.size(); k++) {
                                if (natureList.get(j).value.get(k).is_select) {
                                    itemIds.add(Integer.parseInt(natureList.get(j).value.get(k).id));
                                }
                            }
                        }
                    } else {
                        itemIds.add(Integer.parseInt(goodsList.get(i).getId()));
                    }
                }
            }
            String itemIdsJson = JSON.toJSONString(itemIds);
            // Sends the coupon code, order total, shop id and item-id JSON, tagged with code 1 for
            // responseHandler.
            HttpRequester.sendRequest(CouponByNumRequest2.ouponByNumRequest2(username, password, HttpUrl.zccoupon, couponCode, goodsPrice, shopId, itemIdsJson), HttpUrl.zccoupon, responseHandler, 1, this);
        }else{
            ToastUtil.show("请重新扫描");
        }
    }
    @Override
    public void initView() {
        setContentView(R.layout.activity_verifystatu);
        toolbar = (CustomToolbar)findViewById(R.id.toolbar_veritycoupon);
        toolbar.setTitleText(tableName);
        toolbar.setCustomToolbarListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }

        });
        backgroundLayout = (LinearLayout)findViewById(R.id.ll_background);
        messageView = (TextView)findViewById(R.id.tv_message);
        noticeView = (TextView)findViewById(R.id.tv_notice);
        couponNameView = (TextView)findViewById(R.id.tv_coupon_name);
        couponValueView = (TextView)findViewById(R.id.tv_coupon_value);
        foodNameView = (TextView)findViewById(R.id.tv_foodname);
        basicPriceView = (TextView)findViewById(R.id.tv_coupon_basic_price);
        msgView = (TextView)findViewById(R.id.tv_msg);
        statusView = (TextView)findViewById(R.id.tv_statu);
        deadlineView = (TextView)findViewById(R.id.tv_coupon_deadline);
        confirmButton = (Button)findViewById(R.id.btn_ok);
        requestCoupon();
    }


    @Override
    public void initData() {
        // Credentials default to "" when missing from preferences. Each extra is null if the
        // caller did not supply it.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        couponCode = getIntent().getStringExtra("couponcode");
        shopId = getIntent().getStringExtra("zcshopId");
        tableName = getIntent().getStringExtra("zctablename");
        goodsPrice = getIntent().getStringExtra("zcgoodsprice");
        tableName = getIntent().getStringExtra("zctablename");
        goodsList = (ArrayList<GoodsSelectList>)getIntent().getSerializableExtra("zcgoodslist");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

}
