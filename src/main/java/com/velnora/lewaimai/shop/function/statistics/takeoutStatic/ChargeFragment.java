/*
 * Shows three payment totals from the ChargeStatis held by a hosting TakeOutSaleStaResultActivity;
 * with any other host the cast throws ClassCastException. Each value is parsed with
 * Double.parseDouble and printed with two decimals, so "12.5" shows as "12.50" and "3" as "3.00".
 * A null ChargeStatis leaves the layout's own text.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

import android.view.View;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.statistics.ChargeStatis;

import java.text.DecimalFormat;

public class ChargeFragment  extends BaseFragment {
    private View rootView;
    /**
     * The pattern "#0.00" keeps at least one integer digit, so 0.5 shows as "0.50".
     */
    private DecimalFormat formatter=new DecimalFormat("#0.00");
    private ChargeStatis chargeStatis;
    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_charge, null);
        TextView tv_onlinePay = (TextView) rootView.findViewById(R.id.tv_onlinePay);
        TextView tv_goodsPay = (TextView) rootView.findViewById(R.id.tv_goodsPay);
        TextView tv_balancePay = (TextView) rootView.findViewById(R.id.tv_balancePay);

        chargeStatis=((TakeOutSaleStaResultActivity) getActivity()).getChargeStatis();
        if(chargeStatis!=null){

            tv_onlinePay.setText(formatter.format(Double.parseDouble(chargeStatis.online_count))); // 线上支付
            tv_goodsPay.setText(formatter.format(Double.parseDouble(chargeStatis.offline_count))); // 货到付款
            tv_balancePay.setText(formatter.format(Double.parseDouble(chargeStatis.member_count))); // 余额支付

        }
        return rootView;
    }

    @Override
    public void initFragmentData() {

    }
}
