/*
 * Settings screen for order notifications and alert sounds. It reads the role type and saved alert
 * labels from shared preferences and hides some order rows by role. It also checks whether system
 * notifications are enabled and sends each tap to the system notification settings, a
 * sound-selection screen, or a help screen. init() needs sharedPreferences and roleType, which
 * initData() sets, so initData() must run before initView() reaches init(). onRestart() runs
 * init() again so the labels and the notification status stay current.
 */
package com.velnora.lewaimai.shop.function.tongzhi;

import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.function.lewaimaishop.CourseActivity;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 通知与提示设置页
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class TongZhiActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in initView(); every one of these fields is null until that call.
     */
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_new_tong_forward)
    TextView tvNewTongForward;
    @BindView(R.id.iv_new_tong_forward)
    ImageView ivNewTongForward;
    @BindView(R.id.tv_new_tong_forward_dec)
    TextView tvNewTongForwardDec;
    @BindView(R.id.rl_new_tong_forward)
    RelativeLayout rlNewTongForward;
    @BindView(R.id.tv_tong_zhi_new_order_tips)
    TextView tvTongZhiNewOrderTips;
    @BindView(R.id.ll_tong_zhi_new_order)
    LinearLayout llTongZhiNewOrder;//新订单
    @BindView(R.id.tv_tong_zhi_auto_tips)
    TextView tvTongZhiAutoTips;
    @BindView(R.id.ll_tong_zhi_auto)
    LinearLayout llTongZhiAuto;//自动接单
    @BindView(R.id.tv_tong_zhi_appointment_tips)
    TextView tvTongZhiAppointmentTips;
    @BindView(R.id.ll_tong_zhi_appointment_order)
    LinearLayout llTongZhiAppointmentOrder;//预定单
    @BindView(R.id.tv_tong_zhi_cc_tips)
    TextView tvTongZhiCcTips;
    @BindView(R.id.ll_tong_zhi_cc_order)
    LinearLayout llTongZhiCcOrder;//取消订单
    @BindView(R.id.tv_tong_zhi_charge_back_tips)
    TextView tvTongZhiChargeBackTips;
    @BindView(R.id.ll_tong_zhi_charge_back_order)
    LinearLayout llTongZhiChargeBackOrder;//申请退单
    @BindView(R.id.tv_new_tong_forward_show)
    TextView tvNewTongForwardShow;
    @BindView(R.id.show_notice)
    TextView show_notice;
    /**
     * Alert labels cached by init() from shared preferences; roleType comes from initData() and
     * decides which rows appear and which keys are read.
     */
    private String newOrderTips, autoOrderTips, appointmentOrderTips, cancelOrderTips, roleType, chargeBackOrderTips;
    private SharedPreferences sharedPreferences;

    /**
     * Result of the latest areNotificationsEnabled() call made in init(); onClick reads it to
     * decide whether tapping the status row opens system settings.
     */
    private boolean notificationsEnabled = false;//是否打开通知权限

    //打开系统通知设置
    private static void openNotificationSettings(Context mContext) {
        // The intent is built per API level: 26 and up use the documented package extra, 21 to 25
        // use the "app_package" and "app_uid" extras, and older versions fall back to the app
        // details page.
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", mContext.getPackageName());
            intent.putExtra("app_uid", mContext.getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        }
        // NEW_TASK lets startActivity work when mContext is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 检测系统版本，获取通知权限是否打开
     */
    public static boolean areNotificationsEnabled(Context context) {
        //8.0手机以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the decimal text of the resource string's hashCode, which may be
            // negative (a hash of -42 gives "-42"). A lookup only finds a channel created under
            // this same derived id.
            String channelId = "" + context.getString(R.string.lwm_channel_id).hashCode();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            //没有通道时视为已开启
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
            // With no channel yet, nothing can have been blocked, so the method reports enabled.
            if (notificationChannel == null) {
                return true;
            }
            // A channel set to IMPORTANCE_NONE has been switched off, so the method returns false
            // without the app-level check below.
            if (notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE) {
                try {
                    ApplicationInfo appInfo = context.getApplicationInfo();
                    String pkg = context.getApplicationContext().getPackageName();
                    int uid = appInfo.uid;
                    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    /* 用反射的方式来获取NotificationManager的NotificationManagerService */
                    Method getServiceMethod = mNotificationManager.getClass().getDeclaredMethod("getService");
                    // getService is not public, so it must be made accessible first. A missing
                    // method or refused access ends in the catch below, which reports enabled.
                    getServiceMethod.setAccessible(true);
                    Object sService = getServiceMethod.invoke(mNotificationManager);
                    Method areNotificationsEnabledMethod = sService.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, int.class);
                    areNotificationsEnabledMethod.setAccessible(true);
                    // The result is unboxed from Boolean; a null here would throw inside the try
                    // and also end as true.
                    boolean isOpened = (Boolean) areNotificationsEnabledMethod.invoke(sService, pkg, uid);

                    return isOpened;
                } catch (Exception e) {
                    // On API 26 and up, any reflection failure counts as enabled.
                    return true;
                }

            } else {
                //表示用户关闭了通道
                return false;
            }
        } else {
            //低于26的用老方法去获取
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // Before API 26 the app-op for posting notifications is checked through
            // AppOpsManager's hidden members.
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

                // OP_POST_NOTIFICATION is static, so the object passed to get() is ignored and the
                // field's int value is read.
                int value = (int) opPostNotificationValue.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled; every other mode returns false.
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            // Below API 26, any reflection failure is logged and treated as disabled.
            return false;
        }
    }

    @Override
    public void initData() {
        // role_type defaults to the empty string, which matches none of the special roles in
        // init().
        sharedPreferences = BaseApplication.getSharedPrefs();
        roleType = sharedPreferences.getString("role_type", "");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_tong_zhi);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        mToolbar.setTitleText("通知与提示");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        // init() can only run after bind, because it writes to the bound views.
        init();
    }

    private void init() {
        //角色2和6不显示自动接单
        if ("2".equals(roleType) || "6".equals(roleType)) {
            llTongZhiAuto.setVisibility(View.GONE);
        } else {
            llTongZhiAuto.setVisibility(View.VISIBLE);
        }
        // Role "18" reads the "c"-prefixed keys, for example "cnewOrder" instead of "newOrder".
        // The auto-accept and appointment labels below use the shared keys for every role. A
        // missing key shows the default label.
        if ("18".equals(roleType)) {//角色18隐藏自动接单、预订单和取消订单，并使用单独的提示设置
            llTongZhiAuto.setVisibility(View.GONE);
            llTongZhiAppointmentOrder.setVisibility(View.GONE);
            llTongZhiCcOrder.setVisibility(View.GONE);
            newOrderTips = sharedPreferences.getString("cnewOrder", "提示1次");
            cancelOrderTips = sharedPreferences.getString("ccancelOrder", "提示1次");
            chargeBackOrderTips = sharedPreferences.getString("cchargeBackOrder", "提示1次");
        } else {
            newOrderTips = sharedPreferences.getString("newOrder", "提示1次");
            cancelOrderTips = sharedPreferences.getString("cancelOrder", "提示1次");
            chargeBackOrderTips = sharedPreferences.getString("chargeBackOrder", "提示1次");
        }
        //通知栏是否打开
        notificationsEnabled = areNotificationsEnabled(this);
        autoOrderTips = sharedPreferences.getString("autoOrder", "提示1次");
        appointmentOrderTips = sharedPreferences.getString("appointmentOrder", "提示1次");
        tvTongZhiNewOrderTips.setText(newOrderTips);
        tvTongZhiAutoTips.setText(autoOrderTips);
        tvTongZhiAppointmentTips.setText(appointmentOrderTips);
        tvTongZhiCcTips.setText(cancelOrderTips);
        tvTongZhiChargeBackTips.setText(chargeBackOrderTips);

        //设置通知开启或者关闭
        if (notificationsEnabled) {
            // When notifications are on, the hint text is removed from the layout and the arrow is
            // hidden but still takes its space, so the row width stays the same.
            tvNewTongForwardShow.setText("已开启");
            tvNewTongForwardDec.setVisibility(View.GONE);
            ivNewTongForward.setVisibility(View.INVISIBLE);
        } else {
            tvNewTongForwardShow.setText("已关闭");
            tvNewTongForwardDec.setVisibility(View.VISIBLE);
            ivNewTongForward.setVisibility(View.VISIBLE);
        }
    }


    @Override
    @OnClick({R.id.rl_new_tong_forward, R.id.ll_tong_zhi_new_order, R.id.ll_tong_zhi_auto, R.id.ll_tong_zhi_appointment_order, R.id.ll_tong_zhi_cc_order, R.id.ll_tong_zhi_charge_back_order, R.id.show_notice})
    public void onClick(View v) {
        // One intent serves all five sound rows; only the "title" extra differs, and it tells the
        // selection screen which alert is being edited.
        Intent intent = new Intent(this, TongZhiSelectActivity.class);
        switch (v.getId()) {
            case R.id.rl_new_tong_forward://前往系统授权页面设置
                // While notifications are enabled, tapping this row does nothing.
                if (!notificationsEnabled) {
                    openNotificationSettings(this);
                }
                break;
            case R.id.ll_tong_zhi_new_order://新订单提示
                intent.putExtra("title", "新订单提示音");
                startActivity(intent);
                break;
            case R.id.ll_tong_zhi_auto://自动接单
                intent.putExtra("title", "自动接单提示音");
                startActivity(intent);
                break;
            case R.id.ll_tong_zhi_appointment_order://预定单
                intent.putExtra("title", "预订单提示音");
                startActivity(intent);
                break;
            case R.id.ll_tong_zhi_cc_order://取消订单
                intent.putExtra("title", "取消订单提示音");
                startActivity(intent);
                break;
            case R.id.ll_tong_zhi_charge_back_order:
                intent.putExtra("title", "退单提示音");
                startActivity(intent);
                break;
            case R.id.show_notice://如何开启系统通知权限
                // The help screen needs its own intent, because the shared one targets the
                // sound-selection activity.
                Intent intent2 = new Intent(TongZhiActivity.this, CourseActivity.class);
                startActivity(intent2);
                break;
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs the preference reads and the notification check again on return, so a user who just
        // enabled notifications in system settings sees "已开启".
        init();
    }
}
