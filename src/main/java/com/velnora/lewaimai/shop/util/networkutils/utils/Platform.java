/*
 * A single shared Executor that posts each command to the main thread's Handler.
 */
package com.velnora.lewaimai.shop.util.networkutils.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs the answers of OkhttpUtils on the main thread.
 */
public class Platform implements Executor {
    private static final Platform PLATFORM = new Platform();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static Platform get() {
        return PLATFORM;
    }

    @Override
    public void execute(Runnable command) {
        // Posting queues the command even when called on the main thread, so it runs after the
        // current work.
        handler.post(command);
    }
}
