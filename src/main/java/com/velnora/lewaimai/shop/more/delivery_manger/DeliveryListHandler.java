/*
 * Turns the courier list reply into the activity's deliveryList and refreshes the list view. A
 * network failure, a status other than "1" or an unreadable reply shows a toast and leaves the
 * list and adapter as they were; on success the list is replaced, and it ends up empty when data
 * is null.
 */
package com.velnora.lewaimai.shop.more.delivery_manger;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.http.GetDeliveryListResponse;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.util.UIUtils;

/**
 * The couriers (request 0): they replace the list, which gets its adapter on the first answer.
 */
class DeliveryListHandler extends Handler {
    private final DeliveryListActivity activity;

    DeliveryListHandler(Context context, DeliveryListActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != SendRequestToServicer.SUCCESS) {
            UIUtils.showToastSafe("连接服务器失败，请检查您的网络");
            return;
        }
        try {
            // Every successful message is read as a courier list; arg1 is not checked.
            GetDeliveryListResponse response = new Gson().fromJson(String.valueOf(msg.obj), GetDeliveryListResponse.class);
            if (!"1".equals(response.status)) {
                UIUtils.showToastSafe(response.message);
                return;
            }
            activity.deliveryList.clear();
            if (response.data != null) {
                activity.deliveryList.addAll(response.data);
            }
        } catch (RuntimeException e) {
            UIUtils.showToastSafe("数据出错，请重试");
            return;
        }
        // The adapter is attached on the first good reply, not earlier, so the list view has none
        // until data arrives; later replies only notify.
        if (activity.listView.getAdapter() == null) {
            activity.listView.setAdapter(activity.adapter);
        }
        activity.adapter.notifyDataSetChanged();
    }
}
