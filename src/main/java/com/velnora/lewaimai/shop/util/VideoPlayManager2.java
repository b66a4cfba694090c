/*
 * Keeps one MediaPlayer for a second bundled success sound in a lazily created singleton.
 * initMediaPlayer releases any earlier player, builds a new one and allows one play. startPlay
 * then starts it. When the sound completes, the count of remaining plays drops, and the player
 * either restarts or is stopped and released.
 */
package com.velnora.lewaimai.shop.util;

import android.content.Context;
import android.media.MediaPlayer;

import com.velnora.lewaimai.shop.R;

public class VideoPlayManager2 implements MediaPlayer.OnCompletionListener {
    private static VideoPlayManager2 manager;
    private MediaPlayer mMediaPlayer;
    /**
     * Count of plays left. startPlay does nothing while it is 0.
     */
    private int playTime;

    private VideoPlayManager2() {

    }

    public static VideoPlayManager2 getInstance() {
        if (manager == null) {
            // The lock is the VideoPlayManager class object, so instance creation here and in
            // VideoPlayManager both wait on that same monitor.
            synchronized (VideoPlayManager.class) {
                if (manager == null) {
                    manager = new VideoPlayManager2();
                }
            }
        }
        return manager;
    }

    private int getTime(String time) {
        switch (time) {
            case "1":
                return 1;
            case "3":
                return 200;
            case "2":
                return 3;
            default:
                return 0;
        }
    }

    public void initMediaPlayer(Context context) {
        playTime = 0;
        if (mMediaPlayer != null) {
            stopPlay();
        }
        mMediaPlayer = MediaPlayer.create(context, R.raw.hexiao_suc);
        playTime = 1;
        mMediaPlayer.setOnCompletionListener(this);
        MyLogUtils.printf(MyLogUtils.INFO, "VideoPlayManager", " initMediaPlayer == " + playTime);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // After init the count goes from 1 to 0 here, so the sound is released after a single
        // playback.
        --playTime;
        if (playTime > 0) {
            startPlay();
        } else {
            stopPlay();
        }
        MyLogUtils.printf(MyLogUtils.INFO, "VideoPlayManager", " onCompletion == " + playTime);
    }

    public void startPlay() {
        if (playTime == 0) {
            return;
        }
        if (mMediaPlayer == null) {
            return;
        }
        MyLogUtils.printf(MyLogUtils.INFO, "VideoPlayManager", " startPlay == ");
        mMediaPlayer.start();
    }

    /**
     * Setting the field to null after release makes the next init create a fresh player. Errors
     * from stop or release are ignored.
     */
    public void stopPlay() {
        try {
            MyLogUtils.printf(MyLogUtils.INFO, "VideoPlayManager", " stopPlay == ");
            if (mMediaPlayer == null) {
                return;
            }
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        } catch (Exception e) {
            return;
        }
    }
}
