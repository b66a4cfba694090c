/*
 * Handles MiPush events for the shop app. Command, registration and pass-through results are only
 * logged. When a notification arrives, its JSON content becomes a PushNotificationBean, and its
 * order_type decides what happens: which OrderMusicService action starts, whether the order joins
 * the sure or print queue, whether errand refresh flags are set, and whether LocationService
 * starts. The device then vibrates. A click on a notification opens the matching order detail
 * screen. All branches read, and some write, the one SharedPreferences instance held in a field.
 */
package com.velnora.lewaimai.shop.function.tuisong;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.velnora.lewaimai.shop.base.BaseApplication;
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

public class XMMessageReceiver extends PushMessageReceiver {

    /**
     * Taken once when the receiver is created. Every preference read, and the errand refresh
     * writes, go through this instance.
     */
    SharedPreferences sp = BaseApplication.getSharedPrefs();
    /**
     * Read at construction, then read again on each notification arrival so that a role change
     * made since construction is seen there.
     */
    String role_type = sp.getString("role_type", "");

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "xiaomipush onCommandResult MiPushCommandMessage= " + message.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        // The order_type switch and the vibration that follows both depend on message content
        // parsed as PushNotificationBean JSON.
        super.onNotificationMessageArrived(context, message);
        MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "xiaomipush onNotificationMessageArrived MiPushMessage= " + message.toString());
        String messageJson = message.getContent();
        Gson gson = new Gson();
        PushNotificationBean pushedMsgBean = gson.fromJson(messageJson, PushNotificationBean.class);
        role_type = sp.getString("role_type", "");

        // pushedMsgBean is dereferenced without a null check. Content that parses to null
        // therefore throws a NullPointerException here. A missing order_type, or one that matches
        // no case, skips straight to vibration.
        switch (pushedMsgBean.order_type == null ? "" : pushedMsgBean.order_type) {
            case "waimai_order":
                try {
                    sendUpdateReceiver(context);
                    if ("1".equals(pushedMsgBean.type)) {

                        // Auto-confirm needs auto_sure_order stored as exactly "true" and a
                        // role_type of "1" or "9". The order is then queued with tag "waimai" and
                        // the auto-order sound replaces the new-order sound. For example,
                        // auto_sure_order "true" with role_type "2" plays PLAY_NEW_ORDER and
                        // queues nothing.
                        if ("true".equals(sp.getString("auto_sure_order", "")) && ("1".equals(role_type) || "9".equals(role_type))) {
                            intentOrderMusicService(context, "PLAY_AUTO_ORDER");
                            BaseApplication.getSureQueue().addOrder("waimai", pushedMsgBean.order_id);
                        } else {
                            intentOrderMusicService(context, "PLAY_NEW_ORDER");
                        }

                    } else if ("2".equals(pushedMsgBean.type)) {//预约单
                        // Advance orders follow the same auto-confirm rule as type "1" but use the
                        // advance sound actions.
                        if ("true".equals(sp.getString("auto_sure_order", "")) && ("1".equals(role_type) || "9".equals(role_type))) {
                            intentOrderMusicService(context, "PLAY_ADVANCE_AUTO_SURE_ORDER");
                            BaseApplication.getSureQueue().addOrder("waimai", pushedMsgBean.order_id);
                        } else {
                            intentOrderMusicService(context, "PLAY_ADVANCE_ORDER");
                        }

                    } else if ("4".equals(pushedMsgBean.type)) {
                        // An advance order coming due only plays a sound and is never queued.
                        intentOrderMusicService(context, "PLAY_ADVANCE_ORDER_DUE");

                    } else if ("5".equals(pushedMsgBean.type)) {
                        // The ziti sound always plays, and queueing follows the auto-confirm rule
                        // without changing which sound plays.
                        intentOrderMusicService(context, "PLAY_ZITI_ORDER");

                        if ("true".equals(sp.getString("auto_sure_order", "")) && ("1".equals(role_type) || "9".equals(role_type))) {
                            BaseApplication.getSureQueue().addOrder("waimai", pushedMsgBean.order_id);
                        }

                    }

                    // Every type except "2" reaches this step, including types that match no
                    // branch above. LocationService starts only for role "1" or "9" and only when
                    // getType returns a code, which means at least one auto-print or auto-confirm
                    // setting is on.
                    if (!"2".equals(pushedMsgBean.type)) {
                        if (("1".equals(role_type) || "9".equals(role_type))) {
                            String type = getType(context);
                            if (!StringUtils.isEmpty(type)) {
                                stertLocationService(context, type);
                            }
                        }
                    }
                } catch (Exception e) {
                    UIUtils.showToastSafe("您的手机未正常开启服务，订单提醒功能可能受影响，请允许应用自启动！");
                }

                break;
            case "group_order_refund":
                intentOrderMusicService(context, "PLAY_C_REFUND_ORDER");
                break;
            case "waimai_order_cancel_refund":
                // The cancel-refund is queued for printing with code 3 when any of the BLE, USB or
                // IP print flags is set. No sound plays for this type.
                if ((sp.getBoolean("is_use_ble_print", false) || sp.getBoolean("is_use_usb_print", false) || sp.getBoolean("is_use_ip_print", false))) {
                    BaseApplication.getPrintQueue().addOrder("waimai", pushedMsgBean.order_id, "", "", 3);
                }

                break;
            case "waimai_order_refund":
                intentOrderMusicService(context, "PLAY_CHARGE_BACK_ORDER");
                // Refunds play a sound and, under the same print-flag check, are queued with code
                // 2.
                if (sp.getBoolean("is_use_ble_print", false) || sp.getBoolean("is_use_usb_print", false) || sp.getBoolean("is_use_ip_print", false)) {
                    BaseApplication.getPrintQueue().addOrder("waimai", pushedMsgBean.order_id, "", "", 2);
                }

                break;
            case "waimai_order_cancel":
            // Both cancel spellings share one sound action.
            case "waimai_cancel":
                intentOrderMusicService(context, "PLAY_CANCLE_ORDER");


                break;
            case "group_order_cancel_refund":

                intentOrderMusicService(context, "PLAY_C_REFUND_ORDER_CANCEL");
                break;
            case "group_order_edit_refund":

                intentOrderMusicService(context, "PLAY_C_REFUND_ORDER_EDIT");
                break;
            case "new_group_order":
                intentOrderMusicService(context, "PLAY_C_NEW_ORDER");
                //C端新下单
                break;
            case "errand_order":
                // Errand orders use NotifyOnceService rather than OrderMusicService. A failed
                // startService is logged, and both errand refresh flags are still set so the
                // errand lists reload.
                Intent intent = new Intent(context, NotifyOnceService.class);
                intent.setAction("PLAY_MUSIC_ERRAND");
                try {
                    context.startService(intent);
                } catch (Exception e) {
                    MyLogUtils.printf(MyLogUtils.ERROR, "NotificationPush", "startService NotifyOnceService error");
                }
                // Each flag is written with its own apply(). Both errand lists are marked for
                // reload.
                sp.edit().putBoolean("errandorderRBrefresh", true).apply();
                sp.edit().putBoolean("errandorderHSrefresh", true).apply();
                break;
            case "upstairs_order":
                intentOrderMusicService(context, "PLAY_WAIT_BIND");

                break;
            case "tip":
                // Tips only mark the errand lists for refresh and play no sound, yet they still
                // vibrate below.
                sp.edit().putBoolean("errandorderRBrefresh", true).apply();
                sp.edit().putBoolean("errandorderHSrefresh", true).apply();
                //订单打赏
                break;
            case "qucan":
                intentOrderMusicService(context, "PLAY_WAIT_QUCAN");

                break;
        }

        // qucan vibrates only when isOpenlaidan is on, which defaults to true when unset. Every
        // other order_type, including one that no case matches, always vibrates.
        if ("qucan".equals(pushedMsgBean.order_type)) {
            if (sp.getBoolean("isOpenlaidan", true)) {
                // The pattern alternates off and on times in milliseconds: three 1.5 s pulses,
                // each after a 1 s pause, 7.5 s in total.
                long[] pattern = {1000, 1500, 1000, 1500, 1000, 1500}; // OFF/ON/
                VibratorUtil.vibrate(context.getApplicationContext(), pattern, false);
            }

        } else {
            long[] pattern = {1000, 1500, 1000, 1500, 1000, 1500}; // OFF/ON/
            VibratorUtil.vibrate(context.getApplicationContext(), pattern, false);
        }


    }


    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "xiaomipush onNotificationMessageClicked MiPushMessage= " + message.toString());

        String messageJson = message.getContent();
        Gson gson = new Gson();
        PushNotificationBean pushedMsgBean = gson.fromJson(messageJson, PushNotificationBean.class);
        switch (pushedMsgBean.order_type == null ? "" : pushedMsgBean.order_type) {
            case "waimai_order":
            case "waimai_order_cancel":
            case "waimai_order_refund":
            case "waimai_cancel": {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                // OrderDetailActivity receives both the order id and the order number. The errand
                // screen gets only the id.
                intent.putExtra("orderId", pushedMsgBean.order_id);
                intent.putExtra("take_orderNo", pushedMsgBean.order_no);

                // The context here is not an Activity, so starting an Activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }

            case "errand_order": {
                Intent intent = new Intent(context, BangErrandOrderDetailActivity.class);
                intent.putExtra("errand_order_id", pushedMsgBean.order_id);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }

        }
        // The static flag is set on every click, whatever the order_type and whether or not a
        // screen opened.
        OrderMusicService.anyPlaying = true;

    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // Pass-through messages are logged only and trigger no sound, queue or vibration.
        super.onReceivePassThroughMessage(context, message);
        MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "xiaomipush onReceivePassThroughMessage MiPushMessage= " + message.toString());

    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "xiaomipush onReceiveRegisterResult MiPushCommandMessage= " + message.toString());
    }

    private void sendUpdateReceiver(Context context) {

    }

    /**
     * Any exception from startService is logged and swallowed, so the arrival handler goes on to
     * its later steps and the vibration.
     */
    private void intentOrderMusicService(Context context, String action) {
        Intent intent = new Intent(context, OrderMusicService.class);
        intent.setAction(action);
        try {
            context.startService(intent);
        } catch (Exception e) {
            MyLogUtils.printf(MyLogUtils.ERROR, "NotificationPush", "startService OrderMusicService error");
        }

    }

    /**
     * Turns print and auto-confirm settings into a LocationService type code. Auto print or
     * kitchen print together with auto_sure_order "true" gives "3". Printing alone gives "2".
     * Auto-confirm alone gives "1". Neither gives null. For example, only is_auto_print_kitchen
     * set gives "2".
     */
    private String getType(Context context) {
        String type = null;
        if ((sp.getBoolean("is_auto_print", false) || sp.getBoolean("is_auto_print_kitchen", false)) && "true".equals(sp.getString("auto_sure_order", ""))) {
            type = "3";
        } else if ((sp.getBoolean("is_auto_print", false) || sp.getBoolean("is_auto_print_kitchen", false))) {
            //打印，不接单
            type = "2";

        } else if ("true".equals(sp.getString("auto_sure_order", ""))) {
            type = "1";
        }
        return type;
    }

    private void stertLocationService(Context context, String type) {
        // The type code goes in the "type" extra.
        Intent intent = new Intent(context, LocationService.class);
        intent.putExtra("type", type);
        // Not wrapped in try/catch, so a failure reaches the caller's catch block.
        context.startService(intent);
    }

    /**
     * 判断是否开启了前台蓝牙打印
     */
    private boolean isBlePrintCanUse(Context context) {
        // Returns true only when the BLE print flag is on, the adapter is enabled,
        // checkBluetoothPermission passes and a sureBle address is stored. A failure at any step
        // after the flag check shows a toast and returns false.
        boolean is_use_ble_print = sp.getBoolean("is_use_ble_print", false);
        if (is_use_ble_print) {
            BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mAdapter.isEnabled()) {
                if (checkBluetoothPermission(context)) {
                    String bleAddress = sp.getString("sureBle", "");
                    if (!TextUtils.isEmpty(bleAddress)) {
                        //蓝牙打印
                        return true;
                    } else {
                        UIUtils.showToastSafe("没有设置默认连接的蓝牙打印机！");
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

    /**
     * 判断是否开启了收银机打印
     */
    private boolean isCashieringPrintOpen(Context context) {
        // is_auto_print is the gate, then BLE is tried before the USB and IP flags. The BLE check
        // can show a toast even when USB or IP printing would then return true.
        boolean is_print = sp.getBoolean("is_auto_print", false);
        if (is_print) {
            if (isBlePrintCanUse(context)) {
                return true;
            } else {
                boolean is_use_usb_print = sp.getBoolean("is_use_usb_print", false);
                if (is_use_usb_print) {
                    return true;
                } else {
                    boolean is_use_ip_print = sp.getBoolean("is_use_ip_print", false);
                    if (is_use_ip_print) {
                        return true;
                    }

                }
            }

        }
        return false;
    }

    private boolean checkBluetoothPermission(Context context) {
        // Below API 23 there are no runtime permissions, so this returns true. From API 23 on it
        // depends on coarse location having been granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }


}
