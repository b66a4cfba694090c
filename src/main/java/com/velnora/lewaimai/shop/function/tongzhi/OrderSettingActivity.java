/*
 * Shows a single checkbox whose state is stored in the application's shared preferences under
 * auto_sure_order as the text true or false. initData must run before initView, which reads the
 * stored value to set the box.
 */
package com.velnora.lewaimai.shop.function.tongzhi;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class OrderSettingActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.cb_auto_sure)
    CheckBox cbAutoSure;
    SharedPreferences preferences;

    @Override
    public void initData() {
        preferences = BaseApplication.getSharedPrefs();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_order_setting);
        ButterKnife.bind(this);
        toolbar.setTitleText("自动接单设置");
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
        // Only a stored "false" unchecks the box. A missing key reads as the empty default, so the
        // box starts checked.
        cbAutoSure.setChecked(!"false".equals(preferences.getString("auto_sure_order", "")));
    }

    @OnClick(R.id.cb_auto_sure)
    @Override
    public void onClick(View view) {
        // The click arrives after the checkbox has toggled, so isChecked already holds the new
        // state. apply writes in the background.
        preferences.edit().putString("auto_sure_order", cbAutoSure.isChecked() ? "true" : "false").apply();
    }
}
