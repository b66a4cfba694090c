/*
 * Shows three payment totals (online, offline and member) for the order statistics held by the
 * hosting ErrandFeeStaResultActivity. All the work happens once in createFragmentView, and
 * initFragmentData does nothing.
 */
package com.velnora.lewaimai.shop.function.statistics.errandStatic;

import android.view.View;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.statistics.ErrandOrderType;

import java.text.DecimalFormat;

public class OrderTypeFragment extends BaseFragment{
    private View rootView;
    private ErrandOrderType orderType;
    /**
     * Always gives two decimals and at least one integer digit, so "12.5" shows as "12.50" and
     * ".5" shows as "0.50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");

    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_order_type, null);
        TextView tv_onlinePay = (TextView) rootView.findViewById(R.id.tv_onlinePay);
        TextView tv_goodsPay = (TextView) rootView.findViewById(R.id.tv_goodsPay);
        TextView tv_balancePay = (TextView) rootView.findViewById(R.id.tv_balancePay);
        // The host must be an ErrandFeeStaResultActivity or this cast fails. When it returns null,
        // the three text views keep their layout text.
        orderType=((ErrandFeeStaResultActivity)getActivity()).getOrderType();
        if(orderType!=null) {
            tv_onlinePay.setText(decimalFormat.format(Double.parseDouble(orderType.online)));
            tv_goodsPay.setText(decimalFormat.format(Double.parseDouble(orderType.offline)));
            tv_balancePay.setText(decimalFormat.format(Double.parseDouble(orderType.member)));
        }
        return rootView;
    }

    @Override
    public void initFragmentData() {
    }
}
