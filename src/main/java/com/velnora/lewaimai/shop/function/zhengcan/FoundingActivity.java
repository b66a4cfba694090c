/*
 * Runs one table's dine-in session as three tabs: table info, item choosing and invoicing. The tab
 * fragments are kept in a list and swapped inside one container by a radio group. Table, order and
 * cart data sit in public fields that the fragments share. Checking a radio button runs showTab
 * and then switchFragment, which hides the shown tab and adds or shows the new one. A
 * "finish_zong" broadcast, the toolbar back arrow and the back key each close the screen.
 */
package com.velnora.lewaimai.shop.function.zhengcan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.zhengcan.GoodsSelectList;
import com.velnora.lewaimai.shop.function.zhengcan.utils.ShoppingCart;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

public class FoundingActivity extends BaseActivity{
	private CustomToolbar toolbar;
	private RadioGroup tabGroup;

	private BaseFragment currentFragment;

	public List<BaseFragment> fragments = new ArrayList<>();

	public String shopId;
	public String shopName;
	public String typeId;
	public String orderId;
	// 桌子号
	public String tableId;
	// 桌位名称
	public String tableName;
	public String tableStatus;
	public boolean submitted;
	// 桌位就餐人数
	public String personNum;
	public String customerName;
	public String phone;
	public String note;
	public String flag;
	public String initTime;
	public String kaitaiFee;
	public String chaweiFee;
	public ShoppingCart shopCart = new ShoppingCart();
	// The table's order as TableInfoFragment loads it, read by the other tabs.
	public ArrayList<GoodsSelectList> goodsList;
	public ArrayList<String> orderTags;
	public boolean isNewOrder;
	public String shopAddress;
	public String orderPhone;
	public String discountValue;
	public String payDiscountValue;
	// Dine-in: the commit screen adds the seat and table fees.
	public boolean isOrNot = true;
	public ArrayList<GoodsSelectList> selectedGoods = new ArrayList<>();
	public ArrayList<GoodsSelectList> pendingGoods = new ArrayList<>();
	public String remark;
	public ArrayList<String> goodsIds = new ArrayList<>();
	/**
	 * Registered in initView and unregistered in onDestroy, so each created activity holds one
	 * registration for the "finish_zong" action.
	 */
	FinishReceiver finishReceiver;
	class FinishReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	}


	@Override
	public void initView() {
		setContentView(R.layout.activity_founding);

		toolbar = (CustomToolbar) findViewById(R.id.toolbar);
		toolbar.setTitleText(tableName);
		toolbar.setCustomToolbarListener(new CustomToolbar.ToolbarListener() {
			@Override
			public void onRightClick() {

			}

			@Override
			public void onBackClick() {
				finish();
			}
		});
		tabGroup = (RadioGroup) findViewById(R.id.rg_tab);

		tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				showTab(checkedId);
			}
		});
		// Gives currentFragment a non-null value before the first switch, so the hide call in
		// switchFragment has a fragment to pass; this instance is not one of the listed tabs.
		createTableFragment();
		// Comes after the listener is set, so when this changes the selection, showTab runs and
		// puts the table tab on screen.
		tabGroup.check(R.id.rb_table);
		finishReceiver = new FinishReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("finish_zong");
		registerReceiver(finishReceiver, filter);

	}



	@Override
	public void initData() {
		// getStringExtra returns null for any missing key; the fee keys are spelled in lowercase
		// as "kaitaifee" and "chaweifee".
		if(getIntent()!=null){
			tableName = getIntent().getStringExtra("tableName");
			personNum = getIntent().getStringExtra("personNum");
			shopId = getIntent().getStringExtra("shopId");
			typeId = getIntent().getStringExtra("typeId");
			tableId = getIntent().getStringExtra("tableId");
			orderId = getIntent().getStringExtra("orderId");
			kaitaiFee = getIntent().getStringExtra("kaitaifee");
			chaweiFee = getIntent().getStringExtra("chaweifee");
			initTime = getIntent().getStringExtra("initTime");
			note = getIntent().getStringExtra("note");
			flag = getIntent().getStringExtra("flag");
		}
		// Keeps the list at three entries if initData runs again. The add order fixes the indexes
		// showTab uses: 0 for table, 1 for choose-buy and 2 for invoicing.
		if (fragments.size() == 0){
			fragments.add(new TableInfoFragment());
			fragments.add(new ChooseBuyFragment());
			fragments.add(new InvoicingFragment());
		}


	}


	/**
	 * 切换Fragment
	 *
	 * @param id
	 */
	private void showTab(int id) {
		BaseFragment baseFragment = null;
		switch (id) {
			case R.id.rb_table:
				baseFragment = fragments.get(0);
				break;
			case R.id.rb_choosebuy:
				baseFragment = fragments.get(1);
				break;
			case R.id.rb_invoicing:
				baseFragment = fragments.get(2);

				break;
		}
		switchFragment(baseFragment);
	}
	/**
	 * 切换Fragment
	 *
	 * @param fragment
	 */
	private void switchFragment(BaseFragment fragment) {
		// Reselecting the tab already shown does nothing. A fragment is added to fl_content only
		// the first time and is only shown after that, so it keeps its views while hidden.
		if (currentFragment != fragment){
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			if (!fragment.isAdded()){
				// commitAllowingStateLoss does not throw after state has been saved, but the
				// change can be lost if the activity is recreated.
				ft.hide(currentFragment).add(R.id.fl_content, fragment).commitAllowingStateLoss();
			}else {
				ft.hide(currentFragment).show(fragment).commitAllowingStateLoss();
			}
			currentFragment = fragment;
		}
	}


	/**
	 * 创建桌位的Fragment
	 */
	private void createTableFragment() {
		currentFragment= new TableInfoFragment();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(finishReceiver);
	}

	@Override
	public void onClick(View v) {

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish();// //这里重写返回键
			// Returning true consumes the back key, so the default handling does not also run.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Lets callers jump to the choose-buy tab; the radio group listener then makes the switch
	 * through showTab.
	 */
	public void selectChooseBuyTab() {
		tabGroup.check(R.id.rb_choosebuy);

	}
}
