/*
 * Shows the statistics menu screen: initView inflates the layout, binds the views with ButterKnife
 * and makes the toolbar's back button close the screen. onClick then opens one of four statistics
 * screens, chosen by which row was tapped.
 */
package com.velnora.lewaimai.shop.function.statistics.infoStatic;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class InfoStaActivity extends BaseActivity {
	@BindView(R.id.toolbar)
	CustomToolbar mToolbar;
	@BindView(R.id.ll_income_statistics)
	LinearLayout llIncomeStatistics;
	@BindView(R.id.ll_traffic_statistics)
	LinearLayout llTrafficStatistics;
	@BindView(R.id.ll_postings_statistics)
	LinearLayout llPostingsStatistics;
	@BindView(R.id.ll_top_statistics)
	LinearLayout llTopStatistics;

	@Override
	public void initView() {

		setContentView(R.layout.activity_info_sta);
		// Binding must come after setContentView, because the bound views are looked up in the
		// layout it has just inflated.
		ButterKnife.bind(this);
		mToolbar.setTitleText("信息统计");
		mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
			@Override
			public void onBackClick() {
				finish();
			}

			@Override
			public void onMenuClick() {

			}
		});
	}

	@Override
	public void initData() {
	}

	/**
	 * ButterKnife sends clicks on all four rows here. The view id picks the screen to start, and
	 * any other id does nothing.
	 */
	@OnClick({R.id.ll_income_statistics, R.id.ll_traffic_statistics, R.id.ll_postings_statistics, R.id.ll_top_statistics})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_income_statistics:
				startActivity(new Intent(this, InfoIncomeStaActivity.class));
				break;
			case R.id.ll_traffic_statistics:
				startActivity(new Intent(this, VisitStaActivity.class));
				break;
			case R.id.ll_postings_statistics:
				startActivity(new Intent(this, FaTieStaActivity.class));
				break;
			case R.id.ll_top_statistics:
				startActivity(new Intent(this, TopStaActivity.class));
				break;
			default:
				break;
		}
	}
}
