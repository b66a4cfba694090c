/*
 * Shows the paid and gifted recharge amounts, which it reads from the hosting activity through
 * getComposeInfo when the view is created and formats to two decimals, so 1234.5 shows as
 * "1234.50". Because of the cast, it must be hosted by MemberReChargeStaResultActivity.
 */
package com.velnora.lewaimai.shop.function.statistics.memberStatic;

import android.view.View;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.statistics.MemberRechargeStaResponse;

import java.text.DecimalFormat;

public class MemberRechargeComposeFragment extends BaseFragment {
    private View rootView;
    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");

    @Override
    public View createView() {
        rootView = View.inflate(context, R.layout.fragment_member_recharge_compose, null);
        TextView tv_shishou_money = rootView.findViewById(R.id.tv_shishou_money);
        TextView tv_zengsong_money = rootView.findViewById(R.id.tv_zengsong_money);
        MemberRechargeStaResponse.ComposeInfo composeInfo = ((MemberReChargeStaResultActivity) getActivity()).getComposeInfo();

        // Before the first response the data is null, and the two amount views keep their layout
        // text.
        if (composeInfo != null) {
            tv_shishou_money.setText(decimalFormat.format(Double.parseDouble(composeInfo.pay)));
            tv_zengsong_money.setText(decimalFormat.format(Double.parseDouble(composeInfo.present)));

        }
        return rootView;
    }

    @Override
    public void loadData() {

    }
}
