/*
 * Turns the group list reply into the activity's groupList and refreshes the list view. A network
 * failure, a status other than "1" or an unreadable reply shows a toast and leaves the list and
 * adapter as they were; on success the list is replaced, and it ends up empty when data is null.
 */
package com.velnora.lewaimai.shop.more.delivery_manger.delivery_group;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.http.GetDeliveryGroupListReponse;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.util.UIUtils;

/**
 * The groups (request 0): they replace the list, which gets its adapter on the first answer.
 */
class GroupListHandler extends Handler {
    private final DeliveryGroupListActivity activity;

    GroupListHandler(Context context, DeliveryGroupListActivity activity) {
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
            // Every successful message is read as a group list, whatever its arg1.
            GetDeliveryGroupListReponse response = new Gson().fromJson(String.valueOf(msg.obj), GetDeliveryGroupListReponse.class);
            if (!"1".equals(response.status)) {
                UIUtils.showToastSafe(response.message);
                return;
            }
            // The list is cleared only once the status has passed, so a rejected reply keeps the
            // old groups.
            activity.groupList.clear();
            if (response.data != null) {
                activity.groupList.addAll(response.data);
            }
        } catch (RuntimeException e) {
            UIUtils.showToastSafe("数据出错，请重试");
            return;
        }
        // The adapter is set on the first good reply only; after that each reply just notifies it.
        if (activity.listView.getAdapter() == null) {
            activity.listView.setAdapter(activity.groupAdapter);
        }
        activity.groupAdapter.notifyDataSetChanged();
    }
}
