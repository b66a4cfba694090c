/*
 * Restarts WatchDogService whenever either of the two receivers gets a broadcast. Both receivers
 * share one starter that ignores any failure to start.
 */
package com.velnora.lewaimai.shop.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velnora.lewaimai.shop.service.WatchDogService;

/**
 * 唤醒广播：解锁、开机等系统广播把保活守护服务（WatchDogService）重新拉起。WatchDogService 启动时启用本接收器。
 */
public class WakeUpReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        startWatchDog(context);
    }

    /**
     * Calling startService on a service that is already running only delivers another
     * onStartCommand to it, so repeated broadcasts do not create a second instance.
     */
    private static void startWatchDog(Context context) {
        try {
            context.startService(new Intent(context, WatchDogService.class));
        } catch (Exception e) {
            // 后台不允许启动服务时忽略，等下一次唤醒
        }
    }

    /**
     * 开机、应用安装/更新后自启动守护服务。
     */
    public static class WakeUpAutoStartReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            startWatchDog(context);
        }
    }
}
