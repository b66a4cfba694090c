package com.velnora.lewaimai.shop.more.eat_in_order;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.http.GetEatInOrderResponse;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.util.UIUtils;

/**
 * The answers of the eat-in order detail's requests (SendRequestToServicer, status "1" when done):
 * 1 the detail, shown; 2, 3, 4 a change of state (failed, confirmed, succeeded), after which the
 * screen is built again with the order as it now stands.
 */
class DetailResponseHandler extends Handler {
    private final EatInOrderDetailActivity activity;

    DetailResponseHandler(Context context, EatInOrderDetailActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The dialog goes for every answer, failed ones too, so a failed request doesn't leave it
        // up.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        if (msg.what != SendRequestToServicer.SUCCESS) {
            UIUtils.showToastSafe("连接服务器失败，请检查您的网络");
            return;
        }
        GetEatInOrderResponse response;
        try {
            response = new Gson().fromJson(String.valueOf(msg.obj), GetEatInOrderResponse.class);
        } catch (RuntimeException e) {
            UIUtils.showToastSafe("数据出错，请重试");
            return;
        }
        // An empty body gives a null response from Gson. That and a status other than "1" both
        // stop here without touching the order shown.
        if (response == null || !"1".equals(response.status)) {
            UIUtils.showToastSafe(response == null ? "数据出错，请重试" : response.message);
            return;
        }
        // Only code 1 carries the detail. The other codes change the order's state and rebuild the
        // screen through recreate(), which shows the order as it now stands.
        if (msg.arg1 == 1) {
            activity.response = response;
            activity.detailInfo = response.data;
            activity.showOrderDetail();
        } else {
            UIUtils.showToastSafe("操作成功");
            activity.recreate();
        }
    }
}
