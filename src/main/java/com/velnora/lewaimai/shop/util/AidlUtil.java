/*
 * Reaches the terminal's printer through one lazily bound AIDL connection held by a singleton.
 * Every getInstance call tries to bind if no connection exists and no bind is pending. Callers set
 * the format, fill text or bitmaps, then call print(). Until the service connects, each call does
 * nothing, and print() returns -1.
 */
package com.velnora.lewaimai.shop.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;

import com.ralrorel.service.dev.aidl.printer.PrinterProvider;
import com.velnora.lewaimai.shop.base.BaseApplication;

/**
 * POS 终端内置打印机：经 AIDL（PrinterProvider）绑定终端的设备服务，把要打印的文字、图片交给它，
 * print() 打出已填入的内容。没连上设备服务时什么也不打，只记日志。
 */
public class AidlUtil {
    /** 终端设备服务里的打印机服务 */
    public static final ComponentName PRINTER_SERVICE =
            new ComponentName("com.ralrorel.service.dev", "com.ralrorel.service.dev.DeviceService");

    private static AidlUtil instance;
    /**
     * Null until onServiceConnected runs, and set back to null when the device service
     * disconnects.
     */
    private PrinterProvider printerService;
    /**
     * True from a successful bindService call until the connection callback arrives; it keeps
     * getInstance from binding a second time in the meantime.
     */
    private boolean binding = false;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            printerService = PrinterProvider.Stub.asInterface(service);
            binding = false;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            printerService = null;
            binding = false;
        }
    };

    private AidlUtil() {
    }

    /** 取得单例，并在未连接时去绑定设备服务 */
    public static synchronized AidlUtil getInstance() {
        if (instance == null) {
            instance = new AidlUtil();
        }
        // Binding is asynchronous, so on a cold start the first caller usually gets an instance
        // that is not yet connected, and its fills and print are skipped.
        instance.connectPrinterService(BaseApplication.getContext());
        return instance;
    }

    private void connectPrinterService(Context context) {
        if (printerService != null || binding || context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(PRINTER_SERVICE);
        try {
            // The application context keeps the binding alive beyond any one screen. bindService
            // returns false when no matching service is installed, which leaves binding false so a
            // later call tries again.
            binding = context.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            binding = false;
        }
        if (!binding) {
            MyLogUtils.printf(MyLogUtils.DEBUG, "AidlUtil", "未找到终端打印服务");
        }
    }

    /** 设置之后填入内容的格式：字号类型、横向与纵向放大倍数 */
    public void setFillFomat(int fontType, int aspectX, int aspectY) {
        try {
            if (printerService != null) {
                // Applies to the content filled after this call, so it must come before the fill
                // calls it is meant to format.
                printerService.setFillFomat(fontType, aspectX, aspectY);
            }
        } catch (Exception e) {
            MyLogUtils.printf(MyLogUtils.DEBUG, "AidlUtil", "setFillFomat " + e);
        }
    }

    public void fillBitmap(Bitmap bitmap) {
        try {
            if (printerService != null) {
                printerService.fillBitmap(bitmap);
            }
        } catch (Exception e) {
            MyLogUtils.printf(MyLogUtils.DEBUG, "AidlUtil", "fillBitmap " + e);
        }
    }

    public void fillString(String content) {
        try {
            if (printerService != null) {
                printerService.fillString(content);
            }
        } catch (Exception e) {
            MyLogUtils.printf(MyLogUtils.DEBUG, "AidlUtil", "fillString " + e);
        }
    }

    /** 按给定格式填入一行文字 */
    public void fillStringFormat(String content, int fontType, int aspectX, int aspectY) {
        try {
            if (printerService != null) {
                printerService.fillStringFormat(content, fontType, aspectX, aspectY);
            }
        } catch (Exception e) {
            MyLogUtils.printf(MyLogUtils.DEBUG, "AidlUtil", "fillStringFormat " + e);
        }
    }

    /** 打印已填入的内容，返回设备的结果码；未连接时为 -1 */
    public int print() {
        try {
            if (printerService != null) {
                // The device's own result code is returned unchanged; -1 is returned both when not
                // connected and when the call throws.
                return printerService.print();
            }
        } catch (Exception e) {
            MyLogUtils.printf(MyLogUtils.DEBUG, "AidlUtil", "print " + e);
        }
        return -1;
    }
}
