/*
 * Runs a background Android service that keeps a list of network printers keyed by IP and routes
 * byte-array print jobs to them from in-app broadcasts. The receiver handles two actions: a list
 * change, which reconciles the printers against a JSON array of addresses, and print data, which
 * queues bytes on the matching printer and syncs the list first if the IP is unknown. Both paths
 * and onDestroy lock on the service instance, so list edits never interleave. onCreate registers
 * the receiver and takes a wake lock; onDestroy undoes both.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.bean.IPListInfo;
import com.velnora.lewaimai.shop.util.KitchenPrinter;

import java.util.ArrayList;

/**
 * 收银打印服务
 */
public class CashieringIPService extends Service {
    /**
     * One KitchenPrinter per address; read and changed only while holding the service lock.
     */
    private ArrayList<KitchenPrinter> printers = new ArrayList<>();
    public static final String ACTION_PRINT_CHANGE = "com.android.example.lwm.cashiering_ip_print_change";
    public static final String ACTION_PRINT_DATA = "com.android.example.lwm.cashiering_ip_print_data";

    private CashieringReceiver printReceiver;

    private PowerManager.WakeLock wakeLock = null;

    /**
     * 判断IP有没有在列表中，如果在直接交打印，如果不在就先更新，更新后再交给打印机、
     * @param new_printers
     * @param ip
     * @param data
     */
    private synchronized void dispatchPrintData(String new_printers, String ip, ArrayList<byte[]> data) {
        boolean existsPrinter = false;// 是否已经存在，默认否
        for (int i = 0; i < printers.size(); i++) {
            // IPs match case-insensitively; a null ip matches nothing.
            if (printers.get(i).getPrinterIp().equalsIgnoreCase(ip)) {
                printers.get(i).AddPrintData(data);
                existsPrinter = true;
                break;
            }
        }

        // If the IP is still absent after syncing, for example because the broadcast list lacks it
        // too, the data is dropped without notice.
        if (!existsPrinter) {// 不存在就先更新
            syncPrinters(new_printers);
            // 更新之后再判断一次
            for (int i = 0; i < printers.size(); i++) {
                if (printers.get(i).getPrinterIp().equalsIgnoreCase(ip)) {
                    printers.get(i).AddPrintData(data);
                    break;
                }
            }
        }
    }

    /*同步打印机*/
    private synchronized void syncPrinters(String new_printers) {

        // A null or empty list leaves the current printers as they are, so it never clears them.
        if (TextUtils.isEmpty(new_printers)) {
            return;
        }
        // 列表增加打印机
        ArrayList<IPListInfo> printerSet = JSON.parseObject(new_printers, new TypeReference<ArrayList<IPListInfo>>() {
        });
        System.out.println("Cashiering测试打印：" + JSON.toJSONString(printerSet));
        // Add pass: an address already held is skipped, so a duplicate address in the JSON yields
        // only one printer.
        for (int i = 0; i < printerSet.size(); i++) {
            boolean need_add = true;
            for (int n = 0; n < printers.size(); n++) {
                if (printers.get(n).getPrinterIp().equalsIgnoreCase(printerSet.get(i).getAddress())) {
                    need_add = false;
                    break;
                }
            }
            if (need_add) {
                KitchenPrinter printer2 = new KitchenPrinter(printerSet.get(i).getAddress());
                printers.add(printer2);
                System.out.println("Cashiering测试添加IP：" + printerSet.get(i).getAddress());
            }
        }

        // 列表删除打印机
        int size = printers.size();
        // Remove pass: after removing at i, both i and size step back so the element shifted into
        // slot i is checked next. With [A,B,C] and B removed at i=1, C moves to slot 1, i returns
        // to 1, and size drops to 2.
        for (int i = 0; i < size; i++) {
            boolean need_remove = true;
            for (int n = 0; n < printerSet.size(); n++) {
                if (printerSet.get(n).getAddress().equalsIgnoreCase(printers.get(i).getPrinterIp())) {
                    need_remove = false;
                    break;
                }
            }
            if (need_remove) {
                System.out.println("Cashiering测试删除IP：" + printers.get(i).getPrinterIp());
                // The printer is closed before it leaves the list, so its connection is released.
                printers.get(i).ClosePrinter();
                printers.remove(i);
                i--;
                size--;
            }
        }
    }


    /**
     * 获取CPU运行权
     */
    private void acquireWakeLock() {
        try {
            // The lock is created and acquired once; later calls do nothing while it is held, and
            // any exception is swallowed so the service still starts.
            if (wakeLock == null) {
                PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, this.getPackageName() + ":KitchenService");
                if (null != wakeLock) {
                    wakeLock.acquire();
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * 释放CPU运行权
     */
    private void releaseWakeLock() {
        // Clearing the field lets acquireWakeLock take a new lock later.
        if (null != wakeLock) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the decimal text of the resource string's hash code.
            String CHANNEL_ONE_ID = "" + getString(R.string.lwm_channel_id).hashCode();
            Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ONE_ID)
                    .build();
            // Notification id 20 puts the service in the foreground on Android O and later.
            startForeground(20, notification);
        }

        printReceiver = new CashieringReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(CashieringIPService.ACTION_PRINT_CHANGE);
        filter.addAction(CashieringIPService.ACTION_PRINT_DATA);
        // On Android 13 and later the receiver is not exported; earlier versions instead require
        // senders to hold the package-specific permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(printReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(printReceiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }

        acquireWakeLock();
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops broadcasts from reaching printers that are being closed.
        unregisterReceiver(printReceiver);
        synchronized (this) {
            for (KitchenPrinter printer : printers) {
                printer.ClosePrinter();
            }
            printers.clear();
        }
        releaseWakeLock();
        super.onDestroy();
    }

    private class CashieringReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }

            if (intent.getAction().equalsIgnoreCase(ACTION_PRINT_CHANGE)) {
                String printer_list = intent.getStringExtra("printer_list");
                syncPrinters(printer_list);
                System.out.println("Cashiering测试接受广播1");
            } else if (intent.getAction().equalsIgnoreCase(ACTION_PRINT_DATA)) {
                // Unchecked cast of the serializable extra; it is null when the extra is missing.
                ArrayList<byte[]> data = (ArrayList<byte[]>) intent.getSerializableExtra("data");
                String ip = intent.getStringExtra("ip");
                // The list travels with the data so dispatch can sync when the IP is new.
                String printer_list = intent.getStringExtra("printer_list");
                dispatchPrintData(printer_list, ip, data);
                System.out.println("Cashiering测试接受广播2");
            }
        }
    }
}
