package com.velnora.lewaimai.shop.service;

import android.app.IntentService;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnora.lewaimai.shop.bean.IPListInfo;
import com.velnora.lewaimai.shop.bean.takeout.RefundDetailResponse;
import com.velnora.lewaimai.shop.util.PrintUtils.EscCommand;
import com.velnora.lewaimai.shop.util.PrintUtils.UsbPrintUtils;
import com.velnora.lewaimai.shop.util.StringUtils;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.UUID;
import java.util.Vector;

import org.apache.commons.lang.ArrayUtils;

/**
 * Intent service that builds ESC/POS byte streams for refund notices and routes them to Bluetooth,
 * USB or network printers.
 */
public class PrinterService extends IntentService {

    private SharedPreferences preferences;
    /**
     * Standard Bluetooth Serial Port Profile UUID, used for RFCOMM connections to printers.
     */
    private static final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private String bleDeviceAddress;
    private DecimalFormat priceFormat;

    /**
     * 退款申请
     *
     * @param type 1:顾客申请退款 其他:顾客撤销退款申请
     */
    private void printRefundReceipt(RefundDetailResponse.RefundDetail orderRowInfo, String from, int type) {
        // Holds one finished byte stream per copy, so the printer receives every copy as a
        // separate job.
        ArrayList<byte[]> printBytes = new ArrayList<>();
        // The copy count is read per channel through the "print_num_" + from key, and defaults to
        // one copy. With a stored 0, nothing is built and nothing is sent.
        for (int num = 0; num < preferences.getInt("print_num_" + from, 1); num++) {

            // Inverted flag: it is true when the "is_58_mm_print_" setting is false. So true
            // selects the 48-column (80mm) layout and false selects the 32-column (58mm) layout.
            // The setting defaults to 58mm.
            boolean is_58_print = !preferences.getBoolean("is_58_mm_print_" + from, true);
            EscCommand esc = new EscCommand();
            byte[] chines = UsbPrintUtils.setChineses();
            esc.addArrayToCommand(chines);//设置中文模式
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            chines = UsbPrintUtils.setChinesesDouble();
            esc.addArrayToCommand(chines);//设置中文模式
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                    EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);

            String namePrefix;
            // A restaurant number that is empty or "0" prints no prefix. Otherwise the shop line
            // reads "#12 ShopName".
            if (TextUtils.isEmpty(orderRowInfo.orderInfo.restaurant_number) || orderRowInfo.orderInfo.restaurant_number.equals("0")) {
                namePrefix = "";
            } else {
                namePrefix = "#" + orderRowInfo.orderInfo.restaurant_number + " ";
            }
            esc.addText(namePrefix + orderRowInfo.orderInfo.shop_name + "\n", "GB2312");
            byte[] noChinese = UsbPrintUtils.setNoChinesesDouble();
            // Double-size Chinese mode from the header must be switched off here. Otherwise the
            // body text would keep printing double-size.
            esc.addArrayToCommand(noChinese);//恢复英文模式
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                    EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);

            esc.addPrintAndLineFeed();
            if (!StringUtils.isEmpty(orderRowInfo.orderInfo.printer_tip_name)) {
                esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                String backShopNstr = orderRowInfo.orderInfo.printer_tip_name;
                // Keeps the tip name on one double-width line. A 15-character name prints as its
                // first 11 characters followed by "...".
                if (backShopNstr.length() > 11) {
                    backShopNstr = backShopNstr.substring(0, 11) + "...";
                }
                esc.addText(backShopNstr + "\n", "GB2312");
                esc.addPrintAndLineFeed();
            }
            // A type of 1 is a new refund request and is the only case that lists items. Any other
            // value prints the cancellation notice with just a divider.
            if (type == 1) {
                esc.addText("顾客申请退款，请及时处理\n", "GB2312");
            } else {
                esc.addText("顾客撤销退款申请\n", "GB2312");
            }
            esc.addPrintAndFeedLines((byte) 1);
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                    EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
            // Mode and size are reset twice before the body, so that the divider starts from
            // normal text whatever the header left set.
            esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());//恢复英文模式
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                    EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());//恢复英文模式
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                    EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            if (type == 1) {
                // A non-empty is_show_food_price other than "0" selects the name-and-quantity
                // layout. Empty or "0" selects the layout with unit price and line total.
                if (!TextUtils.isEmpty(orderRowInfo.area.is_show_food_price) && !orderRowInfo.area.is_show_food_price.equals("0")) {
                    if (!is_58_print) {
                        // The divider and heading widths match the paper: 32 characters for 58mm
                        // and 48 characters for the wider layout. A heading must keep the same
                        // length as its divider to stay aligned.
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
                        // The quantity is printed as "x3" in the right-hand column.
                        String quantityStr = "x" + menuDetailInfo.quantity;
                        if (!is_58_print) {
                            lists.addAll(UsbPrintUtils.PrintOrderList58mmType2(fooneNameStr, quantityStr));
                        } else {
                            lists.addAll(UsbPrintUtils.PrintOrderList88mmType2(fooneNameStr, quantityStr));
                        }
                    }
                    // Item rows are rendered with emphasis on. The row bytes are collected first
                    // and then written after the mode commands, so every row shares the same mode.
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
                            // The price and quantity strings must be numeric, or this throws and
                            // the whole receipt is abandoned. The line total is the unit price
                            // times the quantity: "12.5" and "3" give 37.5, which priceFormat then
                            // formats.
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
                    // After the item rows, emphasis and double size are cleared before the closing
                    // divider.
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
                if (!is_58_print) {
                    esc.addText("--------------------------------\n", "GB2312");
                } else {
                    esc.addText("------------------------------------------------\n", "GB2312");
                }
            }
            esc.addText("订单编号：" + orderRowInfo.orderInfo.order_num + "\n", "GB2312");
            esc.addText("下单时间:" + orderRowInfo.orderInfo.init_date + "\n", "GB2312");
            // The order number and time are printed in normal mode. The mode is reset again so
            // that the trailing feed and cut are not affected by earlier settings.
            esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());//恢复英文模式
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                    EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addPrintAndLineFeed();
            // Three feed lines push the last text past the cutter before the partial cut.
            esc.addPrintAndFeedLines((byte) 3);
            esc.addCutAndFeedPaper((byte) 1);
            Vector<Byte> datas = esc.getCommand();
            // Converts the boxed Vector<Byte> into a primitive byte[] for the transport layer.
            Byte[] Bytes = datas.<Byte>toArray(new Byte[datas.size()]);
            byte[] bytes = ArrayUtils.toPrimitive(Bytes);
            // The Base64 encode and decode round trip returns the same bytes. The loop below then
            // copies them into a fresh array.
            String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
            byte[] decode = Base64.decode(base64, Base64.DEFAULT);
            Vector<Byte> dataVector = new Vector<Byte>();
            for (byte data : decode) {
                Byte b = data;
                dataVector.add(b);
            }
            // An empty command is never queued.
            if (dataVector.size() > 0) {
                byte[] temp = new byte[dataVector.size()];
                for (int i = 0; i < dataVector.size(); i++) {
                    temp[i] = dataVector.get(i);
                }
                printBytes.add(temp);
            }
        }
        if (printBytes.size() > 0) {
            // Only the "ble" channel goes through the Bluetooth queue. Every other value of from
            // is sent as USB or phone print data.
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
        Gson gson = new Gson();
        // The printer list is stored as JSON under "ip_list_cashiering". A missing or empty value
        // parses to null, which is replaced with an empty list, so nothing is printed.
        ArrayList<IPListInfo> ipListInfos = gson.fromJson(preferences.getString("ip_list_cashiering", ""), new TypeToken<ArrayList<IPListInfo>>() {
        }.getType());
        if (ipListInfos == null) {
            ipListInfos = new ArrayList<>();
        }
        for (int i = 0; i < ipListInfos.size(); i++) {
            // The copy list is rebuilt for each printer, so each send carries only that printer's
            // jobs.
            ArrayList<byte[]> printBytes = new ArrayList<>();
            // Every network printer shares the single "print_num_ip" copy count, which defaults to
            // 1.
            for (int num = 0; num < preferences.getInt("print_num_ip", 1); num++) {
                // Inverted flag, as in printRefundReceipt: it is true when the printer type is
                // anything other than "58mm". A missing printType therefore gets the wide
                // 48-column layout.
                boolean is_58_print = !"58mm".equals(ipListInfos.get(i).printType);
                EscCommand esc = new EscCommand();
                // For the loopback address, the command from AddKruYuncheck is written first,
                // ahead of any mode setting.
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
                if (TextUtils.isEmpty(orderRowInfo.orderInfo.restaurant_number) || orderRowInfo.orderInfo.restaurant_number.equals("0")) {
                    namePrefix = "";
                } else {
                    namePrefix = "#" + orderRowInfo.orderInfo.restaurant_number + " ";
                }
                // From here on, the layout is the same as in printRefundReceipt. Changes to the
                // receipt format must be made in both methods.
                esc.addText(namePrefix + orderRowInfo.orderInfo.shop_name + "\n", "GB2312");
                byte[] noChinese = UsbPrintUtils.setNoChinesesDouble();
                esc.addArrayToCommand(noChinese);//恢复英文模式
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                        EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);

                esc.addPrintAndLineFeed();
                if (!StringUtils.isEmpty(orderRowInfo.orderInfo.printer_tip_name)) {
                    esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                    String backShopNstr = orderRowInfo.orderInfo.printer_tip_name;
                    if (backShopNstr.length() > 11) {
                        backShopNstr = backShopNstr.substring(0, 11) + "...";
                    }
                    esc.addText(backShopNstr + "\n", "GB2312");
                    esc.addPrintAndLineFeed();
                }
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
                                // A non-numeric price or quantity throws here. That stops printing
                                // for this printer and for every printer after it in the list.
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
                    if (!is_58_print) {
                        esc.addText("--------------------------------\n", "GB2312");
                    } else {
                        esc.addText("------------------------------------------------\n", "GB2312");
                    }
                }
                esc.addText("订单编号：" + orderRowInfo.orderInfo.order_num + "\n", "GB2312");
                esc.addText("下单时间:" + orderRowInfo.orderInfo.init_date + "\n", "GB2312");
                esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());//恢复英文模式
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                        EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                esc.addPrintAndLineFeed();
                esc.addPrintAndFeedLines((byte) 3);
                esc.addCutAndFeedPaper((byte) 1);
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
            if (printBytes.size() > 0) {
                // Sends all copies for this printer in one call. The full list is passed along
                // with the target address.
                sendCashieringPrintData(printBytes, ipListInfos.get(i).getAddress(), ipListInfos);
            }
        }

    }


}
