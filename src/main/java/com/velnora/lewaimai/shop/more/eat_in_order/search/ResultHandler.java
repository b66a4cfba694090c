/*
 * Main-thread handler for paged eat-in search results. With status "1" and data, it clears the
 * activity's orders when isRefreshing is set, appends the page's rows, and moves currentPage on
 * only when the page had rows. Every path, network failure and bad data included, ends in
 * showResults.
 */
package com.velnora.lewaimai.shop.more.eat_in_order.search;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.http.EatInOrderInfoResponse;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.util.UIUtils;

/**
 * A page of the eat-in search's results (request 1): it replaces the list on a refresh and is
 * added to it otherwise; the next load asks for the page after it.
 */
class ResultHandler extends Handler {
    private final EatInSearchResultActivity activity;

    ResultHandler(Context context, EatInSearchResultActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != SendRequestToServicer.SUCCESS) {
            UIUtils.showToastSafe("连接服务器失败，请检查您的网络");
            // showResults still runs on failure, so the screen is redrawn even when nothing was
            // loaded.
            activity.showResults();
            return;
        }
        try {
            EatInOrderInfoResponse response = new Gson().fromJson(String.valueOf(msg.obj), EatInOrderInfoResponse.class);
            if ("1".equals(response.status) && response.data != null) {
                // The handler only reads isRefreshing and never resets it.
                if (activity.isRefreshing) {
                    activity.orders.clear();
                }
                activity.orders.addAll(response.data.rows);
                // An empty page leaves currentPage unchanged, so the next load asks for that page
                // again; for example, page 3 with rows moves it to 4, and an empty page 4 keeps it
                // at 4.
                if (!response.data.rows.isEmpty()) {
                    activity.currentPage++;
                }
            } else {
                UIUtils.showToastSafe(response.message);
            }
        } catch (RuntimeException e) {
            UIUtils.showToastSafe("数据出错，请重试");
        }
        activity.showResults();
    }
}
