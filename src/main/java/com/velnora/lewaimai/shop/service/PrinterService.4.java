package com.velnora.lewaimai.shop.service;

import android.app.IntentService;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnora.lewaimai.shop.bean.IPListInfo;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderDetailsResponse;
import com.velnora.lewaimai.shop.util.PrintUtils.EscCommand;
import com.velnora.lewaimai.shop.util.PrintUtils.UsbPrintUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.apache.commons.lang.ArrayUtils;

public class PrinterService extends IntentService {
    private SharedPreferences preferences;
    private String bleDeviceAddress;

    /**
     * 打印外卖订单（厨房派工单）
     */
    private void printKitchenOrders(GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData data) {

        Gson gson = new Gson();
        // A missing preference gives "", which Gson parses to null. The null is replaced by an
        // empty list below, so with no saved printers the method returns without printing.
        String json = preferences.getString("ip_list_kitchen", "");
        ArrayList<IPListInfo> ipList = gson.fromJson(json, new TypeToken<ArrayList<IPListInfo>>() {
        }.getType());
        if (ipList == null) {
            ipList = new ArrayList<IPListInfo>();
        }
        for (int j = 0; j < ipList.size(); j++) { // 为每一款打印机生成指令
            String ip = ipList.get(j).getAddress();
            ArrayList<byte[]> vector = new ArrayList<byte[]>();


            // In split mode every order item becomes its own ticket, and each is a separate byte[]
            // in vector. All tickets for one printer still go out together in a single
            // sendKitchenPrintData call after the item loop.
            if (preferences.getBoolean("is_split_print_kitchen", false)) {
                // 每个商品单独打印一张派工单
                for (int i = 0; i < data.order_item.size(); i++) {

                    final boolean is88mm;
                    // Only the exact string "58mm" selects the narrow layout. Any other value,
                    // including null, uses the 88mm layout.
                    is88mm = !"58mm".equals(ipList.get(j).printType);
                    EscCommand esc = new EscCommand();
                    if ("127.0.0.1".equals(ipList.get(j).getAddress())) {
                        esc.AddKruYuncheck();
                    }
                    esc.addArrayToCommand(UsbPrintUtils.setChineses());
                    esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);// 设置打印居中
                    esc.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                    // A non-empty restaurant_number other than "0" is prefixed to the title. For
                    // example, "12" prints "#12 派工单（外卖）".
                    esc.addText((!TextUtils.isEmpty(data.restaurant_number) && !data.restaurant_number.equals("0") ? "#" + data.restaurant_number + " " : "")
                            + "派工单（外卖）" + "\n", "GB2312");
                    esc.addPrintAndLineFeed();


                    // 出餐时间
                    if (!TextUtils.isEmpty(data.pre_chucan_time)) {
                        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

                        esc.addText("请注意出餐时间" + "\n", "GB2312");

                        esc.addArrayToCommand(UsbPrintUtils.setNoChinesesDouble());
                        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

                        esc.addText(data.pre_chucan_time + "\n", "GB2312");
                        esc.addPrintAndLineFeed();
                    }
                    // 非自提时的配送类型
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
                    if (data.spread_info != null) {
                        // is_upstairs is tested first. is_delivery_upstairs is read only when
                        // is_upstairs is not "0". Both fields must be non-null once spread_info is
                        // present.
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
                        if (!TextUtils.isEmpty(data.address)) {
                            esc.addText("---店内就餐--" + data.address + "--\n", "GB2312");

                        } else {
                            esc.addText("---店内就餐---\n", "GB2312");
                        }
                        esc.addPrintAndLineFeed();
                    }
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

                        // The full number is printed only when show_whole_phone is empty or "1".
                        // Any other value prints the UIUtils.getPhone form. A privacy_phone takes
                        // precedence, and then the getPhone form of the real phone follows on its
                        // own line.
                        if (!TextUtils.isEmpty(data.show_whole_phone) && !data.show_whole_phone.equals("1")) {
                            esc.addText("电话:" + UIUtils.getPhone(data.phone) + "\n", "GB2312");
                        } else {
                            esc.addText("电话:" + data.phone + "\n", "GB2312");
                        }
                    }
                    if (TextUtils.isEmpty(data.fixed_station_name)) {
                        // This branch requires cabinet_type to be non-null whenever
                        // fixed_station_name is empty.
                        if (data.cabinet_type.equals("1")) {
                            esc.addText("地址:" + data.address + "（存取餐柜）\n", "GB2312");
                        } else if (data.cabinet_type.equals("3")) {
                            esc.addText("地址:" + data.address + "（配送上楼）\n", "GB2312");
                        } else {
                            // Dine-in orders with an address print it as a table number instead of
                            // a delivery address.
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
                        GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.Field field = data.order_field.get(k);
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
                    // Divider width follows the paper: 32 characters for 58mm and 48 for 88mm. The
                    // column header pads "数量" to the right edge of the same width.
                    if (!is88mm) { // 58mm
                        esc.addText("--------------------------------" + "\n", "GB2312");
                        esc.addText("商品                       数量" + "\n", "GB2312");
                    } else {
                        esc.addText("------------------------------------------------" + "\n", "GB2312");
                        esc.addText("商品                                       数量" + "\n", "GB2312");
                    }
                    List<byte[]> listt = new ArrayList<byte[]>();
                    GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.OrderItem orderItem = data.order_item.get(i);

                    String foodName = "" + orderItem.food_name;

                    // Collects the distinct non-empty pocket_ids across the whole order, not just
                    // this item. The result decides whether this item's ticket shows a pocket
                    // header.
                    ArrayList<String> pocket = new ArrayList<>();
                    for (int a = 0; a < data.order_item.size(); a++) {
                        if (!TextUtils.isEmpty(data.order_item.get(a).pocket_id) && !pocket.contains(data.order_item.get(a).pocket_id)) {
                            pocket.add(data.order_item.get(a).pocket_id);
                        }
                    }
                    // An order with no pocket ids counts as one pocket, so it takes the
                    // single-pocket branch below.
                    if (pocket.size() == 0) {
                        pocket.add("1");
                    }

                    // With more than one distinct pocket, the header names this item's own
                    // pocket_id. A failure while encoding the header is swallowed, and the item
                    // line is still added after the try.
                    if (pocket.size() > 1) {
                        try {
                            if (!is88mm) { // 58mm
                                listt.add(UsbPrintUtils.setNoChinesesDouble());
                                listt.add(UsbPrintUtils.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF));
                                listt.add(("\n" + "-------------" + "口袋" + orderItem.pocket_id + "--------------" + "\n\n").getBytes("GB2312"));
                                listt.add(UsbPrintUtils.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF));
                                listt.add(UsbPrintUtils.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF));

                            } else {
                                listt.add(UsbPrintUtils.setNoChinesesDouble());
                                listt.add(UsbPrintUtils.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF));

                                listt.add(("\n" + "---------------------" + "口袋"
                                        + orderItem.pocket_id + "----------------------" + "\n\n").getBytes("GB2312"));

                                listt.add(UsbPrintUtils.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF));
                                listt.add(UsbPrintUtils.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF));

                            }
                        } catch (Exception e) {
                        }
                        if (!is88mm) { // 58mm
                            listt.addAll(UsbPrintUtils.PrintOrderList58mmType2(foodName, "x" + orderItem.quantity));
                        } else {
                            listt.addAll(UsbPrintUtils.PrintOrderList88mmType2(foodName, "x" + orderItem.quantity));
                        }
                    } else {
                        // In the single-pocket layout, the item line's bold setting goes straight
                        // into esc rather than into listt. It still lands before the item bytes,
                        // because listt is appended afterwards.
                        esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                        if (!is88mm) { // 58mm
                            listt.addAll(UsbPrintUtils.PrintOrderList58mmType2(foodName, "x" + orderItem.quantity));
                        } else {
                            listt.addAll(UsbPrintUtils.PrintOrderList88mmType2(foodName, "x" + orderItem.quantity));
                        }
                    }
                    // The collected item bytes are appended in order after the header text already
                    // in esc.
                    for (int l = 0; l < listt.size(); l++) {
                        esc.addArrayToCommand(listt.get(l));
                    }

                    // Resets the print modes after the item lines so the memo prints in the normal
                    // style.
                    esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                    esc.addText("备注：" + data.memo + "\n", "GB2312");
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                    if (!is88mm) { // 58mm
                        esc.addText("--------------------------------" + "\n", "GB2312");
                    } else {
                        esc.addText("------------------------------------------------" + "\n", "GB2312");
                    }

                    esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                    esc.addArrayToCommand(UsbPrintUtils.setChinesesDouble());
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                    // The per-ticket count is this item's quantity alone. A non-numeric quantity
                    // throws NumberFormatException here, which leaves the method, so printers
                    // later in ipList receive nothing.
                    esc.addText("共" + Integer.parseInt(orderItem.quantity) + "份" + "\n", "GB2312");

                    esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                            EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                            EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                    // Feeds three lines before cutting so the last printed line clears the cutter.
                    esc.addPrintAndFeedLines((byte) 3);

                    esc.addCutAndFeedPaper((byte) 1);
                    Vector<Byte> datas = esc.getCommand();
                    // The Base64 encode/decode round trip returns the same bytes, so content ends
                    // up equal to bytes. A zero-length command is not queued.
                    byte[] bytes = ArrayUtils.toPrimitive(datas.toArray(new Byte[datas.size()]));
                    String str = Base64.encodeToString(bytes, Base64.DEFAULT);
                    Vector<Byte> Vectorbyte = new Vector<Byte>();
                    byte[] bytess = Base64.decode(str, Base64.DEFAULT);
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

                // Non-split mode: one combined ticket lists every item, and its total is the sum
                // of all quantities.
                final boolean is88mm;
                is88mm = !"58mm".equals(ipList.get(j).printType);

                EscCommand esc = new EscCommand();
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

                // Same delivery-type banner rules as the split ticket: shown only for is_selftake
                // "0", with text only for types "1" and "2".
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
                        if (!TextUtils.isEmpty(data.address) && data.is_selftake.equals("2")) {
                            esc.addText("桌号:" + data.address + "\n", "GB2312");
                        } else {
                            esc.addText("地址:" + data.address + "\n", "GB2312");

                        }
                    }
                } else {
                    // Here the fixed station name is wrapped in plain brackets, without the "存"
                    // prefix used on split tickets.
                    esc.addText("地址:" + data.address + "（" + data.fixed_station_name + "）\n", "GB2312");
                }
                // These banners come after the address here and have no extra line feed, unlike on
                // split tickets.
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
                    if (!TextUtils.isEmpty(data.address)) {
                        esc.addText("-店内就餐--" + data.address + "-\n", "GB2312");

                    } else {
                        esc.addText("---店内就餐---\n", "GB2312");
                    }

                }
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                //自定义字段
                for (int i = 0; i < data.order_field.size(); i++) {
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

                List<byte[]> listt = new ArrayList<>();

                // Same distinct-pocket rule as above. With no pocket ids the order counts as a
                // single pocket.
                ArrayList<String> pocket = new ArrayList<>();
                for (int a = 0; a < data.order_item.size(); a++) {
                    if (!TextUtils.isEmpty(data.order_item.get(a).pocket_id) && !pocket.contains(data.order_item.get(a).pocket_id)) {
                        pocket.add(data.order_item.get(a).pocket_id);
                    }
                }
                if (pocket.size() == 0) {
                    pocket.add("1");
                }
                // Accumulates the printed quantities for the "共N份" line. Only items actually added
                // to listt are counted.
                int total = 0;
                if (pocket.size() > 1) {
                    // 按口袋分组打印商品，出错时停止分组
                    try {
                        // Pockets are labelled 1..n by position and matched against pocket_id
                        // strings "1".."n". For example, ids "1","2","2" give two sections: pocket
                        // 1 has one item, and pocket 2 has two. An item whose pocket_id falls
                        // outside 1..n is not printed or counted.
                        for (int o = 0; o < pocket.size(); o++) {
                            if (!is88mm) { // 58mm
                                listt.add(UsbPrintUtils.setNoChinesesDouble());
                                listt.add(UsbPrintUtils.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF));
                                // The label uses the loop index o+1, not the stored pocket_id
                                // text.
                                listt.add(("\n" + "-------------" + "口袋" + (o + 1) + "--------------" + "\n\n").getBytes("GB2312"));
                                listt.add(UsbPrintUtils.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF));
                                listt.add(UsbPrintUtils.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF));

                            } else {
                                listt.add(UsbPrintUtils.setNoChinesesDouble());
                                listt.add(UsbPrintUtils.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF));

                                listt.add(("\n" + "---------------------" + "口袋"
                                        + (o + 1) + "----------------------" + "\n\n").getBytes("GB2312"));

                                listt.add(UsbPrintUtils.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF));
                                listt.add(UsbPrintUtils.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF));

                            }
                            for (int l = 0; l < data.order_item.size(); l++) {

                                // A null pocket_id throws here. The catch below then ends the
                                // grouping, and listt keeps only the sections built so far.
                                if (data.order_item.get(l).pocket_id.equals((o + 1) + "")) {
                                    GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.OrderItem orderItem = data.order_item.get(l);
                                    String foodName = "" + orderItem.food_name;

                                    if (!is88mm) { // 58mm
                                        listt.addAll(UsbPrintUtils.PrintOrderList58mmType2(foodName, "x" + orderItem.quantity));
                                    } else {
                                        listt.addAll(UsbPrintUtils.PrintOrderList88mmType2(foodName, "x" + orderItem.quantity));
                                    }
                                    // A non-numeric quantity also ends the grouping through the
                                    // catch. That item's line is already in listt, but its
                                    // quantity is not added to total.
                                    total = total + Integer.parseInt(orderItem.quantity);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // The single-pocket path prints every item in order, with bold enabled once
                    // before the list.
                    esc.addSetKanjiFontMode(EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                    esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

                    for (int l = 0; l < data.order_item.size(); l++) {
                        GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.OrderItem orderItem = data.order_item.get(l);
                        String foodName = "" + orderItem.food_name;

                        if (!is88mm) { // 58mm
                            listt.addAll(UsbPrintUtils.PrintOrderList58mmType2(foodName, "x" + orderItem.quantity));
                        } else {
                            listt.addAll(UsbPrintUtils.PrintOrderList88mmType2(foodName, "x" + orderItem.quantity));
                        }
                        // Here a non-numeric quantity is not caught and leaves the method, so this
                        // printer and any later printers get no ticket.
                        total = total + Integer.parseInt(orderItem.quantity);
                    }
                }
                for (int l = 0; l < listt.size(); l++) {
                    esc.addArrayToCommand(listt.get(l));
                }

                // Turns off double size after the item lines so the memo and divider print at
                // normal size.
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
                // total reflects only the items that were printed and parsed. It is 0 when the
                // order has no items.
                esc.addText("共" + total + "份" + "\n", "GB2312");

                esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                        EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);

                esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                        EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
                // Three feed lines before the cut leave the last line clear of the cutter.
                esc.addPrintAndFeedLines((byte) 3);

                esc.addCutAndFeedPaper((byte) 1);

                // The round trip yields the original command bytes. An empty command would not be
                // queued.
                Vector<Byte> datas = esc.getCommand();
                byte[] bytes = ArrayUtils.toPrimitive(datas.toArray(new Byte[datas.size()]));
                String str = Base64.encodeToString(bytes, Base64.DEFAULT);
                Vector<Byte> Vectorbyte = new Vector<Byte>();
                byte[] bytess = Base64.decode(str, Base64.DEFAULT);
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
            // A printer is contacted only when at least one ticket was built for it. In split mode
            // with no order items, nothing is sent.
            if (vector.size() > 0) {
                sendKitchenPrintData(vector, ip, ipList);
            }


        }
    }
}
