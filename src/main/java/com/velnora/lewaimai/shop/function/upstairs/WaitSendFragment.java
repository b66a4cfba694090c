/*
 * Hosts two order lists behind a pair of tabs and swaps the matching child fragment into
 * R.id.fl_rout. initFragmentData builds the children in a fixed order: index 0 is a
 * WaitBuildingSendFragment and index 1 is a WaitFloorSendFragment. onClick sets buildingSelected,
 * and updateTabs then restyles both tabs and shows child 0 or 1. refreshCurrent asks whichever
 * child the flag selects to reload.
 */
package com.velnora.lewaimai.shop.function.upstairs;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单待配送
 */
public class WaitSendFragment extends BaseFragment implements View.OnClickListener {

	@BindView(R.id.tv_floor_type)
	TextView tv_floor_type;
	@BindView(R.id.tv_list_type)
	TextView tv_list_type;


	private List<BaseFragment> childFragments = new ArrayList<>();
	private View rootView;
	private boolean viewCreated = false;

	/**
	 * true 楼栋配送
	 * false 列表配送
	 */
	private boolean buildingSelected = true;


	/**
	 * Needs both children in the list, so initFragmentData must have run before any tab click.
	 */
	private void updateTabs() {
		if(buildingSelected) {
			tv_floor_type.setBackgroundResource(R.drawable.shape_left_yes_c20);
			tv_list_type.setBackgroundResource(R.drawable.shape_right_no_c20);
			// White for the selected tab; the unselected tab gets grey 0xFF666666.
			tv_floor_type.setTextColor(Color.WHITE);
			tv_list_type.setTextColor(0xFF666666);

			showChild(childFragments.get(0));

		}else{
			tv_floor_type.setBackgroundResource(R.drawable.shape_left_no_c20);
			tv_list_type.setBackgroundResource(R.drawable.shape_right_yes_c20);
			tv_floor_type.setTextColor(0xFF666666);
			tv_list_type.setTextColor(Color.WHITE);

			showChild(childFragments.get(1));
		}
	}

	@Override
	public void initFragmentData() {
		// Clearing first keeps exactly two entries when this runs again, and the new instances
		// replace the one shown.
		childFragments.clear();
		childFragments.add(new WaitBuildingSendFragment());
		childFragments.add(new WaitFloorSendFragment());

		showChild(childFragments.get(0));
	}

	@Override
	public View createFragmentView() {
		rootView = View.inflate(hostContext, R.layout.fragment_wait_send, null);

		ButterKnife.bind(this, rootView);

		viewCreated = true;
		return rootView;
	}

	public void refreshCurrent() {
		try {
			if (viewCreated) {
				// Skipped until the view exists and both children are present. The casts rely on
				// the order set in initFragmentData, and any exception is swallowed.
				if (childFragments.size() > 1) {
					if(buildingSelected) {
						WaitBuildingSendFragment waitBuildingSendFragment = (WaitBuildingSendFragment) childFragments.get(0);
						waitBuildingSendFragment.refreshOrders();
					}else{
						WaitFloorSendFragment waitFloorSendFragment = (WaitFloorSendFragment) childFragments.get(1);
						waitFloorSendFragment.reloadFirstPage();
					}
				}
			}
		} catch (Exception e) {

		}
	}

	public void showChild(BaseFragment f) {
		// commitAllowingStateLoss does not throw if the state is already saved, though the change
		// can then be lost on restore.
		getChildFragmentManager().beginTransaction().replace(R.id.fl_rout, f).commitAllowingStateLoss();
	}



	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);


	}

	@OnClick({R.id.tv_floor_type,R.id.tv_list_type})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_floor_type:
			// Tapping the tab that is already selected still runs updateTabs, which replaces the
			// child with the same instance.
			if(!buildingSelected) {
				buildingSelected = true;
			}
			updateTabs();
			break;
		case R.id.tv_list_type:
			if(buildingSelected) {
				buildingSelected = false;
			}

			updateTabs();
			break;
		}
	}
}
