/*
 * Runs a foreground service that keeps one KitchenPrinter per printer IP address and routes raw
 * byte print jobs to them, driven by two broadcasts sent inside the app. A change broadcast
 * carries a JSON list of printer addresses, which syncPrinters reconciles against the held list by
 * adding new addresses and closing and removing missing ones. A data broadcast carries an IP and a
 * list of byte arrays, which dispatchPrintData hands to the matching printer. If no printer
 * matches, it re-syncs from the printer list sent with the same broadcast and searches once more.
 * Both methods are synchronized on the service, so the shared list is not changed during a scan,
 * and a partial wake lock is held from onCreate to onDestroy.
 */
package com.velnora.lewaimai.shop.service;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.bean.IPListInfo;
import com.velnora.lewaimai.shop.util.KitchenPrinter;

import java.util.ArrayList;

/**
 * 厨打服务
 */
public class KitchenService extends Service {
    //广播接受频道
    public static final String ACTION_PRINT_CHANGE = "com.android.example.lwm.kitchen_print_change";//同步厨打打印机的广播
    /**
     * Data broadcasts are read for the extras "ip", "data" (a serialized ArrayList of byte arrays)
     * and "printer_list", which is used only when no held printer matches the IP.
     */
    public static final String ACTION_PRINT_DATA = "com.android.example.lwm.kitchen_print_data";//厨打打印单据的广播

    private KitchenPrintReceiver printReceiver;
    private ArrayList<KitchenPrinter> printers = new ArrayList<KitchenPrinter>();

    private PowerManager.WakeLock wakeLock = null;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // 分发print数据
    private synchronized void dispatchPrintData(String printerList, String ipAddress, ArrayList<byte[]> printData) {
        // Gets its result in two passes: a direct lookup, then, on a miss, a re-sync followed by a
        // second lookup. If the IP is still absent after syncing, the data is dropped with no
        // error.
        boolean bHavePrinter = false;
        for (int i = 0; i < printers.size(); i++) {
            if (printers.get(i).getPrinterIp().equalsIgnoreCase(ipAddress)) {
                printers.get(i).AddPrintData(printData);
                bHavePrinter = true;
                break;
            }
        }

        if (!bHavePrinter) {
            // 重新同步打印机
            syncPrinters(printerList);
            for (int i = 0; i < printers.size(); i++) {
                if (printers.get(i).getPrinterIp().equalsIgnoreCase(ipAddress)) {
                    printers.get(i).AddPrintData(printData);
                    break;
                }
            }
        }
    }

    // 与主线程同步打印机
    private synchronized void syncPrinters(String printerList) {
        // A null or empty list returns before parsing, so it never removes printers; only a
        // non-empty list that omits an address closes that printer.
        if (TextUtils.isEmpty(printerList)) {
            return;
        }

        ArrayList<IPListInfo> ipInfoList = JSON.parseObject(printerList, new TypeReference<ArrayList<IPListInfo>>() {
        });
        System.out.println("Kitchen测试打印：" + JSON.toJSONString(ipInfoList));

        // 先添加打印机
        for (int i = 0; i < ipInfoList.size(); i++) {
            boolean bContainIP = false;
            for (int j = 0; j < printers.size(); j++) {
                if (printers.get(j).getPrinterIp().equalsIgnoreCase(ipInfoList.get(i).getAddress())) {
                    bContainIP = true;
                    break;
                }
            }
            if (bContainIP == false) {
                KitchenPrinter printer = new KitchenPrinter(ipInfoList.get(i).getAddress());
                printers.add(printer);
                System.out.println("Kitchen测试添加IP：" + ipInfoList.get(i).getAddress());
            }
        }

        // 再删除打印机
        for (int i = 0, count = printers.size(); i < count; i++) {
            boolean bContainIP = false;
            for (int j = 0; j < ipInfoList.size(); j++) {
                if (ipInfoList.get(j).getAddress().equalsIgnoreCase(printers.get(i).getPrinterIp())) {
                    bContainIP = true;
                    break;
                }
            }
            if (bContainIP == false) {
                System.out.println("Kitchen测试删除IP：" + printers.get(i).getPrinterIp());
                // The printer is closed before it leaves the list, because once removed nothing
                // here holds a reference to close it later.
                printers.get(i).ClosePrinter();
                printers.remove(i);
                i--;
                count--;
            }
        }
    }

    private void acquireWakeLock() {
        try {
            if (null == wakeLock) {
                PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                // A partial lock keeps the CPU running while the screen is off. If lock creation
                // fails, the exception is swallowed and wakeLock stays null, so the service runs
                // without it.
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, getPackageName() + ":KitchenService");
                if (null != wakeLock) {
                    wakeLock.acquire();
                }
            }
        } catch (Exception e) {
        }
    }

    private void releaseWakeLock() {
        if (null != wakeLock) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the decimal string of a resource string's hash code, the same
            // formula LocationPushService uses when it creates the channel, so the same value must
            // be kept in both places.
            String channId = "" + getString(R.string.lwm_channel_id).hashCode();
            Notification notification = new Notification.Builder(getApplicationContext(), channId).build();
            this.startForeground(21, notification);
        }

        printReceiver = new KitchenPrintReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_PRINT_CHANGE);
        filter.addAction(ACTION_PRINT_DATA);
        // Not exported (API 33+), so only broadcasts from this app reach the receiver; older
        // devices lack the flagged registration, so there the sender must hold the app's own
        // signature permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(printReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(printReceiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        acquireWakeLock();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; the receiver must be unregistered before the
        // service goes away.
        unregisterReceiver(printReceiver);
        releaseWakeLock();
        super.onDestroy();
    }

    // 打印数据的广播类
    private class KitchenPrintReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with no action are ignored, and an action matching neither constant also
            // falls through both branches below.
            if (intent == null || intent.getAction() == null) {
                return;
            }

            if (intent.getAction().equalsIgnoreCase(ACTION_PRINT_CHANGE)) {// 同步打印机
                String printerList = intent.getStringExtra("printer_list");
                syncPrinters(printerList);
                System.out.println("Kitchen测试接受广播1");
            } else if (intent.getAction().equalsIgnoreCase(ACTION_PRINT_DATA)) {// 推送打印
                @SuppressWarnings("unchecked")
                ArrayList<byte[]> printData = (ArrayList<byte[]>) intent.getSerializableExtra("data");
                String ip = intent.getStringExtra("ip");
                String printerList = intent.getStringExtra("printer_list");
                dispatchPrintData(printerList, ip, printData);
                System.out.println("Kitchen测试接受广播2");
            }
        }
    }
}
