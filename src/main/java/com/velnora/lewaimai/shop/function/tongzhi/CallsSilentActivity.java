/*
 * Shows up to three device conditions that can keep an alert from being noticed: zero media
 * volume, notifications disabled for the app, and battery optimisation still applied. Tapping a
 * row opens the matching system settings page. initData seeds the flags from intent extras, and
 * onResume re-measures them every time the screen comes back. The screen then closes once nothing
 * is left to fix, or otherwise hides each fixed row through init. The power row sets a
 * risk-warning flag on the application, which onResume clears again.
 */
package com.velnora.lewaimai.shop.function.tongzhi;

import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class CallsSilentActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.ll_activity_calls_silent_voice)
    LinearLayout llActivityCallsSilentVoice;
    @BindView(R.id.ll_activity_calls_silent_notice)
    LinearLayout llActivityCallsSilentNotice;
    @BindView(R.id.ll_activity_calls_silent_power)
    LinearLayout llActivityCallsSilentPower;
    @BindView(R.id.v_one)
    View vOne;
    @BindView(R.id.v_two)
    View vTwo;
    @BindView(R.id.v_three)
    View vThree;
    /**
     * A flag set to true means that condition is present and its row stays visible. onResume
     * overwrites the flags from the device, except isSilent when no AudioManager is returned and
     * isPower below Lollipop, which keep their earlier values.
     */
    private boolean isSilent = true;
    private boolean isNotice = true;
    private boolean isPower = true;

    /**
     * Picks the per-app notification screen by API level. Oreo and later use the public action
     * with EXTRA_APP_PACKAGE. Lollipop through Nougat use the same action string with app_package
     * and app_uid extras. Older releases fall back to the app details page, addressed by a
     * package: URI.
     */
    private static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // FLAG_ACTIVITY_NEW_TASK lets this static helper start the screen from any Context, not
        // only an Activity.
        context.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private boolean isNotificationEnabled(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id is the decimal text of the hashCode of the lwm_channel_id string, so only a
            // channel registered under that same derived id is found.
            String CHANNEL_ID = "" + context.getString(R.string.lwm_channel_id).hashCode();
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel mChannel = mNotificationManager.getNotificationChannel(CHANNEL_ID);
            // When the channel does not exist, nothing is known to be blocked, so the check
            // reports enabled.
            if (mChannel == null) {
                // 不存在该通道
                return true;
            }
            // A channel set to IMPORTANCE_NONE counts as blocked whatever the app-wide setting is.
            if (mChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
            try {
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                //使用反射，看是否能使用android.app.NotificationManager#getService方法
                //利用返回的对象，执行 areNotificationsEnabledForPackage 方法判断
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Both hidden methods are reached by reflection. Any failure in this chain, such
                // as a missing method or a refused call, lands in the catch below and reports
                // enabled.
                Method getServiceMethod = notificationManager.getClass().getDeclaredMethod("getService");
                getServiceMethod.setAccessible(true);
                Object sService = getServiceMethod.invoke(notificationManager);
                Method areNotificationsEnabledMethod = sService.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, int.class);
                areNotificationsEnabledMethod.setAccessible(true);
                return (boolean) (Boolean) areNotificationsEnabledMethod.invoke(sService, pkg, uid);
            } catch (Exception e) {
                return true;
            }
        }
        // Before Oreo the answer comes from AppOps: the OP_POST_NOTIFICATION code is read from a
        // static field and passed with the uid and package to checkOpNoThrow.
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field OP_POST_NOTIFICATIONField = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            int value = OP_POST_NOTIFICATIONField.getInt(Integer.class);
            // Only MODE_ALLOWED counts as enabled; any other mode returns false.
            return (int) (Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED;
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

        // Reached only after one of the listed reflective exceptions, so an unreadable state
        // counts as disabled here, the opposite of the Oreo branch.
        return false;
    }

    /**
     * GONE removes a resolved row from the layout rather than leaving an empty gap.
     */
    private void init() {
        if (isSilent) {
            llActivityCallsSilentVoice.setVisibility(View.VISIBLE);
        } else {
            llActivityCallsSilentVoice.setVisibility(View.GONE);
        }
        if (isNotice) {
            llActivityCallsSilentNotice.setVisibility(View.VISIBLE);
        } else {
            llActivityCallsSilentNotice.setVisibility(View.GONE);
        }
        if (isPower) {
            llActivityCallsSilentPower.setVisibility(View.VISIBLE);
        } else {
            llActivityCallsSilentPower.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {
        // A missing extra reads as false.
        isSilent = getIntent().getBooleanExtra("isSilent", false);
        isNotice = getIntent().getBooleanExtra("isNotice", false);
        isPower = getIntent().getBooleanExtra("isPower", false);
    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up the views in it
        // and fails on any required id it cannot find.
        setContentView(R.layout.activity_call_reminder_setting);
        ButterKnife.bind(this);
        toolbar.setTitleText("来电提醒不响");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
    }

    @OnClick({R.id.ll_activity_calls_silent_voice, R.id.ll_activity_calls_silent_notice, R.id.ll_activity_calls_silent_power})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_activity_calls_silent_voice:
                Intent intent = new Intent(Settings.ACTION_SOUND_SETTINGS);
                startActivity(intent);
                break;
            case R.id.ll_activity_calls_silent_notice:
                openNotificationSettings(this);
                break;
            case R.id.ll_activity_calls_silent_power:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        // The flag is set before leaving for the system dialog, and onResume sets
                        // it back to false on return.
                        BaseApplication.getInstance().setRiskWarning(true);
                        //请求将应用程序列入白名单
                        Intent intent1 = new Intent();
                        intent1.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                        String packageName = getPackageName();
                        intent1.setData(Uri.parse("package:" + packageName));
                        try {
                            // If no activity handles the request, the ActivityNotFoundException is
                            // only logged and nothing opens.
                            startActivity(intent1);
                        } catch (ActivityNotFoundException anfe) {
                            MyLogUtils.printf(Log.INFO, "HomeActivity", anfe.toString());
                        }
                    } catch (Exception e) {
                        // Any other exception falls back to the general battery-optimisation list,
                        // which is started without its own guard.
                        MyLogUtils.printf(Log.INFO, "HomeActivity", e.toString());
                        Intent intent1 = new Intent();
                        intent1.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                        String packageName = getPackageName();
                        intent1.setData(Uri.parse("package:" + packageName));
                        startActivity(intent1);
                    }
                } else {
                    // Between Lollipop and Marshmallow the battery usage summary opens instead,
                    // and only if some activity resolves it. Below Lollipop the tap does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Intent intent2 = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                        // Check if the Battery Usage activity resolves to a real
                        // activity.
                        ResolveInfo info = getPackageManager().resolveActivity(intent2, 0);
                        if (info != null) {
                            startActivity(intent2);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseApplication.getInstance().setRiskWarning(false);
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Silent means the music stream is exactly 0. For example, a volume of 0 sets isSilent
            // to true and keeps the voice row visible, while a volume of 1 hides it.
            isSilent = (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0);
        }
        // Inverted so that true means notifications are judged disabled.
        isNotice = !isNotificationEnabled(this);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Marshmallow on, the problem is that the app is still subject to battery
            // optimisation. On Lollipop the flag follows battery-saver mode instead.
            isPower = !pm.isIgnoringBatteryOptimizations(getPackageName());
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                isPower = pm.isPowerSaveMode();
            }
        }

        // For example, after the user raises the volume, enables notifications and exempts the
        // app, all three flags are false and the screen closes itself.
        if (!isSilent && !isNotice && !isPower) {
            finish();
        } else {
            init();
        }
    }
}
