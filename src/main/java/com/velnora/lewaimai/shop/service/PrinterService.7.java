package com.velnora.lewaimai.shop.service;

import android.app.IntentService;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnora.lewaimai.shop.bean.IPListInfo;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData;
import com.velnora.lewaimai.shop.util.ImageUtil;
import com.velnora.lewaimai.shop.util.PrintUtils.EscCommand;
import com.velnora.lewaimai.shop.util.PrintUtils.EscCommand.ENABLE;
import com.velnora.lewaimai.shop.util.PrintUtils.EscCommand.FONT;
import com.velnora.lewaimai.shop.util.PrintUtils.EscCommand.JUSTIFICATION;
import com.velnora.lewaimai.shop.util.PrintUtils.UsbPrintUtils;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.util.picutils.QRFileUtils;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Vector;

import org.apache.commons.lang.ArrayUtils;

public class PrinterService extends IntentService {

    private DecimalFormat priceFormat;
    private SharedPreferences preferences;
    private String printContent;
    private String bleDeviceAddress;

    private void printTakeOutOrder2(getTakeOutOrderDetailsData orderRowInfo) {

        Gson gson = new Gson();
        // The printer list is stored as JSON under "ip_list_cashiering". An empty stored string
        // deserializes to null, and the next check replaces that null with an empty list, so the
        // loop below simply runs zero times.
        ArrayList<IPListInfo> ip_list = gson.fromJson(preferences.getString("ip_list_cashiering", ""), new TypeToken<ArrayList<IPListInfo>>() {
        }.getType());
        if (ip_list == null) {
            ip_list = new ArrayList<>();
        }

        // One ticket set is built per configured network printer, and each printer gets its own
        // bytesList. Nothing is sent to a printer whose list ends up empty.
        for (int ip = 0;ip < ip_list.size(); ip++) {
            ArrayList<byte[]> bytesList = new ArrayList<>();
            // The copy count is read from preferences on every pass and defaults to 1. Each copy
            // is a fully rebuilt command, so a value of 0 or less produces no copies and skips the
            // send for that printer.
            for (int ti = 0; ti < preferences.getInt("print_num_ip", 1); ti++) {
                // Only a printType of exactly "58mm" selects the narrow layout, with 32-dash
                // rules. Any other value, including null, selects the wide layout with 48-dash
                // rules and the 88mm item row helpers.
                boolean isPrintIp = !"58mm".equals(ip_list.get(ip).printType);
                EscCommand esc = new EscCommand();
                // The loopback address gets an extra check command before anything else is
                // written, so it must stay the first thing added to the buffer.
                if ("127.0.0.1".equals(ip_list.get(ip).getAddress())) {
                    esc.AddKruYuncheck();
                }
                // 设置中文打印
                esc.addArrayToCommand(UsbPrintUtils.setChineses());
                esc.addSelectJustification(JUSTIFICATION.CENTER);// 设置打印居中
                esc.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
                esc.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.ON,
                        ENABLE.ON, ENABLE.OFF);
                // The store number is printed as a "#" prefix only when it is non-empty and not
                // the literal "0".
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
                if (!StringUtils.isEmpty(orderRowInfo.printer_tip_name)) {
                    esc.addSetKanjiFontMode(ENABLE.OFF, ENABLE.ON,
                            ENABLE.OFF);
                    String printer_tip_name = orderRowInfo.printer_tip_name;

                    // Tip names longer than 11 characters are cut to their first 11 characters
                    // followed by "...". For example, a 15-character name prints as 11 characters
                    // plus "...". This keeps the line within the double-width header.
                    if (printer_tip_name.length() > 11) {
                        printer_tip_name = printer_tip_name.substring(0, 11) + "...";
                    }
                    esc.addText(printer_tip_name + "\n", "GB2312");
                    esc.addPrintAndLineFeed();
                }
                // The delivery timing banner is printed only for delivery orders, where
                // is_selftake is "0". Type "1" prints the immediate banner, type "2" prints the
                // scheduled banner with delivery_date, and any other type prints only the line
                // feed.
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
                if (orderRowInfo.spread_info != null) {
                    if (orderRowInfo.spread_info.is_upstairs.equals("0")) {
                        esc.addText("---配送上楼---\n", "GB2312");
                        esc.addPrintAndLineFeed();
                    } else if (orderRowInfo.spread_info.is_delivery_upstairs.equals("2")) {
                        esc.addText("---楼下自提---\n", "GB2312");
                        esc.addPrintAndLineFeed();
                    }
                }


                // is_selftake is compared without a null guard here, unlike the null-tolerant
                // "x".equals(...) checks elsewhere. For the value "2", the address field holds the
                // table number.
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
                // The transaction number is shown when is_show_order_no is empty or equals "1".
                // Any other non-empty value hides it.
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
                // When a privacy phone exists, it is printed first and the masked real phone
                // follows on an indented line. Otherwise the masked form is used only when
                // show_whole_phone is non-empty and not "1". An empty flag prints the full number.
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
                // A fixed station name takes priority over the cabinet type when labelling the
                // address. Cabinet types "1" and "3" add their own suffix. In-store orders with an
                // address print it as a table number instead.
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
                // A non-empty value other than "0" selects the quantity-only layout with no
                // prices. Empty or "0" falls through to the priced layout, which also prints the
                // totals block.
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
                    // Distinct non-empty pocket ids are collected in first-seen order. When none
                    // are found, a single "1" is added, so the list is never empty and the
                    // single-pocket branch is taken.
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
                    // "1".."n" is therefore printed in no section. Items with a null pocket_id
                    // reach equals() on null.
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

                                    if (orderRowInfo.order_item.get(k).pocket_id.equals("" + (j + 1))) {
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
                        // In the single-pocket case the font mode is set directly on esc before
                        // the item rows. In the multi-pocket case each section carries its own
                        // mode bytes inside pocketlist.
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


                    // Item rows are collected separately and appended only after all pockets are
                    // built, so they land after the header and before the memo.
                    for (int j = 0; j < pocketlist.size(); j++) {
                        byte[] bytes = pocketlist.get(j);
                        esc.addArrayToCommand(bytes);
                    }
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
                    // foodTotal counts units, not lines. For example, quantities "2" and "3" give
                    // 5. Each quantity must parse as an integer, since the same parse also feeds
                    // the line amount.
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

                                    if (orderRowInfo.order_item.get(k).pocket_id.equals("" + (j + 1))) {
                                        getTakeOutOrderDetailsData.OrderItem orderItem = orderRowInfo.order_item.get(k);
                                        String name = orderItem.food_name + "";
                                        if (!isPrintIp) {
                                            // The line amount is item_price times the parsed
                                            // quantity, formatted with priceFormat. For example, a
                                            // price of 12.5 and a quantity of "2" print as 25
                                            // under the configured pattern.
                                            pocketlist.addAll(UsbPrintUtils.PrintOrderList58mm(name, priceFormat.format(orderItem.item_price), orderItem.quantity, priceFormat.format(orderItem.item_price * Integer.parseInt(orderItem.quantity))));
                                        } else {
                                            pocketlist.addAll(UsbPrintUtils.PrintOrderList88mm(name, priceFormat.format(orderItem.item_price), orderItem.quantity, priceFormat.format(orderItem.item_price * Integer.parseInt(orderItem.quantity))));
                                        }
                                        foodTotal += Integer.parseInt(orderItem.quantity);
                                    }
                                }

                            } catch (Exception e) {
                                break;
                            }
                        }
                    } else {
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
                        esc.addText("【满赠】 " + orderRowInfo.manzeng_name + "\n", "GB2312");
                    }
                    esc.addText("商品总价：" + orderRowInfo.food_price + "元\n", "GB2312");

                    //首单减免
                    if (orderRowInfo.is_firstcut.equalsIgnoreCase("1") && Float.parseFloat(orderRowInfo.firstcut_value) != 0) {
                        esc.addSelectJustification(JUSTIFICATION.RIGHT);// 设置打印右对齐
                        esc.addText("首单减免：-" + orderRowInfo.firstcut_value + "元\n", "GB2312");
                    }
                    //满返优惠
                    if (!TextUtils.isEmpty(orderRowInfo.promotion)) {
                        // promotion is expected in "threshold:amount" form. For example, "30:5"
                        // prints as spend 30, minus 5. A value without ":" leaves no second
                        // element.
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
                        esc.addSelectJustification(JUSTIFICATION.RIGHT);// 设置打印右对齐
                        esc.addText("会员优惠：-" + priceFormat.format(Double.parseDouble(orderRowInfo.member_discount)) + "元\n", "GB2312");
                    }
                    // A discount of 10 means full price and is not printed. For example, 8.5
                    // prints as an 8.5 discount.
                    if (!StringUtils.isEmpty(orderRowInfo.discount) && Float.parseFloat(orderRowInfo.discount) != 10) {//商品折扣
                        esc.addSelectJustification(JUSTIFICATION.RIGHT);// 设置打印右对齐
                        esc.addText("商品折扣：" + orderRowInfo.discount + "折\n", "GB2312");
                    }
                    //coupon
                    if (Double.parseDouble(orderRowInfo.coupon) != 0) {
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

                    // Each extra service line is printed with its parsed value formatted as money.
                    // The field order follows the addservice list.
                    for (int a = 0; a < orderRowInfo.addservice.size(); a++) {
                        esc.addSelectJustification(JUSTIFICATION.RIGHT);// 设置打印右对齐
                        getTakeOutOrderDetailsData.AddService field = orderRowInfo.addservice.get(a);

                        esc.addText(field.name + "：" + priceFormat.format(Double.parseDouble(field.value)) + "元\n", "GB2312");


                    }

                    esc.addSelectJustification(JUSTIFICATION.RIGHT);// 设置打印右对齐
                    // The grand total is the server-supplied price, not a sum of the lines printed
                    // above. The unit count comes from foodTotal.
                    esc.addText("共" + foodTotal + "份,合计：" + priceFormat.format(Double.parseDouble(orderRowInfo.price)) + "元\n", "GB2312");

                }
                esc.addSelectJustification(JUSTIFICATION.RIGHT);
                esc.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
                esc.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.ON,
                        ENABLE.ON, ENABLE.OFF);// 设置倍高倍宽进行打印
                esc.addText(orderRowInfo.pay_type + "\n", "GB2312"); // 打印字符串
                esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                esc.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.OFF,
                        ENABLE.OFF, ENABLE.OFF);
                esc.addPrintAndLineFeed();
                // The footer QR image is read from a fixed file, ip_QR.JPEG, in the QR directory
                // and scaled to 300x300. It is printed only when the footer option is on and a
                // link is configured.
                if (preferences.getBoolean("is_code_ip", false)) {
                    if (!TextUtils.isEmpty(preferences.getString("print_urllink_ip", ""))) {
                        esc.addSelectJustification(JUSTIFICATION.CENTER);// 设置打印居中
                        Bitmap bitmap = ImageUtil.convertToBitmap(QRFileUtils.getSDPATH(getApplicationContext()) + "ip_QR.JPEG", 300, 300);
                        esc.addSelectJustification(JUSTIFICATION.CENTER);// 设置打印居中
                        esc.addRastBitImage(bitmap, bitmap.getWidth(), 0);// 打印图片
                        // The bitmap is recycled right after its raster is copied into the
                        // command, so it must not be used after this line.
                        bitmap.recycle();
                    }
                    if (!TextUtils.isEmpty(preferences.getString("print_content_ip", ""))) {
                        // printContent is a field overwritten on every copy, so it holds the last
                        // footer text printed.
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
                // Three feed lines before the cut move the last printed line past the cutter.
                esc.addPrintAndFeedLines((byte) 3);// 打印并且走纸三行
                esc.addCutAndFeedPaper((byte) 1);

                Vector<Byte> datas = esc.getCommand();
                // The assembled command is flattened to a primitive array, then round-tripped
                // through Base64 and copied again from a Vector, so the bytes queued for sending
                // are a separate array from the command buffer.
                byte[] bytes = ArrayUtils.toPrimitive(datas.toArray(new Byte[datas.size()]));
                String str = Base64.encodeToString(bytes, Base64.DEFAULT);
                byte[] bytes2 = Base64.decode(str, Base64.DEFAULT);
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


            // All copies for one printer are sent in a single call. The full list is passed along
            // with the address.
            if (bytesList.size() > 0) {
                sendCashieringPrintData(bytesList, ip_list.get(ip).getAddress(), ip_list);
            }
        }
    }
}
