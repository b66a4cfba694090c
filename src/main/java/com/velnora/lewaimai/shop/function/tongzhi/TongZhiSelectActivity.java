/*
 * Lets the user choose how one order-notification sound setting behaves ("提示1次", "提示3次", "循环提示" or
 * "关闭") and saves the choice to shared preferences. initData reads the screen title from the
 * intent extra "title" and loads the stored value for each of five settings, with role_type "18"
 * switching the new, cancel and charge-back settings to c-prefixed keys. initView binds the views,
 * sets up the toolbar and calls init, which uses the title to pick which stored value to mark.
 * Each row click moves the single visible check mark to that row and writes the chosen string
 * under the key that saveSetting derives from the same title and role.
 */
package com.velnora.lewaimai.shop.function.tongzhi;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class TongZhiSelectActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_tong_zhi_select_one)
    TextView tvTongZhiSelectOne;
    @BindView(R.id.iv_tong_zhi_select_one)
    ImageView ivTongZhiSelectOne;
    @BindView(R.id.ll_tong_zhi_select_one)
    LinearLayout llTongZhiSelectOne;
    @BindView(R.id.tv_tong_zhi_select_three)
    TextView tvTongZhiSelectThree;
    @BindView(R.id.iv_tong_zhi_select_three)
    ImageView ivTongZhiSelectThree;
    @BindView(R.id.ll_tong_zhi_select_three)
    LinearLayout llTongZhiSelectThree;
    @BindView(R.id.tv_tong_zhi_select_loop)
    TextView tvTongZhiSelectLoop;
    @BindView(R.id.iv_tong_zhi_select_loop)
    ImageView ivTongZhiSelectLoop;
    @BindView(R.id.ll_tong_zhi_select_loop)
    LinearLayout llTongZhiSelectLoop;
    @BindView(R.id.tv_tong_zhi_select_close)
    TextView tvTongZhiSelectClose;
    @BindView(R.id.iv_tong_zhi_select_close)
    ImageView ivTongZhiSelectClose;
    @BindView(R.id.ll_tong_zhi_select_close)
    LinearLayout llTongZhiSelectClose;
    /**
     * Comes from the intent and selects the setting in both init and saveSetting, so the caller's
     * extra must match their case labels exactly.
     */
    private String title;
    private SharedPreferences sharedPreferences;
    private String roleType;
    /**
     * These are loaded once in initData; later clicks write to preferences but never update these
     * fields.
     */
    private String newOrderValue;
    private String cancelOrderValue;
    private String chargeBackOrderValue;
    private String autoOrderValue;
    private String appointmentOrderValue;
    /**
     * Set by saveSetting just before each write, so it holds the key of the last save.
     */
    private String settingKey;

    /**
     * Makes visible only the check mark whose label equals value and never hides the others; a
     * value matching no case changes nothing. For example, a stored "提示3次" shows
     * ivTongZhiSelectThree.
     */
    private void showSelection(String value) {
        switch (value) {
            case "提示1次":
                ivTongZhiSelectOne.setVisibility(View.VISIBLE);
                break;
            case "提示3次":
                ivTongZhiSelectThree.setVisibility(View.VISIBLE);
                break;
            case "循环提示":
                ivTongZhiSelectLoop.setVisibility(View.VISIBLE);
                break;
                case "关闭":
                ivTongZhiSelectClose.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Maps title to a preference key and writes selectValue there with apply(), which persists
     * asynchronously. For the new, cancel and charge-back titles, role "18" picks the c-prefixed
     * key, so "退单提示音" with role "18" gives "cchargeBackOrder". The auto and appointment keys are
     * shared by all roles. Keys must match the ones initData reads, or the choice will not show on
     * the next visit.
     */
    private void saveSetting(String selectValue) {
        switch (title) {
            case "新订单提示音":
                if ("18".equals(roleType)) {
                    settingKey = "cnewOrder";
                } else {
                    settingKey = "newOrder";
                }
                break;
            case "取消订单提示音":
                if ("18".equals(roleType)) {
                    settingKey = "ccancelOrder";
                } else {
                    settingKey = "cancelOrder";
                }
                break;
            case "退单提示音":
                if ("18".equals(roleType)) {
                    settingKey = "cchargeBackOrder";
                } else {
                    settingKey = "chargeBackOrder";
                }
                break;
            case "自动接单提示音":
                settingKey = "autoOrder";
                break;
            case "预订单提示音":
                settingKey = "appointmentOrder";
                break;
        }
        sharedPreferences.edit().putString(settingKey, selectValue).apply();
    }

    /**
     * Marks the stored choice for the current title. The loop row is made visible only for the
     * new-order and appointment titles; the other titles keep the row as the layout sets it.
     */
    private void init() {
        switch (title) {
            case "新订单提示音":
                llTongZhiSelectLoop.setVisibility(View.VISIBLE);
                showSelection(newOrderValue);
                break;
            case "取消订单提示音":
                showSelection(cancelOrderValue);
                break;
            case "退单提示音":
                showSelection(chargeBackOrderValue);
                break;
            case "自动接单提示音":
                showSelection(autoOrderValue);
                break;
            case "预订单提示音":
                llTongZhiSelectLoop.setVisibility(View.VISIBLE);
                showSelection(appointmentOrderValue);
                break;
        }
    }

    @Override
    public void initData() {
        // Every value gets the default "提示1次", so a setting that was never saved shows the
        // one-time option.
        sharedPreferences = BaseApplication.getSharedPrefs();
        // Must be non-null before init or saveSetting runs, because a switch on a null String
        // throws NullPointerException.
        title = getIntent().getStringExtra("title");
        // The empty default means a device with no stored role_type uses the unprefixed keys.
        roleType = sharedPreferences.getString("role_type", "");
        if ("18".equals(roleType)) {
            newOrderValue = sharedPreferences.getString("cnewOrder", "提示1次");
            cancelOrderValue = sharedPreferences.getString("ccancelOrder", "提示1次");
            chargeBackOrderValue = sharedPreferences.getString("cchargeBackOrder", "提示1次");
        } else {
            newOrderValue = sharedPreferences.getString("newOrder", "提示1次");
            cancelOrderValue = sharedPreferences.getString("cancelOrder", "提示1次");
            chargeBackOrderValue = sharedPreferences.getString("chargeBackOrder", "提示1次");
        }
        autoOrderValue = sharedPreferences.getString("autoOrder", "提示1次");
        appointmentOrderValue = sharedPreferences.getString("appointmentOrder", "提示1次");

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_tong_zhi_select);
        ButterKnife.bind(this);
        toolbar.setTitleText(title);
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onMenuClick() {

            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        // Needs title and the values that initData loads, so initData must have run before this
        // point.
        init();

    }


    /**
     * Each branch hides three marks and shows the picked one, so exactly one check is visible
     * after any click, then saves that label. The labels must equal the cases in showSelection for
     * the choice to reappear.
     */
    @OnClick({R.id.ll_tong_zhi_select_close, R.id.ll_tong_zhi_select_loop, R.id.ll_tong_zhi_select_one, R.id.ll_tong_zhi_select_three})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tong_zhi_select_close:
                ivTongZhiSelectOne.setVisibility(View.GONE);
                ivTongZhiSelectThree.setVisibility(View.GONE);
                ivTongZhiSelectLoop.setVisibility(View.GONE);
                ivTongZhiSelectClose.setVisibility(View.VISIBLE);
                saveSetting("关闭");
                break;
            case R.id.ll_tong_zhi_select_loop:
                ivTongZhiSelectOne.setVisibility(View.GONE);
                ivTongZhiSelectThree.setVisibility(View.GONE);
                ivTongZhiSelectLoop.setVisibility(View.VISIBLE);
                ivTongZhiSelectClose.setVisibility(View.GONE);
                saveSetting("循环提示");
                break;
            case R.id.ll_tong_zhi_select_one:
                ivTongZhiSelectOne.setVisibility(View.VISIBLE);
                ivTongZhiSelectThree.setVisibility(View.GONE);
                ivTongZhiSelectLoop.setVisibility(View.GONE);
                ivTongZhiSelectClose.setVisibility(View.GONE);
                saveSetting("提示1次");
                break;
            case R.id.ll_tong_zhi_select_three:
                ivTongZhiSelectOne.setVisibility(View.GONE);
                ivTongZhiSelectThree.setVisibility(View.VISIBLE);
                ivTongZhiSelectLoop.setVisibility(View.GONE);
                ivTongZhiSelectClose.setVisibility(View.GONE);
                saveSetting("提示3次");
                break;
        }
    }
}
