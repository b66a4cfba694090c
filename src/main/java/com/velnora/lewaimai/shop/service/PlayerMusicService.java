/*
 * Runs a foreground service that loops a silent audio resource and repeatedly starts
 * KeepLiveService. onCreate builds the looping player and schedules a timer that starts
 * KeepLiveService at once and then every three minutes. Each onStartCommand starts playback on a
 * new thread and returns START_STICKY, so the system recreates the service after killing it.
 * onDestroy stops playback and cancels the timer, and below O it starts this service again.
 */
package com.velnora.lewaimai.shop.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.util.MyLogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class PlayerMusicService extends Service {
    private static final String TAG = "PlayerMusicService";
    private MediaPlayer player;
    private TimerTask keepAliveTask;
    /**
     * Runs its task on the Timer's own background thread, which lasts until cancel is called in
     * onDestroy.
     */
    private Timer keepAliveTimer;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void startPlayback() {
        // 开始播放
        if (player != null) {
            player.start();
        }
    }

    private void stopPlayback() {
        // 停止播放
        if (player != null) {
            player.stop();
        }
    }

    public void scheduleKeepAlive() {
        keepAliveTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    // On O and later, startForegroundService is used for this start. Any exception
                    // is logged, because an uncaught one would end the Timer thread and every
                    // later run.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(new Intent(PlayerMusicService.this, KeepLiveService.class));
                    } else {
                        startService(new Intent(PlayerMusicService.this, KeepLiveService.class));
                    }
                } catch (Exception e) {
                    MyLogUtils.printf(MyLogUtils.ERROR, TAG, e.toString());
                }
                System.out.println("测试：：开启音乐service");
            }
        };

        keepAliveTimer = new Timer();
        // An initial delay of 0 runs the task immediately; the period is 180000 ms, or three
        // minutes.
        keepAliveTimer.schedule(keepAliveTask, 1000 * 60 * 0, 1000 * 60 * 3);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channId = "" + getString(R.string.lwm_channel_id).hashCode();
            Notification notification = new Notification.Builder(getApplicationContext(), channId).build();
            this.startForeground(18, notification);
        }
        System.out.println("测试打开无声音乐");
        // MediaPlayer.create returns an already prepared player, so start() can be called later
        // without a prepare step.
        player = MediaPlayer.create(getApplicationContext(), R.raw.silent);
        player.setLooping(true);
        scheduleKeepAlive();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPlayback();
        if (keepAliveTimer != null) {
            keepAliveTimer.cancel();
        }
        // Only below O does the service restart itself on destroy.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            startService(new Intent(getApplicationContext(), PlayerMusicService.class));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
            startPlayback();
            }
        }).start();
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and rebuilds the player and timer.
        return START_STICKY;
    }
}
