/*
 * Handles each reply of the group form on the main thread. A reply must first pass a status check
 * read with JSONObject. Then arg1 7 refills the courier and shop pick lists from the same text
 * through Gson, and any other arg1 counts as a finished create, change or delete, which a toast
 * reports before the form closes.
 */
package com.velnora.lewaimai.shop.more.delivery_manger.delivery_group;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.http.GetElseDeliveryGroupResponse;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.util.UIUtils;

import org.json.JSONObject;

/**
 * The group form's answers: 7 the couriers and shops a group may hold (the pickers' lists); 5
 * created, 3 changed and 4 deleted close the form.
 */
class CreateGroupHandler extends Handler {
    private final CreateDeliveryGroupActivity activity;

    CreateGroupHandler(Context context, CreateDeliveryGroupActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != SendRequestToServicer.SUCCESS) {
            UIUtils.showToastSafe("连接服务器失败，请检查您的网络");
            return;
        }
        String text = String.valueOf(msg.obj);
        try {
            JSONObject json = new JSONObject(text);
            // optString gives "" for a missing status, which also fails the check; the toast then
            // shows the message, or "" if there is none.
            if (!"1".equals(json.optString("status"))) {
                UIUtils.showToastSafe(json.optString("message"));
                return;
            }
            if (msg.arg1 == 7) {
                GetElseDeliveryGroupResponse.ElseDeliveryGroup choices = new Gson().fromJson(text, GetElseDeliveryGroupResponse.class).data;
                activity.courierList.clear();
                // A null courier or shop list makes addAll throw, and the catch reports it; the
                // courier list may already be refilled by then.
                activity.courierList.addAll(choices.courier);
                activity.shopList.clear();
                activity.shopList.addAll(choices.shop);
            } else {
                // 5 means create and 3 means change; any other arg1 except 7, not just 4, gets the
                // deletion text.
                UIUtils.showToastSafe(msg.arg1 == 5 ? "创建成功" : msg.arg1 == 3 ? "修改成功" : "删除成功");
                activity.finish();
            }
        } catch (Exception e) {
            // Catches the JSONException from parsing as well as runtime errors from Gson or null
            // fields.
            UIUtils.showToastSafe("数据出错，请重试");
        }
    }
}
