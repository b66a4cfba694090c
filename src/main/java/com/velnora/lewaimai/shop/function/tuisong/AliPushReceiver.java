/*
 * Turns Alibaba Cloud push callbacks into order alerts: sounds, vibration, order queues, printing
 * and screen navigation. onNotification maps the extras onto a PushNotificationBean and branches
 * on order_type and type. From there it starts OrderMusicService or NotifyOnceService, adds orders
 * to the application's sure and print queues, and starts LocationService with a mode code from
 * getAutoSureMode. onNotificationOpened parses the same extras from a JSON string and opens the
 * takeout or errand detail screen. showOrderNotification stores orderType, orderId and orderNo in
 * fields that the two PendingIntent builders read, so those builders only see correct data after
 * it has parsed a message.
 */
package com.velnora.lewaimai.shop.function.tuisong;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.bean.Message;
import com.velnora.lewaimai.shop.bean.PushNotificationBean;
import com.velnora.lewaimai.shop.function.errand.BangErrandOrderDetailActivity;
import com.velnora.lewaimai.shop.function.takeout.OrderDetailActivity;
import com.velnora.lewaimai.shop.service.NotifyOnceService;
import com.velnora.lewaimai.shop.service.OrderMusicService;
import com.velnora.lewaimai.shop.service.LocationService;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.VibratorUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 阿里云推送消息接收逻辑
 * */

public class AliPushReceiver extends MessageReceiver {

    private static final String TAG = "NotificationPush";

    /**
     * Every setting comes from this one preferences object; the fields below copy values from it
     * once, when the receiver is constructed, so later changes are only seen where a method
     * rereads prefs.
     */
    SharedPreferences prefs = BaseApplication.getSharedPrefs();
    boolean isShake = prefs.getBoolean("isShake", true);
    boolean isTipVoice = prefs.getBoolean("isTipVoice", true);
    private TimerTask timerTask;
    /**
     * Compared later against "1" and "9", the only role values that allow auto-accept and
     * auto-print; the empty default matches neither.
     */
    String roleType = prefs.getString("role_type", "");
    /**
     * Set by showOrderNotification from the parsed message and read by the two PendingIntent
     * builders, so they hold the last order parsed by this receiver instance.
     */
    String orderType, orderId, orderNo;
    Notification notification;

    private boolean hasLocationPermission(Context context) {
        // Runtime permissions start at API 23, so older devices count as granted; from then on
        // only coarse location is checked.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;
    }

    private boolean isBlePrintReady(Context context) {
        // Returns true only when BLE printing is on, Bluetooth is enabled, location permission is
        // held and a printer address is stored under sureBle; each failed check after the first
        // shows its own toast, while BLE printing off returns false silently.
        if (prefs.getBoolean("is_use_ble_print", false)) {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            if (defaultAdapter.isEnabled()) {
                if (hasLocationPermission(context)) {
                    String blePrintAddress = prefs.getString("sureBle", "");
                    if (TextUtils.isEmpty(blePrintAddress)) {
                        UIUtils.showToastSafe("没有设置默认连接的蓝牙打印机！");
                    } else {
                        return true;
                    }
                } else {
                    UIUtils.showToastSafe("请打开模拟位置权限，才能进行蓝牙打印！");
                }
            } else {
                UIUtils.showToastSafe("未打开蓝牙！不能进行蓝牙打印！");
            }
        }
        return false;
    }

    private boolean isAutoPrintReady(Context context) {
        if (prefs.getBoolean("is_auto_print", false)) {
            // isBlePrintReady runs first, so its toasts can appear even when USB or IP printing
            // then makes the result true; with is_auto_print off nothing else is checked.
            if (isBlePrintReady(context)
                    || prefs.getBoolean("is_use_usb_print", false)
                    || prefs.getBoolean("is_use_ip_print", false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * This returns "3" for print plus auto-accept, "2" for print only, "1" for auto-accept only,
     * and null when neither is enabled. The null case means no LocationService call is made.
     * Either the receipt or the kitchen auto-print switch counts as printing.
     */
    private String getAutoSureMode(Context context) {
        // auto_sure_order is stored as a string, so only the exact text "true" turns auto-accept
        // on and a missing key, read as "", counts as off. Example: is_auto_print false,
        // is_auto_print_kitchen true and auto_sure_order "true" give "3".
        if (prefs.getBoolean("is_auto_print", false) || prefs.getBoolean("is_auto_print_kitchen", false)) {
            if ("true".equals(prefs.getString("auto_sure_order", ""))) {
                return "3";
            }
            return "2";   //打印接单
        } else {
            if ("true".equals(prefs.getString("auto_sure_order", ""))) {
                return "1";
            }
        }
        return null;
    }

    private void printOrder(Context context, String type) {
        // 设置自动接单
        System.out.println("测试打印：" + type);
        try {
            // The mode code reaches LocationService as the type extra; any exception from
            // startService is caught and printed, so push handling continues after a failed start.
            Intent sureOrder = new Intent(context, LocationService.class);
            sureOrder.putExtra("type", type);
            context.startService(sureOrder);
        } catch (Exception e) {
            System.out.println("测试打印：" + e.toString());
        }
    }

    private void playOrderMusic(Context context, String action) {
        // The action string selects what OrderMusicService plays; a failed start is only logged,
        // never rethrown, so callers still go on to queue and print.
        Intent music = new Intent(context, OrderMusicService.class);
        music.setAction(action);
        try {
            context.startService(music);
        } catch (Exception e) {
            MyLogUtils.printf(Log.INFO, TAG, "startService OrderMusicService error");
        }
    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
    }

    //点击通知打开 订单详情
    public PendingIntent getOrderDetailPendingIntent(Context context, CPushMessage cPushMessage) {
        Intent resultIntent = new Intent(context, OrderDetailActivity.class);
        // Extras come from the orderId and orderNo fields rather than the message; String.valueOf
        // turns a null orderId into "null", so the hash below never throws.
        resultIntent.putExtra("orderId", orderId);
        resultIntent.putExtra("take_orderNo", orderNo);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request code is derived from orderId, so each order keeps its own PendingIntent and
        // extras. Those values come from the fields set in showOrderNotification, not from
        // cPushMessage.
        return PendingIntent.getActivity(context, String.valueOf(orderId).hashCode(), resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    //点击通知打开 跑腿订单详情
    public PendingIntent getErrandOrderPendingIntent(Context context, CPushMessage cPushMessage) {
        Intent resultIntent = new Intent(context, BangErrandOrderDetailActivity.class);
        // Only the order id reaches the errand screen, under errand_order_id; orderNo is not
        // passed.
        resultIntent.putExtra("errand_order_id", orderId);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This derives its request code from orderId, like the takeout intent, so each order
        // keeps its own extras.
        return PendingIntent.getActivity(context, String.valueOf(orderId).hashCode(), resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    // 根据推送内容显示自定义通知，点击后打开对应的订单详情
    public void showOrderNotification(Context context, CPushMessage cPushMessage) {
        String title = cPushMessage.getTitle();
        String content = cPushMessage.getContent();

        // The push content is a JSON Message; its type, id and number fill the fields the
        // PendingIntent builders read, and its own content field, not the raw JSON, becomes the
        // notification text.
        Message bean = JSON.parseObject(content, new TypeReference<Message>() {
        });

        orderType = bean.getOrder_type();
        orderId = bean.getOrder_id();
        orderNo = bean.order_no;
        Message msgBean = JSON.parseObject(content, new TypeReference<Message>() {
        });
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel id is the decimal string of the hash of the lwm_channel_id text, not the
        // text itself; on Android O and later a notification only shows if a channel with exactly
        // this id exists.
        String channelId = "" + context.getString(R.string.lwm_channel_id).hashCode();

        String pkgName = context.getPackageName();
        RemoteViews contentView = new RemoteViews(pkgName, R.layout.my_notification);
        contentView.setImageViewResource(R.id.custom_icon, R.mipmap.notify);
        contentView.setTextViewText(R.id.tv_custom_title, title);
        contentView.setTextViewText(R.id.tv_custom_content, msgBean.getContent());
        //指定个性化视图中的时间显示
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        String currentTimeString = simpleDateFormat.format(new Date());
        contentView.setTextViewText(R.id.tv_custom_time, currentTimeString);


        Notification.Builder builder = new Notification.Builder(context);

        //指定个性化视图
        builder.setContent(contentView);

        builder.setContentTitle(title);
        builder.setContentText(msgBean.getContent());
        builder.setSmallIcon(R.mipmap.white_logo);
        builder.setAutoCancel(true);
        builder.setOngoing(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setPriority(Notification.PRIORITY_DEFAULT);
        }

        // Each setDefaults call replaces the earlier flags instead of adding to them. With both
        // settings on, the first call sets vibrate, the second replaces it with sound and only the
        // third restores both; with one on, that one stays.
        if (isShake) {
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
        }
        if (isTipVoice) {
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }
        if (isShake && isTipVoice) {
            builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId);
        }
        // Notification.Builder.build() exists from API 16; older releases must use
        // getNotification().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }

        // Only these three order types get a tap action; any other type posts the notification
        // with no content intent.
        switch (orderType) {
            case "waimai_order"://点击通知打开订单详情
            case "waimai_order_cancel":
                notification.contentIntent = getOrderDetailPendingIntent(context, cPushMessage);
                break;
            case "errand_order":
                notification.contentIntent = getErrandOrderPendingIntent(context, cPushMessage);
                break;
        }
        // Posting with an id already in use replaces that notification, so this id, taken from the
        // message object, decides whether two pushes stack or overwrite each other.
        mNotificationManager.notify(cPushMessage.hashCode(), notification);
    }


    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> map) {
        MyLogUtils.printf(MyLogUtils.DEBUG, TAG, "alipush onNotification, title: "
                + title + ", summary: " + summary + ", extraMap: " + map.toString());

        // The extras map becomes a JSON string so Gson can map its keys onto PushNotificationBean
        // fields; keys the bean lacks are ignored.
        Gson gson = new Gson();
        JSONObject mapJson = new JSONObject(map);
        PushNotificationBean push = gson.fromJson(mapJson.toString(), PushNotificationBean.class);
        // Reread on every push because the field initializers ran only once, when this receiver
        // was created.
        roleType = prefs.getString("role_type", "");
        isTipVoice = prefs.getBoolean("isTipVoice", true);
        isShake = prefs.getBoolean("isShake", true);
        // A missing push.order_type is treated as an unknown type. Unknown types fall through to
        // default and only reach the vibration step below.
        switch (push.order_type == null ? "" : push.order_type) {
            case "waimai_order"://普通外卖推送消息
                // The whole takeout branch sits in one try, so an exception from the services,
                // queues or printing ends it with a toast instead of escaping the callback.
                try {
                    prepareOrderData(context);
                    // Type 1 is a new order and 2 a reserved order; for both, auto-accept needs
                    // auto_sure_order "true" and role 1 or 9, and then the id is added to the sure
                    // queue under "waimai" with an auto-accept sound.
                    if ("1".equals(push.type)) {
                        if ("true".equals(prefs.getString("auto_sure_order", ""))//自动接勾勾
                                && ("1".equals(roleType) || "9".equals(roleType))//门店和子账号
                        ) {
                            //自动接单 循环播放新订单
                            playOrderMusic(context, "PLAY_AUTO_ORDER");
                            BaseApplication.getSureQueue().addOrder("waimai", push.order_id);
                        } else {
                            //普通订单 循环播放新订单
                            playOrderMusic(context, "PLAY_NEW_ORDER");
                        }
                    } else if ("2".equals(push.type)) {
                        if ("true".equals(prefs.getString("auto_sure_order", ""))//自动接勾勾
                                && ("1".equals(roleType) || "9".equals(roleType))//门店和子账号
                        ) {
                            //自动接单 循环播放新订单
                            playOrderMusic(context, "PLAY_ADVANCE_AUTO_SURE_ORDER");
                            BaseApplication.getSureQueue().addOrder("waimai", push.order_id);
                        } else {
                            //预定单 循环播放
                            playOrderMusic(context, "PLAY_ADVANCE_ORDER");
                        }
                    } else if ("4".equals(push.type)) {
                        // Type 4, a reserved order falling due, only plays its reminder and is
                        // neither queued nor auto-accepted.
                        playOrderMusic(context, "PLAY_ADVANCE_ORDER_DUE");
                    } else if ("5".equals(push.type)) {
                        // Type 5 always plays its sound first, then joins the sure queue under the
                        // same rule as types 1 and 2.
                        playOrderMusic(context, "PLAY_ZITI_ORDER");
                        if ("true".equals(prefs.getString("auto_sure_order", ""))//自动接勾勾
                                && ("1".equals(roleType) || "9".equals(roleType))//门店和子账号
                        ) {
                            BaseApplication.getSureQueue().addOrder("waimai", push.order_id);
                        }
                    }
                    System.out.println("测试打印来了1");
                    //打印设置
                    if ((!"2".equals(push.type)) && (("1".equals(roleType) || "9".equals(roleType)))) {
                        //普通外卖单、自提单、已接订单补发 才打印
                        //自动全打
                        String autoPrintType = getAutoSureMode(context);
                        // Printing skips type 2 and roles other than 1 and 9; types 1, 4, 5 and
                        // any other value, even null, get here. Example: type 5, role "1",
                        // is_auto_print true and auto_sure_order "true" give mode "3" for
                        // LocationService; with neither switch on the mode is null and nothing
                        // starts.
                        if (!StringUtils.isEmpty(autoPrintType)) {
                            printOrder(context, autoPrintType);
                        }
                    }
                } catch (Exception e) {
                    UIUtils.showToastSafe("您的手机未正常开启服务，订单提醒功能可能受影响，请允许应用自启动！");
                }
                break;
            case "upstairs_order"://楼下订单 等待商家绑定
                playOrderMusic(context, "PLAY_WAIT_BIND");
                break;
            case "waimai_order_refund"://外卖订单申请退单 1：同意退单，2：拒绝退单
                playOrderMusic(context, "PLAY_CHARGE_BACK_ORDER");
                // A refund request is queued for printing with code 2 when any of the three
                // printer modes is switched on; BLE readiness is not checked here.
                if (prefs.getBoolean("is_use_ble_print", false) ||
                        prefs.getBoolean("is_use_usb_print", false) ||
                        prefs.getBoolean("is_use_ip_print", false)) {
                    BaseApplication.getPrintQueue().addOrder("waimai", push.order_id, "", "", 2);
                }
                break;
            // Both cancellation types only play the cancel sound; nothing is queued or printed.
            case "waimai_order_cancel":
            case "waimai_cancel": //取消外卖订单
                playOrderMusic(context, "PLAY_CANCLE_ORDER");
                break;
            case "group_order_edit_refund"://团购订单申请退单
                playOrderMusic(context, "PLAY_C_REFUND_ORDER_EDIT");
                break;
            case "group_order_refund"://团购订单申请退单
                playOrderMusic(context, "PLAY_C_REFUND_ORDER");
                break;
            case "group_order_cancel_refund"://团购订单申请退单
                playOrderMusic(context, "PLAY_C_REFUND_ORDER_CANCEL");
                break;
            case "new_group_order"://在线点单 单独的推送类型
                playOrderMusic(context, "PLAY_C_NEW_ORDER");
                break;
            case "errand_order"://新跑腿订单
                // Errand orders use NotifyOnceService instead of OrderMusicService; a failed start
                // is only logged, and the refresh flags below are still written.
                Intent errandIntent = new Intent(context, NotifyOnceService.class);
                errandIntent.setAction("PLAY_MUSIC_ERRAND");
                try {
                    context.startService(errandIntent);
                } catch (Exception e) {
                    MyLogUtils.printf(Log.INFO, TAG, "startService NotifyOnceService error");
                }
                // These flags are written with apply, so the disk write runs asynchronously and
                // this method does not wait for it; the tip case below sets the same two flags
                // without a sound.
                prefs.edit().putBoolean("errandorderRBrefresh", true).apply();//抢单列表刷新，悬赏的右边刷新
                prefs.edit().putBoolean("errandorderHSrefresh", true).apply();//我的订单列表刷新
                break;
            case "tip"://跑腿订单打赏消息
                prefs.edit().putBoolean("errandorderRBrefresh", true).apply();//抢单列表刷新，悬赏的右边刷新
                prefs.edit().putBoolean("errandorderHSrefresh", true).apply();//我的订单列表刷新
                break;
            case "qucan": //顾客扫码呼叫
                playOrderMusic(context, "PLAY_WAIT_QUCAN");
                break;
            case "shoprank"://分享给商家的消息
                switch (push.type) {
                    case "1":
                        break;
                    case "2":
                    case "3":
                        break;
                    case "4":
                        break;
                }
                break;
            case "waimai_order_cancel_refund"://同意或者拒绝取消订单
                // An answered cancellation is queued for printing with code 3 under the same
                // printer check as refunds, with no sound.
                if (prefs.getBoolean("is_use_ble_print", false) ||
                        prefs.getBoolean("is_use_usb_print", false) ||
                        prefs.getBoolean("is_use_ip_print", false)) {
                    BaseApplication.getPrintQueue().addOrder("waimai", push.order_id, "", "", 3);
                }
                break;
            default://其他的提示音
                break;
        }
        //震动+频闪
        if ("qucan".equals(push.order_type)) {
            // Only customer calls (qucan) obey isOpenlaidan, which defaults to on; every other
            // order_type, including unknown and missing ones, vibrates with this pattern, and
            // isShake is not consulted here.
            if (prefs.getBoolean("isOpenlaidan", true)) {//顾客扫码呼叫单独开关控制
                VibratorUtil.vibrate(context.getApplicationContext(), new long[]{1000, 1500, 1000, 1500,
                        1000, 1500}, false);
            }
        } else {
            VibratorUtil.vibrate(context.getApplicationContext(), new long[]{1000, 1500, 1000, 1500,
                    1000, 1500}, false);
        }
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        MyLogUtils.printf(MyLogUtils.DEBUG, TAG, "alipush onNotificationClickedWithNoAction, title: "
                + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        MyLogUtils.printf(MyLogUtils.DEBUG, TAG, "alipush onNotificationOpened, title: "
                + title + ", summary: " + summary + ", extraMap:" + extraMap);

        // Here the extras arrive as a JSON string rather than a map, so Gson parses it directly.
        // A missing order_type is treated as an unknown type, as in onNotification.
        PushNotificationBean push = new Gson().fromJson(extraMap, PushNotificationBean.class);
        switch (push.order_type == null ? "" : push.order_type) {
            // All four takeout types, refunds and cancellations included, open the same takeout
            // detail screen with the id and number from the push; FLAG_ACTIVITY_NEW_TASK is
            // required when starting an activity from a receiver's context.
            case "waimai_order_cancel":
            case "waimai_order_refund":
            case "waimai_cancel":
            case "waimai_order"://打开外卖订单详情
                Intent orderIntent = new Intent(context, OrderDetailActivity.class);
                orderIntent.putExtra("orderId", push.order_id);
                orderIntent.putExtra("take_orderNo", push.order_no);
                orderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(orderIntent);
                break;
            case "errand_order"://打开跑腿订单详情
                Intent errandIntent = new Intent(context, BangErrandOrderDetailActivity.class);
                errandIntent.putExtra("errand_order_id", push.order_id);
                errandIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(errandIntent);
                break;
            default:
                break;
        }
        // Set after every opened notification, including unknown types that open no screen.
        OrderMusicService.notificationOpened = true;
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary,
                                               Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // Only logged; this callback starts no sound, queueing or navigation.
        MyLogUtils.printf(MyLogUtils.DEBUG, TAG, "alipush onNotificationReceivedInApp, title: "
                + title + ", summary: " + summary + ", extraMap:" + extraMap.toString()
                + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        MyLogUtils.printf(MyLogUtils.DEBUG, TAG, "alipush onNotificationRemoved, messageId: " + messageId);
    }

    private void prepareOrderData(Context context) {
    }

}
