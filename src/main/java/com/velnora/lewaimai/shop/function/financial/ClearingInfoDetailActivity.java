/*
 * Shows one settlement record that ClearingRecordActivity passes under the "info" intent extra.
 * initData reads the extra, and initView inflates the layout, binds views, then copies the
 * record's amount, card name, card number, completion date and status onto them. The status string
 * selects a label and text color, and only the "failed" status reveals the failure-reason row.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.bean.financial.ClearInfo;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * 结算详情
 */
public class ClearingInfoDetailActivity extends BaseActivity {

	@BindView(R.id.toolbar)
	CustomToolbar toolbar;

	@BindView(R.id.tv_yue)
	TextView tv_yue;

	@BindView(R.id.tv_time)
	TextView tv_time;

	@BindView(R.id.tv_status)
	TextView tv_status;

	@BindView(R.id.tv_name)
	TextView tv_name;

	@BindView(R.id.tv_card_no)
	TextView tv_card_no;

	@BindView(R.id.ll_failed_reason)
	LinearLayout ll_failed_reason;

	@BindView(R.id.failed_reason)
	TextView failed_reason;

	/**
	 * Record to display; it is null when the extra is absent or when initData has not run before
	 * initView.
	 */
	private ClearInfo clearInfo;

	@Override
	public void initData() {
		clearInfo = (ClearInfo) getIntent().getSerializableExtra("info");
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_clearing_info_detail);
		ButterKnife.bind(this);

		toolbar.setTitleText("结算详情");
		toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {

			@Override
			public void onMenuClick() {

			}

			@Override
			public void onBackClick() {
				finish();
			}
		});

		// Without a record, the screen keeps the layout's default texts and only the toolbar's
		// back action works.
		if (clearInfo == null) {
			return;
		}
		
		tv_yue.setText(clearInfo.pay_money);
		tv_name.setText(clearInfo.card_name);
		tv_card_no.setText(clearInfo.card_no);
		tv_time.setText(clearInfo.complete_date);
		// Hidden first so that only the failed branch below makes it visible.
		ll_failed_reason.setVisibility(View.GONE);
		if (clearInfo.status.equals("succeeded")) {
			tv_status.setText("成功");
			tv_status.setTextColor(0xff333333);
		} else if (clearInfo.status.equals("failed")) {
			tv_status.setText("失败");
			tv_status.setTextColor(0xfff35959);
			ll_failed_reason.setVisibility(View.VISIBLE);
			failed_reason.setText(clearInfo.fail_reason);
			
		} else if (clearInfo.status.equals("pending")) {
			tv_status.setText("处理中");
			tv_status.setTextColor(0xfffdc551);
		}else{
			tv_status.setText("未发起结算");
			tv_status.setTextColor(0xff333333);
		}


	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	public void onClick(View v) {
	}
}
