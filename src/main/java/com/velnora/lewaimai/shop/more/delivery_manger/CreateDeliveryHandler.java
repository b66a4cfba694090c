/*
 * Receives replies on the main thread and acts only on a successful reply to request 0, turning it
 * into the activity's shop list. The list is replaced only when status is "1" and rows are
 * present; any other reply, failure or request code leaves it untouched and shows no message.
 */
package com.velnora.lewaimai.shop.more.delivery_manger;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.http.GetShopNameList;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;

/**
 * The shops' names (request 0): they fill the new courier's shop choice.
 */
class CreateDeliveryHandler extends Handler {
    private final CreateDeliveryActivity activity;

    CreateDeliveryHandler(Context context, CreateDeliveryActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != SendRequestToServicer.SUCCESS || msg.arg1 != 0) {
            return;
        }
        try {
            GetShopNameList list = new Gson().fromJson(String.valueOf(msg.obj), GetShopNameList.class);
            if ("1".equals(list.status) && list.data != null && list.data.rows != null) {
                // The list is cleared only after the checks pass, so a rejected reply keeps the
                // shops already loaded.
                activity.shopList.clear();
                activity.shopList.addAll(list.data.rows);
            }
        } catch (RuntimeException ignored) {
            // an answer that can't be read leaves the shop choice empty
        }
    }
}
