/*
 * Shows the result of a completed scan-cashier payment from the ScanCashierPayInfo passed as the
 * Serializable "data" extra: amount, order number, pay type, shop, time and the logged-in username
 * as operator. If the extra is missing, the views keep their layout text and the print button does
 * nothing. Pressing print starts PrinterService with a print action and the same payment info.
 */
package com.velnora.lewaimai.shop.function.scancashier;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.bean.scancashier.ScanCashierPayResponse;
import com.velnora.lewaimai.shop.service.PrinterService;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/***
 * 扫码收银支付成功页面
 */
public class ScanCashierSuccessActivity extends BaseStoreActivity {

    private TextView payTypeView;
    private TextView moneyView;
    private TextView shopNameView;
    private TextView timeView;
    private TextView orderNoView;
    private TextView operatorView;
    private CustomToolbar toolbar;
    private Button printButton;
    private ScanCashierPayResponse.ScanCashierPayInfo payInfo;

    @Override
    public void initView() {
        setContentView(R.layout.activity_scan_cashier_success);
        toolbar = (CustomToolbar) findViewById(R.id.toolbar_scan_cashier_success);
        toolbar.setTitleText("扫码收款");
        toolbar.setCustomToolbarListener(new CustomToolbar.ToolbarListener() {
            @Override
            public void onMenuClick() {

            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        payTypeView = (TextView) findViewById(R.id.tv_cashier_pay_type);
        moneyView = (TextView) findViewById(R.id.tv_cashier_money);
        shopNameView = (TextView) findViewById(R.id.tv_cashier_shop_name);
        timeView = (TextView) findViewById(R.id.tv_cashier_time);
        orderNoView = (TextView) findViewById(R.id.tv_cashier_order);
        operatorView = (TextView) findViewById(R.id.tv_operator);
        printButton = (Button) findViewById(R.id.btn_cashier_print);
        printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //指定action启动服务,打印扫码收银订单小票
                if (payInfo != null) {
                    Intent intent = new Intent(ScanCashierSuccessActivity.this, PrinterService.class);
                    intent.setAction("action_print_scan_cashier");
                    // The service reads the payment under the key "info".
                    intent.putExtra("info", payInfo);
                    startService(intent);
                }
            }
        });
        // Read after the print listener is set up; the listener checks payInfo only when clicked,
        // so this order is harmless.
        payInfo = (ScanCashierPayResponse.ScanCashierPayInfo) getIntent().getSerializableExtra("data");

        if (payInfo != null) {
            // The amount string is shown as it arrives, with a yen sign put in front.
            moneyView.setText("￥" + payInfo.value);
            orderNoView.setText(payInfo.out_trade_no);
            payTypeView.setText(payInfo.zhifu_type);
            shopNameView.setText(payInfo.shop_name);
            timeView.setText(payInfo.complete_time);
            // The operator shown is the stored login username, or an empty string if none was
            // saved.
            String username = preferences.getString("username", "");
            operatorView.setText(username);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

}
