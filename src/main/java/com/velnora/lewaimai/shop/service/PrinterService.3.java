package com.velnora.lewaimai.shop.service;

import android.app.IntentService;
import android.bluetooth.BluetoothAdapter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import com.velnora.lewaimai.shop.bean.GetIntegralDetailResponse;
import com.velnora.lewaimai.shop.bean.groupby.VerifyGroupByCardResponse;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderDetailsResponse;
import com.velnora.lewaimai.shop.bean.takeout.RefundDetailResponse;
import com.velnora.lewaimai.shop.util.ImageUtil;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.PrintUtils.EscCommand;
import com.velnora.lewaimai.shop.util.PrintUtils.UsbPrintUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.ZXing.encode.Encoder;
import com.velnora.lewaimai.shop.util.picutils.QRFileUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import org.apache.commons.lang.ArrayUtils;

// Service that prints orders over Bluetooth, USB and IP printers: group-buy tickets,
// integral exchanges, refunds and take-out orders.
public class PrinterService extends IntentService {
    private SharedPreferences preferences;
    private String printContent;
    private String bleDeviceAddress;

    /**
     * 打印团购核销小票
     * @param orderRowInfo
     */
    private void printGroupBuyVerifyTicket(VerifyGroupByCardResponse.VerifyGroupByCard orderRowInfo) {
        // Any exception in building the ticket ends the method silently, with no toast and no log.
        // Copies built before the failure are not queued, because enqueuePrintData runs only after
        // the loop.
        try {
            //蓝牙打印
            if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                if (hasLocationPermission()) {
                    if (!TextUtils.isEmpty(preferences.getString("sureBle", ""))) {
                        ArrayList<byte[]> arrayList = new ArrayList<byte[]>();
                        // Each pass builds one complete ticket, ending with its own cut, and adds
                        // it to arrayList. With print_num_ble = 2, two byte arrays are queued
                        // together in one enqueuePrintData call. A count of 0 or less builds
                        // nothing, and nothing is queued.
                        for (int i = 0; i < preferences.getInt("print_num_ble", 1); i++) {
                            // 获取打印数据
                            byte[] result = null;
                            EscCommand esc = new EscCommand();
                            // 标记是否是58mm,默认为58mm
                            boolean is58 = true;
                            // The paper width is read on every copy and defaults to 58 mm when the
                            // preference is unset. It only selects the divider length and the
                            // column layout.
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
                            // The print time is the moment this copy is built, formatted in the
                            // China locale, not the verification time. That verification time is
                            // printed as 使用时间.
                            esc.addText("打单时间:" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + "\n", "GB2312");
                            // The divider is 32 dashes on 58 mm paper and 48 dashes otherwise, one
                            // full line at each width.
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
                                // Masking keeps the first 3 and last 2 digits and stars the rest,
                                // so "13812345678" (11 digits) prints as "138******78" with 6
                                // stars. Numbers of 5 characters or fewer are printed unmasked,
                                // and an empty or null phone prints an empty value.
                                if (orderRowInfo.customer_phone.length() > 5) {
                                    customer_phone += orderRowInfo.customer_phone.substring(0, 3);
                                    //中间的*
                                    String temp = "";
                                    // The star count is length minus 5, which covers exactly the
                                    // characters between the kept 3-digit prefix and 2-digit
                                    // suffix.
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
                            // A null tuangou_qrcode_open throws here and aborts the ticket. Only
                            // the exact value "1", in any case, turns on the QR code.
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
                                // The code is encoded at 250×250 pixels with no padding, and the
                                // full bitmap width is passed as the raster width.
                                Bitmap bitmap = encoder.encode(orderRowInfo.tuangou_qrcode_url);
                                esc.addRastBitImage(bitmap, bitmap.getWidth(), 0);
                            }

                            //二维码下方的标题
                            if (orderRowInfo.tuangou_qrcode_open.equalsIgnoreCase("1") && !TextUtils.isEmpty(orderRowInfo.tuangou_qrcode_title)) {
                                esc.addPrintAndLineFeed();
                                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                                esc.addText(orderRowInfo.tuangou_qrcode_title + "\n", "GB2312");
                            }
                            esc.addPrintAndLineFeed();
                            //添加图片
                            if (!TextUtils.isEmpty(preferences.getString("print_urllink_ble", ""))) {
                                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                                Bitmap b = ImageUtil.convertToBitmap(QRFileUtils.getSDPATH(getApplicationContext()) + "ble_QR.JPEG", 300, 300);
                                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                                esc.addRastBitImage(b, b.getWidth(), 0);
                                // The bitmap is recycled only after its raster data has been added
                                // to the command, so it is not reused on the next copy.
                                b.recycle();
                            }
                            if (!TextUtils.isEmpty(preferences.getString("print_content_ble", ""))) {
                                // The footer text is also stored in the printContent field as it
                                // is printed.
                                printContent = preferences.getString("print_content_ble", "");
                                esc.addPrintAndLineFeed();
                                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                                esc.addText(printContent + "\n", "GB2312");
                            }
                            //打印走纸
                            esc.addPrintAndFeedLines((byte) 0x3);
                            esc.addCutAndFeedPaper((byte) 0x01);
                            Vector<Byte> datas = esc.getCommand();
                            // The command Vector<Byte> is unboxed to a primitive byte array so
                            // that it can be queued.
                            byte[] bytes = ArrayUtils.toPrimitive(datas.toArray(new Byte[datas.size()]));
                            String sss = Base64.encodeToString(bytes, Base64.DEFAULT);
                            result = Base64.decode(sss, Base64.DEFAULT);
                            Vector<Byte> tt = new Vector<Byte>();
                            for (int x = 0; x < result.length; x++) {
                                tt.add(result[x]);
                            }
                            if (tt.size() > 0) {
                                byte[] temp1 = new byte[tt.size()];
                                for (int y = 0; y < tt.size(); y++) {
                                    byte r;
                                    r = tt.get(y);
                                    temp1[y] = r;
                                }
                                arrayList.add(temp1);
                            }
                        }
                        // Nothing is queued when no copy produced bytes.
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
        // Exceptions are swallowed with no toast and no log, so a bad item aborts the whole print,
        // including copies already built.
        try {
            //蓝牙打印
            if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                if (hasLocationPermission()) {
                    if (!TextUtils.isEmpty(preferences.getString("sureBle", ""))) {
                        ArrayList<byte[]> arrayList = new ArrayList<byte[]>();
                        // Each pass builds one complete ticket, ending with its own cut, and adds
                        // it to arrayList. All copies are queued together only after every copy
                        // has been built without an exception.
                        for (int i = 0; i < preferences.getInt("print_num_ble", 1); i++) {
                            // 获取打印数据
                            byte[] result = null;
                            EscCommand esc = new EscCommand();
                            // 标记是否是58mm,默认为58mm
                            boolean is58 = true;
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
                            esc.addText("积分兑换详情\n", "GB2312");
                            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                            //开始打印
                            esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                                    EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                            esc.addPrintAndLineFeed();
                            esc.addText("姓名：" + orderRowInfo.name + "\n", "GB2312");
                            esc.addText("联系电话:" + orderRowInfo.phone + "\n", "GB2312");
                            esc.addText("配送地址:" + orderRowInfo.address + "\n", "GB2312");
                            esc.addText("兑换时间:" + orderRowInfo.init_time + "\n", "GB2312");
                            // The header columns are padded to the same widths as the 58 mm and
                            // wider-paper row helpers below. The two branches must change
                            // together, or the headings will not line up with the rows.
                            if (is58) {
                                esc.addText("--------------------------------\n", "GB2312");
                                esc.addText("商品          数量      消耗积分\n", "GB2312");
                            } else {
                                esc.addText("------------------------------------------------\n", "GB2312");
                                esc.addText("商品                          数量      消耗积分\n", "GB2312");
                            }

                            // The row commands are collected first and added after the loop. A
                            // parse failure in any item therefore leaves no partial item list.
                            ArrayList<byte[]> cons = new ArrayList<>();
                            int total_num = 0;
                            for (int x = 0; x < orderRowInfo.order_item.size(); x++) {
                                GetIntegralDetailResponse.GetIntegralDetailsData.OrderItem orderItem = orderRowInfo.order_item.get(x);
                                String name = "";
                                name += orderItem.prize_name;
                                if (is58) {
                                    // Points per line are prize_point times the parsed quantity,
                                    // e.g. 20 points × "3" gives "60". A quantity that is not an
                                    // integer throws here; the outer catch swallows it, and no
                                    // copy of this ticket is queued.
                                    cons.addAll(UsbPrintUtils.PrintOrderList58mm(name, orderItem.quantity, " ", "" + (orderItem.prize_point * Integer.parseInt(orderItem.quantity))));
                                } else {
                                    cons.addAll(UsbPrintUtils.PrintOrderList88mm(name, "" + orderItem.quantity, " ", "" + (orderItem.prize_point * Integer.parseInt(orderItem.quantity))));
                                }
                                // The footer count is the sum of the parsed quantities, not the
                                // number of item rows. Two rows with quantities 2 and 3 print
                                // "共5份".
                                total_num += Integer.parseInt(orderItem.quantity);
                            }
                            for (int k = 0; k < cons.size(); k++) {
                                esc.addArrayToCommand(cons.get(k));
                            }
                            esc.addText("备注：" + orderRowInfo.memo + "\n", "GB2312");
                            if (is58) {
                                esc.addText("--------------------------------\n", "GB2312");
                            } else {
                                esc.addText("------------------------------------------------\n", "GB2312");
                            }
                            // Only the total line is right-aligned, and the alignment stays in
                            // effect for the lines that follow until the next change.
                            esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                            esc.addText("共" + total_num + "份,消耗总积分：" + orderRowInfo.total_point + "分\n", "GB2312");
                            esc.addPrintAndLineFeed();
                            //添加图片
                            if (!TextUtils.isEmpty(preferences.getString("print_urllink_ble", ""))) {
                                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                                Bitmap b = ImageUtil.convertToBitmap(QRFileUtils.getSDPATH(getApplicationContext()) + "ble_QR.JPEG", 300, 300);
                                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                                esc.addRastBitImage(b, b.getWidth(), 0);
                                b.recycle();
                            }
                            if (!TextUtils.isEmpty(preferences.getString("print_content_ble", ""))) {
                                printContent = preferences.getString("print_content_ble", "");
                                esc.addPrintAndLineFeed();
                                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                                esc.addText(printContent + "\n", "GB2312");
                            }
                            //打印走纸
                            esc.addPrintAndFeedLines((byte) 0x3);
                            esc.addCutAndFeedPaper((byte) 0x01);
                            Vector<Byte> datas = esc.getCommand();
                            byte[] bytes = ArrayUtils.toPrimitive(datas.toArray(new Byte[datas.size()]));
                            String sss = Base64.encodeToString(bytes, Base64.DEFAULT);
                            result = Base64.decode(sss, Base64.DEFAULT);
                            Vector<Byte> tt = new Vector<Byte>();
                            for (int x = 0; x < result.length; x++) {
                                tt.add(result[x]);
                            }
                            if (tt.size() > 0) {
                                byte[] temp1 = new byte[tt.size()];
                                for (int y = 0; y < tt.size(); y++) {
                                    byte r;
                                    r = tt.get(y);
                                    temp1[y] = r;
                                }
                                arrayList.add(temp1);
                            }
                        }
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
        // Bluetooth, USB and IP output are independent switches, so one refund can print on all
        // three. A failure in the Bluetooth checks only shows a toast and does not stop USB or IP.
        // An exception from any channel, though, skips the channels after it.
        try {
            //蓝牙打印
            if(preferences.getBoolean("is_use_ble_print",false)){
                if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    if (hasLocationPermission()) {
                        if (!TextUtils.isEmpty(preferences.getString("sureBle", ""))) {
                            // The channel is passed as the string "ble" or "usb" to select the
                            // target printer.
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
                printRefundReceipt(orderRowInfo,"usb",pushType);
            }
            //ip打印
            if (preferences.getBoolean("is_use_ip_print",false)) {
                // IP printing receives pushType as well, just like the other channels.
                printRefundToIpPrinters(orderRowInfo,pushType);
            }

        } catch (Exception e) {
            // The log tag text reads PrintTakeOutOrder even for refunds, so search the log for
            // that string.
            MyLogUtils.printf(1, PrinterService.class.getSimpleName(), "PrintTakeOutOrder" +  e.toString());
        }
    }

    /**
     * 打印外卖订单  外卖小票
     */
    private void printTakeOutOrder(GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData orderRowInfo) {
        // Bluetooth, USB and IP output are independent switches checked in this order, so one
        // order can go to several printers. An exception in an earlier channel skips the later
        // ones and is only logged.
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
                printTakeOutReceipt(orderRowInfo,"usb");
            }
            //ip打印
            if (preferences.getBoolean("is_use_ip_print",false)) {
                printTakeOutToIpPrinters(orderRowInfo);
            }

        } catch (Exception e) {
            MyLogUtils.printf(1, PrinterService.class.getSimpleName(), "PrintTakeOutOrder" +  e.toString());
        }
    }
}
