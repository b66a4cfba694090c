/*
 * Stores the printing settings in the same shared preferences as the cashier printer screen and
 * reuses its key names and its BleListAdapter, so "is_auto_print", "is_use_ble_print" and the
 * "sureBle" default printer changed here change there too. Cloud and Bluetooth printing form a
 * pair of choices: picking one clears the other. showMode redraws the marks, the Bluetooth section
 * and the tip from the stored flags after each change.
 */
package com.velnora.lewaimai.shop.function.set;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.bean.BleListInfo;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;

/**
 * Printing from the settings: cloud (GPRS) or Bluetooth printing, auto print and auto accept,
 * the receipt settings, and the paired Bluetooth printers to pick the default one from.
 */
public class PrintSettingActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.iv_gprs)
    ImageView mIvGprs;
    @BindView(R.id.rl_gprs)
    RelativeLayout mRlGprs;
    @BindView(R.id.iv_bluetooth)
    ImageView mIvBluetooth;
    @BindView(R.id.rl_bluetooth)
    RelativeLayout mRlBluetooth;
    @BindView(R.id.cb_auto_print)
    CheckBox mCbAutoPrint;
    @BindView(R.id.cb_auto_sure)
    CheckBox mCbAutoSure;
    @BindView(R.id.tv_choose_tips)
    TextView mTvChooseTips;
    @BindView(R.id.ll_xiaopiao)
    LinearLayout mLlXiaopiao;
    @BindView(R.id.ll_receiptset)
    LinearLayout mLlReceiptset;
    @BindView(R.id.ll_print_state)
    LinearLayout mLlPrintState;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.lv_ble_list)
    ListView mLvBleList;
    @BindView(R.id.ll_ble_print)
    LinearLayout mLlBlePrint;
    @BindView(R.id.ll_keyong)
    LinearLayout mLlKeyong;

    SharedPreferences preferences;
    ArrayList<BleListInfo> bleList = new ArrayList<>();
    /**
     * Borrowed from CashieringPrintSettingActivity; it holds bleList itself, so loadBonded refills
     * what it shows.
     */
    CashieringPrintSettingActivity.BleListAdapter bleAdapter;

    @Override
    public void initData() {
        preferences = BaseApplication.getSharedPrefs();
        bleAdapter = new CashieringPrintSettingActivity.BleListAdapter(bleList, preferences);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_print_setting);
        ButterKnife.bind(this);
        toolbar.setTitleText("打印设置");
        toolbar.setMenuText("");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        mCbAutoPrint.setChecked(preferences.getBoolean("is_auto_print", false));
        // Auto accept is kept as the text "true" or "false" rather than a boolean; any other
        // stored value reads as unchecked.
        mCbAutoSure.setChecked("true".equals(preferences.getString("auto_sure_order", "false")));
        mLvBleList.setAdapter(bleAdapter);
        mLvBleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                preferences.edit().putString("sureBle", bleList.get(position).address).apply();
                bleAdapter.notifyDataSetChanged();
            }
        });
        // Loaded before showMode, because the tip text depends on whether bleList is empty.
        CashieringPrintSettingActivity.BleListAdapter.loadBonded(bleList);
        showMode();
    }

    /** Marks the chosen way of printing; the Bluetooth printers show only with Bluetooth. */
    private void showMode() {
        // The marks use INVISIBLE so they keep their space, while the Bluetooth section uses GONE;
        // with neither flag stored, neither mark shows.
        boolean ble = preferences.getBoolean("is_use_ble_print", false);
        mIvBluetooth.setVisibility(ble ? View.VISIBLE : View.INVISIBLE);
        mIvGprs.setVisibility(preferences.getBoolean("is_use_gprs_print", false) ? View.VISIBLE : View.INVISIBLE);
        mLlBlePrint.setVisibility(ble ? View.VISIBLE : View.GONE);
        mTvChooseTips.setText(bleList.isEmpty() ? "没有已配对的蓝牙打印机" : "选择默认蓝牙打印机");
    }

    @Override
    @OnClick({R.id.rl_gprs, R.id.rl_bluetooth, R.id.cb_auto_print, R.id.cb_auto_sure, R.id.ll_receiptset, R.id.ll_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_gprs:
                // Both keys go in one edit, so choosing cloud printing sets the Bluetooth flag to
                // false and showMode then hides the Bluetooth section.
                preferences.edit().putBoolean("is_use_gprs_print", true).putBoolean("is_use_ble_print", false).apply();
                showMode();
                break;
            case R.id.rl_bluetooth:
                preferences.edit().putBoolean("is_use_ble_print", true).putBoolean("is_use_gprs_print", false).apply();
                showMode();
                break;
            case R.id.cb_auto_print:
                // The CheckBox has already toggled when the click arrives, so isChecked() is the
                // value to store.
                preferences.edit().putBoolean("is_auto_print", mCbAutoPrint.isChecked()).apply();
                break;
            case R.id.cb_auto_sure:
                preferences.edit().putString("auto_sure_order", mCbAutoSure.isChecked() ? "true" : "false").apply();
                break;
            case R.id.ll_receiptset:
                startActivity(new Intent(this, ReceiptsetActivity.class));
                break;
            case R.id.ll_refresh:
                // showMode runs again after the reload, so the tip switches between no paired
                // printers and choosing a default.
                CashieringPrintSettingActivity.BleListAdapter.loadBonded(bleList);
                bleAdapter.notifyDataSetChanged();
                showMode();
                break;
        }
    }
}
