/*
 * Plays a bundled success sound through one MediaPlayer held by a lazily created singleton. Call
 * initMediaPlayer first: it releases any earlier player, creates a new one and sets playTime to 1.
 * Then call startPlay. Each completion lowers playTime, then either replays the sound or stops and
 * releases the player.
 */
package com.velnora.lewaimai.shop.util;

import android.content.Context;
import android.media.MediaPlayer;

import com.velnora.lewaimai.shop.R;

public class VideoPlayManager implements MediaPlayer.OnCompletionListener {
    private static VideoPlayManager manager;
    private MediaPlayer mMediaPlayer;
    /**
     * Plays still allowed. At 0, startPlay returns without playing.
     */
    private int playTime;

    private VideoPlayManager() {

    }

    /**
     * Checks again inside the lock, so two threads that both saw null cannot each build an
     * instance.
     */
    public static VideoPlayManager getInstance() {
        if (manager == null) {
            synchronized (VideoPlayManager.class) {
                if (manager == null) {
                    manager = new VideoPlayManager();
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
        mMediaPlayer = MediaPlayer.create(context, R.raw.qucan_suc);
        playTime = 1;
        mMediaPlayer.setOnCompletionListener(this);
        MyLogUtils.printf(MyLogUtils.INFO, "VideoPlayManager", " initMediaPlayer == " + playTime);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Right after init, playTime is 1, so the first completion drops it to 0 and releases the
        // player. The sound therefore plays once per init.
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
     * Nulls the player after release, so later startPlay calls return early. Any exception from
     * stop or release is swallowed.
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
