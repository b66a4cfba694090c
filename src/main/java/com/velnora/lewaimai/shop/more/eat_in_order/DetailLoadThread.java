package com.velnora.lewaimai.shop.more.eat_in_order;

/**
 * Waits while the detail loads; when it has not come after a while, tells the screen's
 * messageHandler so that the loading dialog doesn't stay up for good.
 */
class DetailLoadThread extends Thread {
    /**
     * 15000 ms is a 15 s wait.
     */
    static final int TIMEOUT = 15000;
    private final EatInOrderDetailActivity activity;

    DetailLoadThread(EatInOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(TIMEOUT);
        } catch (InterruptedException e) {
            // An interrupt ends the wait without telling the screen.
            return;
        }
        // Sent even if the detail came in the meantime; the handler shows its toast only when the
        // dialog is still up.
        activity.messageHandler.sendEmptyMessage(0);
    }
}
