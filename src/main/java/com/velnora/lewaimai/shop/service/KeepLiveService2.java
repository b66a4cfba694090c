/*
 * Runs a second keep-alive foreground service that posts its notification only when the
 * "is_tuisong" preference is on, which it is by default. onCreate meets the O-and-later
 * startForeground rule with id 14, registers the same system-dialog receiver as KeepLiveService
 * and holds a partial wake lock. onStartCommand then posts the full notification under id 1, with
 * one branch for each API range up to O. onDestroy removes the notification, cancels the task,
 * unregisters the receiver and releases the lock without asking for a restart; only task removal
 * restarts it. The location timer is defined but not called from this class's own lifecycle
 * methods.
 */
package com.velnora.lewaimai.shop.service;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.MD5;
import com.velnora.lewaimai.shop.util.MyLogUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 推送服务  用于存活
 */
public class KeepLiveService2 extends Service {

    public static final String SELLER_PACKAGE_NAME = "com.velnora.lewaimai.seller";
    private static final int FOREGROUND_ID = 1;
    private PowerManager.WakeLock wakeLock = null;
    private HomeKeyReceiver homeKeyReceiver;

    /**
     * Only the task is kept; the Timer is a local in startLocationTimer, so onDestroy can cancel
     * the task but has no reference to the timer.
     */
    private TimerTask locationTask;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "" + getString(R.string.lwm_channel_id).hashCode();
            Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ONE_ID)
                    .build();
            // Uses id 14 here, while onStartCommand posts under FOREGROUND_ID, so on O and later
            // the notification is replaced by one with a different id once a start command runs.
            startForeground(14, notification);
        }

        homeKeyReceiver = new HomeKeyReceiver();
        registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        acquireWakeLock();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // true removes the notification when the service leaves the foreground.
        stopForeground(true);
        if (locationTask != null) {
            locationTask.cancel();
        }
        unregisterReceiver(homeKeyReceiver);
        releaseWakeLock();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // With the preference missing the default true applies; when it is false no notification
        // is posted and the service still returns START_STICKY.
        if (BaseApplication.getSharedPrefs().getBoolean("is_tuisong", true)) {
            int version = Build.VERSION.SDK_INT;
            // Exactly one branch matches each API level; API 26, for example, fails the first
            // three tests and takes the O-and-later branch at the end.
            if (version <= Build.VERSION_CODES.JELLY_BEAN) {
                Notification.Builder builder = new Notification.Builder(this);
                builder.setSmallIcon(R.mipmap.notify);
                builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.notify));
                builder.setContentText(getString(R.string.lwm_description));
                builder.setContentTitle(getString(R.string.login_app_name));
                Notification notification = builder.getNotification();
                startForeground(FOREGROUND_ID, notification);
            }

            if (version > Build.VERSION_CODES.JELLY_BEAN) {
                if (version < Build.VERSION_CODES.LOLLIPOP) {
                    Notification.Builder builder = new Notification.Builder(this);
                    builder.setSmallIcon(R.mipmap.notify);
                    builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.notify));
                    builder.setContentText(getString(R.string.lwm_description));
                    builder.setContentTitle(getString(R.string.login_app_name));
                    Notification notification = null;
                    notification = builder.build();
                    startForeground(FOREGROUND_ID, notification);
                }

                if (version >= Build.VERSION_CODES.LOLLIPOP) {
                    if (version < Build.VERSION_CODES.O) {
                        Notification.Builder builder = new Notification.Builder(this);
                        builder.setSmallIcon(R.mipmap.white_logo);
                        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.notify));
                        builder.setContentText(getString(R.string.lwm_description));
                        builder.setContentTitle(getString(R.string.login_app_name));
                        Notification notification = null;
                        notification = builder.build();
                        startForeground(FOREGROUND_ID, notification);
                    }
                }

                // On O and later the builder takes the channel id, derived from the resource
                // string's hash as in onCreate, so the notification goes to that channel.
                if (version >= Build.VERSION_CODES.O) {
                    String CHANNEL_ONE_ID = "" + getString(R.string.lwm_channel_id).hashCode();
                    Notification.Builder builder = new Notification.Builder(this, CHANNEL_ONE_ID);
                    builder.setSmallIcon(R.mipmap.white_logo);
                    builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.notify));
                    builder.setContentText(getString(R.string.lwm_description));
                    builder.setContentTitle(getString(R.string.login_app_name));
                    Notification notification = null;
                    notification = builder.build();
                    startForeground(FOREGROUND_ID, notification);
                }
            }
        }
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Swiping the app out of recents requests a fresh start of this service; this is the
        // class's only restart path.
        restartService(rootIntent);
    }

    /**
     * 当服务被结束后需要重启服务
     */
    private void restartService(Intent rootIntent) {
        // rootIntent is not read. On O and later the restart goes through startForegroundService,
        // which onCreate answers with its id-14 notification; any exception is swallowed.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(KeepLiveService2.this.getApplication(), KeepLiveService2.class));
            } else {
                Intent innerIntent = new Intent(KeepLiveService2.this.getApplication(), KeepLiveService2.class);
                startService(innerIntent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Matches KeepLiveService's receiver: a home-key dismissal clears the AppIsTop preference,
     * recent-apps does nothing, and every error is caught.
     */
    class HomeKeyReceiver extends BroadcastReceiver {
        static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        static final String REASON_HOME_KEY = "homekey";
        static final String REASON_RECENT_APPS = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                    String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                    if (reason != null) {
                        if (reason.equals(REASON_HOME_KEY)) {
                            BaseApplication.getSharedPrefs().edit().putBoolean("AppIsTop", false).apply();
                        } else if (reason.equals(REASON_RECENT_APPS)) {
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 获取CPU运行权
     */
    private void acquireWakeLock() {
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            // Uses the same tag as KeepLiveService, so when both services run there are two
            // separate locks under one name, each released only by its own service.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "com.velnora.lewaimai.shop:PostLocationService2");
            if (null != wakeLock) {
                wakeLock.acquire();
            }
        }
    }

    /**
     * 释放CPU运行权
     */
    private void releaseWakeLock() {
        if (null != wakeLock) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    private void bindPushAccount(String username) {
        MyLogUtils.printf(MyLogUtils.DEBUG, "MD5", MD5.MD5(username));
        // Binds the MD5 of the username as the push account, so the plain name is not the account;
        // both callbacks only write a debug log.
        PushServiceFactory.getCloudPushService().bindAccount(MD5.MD5(username), new CommonCallback() {
            @Override
            public void onSuccess(String s) {

                MyLogUtils.printf(MyLogUtils.DEBUG, "tuisong", "绑定成功：" + s + PushServiceFactory.getCloudPushService().getDeviceId());
            }

            @Override
            public void onFailed(String s, String s1) {

                MyLogUtils.printf(MyLogUtils.DEBUG, "tuisong", "绑定失败：" + "errorcode:" + s + "\n" + "errormsg:" + s1);
            }
        });
    }

    private void unbindPushAccount(String username) {
    }

    /**
     * 定时器
     */
    public void startLocationTimer() {

        // Each run starts LocationPushService, in the foreground on O and later, only when stored
        // username and password are non-empty, the device is a pad and the service is not already
        // running.
        locationTask = new TimerTask() {
            @Override
            public void run() {

                String username = BaseApplication.getSharedPrefs().getString("username", "");
                String password = BaseApplication.getSharedPrefs().getString("password", "");
                if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password) && ActivityUtils.isPad(getApplicationContext())) {
                    if (ActivityUtils.isServiceRunning(getApplicationContext(), "com.velnora.lewaimai.shop.service.LocationPushService")) {
                    } else {
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                startForegroundService(new Intent(getApplicationContext(), LocationPushService.class));
                            } else {
                                startService(new Intent(getApplicationContext(), LocationPushService.class));
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        };
        Timer timer = new Timer();
        // Runs at once and then every 180000 ms, that is 3 minutes, on the timer's own thread
        // until the task is cancelled.
        timer.schedule(locationTask, 0, 180000);
    }
}
