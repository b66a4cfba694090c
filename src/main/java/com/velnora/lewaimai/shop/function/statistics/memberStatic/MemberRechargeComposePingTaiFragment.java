/*
 * Shows the paid and bonus recharge amounts to two decimals, read once from the host activity's
 * composeInfo when the page view is built.
 */
package com.velnora.lewaimai.shop.function.statistics.memberStatic;

import android.view.View;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.statistics.MemberRechargeStaResponse;

import java.text.DecimalFormat;

/**
 * 描述：平台会员统计充值构成
 */

public class MemberRechargeComposePingTaiFragment extends BaseFragment {
    private View rootView;
    private DecimalFormat amountFormat = new DecimalFormat("#0.00");
    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_member_recharge_compose,null);

        TextView tv_shishou_money = (TextView) rootView.findViewById(R.id.tv_shishou_money);//实收金额
        TextView tv_zengsong_money = (TextView) rootView.findViewById(R.id.tv_zengsong_money);//赠送金额
        // The host must be MemberReChargeStaResultPingTaiActivity or the cast throws; the page
        // shows whatever composeInfo held when its view was created.
        MemberRechargeStaResponse.ComposeInfo composeInfo = ((MemberReChargeStaResultPingTaiActivity) getActivity()).getComposeInfo();
        // composeInfo is null before the first successful reply, and the labels then keep their
        // layout text; pay and present must parse as numbers, so "12.5" shows as 12.50.
        if(composeInfo!=null){
            tv_shishou_money.setText(amountFormat.format(Double.parseDouble(composeInfo.pay)));
            tv_zengsong_money.setText(amountFormat.format(Double.parseDouble(composeInfo.present)));
        }

        return rootView;
    }

    @Override
    public void initFragmentData() {

    }
}
