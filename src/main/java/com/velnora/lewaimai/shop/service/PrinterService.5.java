package com.velnora.lewaimai.shop.service;

import android.app.IntentService;
import android.bluetooth.BluetoothAdapter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.ContextCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnora.lewaimai.shop.bean.IPListInfo;
import com.velnora.lewaimai.shop.bean.NormalIDOrderNoRequest;
import com.velnora.lewaimai.shop.bean.cbuy.CGoodsInfo;
import com.velnora.lewaimai.shop.bean.cbuy.COrderDetailResponse;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.PrintUtils.EscCommand;
import com.velnora.lewaimai.shop.util.PrintUtils.UsbPrintUtils;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.Vector;
import okhttp3.FormBody;
import okhttp3.Request;

import org.apache.commons.lang.ArrayUtils;

public class PrinterService extends IntentService {

    private String account;
    private String password;
    private SharedPreferences preferences;

    private static final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private String bleDeviceAddress;
    private DecimalFormat priceFormat;

    /**
     * Prints a test page only when Bluetooth is on, location permission is held and a default
     * printer is stored under sureBle; each failed condition shows its own toast. Exceptions, such
     * as a device with no Bluetooth adapter, are only logged.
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
            MyLogUtils.printf(1, "PrinterService", "PrintTest= " + e.toString());
        }
    }

    /**
     * Before Android 6.0 permissions are granted at install time, so the runtime check applies
     * only from API 23 on.
     */
    private boolean hasLocationPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Builds the form POST for an order request. The password is read again from preferences on
     * every call, and isOem and admin_id always override any values from the base map.
     */
    private Request buildRequest(String orderId, String order_no, String url) {
        String is_gray = preferences.getString("is_gray_upgrade", "");
        password = preferences.getString("password", "");
        HashMap<String, String> map = NormalIDOrderNoRequest.NormalIDOrderNoRequest(account, password, url, orderId, order_no);
        map.put("isOem", "0");
        map.put("admin_id", "1");
        String key;
        String value;
        String log = "";
        log += "{";
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            key = entry.getKey();
            value = entry.getValue();
            formBodyBuilder.a(key.toString(), value.toString());
            log = log + '"' + key.toString() + '"' + ":" + '"' + value.toString() + '"' + ",";
        }
        // Drops the trailing comma of the log text; with an empty map this removes the opening
        // brace instead, since log is never empty here.
        if (!TextUtils.isEmpty(log)) {
            log = log.substring(0, log.length() - 1);
        }
        log = log + "}";
        FormBody formBody = formBodyBuilder.build();
        Request request = null;
        // Gray-upgrade accounts send an extra cookie so the server can route them to the gray
        // release.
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
        // The logged form fields include the password.
        MyLogUtils.printf(1, "SendRequestToServicer", log);
        MyLogUtils.printf(1, "SendRequestToServicer", url);
        return request;
    }

    /**
     * Builds one receipt per configured network printer, repeated print_num_ip times, and sends
     * each printer's copies in a single batch.
     */
    private void printToNetworkPrinters(COrderDetailResponse.COrderDetail orderRowInfo) {
        Gson gson = new com.google.gson.Gson();
        // An absent or empty ip_list_cashiering preference parses to null, which is replaced by an
        // empty list so no network printer is used.
        ArrayList<IPListInfo> ip_list_cashiering = gson.fromJson(preferences.getString("ip_list_cashiering", ""), new TypeToken<ArrayList<IPListInfo>>() {
        }.getType());
        if (ip_list_cashiering == null) {
            ip_list_cashiering = new ArrayList<>();
        }
        for (int i = 0; i < ip_list_cashiering.size(); i++) {
            ArrayList<byte[]> bytes = new ArrayList<>();
            // One receipt copy per iteration; print_num_ip defaults to 1 and a value of 0 or less
            // produces no copies, so the printer is then skipped by the size check below.
            for (int i1 = 0; i1 < preferences.getInt("print_num_ip", 1); i1++) {
                // Any printType other than exactly "58mm", including null, is treated as wide
                // paper.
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
                if (!StringUtils.isEmpty(orderRowInfo.printer_tip_name)) {
                    command.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                    String tipName = orderRowInfo.printer_tip_name;
                    // Names longer than 11 characters are cut to 11 plus "...", so the banner
                    // never exceeds 14 text characters and len stays positive for both widths.
                    if (tipName.length() > 11) {
                        tipName = tipName.substring(0, 11) + "...";
                    }

                    if (!isWidePaper) {
                        // Centres the tip name in a 16-character star banner on narrow paper, e.g.
                        // a 5-char name gives len 5, five leading stars, then stars are appended
                        // until the line is 16 long. A name already at 11 chars plus "..." makes
                        // len 1.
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
                        // Same banner for wide paper at 24 characters, e.g. a 4-char name gives
                        // ten leading stars and ten trailing stars.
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
                // The restaurant number prefix "#n " appears only when it is non-empty and not
                // "0".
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
                command.addText("订单编号：" + orderRowInfo.trade_no +
                        "\n", "GB2312");
                command.addText("下单时间:" + orderRowInfo.init_date +
                        "\n", "GB2312");
                command.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                // Remark is printed in bold, then the mode is reset before the column header.
                command.addText("备注：" + orderRowInfo.remark +
                        "\n", "GB2312");
                command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

                if (!isWidePaper) {
                    // Separator lengths match the paper widths: 32 characters for 58 mm and 48 for
                    // wide paper; the column header spacing is aligned to the same widths.
                    command.addText("--------------------------------\n", "GB2312");
                    command.addText("商品                 数量   金额\n", "GB2312");
                } else {
                    command.addText("------------------------------------------------\n", "GB2312");
                    command.addText("商品                                 数量   金额\n", "GB2312");
                }
                int count = 0;
                ArrayList<byte[]> dateList = new ArrayList<>();
                for (int j = 0; j < orderRowInfo.items.size(); j++) {
                    CGoodsInfo item = orderRowInfo.items.get(j);

                    if (!isWidePaper) {
                        // Line total is price times quantity, e.g. price "2.5" and num "3" gives
                        // 7.5 before formatting. A non-numeric price or num throws
                        // NumberFormatException and aborts the whole ticket; priceFormat must be
                        // set before any printing runs.
                        dateList.addAll(UsbPrintUtils.PrintOrderList58mm("" + item.name, item.num, priceFormat.format(Double.parseDouble(item.price) * Integer.parseInt(item.num))));
                    } else {
                        dateList.addAll(UsbPrintUtils.PrintOrderList88mm("" + item.name, item.num, priceFormat.format(Double.parseDouble(item.price) * Integer.parseInt(item.num))));
                    }
                    // count sums item quantities but is never printed on the ticket.
                    count += Integer.parseInt(item.num);
                }
                // Item rows are added after the header so the header text mode is reset and bold
                // is turned on for the item lines only.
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
                command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                command.addText(orderRowInfo.address +
                        "\n", "GB2312");
                command.addText(orderRowInfo.nickname +
                        "\n", "GB2312");
                // The phone value passes through UIUtils.getPhone before it is printed.
                command.addText(UIUtils.getPhone(orderRowInfo.phone) +
                        "\n", "GB2312");
                command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                command.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

                command.addPrintAndLineFeed();

                // Three blank lines before the cut so the last text clears the cutter.
                command.addPrintAndFeedLines((byte) 3);
                command.addCutAndFeedPaper((byte) 1);

                Vector<Byte> buftemp = command.getCommand();
                // ArrayUtils.toPrimitive is needed because getCommand yields boxed Bytes; an empty
                // command gives an empty array, which the size check below then skips.
                String countStr = Base64.encodeToString(ArrayUtils.toPrimitive(buftemp.toArray(new Byte[buftemp.size()])), Base64.DEFAULT);

                // Round trip through Base64 returns the same bytes as buftemp, so sendData holds
                // exactly the ESC/POS stream built above; changing the encoding flag on one side
                // only would corrupt the print data.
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
            if (bytes.size() > 0) {
                // All copies for one printer are sent together; the full printer list is passed
                // along with the current address.
                sendCashieringPrintData(bytes, ip_list_cashiering.get(i).getAddress(), ip_list_cashiering);
            }
        }
    }

    /**
     * Builds the same receipt layout for a local device. Copy count and paper width are read from
     * preferences keyed by printDevice, e.g. "print_num_ble" and "is_58_mm_print_ble", with 58 mm
     * the default.
     */
    private void printOrder(COrderDetailResponse.COrderDetail orderDetail, String printDevice) {
        ArrayList<byte[]> bytes = new ArrayList<>();

        for (int i1 = 0; i1 < preferences.getInt("print_num_" + printDevice, 1); i1++) {
            boolean isWidePaper = !preferences.getBoolean("is_58_mm_print_" + printDevice, true);
            EscCommand command = new EscCommand();

            command.addArrayToCommand(UsbPrintUtils.setChineses());

            command.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            command.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
            command.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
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
            for (int j = 0; j < orderDetail.items.size(); j++) {
                CGoodsInfo item = orderDetail.items.get(j);

                if (!isWidePaper) {
                    dateList.addAll(UsbPrintUtils.PrintOrderList58mm("" + item.name, item.num, priceFormat.format(Double.parseDouble(item.price) * Integer.parseInt(item.num))));
                } else {
                    dateList.addAll(UsbPrintUtils.PrintOrderList88mm("" + item.name, item.num, priceFormat.format(Double.parseDouble(item.price) * Integer.parseInt(item.num))));
                }
                count += Integer.parseInt(item.num);
            }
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

            // The feed and cut are issued twice per copy, so each copy ends with two cuts.
            command.addPrintAndFeedLines((byte) 3);
            command.addCutAndFeedPaper((byte) 1);
            command.addPrintAndFeedLines((byte) 3);
            command.addCutAndFeedPaper((byte) 1);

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
            // Only the device name "ble" goes to the Bluetooth queue; every other value is sent as
            // USB or phone printer data.
            if ("ble".equals(printDevice)) {
                enqueuePrintData(bytes);
            } else {
                sendUsbPhonePrintData(bytes);
            }
        }
    }



}
