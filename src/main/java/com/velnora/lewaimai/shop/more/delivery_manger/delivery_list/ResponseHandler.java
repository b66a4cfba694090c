/*
 * Main-thread handler for every request of the courier form, told apart by msg.arg1. Each answer
 * is first read as JSON and must carry status "1"; otherwise its message is shown as a toast.
 * Courier data always calls fillForm, and shop names call it again when courier data is already
 * there, so the form is filled once both have arrived in either order. Any arg1 other than 0, 3 or
 * 5 is taken as a finished create, change or delete and closes the screen.
 */
package com.velnora.lewaimai.shop.more.delivery_manger.delivery_list;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.bean.couriermanage.GetCourierInfoResponse;
import com.velnora.lewaimai.shop.http.GetShopNameList;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.util.UIUtils;

import org.json.JSONObject;

/**
 * The courier form's answers: 0 the shops' names, 3 the picture store's settings, 5 the courier's
 * data (the form is filled once both it and the shops are in); 2 created, 7 changed and 6 deleted
 * close the form.
 */
class ResponseHandler extends Handler {
    private final CreateDeliveryActivity activity;

    ResponseHandler(Context context, CreateDeliveryActivity activity) {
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
            // Status is checked on the raw JSON before any Gson parsing, so a refused answer of
            // any kind is handled the same way.
            if (!"1".equals(json.optString("status"))) {
                UIUtils.showToastSafe(json.optString("message"));
                return;
            }
            switch (msg.arg1) {
                case 0:
                    GetShopNameList shops = new Gson().fromJson(text, GetShopNameList.class);
                    activity.shopList.clear();
                    // A missing data or rows part throws here, and the catch below reports it as a
                    // data error.
                    activity.shopList.addAll(shops.data.rows);
                    if (activity.deliveryInfo != null) {
                        activity.fillForm();
                    }
                    break;
                case 3:
                    // getJSONObject throws when data is absent, while the two settings fall back
                    // to empty strings through optString.
                    JSONObject upYun = json.getJSONObject("data");
                    activity.upYunUsername = upYun.optString("bucket_name");
                    activity.upYunPassword = upYun.optString("form_api_key");
                    break;
                case 5:
                    activity.deliveryInfo = new Gson().fromJson(text, GetCourierInfoResponse.class).data;
                    activity.fillForm();
                    break;
                default:
                    // Arg 2 shows the add message, 7 the change message and any other value the
                    // delete message, then the screen finishes.
                    UIUtils.showToastSafe(msg.arg1 == 2 ? "添加成功" : msg.arg1 == 7 ? "修改成功" : "删除成功");
                    activity.finish();
                    break;
            }
        } catch (Exception e) {
            // Catches both JSONException from the status check and runtime errors from Gson or
            // missing fields.
            UIUtils.showToastSafe("数据出错，请重试");
        }
    }
}
