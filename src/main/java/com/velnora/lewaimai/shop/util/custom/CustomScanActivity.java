package com.velnora.lewaimai.shop.util.custom;

import android.content.Intent;

import com.velnora.lewaimai.shop.function.takeout.OrderVerityAty;
import com.velnora.lewaimai.shop.util.ZXing.activity.CaptureActivity2;

/**
 * The order list's scanner for self-pickup codes ("type" 3): a scanned code is verified for the
 * shop given as "shop_id" on the verification screen, as the order detail's scan does.
 */
public class CustomScanActivity extends CaptureActivity2 {

    @Override
    protected void onCodeScanned(String code) {
        // Opens verification instead of returning the code. finish means going back from there
        // skips the scanner. A missing "shop_id" is passed on as null.
        Intent intent = new Intent(this, OrderVerityAty.class);
        intent.putExtra("veritycode", code);
        intent.putExtra("verityshopid", getIntent().getStringExtra("shop_id"));
        startActivity(intent);
        finish();
    }
}
