/*
 * Fills the recharge-source view once, at creation, from the host activity's source totals,
 * writing each amount with two decimals. If the host has no totals at that moment, the three
 * fields keep the layout's text, and nothing here refreshes them later.
 */
package com.velnora.lewaimai.shop.function.statistics.memberStatic;

import android.view.View;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.statistics.MemberRechargeStaResponse;

import java.text.DecimalFormat;

/**
 * 描述：平台会员统计充值来源: the recharges by source (online, cash register, system), read from the
 * host MemberReChargeStaResultPingTaiActivity; blank until its answer came.
 */
public class MemberRechargeFromPingTaiFragment extends BaseFragment {
    /**
     * "#0.00" always prints two decimals and at least one integer digit. For example, "12" becomes
     * 12.00 and "0.5" becomes 0.50.
     */
    private DecimalFormat amountFormat = new DecimalFormat("#0.00");

    @Override
    public View createFragmentView() {
        View rootView = View.inflate(hostContext, R.layout.fragment_member_charge_from, null);
        // The cast requires the host to be MemberReChargeStaResultPingTaiActivity. The three
        // amounts arrive as strings and are parsed as doubles before formatting.
        MemberRechargeStaResponse.FromInfo fromInfo = ((MemberReChargeStaResultPingTaiActivity) getActivity()).getFromInfo();
        if (fromInfo != null) {
            ((TextView) rootView.findViewById(R.id.tv_onlinePay)).setText(amountFormat.format(Double.parseDouble(fromInfo.online)));
            ((TextView) rootView.findViewById(R.id.tv_machinePay)).setText(amountFormat.format(Double.parseDouble(fromInfo.machine)));
            ((TextView) rootView.findViewById(R.id.tv_systemPay)).setText(amountFormat.format(Double.parseDouble(fromInfo.system)));
        }
        return rootView;
    }
}
