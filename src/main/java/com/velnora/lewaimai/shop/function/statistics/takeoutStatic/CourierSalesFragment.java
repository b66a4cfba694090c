/*
 * Fills the sales layout with seven revenue totals from the SalesStatis of a hosting
 * TakeOutCourierSalesStaResultActivity. Unlike the other sales screens, every field is checked
 * first. A value that StringUtils.isEmpty reports empty is skipped, and its view keeps the
 * layout's text; any other value is parsed with Double.parseDouble and shown with two decimals.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

import android.view.View;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.statistics.SalesStatis;
import com.velnora.lewaimai.shop.util.StringUtils;

import java.text.DecimalFormat;

public class CourierSalesFragment extends BaseFragment {
    private View rootView;
    /**
     * Two decimals with a forced integer digit: "8" becomes "8.00" and ".75" becomes "0.75".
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



        // Read from the host each time the view is created; the cast requires this exact activity
        // type.
        salesStatis=((TakeOutCourierSalesStaResultActivity) getActivity()).getSalesStatis();
        if(salesStatis!=null){

            // Because each field is checked on its own, a partial response still fills the fields
            // it has. A non-empty value must still be numeric for parseDouble.
            if(!StringUtils.isEmpty(salesStatis.rechive_count)) {
                tv_goods_price.setText(formatter.format(Double.parseDouble(salesStatis.rechive_count))); // 菜品总价
            }
            if(!StringUtils.isEmpty(salesStatis.dabao_money_count)) {
                tv_dabao_fee.setText(formatter.format(Double.parseDouble(salesStatis.dabao_money_count))); // 打包费
            }
            if(!StringUtils.isEmpty(salesStatis.delivery_fee_count)) {
                tv_delivery_fee.setText(formatter.format(Double.parseDouble(salesStatis.delivery_fee_count))); // 配送费
            }
            if(!StringUtils.isEmpty(salesStatis.addservice_count)) {
                tv_add_service.setText(formatter.format(Double.parseDouble(salesStatis.addservice_count)));
            }
            if(!StringUtils.isEmpty(salesStatis.food_price_count)) {
                tv_goods_yingshou.setText(formatter.format(Double.parseDouble(salesStatis.food_price_count))); // 菜品应收
            }
            if(!StringUtils.isEmpty(salesStatis.promotion_count)) {
                tv_goods_coupon.setText(formatter.format(Double.parseDouble(salesStatis.promotion_count))); // 菜品优惠
            }
            // order_field_fee_count goes into tv_default_service, not into a view named after the
            // field.
            if(!StringUtils.isEmpty(salesStatis.order_field_fee_count)) {
                tv_default_service.setText(formatter.format(Double.parseDouble(salesStatis.order_field_fee_count))); // 服务费
            }
        }
        return rootView;
    }

    @Override
    public void initFragmentData() {

    }
}
