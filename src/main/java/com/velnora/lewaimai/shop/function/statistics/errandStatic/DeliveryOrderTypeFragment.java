/*
 * Shows three order-type amounts taken from the host activity, each as text with two decimals. The
 * view is built and filled in one pass in createFragmentView, so initFragmentData has nothing left
 * to load.
 */
package com.velnora.lewaimai.shop.function.statistics.errandStatic;

import android.view.View;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.statistics.ErrandOrderType;

import java.text.DecimalFormat;

public class DeliveryOrderTypeFragment extends BaseFragment {

	private View rootView;
	private ErrandOrderType orderType;
	/**
	 * Pattern "#0.00" always gives at least one integer digit and exactly two decimals: "7"
	 * becomes "7.00" and "0.5" becomes "0.50". Separators follow the default locale.
	 */
	private DecimalFormat decimalFormat = new DecimalFormat("#0.00");

	@Override
	public View createFragmentView() {
		rootView = View.inflate(hostContext, R.layout.fragment_order_type, null);
		TextView tv_online = (TextView) rootView.findViewById(R.id.tv_onlinePay);
		TextView tv_goods = (TextView) rootView.findViewById(R.id.tv_goodsPay);
		TextView tv_balance =(TextView)  rootView.findViewById(R.id.tv_balancePay);

		orderType = (((ErrandDeliveryFeeStaResultActivity)getActivity()).getOrderType());
		if(orderType != null) {
			tv_online.setText(decimalFormat.format(Double.parseDouble(orderType.online)));
			tv_goods.setText(decimalFormat.format(Double.parseDouble(orderType.offline)));
			tv_balance.setText(decimalFormat.format(Double.parseDouble(orderType.member)));
		}
		return rootView;
	}

	@Override
	public void initFragmentData() {

	}

}
