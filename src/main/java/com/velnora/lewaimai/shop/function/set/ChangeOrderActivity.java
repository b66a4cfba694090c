/*
 * Lets the user choose which order page the home screen opens on. The six choices are stored as
 * the integers 1 to 6 under the shared preference key order_index_type. initData reads the saved
 * value, initView binds the layout and checks the matching checkbox, and onClick saves a new
 * choice and at once reopens the home screen through saveAndGoHome. The six checkboxes work as one
 * radio group by hand, since every branch checks exactly one box and unchecks the other five.
 */
package com.velnora.lewaimai.shop.function.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.HomeActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class ChangeOrderActivity extends BaseActivity {

    /**
     * Bound by ButterKnife in initView. The rl_ rows are bound but have no click handler, so only
     * the checkboxes react to taps.
     */
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.rl_default)
    RelativeLayout rl_default;//新订单默认首页
    @BindView(R.id.cb_default)
    CheckBox cb_default;
    @BindView(R.id.rl_waimai)
    RelativeLayout rl_waimai;//外卖订单
    @BindView(R.id.cb_waimai)
    CheckBox cb_waimai;
    @BindView(R.id.rl_paotui)
    RelativeLayout rl_paotui;//跑腿
    @BindView(R.id.cb_paotui)
    CheckBox cb_paotui;
    @BindView(R.id.rl_peisong)
    RelativeLayout rl_peisong;
    @BindView(R.id.cb_peisong)
    CheckBox cb_peisong;
    @BindView(R.id.rl_tuangou)
    RelativeLayout rl_tuangou;
    @BindView(R.id.cb_tuangou)
    CheckBox cb_tuangou;
    @BindView(R.id.rl_diaodu)
    RelativeLayout rl_diaodu;
    @BindView(R.id.cb_diaodu)
    CheckBox cb_diaodu;

    /**
     * Holds the current choice from 1 to 6, in the order default, waimai, paotui, peisong,
     * tuangou, diaodu. It starts at 1, the same fallback initData uses when nothing is saved.
     */
    private int orderIndexType = 1;

    /**
     * Sends a broadcast whose action is the package name plus "/finishHome". It then sets
     * isFirstShowXieyi to true, as the inline note says, and opens HomeActivity through
     * entryActivity. Each caller commits order_index_type before calling this, so the new value is
     * already written when HomeActivity starts.
     */
    private void saveAndGoHome() {
        sendBroadcast(new Intent(getPackageName() + "/finishHome"));
        BaseApplication.getSharedPrefs().edit().putBoolean("isFirstShowXieyi",true).apply();//忽略协议弹框
        entryActivity(HomeActivity.class, true);
    }

    @Override
    public void initData() {
        // Returns 1 when no value has been stored yet.
        orderIndexType = BaseApplication.getSharedPrefs().getInt("order_index_type",1);
    }

    @Override
    public void initView() {
        // setContentView must come before ButterKnife.bind, because the bindings look views up in
        // the window's decor view.
        setContentView(R.layout.activity_change_order);
        ButterKnife.bind(this);
        mToolbar.setTitleText("设置订单首页");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });

        // Uses whatever initData put in orderIndexType, and if initData has not run the field
        // still holds 1. A stored value outside 1 to 6 matches no case and leaves every checkbox
        // as the layout defines it.
        switch (orderIndexType) {
            case 1:
                cb_default.setChecked(true);
                cb_waimai.setChecked(false);
                cb_paotui.setChecked(false);
                cb_peisong.setChecked(false);
                cb_tuangou.setChecked(false);
                cb_diaodu.setChecked(false);
                break;
            case 2:
                cb_default.setChecked(false);
                cb_waimai.setChecked(true);
                cb_paotui.setChecked(false);
                cb_peisong.setChecked(false);
                cb_tuangou.setChecked(false);
                cb_diaodu.setChecked(false);
                break;
            case 3:
                cb_default.setChecked(false);
                cb_waimai.setChecked(false);
                cb_paotui.setChecked(true);
                cb_peisong.setChecked(false);
                cb_tuangou.setChecked(false);
                cb_diaodu.setChecked(false);
                break;
            case 4:
                cb_default.setChecked(false);
                cb_waimai.setChecked(false);
                cb_paotui.setChecked(false);
                cb_peisong.setChecked(true);
                cb_tuangou.setChecked(false);
                cb_diaodu.setChecked(false);
                break;
            case 5:
                cb_default.setChecked(false);
                cb_waimai.setChecked(false);
                cb_paotui.setChecked(false);
                cb_peisong.setChecked(false);
                cb_tuangou.setChecked(true);
                cb_diaodu.setChecked(false);
                break;
            case 6:
                cb_default.setChecked(false);
                cb_waimai.setChecked(false);
                cb_paotui.setChecked(false);
                cb_peisong.setChecked(false);
                cb_tuangou.setChecked(false);
                cb_diaodu.setChecked(true);
                break;
        }
    }

    @Override
    @OnClick({R.id.cb_default, R.id.cb_waimai, R.id.cb_peisong, R.id.cb_paotui, R.id.cb_tuangou, R.id.cb_diaodu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_default:
                orderIndexType = 1;
                cb_default.setChecked(true);
                cb_waimai.setChecked(false);
                cb_paotui.setChecked(false);
                cb_peisong.setChecked(false);
                cb_tuangou.setChecked(false);
                cb_diaodu.setChecked(false);
                // commit writes synchronously, so the value is stored before saveAndGoHome
                // broadcasts and starts HomeActivity.
                BaseApplication.getSharedPrefs().edit().putInt("order_index_type",orderIndexType).commit();
                saveAndGoHome();
                break;
            case R.id.cb_waimai://外卖
                orderIndexType = 2;
                cb_default.setChecked(false);
                cb_waimai.setChecked(true);
                cb_paotui.setChecked(false);
                cb_peisong.setChecked(false);
                cb_tuangou.setChecked(false);
                cb_diaodu.setChecked(false);
                BaseApplication.getSharedPrefs().edit().putInt("order_index_type",orderIndexType).commit();
                saveAndGoHome();
                break;
            case R.id.cb_paotui:
                orderIndexType = 3;
                cb_default.setChecked(false);
                cb_waimai.setChecked(false);
                cb_paotui.setChecked(true);
                cb_peisong.setChecked(false);
                cb_tuangou.setChecked(false);
                cb_diaodu.setChecked(false);
                BaseApplication.getSharedPrefs().edit().putInt("order_index_type",orderIndexType).commit();
                saveAndGoHome();
                break;
            case R.id.cb_peisong:
                orderIndexType = 4;
                cb_default.setChecked(false);
                cb_waimai.setChecked(false);
                cb_paotui.setChecked(false);
                cb_peisong.setChecked(true);
                cb_tuangou.setChecked(false);
                cb_diaodu.setChecked(false);
                BaseApplication.getSharedPrefs().edit().putInt("order_index_type",orderIndexType).commit();
                saveAndGoHome();
                break;
            case R.id.cb_tuangou:
                orderIndexType = 5;
                cb_default.setChecked(false);
                cb_waimai.setChecked(false);
                cb_paotui.setChecked(false);
                cb_peisong.setChecked(false);
                cb_tuangou.setChecked(true);
                cb_diaodu.setChecked(false);
                BaseApplication.getSharedPrefs().edit().putInt("order_index_type",orderIndexType).commit();
                saveAndGoHome();
                break;
            case R.id.cb_diaodu:
                orderIndexType = 6;
                cb_default.setChecked(false);
                cb_waimai.setChecked(false);
                cb_paotui.setChecked(false);
                cb_peisong.setChecked(false);
                cb_tuangou.setChecked(false);
                cb_diaodu.setChecked(true);
                BaseApplication.getSharedPrefs().edit().putInt("order_index_type",orderIndexType).commit();
                saveAndGoHome();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
