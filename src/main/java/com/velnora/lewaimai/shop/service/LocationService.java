/*
 * Runs as a foreground service that passes the "type" string of each start request to
 * TongZhiOrderUtil.syncPushOrders. onCreate creates the shared notification channel and promotes
 * the service to the foreground on O and later. Each onStartCommand reads the extra, falling back
 * to an empty string when the intent is null, and dispatches it. startLocationService in
 * LocationPushService builds the intent this service reads.
 */
package com.velnora.lewaimai.shop.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.tongzhi.TongZhiOrderUtil;

/**
 * 按类型分发订单通知的前台服务
 */
public class LocationService extends Service {
    private PowerManager.WakeLock wakeLock = null;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createForegroundChannel() {
        NotificationManager manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        String channId = "" + getString(R.string.lwm_channel_id).hashCode();
        CharSequence channelName = getString(R.string.login_app_name);
        String descriptionText = getString(R.string.lwm_description);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel mChannel = new NotificationChannel(channId, channelName, importance);
        manager.createNotificationChannel(mChannel);
        Notification notification = new Notification.Builder(getApplicationContext(), channId)
                .setContentTitle(channelName)
                .setSmallIcon(R.mipmap.white_logo)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.notify))
                .build();
        // This service shows its own notification id on the channel it shares with the other
        // services.
        this.startForeground(17, notification);
    }

    @Override
    public void onCreate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channId = "" + getString(R.string.lwm_channel_id).hashCode();
            createForegroundChannel();
        }
        System.out.println("测试：走了没有11");
    }


    // 分发数据
    private synchronized void dispatchOrderNotice(String type) {

        TongZhiOrderUtil.syncPushOrders(getApplicationContext(), type);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent yields an empty type. A non-null intent without the extra yields null from
        // getStringExtra, and that null is passed on as it is.
        String type = "";
        if (intent != null) {
            type = intent.getStringExtra("type");
        }
        dispatchOrderNotice(type);
        return super.onStartCommand(intent, flags, startId);
    }
}
