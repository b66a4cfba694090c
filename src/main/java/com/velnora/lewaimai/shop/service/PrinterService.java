package com.velnora.lewaimai.shop.service;

import android.app.IntentService;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnora.lewaimai.shop.bean.IPListInfo;
import com.velnora.lewaimai.shop.bean.cbuy.COrderDetailResponse;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.ImageUtil;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.PrintUtils.EscCommand;
import com.velnora.lewaimai.shop.util.PrintUtils.UsbPrintUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.picutils.QRFileUtils;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.UUID;
import java.util.Vector;

import org.apache.commons.lang.ArrayUtils;

public class PrinterService extends IntentService {

    private SharedPreferences preferences;
    private String account;
    private String password;
    private String bleDeviceAddress;
    private DecimalFormat priceFormat;
    private String action;
    private String orderId;
    // Bluetooth Serial Port Profile UUID
    private static final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private String lastPrintText = "";
    private String printContent;
    final Handler handler = new Handler();

    public PrinterService() {
        super("PrinterService");
    }

    private void testIpPrinter(String printIp, String source) {
        System.out.println("IP打印机测试1 printIp=" + printIp + ";source=" + source);
        // A missing or empty "ip_list_<source>" preference makes Gson return null, so the list
        // falls back to empty and the test still prints as narrow paper.
        ArrayList<IPListInfo> iplist = new Gson().fromJson(preferences.getString("ip_list_" + source, ""), new TypeToken<ArrayList<IPListInfo>>() {
        }.getType());
        if (iplist == null) {
            iplist = new ArrayList<>();
        }
        boolean match = false;
        for (IPListInfo info : iplist
                ) {
            if (printIp.equalsIgnoreCase(info.getAddress())) {
                // A printer counts as wide when its print type is anything other than "58mm"; only
                // the first entry whose address matches (ignoring case) decides, and an unmatched
                // IP is treated as narrow.
                match = !"58mm".equals(info.getPrintType());
                break;
            }
        }
        // Only the cashiering test honours the configured copy count; kitchen tests always print
        // one copy, and a stored count of 0 or less sends nothing because the list stays empty.
        int num = 1;
        if ("cashiering".equals(source)) {
            num = preferences.getInt("print_num_ip", 1);
        }
        ArrayList<byte[]> list = new ArrayList();
        EscCommand esc;
        for (int i = 0; i < num; i++) {
            esc = new EscCommand();
            // Only the loopback address gets the extra check command prepended, ahead of every
            // other command in the copy.
            if ("127.0.0.1".equals(printIp)) {
                esc.AddKruYuncheck();
            }
            esc.addArrayToCommand(UsbPrintUtils.setChineses());
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            esc.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
            if ("cashiering".equals(source)) {
                esc.addText("收银打印机IP测试\n", "GB2312");
            } else {
                esc.addText("厨房打印机IP测试\n", "GB2312");
            }
            esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            esc.addPrintAndLineFeed();
            esc.addText("测试\n", "GB2312");
            esc.addPrintAndLineFeed();
            // The separator length follows the paper width: 32 dashes for a narrow printer, 48 for
            // a wide one.
            if (!match) {
                esc.addText("--------------------------------\n", "GB2312");
            } else {
                esc.addText("------------------------------------------------\n", "GB2312");
            }
            esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            // Center is set and then immediately overridden; the text that follows is left
            // aligned.
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addText("测试：test\n");
            esc.addPrintAndLineFeed();
            if ("cashiering".equals(source)) {
                boolean print_urllink = preferences.getBoolean("is_code_ip", false);
                if (print_urllink) {
                    String urlink = preferences.getString("print_urllink_ip", "");
                    if (!TextUtils.isEmpty(urlink)) {
                        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                        // The QR image is read from a fixed file in the app's QR folder rather
                        // than generated from the link; the link only has to be non-empty to
                        // enable it.
                        Bitmap bitmap1 = ImageUtil.convertToBitmap(QRFileUtils.getSDPATH(getApplicationContext()) +
                                "ip_QR.JPEG", 300, 300);
                        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                        esc.addRastBitImage(bitmap1, bitmap1.getWidth(), 0);
                        bitmap1.recycle();
                    }

                    String print_content = preferences.getString("print_content_ip", "");
                    if (!TextUtils.isEmpty(print_content)) {
                        // The content is read again from the same key it was just checked under,
                        // so the value printed is the one that passed the emptiness test.
                        printContent = preferences.getString("print_content_ip", "");
                        if (!match) {
                            esc.addText("--------------------------------\n", "GB2312");
                        } else {
                            esc.addText("------------------------------------------------\n", "GB2312");
                        }
                        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                        esc.addText(printContent + "\n", "GB2312");
                    }
                }
            }
            // Three feed lines before the cut leave the last printed line clear of the cutter.
            esc.addPrintAndFeedLines((byte) 3);
            esc.addCutAndFeedPaper((byte) 1);
            Vector<Byte> datas2 = esc.getCommand();
            // The command is copied from a boxed Vector to a primitive array, round-tripped
            // through Base64 and boxed again before the final byte[]; the bytes that reach the
            // list are the same ones the EscCommand produced.
            Byte[] Bytes2 = datas2.toArray(new Byte[datas2.size()]);
            byte[] bytes2 = ArrayUtils.toPrimitive(Bytes2);
            String base64_str = Base64.encodeToString(bytes2, Base64.DEFAULT);
            byte[] senddata = Base64.decode(base64_str, Base64.DEFAULT);
            Vector<Byte> datas3 = new Vector<Byte>();
            for (byte b : senddata) {
                datas3.add(b);
            }
            if (datas3.size() > 0) {
                byte[] sendata = new byte[datas3.size()];
                for (int k = 0; k < datas3.size(); k++) {
                    sendata[k] = (byte) datas3.get(k);
                }
                list.add(sendata);
            }
        }
        // Each list element is one complete copy, including its own cut, so the receiving service
        // can print them one after another.
        if (list.size() > 0) {
            if ("cashiering".equals(source)) {
                sendCashieringPrintData(list, printIp, iplist);
            } else {
                sendKitchenPrintData(list, printIp, iplist);
            }
        }

    }

    /**
     * When the queue service is not running, the data travels in the start intent; otherwise it is
     * handed over by broadcast to the running instance.
     */
    private void enqueuePrintData(ArrayList<byte[]> data) {
        if (!ActivityUtils.isServiceRunning(getApplicationContext(), "com.velnora.lewaimai.shop.service.PrinterQueneService")) {
            System.out.println("测试：hahaha 1");
            Intent i = new Intent(this, PrinterQueneService.class);
            i.putExtra("data", data);
            // From Android O onward a background start must use startForegroundService.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                startService(i);
            } else {
                startForegroundService(i);
            }
        } else {
            Intent intent = new Intent();
            intent.setAction("com.velnora.lewaimai.shop.service.add_data");
            intent.putExtra("data", data);
            sendBroadcast(intent);
            System.out.println("测试：hahaha 2");
        }
    }

    /**
     * The target service is started first if needed and the data is then broadcast with the
     * printer list as JSON and the target IP; failures while starting the service are swallowed so
     * the broadcast is always sent.
     */
    private void sendCashieringPrintData(ArrayList<byte[]> data, String printIp, ArrayList<IPListInfo> printerlist) {
        System.out.println("收银IP打印机测试2 printIp=" + printIp);
        try {
            if (!ActivityUtils.isServiceRunning(getApplicationContext(), "com.velnora.lewaimai.shop.service.CashieringIPService")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    startService(new Intent(this, CashieringIPService.class));
                } else {
                    startForegroundService(new Intent(this, CashieringIPService.class));
                }
            }
        } catch (Exception e) {

        }
        // The broadcast goes out straight after starting the service, so a service that has just
        // been launched may not yet be registered to receive this first batch.
        Intent intent = new Intent();
        intent.setAction("com.android.example.lwm.cashiering_ip_print_data");
        intent.putExtra("data", data);
        intent.putExtra("printer_list", JSON.toJSONString(printerlist));
        intent.putExtra("ip", printIp);
        sendBroadcast(intent);
    }

    /**
     * Same pattern as the cashiering path, but aimed at the kitchen service and its own broadcast
     * action.
     */
    private void sendKitchenPrintData(ArrayList<byte[]> data, String printIp, ArrayList<IPListInfo> printerlist) {
        System.out.println("厨房IP打印机测试2 printIp=" + printIp);
        try {
            if (!ActivityUtils.isServiceRunning(getApplicationContext(), "com.velnora.lewaimai.shop.service.KitchenService")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    startService(new Intent(this, KitchenService.class));
                } else {
                    startForegroundService(new Intent(this, KitchenService.class));
                }
            }
        } catch (Exception e) {

        }
        Intent intent = new Intent();
        intent.setAction("com.android.example.lwm.kitchen_print_data");
        intent.putExtra("data", data);
        intent.putExtra("printer_list", JSON.toJSONString(printerlist));
        intent.putExtra("ip", printIp);
        sendBroadcast(intent);
    }

    /**
     * Unlike the IP paths, no printer list or address is attached; the USB phone service receives
     * only the raw data.
     */
    private void sendUsbPhonePrintData(ArrayList<byte[]> data) {
        MyLogUtils.printf(1, "UsbPhoneService", "测试1");
        try {
            if (!ActivityUtils.isServiceRunning(getApplicationContext(), "com.velnora.lewaimai.shop.service.UsbPhoneService")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    startService(new Intent(this, UsbPhoneService.class));
                } else {
                    startForegroundService(new Intent(this, UsbPhoneService.class));
                }
            }
        } catch (Exception e) {

        }
        Intent intent = new Intent();
        intent.setAction("com.velnora.lewaimai.shop.pos.add_usbremin_data");
        intent.putExtra("data", data);
        sendBroadcast(intent);
    }

    /**
     * Bluetooth, USB and network printing are checked independently, so one order may go to
     * several printer types; a missing Bluetooth setup only shows a message and does not stop the
     * other two.
     */
    private void printTakeOutOrder(COrderDetailResponse.COrderDetail orderRowInfo) {
        try {
            if (preferences.getBoolean("is_use_ble_print", false)) {
                // getDefaultAdapter returns null on devices without Bluetooth; the outer catch
                // then logs the exception and the USB and IP steps for this order are skipped.
                if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {//如果手机蓝牙接通
                    if (hasLocationPermission()) {
                        if (!TextUtils.isEmpty(preferences.getString("sureBle", ""))) {
                            printOrder(orderRowInfo, "ble");
                        } else {
                            UIUtils.showToastSafe("没有设置默认连接的蓝牙打印机！");
                        }
                    } else {
                        UIUtils.showToastSafe("请打开模拟位置权限，才能进行蓝牙打印");
                    }
                } else {
                    UIUtils.showToastSafe("未打开蓝牙！不能进行蓝牙打印！");
                }
            }
            if (preferences.getBoolean("is_use_usb_print", false)) {
                printOrder(orderRowInfo, "usb");
            }
            if (preferences.getBoolean("is_use_ip_print", false)) {
                printToNetworkPrinters(orderRowInfo);
            }
        } catch (Exception e) {
            MyLogUtils.printf(1, "PrinterService", "PrintTakeOutOrder" + e.toString());
        }

    }

}
