/*
 * Keeps the app's background services running. Each start shows a foreground notification on API
 * 24 and below and starts a helper service that posts a notification under the same id and then
 * stops. On the first start in a process it also schedules a repeating wake-up alarm that starts
 * KeepLiveService every three minutes, and enables two WakeUpReceiver components. When the task is
 * removed or the service is destroyed it starts KeepLiveService again, and below API 26 also
 * starts itself. The static alarmScheduled flag is the only shared state.
 */
package com.velnora.lewaimai.shop.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.receiver.WakeUpReceiver;

public class WatchDogService extends Service {
    // 避免重复设置定时器
    private static boolean alarmScheduled = false;
    // 前台通知ID
    private static final int NOTIFICATION_ID = 1;
    // 轮询间隔为180秒
    private static final int ALARM_INTERVAL_MS = 3*60 * 1000;

    @Override public IBinder onBind(Intent intent) {
        // Binding also runs the set-up, with zero flags and start id; its return value is dropped
        // and binding is refused.
        setupWatchDog(intent,0,0);
        return null;
    }

    @Override public void onCreate() {
        super.onCreate();
    }

    @Override public void onDestroy() {
        restartServices(null);
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it.
        return setupWatchDog(intent,flags,startId);
    }

    @Override public void onTaskRemoved(Intent rootIntent) {
        restartServices(rootIntent);
    }

    private int setupWatchDog(Intent intent, int flags, int startId) {
        // Android 7及以下设置前台服务
        try {
            // Applies only up to API 24. API 16 and below use getNotification, 17 to 20 use build,
            // and 21 to 24 use build with the white small icon.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                    Notification.Builder builder = new Notification.Builder(this);
                    builder.setSmallIcon(R.mipmap.notify);
                    builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.notify));
                    builder.setContentText(getString(R.string.lwm_description));
                    builder.setContentTitle(getString(R.string.login_app_name));
                    startForeground(NOTIFICATION_ID, builder.getNotification());
                }

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    Notification.Builder builder = new Notification.Builder(this);
                    builder.setSmallIcon(R.mipmap.notify);
                    builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.notify));
                    builder.setContentText(getString(R.string.lwm_description));
                    builder.setContentTitle(getString(R.string.login_app_name));
                    startForeground(NOTIFICATION_ID, builder.build());
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    Notification.Builder builder = new Notification.Builder(this);
                    builder.setSmallIcon(R.mipmap.white_logo);
                    builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.notify));
                    builder.setContentText(getString(R.string.lwm_description));
                    builder.setContentTitle(getString(R.string.login_app_name));
                    startForeground(NOTIFICATION_ID, builder.build());
                }
            }
        }catch (Exception e){

        }

        // Android 4.3及以上启动通知服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                startService(new Intent(getApplication(), WatchDogNotificationService.class));
            }catch (Exception e){

            }

        }

        // Later starts return here after the notification steps, so the alarm and component
        // settings run at most once per process.
        if (alarmScheduled) {
            // 避免多次设置定时器，此处直接返回
            return START_STICKY;
        }
        alarmScheduled = true;
        try {
            // 获取AlarmManager系统服务
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // 包装需要执行Service
            Intent alarmIntent = new Intent(getApplication(), KeepLiveService.class);
            // FLAG_IMMUTABLE stops the alarm sender from filling in or altering the intent.
            PendingIntent pendingIntent = PendingIntent.getService(getApplication(), 1, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // 触发服务的起始时间
            long triggerAtTime = System.currentTimeMillis();
            // 每隔一段时间执行Service，使用非精确的定时器，可以避免占用太多资源引起唤醒
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtTime+ALARM_INTERVAL_MS, ALARM_INTERVAL_MS, pendingIntent);

            // 启用唤醒广播接收器
            getPackageManager()
                    .setComponentEnabledSetting(new ComponentName(getPackageName(), WakeUpReceiver.class.getName()),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            // DONT_KILL_APP keeps the process running while the component state changes.
            getPackageManager()
                    .setComponentEnabledSetting(new ComponentName(getPackageName(), WakeUpReceiver.WakeUpAutoStartReceiver.class.getName()),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }catch (Exception e){

        }
        return START_STICKY;
    }

    /**
     * rootIntent is not read. From API 26 only KeepLiveService is started, through
     * startForegroundService, which obliges it to call startForeground. Below API 26 both
     * KeepLiveService and this service are started. Exceptions such as background-start refusals
     * are swallowed.
     */
    private void restartServices(Intent rootIntent) {
        // 重启其它服务
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(this, KeepLiveService.class));
            } else {
                startService(new Intent(getApplication(), KeepLiveService.class));
                startService(new Intent(getApplication(), WatchDogService.class));
            }
        }catch (Exception e){

        }
    }

    /*
     * 通知服务：设置前台通知后立即停止自身
     */
    public static class WatchDogNotificationService extends Service {
        @Override public IBinder onBind(Intent intent) {
            return null;
        }

        /**
         * Posts a notification under the same NOTIFICATION_ID as WatchDogService and does no other
         * work.
         */
        @Override public int onStartCommand(Intent intent, int flags, int startId) {
            // Android 7及以下设置前台服务
            try {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                        Notification.Builder builder = new Notification.Builder(this);
                        builder.setSmallIcon(R.mipmap.notify);
                        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.notify));
                        builder.setContentText(getString(R.string.lwm_description));
                        builder.setContentTitle(getString(R.string.login_app_name));
                        startForeground(NOTIFICATION_ID, builder.getNotification());
                    }

                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        Notification.Builder builder = new Notification.Builder(this);
                        builder.setSmallIcon(R.mipmap.notify);
                        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.notify));
                        builder.setContentText(getString(R.string.lwm_description));
                        builder.setContentTitle(getString(R.string.login_app_name));
                        startForeground(NOTIFICATION_ID, builder.build());
                    }

                    // With no upper bound here, the outer API 24 guard limits this branch to API
                    // 21 through 24.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Notification.Builder builder = new Notification.Builder(this);
                        builder.setSmallIcon(R.mipmap.white_logo);
                        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.notify));
                        builder.setContentText(getString(R.string.lwm_description));
                        builder.setContentTitle(getString(R.string.login_app_name));
                        startForeground(NOTIFICATION_ID, builder.build());
                    }
                }
            }catch (Exception e){

            }


            // Stops straight after posting, so the helper does not stay running.
            stopSelf();
            return START_STICKY;
        }
    }
}
