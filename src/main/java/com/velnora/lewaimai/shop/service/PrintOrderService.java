package com.velnora.lewaimai.shop.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.velnora.lewaimai.shop.function.tongzhi.TongZhiOrderUtil;

/**
 * 推送来了新订单后由推送接收器启动：按 "type"（1自动接单 2自动打印 3自动接单并打印）向服务器取推送的订单，
 * 交给接单队列和打印队列（见 TongZhiOrderUtil.syncPushOrders）。
 */
public class PrintOrderService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            TongZhiOrderUtil.syncPushOrders(getApplicationContext(), intent.getStringExtra("type"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
