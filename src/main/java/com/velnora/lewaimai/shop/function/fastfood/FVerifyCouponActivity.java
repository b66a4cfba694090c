/*
 * Checks a scanned coupon code with the server for the current fast-food cart and, when the coupon
 * applies, hands its value and id back to the caller through setResult. initData fills the code,
 * credentials, price, shop id and goods list from the intent and preferences, and initView ends by
 * calling requestCoupon, which reads those fields, so initData must have run before initView. The
 * request goes out with request id 1 to the shared handler, whose onSuccess parses the reply,
 * fills the coupon card and wires the button to confirm or go back. The other handler callbacks
 * dismiss the loading dialog; onException also sends crash data, and onLoginRequired opens
 * LoginActivity.
 */
package com.velnora.lewaimai.shop.function.fastfood;

import android.app.Activity;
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
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.bean.coupon.CouponByNumResponse;
import com.velnora.lewaimai.shop.bean.fastfood.GoodsListBean;
import com.velnora.lewaimai.shop.bean.zhengcan.CouponByNumRequest2;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONObject;

public class FVerifyCouponActivity extends BaseActivity {

    private SharedPreferences prefs;
    private String couponCode;
    private TextView tv_basicprice;
    private TextView tv_foodname;
    private TextView tv_statu;
    private TextView tv_phone_num;
    private TextView tv_price;
    private TextView tv_deadline;
    private TextView tv_msg;
    private CustomToolbar toolbar;
    private LinearLayout ll_bg;
    private Button btn_ok;
    private String shopId;
    /**
     * Cart passed in through the intent; initData copies its goods map keys into goodsList.
     */
    private ShopCart shopCart;
    private TextView tv_message;
    private TextView tv_notice;
    private String username;
    private String password;
    /**
     * Taken from every parsed reply, but only the success branch's confirm click returns them, as
     * the coupon_value and coupon_id extras.
     */
    private String couponValueResult, couponId;
    /**
     * Order total as a string from the intent; it is sent with the request and parsed with
     * Double.parseDouble when the user confirms.
     */
    private String goodsPrice;
    private LoadingDialog loadingDialog;
    /**
     * Shown as the toolbar title in initView.
     */
    private String queueNumber;

    /**
     * Receives the results of HttpRequester calls made with this handler; request id 1 is the
     * coupon lookup started in requestCoupon.
     */
    private BaseHandler handler = new BaseHandler(this) {
        @Override
        public void onRequestError(Message msg) {
            //关闭加载LoadingDialog
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onException(Message msg, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Attaching the crash data is wrapped so that any failure while reporting is swallowed
            // and never escapes the handler.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(FVerifyCouponActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(FVerifyCouponActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(FVerifyCouponActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(FVerifyCouponActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {

            }
        }

        @Override
        public void onSuccess(JSONObject response, int requestId) {
            switch (requestId) {
                case 1:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    Gson gson = new Gson();
                    // The JSONObject is turned back into a string so Gson can map it onto
                    // CouponByNumResponse; p is final because the confirm click listener reads it
                    // later.
                    final CouponByNumResponse p = gson.fromJson(response.toString(),
                            CouponByNumResponse.class);
                    couponValueResult = p.data.coupon_value;
                    couponId = p.data.id;
                    // Only the statuses success and fail, matched ignoring case, rewire the
                    // button; any other status leaves its text and listener as they were.
                    if (p.data.status.equalsIgnoreCase("success")) {
                        tv_msg.setText("优惠券可用");
                        tv_message.setVisibility(View.GONE);
                        ll_bg.setBackgroundResource(R.mipmap.pay_coupon_use);
                        btn_ok.setText("确认使用");
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The minimum spend is checked at click time, e.g. basic price 30
                                // against goods price 25 gives 30 > 25, so a toast shows and the
                                // activity stays open; 30 against 30 passes and the coupon is
                                // returned.
                                double couponMoney = Double.parseDouble(p.data.coupon_basic_price);
                                double price = Double.parseDouble(goodsPrice);
                                if (couponMoney > price) {
                                    ToastUtil.show("优惠券不可用，未达到最低消费金额");
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("coupon_value", couponValueResult);
                                    intent.putExtra("coupon_id", couponId);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
                            }
                        });
                    } else if (p.data.status.equalsIgnoreCase("fail")) {
                        tv_msg.setText("优惠券不可用");
                        tv_message.setVisibility(View.VISIBLE);
                        tv_message.setText(p.data.message);
                        ll_bg.setBackgroundResource(R.mipmap.pay_coupon_commission);
                        btn_ok.setText("返回");
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });

                    }

                    // Status text is set only for OPEN and USED; any other value leaves the label
                    // unchanged.
                    if (p.data.coupon_status.equalsIgnoreCase("OPEN")) {
                        tv_statu.setText("可用");
                    } else if (p.data.coupon_status.equalsIgnoreCase("USED")) {
                        tv_statu.setText("已使用");
                    }
                    // The view bound to tv_coupon_name shows the coupon name.
                    tv_phone_num.setText(p.data.coupon_name);
                    tv_price.setText("￥" + p.data.coupon_value);
                    tv_basicprice.setText("满" + p.data.coupon_basic_price + "元可用");
                    tv_foodname.setText(p.data.food_name);
                    tv_deadline.setText(p.data.coupon_deadline);
                    tv_notice.setText(p.data.notice);
                    break;

            }
        }

        @Override
        public void onFailure(JSONObject response, int requestId) {
            //关闭加载LoadingDialog
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onLoginRequired(JSONObject response, int requestId) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Opens the login screen without finishing this activity.
            Intent intent = new Intent(FVerifyCouponActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    };
    /**
     * Flat copy of the cart's goods, filled by initData and walked by requestCoupon to build the
     * id list.
     */
    private ArrayList<GoodsListBean.GoodsInfo> goodsList = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_verifystatu);
        toolbar = (CustomToolbar) findViewById(R.id.toolbar_veritycoupon);
        // queueNumber comes from the intent in initData and must be set by now for the title to
        // show.
        toolbar.setTitleText(queueNumber);
        toolbar.setCustomToolbarListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onMenuClick() {

            }

            @Override
            public void onBackClick() {
                FVerifyCouponActivity.this.finish();
            }
        });
        tv_message = (TextView) findViewById(R.id.tv_message);
        tv_notice = (TextView) findViewById(R.id.tv_notice);
        ll_bg = (LinearLayout) findViewById(R.id.ll_background);
        tv_phone_num = (TextView) findViewById(R.id.tv_coupon_name);
        tv_price = (TextView) findViewById(R.id.tv_coupon_value);
        tv_foodname = (TextView) findViewById(R.id.tv_foodname);
        tv_basicprice = (TextView) findViewById(R.id.tv_coupon_basic_price);
        tv_msg = (TextView) findViewById(R.id.tv_msg);
        tv_statu = (TextView) findViewById(R.id.tv_statu);
        tv_deadline = ((TextView) findViewById(R.id.tv_coupon_deadline));
        btn_ok = (Button) findViewById(R.id.btn_ok);
        // The lookup starts only after every view used by onSuccess has been found.
        requestCoupon();
    }

    private void requestCoupon() {
        // With no coupon code no request is made and the user is asked to scan again.
        if (!TextUtils.isEmpty(couponCode)) {
            //显示加载loading
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载中...");
            loadingDialog.show();

            // Builds the goods ids sent to the server: a taocan item contributes the ids of each
            // selected package value instead of its own id, any other item its own id; e.g. one
            // taocan with two selected values plus one plain item gives three ids. Each id must be
            // a numeric string for Integer.parseInt.
            ArrayList<Integer> ids = new ArrayList<>();
            for (int i = 0; i < goodsList.size(); i++) {
                if ("taocan".equalsIgnoreCase(goodsList.get(i).type_id)) {
                    if (goodsList.get(i).packageNature.size() > 0) {
                        for (GoodsListBean.PackageNature parent : goodsList.get(i).packageNature) { //遍历所有分类
                            for (GoodsListBean.PackageNatureValue child : parent.value) { //获取类中的value
                                if (child.is_selected) {
                                    ids.add(Integer.parseInt(child.id));
                                }
                            }
                        }
                    }
                } else {
                    ids.add(Integer.parseInt(goodsList.get(i).id));
                }
            }

            // The id list goes out as a fastjson array string such as [12,15]; request id 1 routes
            // the reply to case 1 of onSuccess.
            HttpRequester.sendRequest(CouponByNumRequest2.ouponByNumRequest2(username, password, HttpUrl.zccoupon, couponCode, goodsPrice, shopId
                    , JSON.toJSONString(ids)), HttpUrl.zccoupon, handler, 1, FVerifyCouponActivity.this);
        } else {
            ToastUtil.show("请重新扫描");
        }
    }

    @Override
    public void initData() {
        // Credentials are read from the shared preferences, with empty strings when absent.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        couponCode = getIntent().getStringExtra("fcouponcode");
        shopId = getIntent().getStringExtra("fshopid");
        goodsPrice = getIntent().getStringExtra("fgoodsprice");
        queueNumber = getIntent().getStringExtra("fpaihao");
        // The cart must be in the intent under fshopCart, since the loop below reads its goods map
        // straight away.
        shopCart = (ShopCart) getIntent().getSerializableExtra("fshopCart");

        // Only the map's keys are copied; each key is a GoodsInfo carrying its own count field.
        for (GoodsListBean.GoodsInfo goodsInfo : shopCart.getGoodsMap().keySet()) {
            goodsList.add(goodsInfo);
        }
    }

    @Override
    public void onClick(View v) {
        // Only btn_back is handled, by closing the screen; other views are ignored.
        switch (v.getId()) {
            case R.id.btn_back:
                this.finish();
                break;

            default:
                break;
        }

    }
}
