/*
 * Alerts the shop to a new order when the service is created: in mode 0 it plays a looping order
 * sound and vibrates for ten seconds, each gated by a preference that defaults to on. It then
 * starts a timer that runs a polling task every 500 ms. The sound loops until onDestroy stops and
 * releases it; onDestroy also cancels the vibration, the task and the timer. Because onCreate
 * always starts polling, onDestroy can cancel pollTask and pollTimer without null checks.
 */
package com.velnora.lewaimai.shop.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.Vibrator;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * 服务，提醒店铺有新的订单到来
 * 
 */
public class NotifyService extends Service {

    /**
     * Set to 0 in onCreate, which is the only mode that alerts; mode 1 and any other value do
     * nothing.
     */
    private int mode;
    private MediaPlayer mediaPlayer;
    private SharedPreferences preferences;
    private String tag = "NotifyService";
    private Vibrator vibrator;
    String packageName;
    TimerTask pollTask;
    Timer pollTimer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 根据模式进行提醒
     * 
     * @param mode
     *            为0时按设置播放铃声和震动
     */
    private void alertForMode(int mode) {
        switch (mode) {
            case 0:
                // Both keys default to true, so unset settings still produce sound and vibration.
                if (preferences.getBoolean("isBellOn", true)) {
                    playSound();
                }

                if (preferences.getBoolean("isSheckOn", true)) {
                    vibrate();

                }
                break;
            case 1:
                break;
            default:
                break;
        }

    }

    /**
     * 设置铃声
     */
    private void playSound() {
        mediaPlayer = MediaPlayer.create(this, R.raw.neworder);

        // Looping keeps the sound going until onDestroy stops it, so the alert lasts as long as
        // the service runs.
        mediaPlayer.setLooping(true);
        mediaPlayer.start();

    }

    /**
     * 设置震动
     */
    private void vibrate() {
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // 10000 ms is ten seconds; onDestroy cancels it if the service ends sooner.
        vibrator.vibrate(10000);

    }

    /**
     * 开启轮询任务，轮询时间间隔500ms
     */
    public void startPolling() {
        pollTask = new PollTimerTask(this);
        pollTimer = new Timer();
        // A delay of 0 runs the first poll at once. With Timer.schedule this is fixed-delay: each
        // run is timed 500 ms after the previous run actually began.
        pollTimer.schedule(pollTask, 0, 500);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        preferences = BaseApplication.getPreferences();
        packageName = getPackageName();

        mode = 0;
        alertForMode(mode);

        startPolling();
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        if (vibrator != null) {
            vibrator.cancel();
        }

        // Cancelling both the task and the timer stops further polls and ends the timer's thread,
        // so nothing keeps running after the service is destroyed.
        pollTask.cancel();
        pollTimer.cancel();

        super.onDestroy();
    }

}
