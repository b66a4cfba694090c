/*
 * Shows the same three payment totals as the other charge screens, read through getChargeStatis
 * from a hosting TakeOutYiDStaResultActivity, so it must be hosted there. Values are parsed as
 * doubles and printed with two decimals. The three count strings must be numeric whenever
 * ChargeStatis is present, because Double.parseDouble throws on null or non-numeric text. A
 * missing ChargeStatis keeps the layout's defaults.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

import android.view.View;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.statistics.ChargeStatis;

import java.text.DecimalFormat;

public class ChargeFragment2 extends BaseFragment {
    private View rootView;
    private DecimalFormat formatter=new DecimalFormat("#0.00");
    private ChargeStatis chargeStatis;
    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_charge, null);
        TextView tv_onlinePay = (TextView) rootView.findViewById(R.id.tv_onlinePay);
        TextView tv_goodsPay = (TextView) rootView.findViewById(R.id.tv_goodsPay);
        TextView tv_balancePay = (TextView) rootView.findViewById(R.id.tv_balancePay);

        chargeStatis=((TakeOutYiDStaResultActivity) getActivity()).getChargeStatis();
        if(chargeStatis!=null){
            tv_onlinePay.setText(formatter.format(Double.parseDouble(chargeStatis.online_count)));
            tv_goodsPay.setText(formatter.format(Double.parseDouble(chargeStatis.offline_count)));
            tv_balancePay.setText(formatter.format(Double.parseDouble(chargeStatis.member_count)));
        }
        return rootView;
    }

    @Override
    public void initFragmentData() {

    }
}
