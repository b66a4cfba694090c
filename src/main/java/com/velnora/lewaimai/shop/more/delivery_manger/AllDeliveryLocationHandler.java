/*
 * Runs on the main looper and handles the map screen's replies by arg1: 1 loads courier locations
 * and 6 loads the courier list, each replacing its activity list and then switching between the
 * map and the empty cover. 7 reads the result of an order hand-over and, on success, opens
 * OrderDetailActivity and finishes this screen. A failed request or a reply that cannot be read
 * shows a toast, and any other arg1 is ignored.
 */
package com.velnora.lewaimai.shop.more.delivery_manger;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.bean.couriermanage.GetAllDeliveryLocationResponse;
import com.velnora.lewaimai.shop.http.GetCourierListResponse;
import com.velnora.lewaimai.shop.http.OrderDistributeResponse;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.order.OrderDetailActivity;
import com.velnora.lewaimai.shop.util.UIUtils;

import java.util.List;

/**
 * The map's answers: every courier's place (request 1), the shop's couriers (request 6), each
 * drawn as a marker (none: the cover stays over the map), and the order handed to the courier
 * picked (request 7), after which the order's detail opens again.
 */
class AllDeliveryLocationHandler extends Handler {
    private final AllDeliveryLocationActivity activity;

    AllDeliveryLocationHandler(Context context, AllDeliveryLocationActivity activity) {
        // Bound to the main looper, so each message is handled on the thread that may change
        // views, whatever thread sent it.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != SendRequestToServicer.SUCCESS) {
            UIUtils.showToastSafe("连接服务器失败，请检查您的网络");
            return;
        }
        Gson gson = new Gson();
        // For any arg1 other than 1, 6 or 7, the reply is parsed nowhere and nothing happens.
        String json = String.valueOf(msg.obj);
        try {
            if (msg.arg1 == 1) {
                GetAllDeliveryLocationResponse response = gson.fromJson(json, GetAllDeliveryLocationResponse.class);
                // The list is cleared before the null checks, so a reply without rows still
                // empties it and brings up the cover.
                activity.deliveryLocationList.clear();
                if (response.data != null && response.data.rows != null) {
                    activity.deliveryLocationList.addAll(response.data.rows);
                }
                showMarkers(activity.deliveryLocationList);
            } else if (msg.arg1 == 6) {
                GetCourierListResponse response = gson.fromJson(json, GetCourierListResponse.class);
                activity.courierList.clear();
                if (response.data != null) {
                    activity.courierList.addAll(response.data);
                }
                showMarkers(activity.courierList);
            } else if (msg.arg1 == 7) {
                OrderDistributeResponse response = gson.fromJson(json, OrderDistributeResponse.class);
                // The data is stored even when the hand-over failed, so the activity keeps the
                // latest reply's entries either way.
                activity.orderDistributeList = response.data;
                // Success needs status "1" and a first entry with code "OK"; entries after the
                // first are not looked at.
                if (!"1".equals(response.status) || response.data == null || response.data.isEmpty()
                        || !"OK".equals(response.data.get(0).code)) {
                    UIUtils.showToastSafe(response.message);
                    return;
                }
                UIUtils.showToastSafe("订单分配成功");
                // The detail screen is opened with no extras, and this screen closes behind it.
                activity.startActivity(new Intent(activity, OrderDetailActivity.class));
                activity.finish();
            }
        } catch (RuntimeException e) {
            // Any parse error or null field reached inside the try ends up here with one general
            // message.
            UIUtils.showToastSafe("数据出错，请重试");
        }
    }

    /**
     * Only whether the list is empty is read here; drawing the markers is left to
     * activity.addMarkers.
     */
    private void showMarkers(List<?> couriers) {
        if (couriers.isEmpty()) {
            UIUtils.showToastSafe("您暂无配送员！");
            activity.disappearImage.setVisibility(View.VISIBLE);
            activity.mapView.setVisibility(View.GONE);
            return;
        }
        activity.disappearImage.setVisibility(View.GONE);
        activity.mapView.setVisibility(View.VISIBLE);
        activity.addMarkers();
    }
}
