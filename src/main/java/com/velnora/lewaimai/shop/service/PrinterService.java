/*
 * Builds printer command bytes for receipts and test pages with EscCommand and hands them to
 * Bluetooth, USB or network printers. onHandleIntent picks a builder from the intent action. Each
 * builder reads its layout settings from SharedPreferences, builds one complete command per copy
 * and collects the copies as byte arrays in one list. The list goes to enqueuePrintData for
 * Bluetooth, to sendUsbPhonePrintData for USB, or to sendCashieringPrintData or
 * sendKitchenPrintData for IP printers, and those helpers start the matching service and deliver
 * the bytes by intent or broadcast. The take-out and kitchen actions first fetch the order with an
 * OkHttp request built by buildRequest, and print from its asynchronous callback. onCreate must
 * run first, because every builder relies on the preferences and priceFormat fields it sets.
 */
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
import com.velnora.lewaimai.shop.bean.errand.ErrandOrderDetailResponse;
import com.velnora.lewaimai.shop.bean.groupby.GroupByDetailResponse;
import com.velnora.lewaimai.shop.util.ZXing.encode.Encoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import com.velnora.lewaimai.shop.bean.GetIntegralDetailResponse;
import com.velnora.lewaimai.shop.bean.groupby.VerifyGroupByCardResponse;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderDetailsResponse;
import com.velnora.lewaimai.shop.bean.takeout.RefundDetailResponse;
import java.util.List;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import com.velnora.lewaimai.shop.bean.NormalIDOrderNoRequest;
import com.velnora.lewaimai.shop.bean.cbuy.CGoodsInfo;
import com.velnora.lewaimai.shop.util.StringUtils;
import java.util.HashMap;
import java.util.Map;
import okhttp3.FormBody;
import okhttp3.Request;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData;
import com.velnora.lewaimai.shop.util.PrintUtils.EscCommand.ENABLE;
import com.velnora.lewaimai.shop.util.PrintUtils.EscCommand.FONT;
import com.velnora.lewaimai.shop.util.PrintUtils.EscCommand.JUSTIFICATION;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.QRCodeUtil;
import com.velnora.lewaimai.shop.util.networkutils.utils.HttpsUtils;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import org.json.JSONObject;

// Service that prints orders over Bluetooth, USB and IP printers: group-buy tickets,
// integral exchanges, refunds and take-out orders.
public class PrinterService extends IntentService {

    /**
     * Loaded once in onCreate from BaseApplication and read by every builder. Most keys are per
     * device, with suffix ble, usb or ip: print_num_ is the copy count, is_58_mm_print_ the paper
     * width, is_code_ the QR and footer switch, print_urllink_ the QR gate and print_content_ the
     * footer text. IP printers keep their own list under ip_list_cashiering or ip_list_kitchen.
     */
    private SharedPreferences preferences;
    /**
     * Username read once in onCreate and passed to buildRequest for every order request. Unlike
     * password, buildRequest does not re-read it from preferences, so it keeps the value from when
     * this service instance was created.
     */
    private String account;
    /**
     * Seeded in onCreate, then overwritten from preferences at the start of every buildRequest
     * call. Each request therefore uses the password stored at the moment the request is built.
     */
    private String password;
    /**
     * Holds a take_orderNo value. onCreate seeds it from the take_orderNo preference, and the
     * take-out and kitchen actions overwrite it from the intent extra of the same name before it
     * reaches buildRequest as the order number.
     */
    private String bleDeviceAddress;
    /**
     * Created in onCreate with pattern #0.00: at least one integer digit and exactly two decimals,
     * e.g. 3.5 gives "3.50" and 12 gives "12.00". DecimalFormat rounds half-even by default, so
     * 0.125 gives "0.12". Every price and fee shown with a 元 suffix in the priced layouts goes
     * through it.
     */
    private DecimalFormat priceFormat;
    /**
     * Set from the incoming intent before dispatch in onHandleIntent.
     */
    private String action;
    /**
     * Order id taken from the order_id extra by the take-out and kitchen actions, then sent as the
     * order id parameter of the detail request.
     */
    private String orderId;
    // Bluetooth Serial Port Profile UUID
    private static final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private String lastPrintText = "";
    /**
     * Footer text. onCreate seeds it from the generic print_content key. Each builder that prints
     * a footer overwrites it with print_content_ble, print_content_usb or print_content_ip just
     * before appending it, so its value between calls depends on the last receipt built.
     */
    private String printContent;
    /**
     * Created without arguments while the service is being constructed, so it is bound to the
     * Looper of the constructing thread, which for a service is the main thread.
     */
    final Handler handler = new Handler();

    /**
     * Passes the worker thread name to IntentService. IntentService then runs onHandleIntent for
     * each start request, one at a time and in arrival order, on that worker thread.
     */
    public PrinterService() {
        super("PrinterService");
    }

    /**
     * Builds an IP printer test page and routes it by source: "cashiering" goes to
     * sendCashieringPrintData and any other value to sendKitchenPrintData. The saved list
     * ip_list_<source> is read only to find this printer's paper width and is forwarded with the
     * bytes, so the receiving service gets the whole list.
     */
    private void testIpPrinter(String printIp, String source) {
        System.out.println("IP打印机测试1 printIp=" + printIp + ";source=" + source);
        // Gson returns null for an empty or missing preference string, and the check below turns
        // that into an empty list. A printIp that is in no list then gets the narrow 58mm layout,
        // because match stays false.
        ArrayList<IPListInfo> iplist = new Gson().fromJson(preferences.getString("ip_list_" + source, ""), new TypeToken<ArrayList<IPListInfo>>() {
        }.getType());
        if (iplist == null) {
            iplist = new ArrayList<>();
        }
        boolean match = false;
        for (IPListInfo info : iplist
                ) {
            // The address comparison ignores case, and the loop stops at the first matching entry.
            // match is true only when that entry's printType is something other than the exact
            // string 58mm; a null type also counts as wide.
            if (printIp.equalsIgnoreCase(info.getAddress())) {
                match = !"58mm".equals(info.getPrintType());
                break;
            }
        }
        // Only the cashiering test reads print_num_ip, e.g. a value of 2 gives two slips. The
        // kitchen test always prints one copy, and a copy count of 0 or below builds nothing and
        // sends nothing.
        int num = 1;
        if ("cashiering".equals(source)) {
            num = preferences.getInt("print_num_ip", 1);
        }
        ArrayList<byte[]> list = new ArrayList();
        EscCommand esc;
        for (int i = 0; i < num; i++) {
            esc = new EscCommand();
            if ("127.0.0.1".equals(printIp)) {
                esc.AddKruYuncheck();
            }
            // Chinese mode, centring, enlarged Chinese characters and a double-height,
            // double-width print mode are set before the title, so the heading prints large. The
            // block after the title undoes these settings.
            esc.addArrayToCommand(UsbPrintUtils.setChineses());
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            esc.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
            if ("cashiering".equals(source)) {
                esc.addText("收银打印机IP测试\n", "GB2312");
            } else {
                esc.addText("厨房打印机IP测试\n", "GB2312");
            }
            // setNoChinesesDouble followed by an all-OFF addSelectPrintModes is the reset pair
            // every builder uses to return to normal-size text after an enlarged line.
            esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            esc.addPrintAndLineFeed();
            esc.addText("测试\n", "GB2312");
            esc.addPrintAndLineFeed();
            // The rule is 32 dashes when match is false and 48 when it is true. The same two
            // widths appear in every builder, chosen by that builder's own width flag.
            if (!match) {
                esc.addText("--------------------------------\n", "GB2312");
            } else {
                esc.addText("------------------------------------------------\n", "GB2312");
            }
            esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            // This line uses the single-argument addText, so no GB2312 encoding is passed here,
            // unlike the other text lines.
            esc.addText("测试：test\n");
            esc.addPrintAndLineFeed();
            // The QR image and footer are added only for the cashiering source and only when
            // is_code_ip is on. Kitchen tests never show them, whatever the settings are.
            if ("cashiering".equals(source)) {
                boolean print_urllink = preferences.getBoolean("is_code_ip", false);
                if (print_urllink) {
                    String urlink = preferences.getString("print_urllink_ip", "");
                    if (!TextUtils.isEmpty(urlink)) {
                        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                        // print_urllink_ip only decides whether an image is printed; the link
                        // string itself is not encoded here. The printed image is whatever
                        // ip_QR.JPEG in QRFileUtils' directory holds, scaled to 300 by 300.
                        Bitmap bitmap1 = ImageUtil.convertToBitmap(QRFileUtils.getSDPATH(getApplicationContext()) +
                                "ip_QR.JPEG", 300, 300);
                        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                        esc.addRastBitImage(bitmap1, bitmap1.getWidth(), 0);
                        bitmap1.recycle();
                    }

                    // A non-empty print_content_ip is copied into printContent and printed centred
                    // below a rule of the same width as the others on this slip.
                    String print_content = preferences.getString("print_content_ip", "");
                    if (!TextUtils.isEmpty(print_content)) {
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
            // Each copy ends with a three-line feed and a cut command, so several copies in one
            // list come out as separate slips.
            esc.addPrintAndFeedLines((byte) 3);
            esc.addCutAndFeedPaper((byte) 1);
            // Unboxes the Vector<Byte> from getCommand, then Base64-encodes and decodes it. The
            // round trip returns the same bytes, which are boxed into datas3 and copied back into
            // sendata. The net result is one byte array per copy, equal to the command, and an
            // empty command adds nothing to list.
            Vector<Byte> datas2 = esc.getCommand();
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
        // Nothing is sent when no copy was built, for example when print_num_ip is 0.
        if (list.size() > 0) {
            if ("cashiering".equals(source)) {
                sendCashieringPrintData(list, printIp, iplist);
            } else {
                sendKitchenPrintData(list, printIp, iplist);
            }
        }

    }

    /**
     * Hands a Bluetooth print list to PrinterQueneService. If the service is not running, the list
     * rides on its start intent as the data extra. If it is running, the same list is broadcast
     * with action add_data instead. Each call therefore delivers the list once, by one of the two
     * routes.
     */
    private void enqueuePrintData(ArrayList<byte[]> data) {
        if (!ActivityUtils.isServiceRunning(getApplicationContext(), "com.velnora.lewaimai.shop.service.PrinterQueneService")) {
            System.out.println("测试：hahaha 1");
            Intent i = new Intent(this, PrinterQueneService.class);
            i.putExtra("data", data);
            // From Android 8.0 (API 26) an app in the background must use startForegroundService
            // to start a service, so the call is chosen by SDK level.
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
     * Delivers finished copies for one cashiering IP printer. It starts CashieringIPService only
     * when it is not already running and swallows any failure to start it. It then always
     * broadcasts the bytes, the target ip and the full printer list, with the list serialised to
     * JSON by fastjson. Unlike enqueuePrintData, the data never travels on the start intent.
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
        // The broadcast is sent even when the start attempt above threw, so the delivery of the
        // bytes depends only on who receives this action.
        Intent intent = new Intent();
        intent.setAction("com.android.example.lwm.cashiering_ip_print_data");
        intent.putExtra("data", data);
        intent.putExtra("printer_list", JSON.toJSONString(printerlist));
        intent.putExtra("ip", printIp);
        sendBroadcast(intent);
    }

    /**
     * Kitchen counterpart of sendCashieringPrintData. It starts KitchenService when it is not
     * running, ignores failures to start it, and always broadcasts kitchen_print_data with the
     * bytes, the ip and the JSON printer list.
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
     * USB counterpart of the IP senders. It starts UsbPhoneService if needed, swallows start
     * failures, and broadcasts add_usbremin_data with only the byte list; no printer address or
     * list is needed for USB.
     */
    private void sendUsbPhonePrintData(ArrayList<byte[]> data) {
        MyLogUtils.printf(MyLogUtils.DEBUG, "UsbPhoneService", "测试1");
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
     * Sends a C order to every enabled channel in turn. Bluetooth needs is_use_ble_print, an
     * enabled adapter, location permission and a saved sureBle printer, and each failed check
     * shows its own toast. USB and IP need only their flags. A single try covers all three
     * channels, so an exception in an earlier one skips the later ones and is only logged.
     */
    private void printCOrder(COrderDetailResponse.COrderDetail orderRowInfo) {
        try {
            if (preferences.getBoolean("is_use_ble_print", false)) {
                // getDefaultAdapter returns null on a device without Bluetooth. The
                // NullPointerException then reaches the outer catch, which logs it, and the USB
                // and IP channels are skipped.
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
            // USB is checked independently of Bluetooth, so an order can print on both when both
            // flags are on.
            if (preferences.getBoolean("is_use_usb_print", false)) {
                printOrder(orderRowInfo, "usb");
            }
            // The IP flag sends one copy set to every printer saved in ip_list_cashiering, not to
            // a single chosen printer.
            if (preferences.getBoolean("is_use_ip_print", false)) {
                printToNetworkPrinters(orderRowInfo);
            }
        } catch (Exception e) {
            MyLogUtils.printf(MyLogUtils.DEBUG, "PrinterService", "PrintTakeOutOrder" + e.toString());
        }

    }


    /**
     * 整理打印机数据
     *
     * @param orderRowInfo
     */
    private void printErrandOrder(final ErrandOrderDetailResponse.getErrandOrderDetailsData orderRowInfo) {
        // Errand orders print to Bluetooth only, and is_use_ble_print is not consulted. is58Mm is
        // just the default for is_58_mm_print_ble, so a Bluetooth printer with no saved width is
        // treated as 58mm. The whole body sits in a try with an empty catch: a missing adapter, a
        // null field or a non-numeric amount ends the method with no toast and nothing queued.
        boolean is58Mm = true;
        boolean btIsOpen = false;
        try {
            // On a device without Bluetooth getDefaultAdapter returns null, and the exception goes
            // to the empty catch, so unlike the disabled-adapter case no toast appears.
            btIsOpen = BluetoothAdapter.getDefaultAdapter().isEnabled();

            if (btIsOpen) {
                // The permission check comes before the printer check, so without permission the
                // user is told about the permission even if no printer is saved.
                if (!hasLocationPermission()) {
                    UIUtils.showToastSafe("请打开模拟位置权限，才能进行蓝牙打印");
                    return;
                }

                if (!TextUtils.isEmpty(preferences.getString("sureBle", ""))) {
                    ArrayList<byte[]> data = new ArrayList<>();
                    // print_num_ble is read again on each loop test, and each pass builds one
                    // complete slip. A count of 0 gives an empty list, which is never queued.
                    for (int i = 0; i < preferences.getInt("print_num_ble", 1); i++) {

                        boolean is_print_58_mm = preferences.getBoolean("is_58_mm_print_ble", is58Mm);

                        EscCommand esc = new EscCommand();
                        esc.addArrayToCommand(UsbPrintUtils.setChineses());
                        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);//设置打印居中
                        esc.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
                        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                        esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                        esc.addPrintAndLineFeed();
                        // The category name is printed centred as the title, and the rest of the
                        // slip switches to left alignment.
                        esc.addText(orderRowInfo.category_name + "\n", "GB2312");
                        esc.addPrintAndLineFeed();
                        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                        // A switch on a String compares with equals, so a null category_type
                        // throws a NullPointerException into the empty catch. An unknown value
                        // prints no item lines, but the memo and everything after it still print.
                        switch (orderRowInfo.category_type) {
                            case "1":
                                esc.addText("物品名称：" + orderRowInfo.buy_type + "\n", "GB2312");
                                esc.addText("购买时间：" + orderRowInfo.delivery_request + "\n", "GB2312");
                                esc.addText("商品价格:" + orderRowInfo.shop_price + "\n", "GB2312");
                                break;
                            case "2":
                                esc.addText("物品名称：" + orderRowInfo.buy_type + "\n", "GB2312");
                                esc.addText("发货时间：" + orderRowInfo.delivery_request + "\n", "GB2312");
                                break;
                            case "3":
                                esc.addText("物品名称：" + orderRowInfo.buy_type + "\n", "GB2312");
                                esc.addText("取货时间：" + orderRowInfo.delivery_request + "\n", "GB2312");
                                break;
                            // Case 6 joins phone_last and express_code with commas, e.g. two
                            // parcels give "1234,5678" on one line each.
                            case "6":
                                esc.addText("手机尾号：" + String.join(",", orderRowInfo.phone_last) + "\n", "GB2312");
                                esc.addText("取件码：" + String.join(",", orderRowInfo.express_code) + "\n", "GB2312");
                                esc.addText("取货时间：" + orderRowInfo.delivery_request + "\n", "GB2312");
                                break;
                            case "4":
                                esc.addText("排队类型：" + orderRowInfo.buy_type + "\n", "GB2312");
                                esc.addText("排队时间：" + orderRowInfo.delivery_request + "\n", "GB2312");
                                break;
                            case "5":
                                // Case 5 prints one title：value line per service_content entry,
                                // then the service time.
                                for (ErrandOrderDetailResponse.ServiceContent item : orderRowInfo.service_content) {
                                    esc.addText(item.title + "：" + item.value + "\n", "GB2312");
                                }
                                esc.addText("服务时间：" + orderRowInfo.delivery_request + "\n", "GB2312");
                                break;
                        }
                        // The memo line is printed for every category. String concatenation turns
                        // a null customer_memo into the text "null".
                        esc.addText("备注：" + orderRowInfo.customer_memo + "\n", "GB2312");

                        if (is_print_58_mm) {
                            esc.addText("--------------------------------\n", "GB2312");
                        } else {
                            esc.addText("------------------------------------------------\n", "GB2312");
                        }

                        // The address block uses the same category_type values as the first switch
                        // but different labels. Type 2 prints address under 发货地址 and from_address
                        // under 收货地址, while types 1, 3 and 6 print from_address first as the
                        // purchase or pick-up place. Types 4 and 5 print only address and
                        // customer_phone.
                        switch (orderRowInfo.category_type) {
                            case "1":
                                esc.addText("购买地址：" + orderRowInfo.from_address + "\n", "GB2312");
                                esc.addText("收货地址：" + orderRowInfo.address + "\n", "GB2312");
                                esc.addText("联系电话:" + orderRowInfo.customer_phone + "\n", "GB2312");
                                break;
                            case "2":
                                esc.addText("发货地址：" + orderRowInfo.address + "\n", "GB2312");
                                esc.addText("发货电话：" + orderRowInfo.customer_phone + "\n", "GB2312");
                                esc.addText("收货地址：" + orderRowInfo.from_address + "\n", "GB2312");
                                esc.addText("收货电话：" + orderRowInfo.from_phone + "\n", "GB2312");
                                break;
                            case "3":
                                esc.addText("取货地址：" + orderRowInfo.from_address + "\n", "GB2312");
                                esc.addText("取货电话：" + orderRowInfo.from_phone + "\n", "GB2312");
                                esc.addText("收货地址：" + orderRowInfo.address + "\n", "GB2312");
                                esc.addText("收货电话：" + orderRowInfo.customer_phone + "\n", "GB2312");
                                break;
                            case "6":
                                esc.addText("取货地址：" + orderRowInfo.from_address + "\n", "GB2312");
                                esc.addText("收货地址：" + orderRowInfo.address + "\n", "GB2312");
                                esc.addText("收货电话：" + orderRowInfo.customer_phone + "\n", "GB2312");
                                break;
                            case "4":
                                esc.addText("排队地址：" + orderRowInfo.address + "\n", "GB2312");
                                esc.addText("联系电话：" + orderRowInfo.customer_phone + "\n", "GB2312");
                                break;
                            case "5":
                                esc.addText("地址：" + orderRowInfo.address + "\n", "GB2312");
                                esc.addText("联系电话：" + orderRowInfo.customer_phone + "\n", "GB2312");
                                break;
                        }

                        if (is_print_58_mm) {
                            esc.addText("--------------------------------\n", "GB2312");
                        } else {
                            esc.addText("------------------------------------------------\n", "GB2312");
                        }
                        // The service fee line appears only for a non-empty, positive
                        // delivery_fee, and the value is printed as stored without priceFormat.
                        if (!TextUtils.isEmpty(orderRowInfo.delivery_fee) && Double.parseDouble(orderRowInfo.delivery_fee) > 0) {
                            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                            esc.addText("服务费：" + orderRowInfo.delivery_fee + "\n", "GB2312");
                        }
                        // shop_price must parse both as a float and as a double, and both values
                        // must be above zero. For example "12.5" prints as 商品费：12.5, while "0" or
                        // an empty value prints nothing.
                        if (!TextUtils.isEmpty(orderRowInfo.shop_price) && (Float.parseFloat(orderRowInfo.shop_price) > 0 && ((Double) Double.parseDouble(orderRowInfo.shop_price) > 0.0))) {
                            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                            esc.addText("商品费：" + orderRowInfo.shop_price + "\n", "GB2312");
                        }
                        // Extra services, personalised services and note_special entries each
                        // print as title：value元, with value formatted to two decimals, e.g. "3"
                        // becomes "3.00元". Any of these lists being null throws into the empty
                        // catch.
                        if (orderRowInfo.addservice.size() > 0) {
                            for (int j = 0; j < orderRowInfo.addservice.size(); j++) {
                                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                                ErrandOrderDetailResponse.AddService item = orderRowInfo.addservice.get(j);
                                esc.addText(item.title + "：" + priceFormat.format(Double.parseDouble(item.value)) + "元\n", "GB2312");
                            }
                        }
                        if (orderRowInfo.gexing_service.size() > 0) {
                            for (ErrandOrderDetailResponse.GeXingService item : orderRowInfo.gexing_service) {
                                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                                esc.addText(item.title + "：" + priceFormat.format(Double.parseDouble(item.value)) + "元\n", "GB2312");
                            }
                        }
                        if (orderRowInfo.note_special.size() > 0) {
                            for (ErrandOrderDetailResponse.GeXingService item : orderRowInfo.note_special) {
                                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                                esc.addText(item.title + "：" + priceFormat.format(Double.parseDouble(item.value)) + "元\n", "GB2312");
                            }
                        }
                        // The tip prints only when it parses to a positive float, and is printed
                        // as stored.
                        if (!TextUtils.isEmpty(orderRowInfo.tip) && (Float.parseFloat(orderRowInfo.tip) > 0)) {
                            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                            esc.addText("小费：" + orderRowInfo.tip + "\n", "GB2312");
                        }

                        if (is_print_58_mm) {
                            esc.addText("--------------------------------\n", "GB2312");
                        } else {
                            esc.addText("------------------------------------------------\n", "GB2312");
                        }
                        //设置打印左对齐
                        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                        // totalprice is the one amount printed unconditionally, and it must parse
                        // as a double, e.g. "25" gives 总价：25.00元.
                        esc.addText("总价：" + priceFormat.format(Double.parseDouble(orderRowInfo.totalprice)) + "元\n", "GB2312");
                        esc.addPrintAndLineFeed();
                        // print_urllink_ble only gates the image; the link is not encoded here.
                        // The printed picture is whatever ble_QR.JPEG in QRFileUtils' directory
                        // holds, scaled to 300 by 300.
                        if (!TextUtils.isEmpty(preferences.getString("print_urllink_ble", ""))) {
                            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                            Bitmap bitmap = ImageUtil.convertToBitmap(QRFileUtils.getSDPATH(getApplicationContext()) + "ble_QR.JPEG", 300, 300);
                            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);// 设置打印居中
                            esc.addRastBitImage(bitmap, bitmap.getWidth(), 0);// 打印图片
                            bitmap.recycle();
                        }

                        // A non-empty print_content_ble becomes printContent and is printed
                        // centred after a blank line.
                        if (!TextUtils.isEmpty(preferences.getString("print_content_ble", ""))) {
                            printContent = preferences.getString("print_content_ble", "");
                            esc.addPrintAndLineFeed();
                            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                            esc.addText(printContent + "\n", "GB2312");
                        }

                        esc.addPrintAndFeedLines((byte) 3);
                        //切刀指令
                        esc.addCutAndFeedPaper((byte) 01);

                        Vector<Byte> datas = esc.getCommand();
                        // Unboxes the command and Base64-encodes and decodes it, which gives back
                        // identical bytes. Those bytes are boxed into byteList and copied into
                        // print_data, one array per copy.
                        byte[] commandBytes = Base64.decode(Base64.encodeToString(ArrayUtils.toPrimitive(datas.toArray(new Byte[datas.size()])), Base64.DEFAULT), Base64.DEFAULT);

                        Vector<Byte> byteList = new Vector<Byte>();
                        for (byte commandByte : commandBytes) {
                            byteList.add(commandByte);
                        }
                        if (byteList.size() > 0) {
                            byte[] print_data = new byte[byteList.size()];
                            for (int j = 0; j < byteList.size(); j++) {
                                print_data[j] = byteList.get(j);
                            }
                            data.add(print_data);
                        }
                    }
                    // All copies go to the Bluetooth queue in a single enqueuePrintData call.
                    if (data.size() > 0) {
                        enqueuePrintData(data);
                    }


                } else {
                    UIUtils.showToastSafe("没有设置默认连接的蓝牙打印机！");
                }
            } else {
                UIUtils.showToastSafe("未打开蓝牙！不能进行蓝牙打印！");

            }
        } catch (Exception e) {
        }
    }

    /**
     * 整理打印机数据
     *
     * @param orderRowInfo
     */
    private void printGroupByVoucher(final GroupByDetailResponse.GroupByDetailInfo orderRowInfo) {
        // Prints a redeemed group-buy voucher from a GroupByDetailInfo to Bluetooth only. It uses
        // the same adapter, permission and sureBle checks and the same empty catch as the errand
        // slip. printGroupBuyVerifyTicket prints almost the same slip from a VerifyGroupByCard;
        // this voucher uses use_shop_name, price and use_time, and adds no shop QR image or
        // footer.
        boolean is58Mm = true;
        boolean btIsOpen = false;
        try {
            btIsOpen = BluetoothAdapter.getDefaultAdapter().isEnabled();

            if (btIsOpen) {
                if (!hasLocationPermission()) {
                    UIUtils.showToastSafe("请打开模拟位置权限，才能进行蓝牙打印");
                    return;
                }

                // sureBle only has to be non-empty; which printer it names matters only to the
                // queue service.
                if (!TextUtils.isEmpty(preferences.getString("sureBle", ""))) {
                    ArrayList<byte[]> data = new ArrayList<>();
                    for (int i = 0; i < preferences.getInt("print_num_ble", 1); i++) {

                        boolean is_print_58_mm = preferences.getBoolean("is_58_mm_print_ble", is58Mm);

                        EscCommand esc = new EscCommand();
                        esc.addArrayToCommand(UsbPrintUtils.setChineses());
                        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);//设置打印居中
                        esc.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
                        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);

                        // brand_name and the fixed voucher title print enlarged on two lines,
                        // followed by a normal-size thank-you line.
                        esc.addText(orderRowInfo.brand_name + "\n团购核销凭证\n", "GB2312");
                        esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                        esc.addText("感谢惠顾，欢迎下次光临！\n", "GB2312");

                        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                        esc.addPrintAndLineFeed();
                        esc.addText(orderRowInfo.brand_name + "：" + orderRowInfo.use_shop_name + "\n", "GB2312");
                        esc.addText("联系电话:" + orderRowInfo.shop_phone + "\n", "GB2312");
                        // 打单时间 is the print time from the device clock, formatted yyyy-MM-dd
                        // HH:mm:ss with the China locale, not a field of the order.
                        esc.addText("打单时间:" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + "\n", "GB2312");
                        if (is_print_58_mm) {
                            esc.addText("--------------------------------\n", "GB2312");
                        } else {
                            esc.addText("------------------------------------------------\n", "GB2312");
                        }
                        // The redemption status is a fixed string; this slip always reads 已核销
                        // whatever the data says.
                        esc.addText("核销状态：已核销" + "\n", "GB2312");
                        esc.addText("验证码：" + orderRowInfo.trade_no + "\n", "GB2312");
                        esc.addText("商品名称：" + orderRowInfo.food_name + "\n", "GB2312");
                        esc.addText("商品原价：" + orderRowInfo.formerprice + "\n", "GB2312");
                        esc.addText("团购价：" + orderRowInfo.price + "\n", "GB2312");
                        esc.addText("使用时间：" + orderRowInfo.use_time + "\n", "GB2312");

                        // 手机号只保留前三位和后两位，中间用*遮盖
                        String fullphone = "";
                        if (!TextUtils.isEmpty(orderRowInfo.phone)) {
                            if (orderRowInfo.phone.length() > 5) {

                                fullphone += orderRowInfo.phone.substring(0, 3);
                                // phone.length() − 5 asterisks sit between the first three and the
                                // last two characters. For example, "12345678901" has 11
                                // characters, giving 6 stars and "123******01"; a six-character
                                // number gets one star.
                                for (int j = 0; j < orderRowInfo.phone.length() - 5; j++) {
                                    fullphone += "*";
                                }
                                fullphone += orderRowInfo.phone.substring(orderRowInfo.phone.length() - 2, orderRowInfo.phone.length());

                            } else {
                                // Numbers of five characters or fewer print unmasked, and an empty
                                // or null phone leaves the line as just the label.
                                fullphone = orderRowInfo.phone;
                            }
                        }
                        esc.addText("验证手机号：" + fullphone + "\n", "GB2312");
                        if (is_print_58_mm) {
                            esc.addText("--------------------------------\n", "GB2312");
                        } else {
                            esc.addText("------------------------------------------------\n", "GB2312");
                        }

                        esc.addText("团购简介：" + orderRowInfo.des + "\n", "GB2312");

                        // equalsIgnoreCase is called on tuangou_qrcode_open, so a null value
                        // throws into the empty catch and the whole voucher is dropped without a
                        // message.
                        if (orderRowInfo.tuangou_qrcode_open.equalsIgnoreCase("1")) {
                            if (!TextUtils.isEmpty(orderRowInfo.tuangou_qrcode_url)) {

                                // The group-buy QR is generated in memory from tuangou_qrcode_url
                                // as a 250 by 250 bitmap with no padding, rather than read from a
                                // file like the shop QR on other slips.
                                Encoder encoder = new Encoder.Builder()
                                        .setBackgroundColor(0xffffff).setCodeColor(0xff000000)
                                        .setOutputBitmapPadding(0)
                                        .setOutputBitmapWidth(250)
                                        .setOutputBitmapHeight(250).build();
                                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);// 设置打印居中
                                Bitmap endQrBitmap = encoder.encode(orderRowInfo.tuangou_qrcode_url);
                                esc.addRastBitImage(endQrBitmap, endQrBitmap.getWidth(), 0);// 打印图片
                            }
                        }
                        // The title needs the same switch but not the URL, so a title can print
                        // with no code above it.
                        if (orderRowInfo.tuangou_qrcode_open.equalsIgnoreCase("1")) {
                            if (!TextUtils.isEmpty(orderRowInfo.tuangou_qrcode_title)) {
                                esc.addPrintAndLineFeed();
                                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                                esc.addText(orderRowInfo.tuangou_qrcode_title + "\n", "GB2312");
                            }
                        }

                        // Three feed lines, then the cut, end each copy.
                        esc.addPrintAndFeedLines((byte) 3);
                        //切刀指令
                        esc.addCutAndFeedPaper((byte) 01);

                        // Same unbox, Base64 round trip and copy as the other builders: one byte
                        // array per copy, equal to the command.
                        Vector<Byte> datas = esc.getCommand();
                        byte[] commandBytes = Base64.decode(Base64.encodeToString(ArrayUtils.toPrimitive(datas.toArray(new Byte[datas.size()])), Base64.DEFAULT), Base64.DEFAULT);

                        Vector<Byte> byteList = new Vector<Byte>();
                        for (byte commandByte : commandBytes) {
                            byteList.add(commandByte);
                        }
                        if (byteList.size() > 0) {
                            byte[] print_data = new byte[byteList.size()];
                            for (int j = 0; j < byteList.size(); j++) {
                                print_data[j] = byteList.get(j);
                            }
                            data.add(print_data);
                        }
                    }
                    // The voucher copies go to the Bluetooth queue only when at least one copy was
                    // built.
                    if (data.size() > 0) {
                        enqueuePrintData(data);
                    }
                } else {
                    UIUtils.showToastSafe("没有设置默认连接的蓝牙打印机！");
                }
            } else {
                UIUtils.showToastSafe("未打开蓝牙！不能进行蓝牙打印！");

            }
        } catch (Exception e) {
        }
    }


    /**
     * 打印团购核销小票
     * @param orderRowInfo
     */
    private void printGroupBuyVerifyTicket(VerifyGroupByCardResponse.VerifyGroupByCard orderRowInfo) {
        // Bluetooth-only redemption slip built from a VerifyGroupByCard. The checks are nested
        // if/else instead of an early return, and exceptions go to an empty catch. Compared with
        // printGroupByVoucher, it prints shop_name, tuangouprice and verify_date, and after the
        // group-buy QR it adds the shop QR image and footer from the _ble settings.
        try {
            //蓝牙打印
            if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                if (hasLocationPermission()) {
                    if (!TextUtils.isEmpty(preferences.getString("sureBle", ""))) {
                        ArrayList<byte[]> arrayList = new ArrayList<byte[]>();
                        for (int i = 0; i < preferences.getInt("print_num_ble", 1); i++) {
                            // 获取打印数据
                            byte[] result = null;
                            EscCommand esc = new EscCommand();
                            // 标记是否是58mm,默认为58mm
                            boolean is58 = true;
                            // is58 just mirrors is_58_mm_print_ble and defaults to 58mm when the
                            // key is unset.
                            if (preferences.getBoolean("is_58_mm_print_ble", true)) {
                                is58 = true;
                            } else {
                                is58 = false;
                            }
                            //初始化
                            esc.addArrayToCommand(UsbPrintUtils.setChineses());
                            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                            esc.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
                            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                                    EscCommand.ENABLE.ON, EscCommand.ENABLE.ON,
                                    EscCommand.ENABLE.OFF);
                            // The brand and fixed voucher title print enlarged; the reset pair
                            // then restores normal size for the thank-you line.
                            esc.addText(orderRowInfo.brand_name + "\n团购核销凭证\n", "GB2312");
                            //开始打印
                            esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                            esc.addSelectPrintModes(EscCommand.FONT.FONTA,
                                    EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                                    EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                            esc.addText("感谢惠顾，欢迎下次光临！\n", "GB2312");
                            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                            esc.addPrintAndLineFeed();
                            esc.addText(orderRowInfo.brand_name + "：" + orderRowInfo.shop_name + "\n", "GB2312");
                            esc.addText("联系电话:" + orderRowInfo.shop_phone + "\n", "GB2312");
                            // The print time comes from the device clock, not from the card data.
                            esc.addText("打单时间:" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + "\n", "GB2312");
                            if (is58) {
                                esc.addText("--------------------------------\n", "GB2312");
                            } else {
                                esc.addText("------------------------------------------------\n", "GB2312");
                            }
                            esc.addText("核销状态：已核销\n", "GB2312");
                            esc.addText("验证码：" + orderRowInfo.trade_no + "\n", "GB2312");
                            esc.addText("商品名称：" + orderRowInfo.food_name + "\n", "GB2312");
                            esc.addText("商品原价：" + orderRowInfo.formerprice + "\n", "GB2312");
                            esc.addText("团购价：" + orderRowInfo.tuangouprice + "\n", "GB2312");
                            esc.addText("使用时间：" + orderRowInfo.verify_date + "\n", "GB2312");

                            //手机号只保留前3位和后2位，中间用*遮盖
                            String customer_phone = "";
                            if (!TextUtils.isEmpty(orderRowInfo.customer_phone)) {
                                // Same masking as the voucher: first three characters, length − 5
                                // stars, last two. For example "1234567" gives "123**67".
                                if (orderRowInfo.customer_phone.length() > 5) {
                                    customer_phone += orderRowInfo.customer_phone.substring(0, 3);
                                    //中间的*
                                    String temp = "";
                                    for (int x = 0; x < orderRowInfo.customer_phone.length() - 5; x ++) {
                                        temp += "*";
                                    }
                                    customer_phone += temp;
                                    customer_phone += orderRowInfo.customer_phone.substring(orderRowInfo.customer_phone.length() - 2, orderRowInfo.customer_phone.length());
                                } else {
                                    customer_phone = orderRowInfo.customer_phone;
                                }
                            }
                            esc.addText("验证手机号："+customer_phone + "\n", "GB2312");

                            if (is58) {
                                esc.addText("--------------------------------\n", "GB2312");
                            } else {
                                esc.addText("------------------------------------------------\n", "GB2312");
                            }

                            esc.addText("团购简介：" + orderRowInfo.des + "\n", "GB2312");
                            // The QR code needs both the open switch "1" and a non-empty URL. A
                            // null tuangou_qrcode_open throws, which discards the slip through the
                            // empty catch.
                            if (orderRowInfo.tuangou_qrcode_open.equalsIgnoreCase("1") && !TextUtils.isEmpty(orderRowInfo.tuangou_qrcode_url)) {
                                //生成二维码
                                Encoder encoder = new Encoder.Builder()
                                        .setBackgroundColor(0xFFFFFF)
                                        .setCodeColor(0xFF000000)
                                        .setOutputBitmapPadding(0)
                                        .setOutputBitmapWidth(250)
                                        .setOutputBitmapHeight(250)
                                        .build();
                                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                                Bitmap bitmap = encoder.encode(orderRowInfo.tuangou_qrcode_url);
                                esc.addRastBitImage(bitmap, bitmap.getWidth(), 0);
                            }

                            //二维码下方的标题
                            if (orderRowInfo.tuangou_qrcode_open.equalsIgnoreCase("1") && !TextUtils.isEmpty(orderRowInfo.tuangou_qrcode_title)) {
                                // A line feed separates the code from its title, which prints
                                // centred.
                                esc.addPrintAndLineFeed();
                                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                                esc.addText(orderRowInfo.tuangou_qrcode_title + "\n", "GB2312");
                            }
                            esc.addPrintAndLineFeed();
                            //添加图片
                            if (!TextUtils.isEmpty(preferences.getString("print_urllink_ble", ""))) {
                                // The shop QR is added only when print_urllink_ble is set, using
                                // the ble_QR.JPEG file. This slip does not check is_code_ble.
                                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                                Bitmap b = ImageUtil.convertToBitmap(QRFileUtils.getSDPATH(getApplicationContext()) + "ble_QR.JPEG", 300, 300);
                                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                                esc.addRastBitImage(b, b.getWidth(), 0);
                                b.recycle();
                            }
                            // The footer from print_content_ble is also stored in printContent and
                            // printed centred.
                            if (!TextUtils.isEmpty(preferences.getString("print_content_ble", ""))) {
                                printContent = preferences.getString("print_content_ble", "");
                                esc.addPrintAndLineFeed();
                                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                                esc.addText(printContent + "\n", "GB2312");
                            }
                            //打印走纸
                            esc.addPrintAndFeedLines((byte) 0x3);
                            // Cut after the three-line feed; 0x01 is the same value the other
                            // builders pass as 1.
                            esc.addCutAndFeedPaper((byte) 0x01);
                            Vector<Byte> datas = esc.getCommand();
                            // Converts the command to bytes, Base64 round-trips them unchanged,
                            // then copies them through byteList into temp1.
                            byte[] bytes = ArrayUtils.toPrimitive(datas.toArray(new Byte[datas.size()]));
                            String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
                            result = Base64.decode(base64, Base64.DEFAULT);
                            Vector<Byte> byteList = new Vector<Byte>();
                            for (int x = 0; x < result.length; x++) {
                                byteList.add(result[x]);
                            }
                            if (byteList.size() > 0) {
                                byte[] temp1 = new byte[byteList.size()];
                                for (int y = 0; y < byteList.size(); y++) {
                                    byte r;
                                    r = byteList.get(y);
                                    temp1[y] = r;
                                }
                                arrayList.add(temp1);
                            }
                        }
                        // The slips go to the Bluetooth queue as one list.
                        if (arrayList.size() > 0) {
                            enqueuePrintData(arrayList);
                        }
                    } else {
                        UIUtils.showToastSafe("没有设置默认连接的蓝牙打印机！");
                    }
                } else {
                    UIUtils.showToastSafe("请打开模拟位置权限，才能进行蓝牙打印");
                }
            } else {
                UIUtils.showToastSafe("未打开蓝牙！不能进行蓝牙打印！");
            }
        } catch (Exception e) {
        }
    }

    /**
     * 打印积分兑换的小票
     * @param orderRowInfo
     */
    private void printIntegralExchangeTicket(GetIntegralDetailResponse.GetIntegralDetailsData orderRowInfo) {
        // Bluetooth-only slip for an integral (points) exchange: recipient details, one line per
        // prize with its quantity and points, the memo, and a right-aligned total. The checks and
        // the empty catch match printGroupBuyVerifyTicket, so a bad quantity or a null list drops
        // the slip silently.
        try {
            //蓝牙打印
            if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                if (hasLocationPermission()) {
                    if (!TextUtils.isEmpty(preferences.getString("sureBle", ""))) {
                        ArrayList<byte[]> arrayList = new ArrayList<byte[]>();
                        for (int i = 0; i < preferences.getInt("print_num_ble", 1); i++) {
                            // 获取打印数据
                            byte[] result = null;
                            EscCommand esc = new EscCommand();
                            // 标记是否是58mm,默认为58mm
                            boolean is58 = true;
                            // The paper width comes from is_58_mm_print_ble, and an unset key
                            // means 58mm.
                            if (preferences.getBoolean("is_58_mm_print_ble", true)) {
                                is58 = true;
                            } else {
                                is58 = false;
                            }
                            //初始化
                            esc.addArrayToCommand(UsbPrintUtils.setChineses());
                            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                            esc.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
                            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                                    EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                            // The title is a fixed string in enlarged type. The following reset
                            // pair and LEFT justification apply to the detail lines.
                            esc.addText("积分兑换详情\n", "GB2312");
                            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                            //开始打印
                            esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                                    EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                            esc.addPrintAndLineFeed();
                            // Name, phone, address and exchange time print unmasked as stored,
                            // because no UIUtils.getPhone call is made here.
                            esc.addText("姓名：" + orderRowInfo.name + "\n", "GB2312");
                            esc.addText("联系电话:" + orderRowInfo.phone + "\n", "GB2312");
                            esc.addText("配送地址:" + orderRowInfo.address + "\n", "GB2312");
                            esc.addText("兑换时间:" + orderRowInfo.init_time + "\n", "GB2312");
                            // The header row and rule width are chosen together: 32 dashes with
                            // the short header for 58mm, 48 with the long one otherwise.
                            if (is58) {
                                esc.addText("--------------------------------\n", "GB2312");
                                esc.addText("商品          数量      消耗积分\n", "GB2312");
                            } else {
                                esc.addText("------------------------------------------------\n", "GB2312");
                                esc.addText("商品                          数量      消耗积分\n", "GB2312");
                            }

                            ArrayList<byte[]> cons = new ArrayList<>();
                            int total_num = 0;
                            for (int x = 0; x < orderRowInfo.order_item.size(); x++) {
                                GetIntegralDetailResponse.GetIntegralDetailsData.OrderItem orderItem = orderRowInfo.order_item.get(x);
                                String name = "";
                                name += orderItem.prize_name;
                                if (is58) {
                                    // Points per line are prize_point times the parsed quantity,
                                    // e.g. 50 and "3" give 150. The 58mm call passes quantity
                                    // directly and the wide call builds a String from it; both
                                    // pass " " as the third column. A non-integer quantity throws
                                    // and the slip is dropped.
                                    cons.addAll(UsbPrintUtils.PrintOrderList58mm(name, orderItem.quantity, " ", "" + (orderItem.prize_point * Integer.parseInt(orderItem.quantity))));
                                } else {
                                    cons.addAll(UsbPrintUtils.PrintOrderList88mm(name, "" + orderItem.quantity, " ", "" + (orderItem.prize_point * Integer.parseInt(orderItem.quantity))));
                                }
                                // total_num sums the quantities for the closing 共N份 line.
                                total_num += Integer.parseInt(orderItem.quantity);
                            }
                            // The item lines are collected first and appended in order after the
                            // header row.
                            for (int k = 0; k < cons.size(); k++) {
                                esc.addArrayToCommand(cons.get(k));
                            }
                            esc.addText("备注：" + orderRowInfo.memo + "\n", "GB2312");
                            if (is58) {
                                esc.addText("--------------------------------\n", "GB2312");
                            } else {
                                esc.addText("------------------------------------------------\n", "GB2312");
                            }
                            esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                            // The total points come from total_point as sent by the server, not
                            // from the line values computed above. For example, total_num 3 and
                            // total_point "150" give 共3份,消耗总积分：150分.
                            esc.addText("共" + total_num + "份,消耗总积分：" + orderRowInfo.total_point + "分\n", "GB2312");
                            esc.addPrintAndLineFeed();
                            //添加图片
                            if (!TextUtils.isEmpty(preferences.getString("print_urllink_ble", ""))) {
                                // The shop QR image from ble_QR.JPEG is printed centred when
                                // print_urllink_ble is set. As on the verify slip, is_code_ble is
                                // not checked.
                                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                                Bitmap b = ImageUtil.convertToBitmap(QRFileUtils.getSDPATH(getApplicationContext()) + "ble_QR.JPEG", 300, 300);
                                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                                esc.addRastBitImage(b, b.getWidth(), 0);
                                b.recycle();
                            }
                            // A non-empty print_content_ble becomes the centred footer.
                            if (!TextUtils.isEmpty(preferences.getString("print_content_ble", ""))) {
                                printContent = preferences.getString("print_content_ble", "");
                                esc.addPrintAndLineFeed();
                                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                                esc.addText(printContent + "\n", "GB2312");
                            }
                            //打印走纸
                            esc.addPrintAndFeedLines((byte) 0x3);
                            esc.addCutAndFeedPaper((byte) 0x01);
                            // The command is turned into bytes, Base64 round-tripped unchanged and
                            // copied into temp1, one array per copy.
                            Vector<Byte> datas = esc.getCommand();
                            byte[] bytes = ArrayUtils.toPrimitive(datas.toArray(new Byte[datas.size()]));
                            String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
                            result = Base64.decode(base64, Base64.DEFAULT);
                            Vector<Byte> byteList = new Vector<Byte>();
                            for (int x = 0; x < result.length; x++) {
                                byteList.add(result[x]);
                            }
                            if (byteList.size() > 0) {
                                byte[] temp1 = new byte[byteList.size()];
                                for (int y = 0; y < byteList.size(); y++) {
                                    byte r;
                                    r = byteList.get(y);
                                    temp1[y] = r;
                                }
                                arrayList.add(temp1);
                            }
                        }
                        // All copies are queued for Bluetooth together.
                        if (arrayList.size() > 0) {
                            enqueuePrintData(arrayList);
                        }
                    } else {
                        UIUtils.showToastSafe("没有设置默认连接的蓝牙打印机！");
                    }
                } else {
                    UIUtils.showToastSafe("请打开模拟位置权限，才能进行蓝牙打印");
                }
            } else {
                UIUtils.showToastSafe("未打开蓝牙！不能进行蓝牙打印！");
            }
        } catch (Exception e) {
        }
    }

    /**
     * 打印退款单
     */
    private void printRefundOrder(RefundDetailResponse.RefundDetail orderRowInfo, int pushType) {
        // Sends a refund slip to every enabled channel, with the same gates and single try as
        // printCOrder. pushType is passed through unchanged: 1 prints the refund request with its
        // items, and any other value (onHandleIntent passes 2) prints the cancellation notice.
        try {
            //蓝牙打印
            if(preferences.getBoolean("is_use_ble_print",false)){
                // Each Bluetooth precondition that fails shows its own toast and skips only the
                // Bluetooth copy, unless an exception is thrown.
                if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    if (hasLocationPermission()) {
                        if (!TextUtils.isEmpty(preferences.getString("sureBle", ""))) {
                            printRefundReceipt(orderRowInfo,"ble",pushType);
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
            //usb打印
            if(preferences.getBoolean("is_use_usb_print",false)){
                // USB printing uses the same builder as Bluetooth, with "usb" choosing the
                // print_num_usb and is_58_mm_print_usb keys and the USB delivery.
                printRefundReceipt(orderRowInfo,"usb",pushType);
            }
            //ip打印
            if (preferences.getBoolean("is_use_ip_print",false)) {
                // IP printing goes to every printer in ip_list_cashiering, each at its own paper
                // width.
                printRefundToIpPrinters(orderRowInfo,pushType);
            }

        } catch (Exception e) {
            MyLogUtils.printf(MyLogUtils.DEBUG, PrinterService.class.getSimpleName(), "PrintTakeOutOrder" +  e.toString());
        }
    }

    /**
     * 打印外卖订单  外卖小票
     */
    private void printTakeOutOrderData(GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData orderRowInfo) {
        // Take-out receipt router with the same channel gates as printCOrder. It is called
        // directly for action_print_Take_Out_Now and also from printTakeOutOrder's network
        // callback, so it can run on an OkHttp thread as well as on the IntentService worker. One
        // try covers all channels, so an exception in Bluetooth skips USB and IP.
        try {
            //蓝牙打印
            if(preferences.getBoolean("is_use_ble_print",false)){
                if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    if (hasLocationPermission()) {
                        if (!TextUtils.isEmpty(preferences.getString("sureBle", ""))) {
                            printTakeOutReceipt(orderRowInfo,"ble");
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
            //usb打印
            if(preferences.getBoolean("is_use_usb_print",false)){
                // USB printing builds the same receipt, keyed by the _usb settings.
                printTakeOutReceipt(orderRowInfo,"usb");
            }
            //ip打印
            if (preferences.getBoolean("is_use_ip_print",false)) {
                // IP printing goes to the cashiering printers, not the kitchen ones; kitchen slips
                // come only from printKitchenOrders.
                printTakeOutToIpPrinters(orderRowInfo);
            }

        } catch (Exception e) {
            MyLogUtils.printf(MyLogUtils.DEBUG, PrinterService.class.getSimpleName(), "PrintTakeOutOrder" +  e.toString());
        }
    }

    /**
     * 打印外卖订单（厨房派工单）
     */
    private void printKitchenOrders(GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData data) {

        // Builds kitchen dispatch slips for every printer in ip_list_kitchen, each at its own
        // width, and sends each printer's slips with sendKitchenPrintData. With
        // is_split_print_kitchen on, every order item gets its own slip with the full order
        // header; otherwise a single slip lists all items. No copy count is read, and there is no
        // try here, so exceptions pass to the caller.
        Gson gson = new Gson();
        String json = preferences.getString("ip_list_kitchen", "");
        ArrayList<IPListInfo> ipList = gson.fromJson(json, new TypeToken<ArrayList<IPListInfo>>() {
        }.getType());
        // An empty or missing ip_list_kitchen gives an empty list, and nothing prints.
        if (ipList == null) {
            ipList = new ArrayList<IPListInfo>();
        }
        // Printers are handled one after another. An exception while building for one printer
        // leaves this loop, so later printers get nothing.
        for (int j = 0; j < ipList.size(); j++) { // 为每一款打印机生成指令
            String ip = ipList.get(j).getAddress();
            // Holds this printer's slips: one per item in split mode, or one in total otherwise.
            ArrayList<byte[]> vector = new ArrayList<byte[]>();


            // Split mode loops over the order items, and each pass rebuilds the whole header, so
            // an order of three items gives three complete slips for this printer.
            if (preferences.getBoolean("is_split_print_kitchen", false)) {
                // 每个商品单独打印一张派工单
                for (int i = 0; i < data.order_item.size(); i++) {

                    final boolean is88mm;
                    // Only the exact string 58mm means narrow paper; any other printType,
                    // including null, counts as wide.
                    is88mm = !"58mm".equals(ipList.get(j).printType);
                    EscCommand esc = new EscCommand();
                    if ("127.0.0.1".equals(ipList.get(j).getAddress())) {
                        esc.AddKruYuncheck();
                    }
                    esc.addArrayToCommand(UsbPrintUtils.setChineses());
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);// 设置打印居中
                    esc.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                    // The restaurant number is prefixed as "#n " unless it is empty or "0", e.g.
                    // "12" gives "#12 派工单（外卖）".
                    esc.addText((!TextUtils.isEmpty(data.restaurant_number) && !data.restaurant_number.equals("0") ? "#" + data.restaurant_number + " " : "")
                            + "派工单（外卖）" + "\n", "GB2312");
                    esc.addPrintAndLineFeed();


                    // 出餐时间
                    if (!TextUtils.isEmpty(data.pre_chucan_time)) {
                        // The meal-ready time block prints on split slips only; the single-slip
                        // layout below has no such block.
                        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

                        // The notice prints in normal size, and the time after it prints bold and
                        // double height.
                        esc.addText("请注意出餐时间" + "\n", "GB2312");

                        esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

                        esc.addText(data.pre_chucan_time + "\n", "GB2312");
                        esc.addPrintAndLineFeed();
                    }
                    // 非自提时的配送类型
                    if (!TextUtils.isEmpty(data.delivery_type) && "0".equalsIgnoreCase(data.is_selftake)) {
                        // Delivery type shows only for delivery orders, where is_selftake is "0".
                        // Value "1" prints the immediate-delivery banner; "2" prints the scheduled
                        // banner with delivery_date in larger type. Any other value prints just
                        // the feed.
                        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                        if ("1".equals(data.delivery_type)) {
                            esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                            // This line uses the single-argument addText, with no GB2312 argument.
                            esc.addText("【即时单】立即送达\n");
                        } else if ("2".equals(data.delivery_type)) {
                            esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                            esc.addText("【预约单】", "GB2312");
                            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                            esc.addText(data.delivery_date + " ", "GB2312");
                            esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                            esc.addText("送达\n", "GB2312");

                        }

                        esc.addPrintAndLineFeed();
                    }
                    // is_upstairs is checked first, so when it is "0" the downstairs pick-up line
                    // is never printed. A non-null spread_info with a null is_upstairs throws.
                    if (data.spread_info != null) {
                        if (data.spread_info.is_upstairs.equals("0")) {
                            // 配送上楼
                            esc.addText("---配送上楼---\n", "GB2312");
                            esc.addPrintAndLineFeed();
                        } else if (data.spread_info.is_delivery_upstairs.equals("2")) {
                            // 楼下自提
                            esc.addText("---楼下自提---\n", "GB2312");
                            esc.addPrintAndLineFeed();
                        }

                    }

                    // 店内就餐
                    if (data.is_selftake.equals("2")) {
                        // Dine-in orders (is_selftake "2") show the dine-in banner, with address
                        // placed inside it when present. A null is_selftake throws here, because
                        // equals is called on it.
                        if (!TextUtils.isEmpty(data.address)) {
                            esc.addText("---店内就餐--" + data.address + "--\n", "GB2312");

                        } else {
                            esc.addText("---店内就餐---\n", "GB2312");
                        }
                        esc.addPrintAndLineFeed();
                    }
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);

                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                    // Order source, order number and trade number always print on kitchen slips;
                    // there is no is_show_order_no check as on the receipts.
                    esc.addText("订单来源：" + data.from_type + "\n", "GB2312");
                    esc.addText("订单编号：" + data.order_num + "\n", "GB2312");
                    esc.addText("订单交易号：" + data.order_no + "\n", "GB2312");
                    // showordernum "0" hides the customer's order count. Any other value,
                    // including null, appends （第n次下单） with customer_order_total.
                    if ("0".equals(data.showordernum)) {
                        esc.addText("姓名：" + data.customer_name + "\n", "GB2312");
                    } else {
                        esc.addText("姓名：" + data.customer_name + "（第" + data.customer_order_total + "次下单）" + "\n", "GB2312");
                    }
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                    // With a privacy number, it prints first and the UIUtils.getPhone form of the
                    // real number follows on an indented line. Otherwise show_whole_phone decides:
                    // empty or "1" prints the full number, and any other value prints the getPhone
                    // form.
                    if (!TextUtils.isEmpty(data.privacy_phone)) {
                        esc.addText("电话:" + data.privacy_phone + "\n", "GB2312");
                        esc.addText("     " + UIUtils.getPhone(data.phone) + "\n", "GB2312");
                    } else {

                        if (!TextUtils.isEmpty(data.show_whole_phone) && !data.show_whole_phone.equals("1")) {
                            esc.addText("电话:" + UIUtils.getPhone(data.phone) + "\n", "GB2312");
                        } else {
                            esc.addText("电话:" + data.phone + "\n", "GB2312");
                        }
                    }
                    // With no fixed_station_name, cabinet_type "1" marks a meal-locker address and
                    // "3" an upstairs delivery. Otherwise a dine-in order with an address prints
                    // it as 桌号, the table number. A station name is appended in brackets after 存.
                    // A null cabinet_type throws.
                    if (TextUtils.isEmpty(data.fixed_station_name)) {
                        if (data.cabinet_type.equals("1")) {
                            esc.addText("地址:" + data.address + "（存取餐柜）\n", "GB2312");
                        } else if (data.cabinet_type.equals("3")) {
                            esc.addText("地址:" + data.address + "（配送上楼）\n", "GB2312");
                        } else {
                            if (data.is_selftake.equals("2") && !TextUtils.isEmpty(data.address)) {
                                esc.addText("桌号:" + data.address + "\n", "GB2312");
                            } else {
                                esc.addText("地址:" + data.address + "\n", "GB2312");

                            }
                        }
                    } else {
                        esc.addText("地址:" + data.address + "（存" + data.fixed_station_name + "）\n", "GB2312");
                    }
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                    //自定义字段
                    for (int k = 0; k < data.order_field.size(); k++) {
                        // Each custom order field prints as name:value on its own line, in list
                        // order.
                        GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.Field field = data.order_field.get(k);
                        esc.addText(field.name + ":" + field.value + "\n", "GB2312");
                    }
                    // 到店自取
                    if ("1".equalsIgnoreCase(data.is_selftake)) {
                        // Self-pick-up orders (is_selftake "1") show the method and, if present,
                        // the pick-up time.
                        esc.addText("配送方式：到店自取\n", "GB2312");
                        if (!TextUtils.isEmpty(data.delivery_date)) {
                            esc.addText("自取时间：" + data.delivery_date + "\n", "GB2312");
                        }
                    }
                    // 就餐
                    if ("2".equalsIgnoreCase(data.is_selftake)) {
                        // Dine-in shows the dining time. For delivery orders, delivery_mode "1"
                        // means platform delivery and any other value merchant delivery.
                        esc.addText("就餐方式：店内就餐\n", "GB2312");
                        if (!TextUtils.isEmpty(data.delivery_date)) {
                            esc.addText("就餐时间：" + data.delivery_date + "\n", "GB2312");
                        }
                    } else if ("0".equalsIgnoreCase(data.is_selftake)) {
                        if ("1".equalsIgnoreCase(data.delivery_mode)) {
                            esc.addText("配送方式：平台专送\n", "GB2312");
                        } else {
                            esc.addText("配送方式：商家配送\n", "GB2312");
                        }
                    }
                    // The rule and the 商品/数量 header are chosen by width, with the columns spaced
                    // differently for 32 and 48 dashes.
                    if (!is88mm) { // 58mm
                        esc.addText("--------------------------------" + "\n", "GB2312");
                        esc.addText("商品                       数量" + "\n", "GB2312");
                    } else {
                        esc.addText("------------------------------------------------" + "\n", "GB2312");
                        esc.addText("商品                                       数量" + "\n", "GB2312");
                    }
                    List<byte[]> itemCommands = new ArrayList<byte[]>();
                    // Each split slip prints only the i-th item, but pocket ids are collected from
                    // the whole order below. The pocket header therefore appears on every slip
                    // whenever the order spans two or more pockets.
                    GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.OrderItem orderItem = data.order_item.get(i);

                    String foodName = "" + orderItem.food_name;

                    // Collects the distinct non-empty pocket_id values in first-seen order. When
                    // none exist, "1" is added, so the size test below sees a single pocket.
                    ArrayList<String> pocket = new ArrayList<>();
                    for (int a = 0; a < data.order_item.size(); a++) {
                        if (!TextUtils.isEmpty(data.order_item.get(a).pocket_id) && !pocket.contains(data.order_item.get(a).pocket_id)) {
                            pocket.add(data.order_item.get(a).pocket_id);
                        }
                    }
                    if (pocket.size() == 0) {
                        pocket.add("1");
                    }

                    // In the multi-pocket case the header names this item's own pocket_id rather
                    // than a position number, since only one item is on the slip.
                    if (pocket.size() > 1) {
                        // getBytes("GB2312") declares UnsupportedEncodingException. The empty
                        // catch drops only the rest of the header, and the item line after the try
                        // is still appended.
                        try {
                            if (!is88mm) { // 58mm
                                itemCommands.add(UsbPrintUtils.setNoChinesesDouble());
                                itemCommands.add(UsbPrintUtils.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF));
                                itemCommands.add(("\n" + "-------------" + "口袋" + orderItem.pocket_id + "--------------" + "\n\n").getBytes("GB2312"));
                                itemCommands.add(UsbPrintUtils.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF));
                                itemCommands.add(UsbPrintUtils.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF));

                            } else {
                                itemCommands.add(UsbPrintUtils.setNoChinesesDouble());
                                itemCommands.add(UsbPrintUtils.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF));

                                itemCommands.add(("\n" + "---------------------" + "口袋"
                                        + orderItem.pocket_id + "----------------------" + "\n\n").getBytes("GB2312"));

                                itemCommands.add(UsbPrintUtils.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF));
                                itemCommands.add(UsbPrintUtils.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF));

                            }
                        } catch (Exception e) {
                        }
                        // The item line shows the name and "x" plus the quantity, laid out by the
                        // 58mm or 88mm helper.
                        if (!is88mm) { // 58mm
                            itemCommands.addAll(UsbPrintUtils.PrintOrderList58mmType2(foodName, "x" + orderItem.quantity));
                        } else {
                            itemCommands.addAll(UsbPrintUtils.PrintOrderList88mmType2(foodName, "x" + orderItem.quantity));
                        }
                    } else {
                        // In the single-pocket layout, the item line's bold setting goes straight
                        // into esc rather than into itemCommands. It still lands before the item bytes,
                        // because itemCommands is appended afterwards.
                        esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                        if (!is88mm) { // 58mm
                            itemCommands.addAll(UsbPrintUtils.PrintOrderList58mmType2(foodName, "x" + orderItem.quantity));
                        } else {
                            itemCommands.addAll(UsbPrintUtils.PrintOrderList88mmType2(foodName, "x" + orderItem.quantity));
                        }
                    }
                    // The collected header and item bytes go into the command after the column
                    // header.
                    for (int l = 0; l < itemCommands.size(); l++) {
                        esc.addArrayToCommand(itemCommands.get(l));
                    }

                    // The memo follows the items in normal size, even when it is empty or null.
                    esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                    esc.addText("备注：" + data.memo + "\n", "GB2312");
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                    if (!is88mm) { // 58mm
                        esc.addText("--------------------------------" + "\n", "GB2312");
                    } else {
                        esc.addText("------------------------------------------------" + "\n", "GB2312");
                    }

                    // The count line prints centred, enlarged and bold.
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                    esc.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                    // On a split slip the count is this item's quantity, e.g. "3" gives 共3份. A
                    // non-integer quantity throws out of printKitchenOrders.
                    esc.addText("共" + Integer.parseInt(orderItem.quantity) + "份" + "\n", "GB2312");

                    esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                            EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                            EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                    esc.addPrintAndFeedLines((byte) 3);

                    esc.addCutAndFeedPaper((byte) 1);
                    // Unboxes the command, Base64 round-trips it unchanged and copies it through
                    // Vectorbyte into content, giving one array per split slip.
                    Vector<Byte> datas = esc.getCommand();
                    byte[] bytes = ArrayUtils.toPrimitive(datas.toArray(new Byte[datas.size()]));
                    String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
                    Vector<Byte> Vectorbyte = new Vector<Byte>();
                    byte[] bytess = Base64.decode(base64, Base64.DEFAULT);
                    for (byte b : bytess) {
                        Vectorbyte.add(b);
                    }

                    if (Vectorbyte != null && Vectorbyte.size() > 0) {
                        byte[] content = new byte[Vectorbyte.size()];
                        for (int z = 0; z < Vectorbyte.size(); z++) {
                            content[z] = Vectorbyte.get(z);
                        }
                        vector.add(content);
                    }
                }

            } else {

                // Single-slip mode: one slip per printer that lists every item.
                final boolean is88mm;
                // The width rule is the same as in split mode: only "58mm" is narrow.
                is88mm = !"58mm".equals(ipList.get(j).printType);

                EscCommand esc = new EscCommand();
                // The loopback check runs once, since this branch builds only one slip.
                if ("127.0.0.1".equals(ipList.get(j).getAddress())) {
                    esc.AddKruYuncheck();
                }

                esc.addArrayToCommand(UsbPrintUtils.setChineses());
                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);// 设置打印居中
                esc.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                esc.addText((!TextUtils.isEmpty(data.restaurant_number) && !data.restaurant_number.equals("0") ? "#" + data.restaurant_number + " " : "")
                        + "派工单（外卖）" + "\n", "GB2312");
                esc.addPrintAndLineFeed();

                // Same delivery banner rules as on split slips. This layout has no pre_chucan_time
                // block before it.
                if (!TextUtils.isEmpty(data.delivery_type) && "0".equalsIgnoreCase(data.is_selftake)) {
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                    if ("1".equals(data.delivery_type)) {
                        esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                        esc.addText("【即时单】立即送达\n");
                    } else if ("2".equals(data.delivery_type)) {
                        esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                        esc.addText("【预约单】", "GB2312");
                        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                        esc.addText(data.delivery_date + " ", "GB2312");
                        esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                        esc.addText("送达\n", "GB2312");

                    }

                    esc.addPrintAndLineFeed();
                }

                // The order header that follows matches the split slip field by field.
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);

                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                esc.addText("订单来源：" + data.from_type + "\n", "GB2312");
                esc.addText("订单编号：" + data.order_num + "\n", "GB2312");
                esc.addText("订单交易号：" + data.order_no + "\n", "GB2312");
                if ("0".equals(data.showordernum)) {
                    esc.addText("姓名：" + data.customer_name + "\n", "GB2312");
                } else {
                    esc.addText("姓名：" + data.customer_name + "（第" + data.customer_order_total + "次下单）" + "\n", "GB2312");
                }
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                if (!TextUtils.isEmpty(data.privacy_phone)) {
                    esc.addText("电话:" + data.privacy_phone + "\n", "GB2312");
                    esc.addText("     " + UIUtils.getPhone(data.phone) + "\n", "GB2312");
                } else {

                    if (!TextUtils.isEmpty(data.show_whole_phone) && !data.show_whole_phone.equals("1")) {
                        esc.addText("电话:" + UIUtils.getPhone(data.phone) + "\n", "GB2312");
                    } else {
                        esc.addText("电话:" + data.phone + "\n", "GB2312");
                    }
                }
                if (TextUtils.isEmpty(data.fixed_station_name)) {
                    if (data.cabinet_type.equals("1")) {
                        esc.addText("地址:" + data.address + "（存取餐柜）\n", "GB2312");
                    } else if (data.cabinet_type.equals("3")) {
                        esc.addText("地址:" + data.address + "（配送上楼）\n", "GB2312");
                    } else {
                        // Same cabinet rules as the split slip, except that the station name below
                        // prints in brackets without the 存 prefix.
                        if (!TextUtils.isEmpty(data.address) && data.is_selftake.equals("2")) {
                            esc.addText("桌号:" + data.address + "\n", "GB2312");
                        } else {
                            esc.addText("地址:" + data.address + "\n", "GB2312");

                        }
                    }
                } else {
                    esc.addText("地址:" + data.address + "（" + data.fixed_station_name + "）\n", "GB2312");
                }
                // In this layout the upstairs and dine-in banners follow the address instead of
                // the order source, and they print without an extra line feed.
                if (data.spread_info != null) {
                    if (data.spread_info.is_upstairs.equals("0")) {
                        // 配送上楼
                        esc.addText("---配送上楼---\n", "GB2312");
                    } else if (data.spread_info.is_delivery_upstairs.equals("2")) {
                        // 楼下自提
                        esc.addText("---楼下自提---\n", "GB2312");
                    }

                }
                // 店内就餐
                if (data.is_selftake.equals("2")) {
                    // The dine-in banner here has single dashes around the address, unlike the
                    // split slip's double dashes.
                    if (!TextUtils.isEmpty(data.address)) {
                        esc.addText("-店内就餐--" + data.address + "-\n", "GB2312");

                    } else {
                        esc.addText("---店内就餐---\n", "GB2312");
                    }

                }
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                //自定义字段
                for (int i = 0; i < data.order_field.size(); i++) {
                    // Custom fields print as name:value after the banners.
                    GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.Field field = data.order_field.get(i);
                    esc.addText(field.name + ":" + field.value + "\n", "GB2312");
                }
                // 到店自取
                if ("1".equalsIgnoreCase(data.is_selftake)) {
                    esc.addText("配送方式：到店自取\n", "GB2312");
                    if (!TextUtils.isEmpty(data.delivery_date)) {
                        esc.addText("自取时间：" + data.delivery_date + "\n", "GB2312");
                    }
                }
                // 就餐
                if ("2".equalsIgnoreCase(data.is_selftake)) {
                    esc.addText("就餐方式：店内就餐\n", "GB2312");
                    if (!TextUtils.isEmpty(data.delivery_date)) {
                        esc.addText("就餐时间：" + data.delivery_date + "\n", "GB2312");
                    }
                } else if ("0".equalsIgnoreCase(data.is_selftake)) {
                    if ("1".equalsIgnoreCase(data.delivery_mode)) {
                        esc.addText("配送方式：平台专送\n", "GB2312");
                    } else {
                        esc.addText("配送方式：商家配送\n", "GB2312");
                    }
                }

                if (!is88mm) { // 58mm
                    esc.addText("--------------------------------" + "\n", "GB2312");
                    esc.addText("商品                       数量" + "\n", "GB2312");
                } else {
                    esc.addText("------------------------------------------------" + "\n", "GB2312");
                    esc.addText("商品                                       数量" + "\n", "GB2312");
                }

                // Collects the pocket headers and item lines before they are appended to the
                // command.
                List<byte[]> itemCommands = new ArrayList<>();

                // Collects the distinct non-empty pocket ids, in first-seen order, to choose
                // between the grouped and the flat layout.
                ArrayList<String> pocket = new ArrayList<>();
                for (int a = 0; a < data.order_item.size(); a++) {
                    if (!TextUtils.isEmpty(data.order_item.get(a).pocket_id) && !pocket.contains(data.order_item.get(a).pocket_id)) {
                        pocket.add(data.order_item.get(a).pocket_id);
                    }
                }
                // With no pocket ids, "1" stands in so that the flat layout below is used.
                if (pocket.size() == 0) {
                    pocket.add("1");
                }
                // Accumulates the printed quantities for the "共N份" line. Only items actually added
                // to itemCommands are counted.
                int total = 0;
                // Pocket sections are numbered by position 1..n, e.g. two ids give 口袋1 and 口袋2,
                // and each section lists the items whose pocket_id equals that number as a string.
                if (pocket.size() > 1) {
                    // 按口袋分组打印商品，出错时停止分组
                    try {
                        for (int o = 0; o < pocket.size(); o++) {
                            if (!is88mm) { // 58mm
                                itemCommands.add(UsbPrintUtils.setNoChinesesDouble());
                                itemCommands.add(UsbPrintUtils.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF));
                                // GB2312 encoding of the pocket header can throw
                                // UnsupportedEncodingException, which leaves the whole grouping
                                // through the catch below.
                                itemCommands.add(("\n" + "-------------" + "口袋" + (o + 1) + "--------------" + "\n\n").getBytes("GB2312"));
                                itemCommands.add(UsbPrintUtils.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF));
                                itemCommands.add(UsbPrintUtils.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF));

                            } else {
                                itemCommands.add(UsbPrintUtils.setNoChinesesDouble());
                                itemCommands.add(UsbPrintUtils.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF));

                                itemCommands.add(("\n" + "---------------------" + "口袋"
                                        + (o + 1) + "----------------------" + "\n\n").getBytes("GB2312"));

                                itemCommands.add(UsbPrintUtils.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF));
                                itemCommands.add(UsbPrintUtils.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF));

                            }
                            // Every item is scanned for each pocket, so an order with n items and
                            // p pockets makes n × p comparisons.
                            for (int l = 0; l < data.order_item.size(); l++) {

                                // An item with no pocket_id matches no pocket and is not
                                // printed.
                                if (((o + 1) + "").equals(data.order_item.get(l).pocket_id)) {
                                    GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.OrderItem orderItem = data.order_item.get(l);
                                    String foodName = "" + orderItem.food_name;

                                    if (!is88mm) { // 58mm
                                        itemCommands.addAll(UsbPrintUtils.PrintOrderList58mmType2(foodName, "x" + orderItem.quantity));
                                    } else {
                                        itemCommands.addAll(UsbPrintUtils.PrintOrderList88mmType2(foodName, "x" + orderItem.quantity));
                                    }
                                    // A non-numeric quantity also ends the grouping through the
                                    // catch. That item's line is already in itemCommands, but its
                                    // quantity is not added to total.
                                    total = total + Integer.parseInt(orderItem.quantity);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // In the flat layout, bold double height is set once before all items, and
                    // every item's quantity is counted. For example, quantities "2" and "1" give
                    // 共3份.
                    esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

                    for (int l = 0; l < data.order_item.size(); l++) {
                        GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.OrderItem orderItem = data.order_item.get(l);
                        String foodName = "" + orderItem.food_name;

                        if (!is88mm) { // 58mm
                            itemCommands.addAll(UsbPrintUtils.PrintOrderList58mmType2(foodName, "x" + orderItem.quantity));
                        } else {
                            itemCommands.addAll(UsbPrintUtils.PrintOrderList88mmType2(foodName, "x" + orderItem.quantity));
                        }
                        // This parse is outside any try, so a non-integer quantity throws out of
                        // printKitchenOrders.
                        total = total + Integer.parseInt(orderItem.quantity);
                    }
                }
                // The pocket headers and item lines are appended in the order they were collected.
                for (int l = 0; l < itemCommands.size(); l++) {
                    esc.addArrayToCommand(itemCommands.get(l));
                }

                // Back to normal size for the memo and the closing rule.
                esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                esc.addText("备注：" + data.memo + "\n", "GB2312");
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                if (!is88mm) { // 58mm
                    esc.addText("--------------------------------" + "\n", "GB2312");
                } else {
                    esc.addText("------------------------------------------------" + "\n", "GB2312");
                }
                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                // The total is the sum computed above, not a server field, e.g. 共5份 for quantities
                // 2 and 3.
                esc.addText("共" + total + "份" + "\n", "GB2312");

                esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                        EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);

                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                        EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                esc.addPrintAndFeedLines((byte) 3);

                esc.addCutAndFeedPaper((byte) 1);

                // The unbox, Base64 round trip and copy give this printer's single slip as one
                // byte array.
                Vector<Byte> datas = esc.getCommand();
                byte[] bytes = ArrayUtils.toPrimitive(datas.toArray(new Byte[datas.size()]));
                String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
                Vector<Byte> Vectorbyte = new Vector<Byte>();
                byte[] bytess = Base64.decode(base64, Base64.DEFAULT);
                for (byte b : bytess) {
                    Vectorbyte.add(b);
                }

                if (Vectorbyte != null && Vectorbyte.size() > 0) {
                    byte[] content = new byte[Vectorbyte.size()];
                    for (int i = 0; i < Vectorbyte.size(); i++) {
                        content[i] = Vectorbyte.get(i);
                    }
                    vector.add(content);
                }
            }
            // Each printer's slips go out in one broadcast addressed to its ip, together with the
            // full kitchen list.
            if (vector.size() > 0) {
                sendKitchenPrintData(vector, ip, ipList);
            }


        }
    }



    /**
     * Bluetooth test-page entry with the same adapter, permission and sureBle checks as the order
     * paths, followed by printTestPage("ble"). is_use_ble_print is not consulted, and exceptions,
     * including the one from a missing adapter, are logged rather than ignored.
     */
    private void printBluetoothTest() {
        try {
            if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                if (hasLocationPermission()) {
                    if (!TextUtils.isEmpty(preferences.getString("sureBle", ""))) {
                        printTestPage("ble");
                    } else {
                        UIUtils.showToastSafe("没有设置默认连接的蓝牙打印机！");
                    }
                } else {
                    UIUtils.showToastSafe("请打开模拟位置权限，才能进行蓝牙打印");
                }
            } else {
                UIUtils.showToastSafe("未打开蓝牙！不能进行蓝牙打印！");
            }
        } catch (Exception e) {
            MyLogUtils.printf(MyLogUtils.DEBUG, "PrinterService", "PrintTest= " + e.toString());
        }
    }

    /**
     * Before Android 6.0 (API 23) permissions are granted at install time, so the check passes.
     * From 6.0 on, ACCESS_COARSE_LOCATION must have been granted at run time. Every Bluetooth path
     * calls this before building any bytes.
     */
    private boolean hasLocationPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private Request buildRequest(String orderId, String order_no, String url) {
        // is_gray_upgrade decides below whether the extra cookie header is sent.
        String is_gray = preferences.getString("is_gray_upgrade", "");
        // The password is re-read here on every call, so a change in preferences is picked up by
        // the next request, unlike account.
        password = preferences.getString("password", "");
        // NormalIDOrderNoRequest returns the base parameter map built from the credentials, url,
        // order id and order number. isOem and admin_id are then set to "0" and "1", replacing any
        // values already present under those keys.
        HashMap<String, String> map = NormalIDOrderNoRequest.NormalIDOrderNoRequest(account, password, url, orderId, order_no);
        map.put("isOem", "0");
        map.put("admin_id", "1");
        String key;
        String value;
        String log = "";
        // Builds a JSON-looking log string alongside the form body, for the debug log only; it is
        // never sent.
        log += "{";
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        // Each entry becomes one form field and one "key":"value", fragment in the log. HashMap
        // iteration order is unspecified, so the field order of the body and the log can vary
        // between calls.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            key = entry.getKey();
            value = entry.getValue();
            formBodyBuilder.add(key.toString(), value.toString());
            log = log + '"' + key.toString() + '"' + ":" + '"' + value.toString() + '"' + ",";
        }
        // Removes the trailing comma: {"a":"1","b":"2", becomes {"a":"1","b":"2" and then gets its
        // closing brace. log always starts with "{", so this runs even for an empty map, where the
        // brace itself is removed and the result is just "}".
        if (!TextUtils.isEmpty(log)) {
            log = log.substring(0, log.length() - 1);
        }
        log = log + "}";
        FormBody formBody = formBodyBuilder.build();
        Request request = null;
        // When is_gray_upgrade is "1", the POST carries the header cookie lwm_gray_tag=rc.
        // Otherwise it carries only the form body.
        if ("1".equals(is_gray)) {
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
        // The logged form fields hold no password; it only enters the signature.
        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", log);
        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", url);
        return request;
    }

    private void printToNetworkPrinters(COrderDetailResponse.COrderDetail orderRowInfo) {
        Gson gson = new com.google.gson.Gson();
        // An empty or missing list parses to null and becomes empty, so nothing prints.
        ArrayList<IPListInfo> ip_list_cashiering = gson.fromJson(preferences.getString("ip_list_cashiering", ""), new TypeToken<ArrayList<IPListInfo>>() {
        }.getType());
        if (ip_list_cashiering == null) {
            ip_list_cashiering = new ArrayList<>();
        }
        for (int i = 0; i < ip_list_cashiering.size(); i++) {
            ArrayList<byte[]> bytes = new ArrayList<>();
            // print_num_ip applies per printer, e.g. two printers with print_num_ip 2 give four
            // slips in two broadcasts.
            for (int i1 = 0; i1 < preferences.getInt("print_num_ip", 1); i1++) {
                // Only the exact string 58mm selects the narrow layout for this printer.
                boolean isWidePaper = !"58mm".equals(ip_list_cashiering.get(i).printType);
                EscCommand command = new EscCommand();

                //本机地址时先加入检测指令
                if ("127.0.0.1".equals(ip_list_cashiering.get(i).getAddress())) {
                    command.AddKruYuncheck();
                }

                command.addArrayToCommand(UsbPrintUtils.setChineses());
                command.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                command.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
                command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                // The tip name is cut to 11 characters plus "...", at most 14 characters, then
                // centred in a field of 16 (narrow) or 24 (wide) with asterisks. The left side
                // gets (width − length) / 2 stars and the right side is padded up to the width.
                // Lengths count Java characters, not printed columns.
                if (!StringUtils.isEmpty(orderRowInfo.printer_tip_name)) {
                    command.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                    String tipName = orderRowInfo.printer_tip_name;
                    if (tipName.length() > 11) {
                        tipName = tipName.substring(0, 11) + "...";
                    }

                    if (!isWidePaper) {
                        // Example on 58mm: "Hot" has length 3, so (16 − 3) / 2 = 6 stars go left,
                        // giving "******Hot", which is then padded with 7 more to reach 16.
                        int len = (16 - tipName.length()) / 2;
                        String startStar = "";
                        for (int j = 0; j < len; j++) {
                            startStar += "*";
                        }

                        String allStr = startStar + tipName;
                        for (int j = allStr.length(); j < 16; j++) {
                            allStr += "*";
                        }

                        command.addText(allStr +
                                "\n", "GB2312");
                        command.addPrintAndLineFeed();

                    } else {
                        // Example on wide paper: a truncated 14-character name gets (24 − 14) / 2
                        // = 5 stars on the left and 5 on the right.
                        int len = (24 - tipName.length()) / 2;
                        String startStar = "";
                        for (int j = 0; j < len; j++) {
                            startStar += "*";
                        }

                        String allStr = startStar + tipName;
                        for (int j = allStr.length(); j < 24; j++) {
                            allStr += "*";
                        }

                        command.addText(allStr +
                                "\n", "GB2312");
                        command.addPrintAndLineFeed();

                    }
                }
                // The restaurant number prefix "#n " is added unless it is empty or "0", followed
                // by the shop name in enlarged type.
                command.addText((!TextUtils.isEmpty(orderRowInfo.restaurant_number) && !orderRowInfo.restaurant_number.equals("0") ? "#" + orderRowInfo.restaurant_number + " " : "") + orderRowInfo.shop_name +
                        "\n", "GB2312");
                command.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                command.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);


                command.addPrintAndLineFeed();
                command.addPrintAndFeedLines((byte) 1);
                command.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                command.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                command.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                // Trade number and order time print in normal size. The remark that follows is
                // double height.
                command.addText("订单编号：" + orderRowInfo.trade_no +
                        "\n", "GB2312");
                command.addText("下单时间:" + orderRowInfo.init_date +
                        "\n", "GB2312");
                command.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                command.addText("备注：" + orderRowInfo.remark +
                        "\n", "GB2312");
                command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

                // The rule and the 商品/数量/金额 header are chosen by width.
                if (!isWidePaper) {
                    command.addText("--------------------------------\n", "GB2312");
                    command.addText("商品                 数量   金额\n", "GB2312");
                } else {
                    command.addText("------------------------------------------------\n", "GB2312");
                    command.addText("商品                                 数量   金额\n", "GB2312");
                }
                int count = 0;
                ArrayList<byte[]> dateList = new ArrayList<>();
                // Builds the item lines before appending them, so that one mode change can be set
                // before all of them.
                for (int j = 0; j < orderRowInfo.items.size(); j++) {
                    CGoodsInfo item = orderRowInfo.items.get(j);

                    if (!isWidePaper) {
                        // The amount is price times num, formatted to two decimals, e.g. "4.5" and
                        // "2" give "9.00". A non-numeric price or num throws; in the IP path this
                        // stops printCOrder's remaining work, and the outer catch logs it.
                        dateList.addAll(UsbPrintUtils.PrintOrderList58mm("" + item.name, item.num, priceFormat.format(Double.parseDouble(item.price) * Integer.parseInt(item.num))));
                    } else {
                        dateList.addAll(UsbPrintUtils.PrintOrderList88mm("" + item.name, item.num, priceFormat.format(Double.parseDouble(item.price) * Integer.parseInt(item.num))));
                    }
                    count += Integer.parseInt(item.num);
                }
                // Bold and double height apply to all item lines together.
                command.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                for (int j = 0; j < dateList.size(); j++) {
                    command.addArrayToCommand(dateList.get(j));
                }
                command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                command.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

                if (!isWidePaper) {
                    command.addText("--------------------------------\n", "GB2312");
                } else {
                    command.addText("------------------------------------------------\n", "GB2312");
                }
                // Address, nickname and phone follow the items in double height. The phone goes
                // through UIUtils.getPhone.
                command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                command.addText(orderRowInfo.address +
                        "\n", "GB2312");
                command.addText(orderRowInfo.nickname +
                        "\n", "GB2312");
                command.addText(UIUtils.getPhone(orderRowInfo.phone) +
                        "\n", "GB2312");
                command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                command.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

                command.addPrintAndLineFeed();

                // One feed and one cut end each IP copy.
                command.addPrintAndFeedLines((byte) 3);
                command.addCutAndFeedPaper((byte) 1);

                // Unbox, Base64 round trip and copy: one byte array per copy, equal to the
                // command.
                Vector<Byte> buftemp = command.getCommand();
                String countStr = Base64.encodeToString(ArrayUtils.toPrimitive(buftemp.toArray(new Byte[buftemp.size()])), Base64.DEFAULT);

                byte[] temp = Base64.decode(countStr, Base64.DEFAULT);
                Vector<Byte> buf = new Vector<>();
                for (byte b : temp) {
                    buf.add(b);
                }

                if (buf.size() > 0) {
                    byte[] sendData = new byte[buf.size()];

                    for (int j = 0; j < buf.size(); j++) {
                        sendData[j] = buf.get(j).byteValue();
                    }

                    bytes.add(sendData);
                }
            }
            // This printer's copies are broadcast together with its address and the full
            // cashiering list.
            if (bytes.size() > 0) {
                sendCashieringPrintData(bytes, ip_list_cashiering.get(i).getAddress(), ip_list_cashiering);
            }
        }
    }

    /**
     * C-order slip for Bluetooth ("ble") or USB ("usb"). printDevice selects the print_num_ and
     * is_58_mm_print_ keys, and the finished list goes to enqueuePrintData for "ble" and to
     * sendUsbPhonePrintData for any other value.
     */
    private void printOrder(COrderDetailResponse.COrderDetail orderDetail, String printDevice) {
        ArrayList<byte[]> bytes = new ArrayList<>();

        // Copy count comes from print_num_<device>, defaulting to 1.
        for (int i1 = 0; i1 < preferences.getInt("print_num_" + printDevice, 1); i1++) {
            // isWidePaper is true only when is_58_mm_print_<device> is saved as false; an unset
            // key means 58mm.
            boolean isWidePaper = !preferences.getBoolean("is_58_mm_print_" + printDevice, true);
            EscCommand command = new EscCommand();

            command.addArrayToCommand(UsbPrintUtils.setChineses());

            command.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            command.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
            command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
            // Same tip-name centring as the IP version: at most 14 characters, padded with stars
            // to 16 or 24.
            if (!StringUtils.isEmpty(orderDetail.printer_tip_name)) {
                command.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                String tipName = orderDetail.printer_tip_name;
                if (tipName.length() > 11) {
                    tipName = tipName.substring(0, 11) + "...";
                }

                if (!isWidePaper) {
                    int len = (16 - tipName.length()) / 2;
                    String startStar = "";
                    for (int j = 0; j < len; j++) {
                        startStar += "*";
                    }

                    String allStr = startStar + tipName;
                    for (int j = allStr.length(); j < 16; j++) {
                        allStr += "*";
                    }

                    command.addText(allStr + "\n", "GB2312");
                    command.addPrintAndLineFeed();

                } else {
                    int len = (24 - tipName.length()) / 2;
                    String startStar = "";
                    for (int j = 0; j < len; j++) {
                        startStar += "*";
                    }

                    String allStr = startStar + tipName;
                    for (int j = allStr.length(); j < 24; j++) {
                        allStr += "*";
                    }

                    command.addText(allStr + "\n", "GB2312");
                    command.addPrintAndLineFeed();

                }
            }
            // The restaurant number prefix and shop name form the enlarged header line.
            command.addText((!TextUtils.isEmpty(orderDetail.restaurant_number) && !orderDetail.restaurant_number.equals("0") ? "#" + orderDetail.restaurant_number + " " : "") + orderDetail.shop_name +
                    "\n", "GB2312");
            command.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
            command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            command.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);

            command.addPrintAndLineFeed();
            command.addPrintAndFeedLines((byte) 1);
            command.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
            command.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
            command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            command.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
            command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            // Trade number and order time in normal size, then the remark in double height.
            command.addText("订单编号：" + orderDetail.trade_no +
                    "\n", "GB2312");
            command.addText("下单时间:" + orderDetail.init_date +
                    "\n", "GB2312");
            command.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
            command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            command.addText("备注：" + orderDetail.remark +
                    "\n", "GB2312");
            command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

            if (!isWidePaper) {
                command.addText("--------------------------------\n", "GB2312");
                command.addText("商品                 数量   金额\n", "GB2312");
            } else {
                command.addText("------------------------------------------------\n", "GB2312");
                command.addText("商品                                 数量   金额\n", "GB2312");

            }
            int count = 0;
            ArrayList<byte[]> dateList = new ArrayList<>();
            // Item lines are collected first; each amount is price × num formatted to two
            // decimals, e.g. "3" × "4" gives "12.00".
            for (int j = 0; j < orderDetail.items.size(); j++) {
                CGoodsInfo item = orderDetail.items.get(j);

                if (!isWidePaper) {
                    dateList.addAll(UsbPrintUtils.PrintOrderList58mm("" + item.name, item.num, priceFormat.format(Double.parseDouble(item.price) * Integer.parseInt(item.num))));
                } else {
                    dateList.addAll(UsbPrintUtils.PrintOrderList88mm("" + item.name, item.num, priceFormat.format(Double.parseDouble(item.price) * Integer.parseInt(item.num))));
                }
                count += Integer.parseInt(item.num);
            }
            // Bold and double height are set once before all item lines are appended.
            command.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
            command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            for (int j = 0; j < dateList.size(); j++) {
                command.addArrayToCommand(dateList.get(j));
            }
            command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
            command.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
            command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

            if (!isWidePaper) {
                command.addText("--------------------------------\n", "GB2312");
            } else {
                command.addText("------------------------------------------------\n", "GB2312");
            }
            // Address, nickname and the getPhone form of the phone follow the items in double
            // height.
            command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            command.addText(orderDetail.address +
                    "\n", "GB2312");
            command.addText(orderDetail.nickname +
                    "\n", "GB2312");
            command.addText(UIUtils.getPhone(orderDetail.phone) +
                    "\n", "GB2312");
            command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            command.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
            command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

            command.addPrintAndLineFeed();

            // The feed-and-cut pair is added twice in a row, so each copy ends with two feeds and
            // two cut commands.
            command.addPrintAndFeedLines((byte) 3);
            command.addCutAndFeedPaper((byte) 1);
            command.addPrintAndFeedLines((byte) 3);
            command.addCutAndFeedPaper((byte) 1);

            // The command is converted to bytes, Base64 round-tripped unchanged and copied into
            // sendData.
            Vector<Byte> buftemp = command.getCommand();
            String countStr = Base64.encodeToString(ArrayUtils.toPrimitive(buftemp.toArray(new Byte[buftemp.size()])), Base64.DEFAULT);

            byte[] temp = Base64.decode(countStr, Base64.DEFAULT);
            Vector<Byte> buf = new Vector<>();
            for (byte b : temp) {
                buf.add(b);
            }

            if (buf.size() > 0) {
                byte[] sendData = new byte[buf.size()];

                for (int j = 0; j < buf.size(); j++) {
                    sendData[j] = buf.get(j);
                }

                bytes.add(sendData);
            }
        }
        if (bytes.size() > 0) {
            // Only the exact string "ble" uses the Bluetooth queue; every other device value goes
            // to the USB service.
            if ("ble".equals(printDevice)) {
                enqueuePrintData(bytes);
            } else {
                sendUsbPhonePrintData(bytes);
            }
        }
    }






    /**
     * Customer take-out receipt for "ble" or "usb". is_show_food_price picks the item layout: a
     * non-empty value other than "0" lists only names and quantities, while empty or "0" lists
     * unit price, quantity and amount and then the fee, discount and total lines. The pay type,
     * the optional shop QR and footer, and the optional courier-grab QR close every copy.
     */
    private void printTakeOutReceipt(GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData orderRowInfo, String deviceType) {
        ArrayList<byte[]> data = new ArrayList<byte[]>();
        for (int i = 0; i < preferences.getInt("print_num_" + deviceType, 1); i++) {
            // The width flag is read per copy from is_58_mm_print_<device>; unset means 58mm.
            boolean is58mmPrint = preferences.getBoolean("is_58_mm_print_" + deviceType, true);

            EscCommand esc = new EscCommand();
            esc.addArrayToCommand(UsbPrintUtils.setChineses());

            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            esc.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
            String restaurant_number = "";
            // A non-empty restaurant number other than "0" becomes a "#n " prefix on the shop
            // name.
            if (!TextUtils.isEmpty(orderRowInfo.restaurant_number) && !orderRowInfo.restaurant_number.equals("0")) {
                restaurant_number = "#" + orderRowInfo.restaurant_number + " ";
            }
            esc.addText(restaurant_number
                    + orderRowInfo.shop_name + "\n", "GB2312");
            esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);

            esc.addPrintAndLineFeed();
            // Here the tip name is only truncated, e.g. a 15-character name becomes its first 11
            // characters plus "...". It prints without star padding.
            if (!StringUtils.isEmpty(orderRowInfo.printer_tip_name)) {
                esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                String printer_tip_name = orderRowInfo.printer_tip_name;
                if (printer_tip_name.length() > 11) {
                    printer_tip_name = printer_tip_name.substring(0, 11) + "...";
                }
                esc.addText(printer_tip_name + "\n", "GB2312");
                esc.addPrintAndLineFeed();
            }
            // The meal-ready notice prints in normal size, and the time itself bold and double
            // height.
            if (!TextUtils.isEmpty(orderRowInfo.pre_chucan_time)) {
                esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                esc.addText("请注意出餐时间\n", "GB2312");
                esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                esc.addText(orderRowInfo.pre_chucan_time + "\n", "GB2312");
                esc.addPrintAndLineFeed();
            }
            esc.addPrintAndLineFeed();
            // The delivery banner shows only for delivery orders (is_selftake "0"): "1" is
            // immediate, and "2" is scheduled with delivery_date in larger type.
            if (!TextUtils.isEmpty(orderRowInfo.delivery_type) && "0".equalsIgnoreCase(orderRowInfo.is_selftake)) {
                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                if ("1".equals(orderRowInfo.delivery_type)) {
                    esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                    esc.addText("【即时单】立即送达\n");
                } else if ("2".equals(orderRowInfo.delivery_type)) {
                    esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                    esc.addText("【预约单】", "GB2312");
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                    esc.addText(orderRowInfo.delivery_date + " ", "GB2312");
                    esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                    esc.addText("送达\n", "GB2312");
                }
                esc.addPrintAndLineFeed();
            }

            // is_upstairs "0" takes precedence over is_delivery_upstairs "2". A non-null
            // spread_info with null flags throws out of this builder.
            if (orderRowInfo.spread_info != null) {
                if (orderRowInfo.spread_info.is_upstairs.equals("0")) {
                    esc.addText("---配送上楼---\n", "GB2312");
                    esc.addPrintAndLineFeed();
                } else if (orderRowInfo.spread_info.is_delivery_upstairs.equals("2")) {
                    esc.addText("---楼下自提---\n", "GB2312");
                    esc.addPrintAndLineFeed();
                }
            }
            // Dine-in orders print a banner with the table text from address when present. A null
            // is_selftake throws.
            if (orderRowInfo.is_selftake.equals("2")) {
                if (!TextUtils.isEmpty(orderRowInfo.address)) {
                    esc.addText("-店内就餐--" + orderRowInfo.address + "-\n", "GB2312");
                } else {
                    esc.addText("---店内就餐---\n", "GB2312");
                }
                esc.addPrintAndLineFeed();
            }

            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
            esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addText("订单来源：" + orderRowInfo.from_type + "\n", "GB2312");
            esc.addText("订单编号：" + orderRowInfo.order_num + "\n", "GB2312");
            // is_show_order_no empty or "1" prints the trade number; any other value hides it.
            if (TextUtils.isEmpty(orderRowInfo.is_show_order_no)) {
                esc.addText("订单交易号：" + orderRowInfo.order_no + "\n", "GB2312");
            } else if (orderRowInfo.is_show_order_no.equals("1")) {
                esc.addText("订单交易号：" + orderRowInfo.order_no + "\n", "GB2312");
            }
            // showordernum "0" hides the order count, and any other value appends （第n次下单）.
            if ("0".equals(orderRowInfo.showordernum)) {
                esc.addText("姓名：" + orderRowInfo.customer_name + "\n", "GB2312");
            } else {
                esc.addText("姓名：" + orderRowInfo.customer_name + "（第" + orderRowInfo.customer_order_total + "次下单）" + "\n", "GB2312");
            }
            // Phone and address print in enlarged Chinese, double size.
            esc.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
            // A privacy number prints first, with the getPhone form of the real number below it.
            // Otherwise an empty show_whole_phone or "1" prints the full number, and any other
            // value the getPhone form.
            if (!TextUtils.isEmpty(orderRowInfo.privacy_phone)) {
                esc.addText("电话:" + orderRowInfo.privacy_phone + "\n", "GB2312");
                esc.addText("     " + UIUtils.getPhone(orderRowInfo.phone) + "\n", "GB2312");
            } else if (TextUtils.isEmpty(orderRowInfo.show_whole_phone) || orderRowInfo.show_whole_phone.equals("1")) {
                esc.addText("电话:" + orderRowInfo.phone + "\n", "GB2312");
            } else {
                esc.addText("电话:" + UIUtils.getPhone(orderRowInfo.phone) + "\n", "GB2312");
            }
            // Without a station name, cabinet_type "1" marks a meal locker, "3" an upstairs
            // delivery, and a dine-in order with an address prints it as the table number.
            if (TextUtils.isEmpty(orderRowInfo.fixed_station_name)) {
                if (orderRowInfo.cabinet_type.equals("1")) {
                    esc.addText("地址:" + orderRowInfo.address + "（存取餐柜）" + "\n", "GB2312");
                } else if (orderRowInfo.cabinet_type.equals("3")) {
                    esc.addText("地址:" + orderRowInfo.address + "（配送上楼）" + "\n", "GB2312");
                } else if (orderRowInfo.is_selftake.equals("2") && !TextUtils.isEmpty(orderRowInfo.address)) {
                    // Only dine-in orders with a non-empty address are labelled 桌号; an empty
                    // address falls through to 地址.
                    esc.addText("桌号:" + orderRowInfo.address + "\n", "GB2312");
                } else {
                    esc.addText("地址:" + orderRowInfo.address + "\n", "GB2312");
                }
            } else {
                esc.addText("地址:" + orderRowInfo.address + "（存" + orderRowInfo.fixed_station_name + "）" + "\n", "GB2312");
            }
            esc.addPrintAndLineFeed();
            esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

            // Custom order fields print as name:value lines in list order.
            for (int j = 0; j < orderRowInfo.order_field.size(); j++) {
                GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.Field field = orderRowInfo.order_field.get(j);
                esc.addText(field.name + ":" + field.value + "\n", "GB2312");
            }

            // The chain is exclusive: self-pick-up, dine-in or delivery. Any other is_selftake
            // value prints no method line.
            if ("1".equalsIgnoreCase(orderRowInfo.is_selftake)) {
                esc.addText("配送方式：到店自取" + "\n", "GB2312");
                if (!TextUtils.isEmpty(orderRowInfo.delivery_date)) {
                    esc.addText("自取时间：" + orderRowInfo.delivery_date + "\n", "GB2312");
                }
            } else if ("2".equalsIgnoreCase(orderRowInfo.is_selftake)) {
                esc.addText("就餐方式：店内就餐" + "\n", "GB2312");
                if (!TextUtils.isEmpty(orderRowInfo.delivery_date)) {
                    esc.addText("就餐时间：" + orderRowInfo.delivery_date + "\n", "GB2312");
                }
            } else if ("0".equalsIgnoreCase(orderRowInfo.is_selftake)) {
                if ("1".equalsIgnoreCase(orderRowInfo.delivery_mode)) {
                    esc.addText("配送方式：平台专送" + "\n", "GB2312");
                } else {
                    esc.addText("配送方式：商家配送" + "\n", "GB2312");
                }
            }

            // The order time prints on every receipt, just before the item block.
            esc.addText("下单时间:" + orderRowInfo.order_date + "\n", "GB2312");


            // A non-empty is_show_food_price other than "0" selects the quantity-only layout,
            // which has no totals. Empty or "0" selects the priced layout.
            if (!TextUtils.isEmpty(orderRowInfo.is_show_food_price) && !orderRowInfo.is_show_food_price.equals("0")) {
                if (!is58mmPrint) {
                    esc.addText("------------------------------------------------\n", "GB2312");
                    esc.addText("商品                                       数量" + "\n", "GB2312");
                } else {
                    esc.addText("--------------------------------" + "\n", "GB2312");
                    esc.addText("商品                       数量" + "\n", "GB2312");
                }
                ArrayList<byte[]> lst = new ArrayList<byte[]>();
                // Distinct non-empty pocket ids in first-seen order. "1" is added when none exist,
                // so a single-pocket order uses the flat layout.
                ArrayList<String> pocket_id = new ArrayList<>();


                for (int p = 0; p < orderRowInfo.order_item.size(); p++) {
                    if (!TextUtils.isEmpty(orderRowInfo.order_item.get(p).pocket_id)) {
                        if (!pocket_id.contains(orderRowInfo.order_item.get(p).pocket_id)) {
                            pocket_id.add(orderRowInfo.order_item.get(p).pocket_id);
                        }
                    }
                }

                if (pocket_id.size() == 0) {
                    pocket_id.add("1");
                }
                // Sections are numbered by position 1..n and matched against the pocket_id
                // strings, e.g. ids "1" and "2" give 口袋1 and 口袋2 with their items underneath.
                if (pocket_id.size() > 1) {
                    // This layout parses no numbers, so the catch covers only GB2312 encoding
                    // failures and null item fields. The sections collected before a failure are
                    // kept.
                    try {
                        for (int pocket = 0; pocket < pocket_id.size(); pocket++) {
                            if (is58mmPrint) {
                                lst.add(UsbPrintUtils.setNoChinesesDouble());
                                lst.add(UsbPrintUtils.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF));
                                lst.add(("\n-------------口袋" + (pocket + 1) + "--------------\n\n").getBytes("GB2312"));
                                lst.add(UsbPrintUtils.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF));
                                lst.add(UsbPrintUtils.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF));
                            } else {
                                lst.add(UsbPrintUtils.setNoChinesesDouble());
                                lst.add(UsbPrintUtils.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF));
                                lst.add(("\n---------------------口袋" + (pocket + 1) + "----------------------\n\n").getBytes("GB2312"));
                                lst.add(UsbPrintUtils.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF));
                                lst.add(UsbPrintUtils.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF));
                            }
                            for (int i1 = 0; i1 < orderRowInfo.order_item.size(); i1++) {
                                if (((pocket + 1) + "").equals(orderRowInfo.order_item.get(i1).pocket_id)) {
                                    GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.OrderItem orderItem = orderRowInfo.order_item.get(i1);
                                    String foodName = orderItem.food_name + "";
                                    String num = orderItem.quantity + "";
                                    if (is58mmPrint) {
                                        lst.addAll(UsbPrintUtils.PrintOrderList58mmType2(foodName, "x" + num));
                                    } else {
                                        lst.addAll(UsbPrintUtils.PrintOrderList88mmType2(foodName, "x" + num));
                                    }
                                }
                            }
                        }
                    } catch (Exception px) {
                    }
                } else {
                    // The flat layout sets bold double height once, then adds every item's name
                    // and quantity.
                    esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                    for (int i1 = 0; i1 < orderRowInfo.order_item.size(); i1++) {
                        GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.OrderItem orderItem = orderRowInfo.order_item.get(i1);
                        String foodName = orderItem.food_name + "";
                        String num = orderItem.quantity + "";
                        if (is58mmPrint) {
                            lst.addAll(UsbPrintUtils.PrintOrderList58mmType2(foodName, "x" + num));
                        } else {
                            lst.addAll(UsbPrintUtils.PrintOrderList88mmType2(foodName, "x" + num));
                        }
                    }
                }
                for (int i1 = 0; i1 < lst.size(); i1++) {
                    esc.addArrayToCommand(lst.get(i1));
                }
                // Normal-size memo, then a closing rule of the receipt's width.
                esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                esc.addText("备注：" + orderRowInfo.memo + "\n", "GB2312");
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

                if (!is58mmPrint) {
                    esc.addText("------------------------------------------------\n", "GB2312");
                } else {
                    esc.addText("--------------------------------\n", "GB2312");
                }
                // Ends the quantity-only block in centred, enlarged, bold mode. The pay-type
                // section below sets its own alignment and mode again.
                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                esc.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
            } else {
                // The priced layout uses the header with unit price, quantity and amount columns
                // for each width.
                if (!is58mmPrint) {
                    esc.addText("------------------------------------------------\n", "GB2312");
                    esc.addText("商品                          单价   数量   金额\n", "GB2312");
                } else {
                    esc.addText("--------------------------------\n", "GB2312");
                    esc.addText("商品          单价   数量   金额\n", "GB2312");
                }

                ArrayList<byte[]> lst = new ArrayList<byte[]>();
                ArrayList<String> pocket_id = new ArrayList<>();


                for (int p = 0; p < orderRowInfo.order_item.size(); p++) {
                    if (!TextUtils.isEmpty(orderRowInfo.order_item.get(p).pocket_id)) {
                        if (!pocket_id.contains(orderRowInfo.order_item.get(p).pocket_id)) {
                            pocket_id.add(orderRowInfo.order_item.get(p).pocket_id);
                        }
                    }
                }

                if (pocket_id.size() == 0) {
                    pocket_id.add("1");
                }

                // item_num sums the quantities for the closing 共N份 line.
                int item_num = 0;

                // Same position-numbered pocket sections as the quantity-only layout, but each
                // line also carries prices.
                if (pocket_id.size() > 1) {
                    try {
                        for (int pocket = 0; pocket < pocket_id.size(); pocket++) {
                            if (is58mmPrint) {
                                lst.add(UsbPrintUtils.setNoChinesesDouble());
                                lst.add(UsbPrintUtils.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF));
                                lst.add(("\n-------------口袋" + (pocket + 1) + "--------------\n\n").getBytes("GB2312"));
                                lst.add(UsbPrintUtils.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF));
                                lst.add(UsbPrintUtils.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF));
                            } else {
                                lst.add(UsbPrintUtils.setNoChinesesDouble());
                                lst.add(UsbPrintUtils.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF));
                                lst.add(("\n---------------------口袋" + (pocket + 1) + "----------------------\n\n").getBytes("GB2312"));
                                lst.add(UsbPrintUtils.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF));
                                lst.add(UsbPrintUtils.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF));
                            }
                            for (int i1 = 0; i1 < orderRowInfo.order_item.size(); i1++) {
                                if (((pocket + 1) + "").equals(orderRowInfo.order_item.get(i1).pocket_id)) {
                                    GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.OrderItem orderItem = orderRowInfo.order_item.get(i1);
                                    String foodName = orderItem.food_name + "";

                                    if (!is58mmPrint) {
                                        // item_price is a number, formatted to two decimals for
                                        // the unit price and multiplied by the parsed quantity for
                                        // the amount, e.g. 6.5 and "2" give "6.50" and "13.00".
                                        String Price = priceFormat.format(orderItem.item_price);
                                        String num = orderItem.quantity;
                                        String money = priceFormat.format((orderItem.item_price * Integer.parseInt(orderItem.quantity)));
                                        lst.addAll(UsbPrintUtils.PrintOrderList88mm(foodName, Price, num, money));
                                    } else {
                                        String Price = priceFormat.format(orderItem.item_price);
                                        String num = orderItem.quantity;
                                        String money = priceFormat.format((orderItem.item_price * Integer.parseInt(orderItem.quantity)));
                                        lst.addAll(UsbPrintUtils.PrintOrderList58mm(foodName, Price, num, money));
                                    }

                                    // In the grouped layout the quantity is counted only after the
                                    // item's line is added. A failing parse ends the grouping
                                    // through the empty catch, so that item is shown but not
                                    // counted.
                                    item_num += Integer.parseInt(orderItem.quantity);
                                }
                            }
                        }
                    } catch (Exception px) {
                    }
                } else {
                    // The flat priced layout has no try, so a non-numeric quantity throws out of
                    // printTakeOutReceipt.
                    esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                    for (int i1 = 0; i1 < orderRowInfo.order_item.size(); i1++) {
                        GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.OrderItem orderItem = orderRowInfo.order_item.get(i1);
                        String foodName = orderItem.food_name + "";
                        if (!is58mmPrint) {
                            String Price = priceFormat.format(orderItem.item_price);
                            String num = orderItem.quantity;
                            String money = priceFormat.format(orderItem.item_price * Integer.parseInt(orderItem.quantity));
                            lst.addAll(UsbPrintUtils.PrintOrderList88mm(foodName, Price, num, money));
                        } else {
                            String Price = priceFormat.format(orderItem.item_price);
                            String num = orderItem.quantity;
                            String money = priceFormat.format(orderItem.item_price * Integer.parseInt(orderItem.quantity));
                            lst.addAll(UsbPrintUtils.PrintOrderList58mm(foodName, Price, num, money));
                        }

                        item_num += Integer.parseInt(orderItem.quantity);
                    }
                }

                for (int i1 = 0; i1 < lst.size(); i1++) {
                    esc.addArrayToCommand(lst.get(i1));
                }

                // The memo prints double size. The reset pair and the rule follow it.
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                esc.addText("备注：" + orderRowInfo.memo + "\n", "GB2312");
                esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                if (is58mmPrint) {
                    esc.addText("--------------------------------\n", "GB2312");
                } else {
                    esc.addText("------------------------------------------------\n", "GB2312");
                }
                esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                // is_manzeng "1" adds the spend-and-get-free line with manzeng_name.
                if ("1".equals(orderRowInfo.is_manzeng)) {
                    esc.addText("【满赠】 " + orderRowInfo.manzeng_name + "\n", "GB2312");
                }
                // food_price prints as stored, without priceFormat.
                esc.addText("商品总价：" + orderRowInfo.food_price + "元\n", "GB2312");
                // The first-order discount needs is_firstcut "1" and a firstcut_value that is not
                // zero. A null is_firstcut throws.
                if (orderRowInfo.is_firstcut.equalsIgnoreCase("1") && Float.parseFloat(orderRowInfo.firstcut_value) != 0) {
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                    esc.addText("首单减免：-" + orderRowInfo.firstcut_value + "元\n", "GB2312");
                }

                // promotion is split on ":", e.g. "30:5" gives 满30减5元. A value with no ":" throws
                // ArrayIndexOutOfBoundsException out of the builder.
                if (!TextUtils.isEmpty(orderRowInfo.promotion)) {
                    String promotion[] = orderRowInfo.promotion.split(":");
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                    esc.addText("满" + promotion[0] + "减" + promotion[1] + "元\n", "GB2312");
                }

                // The new-customer discount prints whenever the field is non-empty, even when it
                // is "0".
                if (!TextUtils.isEmpty(orderRowInfo.xinke_discount)) {
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                    esc.addText("门店新客立减：" + orderRowInfo.xinke_discount + "元\n", "GB2312");
                }
                // member_discount, coupon, delivery and dabao_money are each parsed as doubles and
                // printed only when not zero. A null or non-numeric value throws out of the
                // builder, and printTakeOutOrderData's catch logs it.
                if (Double.parseDouble(orderRowInfo.member_discount) != 0) {
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                    esc.addText("会员优惠：-" + priceFormat.format(Double.parseDouble(orderRowInfo.member_discount)) + "元\n", "GB2312");
                }
                // Discount 10 means full price and prints nothing. Any other value prints as
                // stored with 折, e.g. "8.5" gives 商品折扣：8.5折.
                if (!StringUtils.isEmpty(orderRowInfo.discount) && Float.parseFloat(orderRowInfo.discount) != 10) {
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                    esc.addText("商品折扣：" + orderRowInfo.discount + "折\n", "GB2312");
                }

                if (Double.parseDouble(orderRowInfo.coupon) != 0) {
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                    esc.addText("优惠券：-" + priceFormat.format(Double.parseDouble(orderRowInfo.coupon)) + "元\n", "GB2312");
                }

                if (Double.parseDouble(orderRowInfo.delivery) != 0) {
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                    esc.addText("配送费：" + priceFormat.format(Double.parseDouble(orderRowInfo.delivery)) + "元\n", "GB2312");
                }

                if (Double.parseDouble(orderRowInfo.dabao_money) != 0) {
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                    esc.addText("打包费：" + priceFormat.format(Double.parseDouble(orderRowInfo.dabao_money)) + "元\n", "GB2312");
                }

                for (int i1 = 0; i1 < orderRowInfo.addservice.size(); i1++) {
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                    GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.AddService addService = orderRowInfo.addservice.get(i1);
                    // Each extra service prints its name and its value formatted to two decimals.
                    esc.addText(addService.name + "：" + priceFormat.format(Double.parseDouble(addService.value)) + "元\n", "GB2312");
                }

                esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                // The closing line combines item_num with the order price, e.g. 3 and "42" give
                // 共3份,合计：42.00元.
                esc.addText("共" + item_num + "份,合计：" + priceFormat.format(Double.parseDouble(orderRowInfo.price)) + "元\n", "GB2312");//总数合计
            }

            // pay_type prints right-aligned in enlarged type after both layouts.
            esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
            esc.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
            esc.addText(orderRowInfo.pay_type + "\n", "GB2312");//支付方式
            esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addPrintAndLineFeed();

            // The shop QR and footer need is_code_<device> on. Within that, the image needs
            // print_urllink_<device> and the footer needs print_content_<device>.
            if (preferences.getBoolean("is_code_" + deviceType, false)) {
                if (!TextUtils.isEmpty(preferences.getString("print_urllink_" + deviceType, ""))) {//判断是否开启了打印二维码
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                    //横向打印二维码
                    String filepath = QRFileUtils.getSDPATH(getApplicationContext()) + deviceType + "_QR.JPEG";
                    // The image file is <device>_QR.JPEG in QRFileUtils' directory, e.g.
                    // ble_QR.JPEG or usb_QR.JPEG, scaled to 300 by 300.
                    Bitmap bitmap = ImageUtil.convertToBitmap(filepath, 300, 300);
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                    esc.addRastBitImage(bitmap, bitmap.getWidth(), 0);
                    bitmap.recycle();
                }

                // The footer sits below a rule of the receipt's width and also updates
                // printContent.
                if (!TextUtils.isEmpty(preferences.getString("print_content_" + deviceType, ""))) {
                    printContent = preferences.getString("print_content_" + deviceType, "");
                    if (!is58mmPrint) {
                        esc.addText("------------------------------------------------\n", "GB2312");
                    } else {
                        esc.addText("--------------------------------\n", "GB2312");
                    }
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                    esc.addText(printContent + "\n", "GB2312");
                }
            }

            // The courier-grab QR reads <order_no>_QR.JPEG from FileUtils' directory.
            // printTakeOutOrder writes that file before calling in; the action_print_Take_Out_Now
            // path does not create it.
            if ("1".equals(orderRowInfo.show_qiangdan_qrcode)) {
                esc.addPrintAndLineFeed();
                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                String filepath = FileUtils.getSDPATH(getApplicationContext()) + orderRowInfo.order_no + "_QR.JPEG";
                Bitmap bitmap = ImageUtil.convertToBitmap(filepath, 300, 300);
                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                esc.addRastBitImage(bitmap, bitmap.getWidth(), 0);
                bitmap.recycle();
                esc.addPrintAndLineFeed();
                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                // The caption under the grab code uses the single-argument addText.
                esc.addText("配送员请打开App扫码抢单");
                esc.addPrintAndLineFeed();
            }

            esc.addPrintAndFeedLines((byte) 3);//要打印多少行白行
            //选择切纸模式并切纸
            esc.addCutAndFeedPaper((byte) 1);
            // Boxed bytes are unboxed, Base64 round-tripped unchanged and copied through strs into
            // printBytes, one array per copy.
            Vector<Byte> datas = esc.getCommand();
            Byte[] Bytes = datas.toArray(new Byte[datas.size()]);
            byte[] bytes = ArrayUtils.toPrimitive(Bytes);
            String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
            bytes = Base64.decode(base64, Base64.DEFAULT);
            //单张数据
            Vector<Byte> strs = new Vector<>();
            for (byte b : bytes) {
                strs.add(b);
            }
            if (strs.size() > 0) {
                byte[] printBytes = new byte[strs.size()];
                for (int j = 0; j < strs.size(); j++) {
                    printBytes[j] = strs.get(j);
                }
                data.add(printBytes);
            }
        }
        // Bluetooth copies go to the queue; any other device value goes to the USB service.
        if (data.size() > 0) {
            if ("ble".equals(deviceType)) {
                enqueuePrintData(data);
            } else {
                sendUsbPhonePrintData(data);
            }
        }
    }



    private void printTakeOutToIpPrinters(getTakeOutOrderDetailsData orderRowInfo) {

        Gson gson = new Gson();
        // A missing or empty list parses to null and is replaced by an empty list, so nothing
        // prints.
        ArrayList<IPListInfo> ip_list = gson.fromJson(preferences.getString("ip_list_cashiering", ""), new TypeToken<ArrayList<IPListInfo>>() {
        }.getType());
        if (ip_list == null) {
            ip_list = new ArrayList<>();
        }

        for (int ip = 0;ip < ip_list.size(); ip++) {
            ArrayList<byte[]> bytesList = new ArrayList<>();
            // print_num_ip copies are built for each printer, and each printer's copies are
            // broadcast separately.
            for (int ti = 0; ti < preferences.getInt("print_num_ip", 1); ti++) {
                // isPrintIp is true for wide paper: any printType other than the exact string
                // 58mm.
                boolean isPrintIp = !"58mm".equals(ip_list.get(ip).printType);
                EscCommand esc = new EscCommand();
                if ("127.0.0.1".equals(ip_list.get(ip).getAddress())) {
                    esc.AddKruYuncheck();
                }
                // 设置中文打印
                esc.addArrayToCommand(UsbPrintUtils.setChineses());
                esc.addSelectJustification(JUSTIFICATION.CENTER);// 设置打印居中
                esc.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
                esc.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.ON,
                        ENABLE.ON, ENABLE.OFF);
                // A restaurant number other than empty or "0" prefixes the shop name as "#n ".
                if (!TextUtils.isEmpty(orderRowInfo.restaurant_number) && !orderRowInfo.restaurant_number.equals("0")) {
                    esc.addText("#" + orderRowInfo.restaurant_number + " " + orderRowInfo.shop_name + "\n", "GB2312");
                } else {
                    esc.addText(orderRowInfo.shop_name + "\n", "GB2312");
                }
                esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                esc.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.OFF,
                        ENABLE.OFF, ENABLE.OFF);
                esc.addSelectJustification(JUSTIFICATION.CENTER);
                esc.addPrintAndLineFeed();
                // The tip name is cut to 11 characters plus "..." and printed without padding.
                if (!StringUtils.isEmpty(orderRowInfo.printer_tip_name)) {
                    esc.addSetKanjiFontMode(ENABLE.OFF, ENABLE.ON,
                            ENABLE.OFF);
                    String printer_tip_name = orderRowInfo.printer_tip_name;

                    if (printer_tip_name.length() > 11) {
                        printer_tip_name = printer_tip_name.substring(0, 11) + "...";
                    }
                    esc.addText(printer_tip_name + "\n", "GB2312");
                    esc.addPrintAndLineFeed();
                }
                // Delivery orders (is_selftake "0") show the immediate or scheduled banner as on
                // the receipt.
                if (!TextUtils.isEmpty(orderRowInfo.delivery_type) && "0".equalsIgnoreCase(orderRowInfo.is_selftake)) {
                    esc.addSelectJustification(JUSTIFICATION.CENTER);
                    esc.addSelectPrintModes(FONT.FONTA, ENABLE.ON, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF);
                    if ("1".equals(orderRowInfo.delivery_type)) {
                        esc.addSetKanjiFontMode(ENABLE.OFF, ENABLE.ON, ENABLE.OFF);
                        esc.addText("【即时单】立即送达\n");
                    } else if ("2".equals(orderRowInfo.delivery_type)) {
                        esc.addSetKanjiFontMode(ENABLE.OFF, ENABLE.ON, ENABLE.OFF);
                        esc.addText("【预约单】", "GB2312");
                        esc.addSelectPrintModes(FONT.FONTA, ENABLE.ON, ENABLE.ON, ENABLE.OFF, ENABLE.OFF);
                        esc.addText(orderRowInfo.delivery_date + " ", "GB2312");
                        esc.addSetKanjiFontMode(ENABLE.OFF, ENABLE.OFF, ENABLE.OFF);
                        esc.addText("送达\n", "GB2312");
                    }
                    esc.addPrintAndLineFeed();
                }
                // is_upstairs "0" takes precedence over is_delivery_upstairs "2".
                if (orderRowInfo.spread_info != null) {
                    if (orderRowInfo.spread_info.is_upstairs.equals("0")) {
                        esc.addText("---配送上楼---\n", "GB2312");
                        esc.addPrintAndLineFeed();
                    } else if (orderRowInfo.spread_info.is_delivery_upstairs.equals("2")) {
                        esc.addText("---楼下自提---\n", "GB2312");
                        esc.addPrintAndLineFeed();
                    }
                }


                // The dine-in banner prints without a following feed here.
                if (orderRowInfo.is_selftake.equals("2")) {
                    if (!TextUtils.isEmpty(orderRowInfo.address)) {
                        esc.addText("-店内就餐--" + orderRowInfo.address + "-\n", "GB2312");
                    } else {
                        esc.addText("---店内就餐---\n", "GB2312");
                    }
                }
                esc.addSelectJustification(JUSTIFICATION.LEFT);// 设置打印左对齐
                esc.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.ON,
                        ENABLE.ON, ENABLE.OFF);// 设置倍高倍宽进行打印
                esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                esc.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.OFF,
                        ENABLE.OFF, ENABLE.OFF);
                esc.addText("订单来源：" + orderRowInfo.from_type + "\n", "GB2312"); // 打印字符串
                esc.addText("订单编号：" + orderRowInfo.order_num + "\n", "GB2312"); // 打印字符串
                // An empty is_show_order_no or "1" shows the trade number.
                if (TextUtils.isEmpty(orderRowInfo.is_show_order_no)) {
                    esc.addText("订单交易号：" + orderRowInfo.order_no + "\n", "GB2312"); // 打印字符串
                } else {
                    if (orderRowInfo.is_show_order_no.equals("1")) {
                        esc.addText("订单交易号：" + orderRowInfo.order_no + "\n", "GB2312"); // 打印字符串
                    }
                }

                if ("0".equals(orderRowInfo.showordernum)) {
                    esc.addText("姓名：" + orderRowInfo.customer_name + "\n", "GB2312"); // 打印字符串
                } else {
                    esc.addText("姓名：" + orderRowInfo.customer_name + "（第" + orderRowInfo.customer_order_total + "次下单）\n", "GB2312"); // 打印字符串
                }


                esc.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
                esc.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.ON,
                        ENABLE.ON, ENABLE.OFF);// 设置倍高倍宽进行打印
                // Same phone rule as the receipt: the privacy number first, else the full number
                // for empty or "1" show_whole_phone, else the getPhone form.
                if (!TextUtils.isEmpty(orderRowInfo.privacy_phone)) {
                    esc.addText("电话:" + orderRowInfo.privacy_phone + "\n", "GB2312");
                    esc.addText("     " + UIUtils.getPhone(orderRowInfo.phone) + "\n", "GB2312");
                } else {
                    if (!TextUtils.isEmpty(orderRowInfo.show_whole_phone) && !orderRowInfo.show_whole_phone.equals("1")) {
                        esc.addText("电话:" + UIUtils.getPhone(orderRowInfo.phone) + "\n", "GB2312");
                    } else {
                        esc.addText("电话:" + orderRowInfo.phone + "\n", "GB2312"); // 打印字符串
                    }
                }
                // Same cabinet and station rules as the receipt; here the station name keeps its 存
                // prefix.
                if (TextUtils.isEmpty(orderRowInfo.fixed_station_name)) {
                    if (orderRowInfo.cabinet_type.equals("1")) {
                        esc.addText("地址:" + orderRowInfo.address + "（存取餐柜）\n", "GB2312"); // 打印字符串
                    } else if (orderRowInfo.cabinet_type.equals("3")) {
                        esc.addText("地址:" + orderRowInfo.address + "（配送上楼）\n", "GB2312"); // 打印字符串
                    } else {
                        if (orderRowInfo.is_selftake.equals("2") && !TextUtils.isEmpty(orderRowInfo.address)) {
                            esc.addText("桌号:" + orderRowInfo.address + "\n", "GB2312");
                        } else {
                            esc.addText("地址:" + orderRowInfo.address + "\n", "GB2312"); // 打印字符串
                        }
                    }
                } else {
                    esc.addText("地址:" + orderRowInfo.address + "（存" + orderRowInfo.fixed_station_name + "）\n", "GB2312"); // 打印字符串
                }
                esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                esc.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.OFF,
                        ENABLE.OFF, ENABLE.OFF);

                // Custom order fields print as name:value lines.
                for (int j = 0; j < orderRowInfo.order_field.size(); j++) {
                    getTakeOutOrderDetailsData.Field field = orderRowInfo.order_field.get(j);
                    esc.addText(field.name + ":" + field.value + "\n", "GB2312");
                }

                if ("1".equalsIgnoreCase(orderRowInfo.is_selftake)) {
                    esc.addText("配送方式：到店自取\n", "GB2312");
                    if (!TextUtils.isEmpty(orderRowInfo.delivery_date)) {
                        esc.addText("自取时间：" + orderRowInfo.delivery_date + "\n", "GB2312");
                    }
                } else if ("2".equalsIgnoreCase(orderRowInfo.is_selftake)) {
                    esc.addText("就餐方式：店内就餐\n", "GB2312");
                    if (!TextUtils.isEmpty(orderRowInfo.delivery_date)) {
                        esc.addText("就餐时间：" + orderRowInfo.delivery_date + "\n", "GB2312");
                    }
                } else if ("0".equalsIgnoreCase(orderRowInfo.is_selftake)) {
                    if ("1".equalsIgnoreCase(orderRowInfo.delivery_mode)) {
                        esc.addText("配送方式：平台专送\n", "GB2312");
                    } else {
                        esc.addText("配送方式：商家配送\n", "GB2312");
                    }
                }

                esc.addText("下单时间:" + orderRowInfo.order_date + "\n", "GB2312"); // 打印字符串
                // A non-empty is_show_food_price other than "0" selects the quantity-only layout,
                // as on the receipt.
                if (!TextUtils.isEmpty(orderRowInfo.is_show_food_price) && !orderRowInfo.is_show_food_price.equals("0")) {//不显示商品价格模式

                    if (!isPrintIp) {
                        esc.addText("--------------------------------\n", "GB2312");
                        esc.addText("商品                       数量\n", "GB2312");
                    } else {
                        esc.addText("------------------------------------------------\n", "GB2312");
                        esc.addText("商品                                       数量\n", "GB2312");
                    }
                    ArrayList<byte[]> pocketlist = new ArrayList<>();
                    ArrayList<String> pocketStringIdlist = new ArrayList<>();
                    // Distinct non-empty pocket ids in first-seen order; "1" is added when there
                    // are none.
                    for (int j = 0; j < orderRowInfo.order_item.size(); j++) {
                        if (!TextUtils.isEmpty(orderRowInfo.order_item.get(j).pocket_id)) {
                            if (!pocketStringIdlist.contains(orderRowInfo.order_item.get(j).pocket_id)) {
                                pocketStringIdlist.add(orderRowInfo.order_item.get(j).pocket_id);
                            }
                        }
                    }
                    if (pocketStringIdlist.size() == 0) {
                        pocketStringIdlist.add("1");
                    }
                    // Pocket sections are numbered 1..n, and items are matched by comparing
                    // pocket_id to the string of that number. An item whose id is not one of
                    // "1".."n" is therefore printed in no section, nor is one with no
                    // pocket_id.
                    if (pocketStringIdlist.size() > 1) {
                        for (int j = 0; j < pocketStringIdlist.size(); j++) {
                            // The try wraps one section. On an exception, the break stops adding
                            // further pockets but keeps the ones already collected.
                            try {
                                if (!isPrintIp) {
                                    pocketlist.add(UsbPrintUtils.setNoChinesesDouble());
                                    pocketlist.add(UsbPrintUtils.addSelectPrintModes(FONT.FONTA, ENABLE.OFF,
                                            ENABLE.OFF, ENABLE.OFF, ENABLE.OFF));
                                    pocketlist.add(("\n-------------口袋" + (j + 1) + "--------------\n\n").getBytes("GB2312"));
                                    pocketlist.add(UsbPrintUtils.addSetKanjiFontMode(ENABLE.OFF, ENABLE.ON,
                                            ENABLE.OFF));

                                    pocketlist.add(UsbPrintUtils.addSelectPrintModes(FONT.FONTA, ENABLE.OFF,
                                            ENABLE.ON, ENABLE.OFF, ENABLE.OFF));
                                } else {
                                    pocketlist.add(UsbPrintUtils.setNoChinesesDouble());
                                    pocketlist.add(UsbPrintUtils.addSelectPrintModes(FONT.FONTA, ENABLE.OFF,
                                            ENABLE.OFF, ENABLE.OFF, ENABLE.OFF));
                                    pocketlist.add(("\n---------------------口袋" + (j + 1) + "----------------------\n\n").getBytes("GB2312"));
                                    pocketlist.add(UsbPrintUtils.addSetKanjiFontMode(ENABLE.OFF, ENABLE.ON,
                                            ENABLE.OFF));

                                    pocketlist.add(UsbPrintUtils.addSelectPrintModes(FONT.FONTA, ENABLE.OFF,
                                            ENABLE.ON, ENABLE.OFF, ENABLE.OFF));
                                }
                                for (int k = 0; k < orderRowInfo.order_item.size(); k++) {

                                    if (("" + (j + 1)).equals(orderRowInfo.order_item.get(k).pocket_id)) {
                                        getTakeOutOrderDetailsData.OrderItem orderItem = orderRowInfo.order_item.get(k);
                                        String name = orderItem.food_name + "";
                                        if (!isPrintIp) {
                                            pocketlist.addAll(UsbPrintUtils.PrintOrderList58mmType2(name, "x" + orderItem.quantity));
                                        } else {
                                            pocketlist.addAll(UsbPrintUtils.PrintOrderList88mmType2(name, "x" + orderItem.quantity));
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                break;
                            }
                        }
                    } else {
                        // The flat layout sets bold double height once and lists every item.
                        esc.addSetKanjiFontMode(ENABLE.OFF, ENABLE.ON, ENABLE.OFF);
                        esc.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.ON, ENABLE.OFF, ENABLE.OFF);
                        for (int j = 0; j < orderRowInfo.order_item.size(); j++) {
                            getTakeOutOrderDetailsData.OrderItem orderItem = orderRowInfo.order_item.get(j);
                            String name = orderItem.food_name + "";
                            if (!isPrintIp) {
                                pocketlist.addAll(UsbPrintUtils.PrintOrderList58mmType2(name, "x" + orderItem.quantity));
                            } else {
                                pocketlist.addAll(UsbPrintUtils.PrintOrderList88mmType2(name, "x" + orderItem.quantity));
                            }
                        }
                    }


                    // The collected section and item bytes are appended after the column header.
                    for (int j = 0; j < pocketlist.size(); j++) {
                        byte[] bytes = pocketlist.get(j);
                        esc.addArrayToCommand(bytes);
                    }
                    // The memo and rule follow, then a centred, enlarged, bold mode that the
                    // pay-type block below replaces.
                    esc.addSetKanjiFontMode(ENABLE.OFF, ENABLE.ON, ENABLE.OFF);
                    esc.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF);
                    esc.addText("备注：" + orderRowInfo.memo + "\n", "GB2312");
                    esc.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF);

                    if (!isPrintIp) {
                        esc.addText("--------------------------------\n", "GB2312");
                    } else {
                        esc.addText("------------------------------------------------\n", "GB2312");
                    }
                    esc.addSelectJustification(JUSTIFICATION.CENTER);// 设置打印居中
                    esc.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
                    esc.addSelectPrintModes(FONT.FONTA, ENABLE.ON, ENABLE.ON,
                            ENABLE.ON, ENABLE.OFF);// 设置倍高倍宽加粗进行打印
                } else {//显示商品金额

                    // The priced layout header has unit price, quantity and amount columns.
                    if (!isPrintIp) {
                        esc.addText("--------------------------------\n", "GB2312");
                        esc.addText("商品          单价   数量   金额\n", "GB2312");
                    } else {
                        esc.addText("------------------------------------------------\n", "GB2312");
                        esc.addText("商品                          单价   数量   金额\n", "GB2312");
                    }
                    ArrayList<byte[]> pocketlist = new ArrayList<>();
                    ArrayList<String> pocketStringIdlist = new ArrayList<>();
                    for (int j = 0; j < orderRowInfo.order_item.size(); j++) {
                        if (!TextUtils.isEmpty(orderRowInfo.order_item.get(j).pocket_id)) {
                            if (!pocketStringIdlist.contains(orderRowInfo.order_item.get(j).pocket_id)) {
                                pocketStringIdlist.add(orderRowInfo.order_item.get(j).pocket_id);
                            }
                        }
                    }
                    if (pocketStringIdlist.size() == 0) {
                        pocketStringIdlist.add("1");
                    }
                    // foodTotal sums the quantities for the closing 共N份 line.
                    int foodTotal = 0;
                    if (pocketStringIdlist.size() > 1) {
                        for (int j = 0; j < pocketStringIdlist.size(); j++) {
                            try {
                                if (!isPrintIp) {
                                    pocketlist.add(UsbPrintUtils.setNoChinesesDouble());
                                    pocketlist.add(UsbPrintUtils.addSelectPrintModes(FONT.FONTA, ENABLE.OFF,
                                            ENABLE.OFF, ENABLE.OFF, ENABLE.OFF));
                                    pocketlist.add(("\n-------------口袋" + (j + 1) + "--------------\n\n").getBytes("GB2312"));
                                    pocketlist.add(UsbPrintUtils.addSetKanjiFontMode(ENABLE.OFF, ENABLE.ON,
                                            ENABLE.OFF));

                                    pocketlist.add(UsbPrintUtils.addSelectPrintModes(FONT.FONTA, ENABLE.OFF,
                                            ENABLE.ON, ENABLE.OFF, ENABLE.OFF));
                                } else {
                                    pocketlist.add(UsbPrintUtils.setNoChinesesDouble());
                                    pocketlist.add(UsbPrintUtils.addSelectPrintModes(FONT.FONTA, ENABLE.OFF,
                                            ENABLE.OFF, ENABLE.OFF, ENABLE.OFF));
                                    pocketlist.add(("\n---------------------口袋" + (j + 1) + "----------------------\n\n").getBytes("GB2312"));
                                    pocketlist.add(UsbPrintUtils.addSetKanjiFontMode(ENABLE.OFF, ENABLE.ON,
                                            ENABLE.OFF));

                                    pocketlist.add(UsbPrintUtils.addSelectPrintModes(FONT.FONTA, ENABLE.OFF,
                                            ENABLE.ON, ENABLE.OFF, ENABLE.OFF));
                                }
                                for (int k = 0; k < orderRowInfo.order_item.size(); k++) {

                                    if (("" + (j + 1)).equals(orderRowInfo.order_item.get(k).pocket_id)) {
                                        getTakeOutOrderDetailsData.OrderItem orderItem = orderRowInfo.order_item.get(k);
                                        String name = orderItem.food_name + "";
                                        if (!isPrintIp) {
                                            // The amount is item_price times the parsed quantity,
                                            // formatted to two decimals.
                                            pocketlist.addAll(UsbPrintUtils.PrintOrderList58mm(name, priceFormat.format(orderItem.item_price), orderItem.quantity, priceFormat.format(orderItem.item_price * Integer.parseInt(orderItem.quantity))));
                                        } else {
                                            pocketlist.addAll(UsbPrintUtils.PrintOrderList88mm(name, priceFormat.format(orderItem.item_price), orderItem.quantity, priceFormat.format(orderItem.item_price * Integer.parseInt(orderItem.quantity))));
                                        }
                                        // The quantity is counted after its line is added. A
                                        // failing parse breaks out of the section loop, so that
                                        // item is shown but not counted.
                                        foodTotal += Integer.parseInt(orderItem.quantity);
                                    }
                                }

                            } catch (Exception e) {
                                break;
                            }
                        }
                    } else {
                        // The flat priced layout parses outside any try, so a non-numeric quantity
                        // throws out of this method to printTakeOutOrderData's catch.
                        esc.addSetKanjiFontMode(ENABLE.OFF, ENABLE.ON, ENABLE.OFF);
                        esc.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.ON, ENABLE.OFF, ENABLE.OFF);
                        for (int j = 0; j < orderRowInfo.order_item.size(); j++) {
                            getTakeOutOrderDetailsData.OrderItem orderItem = orderRowInfo.order_item.get(j);
                            String name = orderItem.food_name + "";
                            if (!isPrintIp) {
                                pocketlist.addAll(UsbPrintUtils.PrintOrderList58mm(name, priceFormat.format(orderItem.item_price), orderItem.quantity, priceFormat.format(orderItem.item_price * Integer.parseInt(orderItem.quantity))));
                            } else {
                                pocketlist.addAll(UsbPrintUtils.PrintOrderList88mm(name, priceFormat.format(orderItem.item_price), orderItem.quantity, priceFormat.format(orderItem.item_price * Integer.parseInt(orderItem.quantity))));
                            }
                            foodTotal += Integer.parseInt(orderItem.quantity);
                        }
                    }


                    for (int j = 0; j < pocketlist.size(); j++) {
                        byte[] bytes = pocketlist.get(j);
                        esc.addArrayToCommand(bytes);
                    }
                    // The memo prints double size, followed by the reset pair and a rule.
                    esc.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.ON, ENABLE.ON, ENABLE.OFF);
                    esc.addText("备注：" + orderRowInfo.memo + "\n", "GB2312");
                    esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                    esc.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF);
                    if (!isPrintIp) {
                        esc.addText("--------------------------------\n", "GB2312");
                    } else {
                        esc.addText("------------------------------------------------\n", "GB2312");
                    }
                    esc.addSelectJustification(JUSTIFICATION.RIGHT);// 设置打印右对齐
                    //满赠
                    if ("1".equals(orderRowInfo.is_manzeng)) {
                        // is_manzeng "1" adds the spend-and-get-free line.
                        esc.addText("【满赠】 " + orderRowInfo.manzeng_name + "\n", "GB2312");
                    }
                    // food_price prints as stored.
                    esc.addText("商品总价：" + orderRowInfo.food_price + "元\n", "GB2312");

                    //首单减免
                    if (orderRowInfo.is_firstcut.equalsIgnoreCase("1") && Float.parseFloat(orderRowInfo.firstcut_value) != 0) {
                        // Printed only when is_firstcut is "1" and firstcut_value parses to a
                        // non-zero float.
                        esc.addSelectJustification(JUSTIFICATION.RIGHT);// 设置打印右对齐
                        esc.addText("首单减免：-" + orderRowInfo.firstcut_value + "元\n", "GB2312");
                    }
                    //满返优惠
                    if (!TextUtils.isEmpty(orderRowInfo.promotion)) {
                        // "30:5" gives 满30减5元; a value with no ":" throws out of the builder.
                        String[] strArray = orderRowInfo.promotion.split(":");
                        esc.addSelectJustification(JUSTIFICATION.RIGHT);// 设置打印右对齐
                        esc.addText("满" + strArray[0] + "减" + strArray[1] + "元\n", "GB2312");
                    }
                    //门店新客立减字段是xinke_discount
                    if (!TextUtils.isEmpty(orderRowInfo.xinke_discount)) {
                        esc.addSelectJustification(JUSTIFICATION.RIGHT);// 设置打印右对齐
                        esc.addText("门店新客立减：" + orderRowInfo.xinke_discount + "元\n", "GB2312");
                    }
                    //会员优惠 member_discount
                    if (Double.parseDouble(orderRowInfo.member_discount) != 0) {
                        // Printed when member_discount parses to a non-zero double, formatted to
                        // two decimals with a leading minus sign.
                        esc.addSelectJustification(JUSTIFICATION.RIGHT);// 设置打印右对齐
                        esc.addText("会员优惠：-" + priceFormat.format(Double.parseDouble(orderRowInfo.member_discount)) + "元\n", "GB2312");
                    }
                    // Discount 10 prints nothing; "8.5" prints 商品折扣：8.5折.
                    if (!StringUtils.isEmpty(orderRowInfo.discount) && Float.parseFloat(orderRowInfo.discount) != 10) {//商品折扣
                        esc.addSelectJustification(JUSTIFICATION.RIGHT);// 设置打印右对齐
                        esc.addText("商品折扣：" + orderRowInfo.discount + "折\n", "GB2312");
                    }
                    //coupon
                    if (Double.parseDouble(orderRowInfo.coupon) != 0) {
                        // Coupon, delivery fee and packing fee follow the same rule: parsed as
                        // doubles and printed only when not zero.
                        esc.addSelectJustification(JUSTIFICATION.RIGHT);// 设置打印右对齐
                        esc.addText("优惠券：-" + priceFormat.format(Double.parseDouble(orderRowInfo.coupon)) + "元\n", "GB2312");
                    }
                    // delivery
                    if (Double.parseDouble(orderRowInfo.delivery) != 0) {
                        esc.addSelectJustification(JUSTIFICATION.RIGHT);// 设置打印右对齐
                        esc.addText("配送费：" + priceFormat.format(Double.parseDouble(orderRowInfo.delivery)) + "元\n", "GB2312");
                    }
                    //dabao_money
                    if (Double.parseDouble(orderRowInfo.dabao_money) != 0) {
                        esc.addSelectJustification(JUSTIFICATION.RIGHT);// 设置打印右对齐
                        esc.addText("打包费：" + priceFormat.format(Double.parseDouble(orderRowInfo.dabao_money)) + "元\n", "GB2312");
                    }

                    // Each extra service prints its name and its value formatted to two decimals.
                    for (int a = 0; a < orderRowInfo.addservice.size(); a++) {
                        esc.addSelectJustification(JUSTIFICATION.RIGHT);// 设置打印右对齐
                        getTakeOutOrderDetailsData.AddService field = orderRowInfo.addservice.get(a);

                        esc.addText(field.name + "：" + priceFormat.format(Double.parseDouble(field.value)) + "元\n", "GB2312");


                    }

                    esc.addSelectJustification(JUSTIFICATION.RIGHT);// 设置打印右对齐
                    // The final line combines foodTotal with the order price formatted to two
                    // decimals.
                    esc.addText("共" + foodTotal + "份,合计：" + priceFormat.format(Double.parseDouble(orderRowInfo.price)) + "元\n", "GB2312");

                }
                esc.addSelectJustification(JUSTIFICATION.RIGHT);
                esc.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
                esc.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.ON,
                        ENABLE.ON, ENABLE.OFF);// 设置倍高倍宽进行打印
                // pay_type prints right-aligned in enlarged type for both layouts.
                esc.addText(orderRowInfo.pay_type + "\n", "GB2312"); // 打印字符串
                esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                esc.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.OFF,
                        ENABLE.OFF, ENABLE.OFF);
                esc.addPrintAndLineFeed();
                // QR and footer for IP copies are controlled by is_code_ip, print_urllink_ip and
                // print_content_ip, the same settings for every IP printer.
                if (preferences.getBoolean("is_code_ip", false)) {
                    // The image file is ip_QR.JPEG in QRFileUtils' directory, scaled to 300 by
                    // 300.
                    if (!TextUtils.isEmpty(preferences.getString("print_urllink_ip", ""))) {
                        esc.addSelectJustification(JUSTIFICATION.CENTER);// 设置打印居中
                        Bitmap bitmap = ImageUtil.convertToBitmap(QRFileUtils.getSDPATH(getApplicationContext()) + "ip_QR.JPEG", 300, 300);
                        esc.addSelectJustification(JUSTIFICATION.CENTER);// 设置打印居中
                        esc.addRastBitImage(bitmap, bitmap.getWidth(), 0);// 打印图片
                        bitmap.recycle();
                    }
                    if (!TextUtils.isEmpty(preferences.getString("print_content_ip", ""))) {
                        // The footer sits below a rule of this printer's width.
                        printContent = preferences.getString("print_content_ip", "");
                        if (!isPrintIp) {
                            esc.addText("--------------------------------\n", "GB2312");
                        } else {
                            esc.addText("------------------------------------------------\n", "GB2312");
                        }
                        esc.addSelectJustification(JUSTIFICATION.CENTER);// 设置打印居中
                        esc.addText(printContent + "\n", "GB2312");
                    }
                }
                //是否显示抢单二维码
                if ("1".equals(orderRowInfo.show_qiangdan_qrcode)) {
                    // The courier-grab code reads <order_no>_QR.JPEG from FileUtils' directory, as
                    // on the Bluetooth and USB receipt.
                    esc.addPrintAndLineFeed();
                    esc.addSelectJustification(JUSTIFICATION.CENTER);// 设置打印居中
                    Bitmap bitmap = ImageUtil.convertToBitmap(FileUtils.getSDPATH(getApplicationContext()) + orderRowInfo.order_no + "_QR.JPEG", 300, 300);
                    esc.addSelectJustification(JUSTIFICATION.CENTER);// 设置打印居中
                    esc.addRastBitImage(bitmap, bitmap.getWidth(), 0);// 打印图片
                    bitmap.recycle();
                    esc.addPrintAndLineFeed();
                    esc.addSelectJustification(JUSTIFICATION.CENTER);
                    esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                    esc.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.OFF,
                            ENABLE.OFF, ENABLE.OFF);
                    esc.addText("配送员请打开App扫码抢单");
                    esc.addPrintAndLineFeed();
                }
                // Each copy ends with a three-line feed and a cut.
                esc.addPrintAndFeedLines((byte) 3);// 打印并且走纸三行
                esc.addCutAndFeedPaper((byte) 1);

                // Unbox, Base64 round trip and copy produce one byte array per copy.
                Vector<Byte> datas = esc.getCommand();
                byte[] bytes = ArrayUtils.toPrimitive(datas.toArray(new Byte[datas.size()]));
                String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
                byte[] bytes2 = Base64.decode(base64, Base64.DEFAULT);
                Vector<Byte> vector = new Vector<Byte>();
                for (byte b : bytes2) {
                    vector.add(b);
                }
                if (vector.size() > 0) {
                    byte[] result = new byte[vector.size()];
                    for (int i = 0; i < vector.size(); i++) {
                        result[i] = vector.get(i);
                    }
                    bytesList.add(result);
                }
            }


            // This printer's copies are broadcast with its address and the full cashiering list.
            if (bytesList.size() > 0) {
                sendCashieringPrintData(bytesList, ip_list.get(ip).getAddress(), ip_list);
            }
        }
    }

    /**
     * 退款申请
     *
     * @param type 1:顾客申请退款 其他:顾客撤销退款申请
     */
    private void printRefundReceipt(RefundDetailResponse.RefundDetail orderRowInfo, String from, int type) {
        // Refund slip for "ble" or "usb": the shop header and tip, then type 1 lists the items and
        // any other type prints only a rule, followed by the order number and order time. Shop and
        // order fields come from orderInfo, the price switch from area, and the items from
        // orderItem.
        ArrayList<byte[]> printBytes = new ArrayList<>();
        for (int num = 0; num < preferences.getInt("print_num_" + from, 1); num++) {

            // is_58_print is true when is_58_mm_print_<from> is saved as false, i.e. wide paper.
            // The branches below print the 32-dash layout when it is false.
            boolean is_58_print = !preferences.getBoolean("is_58_mm_print_" + from, true);
            EscCommand esc = new EscCommand();
            byte[] chines = UsbPrintUtils.setChineses();
            esc.addArrayToCommand(chines);//设置中文模式
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            chines = UsbPrintUtils.setChinesesDouble();
            esc.addArrayToCommand(chines);//设置中文模式
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                    EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);

            // The restaurant number prefix follows the same rule as the receipts: empty or "0"
            // means no prefix.
            String namePrefix;
            if (TextUtils.isEmpty(orderRowInfo.orderInfo.restaurant_number) || orderRowInfo.orderInfo.restaurant_number.equals("0")) {
                namePrefix = "";
            } else {
                namePrefix = "#" + orderRowInfo.orderInfo.restaurant_number + " ";
            }
            esc.addText(namePrefix + orderRowInfo.orderInfo.shop_name + "\n", "GB2312");
            byte[] noChinese = UsbPrintUtils.setNoChinesesDouble();
            esc.addArrayToCommand(noChinese);//恢复英文模式
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                    EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);

            esc.addPrintAndLineFeed();
            // The tip name is truncated to 11 characters plus "..." and printed as its own line.
            if (!StringUtils.isEmpty(orderRowInfo.orderInfo.printer_tip_name)) {
                esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                String tipName = orderRowInfo.orderInfo.printer_tip_name;
                if (tipName.length() > 11) {
                    tipName = tipName.substring(0, 11) + "...";
                }
                esc.addText(tipName + "\n", "GB2312");
                esc.addPrintAndLineFeed();
            }
            // type 1 prints the request notice and any other value prints the cancellation notice;
            // the same switch later decides whether items are listed.
            if (type == 1) {
                esc.addText("顾客申请退款，请及时处理\n", "GB2312");
            } else {
                esc.addText("顾客撤销退款申请\n", "GB2312");
            }
            esc.addPrintAndFeedLines((byte) 1);
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                    EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
            esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());//恢复英文模式
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                    EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());//恢复英文模式
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                    EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            // Only new refund requests list their items. Cancellations skip to the order details
            // after a rule.
            if (type == 1) {
                // A non-empty area.is_show_food_price other than "0" selects the quantity-only
                // list. A null area throws out to printRefundOrder's catch.
                if (!TextUtils.isEmpty(orderRowInfo.area.is_show_food_price) && !orderRowInfo.area.is_show_food_price.equals("0")) {
                    if (!is_58_print) {
                        esc.addText("--------------------------------\n", "GB2312");
                        esc.addText("商品                       数量\n", "GB2312");
                    } else {
                        esc.addText("------------------------------------------------\n", "GB2312");
                        esc.addText("商品                                       数量\n", "GB2312");
                    }
                    ArrayList<byte[]> lists = new ArrayList<>();
                    // Each item gives one name line with "x" and the quantity, through the 58mm or
                    // 88mm helper chosen by is_58_print.
                    for (int j = 0; j < orderRowInfo.orderItem.size(); j++) {
                        RefundDetailResponse.OrderItem menuDetailInfo = orderRowInfo.orderItem.get(j);

                        String fooneNameStr = "" + menuDetailInfo.food_name;
                        String quantityStr = "x" + menuDetailInfo.quantity;
                        if (!is_58_print) {
                            lists.addAll(UsbPrintUtils.PrintOrderList58mmType2(fooneNameStr, quantityStr));
                        } else {
                            lists.addAll(UsbPrintUtils.PrintOrderList88mmType2(fooneNameStr, quantityStr));
                        }
                    }
                    // Bold double height applies to all the item lines together.
                    esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);//如果需要双倍的ASCII码，则可以执行本条命令
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                            EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                    for (int i = 0; i < lists.size(); i++) {
                        esc.addArrayToCommand(lists.get(i));
                    }
                    esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                            EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                            EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                    if (!is_58_print) {
                        esc.addText("--------------------------------\n", "GB2312");
                    } else {
                        esc.addText("------------------------------------------------\n", "GB2312");
                    }
                } else {
                    // The priced list header has unit price, quantity and amount columns.
                    if (!is_58_print) {
                        esc.addText("--------------------------------\n", "GB2312");
                        esc.addText("商品          单价   数量   金额\n", "GB2312");
                    } else {
                        esc.addText("------------------------------------------------\n", "GB2312");
                        esc.addText("商品                          单价   数量   金额\n", "GB2312");
                    }
                    ArrayList<byte[]> lists = new ArrayList<>();

                    for (int j = 0; j < orderRowInfo.orderItem.size(); j++) {
                        RefundDetailResponse.OrderItem menuDetailInfo = orderRowInfo.orderItem.get(j);
                        String fooneNameStr = "" + menuDetailInfo.food_name;
                        if (!is_58_print) {
                            // Here price is a String, parsed for both the unit price and the
                            // amount, e.g. "5" and "3" give "5.00" and "15.00".
                            lists.addAll(UsbPrintUtils.PrintOrderList58mm(fooneNameStr, priceFormat.format(Double.parseDouble(menuDetailInfo.price)), menuDetailInfo.quantity, priceFormat.format(Double.parseDouble(menuDetailInfo.price) * Integer.parseInt(menuDetailInfo.quantity))));
                        } else {
                            lists.addAll(UsbPrintUtils.PrintOrderList88mm(fooneNameStr, priceFormat.format(Double.parseDouble(menuDetailInfo.price)), menuDetailInfo.quantity, priceFormat.format(Double.parseDouble(menuDetailInfo.price) * Integer.parseInt(menuDetailInfo.quantity))));
                        }
                        Integer.parseInt(menuDetailInfo.quantity);
                    }
                    esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);//如果需要双倍的ASCII码，则可以执行本条命令
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                            EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                    for (int i = 0; i < lists.size(); i++) {
                        esc.addArrayToCommand(lists.get(i));
                    }
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                            EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                    esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());//恢复英文模式
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                            EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                    if (!is_58_print) {
                        esc.addText("--------------------------------\n", "GB2312");
                    } else {
                        esc.addText("------------------------------------------------\n", "GB2312");
                    }
                }
            } else {
                // A cancellation shows only a rule before the order details.
                if (!is_58_print) {
                    esc.addText("--------------------------------\n", "GB2312");
                } else {
                    esc.addText("------------------------------------------------\n", "GB2312");
                }
            }
            // Order number and order time come from orderInfo and close every refund slip.
            esc.addText("订单编号：" + orderRowInfo.orderInfo.order_num + "\n", "GB2312");
            esc.addText("下单时间:" + orderRowInfo.orderInfo.init_date + "\n", "GB2312");
            esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());//恢复英文模式
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                    EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addPrintAndLineFeed();
            esc.addPrintAndFeedLines((byte) 3);
            esc.addCutAndFeedPaper((byte) 1);
            // Unbox, Base64 round trip and copy: one byte array per copy.
            Vector<Byte> datas = esc.getCommand();
            Byte[] Bytes = datas.<Byte>toArray(new Byte[datas.size()]);
            byte[] bytes = ArrayUtils.toPrimitive(Bytes);
            String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
            byte[] decode = Base64.decode(base64, Base64.DEFAULT);
            Vector<Byte> dataVector = new Vector<Byte>();
            for (byte data : decode) {
                Byte b = data;
                dataVector.add(b);
            }
            if (dataVector.size() > 0) {
                byte[] temp = new byte[dataVector.size()];
                for (int i = 0; i < dataVector.size(); i++) {
                    temp[i] = dataVector.get(i);
                }
                printBytes.add(temp);
            }
        }
        // Bluetooth copies go to the queue, and USB copies to the USB service.
        if (printBytes.size() > 0) {
            if ("ble".equals(from)) {
                enqueuePrintData(printBytes);
            } else {
                sendUsbPhonePrintData(printBytes);
            }
        }
    }

    /**
     * 退款申请打印到网络打印机
     *
     * @param type 1:顾客申请退款 其他:顾客撤销退款申请
     */
    private void printRefundToIpPrinters(RefundDetailResponse.RefundDetail orderRowInfo, int type) {
        // Refund slips for every cashiering IP printer: print_num_ip copies per printer at that
        // printer's width, with the same body as printRefundReceipt, sent per printer with
        // sendCashieringPrintData.
        Gson gson = new Gson();
        ArrayList<IPListInfo> ipListInfos = gson.fromJson(preferences.getString("ip_list_cashiering", ""), new TypeToken<ArrayList<IPListInfo>>() {
        }.getType());
        if (ipListInfos == null) {
            ipListInfos = new ArrayList<>();
        }
        for (int i = 0; i < ipListInfos.size(); i++) {
            ArrayList<byte[]> printBytes = new ArrayList<>();
            for (int num = 0; num < preferences.getInt("print_num_ip", 1); num++) {
                // is_58_print is true for wide paper: any printType other than the exact 58mm.
                boolean is_58_print = !"58mm".equals(ipListInfos.get(i).printType);
                EscCommand esc = new EscCommand();
                // Loopback printers get the AddKruYuncheck prefix first.
                if ("127.0.0.1".equals(ipListInfos.get(i).getAddress())) {
                    esc.AddKruYuncheck();
                }
                byte[] chines = UsbPrintUtils.setChineses();
                esc.addArrayToCommand(chines);//设置中文模式
                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                chines = UsbPrintUtils.setChinesesDouble();
                esc.addArrayToCommand(chines);//设置中文模式
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                        EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);

                String namePrefix;
                // The "#n " prefix is left out when restaurant_number is empty or "0".
                if (TextUtils.isEmpty(orderRowInfo.orderInfo.restaurant_number) || orderRowInfo.orderInfo.restaurant_number.equals("0")) {
                    namePrefix = "";
                } else {
                    namePrefix = "#" + orderRowInfo.orderInfo.restaurant_number + " ";
                }
                esc.addText(namePrefix + orderRowInfo.orderInfo.shop_name + "\n", "GB2312");
                byte[] noChinese = UsbPrintUtils.setNoChinesesDouble();
                esc.addArrayToCommand(noChinese);//恢复英文模式
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                        EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);

                esc.addPrintAndLineFeed();
                if (!StringUtils.isEmpty(orderRowInfo.orderInfo.printer_tip_name)) {
                    esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                    String tipName = orderRowInfo.orderInfo.printer_tip_name;
                    if (tipName.length() > 11) {
                        tipName = tipName.substring(0, 11) + "...";
                    }
                    esc.addText(tipName + "\n", "GB2312");
                    esc.addPrintAndLineFeed();
                }
                // type 1 is a refund request, and any other value a cancellation.
                if (type == 1) {
                    esc.addText("顾客申请退款，请及时处理\n", "GB2312");
                } else {
                    esc.addText("顾客撤销退款申请\n", "GB2312");
                }
                esc.addPrintAndFeedLines((byte) 1);
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                        EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());//恢复英文模式
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                        EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());//恢复英文模式
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                        EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                if (type == 1) {
                    // The item layout choice comes from area.is_show_food_price, as in
                    // printRefundReceipt.
                    if (!TextUtils.isEmpty(orderRowInfo.area.is_show_food_price) && !orderRowInfo.area.is_show_food_price.equals("0")) {
                        if (!is_58_print) {
                            esc.addText("--------------------------------\n", "GB2312");
                            esc.addText("商品                       数量\n", "GB2312");
                        } else {
                            esc.addText("------------------------------------------------\n", "GB2312");
                            esc.addText("商品                                       数量\n", "GB2312");
                        }
                        ArrayList<byte[]> lists = new ArrayList<>();
                        for (int j = 0; j < orderRowInfo.orderItem.size(); j++) {
                            RefundDetailResponse.OrderItem menuDetailInfo = orderRowInfo.orderItem.get(j);

                            String fooneNameStr = "" + menuDetailInfo.food_name;
                            String quantityStr = "x" + menuDetailInfo.quantity;
                            if (!is_58_print) {
                                lists.addAll(UsbPrintUtils.PrintOrderList58mmType2(fooneNameStr, quantityStr));
                            } else {
                                lists.addAll(UsbPrintUtils.PrintOrderList88mmType2(fooneNameStr, quantityStr));
                            }
                        }
                        esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);//如果需要双倍的ASCII码，则可以执行本条命令
                        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                                EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                        for (int l = 0; l < lists.size(); l++) {
                            esc.addArrayToCommand(lists.get(l));
                        }
                        esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                        if (!is_58_print) {
                            esc.addText("--------------------------------\n", "GB2312");
                        } else {
                            esc.addText("------------------------------------------------\n", "GB2312");
                        }
                    } else {
                        if (!is_58_print) {
                            esc.addText("--------------------------------\n", "GB2312");
                            esc.addText("商品          单价   数量   金额\n", "GB2312");
                        } else {
                            esc.addText("------------------------------------------------\n", "GB2312");
                            esc.addText("商品                          单价   数量   金额\n", "GB2312");
                        }
                        ArrayList<byte[]> lists = new ArrayList<>();

                        for (int j = 0; j < orderRowInfo.orderItem.size(); j++) {
                            RefundDetailResponse.OrderItem menuDetailInfo = orderRowInfo.orderItem.get(j);
                            String fooneNameStr = "" + menuDetailInfo.food_name;
                            if (!is_58_print) {
                                // Unit price and amount are parsed from the String price and
                                // formatted to two decimals.
                                lists.addAll(UsbPrintUtils.PrintOrderList58mm(fooneNameStr, priceFormat.format(Double.parseDouble(menuDetailInfo.price)), menuDetailInfo.quantity, priceFormat.format(Double.parseDouble(menuDetailInfo.price) * Integer.parseInt(menuDetailInfo.quantity))));
                            } else {
                                lists.addAll(UsbPrintUtils.PrintOrderList88mm(fooneNameStr, priceFormat.format(Double.parseDouble(menuDetailInfo.price)), menuDetailInfo.quantity, priceFormat.format(Double.parseDouble(menuDetailInfo.price) * Integer.parseInt(menuDetailInfo.quantity))));
                            }
                            Integer.parseInt(menuDetailInfo.quantity);
                        }
                        esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);//如果需要双倍的ASCII码，则可以执行本条命令
                        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                                EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                        for (int l = 0; l < lists.size(); l++) {
                            esc.addArrayToCommand(lists.get(l));
                        }
                        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                                EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                        esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());//恢复英文模式
                        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                        if (!is_58_print) {
                            esc.addText("--------------------------------\n", "GB2312");
                        } else {
                            esc.addText("------------------------------------------------\n", "GB2312");
                        }
                    }
                } else {
                    // Cancellations print only a rule before the order details.
                    if (!is_58_print) {
                        esc.addText("--------------------------------\n", "GB2312");
                    } else {
                        esc.addText("------------------------------------------------\n", "GB2312");
                    }
                }
                // Order number and order time end each copy.
                esc.addText("订单编号：" + orderRowInfo.orderInfo.order_num + "\n", "GB2312");
                esc.addText("下单时间:" + orderRowInfo.orderInfo.init_date + "\n", "GB2312");
                esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());//恢复英文模式
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                        EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                esc.addPrintAndLineFeed();
                esc.addPrintAndFeedLines((byte) 3);
                esc.addCutAndFeedPaper((byte) 1);
                // Unbox, Base64 round trip and copy produce one array per copy.
                Vector<Byte> datas = esc.getCommand();
                Byte[] Bytes = datas.<Byte>toArray(new Byte[datas.size()]);
                byte[] bytes = ArrayUtils.toPrimitive(Bytes);
                String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
                byte[] decode = Base64.decode(base64, Base64.DEFAULT);
                Vector<Byte> dataVector = new Vector<Byte>();
                for (byte data : decode) {
                    Byte b = data;
                    dataVector.add(b);
                }
                if (dataVector.size() > 0) {
                    byte[] temp = new byte[dataVector.size()];
                    for (int ii = 0; ii < dataVector.size(); ii++) {
                        temp[ii] = dataVector.get(ii);
                    }
                    printBytes.add(temp);
                }
            }
            // Each printer's copies are broadcast with its own address and the full list.
            if (printBytes.size() > 0) {
                sendCashieringPrintData(printBytes, ipListInfos.get(i).getAddress(), ipListInfos);
            }
        }

    }



    /**
     * 打印测试页
     */
    private void printTestPage(String source) {
        // Test page for "ble" or "usb": print_num_<source> copies of a fixed layout, with the rule
        // width from is_58_mm_print_<source>. The QR image <source>_QR.JPEG and the footer are
        // added when is_code_<source> is on. "ble" copies go to the Bluetooth queue and all others
        // to the USB service.
        ArrayList<byte[]> list = new ArrayList<>();
        for (int i = 0; i < preferences.getInt("print_num_" + source, 1); i++) {
            EscCommand command = new EscCommand();
            command.addArrayToCommand(UsbPrintUtils.setChineses());
            EscCommand.JUSTIFICATION center = EscCommand.JUSTIFICATION.CENTER;
            command.addSelectJustification(center);
            command.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
            // The font and on/off values are kept in locals and reused for every mode change
            // below.
            EscCommand.FONT font = EscCommand.FONT.FONTA;
            EscCommand.ENABLE off = EscCommand.ENABLE.OFF;
            EscCommand.ENABLE on = EscCommand.ENABLE.ON;
            // Double height and double width are on for the first test line; the next
            // addSelectPrintModes turns them off.
            command.addSelectPrintModes(font, off, on, on, off);
            command.addText("测试\n", "GB2312");
            command.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
            command.addSelectPrintModes(font, off, off, off, off);
            command.addSelectJustification(center);
            command.addPrintAndLineFeed();
            command.addText("测试\n", "GB2312");
            command.addPrintAndLineFeed();
            // An unset width key means 58mm and the 32-dash rule.
            if (preferences.getBoolean("is_58_mm_print_" + source, true)) {
                command.addText("--------------------------------\n", "GB2312");
            } else {
                command.addText("------------------------------------------------\n", "GB2312");
            }
            command.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
            command.addSelectPrintModes(font, off, off, off, off);
            command.addSelectJustification(center);
            command.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            command.addText("测试：test\n");
            command.addPrintAndLineFeed();
            // The image needs print_urllink_<source>, and the footer needs print_content_<source>,
            // both under is_code_<source>.
            if (preferences.getBoolean("is_code_" + source, false)) {
                if (!TextUtils.isEmpty(preferences.getString("print_urllink_" + source, ""))) {
                    command.addSelectJustification(center);
                    // The QR file name is built from source, e.g. usb_QR.JPEG for the USB test.
                    Bitmap bitmap = ImageUtil.convertToBitmap(QRFileUtils.getSDPATH(getApplicationContext()) + source
                            + "_QR.JPEG", 300, 300);
                    command.addSelectJustification(center);
                    command.addRastBitImage(bitmap, bitmap.getWidth(), 0);
                    bitmap.recycle();
                }
                if (!TextUtils.isEmpty(preferences.getString("print_content_" + source, ""))) {
                    // The footer also overwrites printContent.
                    printContent = preferences.getString("print_content_" + source, "");
                    command.addPrintAndLineFeed();
                    command.addSelectJustification(center);
                    command.addText(printContent + "\n", "GB2312");
                }
            }
            command.addPrintAndFeedLines((byte) 3);
            command.addCutAndFeedPaper((byte) 1);
            Vector commandBytes = command.getCommand();
            // A flag of 0 is Base64.DEFAULT, so this is the same round trip as elsewhere and
            // returns the command bytes unchanged.
            byte[] bytes = Base64.decode(Base64.encodeToString(ArrayUtils.toPrimitive((Byte[]) commandBytes.toArray(new Byte[commandBytes.size()])),
                    0), 0);
            Vector<Byte> vector = new Vector<>();
            for (byte b : bytes) {
                vector.add(Byte.valueOf(b));
            }
            if (vector.size() > 0) {
                byte[] data = new byte[vector.size()];
                for (int j = 0; j < vector.size(); j++) {
                    data[j] = vector.get(j);
                }
                list.add(data);
            }
        }
        // "ble" copies go to the Bluetooth queue; any other source goes to the USB service.
        if (list.size() > 0) {
            if ("ble".equals(source)) {
                enqueuePrintData(list);
            } else {
                sendUsbPhonePrintData(list);
            }
        }
    }

    @Override
    public void onCreate() {
        // Runs once per service instance, before any onHandleIntent call, so preferences and
        // priceFormat are ready for every builder.
        super.onCreate();
        preferences = BaseApplication.getPreferences();
        // account is fixed for the life of this instance; password is refreshed later in
        // buildRequest.
        account = preferences.getString("username", "");
        password = preferences.getString("password", "");
        // print_content seeds printContent, and device-specific footers overwrite it later.
        printContent = preferences.getString("print_content", "");
        // Seeds bleDeviceAddress from the take_orderNo preference; the take-out and kitchen
        // actions replace it from their extras.
        bleDeviceAddress = preferences.getString("take_orderNo","");
        priceFormat = new DecimalFormat("#0.00");
    }

    /**
     * Dispatches on the intent action to one builder or fetch. IntentService delivers intents one
     * at a time on its worker thread. The take-out and kitchen-by-id actions only start network
     * calls, and their printing happens later in OkHttp callbacks. A null intent or an unknown
     * action does nothing.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent != null) {
            action = intent.getAction();
            // action_print_Take_Out fetches the order by id first, then prints the receipt from
            // the response.
            if ("action_print_Take_Out".equals(action)) {
                orderId = intent.getStringExtra("order_id");
                bleDeviceAddress = intent.getStringExtra("take_orderNo");
                //打印外卖单
                printTakeOutOrder(orderId, bleDeviceAddress);
            } else if ("action_print_errand_order".equals(action)) {
                // The Serializable extra is cast to the errand type. A missing extra gives null,
                // which the builder's empty catch absorbs.
                ErrandOrderDetailResponse.getErrandOrderDetailsData orderRowInfo = (ErrandOrderDetailResponse.getErrandOrderDetailsData) intent.getSerializableExtra("errand_detailInfo");
                //跑腿订单打印
                printErrandOrder(orderRowInfo);
            } else if("action_print_Take_Out_Now".equals(action)){
                // The order object arrives complete, so the receipt prints without a network
                // request and no grab-QR file is written.
                GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData orderRowInfo  = (GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData) intent.getSerializableExtra("orderRowInfo");
                //外卖订单打印
                printTakeOutOrderData(orderRowInfo);
            }else if("action_print_Take_Out_kitchen_Now".equals(action)){
                // Kitchen slips from a complete order object. printKitchenOrders has no catch, so
                // its exceptions reach this method.
                GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData orderRowInfo  = (GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData) intent.getSerializableExtra("orderRowInfo");
                //外卖厨打打印
                printKitchenOrders(orderRowInfo);
            }
            else if ("action_print_Integral".equals(action)) {
                //打印积分兑换券（实体券）
                GetIntegralDetailResponse.GetIntegralDetailsData orderRowInfo  = (GetIntegralDetailResponse.GetIntegralDetailsData) intent.getSerializableExtra("orderRowInfo");
                // Integral exchange slips print to Bluetooth only.
                printIntegralExchangeTicket(orderRowInfo);
            } else if ("action_print_tuangou".equals(action)) {
                //打印团购验证码（实体券）
                VerifyGroupByCardResponse.VerifyGroupByCard orderRowInfo  = (VerifyGroupByCardResponse.VerifyGroupByCard) intent.getSerializableExtra("orderRowInfo");
                // Group-buy redemption ticket from a VerifyGroupByCard, Bluetooth only.
                printGroupBuyVerifyTicket(orderRowInfo);
            } else if ("action_print_tuangou_detail".equals(action)) {
                //打印团购详情
                GroupByDetailResponse.GroupByDetailInfo orderRowInfo  = (GroupByDetailResponse.GroupByDetailInfo) intent.getSerializableExtra("orderRowInfo");
                // Group-buy voucher from a GroupByDetailInfo, Bluetooth only.
                printGroupByVoucher(orderRowInfo);
            }
            else if ("action_print_test".equals(action)) {
                //打印测试页
                printBluetoothTest();
            } else if ("action_print_usb_test".equals(action)) {
                // The USB test page skips the Bluetooth checks and goes straight to the USB
                // service.
                printTestPage("usb");
            } else if ("action_print_ip_test".equals(action)) {
                // The IP test needs printIp and source extras. A null printIp throws when it is
                // compared with the saved list, but only if that list is not empty.
                String printIp = intent.getStringExtra("printIp");
                String source = intent.getStringExtra("source");
                testIpPrinter(printIp, source);
            } else if ("action_print_kitchen".equals(action)) {
                //打印厨打单
                orderId = intent.getStringExtra("order_id");
                // The kitchen-by-id action fetches the order with the same request as the take-out
                // action, then prints kitchen slips only.
                bleDeviceAddress = intent.getStringExtra("take_orderNo");
                printKitchenOrder(orderId, bleDeviceAddress);
            } else if ("action_print_refund".equals(action)) {
                // Refund request: pushType 1 lists the items.
                RefundDetailResponse.RefundDetail orderRowInfo = (RefundDetailResponse.RefundDetail) intent.getSerializableExtra("orderRowInfo");
                //打印退款单
                printRefundOrder(orderRowInfo, 1);
            } else if ("action_print_refund_cancel".equals(action)) {
                // Refund cancellation: pushType 2 prints only the notice and the order details.
                RefundDetailResponse.RefundDetail orderRowInfo = (RefundDetailResponse.RefundDetail) intent.getSerializableExtra("orderRowInfo");
                //打印退款单
                printRefundOrder(orderRowInfo, 2);
            } else if ("action_print_c_order".equals(action)) {
                //C订单打印
                COrderDetailResponse.COrderDetail orderRowInfo = (COrderDetailResponse.COrderDetail) intent.getSerializableExtra("orderRowInfo");
                // C orders go through printCOrder, which checks each channel's flag.
                printCOrder(orderRowInfo);
            }
        }

    }



    /**
     * 打印外卖订单详情
     */
    protected void printTakeOutOrder(String order_id, String take_orderNo) {
        //创建okHttpClient对象
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Fetches the take-out order detail and prints it. The logging interceptor is set to
        // Level.NONE, so it logs nothing, and reads time out after 15 seconds. A new client is
        // built for each call.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .readTimeout(15L, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();
        // buildRequest posts the order id and take_orderNo to getOrderRowUrl with the current
        // credentials.
        Request request = buildRequest(order_id, take_orderNo, HttpUrl.getOrderRowUrl);

        // enqueue returns at once. The callbacks run on an OkHttp thread, possibly after
        // onHandleIntent has returned.
        mOkHttpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        // A network failure only shows this toast; no request is repeated in this
                        // method.
                        UIUtils.showToastSafe("获取外卖订单详情失败！请检查网络连接，正在为您重试");
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        try {
                            // The whole body is read as a string and parsed as JSON. A non-JSON
                            // body throws into the catch below, which prints the error.
                            String result = response.body().string();
                            JSONObject object = new JSONObject(result);
                            System.out.println("测试装：" + object.toString());
                            MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", "获取打印外卖订单详情接口：" + result);
                            // errcode 0 means success. The same JSON is mapped by Gson onto
                            // GetTakeOutOrderDetailsResponse, and its data goes to
                            // printTakeOutOrderData.
                            if (object.getInt("errcode") == 0) {
                                Gson gson = new Gson();
                                GetTakeOutOrderDetailsResponse res = gson.fromJson(object.toString(),
                                        GetTakeOutOrderDetailsResponse.class);
                                GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData data = res.data;

                                // The grab QR image must exist before printing, because the
                                // receipt builders read <order_no>_QR.JPEG from this same path. So
                                // it is written here, from order_no at 300 by 300, before
                                // printTakeOutOrderData runs.
                                if ("1".equals(data.show_qiangdan_qrcode)) {
                                    QRCodeUtil.createQRImage2(data.order_no, 300, 300, null,
                                            FileUtils.getSDPATH(getApplicationContext()) + data.order_no + "_QR.JPEG");
                                }
                                printTakeOutOrderData(data);

                            } else if (10003 == object.getInt("errcode")) {
                                // errcode 10003 shows errmsg, or a fixed wrong-credentials message
                                // when errmsg is empty. A missing errmsg key makes getString throw
                                // into the catch.
                                String errmsg = object.getString("errmsg");
                                if (TextUtils.isEmpty(errmsg)) {
                                    UIUtils.showToastSafe("用户名或密码错误！");
                                } else {
                                    UIUtils.showToastSafe(object.getString("errmsg"));
                                }
                            } else {
                                // Any other error code shows errmsg when present, then always the
                                // generic failure toast.
                                String errmsg = object.getString("errmsg");
                                if (!TextUtils.isEmpty(errmsg)) {
                                    UIUtils.showToastSafe(object.getString("errmsg"));
                                }
                                UIUtils.showToastSafe("获取外卖订单详情失败！");
                            }
                        } catch (Exception e) {
                            // Exceptions from parsing and from printTakeOutOrderData's own
                            // unlogged steps end here and are printed to standard output only.
                            System.out.println("测试：erro" + e.toString());
                        }
                    }
                });
    }

    /**
     * 获取外卖订单详情后打印厨打单
     */
    protected void printKitchenOrder(String order_id, String take_orderNo) {
        //创建okHttpClient对象
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Same request setup as printTakeOutOrder: logging off, a 15-second read timeout and a new
        // client per call.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .readTimeout(15L, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();
        // Uses the same endpoint and parameters as the receipt fetch; only the success handling
        // differs.
        Request request = buildRequest(order_id, take_orderNo, HttpUrl.getOrderRowUrl);

        mOkHttpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        UIUtils.showToastSafe("获取外卖订单详情失败！请检查网络连接，正在为您重试");
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject object = new JSONObject(result);
                            System.out.println("测试装：" + object.toString());
                            MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", "获取打印外卖订单详情接口：" + result);
                            // On errcode 0 the order is mapped with Gson and passed straight to
                            // printKitchenOrders, and no grab QR file is written.
                            if (object.getInt("errcode") == 0) {
                                Gson gson = new Gson();
                                GetTakeOutOrderDetailsResponse res = gson.fromJson(object.toString(),
                                        GetTakeOutOrderDetailsResponse.class);
                                GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData data = res.data;
                                // printKitchenOrders has no catch of its own, so its exceptions
                                // end in this callback's catch.
                                printKitchenOrders(data);
                            } else if (10003 == object.getInt("errcode")) {
                                // Error handling matches printTakeOutOrder: errmsg or the
                                // credentials message for 10003, errmsg plus the generic toast
                                // otherwise.
                                String errmsg = object.getString("errmsg");
                                if (TextUtils.isEmpty(errmsg)) {
                                    UIUtils.showToastSafe("用户名或密码错误！");
                                } else {
                                    UIUtils.showToastSafe(object.getString("errmsg"));
                                }
                            } else {
                                String errmsg = object.getString("errmsg");
                                if (!TextUtils.isEmpty(errmsg)) {
                                    UIUtils.showToastSafe(object.getString("errmsg"));
                                }
                                UIUtils.showToastSafe("获取外卖订单详情失败！");
                            }
                        } catch (Exception e) {
                            System.out.println("测试：erro" + e.toString());
                        }
                    }
                });
    }

}
