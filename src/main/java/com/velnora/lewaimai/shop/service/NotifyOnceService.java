/*
 * The player is created on the first request and reused after that. A request that arrives while
 * the sound is still playing does not restart it. When playback ends, SoundCompletionListener
 * stops the service, and onDestroy releases the player.
 */
package com.velnora.lewaimai.shop.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.velnora.lewaimai.shop.R;

/**
 * 新跑腿订单提醒：收到 "PLAY_MUSIC_ERRAND" 时把新订单提示音播放一次，播完即停止服务。
 */
public class NotifyOnceService extends Service {

    private MediaPlayer mediaPlayer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "PLAY_MUSIC_ERRAND".equals(intent.getAction())) {
            if (mediaPlayer == null) {
                // MediaPlayer.create returns null when the sound cannot be prepared; the null
                // check below then skips playback.
                mediaPlayer = MediaPlayer.create(this, R.raw.neworder);
            }
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.setLooping(false);
                mediaPlayer.setOnCompletionListener(new SoundCompletionListener(this));
                mediaPlayer.start();
            }
        }
        // The service is not restarted by the system after it is killed, so a lost sound is not
        // replayed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
