/*
 * Shows three charge totals from a sales statistics result. It reads them from the hosting
 * WeChatSaleStaResultActivity when the view is created and prints each with two decimals.
 */
package com.velnora.lewaimai.shop.function.statistics.wechartStatic;

import android.view.View;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.statistics.ChargeStatis;

import java.text.DecimalFormat;

public class WechatChargeFragment extends BaseFragment {

    private View rootView;
    private ChargeStatis chargeStatis;
    private DecimalFormat decimalFormat = new DecimalFormat("#0.00");//格式类

    @Override
    public View createView() {
        rootView = View.inflate(context, R.layout.fragment_wechat_charge,null);
        TextView fragment_onlinePay = (TextView) rootView.findViewById(R.id.tv_onlinePay);
        TextView fragment_goodsPay = (TextView) rootView.findViewById(R.id.tv_goodsPay);
        TextView fragment_balancePay = (TextView) rootView.findViewById(R.id.tv_balancePay);
        // The cast requires the host to be WeChatSaleStaResultActivity; any other host throws
        // ClassCastException.
        WeChatSaleStaResultActivity activity = (WeChatSaleStaResultActivity) getActivity();
        chargeStatis = activity.getChargeStatis();
        // With no data the labels keep their layout text. Each value is parsed as a double and
        // formatted with two decimals, for example "12.5" becomes "12.50". Online fills the
        // online-pay label, offline the goods-pay label, and member the balance-pay label.
        if (chargeStatis != null) {
            fragment_onlinePay.setText(decimalFormat.format(Double.parseDouble(chargeStatis.online_count)));
            fragment_goodsPay.setText(decimalFormat.format(Double.parseDouble(chargeStatis.offline_count)));
            fragment_balancePay.setText(decimalFormat.format(Double.parseDouble(chargeStatis.member_count)));
        }
        return rootView;
    }

    @Override
    public void initData() {
    }
}
