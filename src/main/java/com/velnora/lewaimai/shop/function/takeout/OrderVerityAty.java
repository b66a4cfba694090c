/*
 * Shows the result of checking a self-pickup order by its pickup code and lets the user confirm it
 * when needed. On start it reads the stored login and the code and shop id from the launching
 * intent, then sends one request with the flag "0". The shared callback parses the reply and
 * switches the layout by the order status text: verified, unpaid, already verified, or wrong code
 * or not a self-pickup order. In the unpaid case the confirm button sends the same request again
 * with "1", and the same callback handles that reply. Toolbar back and the hardware back key
 * finish with RESULT_OK, while the result screens' 返回 buttons broadcast "refresh_vertiy" and then
 * finish.
 */
package com.velnora.lewaimai.shop.function.takeout;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.takeout.OrderHeXiaoRequest;
import com.velnora.lewaimai.shop.bean.takeout.OrderHeXiaoResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class OrderVerityAty extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_oreder_id)
    TextView tv_oreder_id;
    @BindView(R.id.tv_foodinfo)
    TextView tv_foodinfo;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_ziqu_time)
    TextView tv_ziqu_time;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;
    @BindView(R.id.tv_verify_time)
    TextView tv_verify_time;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.btn_one)
    Button btn_one;
    @BindView(R.id.btn_two)
    Button btn_two;
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.ll_three)
    LinearLayout ll_three;
    @BindView(R.id.btn_three)
    Button btn_three;
    @BindView(R.id.tv_order_statu)
    TextView tv_order_statu;
    @BindView(R.id.tv_fail)
    TextView tv_fail;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.ll_four)
    LinearLayout ll_four;

    /**
     * Login values are read once in initData and sent with every verify request, including the
     * repeat sent from the confirm button.
     */
    private SharedPreferences preferences;
    private String username, password;
    /**
     * Passed as the request mark and checked in requestSuccess, so other replies reaching this
     * callback leave the screen as it is.
     */
    private static final int REQUEST_VERIFY = 1;
    /**
     * Kept in a field so the confirm button in the unpaid branch can resend the same code.
     */
    private String verityCode;
    private String shopId;
    private LoadingDialog loadingDialog;

    @Override
    public void initData() {
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");

        // Both extras are read as strings with no check. A missing extra becomes null and is
        // passed to the request builder as null.
        verityCode = getIntent().getStringExtra("veritycode");
        shopId = getIntent().getStringExtra("verityshopid");
        verifyOrder(verityCode,"0");

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_verifyorder_result);
        ButterKnife.bind(this);
        mToolbar.setTitleText("核销结果");
        // Back in the toolbar only sets RESULT_OK and finishes. Unlike the 返回 buttons, it sends no
        // refresh broadcast.
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });


    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of the back key is handled here, so holding the key does not run
        // setResult and finish again. Other keys, and repeats, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each call makes a new dialog and stores it in loadingDialog. The callbacks dismiss only the
     * latest one, and every callback path dismisses it whether the reply succeeds or fails.
     */
    private void verifyOrder(String veritycode, String is_gorne) {
        loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载…");
        loadingDialog.show();
        // The same endpoint constant is passed both to the request builder and as the URL.
        // is_gorne is "0" for the first check and "1" for the confirmed retry from the unpaid
        // case.
        HashMap<String, String> map = OrderHeXiaoRequest.OrderHeXiaoRequest(username, password, HttpUrl.verifyselftakeorder, veritycode, shopId, is_gorne);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.verifyselftakeorder, callBack, REQUEST_VERIFY, this);
    }

    /**
     * Created as a field initializer, so it exists before initData first calls verifyOrder. Every
     * verify call, first or retry, replies through this one instance.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            // A network error only closes the dialog; no message is shown and the layout stays as
            // it was.
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
            // A failed reply goes to the shared account helper with this activity and the JSON,
            // and the screen is left unchanged.
            ActivityUtils.processingAccountFreeze(OrderVerityAty.this,jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
            // Opens the login screen without finishing this activity, so it stays on the back
            // stack under the login screen.
            startActivity(new Intent(OrderVerityAty.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_VERIFY) {
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                // The whole reply JSON is mapped onto OrderHeXiaoResponse, and only its data
                // object is used by the branches below.
                OrderHeXiaoResponse response = new Gson().fromJson(jsonObj.toString(), OrderHeXiaoResponse.class);

                // The branches compare the status text: an exact match for 验证成功, a substring match
                // for 未付款, and exact matches for the rest. A status that matches none leaves the
                // layout unchanged, with the dialog already closed.
                if(response.data.order_status.equals("验证成功")){
                    // Verified: shows the order details and the verify time in the detail area,
                    // and a single 返回 button that broadcasts the refresh before finishing.
                    iv_icon.setImageResource(R.mipmap.success2);
                    ll_one.setVisibility(View.GONE);
                    ll_two.setVisibility(View.VISIBLE);
                    ll_four.setVisibility(View.VISIBLE);
                    ll_three.setVisibility(View.GONE);
                    btn_three.setVisibility(View.VISIBLE);
                    tv_tip.setVisibility(View.GONE);
                    tv_tips.setText("核销成功 !");
                    tv_oreder_id.setText("订单ID：" + response.data.id);
                    tv_foodinfo.setText("商品信息：" + response.data.food);
                    tv_order_statu.setText("订单状态：" + response.data.order_status);
                    tv_name.setText("姓名：" + response.data.nickname);
                    tv_phone.setText("电话：" + response.data.phone);
                    tv_ziqu_time.setText("自取时间：" + response.data.delivery_date);
                    tv_order_money.setText("订单金额：￥" + response.data.total_price);
                    tv_verify_time.setVisibility(View.VISIBLE);
                    tv_verify_time.setText("核销时间：" + response.data.verify_time);
                    btn_three.setText("返回");
                    btn_three.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mIntent=new Intent();
                            mIntent.setAction("refresh_vertiy");
                            sendBroadcast(mIntent);
                            finish();
                        }
                    });
                }else if(response.data.order_status.contains("未付款")){
                    // Unpaid: shows the details without a verify time, plus a red title and a note
                    // to confirm payment. It offers 取消, which broadcasts and finishes, and 确认核销,
                    // which resends with "1".
                    iv_icon.setImageResource(R.mipmap.takeout);
                    tv_tips.setTextColor(ContextCompat.getColor(OrderVerityAty.this, R.color.red));
                    ll_four.setVisibility(View.VISIBLE);
                    ll_three.setVisibility(View.GONE);

                    ll_one.setVisibility(View.VISIBLE);
                    ll_two.setVisibility(View.GONE);
                    tv_oreder_id.setText("订单ID：" + response.data.id);
                    tv_foodinfo.setText("商品信息：" + response.data.food);
                    tv_order_statu.setText("订单状态："+response.data.order_status);
                    tv_name.setText("姓名："+response.data.nickname);
                    tv_phone.setText("电话："+response.data.phone);
                    tv_ziqu_time.setText("自取时间："+response.data.delivery_date);
                    tv_order_money.setText("订单金额：￥"+response.data.total_price);
                    tv_verify_time.setVisibility(View.GONE);
                    tv_tips.setText("未付款（货到付款）");
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setText("请确定顾客已付款后再点击“确认核销”");
                    btn_one.setText("取消");
                    btn_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mIntent=new Intent();
                            mIntent.setAction("refresh_vertiy");
                            sendBroadcast(mIntent);
                            finish();
                        }
                    });
                    btn_two.setText("确认核销");
                    btn_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The retry reply comes back through this same callback, so the screen
                            // redraws for whatever status the second request returns, such as
                            // 验证成功.
                            verifyOrder(verityCode,"1");
                        }
                    });
                }else if(response.data.order_status.equals("该订单已被核销")){
                    // Already verified: shows the details together with the earlier verify time,
                    // explains that the order cannot be verified twice, and offers 返回.
                    iv_icon.setImageResource(R.mipmap.close2);
                    ll_four.setVisibility(View.VISIBLE);
                    ll_three.setVisibility(View.GONE);
                    ll_one.setVisibility(View.GONE);
                    ll_two.setVisibility(View.VISIBLE);
                    tv_oreder_id.setText("订单ID：" + response.data.id);
                    tv_foodinfo.setText("商品信息：" + response.data.food);
                    tv_order_statu.setText("订单状态："+response.data.order_status);
                    tv_name.setText("姓名："+response.data.nickname);
                    tv_phone.setText("电话："+response.data.phone);
                    tv_ziqu_time.setText("自取时间："+response.data.delivery_date);
                    tv_order_money.setText("订单金额：￥"+response.data.total_price);
                    tv_verify_time.setVisibility(View.VISIBLE);
                    tv_verify_time.setText("核销时间："+response.data.verify_time);
                    tv_tips.setText("该订单已被核销");
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setText("已核销取货的订单无法再次核销");
                    btn_three.setText("返回");
                    btn_three.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mIntent=new Intent();
                            mIntent.setAction("refresh_vertiy");
                            sendBroadcast(mIntent);
                            finish();
                        }
                    });
                }else if(response.data.order_status.equals("非外卖自提订单")||response.data.order_status.equals("自提单号错误")){
                    // Wrong code or not a self-pickup order: hides the order details and the tip
                    // and shows the failure area with 返回. No order fields are read in this branch.
                    iv_icon.setImageResource(R.mipmap.close2);
                    tv_tips.setText("验证失败");
                    tv_tip.setVisibility(View.GONE);
                    ll_one.setVisibility(View.GONE);
                    ll_two.setVisibility(View.VISIBLE);
                    btn_three.setVisibility(View.VISIBLE);
                    ll_four.setVisibility(View.GONE);
                    ll_three.setVisibility(View.VISIBLE);
                    btn_three.setText("返回");
                    btn_three.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mIntent=new Intent();
                            mIntent.setAction("refresh_vertiy");
                            sendBroadcast(mIntent);
                            finish();
                        }
                    });
                }
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
            // A reply that cannot be parsed only closes the dialog and leaves the screen as it is.
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();

        }
    };
}
