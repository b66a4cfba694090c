/*
 * Parses an order search answer on the main thread and merges its orders into the activity's
 * results. A refresh (activity.isRefresh) replaces the list and any other load appends to it.
 * Every path, including a failed request and bad data, ends in activity.refreshAdapter().
 */
package com.velnora.lewaimai.shop.order.search;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.http.OrderSearchResponse;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.util.UIUtils;

/**
 * A page of the orders found (request 1): it replaces the list on a refresh and is added to it
 * otherwise; the next load asks for the page after it.
 */
class SearchResultHandler extends Handler {
    private final SearchResultActivity activity;

    SearchResultHandler(Context context, SearchResultActivity activity) {
        // Bound to the main looper, so the activity's list and adapter are only touched on the UI
        // thread, whatever thread sends the message.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != SendRequestToServicer.SUCCESS) {
            UIUtils.showToastSafe("连接服务器失败，请检查您的网络");
            activity.refreshAdapter();
            return;
        }
        try {
            // A message with no body becomes the text "null", which Gson parses to a null
            // response; reading its status then throws and lands in the catch below.
            OrderSearchResponse response = new Gson().fromJson(String.valueOf(msg.obj), OrderSearchResponse.class);
            if ("1".equals(response.status) && response.data != null) {
                if (activity.isRefresh) {
                    activity.results.clear();
                }
                activity.results.addAll(response.data);
                // An empty page leaves currentPage unchanged, so the next load asks for the same
                // page again; a non-empty page 3 moves it to 4.
                if (!response.data.isEmpty()) {
                    activity.currentPage++;
                }
            } else {
                UIUtils.showToastSafe(response.message);
            }
        } catch (RuntimeException e) {
            UIUtils.showToastSafe("数据出错，请重试");
        }
        activity.refreshAdapter();
    }
}
