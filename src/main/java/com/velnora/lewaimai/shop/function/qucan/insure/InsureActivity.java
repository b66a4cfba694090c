/*
 * Shows a purchase screen for a guarantee plan and lets the user buy it. onResume reloads the user
 * profile, and showInsureInfo draws the fee, the guarantee status, the verification status and a
 * list of agreement links from it. Buying needs check_status "2". A bottom dialog then picks the
 * pay type, and requestBuy posts it to one endpoint. Every server reply returns to the shared
 * requestCallback, and the index passed with each request tells it how to handle the reply. Paid
 * orders go on to InsurePayIngActivity through its static fields. initData must have filled the
 * credentials and preferences before any request or reply uses them.
 */
package com.velnora.lewaimai.shop.function.qucan.insure;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.qucan.NameUrlBean;
import com.velnora.lewaimai.shop.bean.qucan.OrderPayResultBean;
import com.velnora.lewaimai.shop.bean.user.UserInfoResponse;
import com.velnora.lewaimai.shop.function.lewaimaishop.SchoolActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.WXResult;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 保障购买页面
 **/
public class InsureActivity extends BaseActivity {


    /**
     * Holds the last parsed profile. It is null until the first MARK_USER_INFO reply arrives, and
     * until then onClick ignores taps on the buy button.
     */
    private UserInfoResponse userInfo;
    private String username;
    private String password;
    private SharedPreferences preferences;
    private OrderPayResultBean payResult;
    /**
     * These marks are passed as the request index and come back unchanged in requestCallback,
     * which uses them to pick the handling. The two pay-type marks share one branch there.
     */
    private static final int MARK_USER_INFO = 1;
    private static final int MARK_PAY_TYPE_0 = 2;
    private static final int MARK_PAY_TYPE_1 = 3;
    private static final int MARK_BUY_SUCCESS = 4;
    private OrderPayResultBean.ZhiFuParameters payParameters;
    private IWXAPI wxApi;
    private Intent intent;

    private String orderType;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.ll_auth)
    LinearLayout ll_auth;
    @BindView(R.id.tv_auth)
    TextView tv_auth;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    /**
     * Rebuilt on every showInsureInfo call; it is cleared first so that reloads do not add
     * duplicate rows.
     */
    public ArrayList<NameUrlBean> tipList = new ArrayList<>();
    /**
     * Pay type picked in the dialog, 1 or 0. It is reset to 1 each time the dialog opens, so a
     * choice from an earlier dialog does not carry over.
     */
    private int payType = 1;

    @Override
    public void initData() {
        // Both credentials default to "". If nothing is stored, every request is sent with empty
        // strings.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");


    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_insure);
        ButterKnife.bind(this);
        // Created after the views are bound; the same instance is reused for later registration
        // and payment requests.
        wxApi = WXAPIFactory.createWXAPI(this, "app_id");
        wxApi.registerApp("app_id");

    }

    /**
     * One callback serves every request on this screen, and index selects the branch. It is
     * invoked for requests sent through excuteOnUiThread, and its branches update the views
     * directly.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {
        Gson gson = new Gson();

        // Network and parse errors are dropped, so the screen keeps whatever it showed before.
        @Override
        public void onRequestError(Call call, int index, Exception e) {

        }

        @Override
        public void requstJsonError(Object obj, int index, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject resultObj, int index) {
            // Server-reported failures are passed to the account-freeze handling with the raw
            // reply.
            ActivityUtils.processingAccountFreeze(InsureActivity.this,resultObj);
        }

        @Override
        public void requestSuccess(JSONObject resultObj, int index) {
            switch (index) {
                case MARK_USER_INFO:
                    // userInfo is replaced even when data is null, but the views are refreshed
                    // only when data is present.
                    userInfo = gson.fromJson(resultObj.toString(), UserInfoResponse.class);
                    if (userInfo.data != null) {
                       showInsureInfo();

                    }
                    break;
                case MARK_PAY_TYPE_0:
                case MARK_PAY_TYPE_1:
                    // Both online pay types take the same path. The order fields are written into
                    // InsurePayIngActivity's static fields before it starts, so the new screen
                    // sees this order. payType is fixed at 3, and the pay type the server returns
                    // goes into payOrderNo.
                    payResult = gson.fromJson(resultObj.toString(), OrderPayResultBean.class);

                        InsurePayIngActivity.orderNo = payResult.data.order_no;
                        InsurePayIngActivity.webUrl = payResult.data.url;
                        InsurePayIngActivity.payType = 3;
                        InsurePayIngActivity.payOrderNo=payResult.data.paytype;
                        InsurePayIngActivity.orderPayId=payResult.data.order_id;
                        InsurePayIngActivity.payMoney = payResult.data.pay_money;
                        InsurePayIngActivity.miniProgramUserName = payResult.data.wxapp_id;
                        // When the pay screen closes, onResume reloads the profile, and that
                        // updates the status shown here.
                        startActivityForResult(new Intent(InsureActivity.this, InsurePayIngActivity.class), 0);


                    break;
                // Reached only when paytype is empty, the purchase path with no online payment.
                // Reloading the profile then shows the new guarantee status.
                case MARK_BUY_SUCCESS://购买成功
                    UIUtils.showToastSafe("购买成功！");
                    loadUserInfo();//重新加载页面

                    break;

            }
        }

        @Override
        public void requestPassWordError(int index) {
            // Sends the user to login and leaves this screen on the back stack.
            startActivity(new Intent(InsureActivity.this, LoginActivity.class));

        }
    };

    /**
     * Every branch posts the same URL with the same parameters; only the reply index differs. For
     * example, "0" gives MARK_PAY_TYPE_0, "1" or any other non-empty value gives MARK_PAY_TYPE_1,
     * and null or "" gives MARK_BUY_SUCCESS.
     */
    private void requestBuy(String paytype) {
        String url;
        HashMap<String, String> map;
        if (!TextUtils.isEmpty(paytype)){//在线支付
            if(paytype.equals("0")){
                //支付宝支付
                url = HttpUrl.buyGuard;
                map = NormalRequest.NormalPayTypeRequest(username, password, url,paytype);
                OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback, MARK_PAY_TYPE_0, InsureActivity.this);

            }else{
                //微信支付
                url = HttpUrl.buyGuard;
                map = NormalRequest.NormalPayTypeRequest(username, password, url,paytype);
                OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback, MARK_PAY_TYPE_1, InsureActivity.this);
            }
        }else{
            url= HttpUrl.buyGuard;
            map = NormalRequest.NormalPayTypeRequest(username, password, url,paytype);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback, MARK_BUY_SUCCESS, InsureActivity.this);
        }

    }

    /**
     * Called from onResume and after a successful unpaid purchase. The reply is handled under
     * MARK_USER_INFO.
     */
    private void loadUserInfo() {

        String url = HttpUrl.getuserinfoUrl;
        HashMap<String, String> map = NormalRequest.NormalRequest(username, password, url);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback, MARK_USER_INFO, InsureActivity.this);

    }

    /**
     * Its only caller checks first that userInfo.data is non-null; every field access below
     * depends on that.
     */
    private void showInsureInfo() {
        // When the fee is empty, tv_price keeps its previous text.
        if (!TextUtils.isEmpty(userInfo.data.guard_fee)){
            tv_price.setText(userInfo.data.guard_fee+"元");
        }
        // Only "2" counts as active and hides the buy row. Any other value, or an empty one, shows
        // "not purchased" with the buy row visible.
        if (!TextUtils.isEmpty(userInfo.data.guard_status)){
            if (userInfo.data.guard_status.equals("2")){
                ll_bg.setBackgroundResource(R.mipmap.icon_ready_insure);
                tv_status.setText("保障状态：保障中");
                ll_buy.setVisibility(View.GONE);
            }else{
                ll_bg.setBackgroundResource(R.mipmap.icon_no_insure);
                tv_status.setText("保障状态：未购买");
                ll_buy.setVisibility(View.VISIBLE);
            }
        }else{
            ll_bg.setBackgroundResource(R.mipmap.icon_no_insure);
            tv_status.setText("保障状态：未购买");
            ll_buy.setVisibility(View.VISIBLE);
        }

        // "0" and "3" mean incomplete. "1" means under review, and ll_auth is disabled so the
        // verification screen cannot be opened. "2" means complete. An unrecognised non-empty
        // value leaves the label as it was.
        if (!TextUtils.isEmpty(userInfo.data.check_status)){
            //判断认证状态
            if (userInfo.data.check_status.equals("0")){
                tv_auth.setText("未完善");
                tv_auth.setTextColor(0xffFF5556);
                ll_auth.setEnabled(true);
            }else if (userInfo.data.check_status.equals("1")){
                tv_auth.setText("审核中");
                tv_auth.setTextColor(0xff999999);
                ll_auth.setEnabled(false);
            }else if (userInfo.data.check_status.equals("2")){
                tv_auth.setText("已完善");
                tv_auth.setTextColor(0xff999999);
                ll_auth.setEnabled(true);
            }else if (userInfo.data.check_status.equals("3")){
                tv_auth.setText("未完善");
                tv_auth.setTextColor(0xffFF5556);
                ll_auth.setEnabled(true);
            }
        }else{
            tv_auth.setText("未完善");
            tv_auth.setTextColor(0xffFF5556);
            ll_auth.setEnabled(true);
        }

        // Old rows are removed before the list is rebuilt, because this runs on every resume.
        ll_info.removeAllViews();
        tipList.clear();
        // A list from the server is used as given, so an empty list shows no rows. Only a null
        // list falls back to the five built-in entries.
        if(userInfo.data.must_agreement!=null){
            tipList.addAll(userInfo.data.must_agreement);
        }else{
            NameUrlBean bean1 = new NameUrlBean();
            bean1.name = "保障计划产品说明";
            bean1.url = "https://www.shop-site.example/GuardJihuacanpin.html";

            NameUrlBean bean2 = new NameUrlBean();
            bean2.name = "非机动车第三者责任保险条款";
            bean2.url = "https://www.shop-site.example/GuardDisanzhe.html";

            NameUrlBean bean3 = new NameUrlBean();
            bean3.name = "意外伤害保险（B 款）条款";
            bean3.url = "https://www.shop-site.example/GuardYiwaibaoxian.html";

            NameUrlBean bean4 = new NameUrlBean();
            bean4.name = "报案流程以及理赔所需材料";
            bean4.url = "https://www.shop-site.example/GuardBaoanlipei.html";

            NameUrlBean bean5 = new NameUrlBean();
            bean5.name = "意外伤害住院津贴保险条款";
            bean5.url = "https://www.shop-site.example/ywsh.html";

            tipList.add(bean1);
            tipList.add(bean2);
            tipList.add(bean3);
            tipList.add(bean4);
            tipList.add(bean5);
        }

        for (int i = 0; i <tipList.size() ; i++) {
            // Declared final so that each row's listener keeps its own entry.
            final NameUrlBean tip=tipList.get(i);

            View view = UIUtils.inflate(R.layout.item_insure_tips);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText(tip.name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the entry in SchoolActivity, with the entry's url and name passed as
                    // extras.
                    Intent intent = new Intent(InsureActivity.this, SchoolActivity.class);
                    intent.putExtra("url", tip.url);
                    intent.putExtra("title", tip.name);
                    startActivity(intent);
                }
            });
            ll_info.addView(view);

        }

        // Written synchronously with commit on every profile load. On Android, putting a null
        // value removes the key.
        preferences.edit().putString("is_gray_upgrade",userInfo.data.is_gray).commit();

    }

    /**
     * type 1 shows the pay-method choice and wires its two rows. Any other type hides that section
     * and shows ll_area instead.
     */
    private void showPayTypeDialog(final int type) {
        payType=1;
        View view = View.inflate(this, R.layout.dialog_show_paytype, null);
        final Dialog dialog = DialogUtils.BottomDialog(this, view);
        LinearLayout ll_my = (LinearLayout) view.findViewById(R.id.ll_my);
        LinearLayout ll_weixin = (LinearLayout) view.findViewById(R.id.ll_weixin);
        final ImageView iv_weixin = (ImageView) view.findViewById(R.id.iv_weixin);
        LinearLayout ll_alipay = (LinearLayout) view.findViewById(R.id.ll_alipay);
        final ImageView iv_alipay = (ImageView) view.findViewById(R.id.iv_alipay);
        LinearLayout ll_area = (LinearLayout) view.findViewById(R.id.ll_area);

        if (type==1){//微信/支付宝
            ll_my.setVisibility(View.VISIBLE);
            ll_area.setVisibility(View.GONE);
            ll_weixin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payType=1;
                    iv_weixin.setImageResource(R.mipmap.recharge_icon_select);
                    iv_alipay.setImageResource(R.mipmap.charge_not_select);
                }
            });
            ll_alipay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payType=0;
                    iv_weixin.setImageResource(R.mipmap.charge_not_select);
                    iv_alipay.setImageResource(R.mipmap.recharge_icon_select);
                }
            });
        }else{
            ll_my.setVisibility(View.GONE);
            ll_area.setVisibility(View.VISIBLE);
        }

        view.findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the request, so it never stays open over the next
                // screen.
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
                // type 1 turns payType into "0" or "1". The other type sends "", which leads
                // requestBuy to the MARK_BUY_SUCCESS path.
                if (type==1){
                    //在线支付
                    String paytype=payType+"";
                    requestBuy(paytype);
                }else{
                    String paytype="";
                    requestBuy(paytype);
                }

            }
        });
        dialog.show();
    }

    /**
     * Receives clicks from the four views that the generated binding wires to this method.
     */
    @Override
    @OnClick({R.id.iv_back,R.id.tv_record,R.id.tv_buy,R.id.ll_auth})
    public void onClick(View view){
        switch(view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_auth:
                startActivity(new Intent(InsureActivity.this,RenzhengActivity.class));
                break;
            case R.id.tv_buy:
                // A tap before the profile has loaded is ignored.
                if (userInfo==null){
                    return;
                }
                // Only check_status "2" may buy. "1" shows the under-review toast, and any other
                // value opens the verification screen.
                if (!userInfo.data.check_status.equals("2")){
                    if (userInfo.data.check_status.equals("1")){
                        UIUtils.showToastSafe("实名认证正在审核中，审核通过后才能购买！");
                        return;
                    }
                    UIUtils.showToastSafe("请先实名认证！");
                    startActivity(new Intent(InsureActivity.this,RenzhengActivity.class));
                    return;
                }
                // bear_type "0", or an empty value, opens the online-pay dialog (type 1). Any
                // other value opens type 2.
                if (!TextUtils.isEmpty(userInfo.data.bear_type)){
                    if (userInfo.data.bear_type.equals("0")){
                        showPayTypeDialog(1);

                    }else{
                        showPayTypeDialog(2);
                    }
                } else{
                    showPayTypeDialog(1);
                }
                break;
                case R.id.tv_record:
                    startActivity(new Intent(InsureActivity.this,InsureRecordActivity.class));
                    break;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from payment, verification or login refreshes the
        // screen.
        loadUserInfo();
        // Result codes 0 and -2 are reset to -2222. Any other code is left unchanged.
        if (WXResult.errCode == 0) {//支付成功
            WXResult.errCode = -2222;
        } else if (WXResult.errCode == -2) {//支付失败
            WXResult.errCode = -2222;
        }
    }

    /**
     * Builds a pay request from the server-supplied parameters and sends it only when the WeChat
     * app is installed. packageValue is the fixed "Sign=WXPay" string the pay request uses.
     */
    private void payByWeChat(OrderPayResultBean.ZhiFuParameters param) {
        wxApi.registerApp("app_id");
        if (wxApi.isWXAppInstalled()) {
            PayReq request = new PayReq();
            request.appId = param.appid;
            request.partnerId = param.partnerid;
            request.prepayId = param.prepayid;
            request.nonceStr = param.noncestr;
            request.timeStamp = param.timestamp;
            request.packageValue = "Sign=WXPay";
            request.sign = param.sign;
            wxApi.registerApp("app_id");
            wxApi.sendReq(request);
        } else {
            UIUtils.showToastSafe("未安装微信！");
        }
    }


}
