/*
 * Fills a six-row fee breakdown from the service summary held by the host activity.
 * createFragmentView inflates the fee layout, reads the summary once, and writes each parsed count
 * into its TextView with two decimals. initFragmentData stays empty because nothing is loaded
 * later.
 */
package com.velnora.lewaimai.shop.function.statistics.errandStatic;

import android.view.View;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.statistics.ErrandAddServiceResponse;

import java.text.DecimalFormat;

public class ErrandAddServiceFragment extends BaseFragment {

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
		// The cast requires the host to be ErrandFeeStaResultActivity; any other host throws
		// ClassCastException.
		ErrandAddServiceResponse.ErrandServiceInfo serviceInfo = ((ErrandFeeStaResultActivity)getActivity()).getServiceInfo();
		// With no summary, the rows keep the layout's own text. With one, every count must be a
		// numeric string, since Double.parseDouble throws on null or non-numeric input.
		if(serviceInfo != null) {
			tv_base.setText(decimalFormat.format(Double.parseDouble(serviceInfo.delivery_fee_count)));
			tv_goods.setText(decimalFormat.format(Double.parseDouble(serviceInfo.shop_price_count)));
			tv_tip.setText(decimalFormat.format(Double.parseDouble(serviceInfo.tip_count)));
			tv_special.setText(decimalFormat.format(Double.parseDouble(serviceInfo.special_count)));
			tv_add.setText(decimalFormat.format(Double.parseDouble(serviceInfo.addservice_count)));
			tv_gexing.setText(decimalFormat.format(Double.parseDouble(serviceInfo.gexing_count)));
		}
		return rootView;
	}

	@Override
	public void initFragmentData() {

	}

}
