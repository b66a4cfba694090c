/*
 * Alerts the user to a new order once, as soon as the service is created: it plays a one-shot
 * sound and a ten-second vibration, each only when its stored preference is on (both default to
 * on). It stops whichever of the two was started when the service is destroyed. The static
 * isCheckstandMode flag, set from outside this class, picks which of two raw sounds plays.
 * onCreate loads the preferences before notifyAlert reads them.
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

/**
 * 
 * 服务，提醒用户有新的订单到来
 * 
 */
public class NoteUserService extends Service {

    private MediaPlayer mediaPlayer;
    /**
     * Static, so one value is shared by every instance. It is read on each alert: true selects the
     * checkstand sound, and false selects the eat-in order sound.
     */
    public static Boolean isCheckstandMode;
    private SharedPreferences preferences;
    private Vibrator vibrator;
    private String packageName;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * 声音或震动提醒
     */
    private void notifyAlert() {
        // Both keys default to true, so a user who never changed the settings still gets sound and
        // vibration.
        if (preferences.getBoolean("isBellOn", true)) {
            playSound();
        }

        if (preferences.getBoolean("isSheckOn", true)) {
            vibrate();

        }
    }

    /**
     * 播放收餐铃声
     */
    private void playSound() {

        if (isCheckstandMode){
            mediaPlayer = MediaPlayer.create(this, R.raw.checkstand);
        }else {
            mediaPlayer = MediaPlayer.create(this, R.raw.eatinorder);
        }
        // Plays once, unlike the looping sound in the shop alert service.
        mediaPlayer.setLooping(false);
        mediaPlayer.start();

        mediaPlayer.setOnCompletionListener(new SoundCompletionListener(this));
    }

    /**
     * 震动10秒
     */
    private void vibrate() {
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // 10000 ms gives the ten seconds; onDestroy cancels it early if the service stops first.
        vibrator.vibrate(10000);

    }

    @Override
    public void onCreate() {
        super.onCreate();

        preferences = BaseApplication.getPreferences();
        packageName = getPackageName();

        notifyAlert();
    }

    @Override
    public void onDestroy() {
        // Either field stays null when its preference was off, so only what was actually started
        // is stopped.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        super.onDestroy();
    }

}
