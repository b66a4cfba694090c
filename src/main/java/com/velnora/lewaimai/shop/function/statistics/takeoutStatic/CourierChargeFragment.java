/*
 * Fills the shared charge layout with the online, offline and member payment totals from a hosting
 * TakeOutCourierSalesStaResultActivity. The totals are read from the host each time the view is
 * created. Each string is parsed with Double.parseDouble and rounded to two decimals by
 * DecimalFormat's default half-even rule, so "7.125" shows as "7.12".
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

import android.view.View;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.statistics.ChargeStatis;

import java.text.DecimalFormat;

public class CourierChargeFragment extends BaseFragment {
    private View rootView;
    private DecimalFormat formatter=new DecimalFormat("#0.00");
    private ChargeStatis chargeStatis;
    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_charge, null);
        TextView tv_onlinePay = (TextView) rootView.findViewById(R.id.tv_onlinePay);
        TextView tv_goodsPay = (TextView) rootView.findViewById(R.id.tv_goodsPay);
        TextView tv_balancePay = (TextView) rootView.findViewById(R.id.tv_balancePay);



        chargeStatis=((TakeOutCourierSalesStaResultActivity) getActivity()).getChargeStatis();
        // Without stats, all three fields keep the layout's text.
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
