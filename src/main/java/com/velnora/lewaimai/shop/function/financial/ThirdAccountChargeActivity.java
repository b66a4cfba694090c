/*
 * Recharges an account after looking up which payment methods the platform allows. initView sends
 * the pay-info request (MARK_PAY_INFO), whose reply shows or hides the WeChat and Alipay rows and
 * preselects one. Clicks fill the amount from a preset, switch the method through choosePay, or
 * start charge(), which posts to one of two URLs depending on type (MARK_CHARGE). Both replies
 * reach the same callback and are told apart by their mark. A successful charge writes the order
 * into ChargeIngActivity's static fields, then starts that screen and closes this one.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.thirdaccount.ThirdAccountChargeRequest;
import com.velnora.lewaimai.shop.bean.thirdaccount.ThirdAccountChargeResponse;
import com.velnora.lewaimai.shop.bean.thirdaccount.ThirdPayInfoResponse;
import com.velnora.lewaimai.shop.databinding.ActivityThirdAccountChargeBinding;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 充值: recharges the third-party delivery account ("type" 1, the default) or the shop-manager fee
 * balance ("type" 2). The amount is typed or picked from the six preset ones, paid by WeChat or
 * Alipay as the platform allows; the order is then paid and followed on ChargeIngActivity.
 */
public class ThirdAccountChargeActivity extends BaseActivity {

    /**
     * Both requests share one callback, so these marks are the only way requestSuccess knows which
     * reply it is parsing.
     */
    private static final int MARK_PAY_INFO = 1;
    private static final int MARK_CHARGE = 2;

    private ActivityThirdAccountChargeBinding binding;
    private String username, password;
    private int type;
    /** "1" WeChat, "0" Alipay, "" while neither is open. */
    private String payType = "";
    /**
     * The server's channel value for the chosen method, copied from payInfo by choosePay and sent
     * with payType in the charge request.
     */
    private String payChannel = "";
    /**
     * Null until the pay-info reply arrives, and choosePay reads its channel fields.
     */
    private ThirdPayInfoResponse.ThirdPayInfo payInfo;

    private final BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            Gson gson = new Gson();
            if (mark == MARK_PAY_INFO) {
                payInfo = gson.fromJson(jsonObj.toString(), ThirdPayInfoResponse.class).data;
                if (payInfo != null) {
                    binding.llWeixin.setVisibility("1".equals(payInfo.is_open_weixin) ? View.VISIBLE : View.GONE);
                    binding.llAlipay.setVisibility("1".equals(payInfo.is_open_zhifubao) ? View.VISIBLE : View.GONE);
                    // WeChat is preselected when both methods are open. When neither is open,
                    // payType stays "" and the charge button only shows 请选择支付方式.
                    if ("1".equals(payInfo.is_open_weixin)) {
                        choosePay("1");
                    } else if ("1".equals(payInfo.is_open_zhifubao)) {
                        choosePay("0");
                    }
                }
            } else if (mark == MARK_CHARGE) {
                ThirdAccountChargeResponse.ThirdAccountCharge data = gson.fromJson(jsonObj.toString(), ThirdAccountChargeResponse.class).data;
                // ChargeIngActivity receives the order through static fields, so they must all be
                // set before startActivity. finish() then removes this screen, and back from the
                // payment screen does not return to the form.
                ChargeIngActivity.orderNo = data.order_no;
                ChargeIngActivity.pageUrl = data.url;
                ChargeIngActivity.chargeType = type;
                ChargeIngActivity.payType = data.paytype;
                ChargeIngActivity.orderPayId = data.order_id;
                ChargeIngActivity.payMoney = data.pay_money;
                // The reply's wxapp_id is stored in the field named userName, as it stands.
                ChargeIngActivity.userName = data.wxapp_id;
                startActivity(new Intent(ThirdAccountChargeActivity.this, ChargeIngActivity.class));
                finish();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(ThirdAccountChargeActivity.this, jsonObj);
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(ThirdAccountChargeActivity.this, LoginActivity.class));
        }
    };

    @Override
    public void initData() {
        SharedPreferences prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // Any value other than 2 is treated in charge() as the delivery account.
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    public void initView() {
        binding = ActivityThirdAccountChargeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleText("充值");
        binding.toolbar.setMenuText("");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        // The six preset amounts, the two payment rows and the charge button all route to onClick,
        // which tells them apart by identity.
        View[] clickable = {binding.tv1, binding.tv2, binding.tv3, binding.tv4, binding.tv5, binding.tv6,
                binding.llWeixin, binding.llAlipay, binding.tvCharge};
        for (View v : clickable) {
            v.setOnClickListener(this);
        }
        HashMap<String, String> params = NormalRequest.NormalRequest(username, password, HttpUrl.GetThirdPayInfo);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.GetThirdPayInfo, callBack, MARK_PAY_INFO, this);
    }

    /**
     * which is "1" for WeChat or "0" for Alipay. It sets payType and the matching channel, then
     * shows the selected icon on exactly one row.
     */
    private void choosePay(String which) {
        payType = which;
        payChannel = "1".equals(which) ? payInfo.weixinzhifu_type : payInfo.zhifubaozhifu_type;
        binding.ivWeixinPay.setImageResource("1".equals(which) ? R.mipmap.green_select : R.mipmap.icon_gray_not);
        binding.ivAlipay.setImageResource("0".equals(which) ? R.mipmap.green_select : R.mipmap.icon_gray_not);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.llWeixin) {
            choosePay("1");
        } else if (v == binding.llAlipay) {
            choosePay("0");
        } else if (v == binding.tvCharge) {
            // Only emptiness is checked here, and the text goes to the server as typed after
            // trimming.
            String money = binding.etMoney.getText().toString().trim();
            if (TextUtils.isEmpty(money)) {
                UIUtils.showToastSafe("请输入充值金额");
            } else if (TextUtils.isEmpty(payType)) {
                UIUtils.showToastSafe("请选择支付方式");
            } else {
                charge(money);
            }
        } else if (v instanceof TextView) {
            // the preset amounts
            binding.etMoney.setText(((TextView) v).getText().toString().replace("元", ""));
        }
    }

    private void charge(String money) {
        HashMap<String, String> params;
        String url;
        // Type 2 charges the shop fee through a separate URL and passes an extra "1" argument.
        // Every other type recharges the delivery account.
        if (type == 2) {
            url = HttpUrl.charge_shop_fee;
            params = ThirdAccountChargeRequest.ThirdAccountChargeRequest(username, password, url, money, payChannel, payType, "1");
        } else {
            url = HttpUrl.ThirdAccountCharge;
            params = ThirdAccountChargeRequest.ThirdAccountChargeRequest(username, password, url, money, payChannel, payType);
        }
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, callBack, MARK_CHARGE, this);
    }
}
