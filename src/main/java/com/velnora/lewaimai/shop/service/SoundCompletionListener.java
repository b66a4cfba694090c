/*
 * Stops the given service when its player finishes; the service releases the player in onDestroy.
 */
package com.velnora.lewaimai.shop.service;

import android.app.Service;
import android.media.MediaPlayer;

/**
 * 提示音播放完毕后停止播放它的服务（服务的 onDestroy 释放播放器）。
 */
public class SoundCompletionListener implements MediaPlayer.OnCompletionListener {

    private final Service service;

    public SoundCompletionListener(Service service) {
        this.service = service;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        service.stopSelf();
    }
}
