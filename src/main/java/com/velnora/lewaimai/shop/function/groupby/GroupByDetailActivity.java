/*
 * Shows one group-buy coupon order: the order id comes from the launching Intent or saved state,
 * requestOrderDetail sends it with the stored username and password, and the shared callBack fills
 * the bound views and stores detailInfo. The toolbar menu hands detailInfo to PrinterService for
 * printing, and the phone icon dials the number shown in e_customer_phone, asking for CALL_PHONE
 * permission first when it is missing. A loading dialog spans the request and a tips dialog spans
 * the permission prompt, and the callback that ends each one dismisses it.
 */
package com.velnora.lewaimai.shop.function.groupby;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalIDRequest;
import com.velnora.lewaimai.shop.bean.groupby.GroupByDetailResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.service.PrinterService;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class GroupByDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;

    @BindView(R.id.tv_coupon_price)
    TextView tv_coupon_price;

    @BindView(R.id.tv_original_price)
    TextView tv_original_price;

    @BindView(R.id.tv_coupon_name)
    TextView tv_coupon_name;

    @BindView(R.id.tv_danjia)
    TextView tv_danjia;

    @BindView(R.id.tv_project)
    TextView tv_project;

    @BindView(R.id.e_customer_phone)
    TextView e_customer_phone;

    @BindView(R.id.e_pay_time)
    TextView e_pay_time;

    @BindView(R.id.e_shop)
    TextView e_shop;
    @BindView(R.id.ll_shop)
    LinearLayout ll_shop;



    @BindView(R.id.e_reason)
    TextView e_reason;
    @BindView(R.id.ll_reason)
    LinearLayout ll_reason;

    @BindView(R.id.e_verification_time)
    TextView e_verification_time;

    @BindView(R.id.e_state)
    TextView e_state;

    @BindView(R.id.call_phone)
    ImageView call_phone;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    /**
     * Order id sent in the detail request, filled from the Intent extra or from saved state, both
     * under the key coupon_order_id.
     */
    public String couponOrderId;

    /**
     * Mark passed with the detail request so requestSuccess can pick out its response.
     */
    private static final int REQUEST_DETAIL = 1;
    private String username;
    private String password;
    private SharedPreferences sharedPreferences;
    private LoadingDialog loadingDialog;
    /**
     * Set only when a detail response parses; it stays null until then and is sent unchanged to
     * the print service.
     */
    private GroupByDetailResponse.GroupByDetailInfo detailInfo;

    private static final int PERMISSION_REQUEST_CALL_PHONE = 9;
    private Dialog permissionDialog;

    /**
     * Every callback path dismisses the loading dialog; REQUEST_DETAIL is
     * the only mark handled on success.
     */
    private BaseCallBack callBack = new BaseCallBack() {

        // One Gson instance is reused for every response this callback parses.
        Gson gson = new Gson();

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            // Server-side failures are handed with their JSON to
            // ActivityUtils.processingAccountFreeze; the screen itself shows no message.
            ActivityUtils.processingAccountFreeze(GroupByDetailActivity.this,jsonObj);
        }

        @Override
        public void onRequestError(Call call, int mark, Exception ex) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            // A password error opens LoginActivity on top, without finishing this activity.
            startActivity(new Intent(GroupByDetailActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {

            switch (mark) {
                case REQUEST_DETAIL:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    // The whole JSON object is mapped to GroupByDetailResponse; a null result
                    // returns before any field is filled or ll_root is made visible.
                    GroupByDetailResponse response = gson.fromJson(jsonObj.toString(), GroupByDetailResponse.class);
                    if (response == null) {
                        return;
                    }
                    detailInfo = response.data;
                    e_customer_phone.setText(detailInfo.phone);
                    e_pay_time.setText(detailInfo.pay_time);
                    e_verification_time.setText(detailInfo.use_stop_time);
                    tv_original_price.setText(detailInfo.formerprice);
                    tv_coupon_price.setText(detailInfo.price);
                    tv_project.setText(detailInfo.brand_name);
                    tv_coupon_name.setText(detailInfo.food_name);
                    tv_danjia.setText(detailInfo.price);

                    // Refund flag "1" shows the refund reason; any other value hides both the
                    // reason and the shop row, but the is_used check below decides the shop row's
                    // final visibility.
                    if (detailInfo.is_refund.equals("1")) {
                        ll_reason.setVisibility(View.VISIBLE);
                        e_reason.setText(detailInfo.refund_reson);
                    } else {
                        ll_reason.setVisibility(View.GONE);

                        ll_shop.setVisibility(View.GONE);

                    }

                    // The state text is built in steps: is_used "0" sets 未使用 (unused) and hides
                    // the shop, and any other value shows the shop name. Example: is_used "0" with
                    // is_refund "1" shows the reason, hides the shop, sets 未使用 here and then 已退款
                    // (refunded) below.
                    if (detailInfo.is_used.equals("0")) {
                        ll_shop.setVisibility(View.GONE);
                        e_state.setText("未使用");
                    } else {
                        ll_shop.setVisibility(View.VISIBLE);
                        e_shop.setText(detailInfo.use_shop_name);
                    }

                    // Used and not refunded sets 已使用 (used).
                    if (detailInfo.is_used.equals("1") && detailInfo.is_refund.equals("0")) {
                        e_state.setText("已使用");
                    }

                    if (detailInfo.is_used.equals("0") && detailInfo.is_refund.equals("1")) {
                        e_state.setText("已退款");
                    }

                    // The content root is revealed only after the fields above are filled.
                    ll_root.setVisibility(View.VISIBLE);

                    break;

            }

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }


    };

    @Override
    public void initData() {
        // Stored credentials default to empty strings and go into the request map built by
        // requestOrderDetail.
        sharedPreferences = BaseApplication.getPreferences();
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");

        if (getIntent() != null) {
            couponOrderId = getIntent().getStringExtra("coupon_order_id");
        }

        // A missing or empty extra sends no request, so the views stay unfilled and the loading
        // dialog is never created.
        if (!TextUtils.isEmpty(couponOrderId)) {
            requestOrderDetail();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_order_detail_groupby);
        ButterKnife.bind(this);
        mToolbar.setTitleText("订单详情");
        mToolbar.setMenuText("打印");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                // Printing runs in PrinterService under action_print_tuangou_detail, with
                // detailInfo as the orderRowInfo extra; detailInfo is null until the detail
                // request succeeds.
                Intent intent = new Intent(GroupByDetailActivity.this, PrinterService.class);
                intent.setAction("action_print_tuangou_detail");
                intent.putExtra("orderRowInfo", detailInfo);
                startService(intent);
            }
        });

        call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dials the trimmed text shown in the phone field, which comes from the last
                // detail response.
                callPhone(e_customer_phone.getText().toString().trim());
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores couponOrderId from the key written in onSaveInstanceState; this assignment runs
        // after super.onCreate returns.
        if (savedInstanceState != null) {
            couponOrderId = savedInstanceState.getString("coupon_order_id");
        }
    }

    private void callPhone(String telPhone) {

        // An empty number shows a toast (current number is empty) and places no call.
        if (TextUtils.isEmpty(telPhone)) {
            UIUtils.showToastSafe("当前号码为空了");
            return;
        }

        // Without CALL_PHONE, the tips dialog is shown next to the system prompt and no call is
        // made. A later grant does not dial, so the user taps the icon again.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            showPermissionTips();
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.CALL_PHONE},
                    PERMISSION_REQUEST_CALL_PHONE);
        } else {
            // ACTION_CALL dials directly rather than opening the dialer, which is why the runtime
            // permission is required.
            Intent intent = new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:" + telPhone));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // The tips dialog is closed for any request code, because it was opened together with the
        // permission request.
        dismissPermissionDialog();
        switch (requestCode) {
            case PERMISSION_REQUEST_CALL_PHONE:
                // An empty grantResults array, as when the request is interrupted, counts as a
                // denial and shows a toast asking for phone permission.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    UIUtils.showToastSafe("请允许使用电话权限");
                }
                break;
            default:
                break;

        }
    }

    private void dismissPermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("coupon_order_id", couponOrderId);
    }

    /**
     * Shows a loading dialog, builds the request map from the stored credentials, the detail URL
     * and the order id, and sends it with the REQUEST_DETAIL mark so callBack routes the response.
     */
    private void requestOrderDetail() {

        if (couponOrderId != null) {
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载，请稍等…");
            loadingDialog.show();

            HashMap<String, String> map = NormalIDRequest.NormalIDRequest(username, password, HttpUrl.getorderdetailUrl, couponOrderId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getorderdetailUrl, callBack, REQUEST_DETAIL, this);
        }

    }

    /**
     * Builds a top dialog, which neither back nor an outside touch can close, explaining why phone
     * permission is asked. In this class only dismissPermissionDialog closes it, once the
     * permission result arrives.
     */
    private void showPermissionTips() {
        View view = UIUtils.inflate(R.layout.layout_show_tips);
        TextView tvInfo = (TextView) view.findViewById(R.id.tv_info);
        tvInfo.setText("请允许" + getString(R.string.app_name) + "使用“电话”权限");
        TextView tvDes = (TextView) view.findViewById(R.id.tv_des);
        tvDes.setText("为了方便您联系顾客或商家，我们需要您授权拨打电话权限，具体信息可以在设置-隐私协议中查看。如不授权会影响拨打电话功能，但不影响您正常使用APP。");
        permissionDialog = DialogUtils.topDialog(this, view);
        permissionDialog.setCancelable(false);
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.show();
    }
}
