/*
 * Runs on a Timer thread and stops the NotifyService once the app's own process is in the
 * foreground. It finds this by scanning the running processes for a foreground process whose name
 * equals service.packageName.
 */
package com.velnora.lewaimai.shop.service;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;
import java.util.TimerTask;

/**
 * NotifyService 的轮询：应用回到前台（店家已看到新订单）就停止提醒服务，铃声和震动随之停止。
 */
public class PollTimerTask extends TimerTask {

    private final NotifyService service;

    public PollTimerTask(NotifyService service) {
        this.service = service;
    }

    @Override
    public void run() {
        ActivityManager manager = (ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE);
        // With no ActivityManager or no process list, this run does nothing and the check is
        // repeated on the next tick.
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(service.packageName)) {
                // The task is cancelled before the service stops, so no further checks run against
                // a stopped service.
                cancel();
                service.stopSelf();
                return;
            }
        }
    }
}
