/*
 * Main-thread handler that fills the order search's two choice sources, told apart by msg.arg1: 6
 * sets courierList from the courier answer and 7 refills shopList. Failures are silent, with no
 * toast, and leave the existing choices in place.
 */
package com.velnora.lewaimai.shop.order.search;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.http.GetCourierListResponse;
import com.velnora.lewaimai.shop.http.GetShopNameList;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;

/**
 * The search's choices: the couriers (request 6) and the shops' names (request 7).
 */
class OrderSearchHandler extends Handler {
    private final OrderSearchActivity activity;

    OrderSearchHandler(Context context, OrderSearchActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != SendRequestToServicer.SUCCESS) {
            return;
        }
        try {
            if (msg.arg1 == 6) {
                GetCourierListResponse list = new Gson().fromJson(String.valueOf(msg.obj), GetCourierListResponse.class);
                if ("1".equals(list.status)) {
                    // courierList is replaced by reference and may become null when the status is
                    // "1" but data is absent. shopList below is instead cleared and refilled in
                    // place.
                    activity.courierList = list.data;
                }
            } else if (msg.arg1 == 7) {
                GetShopNameList list = new Gson().fromJson(String.valueOf(msg.obj), GetShopNameList.class);
                // Every level is checked before clearing, so a partial answer never empties the
                // shops.
                if ("1".equals(list.status) && list.data != null && list.data.rows != null) {
                    activity.shopList.clear();
                    activity.shopList.addAll(list.data.rows);
                }
            }
        } catch (RuntimeException ignored) {
            // an answer that can't be read leaves that choice empty
        }
    }
}
