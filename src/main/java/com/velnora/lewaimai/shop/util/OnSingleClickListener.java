/*
 * A click listener that drops clicks arriving within an interval (600 ms by default) of the last
 * accepted click and passes the other clicks to onSingleClick.
 */
package com.velnora.lewaimai.shop.util;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long DEFAULT_INTERVAL = 600L; // 默认点击间隔 600 ms

    /**
     * 两次点击间隔
     */
    private final long mInterval;
    /**
     * 用来记录最后一次点击的时间
     */
    private long mLastClickTime = 0L;

    public OnSingleClickListener() {
        this(DEFAULT_INTERVAL);
    }

    public OnSingleClickListener(long mInterval) {
        this.mInterval = mInterval;
    }

    @Override
    public final void onClick(View v) {
        // elapsedRealtime counts from boot and is unaffected by changes to the wall clock.
        long nowTime = SystemClock.elapsedRealtime();

        final long internal = nowTime - mLastClickTime;

        // Dropped clicks do not reset the timer. With a 600 ms interval, clicks at 1000, 1400 and
        // 1700 ms give 1000 accepted, 1400 dropped (400 ms gap) and 1700 accepted (700 ms since
        // 1000).
        if (internal >= this.mInterval) {
            this.mLastClickTime = nowTime;
            this.onSingleClick(v);
        }
    }

    protected abstract void onSingleClick(View v);
}
