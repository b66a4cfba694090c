/*
 * Handles Meizu push SDK events for the shop app. When a notification arrives, it parses the
 * custom JSON payload into a PushNotificationBean and acts on order_type and type: it starts
 * OrderMusicService or NotifyOnceService with an action naming a sound, queues orders for
 * auto-confirm or printing, sets refresh flags and vibrates. Tapping the notification opens the
 * takeout or errand order detail screen for the same payload. Which branch runs depends on
 * app-wide SharedPreferences, chiefly role_type, auto_sure_order and the printer flags. Most other
 * SDK callbacks only log.
 */
package com.velnora.lewaimai.shop.function.tuisong;

import android.Manifest.permission;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.velnora.lewaimai.shop.R;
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

public class MeizuPushReceiver extends MzPushMessageReceiver {
    SharedPreferences sharedPreferences  ;
    /**
     * Cached role_type; "1" and "9" are the only roles that auto-confirm and start auto-print. It
     * is an empty string when unset.
     */
    String roleType  ;
    public MeizuPushReceiver(){
        // Depends on BaseApplication.getSharedPrefs() returning a usable instance when the SDK
        // creates this receiver.
        sharedPreferences = BaseApplication.getSharedPrefs();
        roleType = sharedPreferences.getString("role_type", "");
    }
    // 应用收到消息通知栏消息时的回调
    @Override
    public void onNotificationArrived(Context context, MzPushMessage msg) {
        MyLogUtils.printf(MyLogUtils.DEBUG,"NotificationPush","meizupush onNotificationArrived MzPushMessage= "+msg.toString());
        // The self-defined content carries the app's own JSON, and Gson maps fields such as
        // order_type, type, order_id and order_no onto the bean.
        PushNotificationBean pushNotificationBean = new Gson().fromJson(msg.getSelfDefineContentString(), PushNotificationBean.class);
        // Re-read on each arrival so that a role change made after the receiver was created takes
        // effect.
        roleType = sharedPreferences.getString("role_type", "");
        // A null order_type is treated as an unmatched type. An unmatched type does nothing in
        // the switch but still vibrates below.
        switch (pushNotificationBean.order_type == null ? "" : pushNotificationBean.order_type){
            case "waimai_order":
                // The whole branch shares one try, so a failure starting any service, including
                // startPrintService, ends the branch and shows the auto-start toast.
                try {
                    checkOrderService(context);
                    if("1".equals(pushNotificationBean.type)){
                        // Auto-confirm applies only when auto_sure_order is the string "true" and
                        // the role is "1" or "9". In that case the auto sound plays and the order
                        // id joins the sure queue; otherwise the plain new-order sound plays.
                        if("true".equals(sharedPreferences.getString("auto_sure_order","")) && ("1".equals(roleType)||"9".equals(roleType))){
                            playOrderSound(context,"PLAY_AUTO_ORDER");
                            BaseApplication.getSureQueue().addOrder("waimai",pushNotificationBean.order_id);
                        }else{
                            playOrderSound(context,"PLAY_NEW_ORDER");
                        }
                    }else if("2".equals(pushNotificationBean.type)){
                        if("true".equals(sharedPreferences.getString("auto_sure_order","")) && ("1".equals(roleType)||"9".equals(roleType))){
                            playOrderSound(context,"PLAY_ADVANCE_AUTO_SURE_ORDER");
                            BaseApplication.getSureQueue().addOrder("waimai",pushNotificationBean.order_id);
                        }else{
                            playOrderSound(context,"PLAY_ADVANCE_ORDER");
                        }
                    }else if("4".equals(pushNotificationBean.type)){
                        playOrderSound(context,"PLAY_ADVANCE_ORDER_DUE");
                    }else if("5".equals(pushNotificationBean.type)){
                        // Type "5" always plays its sound, and it queues the order only when the
                        // auto-confirm rule holds.
                        playOrderSound(context,"PLAY_ZITI_ORDER");
                        if("true".equals(sharedPreferences.getString("auto_sure_order","")) && ("1".equals(roleType)||"9".equals(roleType))){
                            BaseApplication.getSureQueue().addOrder("waimai",pushNotificationBean.order_id);
                        }
                    }
                    // Printing starts for every type except "2", and only for roles "1" or "9".
                    // Example: type "4", role "9", is_auto_print true and auto_sure_order "true"
                    // give mode "3", which starts LocationService with type 3.
                    if(!"2".equals(pushNotificationBean.type)&&("1".equals(roleType)||"9".equals(roleType))) {
                        String mode = getAutoPrintMode(context);
                        if (!StringUtils.isEmpty(mode))startPrintService(context, mode);
                    }
                }catch (Exception e){
                    UIUtils.showToastSafe("您的手机未正常开启服务，订单提醒功能可能受影响，请允许应用自启动！");
                }
                break;
            case "upstairs_order":
                playOrderSound(context,"PLAY_WAIT_BIND");
                break;
            case "errand_order":
                // Errand orders use another service and action. A failure here is only logged, and
                // the refresh flags are still set afterwards.
                Intent intent=new Intent(context, NotifyOnceService.class);
                intent.setAction("PLAY_MUSIC_ERRAND");
                try{
                    context.startService(intent);
                }catch (Exception e){
                    MyLogUtils.printf(MyLogUtils.ERROR, "NotificationPush", "startService NotifyOnceService error");
                }
                // These two flags mark the errand order lists for refresh. The "tip" case sets the
                // same pair without playing a sound.
                sharedPreferences.edit().putBoolean("errandorderRBrefresh",true).apply();
                sharedPreferences.edit().putBoolean("errandorderHSrefresh",true).apply();
                break;
            case "waimai_order_refund":
                playOrderSound(context,"PLAY_CHARGE_BACK_ORDER");
                // The refund is queued for printing if any of the BLE, USB or IP printer flags is
                // on. This case passes code 2, while the cancel-refund case passes 3.
                if(sharedPreferences.getBoolean("is_use_ble_print", false)||sharedPreferences.getBoolean("is_use_usb_print", false)||sharedPreferences.getBoolean("is_use_ip_print", false)){
                    BaseApplication.getPrintQueue().addOrder("waimai", pushNotificationBean.order_id, "", "", 2);
                }
                break;
            case "waimai_order_cancel":
            // Both cancel type names share one sound.
            case "waimai_cancel":
                playOrderSound(context,"PLAY_CANCLE_ORDER");
                break;
            case "waimai_order_cancel_refund":
                if(sharedPreferences.getBoolean("is_use_ble_print", false)||sharedPreferences.getBoolean("is_use_usb_print", false)||sharedPreferences.getBoolean("is_use_ip_print", false)){
                    BaseApplication.getPrintQueue().addOrder("waimai", pushNotificationBean.order_id, "", "", 3);
                }
                break;
            case "tip":
                sharedPreferences.edit().putBoolean("errandorderRBrefresh",true).apply();
                sharedPreferences.edit().putBoolean("errandorderHSrefresh",true).apply();
                break;
            case "qucan":
                playOrderSound(context,"PLAY_WAIT_QUCAN");
                break;
        }
        // Pickup ("qucan") messages vibrate only when isOpenlaidan is on, and it defaults to true
        // when unset. Every other order_type vibrates unconditionally with the same pattern.
        if("qucan".equals(pushNotificationBean.order_type)){
            if(sharedPreferences.getBoolean("isOpenlaidan", true)){
                VibratorUtil.vibrate(context.getApplicationContext(), new long[]{1000, 1500, 1000, 1500, 1000, 1500}, false);
            }
        }else{
            VibratorUtil.vibrate(context.getApplicationContext(), new long[]{1000, 1500, 1000, 1500, 1000, 1500}, false);
        }
    }

    // 应用收到透传消息时的回调
    @Override
    public void onMessage(Context context, String msg) {
        // Pass-through messages are only logged and trigger no sound, queueing or vibration.
        MyLogUtils.printf(MyLogUtils.DEBUG,"NotificationPush","meizupush onMessage msg= "+msg);

    }

    // 应用注册接收PUSH服务时的回调
    @Override
    @Deprecated
    public void onRegister(Context context, String pushid) {
        MyLogUtils.printf(MyLogUtils.DEBUG,"NotificationPush","meizupush onRegister pushid= "+pushid);
    }

    // 应用注销接收PUSH服务时的回调
    @Override
    @Deprecated
    public void onUnRegister(Context context, boolean unRegisterStatus) {

    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage msg) {

        MyLogUtils.printf(MyLogUtils.DEBUG,"NotificationPush","meizupush onNotificationClicked MzPushMessage= "+msg.toString());
        // Parses the same payload as on arrival. Cancellations and refunds open the same takeout
        // detail screen as new orders, passing both the order id and the order number.
        PushNotificationBean pushNotificationBean = new Gson().fromJson(msg.getSelfDefineContentString(), PushNotificationBean.class);
        switch (pushNotificationBean.order_type == null ? "" : pushNotificationBean.order_type) {
            case "waimai_order_cancel":
            case "waimai_order_refund":
            case "waimai_cancel":
            case "waimai_order":
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("orderId", pushNotificationBean.order_id);
                intent.putExtra("take_orderNo", pushNotificationBean.order_no);
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                // non-activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "errand_order":
                // Errand orders pass only the id, under a different extra key. Any other
                // order_type, or a null one, does nothing on tap.
                Intent intent2 = new Intent(context, BangErrandOrderDetailActivity.class);
                intent2.putExtra("errand_order_id", pushNotificationBean.order_id);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
                break;
        }


    }

    @Override
    public void onNotificationDeleted(Context context, MzPushMessage msg) {
        MyLogUtils.printf(MyLogUtils.DEBUG,"NotificationPush","meizupush onNotificationDeleted MzPushMessage= "+msg.toString());
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
        MyLogUtils.printf(MyLogUtils.DEBUG,"NotificationPush","meizupush onPushStatus PushSwitchStatus= "+pushSwitchStatus.toString());
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        MyLogUtils.printf(MyLogUtils.DEBUG,"NotificationPush","meizupush onRegisterStatus RegisterStatus= "+registerStatus.toString());
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
        MyLogUtils.printf(MyLogUtils.DEBUG,"NotificationPush","meizupush onSubAliasStatus SubAliasStatus= "+subAliasStatus.toString());
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        MyLogUtils.printf(MyLogUtils.DEBUG,"NotificationPush","meizupush onSubTagsStatus SubTagsStatus= "+subTagsStatus.toString());
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        MyLogUtils.printf(MyLogUtils.DEBUG,"NotificationPush","meizupush onUnRegisterStatus UnRegisterStatus= "+unRegisterStatus.toString());
    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
        // The superclass runs first, so these icon settings are applied after its own.
        super.onUpdateNotificationBuilder(pushNotificationBuilder);
        pushNotificationBuilder.setmStatusbarIcon(R.mipmap.white_logo);
        pushNotificationBuilder.setmLargIcon(R.mipmap.notify);
    }

    private void checkOrderService(Context context) {

    }

    private boolean isLocationPermissionGranted(Context context) {
        // Before API 23 (M), location permission is granted at install time, so only newer
        // versions need the runtime check.
        return Build.VERSION.SDK_INT<Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(context, permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns "3" when either auto-print flag is on and auto_sure_order is "true", "2" for
     * auto-print alone, "1" for auto-confirm alone, and null otherwise. The first test must come
     * before the second because it is the narrower case. Example: is_auto_print_kitchen true with
     * auto_sure_order "false" yields "2".
     */
    private String getAutoPrintMode(Context context){
        String mode = null;
        if((sharedPreferences.getBoolean("is_auto_print",false)||sharedPreferences.getBoolean("is_auto_print_kitchen",false))&&"true".equals(sharedPreferences.getString("auto_sure_order",""))){
            mode = "3";
        }else if(sharedPreferences.getBoolean("is_auto_print",false)||sharedPreferences.getBoolean("is_auto_print_kitchen",false)){
            mode = "2";
        }else if("true".equals(sharedPreferences.getString("auto_sure_order",""))){
            mode = "1";
        }
        return mode;
    }

    private void playOrderSound(Context context,String orderType){
        // The action string selects which sound the service plays. startService can throw, for
        // instance when background service starts are refused; that failure is only logged, so the
        // caller carries on.
        Intent intent = new Intent(context, OrderMusicService.class);
        intent.setAction(orderType);
        try{
            context.startService(intent);
        }catch (Exception e){
            MyLogUtils.printf(MyLogUtils.ERROR, "NotificationPush", "startService OrderMusicService error");
        }
    }

    private boolean isAutoPrintEnabled(Context context){
        // True only when is_auto_print is set and some printer is usable: a BLE printer that
        // passes isBlePrinterReady, or the USB or IP flag.
        return sharedPreferences.getBoolean("is_auto_print",false)&&(isBlePrinterReady(context)||sharedPreferences.getBoolean("is_use_usb_print", false)||sharedPreferences.getBoolean("is_use_ip_print", false));
    }

    private boolean isBlePrinterReady(Context context){
        // Checks run in order and stop at the first that fails, showing a toast for that one: BLE
        // printing enabled, Bluetooth on, location permission, then a saved default printer in
        // sureBle. With BLE printing off, it returns false without a toast.
        if(sharedPreferences.getBoolean("is_use_ble_print", false)){
            if(BluetoothAdapter.getDefaultAdapter().isEnabled()){
                if(isLocationPermissionGranted(context)){
                    if(!TextUtils.isEmpty(sharedPreferences.getString("sureBle", "")))
                        return true;
                    else UIUtils.showToastSafe("没有设置默认连接的蓝牙打印机！");
                }else UIUtils.showToastSafe("请打开模拟位置权限，才能进行蓝牙打印！");
            }else UIUtils.showToastSafe("未打开蓝牙！不能进行蓝牙打印！");

        }
        return false;
    }

    private void startPrintService(Context context,String mode){
        // The mode from getAutoPrintMode travels as the "type" extra. Exceptions are not caught
        // here and reach the caller's catch.
        Intent intent = new Intent(context, LocationService.class);
        intent.putExtra("type",mode);
        context.startService(intent);
    }
}
