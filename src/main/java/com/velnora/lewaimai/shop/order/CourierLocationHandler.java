/*
 * Main-thread handler for the courier location answer. With errcode "0" and data, it stores
 * latitude and longitude on the activity, hides the cover icon and calls updateMarker. A network
 * failure, another errcode or unreadable data each show a toast and leave the map as it was.
 */
package com.velnora.lewaimai.shop.order;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.bean.takeout.GetCourierLocationResponse;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.util.UIUtils;

/**
 * The courier's place (request 1): the cover over the map goes and the marker moves there.
 */
class CourierLocationHandler extends Handler {
    private final CourierLocationActivity activity;

    CourierLocationHandler(Context context, CourierLocationActivity activity) {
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
            GetCourierLocationResponse response = new Gson().fromJson(String.valueOf(msg.obj), GetCourierLocationResponse.class);
            // This answer uses errcode "0" and errmsg, not the status "1" and message of the other
            // answers.
            if (!"0".equals(response.errcode) || response.data == null) {
                UIUtils.showToastSafe(response.errmsg);
                return;
            }
            // An empty coordinate becomes 0. A non-numeric one makes parseDouble throw, which is
            // caught below; if that happens to the longitude, the latitude above has already been
            // stored.
            activity.latitude = TextUtils.isEmpty(response.data.latitude) ? 0 : Double.parseDouble(response.data.latitude);
            activity.longitude = TextUtils.isEmpty(response.data.longitude) ? 0 : Double.parseDouble(response.data.longitude);
        } catch (RuntimeException e) {
            UIUtils.showToastSafe("数据出错，请重试");
            return;
        }
        // The coordinates are stored before this step, so updateMarker reads the new values.
        activity.disappearIcon.setVisibility(View.GONE);
        activity.updateMarker();
    }
}
