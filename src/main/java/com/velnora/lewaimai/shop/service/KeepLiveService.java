/*
 * Keeps the app's process alive as a foreground service and uses it to launch a location push
 * service every few minutes. onCreate posts a notification on Android O and later, starts a
 * repeating timer, registers a receiver for system-dialog-close broadcasts and holds a partial
 * wake lock. onDestroy asks for a restart before it cancels the timer, unregisters the receiver
 * and releases the lock. Every start command or bind goes through startForegroundNotification,
 * which picks a notification builder by API level, then starts the nested WorkNotificationService
 * and, below O, WatchDogService, and returns START_STICKY. Removing the app's task also calls
 * restartServices.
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
 * 推送服务 用于存活
 */
public class KeepLiveService extends Service {
    public static final String APP_PACKAGE_NAME = "com.velnora.lewaimai.shop";
    /**
     * Shared by this service and the nested WorkNotificationService, so both post their foreground
     * notification under id 1; the O-and-later path in onCreate uses 15 instead.
     */
    private static final int FOREGROUND_ID = 1;
    /**
     * Null means no lock is held; acquireWakeLock and releaseWakeLock test this, so repeated calls
     * neither stack locks nor release twice.
     */
    private PowerManager.WakeLock wakeLock = null;
    private HomeKeyReceiver homeKeyReceiver;

    /**
     * Set by startLocationTimer; onDestroy cancels both task and timer when the task is non-null.
     */
    private TimerTask locationTask;
    private Timer locationTimer;


    @Override
    public IBinder onBind(Intent intent) {
        // Binding posts the same notification and starts the same helper services as a start
        // command; the sticky flag it returns is discarded, and the null binder gives clients
        // nothing to call.
        startForegroundNotification(intent, 0, 0);
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the decimal text of the resource string's hashCode (a hash of -123
            // gives "-123"); KeepLiveService2 derives the same id the same way.
            String CHANNEL_ONE_ID = "" + getString(R.string.lwm_channel_id).hashCode();
            Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ONE_ID)
                    .build();
            // A service started with startForegroundService must call startForeground soon after,
            // and startForegroundNotification only posts notifications up to API N, so on O and
            // later this call in onCreate is the one that does it.
            startForeground(15, notification);
        }
        // The first run has zero delay, so the location check happens at once on the timer's
        // thread.
        startLocationTimer();

        homeKeyReceiver = new HomeKeyReceiver();
        registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        acquireWakeLock();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // startService returns without waiting for the new start, so the cleanup below still runs
        // in this call.
        restartServices(null);

        // startLocationTimer assigns locationTimer right after locationTask, so a non-null task
        // means the timer is set too.
        if (locationTask != null) {
            locationTask.cancel();
            locationTimer.cancel();
        }
        unregisterReceiver(homeKeyReceiver);
        releaseWakeLock();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return startForegroundNotification(intent, flags, startId);
    }

    /**
     * Posts the notification only for API N and below, choosing one of three builders by version;
     * API 19, for example, matches the second branch. Any exception is swallowed, so the helper
     * service starts below still run, and the result is always START_STICKY.
     */
    private int startForegroundNotification(Intent intent, int flags, int startId) {
        try {
            int version = Build.VERSION.SDK_INT;

            if (version <= Build.VERSION_CODES.N) {
                // Up to JELLY_BEAN the notification comes from getNotification, the older builder
                // call that predates build().
                if (version <= Build.VERSION_CODES.JELLY_BEAN) {
                    Notification.Builder builder = new Notification.Builder(this);
                    builder.setSmallIcon(R.mipmap.notify);
                    builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.notify));
                    builder.setContentText(getString(R.string.lwm_description));
                    builder.setContentTitle(getString(R.string.login_app_name));
                    Notification notification1 = builder.getNotification();
                    startForeground(FOREGROUND_ID, notification1);
                }

                if (version > Build.VERSION_CODES.JELLY_BEAN && version < Build.VERSION_CODES.LOLLIPOP) {
                    Notification.Builder builder = new Notification.Builder(this);
                    builder.setSmallIcon(R.mipmap.notify);
                    builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.notify));
                    builder.setContentText(getString(R.string.lwm_description));
                    builder.setContentTitle(getString(R.string.login_app_name));
                    Notification notification1 = null;
                    notification1 = builder.build();
                    startForeground(FOREGROUND_ID, notification1);
                }

                // From Lollipop on, the small icon is drawn as a white silhouette, so this branch
                // uses the white logo for it while keeping the coloured large icon.
                if (version >= Build.VERSION_CODES.LOLLIPOP) {
                    Notification.Builder builder = new Notification.Builder(this);
                    builder.setSmallIcon(R.mipmap.white_logo);
                    builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.notify));
                    builder.setContentText(getString(R.string.lwm_description));
                    builder.setContentTitle(getString(R.string.login_app_name));
                    Notification notification1 = null;
                    notification1 = builder.build();
                    startForeground(FOREGROUND_ID, notification1);
                }
            }

        } catch (Exception e) {

        }

        // WorkNotificationService is started only from API 18 (JELLY_BEAN_MR2) on; each start runs
        // its onStartCommand again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                Intent innerIntent = new Intent(KeepLiveService.this.getApplication(), WorkNotificationService.class);
                startService(innerIntent);
            } catch (Exception e) {

            }
        }

        try {
            // Below O only; on O and later this method starts no watchdog.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                Intent innerIntent2 = new Intent(KeepLiveService.this.getApplication(), WatchDogService.class);
                startService(innerIntent2);
            }
        } catch (Exception e) {

        }

        // START_STICKY asks the system to recreate the service after it kills the process, with a
        // null intent on redelivery.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

        // Swiping the app out of recents lands here and requests a fresh start of this service.
        restartServices(rootIntent);

    }

    /**
     * Posts a foreground notification under the same FOREGROUND_ID as the outer service, with the
     * same version branches, and then stops itself in the same call.
     */
    public static class WorkNotificationService extends Service {
        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            try {
                int f_version = Build.VERSION.SDK_INT;

                if (f_version <= Build.VERSION_CODES.N) {
                    if (f_version <= Build.VERSION_CODES.JELLY_BEAN) {
                        Notification.Builder builder = new Notification.Builder(this);
                        builder.setSmallIcon(R.mipmap.notify);
                        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.notify));
                        builder.setContentText(getString(R.string.lwm_description));
                        builder.setContentTitle(getString(R.string.login_app_name));
                        Notification notification1 = builder.getNotification();
                        startForeground(FOREGROUND_ID, notification1);
                    }

                    if (f_version > Build.VERSION_CODES.JELLY_BEAN && f_version < Build.VERSION_CODES.LOLLIPOP) {
                        Notification.Builder builder = new Notification.Builder(this);
                        builder.setSmallIcon(R.mipmap.notify);
                        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.notify));
                        builder.setContentText(getString(R.string.lwm_description));
                        builder.setContentTitle(getString(R.string.login_app_name));
                        Notification notification1 = null;
                        notification1 = builder.build();
                        startForeground(FOREGROUND_ID, notification1);
                    }

                    if (f_version >= Build.VERSION_CODES.LOLLIPOP) {
                        Notification.Builder builder = new Notification.Builder(this);
                        builder.setSmallIcon(R.mipmap.white_logo);
                        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.notify));
                        builder.setContentText(getString(R.string.lwm_description));
                        builder.setContentTitle(getString(R.string.login_app_name));
                        Notification notification1 = null;
                        notification1 = builder.build();
                        startForeground(FOREGROUND_ID, notification1);
                    }
                }

            } catch (Exception e) {

            }
            // Runs whether or not the notification step threw, so this helper never stays running
            // after one start.
            WorkNotificationService.this.stopSelf();
            return START_STICKY;
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    /**
     * A non-static inner class, registered in onCreate and unregistered in onDestroy.
     */
    class HomeKeyReceiver extends BroadcastReceiver {
        static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        static final String REASON_HOME_KEY = "homekey";
        static final String REASON_RECENT_APPS = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                String action = intent.getAction();
                // A null action would throw here; the catch below absorbs it along with any other
                // failure.
                if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                    String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                    if (reason != null) {
                        if (reason.equals(REASON_HOME_KEY)) {
                            // Only the home-key reason clears the AppIsTop preference; the
                            // recent-apps reason is matched but changes nothing. apply writes the
                            // value asynchronously.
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
            // A partial lock keeps the CPU running while the screen may turn off; acquire without
            // a timeout holds it until releaseWakeLock.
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
            // Clearing the field lets a later acquireWakeLock create a fresh lock.
            wakeLock = null;
        }
    }

    private void bindPushAccount(String username) {
        MyLogUtils.printf(MyLogUtils.DEBUG, "MD5", MD5.MD5(username));
        // The account bound is the MD5 of the username, so the same name always maps to the same
        // push account; both callbacks only log the outcome.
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

        // Each run reads the stored credentials and starts LocationPushService only when both are
        // non-empty, the device counts as a pad and that service is not already running.
        locationTask = new TimerTask() {
            @Override
            public void run() {

                String username = BaseApplication.getSharedPrefs().getString("username", "");
                String password = BaseApplication.getSharedPrefs().getString("password", "");
                if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password) && ActivityUtils.isPad(getApplicationContext())) {
                    // The running check matches the fully qualified class name as text, so
                    // renaming or moving LocationPushService means changing this string too.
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
        locationTimer = new Timer();
        // Repeats every 180000 ms, that is 3 minutes. A second call replaces both fields, leaving
        // onDestroy able to cancel only the newest timer.
        locationTimer.schedule(locationTask, 0, 180000);
    }

    /**
     * 当服务被结束后需要重启服务
     */
    private void restartServices(Intent rootIntent) {

        // rootIntent is not read. On O and later only this service is restarted, through
        // startForegroundService; below O the watchdog is started as well. Failures such as a
        // refused start are swallowed.
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(KeepLiveService.this.getApplication(), KeepLiveService.class));
            } else {
                Intent innerIntent = new Intent(KeepLiveService.this.getApplication(), KeepLiveService.class);
                startService(innerIntent);
                //监控进程
                Intent innerIntent2 = new Intent(KeepLiveService.this.getApplication(), WatchDogService.class);
                startService(innerIntent2);
            }
        } catch (Exception e) {

        }
    }
}
