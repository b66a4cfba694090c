/*
 * Fills the same six-row fee layout that the add-service breakdown uses, but from the delivery fee
 * summary of the host activity. The view is built and filled once in createFragmentView, and
 * initFragmentData does nothing.
 */
package com.velnora.lewaimai.shop.function.statistics.errandStatic;

import android.view.View;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.statistics.ErrandDeliveryFeeStaResponse;

import java.text.DecimalFormat;

public class ErrandDeliveryAddServiceFragment extends BaseFragment {

	private View rootView;
	private DecimalFormat decimalFormat = new DecimalFormat("#0.00");

	@Override
	public View createFragmentView() {
		rootView = View.inflate(hostContext, R.layout.fragment_errand_add, null);
		TextView tv_base = (TextView) rootView.findViewById(R.id.tv_base);
		TextView tv_goods = (TextView) rootView.findViewById(R.id.tv_goods);
		TextView tv_tip =(TextView)  rootView.findViewById(R.id.tv_tip);
		TextView tv_special = (TextView) rootView.findViewById(R.id.tv_special);
		TextView tv_add = (TextView) rootView.findViewById(R.id.tv_add);
		TextView tv_gexing = (TextView) rootView.findViewById(R.id.tv_gexing);
		// This works only when the host is ErrandDeliveryFeeStaResultActivity; any other host
		// makes the cast throw ClassCastException.
		ErrandDeliveryFeeStaResponse.ErrandDeliveryFeeInfo feeInfo = ((ErrandDeliveryFeeStaResultActivity)
				getActivity()).getFeeInfo();
		if(feeInfo != null) {
			// Each count string is parsed, then rounded to two places with DecimalFormat's default
			// half-even rounding, so "3.456" shows as "3.46" and "8" as "8.00". A null or
			// non-numeric string makes parseDouble throw.
			tv_base.setText(decimalFormat.format(Double.parseDouble(feeInfo.delivery_fee_count)));
			tv_goods.setText(decimalFormat.format(Double.parseDouble(feeInfo.shop_price_count)));
			tv_tip.setText(decimalFormat.format(Double.parseDouble(feeInfo.tip_count)));
			tv_special.setText(decimalFormat.format(Double.parseDouble(feeInfo.special_count)));
			tv_add.setText(decimalFormat.format(Double.parseDouble(feeInfo.addservice_count)));
			tv_gexing.setText(decimalFormat.format(Double.parseDouble(feeInfo.gexing_count)));
		}
		return rootView;
	}

	@Override
	public void initFragmentData() {

	}

}
