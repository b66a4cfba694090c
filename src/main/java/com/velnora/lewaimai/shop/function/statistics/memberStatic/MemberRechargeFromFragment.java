/*
 * Shows the online, machine and system recharge amounts, which it reads from the hosting activity
 * through getFromInfo when the view is created and formats to two decimals. The cast requires
 * MemberReChargeStaResultActivity as host, and a new instance is created for every response, so
 * each one picks up the latest data.
 */
package com.velnora.lewaimai.shop.function.statistics.memberStatic;

import android.view.View;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.statistics.MemberRechargeStaResponse;

import java.text.DecimalFormat;

public class MemberRechargeFromFragment extends BaseFragment {
    private View rootView;
    private MemberRechargeStaResponse.FromInfo fromInfo;
    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");

    @Override
    public View createView() {
        rootView = View.inflate(context, R.layout.fragment_member_charge_from, null);
        TextView tv_onlinePay = rootView.findViewById(R.id.tv_onlinePay);
        TextView tv_machinePay = rootView.findViewById(R.id.tv_machinePay);
        TextView tv_systemPay = rootView.findViewById(R.id.tv_systemPay);
        fromInfo = ((MemberReChargeStaResultActivity) getActivity()).getFromInfo();

        // Before any response the data is null, and the three amount views keep their layout text.
        if (fromInfo != null) {

            tv_onlinePay.setText(decimalFormat.format(Double.parseDouble(fromInfo.online)));
            tv_machinePay.setText(decimalFormat.format(Double.parseDouble(fromInfo.machine)));
            tv_systemPay.setText(decimalFormat.format(Double.parseDouble(fromInfo.system)));
        }

        return rootView;
    }

    @Override
    public void loadData() {

    }
}
