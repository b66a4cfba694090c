package com.velnora.lewaimai.shop.function.qucan.insure;

import com.velnora.lewaimai.shop.function.financial.ChargeIngActivity;

/**
 * Paying for the insurance plan: the charge screen in its plan mode, given the pay order the way
 * InsureActivity hands it over (its static fields, set before it starts).
 */
public class InsurePayIngActivity extends ChargeIngActivity {
    /** The pay page to load. */
    public static String webUrl;
    /** The charge screen's mode: 3, the insurance plan. */
    public static int payType;
    /** The pay channel the order was made for ("weixin", "weixin_h5", ...). */
    public static String payOrderNo;
    /** The WeChat mini program that takes a weixin payment. */
    public static String miniProgramUserName;

    @Override
    public void initView() {
        pageUrl = webUrl;
        chargeType = payType;
        ChargeIngActivity.payType = payOrderNo;
        userName = miniProgramUserName;
        // ChargeIngActivity.payType is named in full because this class's own static payType hides
        // it. It takes the pay channel (payOrderNo), while this class's payType, the mode, goes
        // into chargeType. All four fields are copied in before super.initView() runs.
        super.initView();
    }
}
