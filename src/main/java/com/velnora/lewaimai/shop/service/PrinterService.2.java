package com.velnora.lewaimai.shop.service;

import android.app.IntentService;
import android.bluetooth.BluetoothAdapter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import com.velnora.lewaimai.shop.bean.errand.ErrandOrderDetailResponse;
import com.velnora.lewaimai.shop.bean.groupby.GroupByDetailResponse;
import com.velnora.lewaimai.shop.util.ImageUtil;
import com.velnora.lewaimai.shop.util.PrintUtils.EscCommand;
import com.velnora.lewaimai.shop.util.PrintUtils.UsbPrintUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.ZXing.encode.Encoder;
import com.velnora.lewaimai.shop.util.picutils.QRFileUtils;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import org.apache.commons.lang.ArrayUtils;

public class PrinterService extends IntentService {
    private SharedPreferences preferences;
    private String account;
    private String password;
    private String printContent;
    private String bleDeviceAddress;
    private DecimalFormat priceFormat;

    /**
     * 整理打印机数据
     *
     * @param orderRowInfo
     */
    private void printErrandOrder(final ErrandOrderDetailResponse.getErrandOrderDetailsData orderRowInfo) {
        // This is the default paper setting used when "is_58_mm_print_ble" has never been saved.
        boolean is58Mm = true;
        boolean btIsOpen = false;
        try {
            btIsOpen = BluetoothAdapter.getDefaultAdapter().isEnabled();

            if (btIsOpen) {
                // Bluetooth must be on and location permission granted before any bytes are built.
                // Otherwise the user only sees a toast and nothing is queued.
                if (!hasLocationPermission()) {
                    UIUtils.showToastSafe("请打开模拟位置权限，才能进行蓝牙打印");
                    return;
                }

                // "sureBle" holds the chosen printer. An empty value means no default printer is
                // set, so printing stops here with a toast.
                if (!TextUtils.isEmpty(preferences.getString("sureBle", ""))) {
                    ArrayList<byte[]> data = new ArrayList<>();
                    // Each pass of this loop rebuilds the whole receipt from a fresh EscCommand,
                    // so every copy carries its own cut command. The count comes from
                    // "print_num_ble" and defaults to 1. Zero or a negative count leaves data
                    // empty, and nothing is enqueued.
                    for (int i = 0; i < preferences.getInt("print_num_ble", 1); i++) {

                        // This is read again for every copy, with true (58 mm) as the default. It
                        // decides only how wide the divider lines are.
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
                        esc.addText(orderRowInfo.category_name + "\n", "GB2312");
                        esc.addPrintAndLineFeed();
                        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                        // The labels depend on category_type, sent as a string from "1" to "6".
                        // Any other value prints no item or time lines, but the memo and
                        // everything after it are still printed.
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
                                // For type "5" the item lines come from service_content
                                // title/value pairs instead of buy_type.
                                for (ErrandOrderDetailResponse.ServiceContent item : orderRowInfo.service_content) {
                                    esc.addText(item.title + "：" + item.value + "\n", "GB2312");
                                }
                                esc.addText("服务时间：" + orderRowInfo.delivery_request + "\n", "GB2312");
                                break;
                        }
                        esc.addText("备注：" + orderRowInfo.customer_memo + "\n", "GB2312");

                        // The divider is 32 dashes for 58 mm paper and 48 dashes otherwise. These
                        // match the character widths of the two paper sizes, so changing them
                        // changes whether a divider fits on one line.
                        if (is_print_58_mm) {
                            esc.addText("--------------------------------\n", "GB2312");
                        } else {
                            esc.addText("------------------------------------------------\n", "GB2312");
                        }

                        // The address block uses the same category codes. Note that for type "2"
                        // the delivery address is taken from address and the receiving address
                        // from from_address, which is the reverse of types "1" and "3".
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
                        // The service fee line appears only when the fee text is non-empty and
                        // parses to a value above zero. Text that is not a number throws here and
                        // the whole print is skipped.
                        if (!TextUtils.isEmpty(orderRowInfo.delivery_fee) && Double.parseDouble(orderRowInfo.delivery_fee) > 0) {
                            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                            esc.addText("服务费：" + orderRowInfo.delivery_fee + "\n", "GB2312");
                        }
                        // The goods fee is printed only when both the float and the double parse
                        // of shop_price are above zero.
                        if (!TextUtils.isEmpty(orderRowInfo.shop_price) && (Float.parseFloat(orderRowInfo.shop_price) > 0 && ((Double) Double.parseDouble(orderRowInfo.shop_price) > 0.0))) {
                            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                            esc.addText("商品费：" + orderRowInfo.shop_price + "\n", "GB2312");
                        }
                        if (orderRowInfo.addservice.size() > 0) {
                            for (int j = 0; j < orderRowInfo.addservice.size(); j++) {
                                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                                ErrandOrderDetailResponse.AddService item = orderRowInfo.addservice.get(j);
                                // Every extra-service value is parsed as a number and shown
                                // through priceFormat followed by "元". A value that is not numeric
                                // aborts the whole print.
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
                        // totalprice must be numeric. It is formatted the same way as the
                        // extra-service lines.
                        esc.addText("总价：" + priceFormat.format(Double.parseDouble(orderRowInfo.totalprice)) + "元\n", "GB2312");
                        esc.addPrintAndLineFeed();
                        // The QR image is printed only when "print_urllink_ble" is set. It is read
                        // from a fixed file, "ble_QR.JPEG", in the app's QR folder and scaled to
                        // 300x300. The bitmap is recycled only after it has been added to the
                        // command.
                        if (!TextUtils.isEmpty(preferences.getString("print_urllink_ble", ""))) {
                            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                            Bitmap bitmap = ImageUtil.convertToBitmap(QRFileUtils.getSDPATH(getApplicationContext()) + "ble_QR.JPEG", 300, 300);
                            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);// 设置打印居中
                            esc.addRastBitImage(bitmap, bitmap.getWidth(), 0);// 打印图片
                            bitmap.recycle();
                        }

                        // The footer text is printed only when "print_content_ble" is non-empty.
                        // It is also kept in printContent.
                        if (!TextUtils.isEmpty(preferences.getString("print_content_ble", ""))) {
                            printContent = preferences.getString("print_content_ble", "");
                            esc.addPrintAndLineFeed();
                            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                            esc.addText(printContent + "\n", "GB2312");
                        }

                        // Three lines are fed before the cut, so the last printed text clears the
                        // cutter.
                        esc.addPrintAndFeedLines((byte) 3);
                        //切刀指令
                        esc.addCutAndFeedPaper((byte) 01);

                        Vector<Byte> datas = esc.getCommand();
                        // Encoding to Base64 and decoding straight back gives the same bytes, so
                        // commandBytes equals the command buffer converted to a primitive array.
                        byte[] commandBytes = Base64.decode(Base64.encodeToString(ArrayUtils.toPrimitive(datas.toArray(new Byte[datas.size()])), Base64.DEFAULT), Base64.DEFAULT);

                        // The bytes are copied into a Vector and then back into a new array. Only
                        // a non-empty result is added, so a copy that produced no bytes is dropped
                        // rather than sent as empty.
                        Vector<Byte> byteList = new Vector<Byte>();
                        for (byte ddd : commandBytes) {
                            byteList.add(ddd);
                        }
                        if (byteList.size() > 0) {
                            byte[] print_data = new byte[byteList.size()];
                            for (int j = 0; j < byteList.size(); j++) {
                                print_data[j] = byteList.get(j);
                            }
                            data.add(print_data);
                        }
                    }
                    // Copies are gathered first and handed over together. If any step above
                    // throws, the catch below skips this call, so a half-built set of copies is
                    // never sent.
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
        // As in the errand receipt, this is the default paper setting when none has been saved.
        boolean is58Mm = true;
        boolean btIsOpen = false;
        try {
            btIsOpen = BluetoothAdapter.getDefaultAdapter().isEnabled();

            if (btIsOpen) {
                if (!hasLocationPermission()) {
                    UIUtils.showToastSafe("请打开模拟位置权限，才能进行蓝牙打印");
                    return;
                }

                if (!TextUtils.isEmpty(preferences.getString("sureBle", ""))) {
                    ArrayList<byte[]> data = new ArrayList<>();
                    // As in the errand receipt, each copy is built from scratch, and a count of
                    // zero or less queues nothing.
                    for (int i = 0; i < preferences.getInt("print_num_ble", 1); i++) {

                        boolean is_print_58_mm = preferences.getBoolean("is_58_mm_print_ble", is58Mm);

                        EscCommand esc = new EscCommand();
                        esc.addArrayToCommand(UsbPrintUtils.setChineses());
                        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);//设置打印居中
                        esc.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
                        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);

                        // The brand and voucher title are printed in the enlarged mode set just
                        // above. The next two calls switch back to normal size for the remaining
                        // lines.
                        esc.addText(orderRowInfo.brand_name + "\n团购核销凭证\n", "GB2312");
                        esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                        esc.addText("感谢惠顾，欢迎下次光临！\n", "GB2312");

                        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                        esc.addPrintAndLineFeed();
                        esc.addText(orderRowInfo.brand_name + "：" + orderRowInfo.use_shop_name + "\n", "GB2312");
                        esc.addText("联系电话:" + orderRowInfo.shop_phone + "\n", "GB2312");
                        // The print time is the device's current time when the copy is built, not
                        // the redemption time. Each copy formats it again, so copies may differ by
                        // a second.
                        esc.addText("打单时间:" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + "\n", "GB2312");
                        if (is_print_58_mm) {
                            esc.addText("--------------------------------\n", "GB2312");
                        } else {
                            esc.addText("------------------------------------------------\n", "GB2312");
                        }
                        esc.addText("核销状态：已核销" + "\n", "GB2312");
                        esc.addText("验证码：" + orderRowInfo.trade_no + "\n", "GB2312");
                        esc.addText("商品名称：" + orderRowInfo.food_name + "\n", "GB2312");
                        esc.addText("商品原价：" + orderRowInfo.formerprice + "\n", "GB2312");
                        esc.addText("团购价：" + orderRowInfo.price + "\n", "GB2312");
                        esc.addText("使用时间：" + orderRowInfo.use_time + "\n", "GB2312");

                        // 手机号只保留前三位和后两位，中间用*遮盖
                        String fullphone = "";
                        // Masking example: "13812345678" has 11 characters and becomes "138" + 6
                        // "*" + "78", keeping the length. A phone of 5 characters or fewer is
                        // printed unmasked, and an empty or null phone prints an empty value.
                        if (!TextUtils.isEmpty(orderRowInfo.phone)) {
                            if (orderRowInfo.phone.length() > 5) {

                                fullphone += orderRowInfo.phone.substring(0, 3);
                                // The number of stars is length minus 5, because 3 leading and 2
                                // trailing characters are kept.
                                for (int j = 0; j < orderRowInfo.phone.length() - 5; j++) {
                                    fullphone += "*";
                                }
                                fullphone += orderRowInfo.phone.substring(orderRowInfo.phone.length() - 2, orderRowInfo.phone.length());

                            } else {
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

                        // The QR code and its title are each printed only when tuangou_qrcode_open
                        // is "1" and their own field is non-empty. This means the title can appear
                        // without the code, or the code without the title.
                        if (orderRowInfo.tuangou_qrcode_open.equalsIgnoreCase("1")) {
                            if (!TextUtils.isEmpty(orderRowInfo.tuangou_qrcode_url)) {

                                // The QR code is generated on the device at 250x250 with no
                                // padding, smaller than the 300x300 image used on errand receipts.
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
                        if (orderRowInfo.tuangou_qrcode_open.equalsIgnoreCase("1")) {
                            if (!TextUtils.isEmpty(orderRowInfo.tuangou_qrcode_title)) {
                                esc.addPrintAndLineFeed();
                                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                                esc.addText(orderRowInfo.tuangou_qrcode_title + "\n", "GB2312");
                            }
                        }

                        esc.addPrintAndFeedLines((byte) 3);
                        //切刀指令
                        esc.addCutAndFeedPaper((byte) 01);

                        Vector<Byte> datas = esc.getCommand();
                        byte[] commandBytes = Base64.decode(Base64.encodeToString(ArrayUtils.toPrimitive(datas.toArray(new Byte[datas.size()])), Base64.DEFAULT), Base64.DEFAULT);

                        Vector<Byte> byteList = new Vector<Byte>();
                        for (byte ddd : commandBytes) {
                            byteList.add(ddd);
                        }
                        if (byteList.size() > 0) {
                            byte[] print_data = new byte[byteList.size()];
                            for (int j = 0; j < byteList.size(); j++) {
                                print_data[j] = byteList.get(j);
                            }
                            data.add(print_data);
                        }
                    }
                    // All voucher copies are queued in a single call, and only after every copy
                    // has been built without error.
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

}
