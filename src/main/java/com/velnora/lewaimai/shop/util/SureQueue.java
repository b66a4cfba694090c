/*
 * Confirms orders one at a time against the server. addOrder enqueues an order and starts the
 * chain at once when nothing is queued or in flight. startSure polls the next order into now and
 * posts a confirm request through sureOrder. Every outcome goes through DelaySure, which after one
 * second either resends the same order or clears the busy flag and starts the next one. The queue
 * and the sure flag are read and changed only under the instance lock, so an order added while the
 * chain runs just waits its turn.
 */
package com.velnora.lewaimai.shop.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.bean.NormalIDRequest;
import com.velnora.lewaimai.shop.bean.OrderConfirmRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 订单确认队列
 */

public class SureQueue {
    /**
     * Orders waiting behind the one in flight, in arrival order.
     */
    private Queue<TakeOrder> orderQueue = new LinkedList<>();
    /**
     * The order being confirmed; a resend from DelaySure(false) reads it again, so it stays set
     * until the next startSure replaces it.
     */
    private TakeOrder now;
    /**
     * True from the moment startSure takes an order until the delayed task clears it, so addOrder
     * knows a chain is running and only enqueues.
     */
    private boolean sure = false;
    /**
     * Attempts left for the current order, reset to 1 by startSure.
     */
    private int tryTimes = 1;
    private Context mcontext;
    private static SureQueue sureQueue;
    /**
     * Returns the one shared instance, creating it on the first call; the second null check under
     * the class lock stops two racing threads from each building one.
     */
    public static SureQueue newInstance() {
        if (sureQueue == null) {
            synchronized (SureQueue.class) {
                if (sureQueue == null) {
                    sureQueue = new SureQueue();
                }
            }
        }
        return sureQueue;
    }
    /**
     * Takes the next order and marks the queue busy. Orders whose from is not "waimai" are polled
     * but never sent, and the next one is started after the usual one second wait.
     */
    private synchronized void startSure() {
        if (orderQueue != null && orderQueue.size() != 0) {
            sure = true;
            tryTimes = 1;
            now = orderQueue.poll();
            if(now.from.equals("waimai")){
                sureOrder();
            } else {
                DelaySure(true);
            }
        } else {
            // An empty queue ends the chain; with sure false, the next addOrder starts it again
            // directly.
            sure = false;
        }
    }
    /**
     * Posts the confirm request for now with a 15 second timeout client; its callbacks run off the
     * main thread, so the toast goes through showToastSafe and the next step is scheduled by
     * DelaySure.
     */
    private  void sureOrder() {
        OkhttpUtils.getInstance().getTimeOutClient(15)
            .newCall(getRequst(now.order_id, HttpUrl.orderConfirmUrl, true, SureQueue.this + ":waitrunnablewaimaisure"))
            .enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    UIUtils.showToastSafe("确认外卖订单详情失败！请检查网络连接，正在为您重试");
                    // startSure sets tryTimes to 1, so the first failure brings it to 0 and the
                    // queue moves on; any higher count would take the else branch and resend the
                    // same order after one second.
                    tryTimes--;
                    if(tryTimes==0){
                        OkhttpUtils.getInstance().cancelTag(this + ":waitrunnablewaimai");
                        DelaySure(true);
                    }else {
                        DelaySure(false);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        System.out.println("测试："+jsonObject.toString());
                        // Every outcome here leads to DelaySure(true): errcode 0, errcode 10003,
                        // any other code or a body that fails to parse. A reply of any kind ends
                        // this order, and the next one starts one second later.
                        if (jsonObject.getInt("errcode") == 0) {
                            OkhttpUtils.getInstance().cancelTag(this + ":waitrunnablewaimaisure");
                            DelaySure(true);
                        }else {
                            if(10003 == jsonObject.getInt("errcode")){
                                OkhttpUtils.getInstance().cancelTag(this + ":waitrunnablewaimaisure");
                                DelaySure(true);
                            }else {
                                OkhttpUtils.getInstance().cancelTag(this + ":waitrunnablewaimaisure");
                                DelaySure(true);
                            }
                        }
                    } catch (Exception e) {
                        OkhttpUtils.getInstance().cancelTag(this + ":waitrunnablewaimaisure");
                        DelaySure(true);
                    }
                }
            });
    }

    public void With(Context context) {
        mcontext = context;
    }

    /**
     * Enqueues the order and starts the chain only when it is idle; otherwise the running chain
     * reaches this order through DelaySure. startSure runs while this lock is held, which works
     * because the monitor is reentrant.
     */
    public synchronized void addOrder(String from, String order_id) {
        TakeOrder takeOrder = new TakeOrder(from, order_id);
        if (orderQueue.size() == 0 && !sure) { //队列中没有排队的订单，并且也没有正在确认的订单
            orderQueue.offer(takeOrder);
            startSure();
        } else {
            orderQueue.offer(takeOrder);
        }
    }
    /**
     * Waits one second on a fresh single-use scheduler, then either restarts the queue (isStart
     * true) or resends now (isStart false); the pool shuts itself down after its one task.
     */
    private void DelaySure(boolean isStart){
        ScheduledExecutorService scheduledThreadPool = Executors.newScheduledThreadPool(2);
        scheduledThreadPool.schedule(new Runnable() {
            @Override
            public void run() {
                if(isStart){
                    // Clearing sure and taking the next order happen under the same lock as
                    // addOrder, so an order added in between is either picked up by this startSure
                    // or starts a chain of its own.
                    synchronized (SureQueue.this) {
                        sure = false;
                        startSure();
                    }
                }else {
                    sureOrder();
                }
                scheduledThreadPool.shutdown();
            }
        }, 1, TimeUnit.SECONDS);
    }

    /**
     * Pairs the source tag checked by startSure with the order id sent in the request.
     */
    private final class TakeOrder {
        private TakeOrder(String from,String order_id) {
            this.from = from;
            this.order_id = order_id;
        }

        private String from;
        private String order_id;
    }

    /**
     * Builds the POST form from the stored login data. isWaiMai picks the field builder, and this
     * class only passes true. isOem and admin_id are then overwritten with fixed values.
     */
    private Request getRequst(String orderid, String url, boolean isWaiMai, Object tag) {

        String is_gray_upgrade = BaseApplication.getSharedPrefs().getString("is_gray_upgrade", "");
        String password = BaseApplication.getSharedPrefs().getString("password", "");
        String admin_id = BaseApplication.getSharedPrefs().getString("username", "");
        HashMap<String, String> fields;
        if (isWaiMai) {
            fields = OrderConfirmRequest.OrderConfirmRequest(admin_id, password, url, orderid,"");
        } else {
            fields = NormalIDRequest.NormalIDRequest(admin_id, password, url, orderid);
        }
        fields.put("isOem", "0");
        fields.put("admin_id", "1");
        // payloadString mirrors the form as JSON-like text for the debug log only; it is never
        // sent.
        String payloadString = "";
        payloadString += "{";

        FormBody.Builder builder = new FormBody.Builder();
        for(Map.Entry<?, ?> entry:fields.entrySet()){
            builder.add(entry.getKey().toString(),entry.getValue().toString());
            payloadString += "\"" + entry.getKey().toString() + "\":\"" + entry.getValue().toString() + "\",";
        }
        // fields holds at least the two entries put above, so the last character is always a
        // trailing comma: {"isOem":"0", becomes {"isOem":"0"}.
        if (!TextUtils.isEmpty(payloadString)) {
            payloadString = payloadString.substring(0, payloadString.length() - 1);
        }
        payloadString += "}";

        FormBody formBody= builder.build();
        Request request;
        // When the stored is_gray_upgrade flag is "1", the request carries the lwm_gray_tag=rc
        // cookie; any other value, including an empty one, sends it without the cookie.
        if ("1".equals(is_gray_upgrade)) {
            request = new Request.Builder()
                    .url(url)
                    .post(formBody)
                    .addHeader("cookie", "lwm_gray_tag=rc")
                    .build();
        } else {
            request = new Request.Builder()
                    .url(url)
                    .post(formBody)
                    .build();
        }
        // 日志中不输出密码
        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer",
                TextUtils.isEmpty(password) ? payloadString : payloadString.replace(password, "******"));
        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", url);
        return request;
    }
}
