/*
 * Shows the money breakdown of a single order, passed in as a serialized OrderDateMoneyInfo under
 * the "Info" extra together with an "is_hide" flag. initData reads both extras, and initView
 * copies the order's string fields straight into the bound text views, picks a label for the
 * add-on service fee and hides the commission block when asked. Three arrow icons each toggle
 * their own collapsible section, and one boolean per section remembers whether it is open.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.bean.duizhang.OrderDateMoneyInfo;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class DuiZhangDetialActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_yingde)
    TextView tv_yingde;
    @BindView(R.id.tv_yuanjia)
    TextView tv_yuanjia;
    @BindView(R.id.tv_shangjia_income)
    TextView tv_shangjia_income;
    @BindView(R.id.tv_dabao)
    TextView tv_dabao;
    @BindView(R.id.tv_peisong)
    TextView tv_peisong;
    @BindView(R.id.tv_zengzhi)
    TextView tv_zengzhi;
    @BindView(R.id.tv_yushe)
    TextView tv_yushe;
    @BindView(R.id.tv_shangjia_detail)
    TextView tv_shangjia_detail;
    @BindView(R.id.tv_manjian)
    TextView tv_manjian;
    @BindView(R.id.tv_shoudan)
    TextView tv_shoudan;
    @BindView(R.id.tv_zhekou)
    TextView tv_zhekou;
    @BindView(R.id.tv_youhuiquan)
    TextView tv_youhuiquan;
    @BindView(R.id.tv_huiyuan)
    TextView tv_huiyuan;
    @BindView(R.id.tv_xinke)
    TextView tv_xinke;
    @BindView(R.id.tv_jianpeisong)
    TextView tv_jianpeisong;
    @BindView(R.id.tv_pingtai_total)
    TextView tv_pingtai_total;
    @BindView(R.id.tv_fujia_type)
    TextView tv_fujia_type;
    @BindView(R.id.tv_pingtai_fujia)
    TextView tv_pingtai_fujia;
    @BindView(R.id.iv_shangjia_income)
    ImageView iv_shangjia_income;
    @BindView(R.id.iv_fujia_detail)
    ImageView iv_fujia_detail;
    @BindView(R.id.iv_shangjia_detail)
    ImageView iv_shangjia_detail;
    @BindView(R.id.tv_fujia)
    TextView tv_fujia;
    @BindView(R.id.ll_shangjia_income)
    LinearLayout ll_shangjia_income;
    @BindView(R.id.ll_shangjia_detail)
    LinearLayout ll_shangjia_detail;
    @BindView(R.id.ll_fujia_detail)
    LinearLayout ll_fujia_detail;
    @BindView(R.id.ll_hide_fencheng)
    LinearLayout ll_hide_fencheng;
    @BindView(R.id.tv_shangjia_shouxufei)
    TextView tv_shangjia_shouxufei;
    /**
     * Each flag tracks one collapsible section; all start false, so the first tap on an arrow
     * expands its section.
     */
    private boolean incomeExpanded = false;//商家收入是否展开
    private boolean shopDetailExpanded = false;
    private boolean fujiaDetailExpanded = false;
    /**
     * Both are set only in initData and read in initView, so initData must run first; a missing
     * extra leaves them null.
     */
    private OrderDateMoneyInfo orderInfo;
    private String isHide;
    @Override
    public void initData() {
        // The extra is cast directly, so any other type stored under "Info" fails here with a
        // ClassCastException.
        orderInfo=(OrderDateMoneyInfo) getIntent().getSerializableExtra("Info");
        isHide=getIntent().getStringExtra("is_hide");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_dui_zhang_detial);
        // Binding must follow setContentView, since ButterKnife looks the ids up in the inflated
        // layout.
        ButterKnife.bind(this);
        toolbar.setTitleText("明细");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        // Values are shown as the server's strings, with no formatting or arithmetic.
        tv_order_no.setText(orderInfo.trade_no);
        // orer_type is shown as stored, without mapping any type code.
        tv_order_type.setText(orderInfo.orer_type);
        tv_time.setText(orderInfo.init_date);
        tv_yingde.setText(orderInfo.shop_pre_income);
        tv_yuanjia.setText(orderInfo.food_price);
        tv_shangjia_income.setText(orderInfo.shop_revenue_value);
        tv_dabao.setText(orderInfo.shop_dabao_money);
        tv_peisong.setText(orderInfo.shop_delivery_fee);
        tv_zengzhi.setText(orderInfo.shop_addservice_fee);
        tv_yushe.setText(orderInfo.shop_order_field_fee);
        tv_shangjia_detail.setText(orderInfo.shop_expend_value);
        tv_manjian.setText(orderInfo.shop_promotion_fee);
        tv_shoudan.setText(orderInfo.shop_firstcut_value);
        tv_zhekou.setText(orderInfo.shop_discount_price);
        tv_youhuiquan.setText(orderInfo.shop_coupon_value);
        tv_huiyuan.setText(orderInfo.shop_member_delete);
        tv_xinke.setText(orderInfo.shop_xinke_value);
        tv_jianpeisong.setText(orderInfo.shop_delivery_discount);
        tv_pingtai_total.setText(orderInfo.platform_commission);
        // When no add-on fee type is given, the three add-on views keep their layout text.
        if(!TextUtils.isEmpty(orderInfo.fujia_service_type)){
            // The same fee fills both the platform add-on row and the add-on detail row, whichever
            // label applies.
            tv_pingtai_fujia.setText(orderInfo.platform_fujia_service);
            if (orderInfo.fujia_service_type.equals("0")) {//0 固定收取
                tv_fujia_type.setText("固定收取");
                tv_fujia.setText(orderInfo.platform_fujia_service);
            }
            else if (orderInfo.fujia_service_type.equals("1")) {//1 按距离收取
                // The distance follows the label in kilometres; for example, distance "3.5" gives
                // 按距离收取（3.5公里）.
                tv_fujia_type.setText("按距离收取（" + orderInfo.distance + "公里）");
                tv_fujia.setText(orderInfo.platform_fujia_service);

            } else {
                // Any other type code falls back to a generic add-on fee label.
                tv_fujia_type.setText("附加服务费");
                tv_fujia.setText(orderInfo.platform_fujia_service);

            }
        }
        // Shown by default and hidden only when is_hide is exactly "1".
        ll_hide_fencheng.setVisibility(View.VISIBLE);
        if(isHide.equals("1")){
            ll_hide_fencheng.setVisibility(View.GONE);
        }
        // The handling-fee row keeps its layout text when the order has no value.
        if(!TextUtils.isEmpty(orderInfo.platform_shouxufei_icome)){
            tv_shangjia_shouxufei.setText(orderInfo.platform_shouxufei_icome);
        }

    }

    /**
     * Each arrow flips its flag, swaps between the down and up icons and shows or hides its
     * section, so the icon and the visibility stay in step with the flag.
     */
    @Override
    @OnClick({R.id.iv_shangjia_income, R.id.iv_fujia_detail, R.id.iv_shangjia_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_shangjia_income:
                if (incomeExpanded) {
                    incomeExpanded = false;
                    iv_shangjia_income.setImageResource(R.mipmap.icon_xiangxia);
                    ll_shangjia_income.setVisibility(View.GONE);
                } else {
                    incomeExpanded = true;
                    iv_shangjia_income.setImageResource(R.mipmap.icon_xiangshang);
                    ll_shangjia_income.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_shangjia_detail:
                if (shopDetailExpanded) {
                    shopDetailExpanded = false;
                    iv_shangjia_detail.setImageResource(R.mipmap.icon_xiangxia);
                    ll_shangjia_detail.setVisibility(View.GONE);
                } else {
                    shopDetailExpanded = true;
                    iv_shangjia_detail.setImageResource(R.mipmap.icon_xiangshang);
                    ll_shangjia_detail.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_fujia_detail:
                if (fujiaDetailExpanded) {
                    fujiaDetailExpanded = false;
                    iv_fujia_detail.setImageResource(R.mipmap.icon_xiangxia);
                    ll_fujia_detail.setVisibility(View.GONE);
                } else {
                    fujiaDetailExpanded = true;
                    iv_fujia_detail.setImageResource(R.mipmap.icon_xiangshang);
                    ll_fujia_detail.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
