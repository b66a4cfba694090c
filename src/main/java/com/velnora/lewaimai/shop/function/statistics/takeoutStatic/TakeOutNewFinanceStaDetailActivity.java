/*
 * Shows a read-only breakdown of one takeout finance settlement, copying text from the launching
 * Intent into TextViews with no arithmetic. initData reads a serialized detail object, two
 * preformatted totals and a type flag into fields. initView then inflates the layout, binds the
 * views, sets up the toolbar and fills the rows from those fields, so initData must have run
 * first. Most fee rows show three strings from one sub-object of detail: money, sj and pt. The
 * payment rows and the offline-deduction row use single strings from detail instead.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.bean.statistics.TakeOutNewFinanceResponse;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class TakeOutNewFinanceStaDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_platform_total)
    TextView tv_platform_total;         //平台费用合计
    @BindView(R.id.tv_merchant_total)
    TextView tv_merchant_total;         //商家费用合计
    @BindView(R.id.tv_food_price_moneny)
    TextView tv_food_price_moneny;      //商品费用
    @BindView(R.id.tv_food_price_sj)
    TextView tv_food_price_sj;
    @BindView(R.id.tv_food_price_pt)
    TextView tv_food_price_pt;

    @BindView(R.id.tv_delivery_moneny)
    TextView tv_delivery_moneny;        //配送费
    @BindView(R.id.tv_delivery_sj)
    TextView tv_delivery_sj;
    @BindView(R.id.tv_delivery_pt)
    TextView tv_delivery_pt;

    @BindView(R.id.tv_dabao_moneny)
    TextView tv_dabao_moneny;           //打包费

    @BindView(R.id.tv_dabao_sj)
    TextView tv_dabao_sj;
    @BindView(R.id.tv_dabao_pt)
    TextView tv_dabao_pt;

    @BindView(R.id.tv_addservice_moneny)
    TextView tv_addservice_moneny;      //附加服务费用

    @BindView(R.id.tv_addservice_sj)
    TextView tv_addservice_sj;
    @BindView(R.id.tv_addservice_pt)
    TextView tv_addservice_pt;

    @BindView(R.id.tv_default_moneny)
    TextView tv_default_moneny;          //默认支付方式补差

    @BindView(R.id.tv_default_sj)
    TextView tv_default_sj;
    @BindView(R.id.tv_default_pt)
    TextView tv_default_pt;

    @BindView(R.id.tv_discount_moneny)
    TextView tv_discount_moneny;        //商家全场优惠
    @BindView(R.id.tv_discount_sj)
    TextView tv_discount_sj;
    @BindView(R.id.tv_discount_pt)
    TextView tv_discount_pt;

    @BindView(R.id.tv_promotion_moneny)
    TextView tv_promotion_moneny;       //商家单品优惠
    @BindView(R.id.tv_promotion_sj)
    TextView tv_promotion_sj;
    @BindView(R.id.tv_promotion_pt)
    TextView tv_promotion_pt;

    @BindView(R.id.tv_member_moneny)
    TextView tv_member_moneny;          //商家会员优惠
    @BindView(R.id.tv_member_sj)
    TextView tv_member_sj;
    @BindView(R.id.tv_member_pt)
    TextView tv_member_pt;

    @BindView(R.id.tv_coupon_moneny)
    TextView tv_coupon_moneny;          //商家优惠券
    @BindView(R.id.tv_coupon_sj)
    TextView tv_coupon_sj;
    @BindView(R.id.tv_coupon_pt)
    TextView tv_coupon_pt;

    @BindView(R.id.tv_firstdiscount_moneny)
    TextView tv_firstdiscount_moneny;   //商家首单优惠补偿
    @BindView(R.id.tv_firstdiscount_sj)
    TextView tv_firstdiscount_sj;
    @BindView(R.id.tv_firstdiscount_pt)
    TextView tv_firstdiscount_pt;

    @BindView(R.id.tv_deduct_offline)
    TextView tv_deduct_offline;        //承担线下补差

    @BindView(R.id.tv_onlinePay)
    TextView tv_onlinePay;             //在线支付
    @BindView(R.id.tv_goodsPay)
    TextView tv_goodsPay;              //线下支付

    @BindView(R.id.tv_balancePay)
    TextView tv_balancePay;           //余额

    @BindView(R.id.ll_tips)
    LinearLayout ll_tips;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    @BindView(R.id.tv_xinke_moneny)
    TextView tvXinkeMoneny; //新客订单补差
    @BindView(R.id.tv_xinke_sj)
    TextView tvXinkeSj;
    @BindView(R.id.tv_xinke_pt)
    TextView tvXinkePt;

    /**
     * Set only by initData. initView reads it and each row sub-object, from food_price through
     * xinkediscount, without null checks, so a missing extra or a null sub-object throws
     * NullPointerException while the screen is being filled.
     */
    private TakeOutNewFinanceResponse.TakeOutNewFinanceDetail detail;   //详细数据
    /**
     * Both totals go straight to setText; a missing extra gives null, which a TextView shows as
     * empty text rather than as zero.
     */
    private String merchantTotal;    //商家费用合计
    private String platformTotal;    //平台费用合计
    private String type;             //"0" 显示新版标题，其余显示旧版标题

    @Override
    public void initData() {
        // The keys "detail", "total_shangjia", "total_pingtai" and "type" must match the ones the
        // launching screen puts into the Intent; getSerializableExtra returns null when the key is
        // absent.
        detail = (TakeOutNewFinanceResponse.TakeOutNewFinanceDetail) getIntent().getSerializableExtra("detail");
        merchantTotal = getIntent().getStringExtra("total_shangjia");
        platformTotal = getIntent().getStringExtra("total_pingtai");
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void initView() {
        // The layout is inflated before binding because ButterKnife.bind looks up every @BindView
        // id in the content view and throws if any one is absent.
        setContentView(R.layout.activity_takeout_new_finance_detail_sta);
        ButterKnife.bind(this);
        // The comparison starts from the literal, so a null type does not throw and yields the
        // old-version title.
        mToolbar.setTitleText("0".equals(type) ? "财务结算详情" : "财务结算详情(旧)");
        // Back in the toolbar finishes the activity; the menu callback is empty, as is onClick
        // below.
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        // The totals come from the Intent, not from detail, so they are shown exactly as given
        // even if they differ from the rows below.
        tv_platform_total.setText(platformTotal);
        tv_merchant_total.setText(merchantTotal);

        // Each fee row reads money, sj and pt from the same sub-object, in that order.
        tv_food_price_moneny.setText(detail.food_price.money);
        tv_food_price_sj.setText(detail.food_price.sj);
        tv_food_price_pt.setText(detail.food_price.pt);

        tv_delivery_moneny.setText(detail.delivery.money);
        tv_delivery_sj.setText(detail.delivery.sj);
        tv_delivery_pt.setText(detail.delivery.pt);

        tv_dabao_moneny.setText(detail.dabao.money);
        tv_dabao_sj.setText(detail.dabao.sj);
        tv_dabao_pt.setText(detail.dabao.pt);

        tv_addservice_moneny.setText(detail.addservice.money);
        tv_addservice_sj.setText(detail.addservice.sj);
        tv_addservice_pt.setText(detail.addservice.pt);

        tv_discount_moneny.setText(detail.discount.money);
        tv_discount_sj.setText(detail.discount.sj);
        tv_discount_pt.setText(detail.discount.pt);

        tv_promotion_moneny.setText(detail.promotion.money);
        tv_promotion_sj.setText(detail.promotion.sj);
        tv_promotion_pt.setText(detail.promotion.pt);

        tv_member_moneny.setText(detail.member.money);
        tv_member_sj.setText(detail.member.sj);
        tv_member_pt.setText(detail.member.pt);

        tv_coupon_moneny.setText(detail.coupon.money);
        tv_coupon_sj.setText(detail.coupon.sj);
        tv_coupon_pt.setText(detail.coupon.pt);

        tv_firstdiscount_moneny.setText(detail.firstdiscount.money);
        tv_firstdiscount_sj.setText(detail.firstdiscount.sj);
        tv_firstdiscount_pt.setText(detail.firstdiscount.pt);

        // The comparison starts from the literal, so a null flag counts as not deducting. Example:
        // with is_deduct_offline "1" and charge_type1 "8.00", this row and tv_goodsPay both show
        // 8.00; with "0" or null this row shows 0.
        if ("1".equals(detail.is_deduct_offline)) {  //承担线下补差，显示线下补差金额
            tv_deduct_offline.setText(detail.charge_type1); //用线下支付的
        } else {                                           //不承担线下补差展示0
            tv_deduct_offline.setText("0");
        }

        // charge_type3, charge_type1 and charge_type2 feed the online, offline and balance rows
        // respectively, per the field comments above.
        tv_onlinePay.setText(detail.charge_type3);
        tv_goodsPay.setText(detail.charge_type1);
        tv_balancePay.setText(detail.charge_type2);
        // order_field_fee fills the tv_default row, which the field comment labels as the default
        // payment method difference.
        tv_default_sj.setText(detail.order_field_fee.sj);
        tv_default_pt.setText(detail.order_field_fee.pt);
        tv_default_moneny.setText(detail.order_field_fee.money);

        //新客补贴
        tvXinkeSj.setText(detail.xinkediscount.sj);
        tvXinkePt.setText(detail.xinkediscount.pt);
        tvXinkeMoneny.setText(detail.xinkediscount.money);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each ButterKnife.bind call builds a fresh binding and reassigns every @BindView field,
        // so the bound views must already be in the content view at this point or binding throws.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {

    }
}
