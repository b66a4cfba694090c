/*
 * Main-thread handler for the timeout message: a loading dialog still showing is closed with a
 * timeout toast, and the activity's dismissDialog runs either way.
 */
package com.velnora.lewaimai.shop.more.eat_in_order;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velnora.lewaimai.shop.util.UIUtils;

/**
 * The detail's load timed out (DetailLoadThread): the loading dialog still up is closed.
 */
class DetailMessageHandler extends Handler {
    private final EatInOrderDetailActivity activity;

    DetailMessageHandler(EatInOrderDetailActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // A dialog that is already closed means the detail arrived in time, so no timeout toast is
        // shown.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
            UIUtils.showToastSafe("加载超时，请重试");
        }
        activity.dismissDialog();
    }
}
