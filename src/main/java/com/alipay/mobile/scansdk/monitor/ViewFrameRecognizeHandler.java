/*
 * Runs recognition work on its own HandlerThread, keeping at most one pending Runnable, because
 * each post cancels whatever is already queued. The constructor starts the thread. close() clears
 * the queue and quits the looper, and startThread() can then build a new thread.
 */
package com.alipay.mobile.scansdk.monitor;

import android.os.Handler;
import android.os.HandlerThread;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.framework.MpaasClassInfo;

@MpaasClassInfo(ExportJarName="unknown", Level="product", Product=":android-phone-wallet-scanexport")
public class ViewFrameRecognizeHandler {
    private HandlerThread thread;
    private Handler handler;
    private boolean closed;
    public static final String TAG = "ViewFrameRecognizeHandler";

    /**
     * 5 * 1000 = 5000 milliseconds, that is, five seconds.
     */
    public static final long DEFAULT_DELAY_MS = 5 * 1000;

    public ViewFrameRecognizeHandler() {
        startThread();
    }

    /**
     * Builds a new thread and handler only when none exists or the old thread has stopped or was closed, so
     * close() followed by startThread() makes it usable again.
     */
    public void startThread() {
        if ( (thread == null) || (!thread.isAlive()) || closed ) {
            closed = false;
            thread = new HandlerThread("viewRecognizeThread", -1);
            thread.start();
            handler = new Handler(thread.getLooper());
            Logger.d(TAG, "initHandlerAndThread");
        }
    }

    public void close() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (thread != null) {
            thread.quit();
            // The closed flag lets startThread() rebuild even while the quitting thread still
            // reports isAlive().
            closed = true;
        }
        Logger.d(TAG, "closeFrameRecognize");
    }

    public void postFrameRecognize(Runnable r, long delayMillis) {
        // thread is set by the constructor, so it is not null here. Once the thread has stopped,
        // the post is skipped and only logged.
        if (thread.isAlive()) {
            // Clearing first keeps only the newest task. For example, r1 posted with a 5000 ms
            // delay and then r2 posted 1000 ms later leaves only r2, which runs delayMillis after
            // its own post.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(r, delayMillis);
            Logger.d(TAG, "postFrameRecognizeDelay delayTime=",
                    delayMillis);
        } else {
            Logger.d(TAG, "postFrameRecognizeDelay thread dead");
        }
    }
}
