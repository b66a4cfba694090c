/*
 * Fills the sales layout with seven totals from the SalesStatis of a hosting
 * TakeOutSaleStaResultActivity, each parsed as a double and shown with two decimals. Only
 * order_field_fee_count is checked with StringUtils.isEmpty before parsing. The other six must
 * hold numeric strings whenever SalesStatis is present, because Double.parseDouble throws on null
 * or non-numeric text. A null SalesStatis leaves every view with the layout's text.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

import android.view.View;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.statistics.SalesStatis;
import com.velnora.lewaimai.shop.util.StringUtils;

import java.text.DecimalFormat;

/**
 * @description 营业额界面
 */
public class SalesFragment extends BaseFragment {
    private View rootView;
    /**
     * Rounds to two places, so "3.456" becomes "3.46".
     */
    private DecimalFormat formatter=new DecimalFormat("#0.00");
    private SalesStatis salesStatis;
    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_sales, null);
        TextView tv_goods_price = (TextView) rootView.findViewById(R.id.tv_goods_price);
        TextView tv_dabao_fee = (TextView) rootView.findViewById(R.id.tv_dabao_fee);
        TextView tv_delivery_fee = (TextView) rootView.findViewById(R.id.tv_delivery_fee);
        TextView tv_add_service = (TextView) rootView.findViewById(R.id.tv_add_service);
        TextView tv_goods_yingshou = (TextView) rootView.findViewById(R.id.tv_goods_yingshou);
        TextView tv_default_service = (TextView) rootView.findViewById(R.id.tv_default_service);
        TextView tv_goods_coupon = (TextView) rootView.findViewById(R.id.tv_goods_coupon);



        // The cast ties this fragment to TakeOutSaleStaResultActivity; the stats are read when the
        // view is built.
        salesStatis=((TakeOutSaleStaResultActivity) getActivity()).getSalesStatis();
        if(salesStatis!=null){
            tv_goods_price.setText(formatter.format(Double.parseDouble(salesStatis.rechive_count)));
            tv_dabao_fee.setText(formatter.format(Double.parseDouble(salesStatis.dabao_money_count)));
            tv_delivery_fee.setText(formatter.format(Double.parseDouble(salesStatis.delivery_fee_count)));
            tv_add_service.setText(formatter.format(Double.parseDouble(salesStatis.addservice_count)));
            tv_goods_yingshou.setText(formatter.format(Double.parseDouble(salesStatis.food_price_count)));
            tv_goods_coupon.setText(formatter.format(Double.parseDouble(salesStatis.promotion_count)));
            // The only checked field; when it is empty, tv_default_service keeps its layout text.
            if(!StringUtils.isEmpty(salesStatis.order_field_fee_count)) {
                tv_default_service.setText(formatter.format(Double.parseDouble(salesStatis.order_field_fee_count)));
            }
        }
        return rootView;
    }

    @Override
    public void initFragmentData() {

    }



}
