/*
 * Shows the errand order list as four ViewPager pages, one per order state, with a RadioGroup of
 * four tabs kept in step with the pager. initFragmentData builds the page list that the inner
 * adapter serves. onCreateView inflates and binds the layout once and wires up the tabs and pager.
 * selectedIndex records the chosen tab, so refreshCurrentPage reloads only the visible page.
 * Checking a tab moves the pager, and swiping a page checks the matching tab.
 */
package com.velnora.lewaimai.shop.function.errand;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑腿订单列表
 */

public class ErrandFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener,
		ViewPager.OnPageChangeListener {
	@BindView(R.id.toolbar)
	CustomToolbar		mToolbar;
	@BindView(R.id.vp_order)
	ViewPager		vp_order;
	@BindView(R.id.rg_navigation)
	RadioGroup		rg_navigation;
	@BindView(R.id.rb_wait)
	RadioButton		rb_wait;
	@BindView(R.id.rb_affirm)
	RadioButton		rb_affirm;
	@BindView(R.id.rb_succeed)
	RadioButton		rb_succeed;
	@BindView(R.id.rb_defeated)
	RadioButton		rb_defeated;
	private View					rootView;
	Unbinder			unbinder;
	private List<Fragment>	fragments;
	private	OrderPagerAdapter	pagerAdapter;
	private int selectedIndex = 0;

	/**
	 * Returns the cached rootView, which stays null until onCreateView has run once.
	 */
	@Override
	public View createFragmentView() {
		return rootView;
	}

	/**
	 * Runs only on the first inflate and needs the bound fields and a filled fragments list, since
	 * the adapter set here reads that list. The back action casts the host to ErrandActivity, so
	 * this fragment must be hosted there.
	 */
	private void initViews() {
		mToolbar.setTitleText("跑腿订单");
		mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {

			@Override
			public void onBackClick() {
				((ErrandActivity)getActivity()).goBack();
			}

			@Override
			public void onMenuClick() {

			}
		});
		rb_wait.setChecked(true);
		rg_navigation.setOnCheckedChangeListener(this);
		pagerAdapter = new OrderPagerAdapter(getChildFragmentManager());
		vp_order.setAdapter(pagerAdapter);
		vp_order.addOnPageChangeListener(this);
		rb_wait.setChecked(true);
	}

	@Override
	public void initFragmentData() {
		// The order of these additions fixes each page's index, 0 to 3, which matches the tab
		// indices chosen in onCheckedChanged.
		fragments = new ArrayList<Fragment>();
		if (fragments.size() == 0) {
			fragments.add(new ErrandOrderToRobbedFragment2());
			fragments.add(new ErrandOrderHasBeanFragment2());
			fragments.add(new ErrandOrderSuccessFragment2());
			fragments.add(new ErrandOrderFailedFragment2());
		}
	}

	public void refreshCurrentPage(){
		// Does nothing when the list is missing or selectedIndex is out of range; the first page
		// is reloaded with refresh and the other three with refreshFirstPage.
		if(fragments!=null&&fragments.size()>0&&fragments.size()>selectedIndex){
			if(fragments.get(selectedIndex)instanceof ErrandOrderToRobbedFragment2){
				((ErrandOrderToRobbedFragment2)fragments.get(selectedIndex)).refresh();
			}
			if(fragments.get(selectedIndex)instanceof ErrandOrderHasBeanFragment2){
				((ErrandOrderHasBeanFragment2)fragments.get(selectedIndex)).refreshFirstPage();
			}
			if(fragments.get(selectedIndex)instanceof ErrandOrderSuccessFragment2){
				((ErrandOrderSuccessFragment2)fragments.get(selectedIndex)).refreshFirstPage();
			}
			if(fragments.get(selectedIndex)instanceof ErrandOrderFailedFragment2){
				((ErrandOrderFailedFragment2)fragments.get(selectedIndex)).refreshFirstPage();
			}
		}
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Maps the checked button id to a page index, and an unknown id falls back to page 0; for
		// example, checking rb_succeed sets selectedIndex to 2 and shows the third page.
		int index = 0;
		selectedIndex = 0;
		if (checkedId == rb_wait.getId()) {
			index = 0;
			selectedIndex = 0;
		}
		else if (checkedId == rb_affirm.getId()) {
			index = 1;
			selectedIndex = 1;
		}
		else if (checkedId == rb_succeed.getId()) {
			index = 2;
			selectedIndex = 2;
		}
		else if (checkedId == rb_defeated.getId()) {
			index = 3;
			selectedIndex = 3;
		}
		vp_order.setCurrentItem(index);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The root view is inflated only once and reused if the fragment's view is created again;
		// it is bound again each time.
		if (rootView == null) {
			rootView = View.inflate(hostContext, R.layout.fragment_errand_order, null);
			unbinder = ButterKnife.bind(this, rootView);
			initViews();
		}else {
			//缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
			unbinder = ButterKnife.bind(this, rootView);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The binding is cleared here but rootView is kept; onCreateView binds it again when the
		// view is recreated.
		unbinder.unbind();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * getItem and getCount read the fragment's shared list, so that list must be filled before the
	 * pager is given this adapter.
	 */
	class OrderPagerAdapter extends FragmentPagerAdapter {

		public OrderPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int arg0) {
			return fragments.get(arg0);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * Checks the radio child at the pager's current position, which requires the group's children
	 * to be the four buttons in page order; the check event then runs onCheckedChanged, which
	 * moves selectedIndex to the swiped page.
	 */
	@Override
	public void onPageSelected(int arg0) {
		((RadioButton) rg_navigation.getChildAt(vp_order.getCurrentItem())).setChecked(true);
	}
}
