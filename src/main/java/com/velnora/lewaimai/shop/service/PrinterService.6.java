package com.velnora.lewaimai.shop.service;

import android.app.IntentService;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderDetailsResponse;
import com.velnora.lewaimai.shop.util.ImageUtil;
import com.velnora.lewaimai.shop.util.PrintUtils.EscCommand;
import com.velnora.lewaimai.shop.util.PrintUtils.UsbPrintUtils;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.util.picutils.QRFileUtils;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.UUID;
import java.util.Vector;

import org.apache.commons.lang.ArrayUtils;

public class PrinterService extends IntentService {
    private static final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private DecimalFormat priceFormat;
    private String printContent;
    private String bleDeviceAddress;

    private SharedPreferences preferences;

    /**
     * Builds one ESC/POS ticket per configured copy for a takeout order and hands all copies to
     * one sender. Every preference key is suffixed with deviceType, so each printer type keeps its
     * own copy count, paper width and footer. A deviceType of "ble" goes to the Bluetooth queue;
     * any other value goes to the USB sender.
     */
    private void printTakeOutOrder(GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData orderRowInfo, String deviceType) {
        ArrayList<byte[]> data = new ArrayList<byte[]>();
        // The copy count is read from preferences on every pass, with a default of 1. A stored
        // value of 0 or less builds no tickets, and nothing is sent because data stays empty.
        for (int i = 0; i < preferences.getInt("print_num_" + deviceType, 1); i++) {
            // Defaults to 58 mm paper. That width uses 32-character rule lines and the 58mm row
            // layouts; the other width uses 48-character lines and the 88mm layouts.
            boolean is58mmPrint = preferences.getBoolean("is_58_mm_print_" + deviceType, true);

            EscCommand esc = new EscCommand();
            // The Chinese character mode is switched on first, so the GB2312 text added below
            // prints as Chinese glyphs rather than single-byte characters.
            esc.addArrayToCommand(UsbPrintUtils.setChineses());

            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            esc.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
            String restaurant_number = "";
            // A restaurant number of "0" counts as unset, the same as empty. Otherwise it prints
            // as a prefix, for example "#12 " before the shop name.
            if (!TextUtils.isEmpty(orderRowInfo.restaurant_number) && !orderRowInfo.restaurant_number.equals("0")) {
                restaurant_number = "#" + orderRowInfo.restaurant_number + " ";
            }
            esc.addText(restaurant_number
                    + orderRowInfo.shop_name + "\n", "GB2312");
            esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);

            esc.addPrintAndLineFeed();
            if (!StringUtils.isEmpty(orderRowInfo.printer_tip_name)) {
                esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                String printer_tip_name = orderRowInfo.printer_tip_name;
                // Tip names longer than 11 characters are cut to 11 and followed by "...". A
                // 14-character name prints as its first 11 characters plus "...". This keeps the
                // name on one line at the enlarged kanji size set just above.
                if (printer_tip_name.length() > 11) {
                    printer_tip_name = printer_tip_name.substring(0, 11) + "...";
                }
                esc.addText(printer_tip_name + "\n", "GB2312");
                esc.addPrintAndLineFeed();
            }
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
            // The delivery-timing banner only appears for delivery orders (is_selftake "0").
            // delivery_type "1" means immediate and "2" means a scheduled delivery date. Any other
            // value still adds the blank line feed but no banner.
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
                    // Enlarged kanji mode is turned off before the trailing "送达", so only the
                    // banner label is large and the rest of the line prints at normal size.
                    esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                    esc.addText("送达\n", "GB2312");
                }
                esc.addPrintAndLineFeed();
            }

            if (orderRowInfo.spread_info != null) {
                // is_upstairs and is_delivery_upstairs are compared with equals on the field
                // itself, so both must be non-null whenever spread_info is present.
                if (orderRowInfo.spread_info.is_upstairs.equals("0")) {
                    esc.addText("---配送上楼---\n", "GB2312");
                    esc.addPrintAndLineFeed();
                } else if (orderRowInfo.spread_info.is_delivery_upstairs.equals("2")) {
                    esc.addText("---楼下自提---\n", "GB2312");
                    esc.addPrintAndLineFeed();
                }
            }
            // is_selftake is dereferenced directly here, so this line needs a non-null value. Line
            // 74 uses a null-tolerant comparison instead.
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
            // A missing is_show_order_no shows the transaction number, just as "1" does. Any other
            // non-empty value hides it.
            if (TextUtils.isEmpty(orderRowInfo.is_show_order_no)) {
                esc.addText("订单交易号：" + orderRowInfo.order_no + "\n", "GB2312");
            } else if (orderRowInfo.is_show_order_no.equals("1")) {
                esc.addText("订单交易号：" + orderRowInfo.order_no + "\n", "GB2312");
            }
            // Only an explicit "0" hides the order count. Null or any other value appends the
            // customer's nth-order note.
            if ("0".equals(orderRowInfo.showordernum)) {
                esc.addText("姓名：" + orderRowInfo.customer_name + "\n", "GB2312");
            } else {
                esc.addText("姓名：" + orderRowInfo.customer_name + "（第" + orderRowInfo.customer_order_total + "次下单）" + "\n", "GB2312");
            }
            esc.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
            // When a privacy (relay) number exists, it prints first, followed by the masked real
            // phone, indented to sit under it. Otherwise an empty flag or "1" shows the full phone
            // and any other value masks it.
            if (!TextUtils.isEmpty(orderRowInfo.privacy_phone)) {
                esc.addText("电话:" + orderRowInfo.privacy_phone + "\n", "GB2312");
                esc.addText("     " + UIUtils.getPhone(orderRowInfo.phone) + "\n", "GB2312");
            } else if (TextUtils.isEmpty(orderRowInfo.show_whole_phone) || orderRowInfo.show_whole_phone.equals("1")) {
                esc.addText("电话:" + orderRowInfo.phone + "\n", "GB2312");
            } else {
                esc.addText("电话:" + UIUtils.getPhone(orderRowInfo.phone) + "\n", "GB2312");
            }
            // A fixed pickup station overrides every cabinet_type label. Without one, cabinet_type
            // must be non-null, because it is compared with equals.
            if (TextUtils.isEmpty(orderRowInfo.fixed_station_name)) {
                if (orderRowInfo.cabinet_type.equals("1")) {
                    esc.addText("地址:" + orderRowInfo.address + "（存取餐柜）" + "\n", "GB2312");
                } else if (orderRowInfo.cabinet_type.equals("3")) {
                    esc.addText("地址:" + orderRowInfo.address + "（配送上楼）" + "\n", "GB2312");
                } else if (orderRowInfo.is_selftake.equals("2") && !TextUtils.isEmpty(orderRowInfo.address)) {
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

            // Custom order fields print as "name:value", one per line, in list order. The list
            // itself must be non-null.
            for (int j = 0; j < orderRowInfo.order_field.size(); j++) {
                GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.Field field = orderRowInfo.order_field.get(j);
                esc.addText(field.name + ":" + field.value + "\n", "GB2312");
            }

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

            esc.addText("下单时间:" + orderRowInfo.order_date + "\n", "GB2312");


            // An empty is_show_food_price or "0" takes the priced branch (else), with unit price,
            // quantity and line amount. Any other value prints names and quantities only, with no
            // totals.
            if (!TextUtils.isEmpty(orderRowInfo.is_show_food_price) && !orderRowInfo.is_show_food_price.equals("0")) {
                if (!is58mmPrint) {
                    esc.addText("------------------------------------------------\n", "GB2312");
                    esc.addText("商品                                       数量" + "\n", "GB2312");
                } else {
                    esc.addText("--------------------------------" + "\n", "GB2312");
                    esc.addText("商品                       数量" + "\n", "GB2312");
                }
                ArrayList<byte[]> lst = new ArrayList<byte[]>();
                ArrayList<String> pocket_id = new ArrayList<>();


                // Collects the distinct non-empty pocket ids in first-seen order. Items with no
                // pocket id are not counted, and when no item has one, a single pocket "1" is
                // assumed.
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
                // With more than one pocket, items are grouped under numbered headers "口袋1",
                // "口袋2", and so on. An item is listed under header N only when its pocket_id
                // string equals "N" exactly. With three pockets, the headers are 1 to 3 and an
                // item with id "3" lands under the third.
                if (pocket_id.size() > 1) {
                    try {
                        for (int pocket = 0; pocket < pocket_id.size(); pocket++) {
                            // Both widths emit the same mode bytes. Only the dash padding around
                            // the pocket header differs, so it centres on 32 or 48 columns.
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
                            // Each pocket header rescans the whole item list, so the cost is
                            // pockets × items.
                            for (int i1 = 0; i1 < orderRowInfo.order_item.size(); i1++) {
                                if (orderRowInfo.order_item.get(i1).pocket_id.equals((pocket + 1) + "")) {
                                    GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.OrderItem orderItem = orderRowInfo.order_item.get(i1);
                                    String cn = orderItem.food_name + "";
                                    String num = orderItem.quantity + "";
                                    if (is58mmPrint) {
                                        lst.addAll(UsbPrintUtils.PrintOrderList58mmType2(cn, "x" + num));
                                    } else {
                                        lst.addAll(UsbPrintUtils.PrintOrderList88mmType2(cn, "x" + num));
                                    }
                                }
                            }
                        }
                    } catch (Exception px) {
                    }
                } else {
                    // With a single pocket, no headers print and every item is listed in its
                    // original order with the emphasised kanji and print mode set here.
                    esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                    for (int i1 = 0; i1 < orderRowInfo.order_item.size(); i1++) {
                        GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.OrderItem orderItem = orderRowInfo.order_item.get(i1);
                        String cn = orderItem.food_name + "";
                        String num = orderItem.quantity + "";
                        if (is58mmPrint) {
                            lst.addAll(UsbPrintUtils.PrintOrderList58mmType2(cn, "x" + num));
                        } else {
                            lst.addAll(UsbPrintUtils.PrintOrderList88mmType2(cn, "x" + num));
                        }
                    }
                }
                // Row bytes are gathered in lst first and then appended in one pass, so the pocket
                // headers and rows keep their order in the ticket.
                for (int i1 = 0; i1 < lst.size(); i1++) {
                    esc.addArrayToCommand(lst.get(i1));
                }
                esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                esc.addText("备注：" + orderRowInfo.memo + "\n", "GB2312");
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

                if (!is58mmPrint) {
                    esc.addText("------------------------------------------------\n", "GB2312");
                } else {
                    esc.addText("--------------------------------\n", "GB2312");
                }
                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                esc.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
                // Leaves double-size bold mode set for the payment-type line that follows at line
                // 420.
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
            } else {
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

                // Sums item quantities for the "共N份" line. Two items with quantities 2 and 3 give
                // 5.
                int item_num = 0;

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
                                if (orderRowInfo.order_item.get(i1).pocket_id.equals((pocket + 1) + "")) {
                                    GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.OrderItem orderItem = orderRowInfo.order_item.get(i1);
                                    String cn = orderItem.food_name + "";

                                    if (!is58mmPrint) {
                                        String Price = priceFormat.format(orderItem.item_price);
                                        String num = orderItem.quantity;
                                        // The line amount is unit price × integer quantity. A
                                        // price of 12.5 with quantity "2" prints as 25 through
                                        // priceFormat. The quantity has to be a plain integer
                                        // string, or parseInt throws.
                                        String money = priceFormat.format((orderItem.item_price * Integer.parseInt(orderItem.quantity)));
                                        lst.addAll(UsbPrintUtils.PrintOrderList88mm(cn, Price, num, money));
                                    } else {
                                        String Price = priceFormat.format(orderItem.item_price);
                                        String num = orderItem.quantity;
                                        String money = priceFormat.format((orderItem.item_price * Integer.parseInt(orderItem.quantity)));
                                        lst.addAll(UsbPrintUtils.PrintOrderList58mm(cn, Price, num, money));
                                    }

                                    // Counted only for items that matched a pocket header, so the
                                    // total reflects what was printed.
                                    item_num += Integer.parseInt(orderItem.quantity);
                                }
                            }
                        }
                    } catch (Exception px) {
                    }
                } else {
                    esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                    for (int i1 = 0; i1 < orderRowInfo.order_item.size(); i1++) {
                        GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.OrderItem orderItem = orderRowInfo.order_item.get(i1);
                        String cn = orderItem.food_name + "";
                        if (!is58mmPrint) {
                            String Price = priceFormat.format(orderItem.item_price);
                            String num = orderItem.quantity;
                            String money = priceFormat.format(orderItem.item_price * Integer.parseInt(orderItem.quantity));
                            lst.addAll(UsbPrintUtils.PrintOrderList88mm(cn, Price, num, money));
                        } else {
                            String Price = priceFormat.format(orderItem.item_price);
                            String num = orderItem.quantity;
                            String money = priceFormat.format(orderItem.item_price * Integer.parseInt(orderItem.quantity));
                            lst.addAll(UsbPrintUtils.PrintOrderList58mm(cn, Price, num, money));
                        }

                        item_num += Integer.parseInt(orderItem.quantity);
                    }
                }

                for (int i1 = 0; i1 < lst.size(); i1++) {
                    esc.addArrayToCommand(lst.get(i1));
                }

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
                // The gift line prints only when is_manzeng is exactly "1".
                if ("1".equals(orderRowInfo.is_manzeng)) {
                    esc.addText("【满赠】 " + orderRowInfo.manzeng_name + "\n", "GB2312");
                }
                esc.addText("商品总价：" + orderRowInfo.food_price + "元\n", "GB2312");
                // is_firstcut must be non-null, and firstcut_value must parse as a number whenever
                // the flag is "1". A parsed zero suppresses the line.
                if (orderRowInfo.is_firstcut.equalsIgnoreCase("1") && Float.parseFloat(orderRowInfo.firstcut_value) != 0) {
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                    esc.addText("首单减免：-" + orderRowInfo.firstcut_value + "元\n", "GB2312");
                }

                if (!TextUtils.isEmpty(orderRowInfo.promotion)) {
                    // The promotion is expected in "threshold:amount" form. For example, "30:5"
                    // prints "满30减5元". A value without a colon has no second element.
                    String promotion[] = orderRowInfo.promotion.split(":");
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                    esc.addText("满" + promotion[0] + "减" + promotion[1] + "元\n", "GB2312");
                }

                if (!TextUtils.isEmpty(orderRowInfo.xinke_discount)) {
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                    esc.addText("门店新客立减：" + orderRowInfo.xinke_discount + "元\n", "GB2312");
                }
                // member_discount, coupon, delivery and dabao_money are each parsed
                // unconditionally, so each must be a numeric string. A value of zero hides its
                // line.
                if (Double.parseDouble(orderRowInfo.member_discount) != 0) {
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                    esc.addText("会员优惠：-" + priceFormat.format(Double.parseDouble(orderRowInfo.member_discount)) + "元\n", "GB2312");
                }
                // A discount of 10 means full price in this 1-to-10 scale and is not printed. A
                // value of 8.5 prints as "8.5折".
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

                // Each extra service line needs a numeric value string. The list must be non-null,
                // though it may be empty.
                for (int i1 = 0; i1 < orderRowInfo.addservice.size(); i1++) {
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                    GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.AddService addService = orderRowInfo.addservice.get(i1);
                    esc.addText(addService.name + "：" + priceFormat.format(Double.parseDouble(addService.value)) + "元\n", "GB2312");
                }

                esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                // The grand total is the server-supplied price, formatted. It is not recomputed
                // from the lines above.
                esc.addText("共" + item_num + "份,合计：" + priceFormat.format(Double.parseDouble(orderRowInfo.price)) + "元\n", "GB2312");//总数合计
            }

            esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
            esc.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
            esc.addText(orderRowInfo.pay_type + "\n", "GB2312");//支付方式
            esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addPrintAndLineFeed();

            // The QR code and custom footer print only when the per-device switch is on. Each part
            // is then included only if its own preference is non-empty.
            if (preferences.getBoolean("is_code_" + deviceType, false)) {
                if (!TextUtils.isEmpty(preferences.getString("print_urllink_" + deviceType, ""))) {//判断是否开启了打印二维码
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                    //横向打印二维码
                    String filepath = QRFileUtils.getSDPATH(getApplicationContext()) + deviceType + "_QR.JPEG";
                    Bitmap bitmap = ImageUtil.convertToBitmap(filepath, 300, 300);
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                    esc.addRastBitImage(bitmap, bitmap.getWidth(), 0);
                    // The bitmap is recycled right after its raster bytes are copied into the
                    // command, so it must not be used after this point.
                    bitmap.recycle();
                }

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

            // The grab-order QR image is looked up by order_no, so that file has to be written
            // before printing.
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
                // This call passes no charset, unlike the surrounding addText calls that pass
                // "GB2312".
                esc.addText("配送员请打开App扫码抢单");
                esc.addPrintAndLineFeed();
            }

            // Feeds three blank lines so the last printed line clears the cutter before the cut.
            esc.addPrintAndFeedLines((byte) 3);//要打印多少行白行
            //选择切纸模式并切纸
            esc.addCutAndFeedPaper((byte) 1);
            // The boxed Byte vector is turned into a primitive array, one ticket per copy. Empty
            // command data adds nothing to data.
            Vector<Byte> datas = esc.getCommand();
            Byte[] Bytes = datas.toArray(new Byte[datas.size()]);
            byte[] bytes = ArrayUtils.toPrimitive(Bytes);
            String str = Base64.encodeToString(bytes, Base64.DEFAULT);
            bytes = Base64.decode(str, Base64.DEFAULT);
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
        // All copies are sent together in one call, after the loop has built every ticket.
        if (data.size() > 0) {
            if ("ble".equals(deviceType)) {
                enqueuePrintData(data);
            } else {
                sendUsbPhonePrintData(data);
            }
        }
    }

}
