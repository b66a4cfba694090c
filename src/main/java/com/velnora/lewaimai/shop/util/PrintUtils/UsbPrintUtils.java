/*
 * Turns one order item into GB2312-encoded byte fragments for a fixed-width receipt row, and
 * builds a few short printer command byte arrays. Each PrintOrderList method measures text with
 * blength, where a character in the range U+0391 to U+FFE5 counts as two columns and any other as
 * one. It wraps or moves a long name onto its own lines, pads each column with getSpace, and
 * appends every piece to a fresh list in print order, ending the row with a newline after its last
 * column. The 58mm layouts work to 32 columns and chop long names into 16-character lines; the
 * 88mm layouts work to 48 columns and chop into 24-character lines. The class holds no mutable
 * state, so calls do not depend on each other or on their order.
 */
package com.velnora.lewaimai.shop.util.PrintUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Only static members; no field is ever written after class initialisation, so each call builds
 * its own list or array and returns it to the caller.
 */
public class UsbPrintUtils {
    /**
     * Action name constants; every value below is a distinct string, so code comparing against
     * them cannot confuse two of them, and nothing in this class reads them.
     */
    public static final String ACTION_PRINT_Take_Out = "action_print_Take_Out";//外卖打印
    public static final String ACTION_PRINT_Eat_In = "action_print_Eat_In";//堂食打印
    public static final String ACTION_PRINT_ERRANDORDER = "action_print_errand_order";//跑腿打印
    public static final String ACTION_PRINT_TUANGOU = "action_print_tuangou";//团购打印
    /**
     * Shares its trailing comment with ACTION_PRINT_TUANGOU, but the string value differs, so the
     * two constants never compare equal.
     */
    public static final String ACTION_PRINT_TUANGOU_DETAIL = "action_print_tuangou_detail";//团购打印
    public static final String ACTION_PRINT_KITCHEN = "action_print_kitchen";//后厨打印

    public static final String ACTION_PRINT_zhengcan_h5_order = "action_print_h5_order";//正餐h5下单打印
    public static final String ACTION_PRINT_SCAN_CASHIER = "action_print_scan_cashier";//扫码点餐结账后打印
    public static final String ACTION_PRINT_SCAN_CASHIER_DETAIL = "action_print_scan_cashier_detail";//扫码点餐结账后打印详情

    public static final String ACTION_PRINT_C_ORDER = "action_print_c_order";//C端订单打印
    public static final String ACTION_PRINT_Integral = "action_print_Integral";//C端积分商城订单打印
    public static final String ACTION_PRINT_REFUND = "action_print_refund";//C端退款确认
    public static final String ACTION_PRINT_REFUND_CANCEL = "action_print_refund_cancel";//C端退款取消

    public static final String ACTION_Eat_In_Sure = "action_Eat_In_Sure";//开台
    public static final String ACTION_Take_Out_Sure = "action_Take_Out_Sure";//外卖接单
    public static final String ACTION_PRINT_Shouyintai = "action_print_shouyintai";//收银台打印
    public static final String ACTION_PRINT_Shouyintai_now = "action_print_shouyintai_now";//收银台打印
    public static final String ACTION_PRINT_Take_Out_Now = "action_print_Take_Out_Now";//外卖打印立即接单
    public static final String ACTION_PRINT_Take_Out_KITCHEN_Now = "action_print_Take_Out_kitchen_Now";//外卖打印立即接单后厨
    public static final String ACTION_PRINT_Eat_In_Now = "action_print_Eat_In_Now";//堂食打印立即开台

    public static final String ACTION_PRINT_Test = "action_print_test";//网络模式判断
    public static final String ACTION_PRINT_IP_Test = "action_print_ip_test";//网络模式IP判断
    public static final String ACTION_PRINT_USB_Test = "action_print_usb_test";//USB模式判断

    /**
     * 订单打印解析
     *
     * @return
     * @name 数量 单价
     */
    public static ArrayList<byte[]> PrintOrderList58mm(String name, String count, String num, String price) {
        // Lays out one item for a 58mm ticket in four columns: name 12 wide, count centred in 8,
        // num centred in 6, price right-aligned in 6. When everything fits, that makes 12 + 8 + 6
        // + 6 = 32 columns, and the newline appended after price closes the row.
        ArrayList<byte[]> list58mm = new ArrayList<byte[]>();
        try {
            // Three cases by name width. Up to 12, the name shares the row padded to 12. From 13
            // to 32, it gets its own line and the columns follow on a new row. Over 32, it is
            // chopped into 16-character lines first.
            if (blength(name) > 12) { //判断菜名的长度
                if (blength(name) > 32) {
                    // The chunk count uses length(), not blength, so a chunk is always 16
                    // characters whatever their width. For example, a 20-character Chinese name
                    // has width 40, giving cishu 1: one line of 16 characters, then a remainder of
                    // 4 characters with width 8.
                    int cishu = name.length() / 16;
                    for (int i = 0; i < cishu; i++) {
                        list58mm.add((name.substring(i * 16, (i + 1) * 16) + "\n").getBytes("GB2312"));
                    }
                    // Runs only when characters are left over after the full chunks. The leftover
                    // is measured again to decide whether it can share the row with the columns.
                    if (name.length() % 16 != 0) {
                        name = name.substring(cishu * 16, name.length());
                        if (blength(name) > 12) {
                            //将菜名打印出来，数量总价留一行来打印。
                            list58mm.add((name + "\n").getBytes("GB2312"));
                            // A run of spaces takes the place of the name column, so the count
                            // starts under the count heading on the row after the name.
                            list58mm.add("            ".getBytes("GB2312"));

                            //判断数量
                            if (count.length() > 8) {
                                list58mm.add((count).getBytes("GB2312"));
                            } else {
                                // Centring: kong spaces are split, with kong/2 on the left and the
                                // rest on the right. For example, "x2" gives kong 6, so 3 spaces
                                // on the left and 8 - 3 - 2 = 3 on the right; "x10" gives kong 5,
                                // so 2 on the left and 3 on the right.
                                int kong = 8 - count.length();
                                if (kong / 2 != 0) {
                                    list58mm.add(getSpace(kong / 2));
                                }
                                list58mm.add((count).getBytes("GB2312"));
                                // The right padding uses blength while kong uses length, so wide
                                // characters in count shrink the right pad. A zero result is
                                // skipped here, while the other branches add getSpace(0), which is
                                // an empty array and prints nothing.
                                if (8 - kong / 2 - blength(count) != 0) {
                                    list58mm.add(getSpace(8 - kong / 2 - blength(count)));
                                }
                            }
                            //判断单价
                            if (num.length() > 6) {
                                list58mm.add(num.getBytes("GB2312"));
                            } else {
                                int kong = 6 - num.length();
                                if (kong / 2 != 0) {
                                    list58mm.add(getSpace(kong / 2));
                                }
                                list58mm.add(num.getBytes("GB2312"));
                                list58mm.add(getSpace(6 - kong / 2 - blength(num)));
                            }
                            //判断总价(进来的总价已经是格式化了的,故不需要格式化)
                            if (("" + price).length() > 6) {
                                list58mm.add((price + "\n").getBytes("GB2312"));
                            } else {
                                int kong = 6 - ("" + price).length();
                                list58mm.add(getSpace(kong));
                                list58mm.add((price + "\n").getBytes("GB2312"));
                            }

                        } else {
                            // A remainder of 12 columns or fewer is padded to 12, so the count
                            // column starts in the same place as on an unbroken row.
                            list58mm.add(name.getBytes("GB2312"));
                            list58mm.add(getSpace(12 - blength(name)));

                            //判断数量
                            if (count.length() > 8) {
                                list58mm.add((count).getBytes("GB2312"));
                            } else {
                                int kong = 8 - count.length();
                                if (kong / 2 != 0) {
                                    list58mm.add(getSpace(kong / 2));
                                }
                                list58mm.add((count).getBytes("GB2312"));
                                list58mm.add(getSpace(8 - kong / 2 - blength(count)));
                            }
                            //判断单价
                            if (num.length() > 6) {
                                list58mm.add(num.getBytes("GB2312"));
                            } else {
                                int kong = 6 - num.length();
                                if (kong / 2 != 0) {
                                    list58mm.add(getSpace(kong / 2));
                                }
                                list58mm.add(num.getBytes("GB2312"));
                                list58mm.add(getSpace(6 - kong / 2 - blength(num)));
                            }
                            //判断总价(进来的总价已经是格式化了的,故不需要格式化)
                            if (("" + price).length() > 6) {
                                list58mm.add((price + "\n").getBytes("GB2312"));
                            } else {
                                int kong = 6 - ("" + price).length();
                                list58mm.add(getSpace(kong));
                                list58mm.add((price + "\n").getBytes("GB2312"));
                            }
                        }

                    } else {

                        // The name length is an exact multiple of 16, so every character is
                        // already printed. The row therefore starts with a blank name field.
                        list58mm.add("            ".getBytes("GB2312"));

                        //判断数量
                        if (count.length() > 8) {
                            list58mm.add((count).getBytes("GB2312"));
                        } else {
                            int kong = 8 - count.length();
                            if (kong / 2 != 0) {
                                list58mm.add(getSpace(kong / 2));
                            }
                            list58mm.add((count).getBytes("GB2312"));
                            list58mm.add(getSpace(8 - kong / 2 - blength(count)));
                        }
                        //判断单价
                        if (num.length() > 6) {
                            list58mm.add(num.getBytes("GB2312"));
                        } else {
                            int kong = 6 - num.length();
                            if (kong / 2 != 0) {
                                list58mm.add(getSpace(kong / 2));
                            }
                            list58mm.add(num.getBytes("GB2312"));
                            list58mm.add(getSpace(6 - kong / 2 - blength(num)));
                        }
                        //判断总价(进来的总价已经是格式化了的,故不需要格式化)
                        if (("" + price).length() > 6) {
                            list58mm.add((price + "\n").getBytes("GB2312"));
                        } else {
                            int kong = 6 - ("" + price).length();
                            list58mm.add(getSpace(kong));
                            list58mm.add((price + "\n").getBytes("GB2312"));
                        }
                    }

                } else {
                    // Names 13 to 32 columns wide go on a line of their own. No chopping is
                    // needed, since they still fit the 32-column line.
                    list58mm.add((name + "\n").getBytes("GB2312"));
                    list58mm.add("            ".getBytes("GB2312"));

                    //判断数量
                    if (count.length() > 8) {
                        list58mm.add((count).getBytes("GB2312"));
                    } else {
                        int kong = 8 - count.length();
                        if (kong / 2 != 0) {
                            list58mm.add(getSpace(kong / 2));
                        }
                        list58mm.add((count).getBytes("GB2312"));
                        list58mm.add(getSpace(8 - kong / 2 - blength(count)));
                    }
                    //判断单价
                    if (num.length() > 6) {
                        list58mm.add(num.getBytes("GB2312"));
                    } else {
                        int kong = 6 - num.length();
                        if (kong / 2 != 0) {
                            list58mm.add(getSpace(kong / 2));
                        }
                        list58mm.add(num.getBytes("GB2312"));
                        list58mm.add(getSpace(6 - kong / 2 - blength(num)));
                    }
                    //判断总价(进来的总价已经是格式化了的,故不需要格式化)
                    if (("" + price).length() > 6) {
                        list58mm.add((price + "\n").getBytes("GB2312"));
                    } else {
                        int kong = 6 - ("" + price).length();
                        list58mm.add(getSpace(kong));
                        list58mm.add((price + "\n").getBytes("GB2312"));
                    }

                }
            } else {
                // The name fits the column: it is followed by 12 - blength(name) spaces. For
                // example, "米饭" has width 4 and gets 8 spaces.
                list58mm.add(name.getBytes("GB2312"));
                list58mm.add(getSpace(12 - blength(name)));

                //判断数量
                if (count.length() > 8) {
                    list58mm.add((count).getBytes("GB2312"));
                } else {
                    int kong = 8 - count.length();
                    if (kong / 2 != 0) {
                        list58mm.add(getSpace(kong / 2));
                    }
                    list58mm.add((count).getBytes("GB2312"));
                    list58mm.add(getSpace(8 - kong / 2 - blength(count)));
                }
                //判断单价
                if (num.length() > 6) {
                    list58mm.add(num.getBytes("GB2312"));
                } else {
                    int kong = 6 - num.length();
                    if (kong / 2 != 0) {
                        list58mm.add(getSpace(kong / 2));
                    }
                    list58mm.add(num.getBytes("GB2312"));
                    list58mm.add(getSpace(6 - kong / 2 - blength(num)));
                }
                //判断总价(进来的总价已经是格式化了的,故不需要格式化)
                if (("" + price).length() > 6) {
                    list58mm.add((price + "\n").getBytes("GB2312"));
                } else {
                    int kong = 6 - ("" + price).length();
                    list58mm.add(getSpace(kong));
                    list58mm.add((price + "\n").getBytes("GB2312"));
                }
            }
        } catch (Exception e) {
            // Any exception, such as a NullPointerException from a null name or count, stops the
            // layout. The list is still returned with whatever was appended, which may be a
            // partial row without its newline.
            e.printStackTrace();
        }
        return list58mm;
    }

    /**
     * 订单打印解析的另一个版本 用于58mm的票扩展
     *
     * @return
     * @name 数量 单价
     */
    public static ArrayList<byte[]> PrintOrderList58mm5(String name, String count, String num, String price) {
        // A layout for the same four values with different widths: name 10, count centred in 6,
        // num centred in 8, price right-aligned in 8, which comes to 32 columns. Long names are
        // still chopped at width 32 into 16-character lines.
        ArrayList<byte[]> list58mm = new ArrayList<byte[]>();
        try {
            // Only names up to 6 columns share the row. Anything from 7 to 32 columns goes on its
            // own line, even though the padded name field on a shared row is 10 wide.
            if (blength(name) > 6) { //判断菜名的长度
                if (blength(name) > 32) {
                    int cishu = name.length() / 16;
                    for (int i = 0; i < cishu; i++) {
                        list58mm.add((name.substring(i * 16, (i + 1) * 16) + "\n").getBytes("GB2312"));
                    }
                    if (name.length() % 16 != 0) {
                        name = name.substring(cishu * 16, name.length());
                        // A remainder wider than 10 columns moves to its own line. Otherwise it
                        // stays on the row and is padded to 12 columns (below), not the 10 used
                        // for short names.
                        if (blength(name) > 10) {
                            //将菜名打印出来，数量总价留一行来打印。
                            list58mm.add((name + "\n").getBytes("GB2312"));
                            list58mm.add("          ".getBytes("GB2312"));

                            //判断数量
                            if (count.length() > 6) {
                                list58mm.add((count).getBytes("GB2312"));
                            } else {
                                // Count is centred in 6. For example, "x2" gives kong 4, so 2
                                // spaces on each side.
                                int kong = 6 - count.length();
                                if (kong / 2 != 0) {
                                    list58mm.add(getSpace(kong / 2));
                                }
                                list58mm.add((count).getBytes("GB2312"));
                                list58mm.add(getSpace(6 - kong / 2 - blength(count)));
                            }
                            //判断单价
                            if (num.length() > 8) {
                                list58mm.add(num.getBytes("GB2312"));
                            } else {
                                // num is centred in 8. For example, "12.50" gives kong 3, so 1
                                // space on the left and 8 - 1 - 5 = 2 on the right.
                                int kong = 8 - num.length();
                                if (kong / 2 != 0) {
                                    list58mm.add(getSpace(kong / 2));
                                }
                                list58mm.add(num.getBytes("GB2312"));
                                list58mm.add(getSpace(8 - kong / 2 - blength(num)));
                            }
                            //判断总价(进来的总价已经是格式化了的,故不需要格式化)
                            if (("" + price).length() > 8) {
                                list58mm.add((price + "\n").getBytes("GB2312"));
                            } else {
                                // Price is right-aligned in 8. For example, "128.00" gets 2
                                // leading spaces; anything longer than 8 is printed unpadded
                                // before the newline.
                                int kong = 8 - ("" + price).length();
                                list58mm.add(getSpace(kong));
                                list58mm.add((price + "\n").getBytes("GB2312"));
                            }

                        } else {
                            list58mm.add(name.getBytes("GB2312"));
                            list58mm.add(getSpace(12 - blength(name)));

                            //判断数量
                            if (count.length() > 6) {
                                list58mm.add((count).getBytes("GB2312"));
                            } else {
                                int kong = 6 - count.length();
                                if (kong / 2 != 0) {
                                    list58mm.add(getSpace(kong / 2));
                                }
                                list58mm.add((count).getBytes("GB2312"));
                                list58mm.add(getSpace(6 - kong / 2 - blength(count)));
                            }
                            //判断单价
                            if (num.length() > 8) {
                                list58mm.add(num.getBytes("GB2312"));
                            } else {
                                int kong = 8 - num.length();
                                if (kong / 2 != 0) {
                                    list58mm.add(getSpace(kong / 2));
                                }
                                list58mm.add(num.getBytes("GB2312"));
                                list58mm.add(getSpace(8 - kong / 2 - blength(num)));
                            }
                            //判断总价(进来的总价已经是格式化了的,故不需要格式化)
                            if (("" + price).length() > 8) {
                                list58mm.add((price + "\n").getBytes("GB2312"));
                            } else {
                                int kong = 8 - ("" + price).length();
                                list58mm.add(getSpace(kong));
                                list58mm.add((price + "\n").getBytes("GB2312"));
                            }
                        }

                    } else {

                        // The chunks consumed the whole name, so a blank field stands in for the
                        // name column.
                        list58mm.add("          ".getBytes("GB2312"));

                        //判断数量
                        if (count.length() > 6) {
                            list58mm.add((count).getBytes("GB2312"));
                        } else {
                            int kong = 6 - count.length();
                            if (kong / 2 != 0) {
                                list58mm.add(getSpace(kong / 2));
                            }
                            list58mm.add((count).getBytes("GB2312"));
                            list58mm.add(getSpace(6 - kong / 2 - blength(count)));
                        }
                        //判断单价
                        if (num.length() > 8) {
                            list58mm.add(num.getBytes("GB2312"));
                        } else {
                            int kong = 8 - num.length();
                            if (kong / 2 != 0) {
                                list58mm.add(getSpace(kong / 2));
                            }
                            list58mm.add(num.getBytes("GB2312"));
                            list58mm.add(getSpace(8 - kong / 2 - blength(num)));
                        }
                        //判断总价(进来的总价已经是格式化了的,故不需要格式化)
                        if (("" + price).length() > 8) {
                            list58mm.add((price + "\n").getBytes("GB2312"));
                        } else {
                            int kong = 8 - ("" + price).length();
                            list58mm.add(getSpace(kong));
                            list58mm.add((price + "\n").getBytes("GB2312"));
                        }
                    }

                } else {
                    // Names wider than 6 and up to 32 are printed alone before a blank-led row of
                    // columns.
                    list58mm.add((name + "\n").getBytes("GB2312"));
                    list58mm.add("          ".getBytes("GB2312"));

                    //判断数量
                    if (count.length() > 6) {
                        list58mm.add((count).getBytes("GB2312"));
                    } else {
                        int kong = 6 - count.length();
                        if (kong / 2 != 0) {
                            list58mm.add(getSpace(kong / 2));
                        }
                        list58mm.add((count).getBytes("GB2312"));
                        list58mm.add(getSpace(6 - kong / 2 - blength(count)));
                    }
                    //判断单价
                    if (num.length() > 8) {
                        list58mm.add(num.getBytes("GB2312"));
                    } else {
                        int kong = 8 - num.length();
                        if (kong / 2 != 0) {
                            list58mm.add(getSpace(kong / 2));
                        }
                        list58mm.add(num.getBytes("GB2312"));
                        list58mm.add(getSpace(8 - kong / 2 - blength(num)));
                    }
                    //判断总价(进来的总价已经是格式化了的,故不需要格式化)
                    if (("" + price).length() > 8) {
                        list58mm.add((price + "\n").getBytes("GB2312"));
                    } else {
                        int kong = 8 - ("" + price).length();
                        list58mm.add(getSpace(kong));
                        list58mm.add((price + "\n").getBytes("GB2312"));
                    }

                }
            } else {
                list58mm.add(name.getBytes("GB2312"));
                // A name of at most 6 columns is padded to 10. For example, "面" has width 2 and
                // gets 8 spaces.
                list58mm.add(getSpace(10 - blength(name)));

                //判断数量
                if (count.length() > 6) {
                    list58mm.add((count).getBytes("GB2312"));
                } else {
                    int kong = 6 - count.length();
                    if (kong / 2 != 0) {
                        list58mm.add(getSpace(kong / 2));
                    }
                    list58mm.add((count).getBytes("GB2312"));
                    list58mm.add(getSpace(6 - kong / 2 - blength(count)));
                }
                //判断单价
                if (num.length() > 8) {
                    list58mm.add(num.getBytes("GB2312"));
                } else {
                    int kong = 8 - num.length();
                    if (kong / 2 != 0) {
                        list58mm.add(getSpace(kong / 2));
                    }
                    list58mm.add(num.getBytes("GB2312"));
                    list58mm.add(getSpace(8 - kong / 2 - blength(num)));
                }
                //判断总价(进来的总价已经是格式化了的,故不需要格式化)
                if (("" + price).length() > 8) {
                    list58mm.add((price + "\n").getBytes("GB2312"));
                } else {
                    int kong = 8 - ("" + price).length();
                    list58mm.add(getSpace(kong));
                    list58mm.add((price + "\n").getBytes("GB2312"));
                }
            }
        } catch (Exception e) {
            // Same failure rule as the other layouts: the exception is printed and the partly
            // filled list is returned.
            e.printStackTrace();
        }
        return list58mm;
    }

    /**
     * 订单打印解析的另一个版本 隐藏总价
     *
     * @return
     */
    public static ArrayList<byte[]> PrintOrderList58mmType2(String name, String count) {
        // Two-column variant with no prices: name 24 wide and count right-aligned in 8, which
        // comes to 32. The count carries the newline that ends the row.
        ArrayList<byte[]> list58mm = new ArrayList<byte[]>();
        try {
            // Names up to 24 columns share the row. Names from 25 to 32 columns take their own
            // line. Wider names are chopped into 16-character lines.
            if (blength(name) > 24) { //判断菜名的长度
                if (blength(name) > 32) {
                    int cishu = name.length() / 16;
                    for (int i = 0; i < cishu; i++) {
                        list58mm.add((name.substring(i * 16, (i + 1) * 16) + "\n").getBytes("GB2312"));
                    }
                    if (name.length() % 16 != 0) {
                        name = name.substring(cishu * 16, name.length());
                        // The remainder uses the same 24-column test. If it fits, it is padded to
                        // 24 so the count aligns.
                        if (blength(name) > 24) {
                            //将菜名打印出来，数量总价留一行来打印。
                            list58mm.add((name + "\n").getBytes("GB2312"));
                            list58mm.add("                        ".getBytes("GB2312"));

                            //判断数量
                            if (count.length() > 8) {
                                list58mm.add((count + "\n").getBytes("GB2312"));
                            } else {
                                // Right alignment, not centring, is used here. For example, "x12"
                                // gets 5 leading spaces, and a count longer than 8 gets none.
                                int kong = 8 - count.length();
                                list58mm.add(getSpace(kong));
                                list58mm.add((count + "\n").getBytes("GB2312"));
                            }

                        } else {
                            list58mm.add(name.getBytes("GB2312"));
                            list58mm.add(getSpace(24 - blength(name)));

                            //判断数量
                            if (count.length() > 8) {
                                list58mm.add((count + "\n").getBytes("GB2312"));
                            } else {
                                int kong = 8 - count.length();
                                list58mm.add(getSpace(kong));
                                list58mm.add((count + "\n").getBytes("GB2312"));
                            }
                        }

                    } else {

                        // Exact multiple of 16 characters, so there is no remainder to print; a
                        // blank name field precedes the count.
                        list58mm.add("                        ".getBytes("GB2312"));

                        //判断数量
                        if (count.length() > 8) {
                            list58mm.add((count + "\n").getBytes("GB2312"));
                        } else {
                            int kong = 8 - count.length();
                            list58mm.add(getSpace(kong));
                            list58mm.add((count + "\n").getBytes("GB2312"));
                        }
                    }

                } else {
                    list58mm.add((name + "\n").getBytes("GB2312"));
                    list58mm.add("                        ".getBytes("GB2312"));

                    //判断数量
                    if (count.length() > 8) {
                        list58mm.add((count + "\n").getBytes("GB2312"));
                    } else {
                        int kong = 8 - count.length();
                        list58mm.add(getSpace(kong));
                        list58mm.add((count + "\n").getBytes("GB2312"));
                    }

                }
            } else {
                // Fits on one row: for example, a 10-column name gets 14 spaces, then the count is
                // right-aligned.
                list58mm.add(name.getBytes("GB2312"));
                list58mm.add(getSpace(24 - blength(name)));

                //判断数量
                if (count.length() > 8) {
                    list58mm.add((count + "\n").getBytes("GB2312"));
                } else {
                    int kong = 8 - count.length();
                    list58mm.add(getSpace(kong));
                    list58mm.add((count + "\n").getBytes("GB2312"));
                }
            }
        } catch (Exception e) {
            // The exception is printed and the list built so far is returned, possibly without the
            // closing newline.
            e.printStackTrace();
        }
        return list58mm;
    }

    /**
     * 订单打印解析
     *
     * @return
     * @name 数量 单价
     */
    public static ArrayList<byte[]> PrintOrderList88mm(String name, String count, String num, String price) {
        // The 88mm counterpart of the four-column layout: name 28, count centred in 8, num centred
        // in 6, price right-aligned in 6, which comes to 48 columns. Names over 48 columns are
        // chopped into 24-character lines.
        ArrayList<byte[]> list80mm = new ArrayList<byte[]>();
        try {
            // Names up to 28 columns share the row. Names from 29 to 48 columns get their own
            // line. Wider names are chopped.
            if (blength(name) > 28) { //判断菜名的长度
                if (blength(name) > 48) {
                    // 24 characters per chunk, counted with length(). For example, a 30-character
                    // Chinese name has width 60, so one 24-character line is printed, leaving 6
                    // characters with width 12.
                    int cishu = name.length() / 24;
                    for (int i = 0; i < cishu; i++) {
                        list80mm.add((name.substring(i * 24, (i + 1) * 24) + "\n").getBytes("GB2312"));
                    }
                    if (name.length() % 24 != 0) {
                        name = name.substring(cishu * 24, name.length());
                        // The leftover is tested against the 28-column name field. Only a
                        // remainder of 28 columns or fewer stays on the row.
                        if (blength(name) > 28) {
                            //将菜名打印出来，数量总价留一行来打印。
                            list80mm.add((name + "\n").getBytes("GB2312"));
                            list80mm.add("                            ".getBytes("GB2312"));

                            //判断数量
                            if (count.length() > 8) {
                                list80mm.add((count).getBytes("GB2312"));
                            } else {
                                // Count centring, the same as on 58mm. For example, "x3" gets 3
                                // spaces on the left and 3 on the right; a right pad of zero is
                                // skipped.
                                int kong = 8 - count.length();
                                if (kong / 2 != 0) {
                                    list80mm.add(getSpace(kong / 2));
                                }
                                list80mm.add((count).getBytes("GB2312"));
                                if (8 - kong / 2 - blength(count) != 0) {
                                    list80mm.add(getSpace(8 - kong / 2 - blength(count)));
                                }
                            }
                            //判断单价
                            if (num.length() > 6) {
                                list80mm.add(num.getBytes("GB2312"));
                            } else {
                                int kong = 6 - num.length();
                                if (kong / 2 != 0) {
                                    list80mm.add(getSpace(kong / 2));
                                }
                                list80mm.add(num.getBytes("GB2312"));
                                list80mm.add(getSpace(6 - kong / 2 - blength(num)));
                            }
                            //判断总价(进来的总价已经是格式化了的,故不需要格式化)
                            if (("" + price).length() > 6) {
                                list80mm.add((price + "\n").getBytes("GB2312"));
                            } else {
                                int kong = 6 - ("" + price).length();
                                list80mm.add(getSpace(kong));
                                list80mm.add((price + "\n").getBytes("GB2312"));
                            }

                        } else {
                            // The remainder is padded to 28 columns so that count, num and price
                            // line up with unbroken rows.
                            list80mm.add(name.getBytes("GB2312"));
                            list80mm.add(getSpace(28 - blength(name)));

                            //判断数量
                            if (count.length() > 8) {
                                list80mm.add((count).getBytes("GB2312"));
                            } else {
                                int kong = 8 - count.length();
                                if (kong / 2 != 0) {
                                    list80mm.add(getSpace(kong / 2));
                                }
                                list80mm.add((count).getBytes("GB2312"));
                                list80mm.add(getSpace(8 - kong / 2 - blength(count)));
                            }
                            //判断单价
                            if (num.length() > 6) {
                                list80mm.add(num.getBytes("GB2312"));
                            } else {
                                int kong = 6 - num.length();
                                if (kong / 2 != 0) {
                                    list80mm.add(getSpace(kong / 2));
                                }
                                list80mm.add(num.getBytes("GB2312"));
                                list80mm.add(getSpace(6 - kong / 2 - blength(num)));
                            }
                            //判断总价(进来的总价已经是格式化了的,故不需要格式化)
                            if (("" + price).length() > 6) {
                                list80mm.add((price + "\n").getBytes("GB2312"));
                            } else {
                                int kong = 6 - ("" + price).length();
                                list80mm.add(getSpace(kong));
                                list80mm.add((price + "\n").getBytes("GB2312"));
                            }
                        }

                    } else {

                        // The whole name went out in 24-character chunks, so a blank run leads the
                        // column row.
                        list80mm.add("                        ".getBytes("GB2312"));

                        //判断数量
                        if (count.length() > 8) {
                            list80mm.add((count).getBytes("GB2312"));
                        } else {
                            int kong = 8 - count.length();
                            if (kong / 2 != 0) {
                                list80mm.add(getSpace(kong / 2));
                            }
                            list80mm.add((count).getBytes("GB2312"));
                            list80mm.add(getSpace(8 - kong / 2 - blength(count)));
                        }
                        //判断单价
                        if (num.length() > 6) {
                            list80mm.add(num.getBytes("GB2312"));
                        } else {
                            int kong = 6 - num.length();
                            if (kong / 2 != 0) {
                                list80mm.add(getSpace(kong / 2));
                            }
                            list80mm.add(num.getBytes("GB2312"));
                            list80mm.add(getSpace(6 - kong / 2 - blength(num)));
                        }
                        //判断总价(进来的总价已经是格式化了的,故不需要格式化)
                        if (("" + price).length() > 6) {
                            list80mm.add((price + "\n").getBytes("GB2312"));
                        } else {
                            int kong = 6 - ("" + price).length();
                            list80mm.add(getSpace(kong));
                            list80mm.add((price + "\n").getBytes("GB2312"));
                        }
                    }

                } else {
                    // Names from 29 to 48 columns go on their own line, and a blank run leads the
                    // next row.
                    list80mm.add((name + "\n").getBytes("GB2312"));
                    list80mm.add("                          ".getBytes("GB2312"));

                    //判断数量
                    if (count.length() > 8) {
                        list80mm.add((count).getBytes("GB2312"));
                    } else {
                        int kong = 8 - count.length();
                        if (kong / 2 != 0) {
                            list80mm.add(getSpace(kong / 2));
                        }
                        list80mm.add((count).getBytes("GB2312"));
                        list80mm.add(getSpace(8 - kong / 2 - blength(count)));
                    }
                    //判断单价
                    if (num.length() > 6) {
                        list80mm.add(num.getBytes("GB2312"));
                    } else {
                        int kong = 6 - num.length();
                        if (kong / 2 != 0) {
                            list80mm.add(getSpace(kong / 2));
                        }
                        list80mm.add(num.getBytes("GB2312"));
                        list80mm.add(getSpace(6 - kong / 2 - blength(num)));
                    }
                    //判断总价(进来的总价已经是格式化了的,故不需要格式化)
                    if (("" + price).length() > 6) {
                        list80mm.add((price + "\n").getBytes("GB2312"));
                    } else {
                        int kong = 6 - ("" + price).length();
                        list80mm.add(getSpace(kong));
                        list80mm.add((price + "\n").getBytes("GB2312"));
                    }

                }
            } else {
                // The name fits: it is padded by 28 - blength(name). For example, a 10-column name
                // gets 18 spaces.
                list80mm.add(name.getBytes("GB2312"));
                list80mm.add(getSpace(28 - blength(name)));

                //判断数量
                if (count.length() > 8) {
                    list80mm.add((count).getBytes("GB2312"));
                } else {
                    int kong = 8 - count.length();
                    if (kong / 2 != 0) {
                        list80mm.add(getSpace(kong / 2));
                    }
                    list80mm.add((count).getBytes("GB2312"));
                    list80mm.add(getSpace(8 - kong / 2 - blength(count)));
                }
                //判断单价
                if (num.length() > 6) {
                    list80mm.add(num.getBytes("GB2312"));
                } else {
                    int kong = 6 - num.length();
                    if (kong / 2 != 0) {
                        list80mm.add(getSpace(kong / 2));
                    }
                    list80mm.add(num.getBytes("GB2312"));
                    list80mm.add(getSpace(6 - kong / 2 - blength(num)));
                }
                //判断总价(进来的总价已经是格式化了的,故不需要格式化)
                if (("" + price).length() > 6) {
                    list80mm.add((price + "\n").getBytes("GB2312"));
                } else {
                    int kong = 6 - ("" + price).length();
                    list80mm.add(getSpace(kong));
                    list80mm.add((price + "\n").getBytes("GB2312"));
                }
            }
        } catch (Exception e) {
            // The exception is printed and the partial list is returned.
            e.printStackTrace();
        }
        return list80mm;
    }

    /**
     * Two-column 88mm variant: name 40 wide, then the second argument right-aligned in 8, which
     * comes to 48. The price closes the row with a newline.
     */
    public static ArrayList<byte[]> PrintOrderList88mmType2(String name, String price) {
        ArrayList<byte[]> list80mm = new ArrayList<byte[]>();
        try {
            // Names up to 40 columns share the row. Names from 41 to 48 columns get their own
            // line. Wider names are chopped into 24-character lines.
            if (blength(name) > 40) { //判断菜名的长度
                if (blength(name) > 48) {
                    int cishu = name.length() / 24;
                    for (int i = 0; i < cishu; i++) {
                        list80mm.add((name.substring(i * 24, (i + 1) * 24) + "\n").getBytes("GB2312"));
                    }
                    if (name.length() % 24 != 0) {
                        name = name.substring(cishu * 24, name.length());
                        // The remainder after the chunks is compared with the 40-column field. If
                        // it fits, it is padded to 40.
                        if (blength(name) > 40) {
                            //将菜名打印出来，数量总价留一行来打印。
                            list80mm.add((name + "\n").getBytes("GB2312"));
                            list80mm.add("                                       ".getBytes("GB2312"));

                            //判断数量
                            if (price.length() > 8) {
                                list80mm.add((price + "\n").getBytes("GB2312"));
                            } else {
                                // The second argument is right-aligned in 8. For example, "36.00"
                                // gets 3 spaces; anything over 8 characters is printed unpadded.
                                int kong = 8 - price.length();
                                list80mm.add(getSpace(kong));
                                list80mm.add((price + "\n").getBytes("GB2312"));
                            }

                        } else {
                            list80mm.add(name.getBytes("GB2312"));
                            list80mm.add(getSpace(40 - blength(name)));

                            //判断数量
                            if (price.length() > 8) {
                                list80mm.add((price + "\n").getBytes("GB2312"));
                            } else {
                                int kong = 8 - price.length();
                                list80mm.add(getSpace(kong));
                                list80mm.add((price + "\n").getBytes("GB2312"));
                            }
                        }

                    } else {

                        // There is no remainder, so the row starts with a blank field before the
                        // price.
                        list80mm.add("                        ".getBytes("GB2312"));

                        //判断数量
                        if (price.length() > 8) {
                            list80mm.add((price + "\n").getBytes("GB2312"));
                        } else {
                            int kong = 8 - price.length();
                            list80mm.add(getSpace(kong));
                            list80mm.add((price + "\n").getBytes("GB2312"));
                        }
                    }

                } else {
                    // Names from 41 to 48 columns are printed alone, then a blank-led row carries
                    // the price.
                    list80mm.add((name + "\n").getBytes("GB2312"));
                    list80mm.add("                          ".getBytes("GB2312"));

                    //判断数量
                    if (price.length() > 8) {
                        list80mm.add((price + "\n").getBytes("GB2312"));
                    } else {
                        int kong = 8 - price.length();
                        list80mm.add(getSpace(kong));
                        list80mm.add((price + "\n").getBytes("GB2312"));
                    }

                }
            } else {
                // A name up to 40 columns is padded to 40. For example, "饮料" has width 4 and gets
                // 36 spaces.
                list80mm.add(name.getBytes("GB2312"));
                list80mm.add(getSpace(40 - blength(name)));

                //判断数量
                if (price.length() > 8) {
                    list80mm.add((price + "\n").getBytes("GB2312"));
                } else {
                    int kong = 8 - price.length();
                    list80mm.add(getSpace(kong));
                    list80mm.add((price + "\n").getBytes("GB2312"));
                }
            }
        } catch (Exception e) {
            // The exception is printed and the list built so far is returned.
            e.printStackTrace();
        }
        return list80mm;
    }


    private static byte[] getSpace(int len) {
        // Returns len spaces encoded as GB2312, one byte per space. A zero or negative len gives
        // an empty array, because the loop never runs. That is why a padding formula that goes
        // negative, such as a count wider than its field, adds nothing instead of failing.
        String bufString = "";
        byte[] convertStringBytes = null;
        if (len != 0) {
            for (int i = 0; i < len; i++) {
                bufString += " ";
            }
            try {
                // If this encoding call throws, the exception is swallowed and the method returns
                // null instead of an array.
                convertStringBytes = bufString.getBytes("GB2312");
            } catch (Exception e) {

            }
        } else {
            try {
                convertStringBytes = "".getBytes("GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return convertStringBytes;
    }


    /**
     * Returns a new two-byte array, 0x1b then 0x40, on every call, so callers can change it
     * without affecting later calls. 0x1b is the same lead byte, 27, that addSelectPrintModes and
     * addSetAbsolutePrintPosition use.
     */
    public static byte[] setChineses() {
        byte[] data = new byte[2];
        data[0] = 0x1b;
        data[1] = 0x40;
        return data;
    }


    /**
     * Byte for byte the same as addSetKanjiFontMode(ON, ON, OFF): prefix 0x1c 0x21, then 0x04 |
     * 0x08 = 0x0c.
     */
    public static byte[] setChinesesDouble() {
        byte[] data = new byte[3];
        data[0] = 0x1c;
        data[1] = 0x21;
        data[2] = 0x0c;
        return data;
    }


    /**
     * Same prefix as setChinesesDouble but with a zero flag byte. It equals addSetKanjiFontMode
     * with every option OFF.
     */
    public static byte[] setNoChinesesDouble() {
        byte[] data = new byte[3];
        data[0] = 0x1c;
        data[1] = 0x21;
        data[2] = 0x00;
        return data;
    }


    /**
     * 获取编辑中的字符的长度
     *
     * @param s
     * @return
     */
    public static int blength(String s) {
        // Walks the string one char at a time and sums its display width. For example, "宫保鸡丁x2"
        // gives 4 × 2 + 2 = 10. An empty string gives 0, and a null string throws
        // NullPointerException at s.length().
        int valueLength = 0;
        // The class spans U+0391 to U+FFE5, so Greek, CJK and fullwidth forms all count as 2.
        // Surrogate halves also fall in this range, so a character outside the Basic Multilingual
        // Plane, which is two chars, counts as 4.
        String chinese = "[\u0391-\uFFE5]";
        /* 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1 */
        for (int i = 0; i < s.length(); i++) {
            /* 获取一个字符 */
            String temp = s.substring(i, i + 1);
            /* 判断是否为中文字符 */
            if (temp.matches(chinese)) {
                /* 中文字符长度为2 */
                valueLength += 2;
            } else {
                /* 其他字符长度为1 */
                valueLength += 1;
            }
        }
        return valueLength;
    }


    public static byte[] addSelectPrintModes(EscCommand.FONT font, EscCommand.ENABLE emphasized,
                                             EscCommand.ENABLE doubleheight,
                                             EscCommand.ENABLE doublewidth, EscCommand.ENABLE underline) {
        // Builds the third byte from independent bit flags: FONTB sets 1, emphasized 8, double
        // height 16, double width 32, underline 0x80. For example, emphasized plus double width
        // gives 8 | 32 = 40; with nothing set, the byte stays 0.
        byte temp = 0;
        if (font == EscCommand.FONT.FONTB) {
            temp |= 1;
        }
        if (emphasized == EscCommand.ENABLE.ON) {
            temp |= 8;
        }
        if (doubleheight == EscCommand.ENABLE.ON) {
            temp |= 16;
        }
        if (doublewidth == EscCommand.ENABLE.ON) {
            temp |= 32;
        }
        if (underline == EscCommand.ENABLE.ON) {
            // The compound |= narrows back to byte without an explicit cast, so bit 7 is stored as
            // the signed value -128 while keeping the 0x80 bit pattern.
            temp |= 0x80;
        }
        byte[] command = new byte[3];
        // The fixed prefix 27, 33 is followed by the flag byte.
        command[0] = 27;
        command[1] = 33;
        command[2] = temp;
        return command;
    }


    public static byte[] addSetAbsolutePrintPosition(short
                                                             position) {
        // The position is split low byte first. For example, 300 gives 300 % 256 = 44, then 300 /
        // 256 = 1. The largest short, 32767, gives 255 and 127.
        byte[] command = {27, 36, 0, 0};
        command[2] = (byte) (position %
                256);
        command[3] =
                (byte) (position / 256);
        return command;
    }

    public static byte[] addSetKanjiFontMode(EscCommand.ENABLE DoubleWidth, EscCommand.ENABLE DoubleHeight, EscCommand.ENABLE Underline) {
        byte[] command = {28, 33, 0};
        // Flag byte for the last element of the 28, 33 command.
        byte tmp = 0;

        if (DoubleWidth == EscCommand.ENABLE.ON) {
            // A plain assignment instead of |= gives the same result here, because tmp is still 0
            // when this line runs. With all three options ON, the byte becomes 0x04 | 0x08 | 0x80
            // = 0x8c.
            tmp = 0x04;
        }
        if (DoubleHeight == EscCommand.ENABLE.ON) {
            tmp |= 0x08;
        }
        if (Underline == EscCommand.ENABLE.ON) {
            tmp |= 0x80;
        }
        command[2] = tmp;
        return command;
    }

    /**
     * 58mm的打印
     *
     * @param name
     * @param count
     * @param price
     * @return
     */
    public static ArrayList<byte[]> PrintOrderList58mm(String name, String count, String price) {
        // Three-column 58mm layout: name 20 wide, count centred in 6, price right-aligned in 6,
        // which comes to 32. It overloads the four-argument PrintOrderList58mm but drops num.
        ArrayList<byte[]> list58mm = new ArrayList<>();
        try {
            // Names up to 12 columns share the row, even though the field is 20 wide. Names from
            // 13 to 32 columns get their own line. Wider names are chopped into 16-character
            // lines.
            if (blength(name) > 12) { //判断菜名的长度
                if (blength(name) > 32) {
                    int cishu = name.length() / 16;
                    for (int i = 0; i < cishu; i++) {
                        list58mm.add((name.substring(i * 16, (i + 1) * 16) + "\n").getBytes("GB2312"));
                    }
                    if (name.length() % 16 != 0) {
                        name = name.substring(cishu * 16, name.length());
                        // The remainder uses the 20-column field width as its test, not 12. A
                        // leftover of up to 20 columns therefore stays on the row.
                        if (blength(name) > 20) {
                            //将菜名打印出来，数量总价留一行来打印。
                            list58mm.add((name + "\n").getBytes("GB2312"));
                            list58mm.add("                    ".getBytes("GB2312"));

                            //判断数量
                            if (count.length() > 6) {
                                list58mm.add((count).getBytes("GB2312"));
                            } else {
                                // Count is centred in 6. For example, "x1" gives kong 4, so 2
                                // spaces on each side.
                                int kong = 6 - count.length();
                                if (kong / 2 != 0) {
                                    list58mm.add(getSpace(kong / 2));
                                }
                                list58mm.add((count).getBytes("GB2312"));
                                list58mm.add(getSpace(6 - kong / 2 - blength(count)));
                            }
                            //判断总价(进来的总价已经是格式化了的,故不需要格式化)
                            if (("" + price).length() > 6) {
                                list58mm.add((price + "\n").getBytes("GB2312"));
                            } else {
                                // Price is right-aligned in 6. For example, "9.90" gets 2 spaces.
                                int kong = 6 - ("" + price).length();
                                list58mm.add(getSpace(kong));
                                list58mm.add((price + "\n").getBytes("GB2312"));
                            }

                        } else {
                            list58mm.add(name.getBytes("GB2312"));
                            // The remainder is padded to 20 columns before the count.
                            list58mm.add(getSpace(20 - blength(name)));

                            //判断数量
                            if (count.length() > 6) {
                                list58mm.add((count).getBytes("GB2312"));
                            } else {
                                int kong = 6 - count.length();
                                if (kong / 2 != 0) {
                                    list58mm.add(getSpace(kong / 2));
                                }
                                list58mm.add((count).getBytes("GB2312"));
                                list58mm.add(getSpace(6 - kong / 2 - blength(count)));
                            }
                            //判断总价(进来的总价已经是格式化了的,故不需要格式化)
                            if (("" + price).length() > 6) {
                                list58mm.add((price + "\n").getBytes("GB2312"));
                            } else {
                                int kong = 6 - ("" + price).length();
                                list58mm.add(getSpace(kong));
                                list58mm.add((price + "\n").getBytes("GB2312"));
                            }
                        }

                    } else {

                        //判断数量
                        list58mm.add("            ".getBytes("GB2312"));
                        // This branch is reached when the chunks used up the whole name. After the
                        // leading blank run, the count is centred as usual.
                        if (count.length() > 6) {
                            list58mm.add((count).getBytes("GB2312"));
                        } else {
                            int kong = 6 - count.length();
                            if (kong / 2 != 0) {
                                list58mm.add(getSpace(kong / 2));
                            }
                            list58mm.add((count).getBytes("GB2312"));
                            list58mm.add(getSpace(6 - kong / 2 - blength(count)));
                        }
                        //判断总价(进来的总价已经是格式化了的,故不需要格式化)
                        if (("" + price).length() > 6) {
                            list58mm.add((price + "\n").getBytes("GB2312"));
                        } else {
                            int kong = 6 - ("" + price).length();
                            list58mm.add(getSpace(kong));
                            list58mm.add((price + "\n").getBytes("GB2312"));
                        }
                    }

                } else {
                    // Names from 13 to 32 columns print on their own line, then the columns follow
                    // on a blank-led row.
                    list58mm.add((name + "\n").getBytes("GB2312"));
                    list58mm.add("                    ".getBytes("GB2312"));

                    //判断数量
                    if (count.length() > 6) {
                        list58mm.add((count).getBytes("GB2312"));
                    } else {
                        int kong = 6 - count.length();
                        if (kong / 2 != 0) {
                            list58mm.add(getSpace(kong / 2));
                        }
                        list58mm.add((count).getBytes("GB2312"));
                        list58mm.add(getSpace(6 - kong / 2 - blength(count)));
                    }
                    //判断总价(进来的总价已经是格式化了的,故不需要格式化)
                    if (("" + price).length() > 6) {
                        list58mm.add((price + "\n").getBytes("GB2312"));
                    } else {
                        int kong = 6 - ("" + price).length();
                        list58mm.add(getSpace(kong));
                        list58mm.add((price + "\n").getBytes("GB2312"));
                    }
                }
            } else {
                // A name of at most 12 columns is padded to 20. For example, "米饭" has width 4 and
                // gets 16 spaces.
                list58mm.add(name.getBytes("GB2312"));
                list58mm.add(getSpace(20 - blength(name)));

                //判断数量
                if (count.length() > 6) {
                    list58mm.add((count).getBytes("GB2312"));
                } else {
                    int kong = 6 - count.length();
                    if (kong / 2 != 0) {
                        list58mm.add(getSpace(kong / 2));
                    }
                    list58mm.add((count).getBytes("GB2312"));
                    list58mm.add(getSpace(6 - kong / 2 - blength(count)));
                }
                //判断总价(进来的总价已经是格式化了的,故不需要格式化)
                if (("" + price).length() > 6) {
                    list58mm.add((price + "\n").getBytes("GB2312"));
                } else {
                    int kong = 6 - ("" + price).length();
                    list58mm.add(getSpace(kong));
                    list58mm.add((price + "\n").getBytes("GB2312"));
                }
            }
        } catch (Exception e) {
            // On any exception, the list built so far is returned after the stack trace is
            // printed.
            e.printStackTrace();
        }
        return list58mm;
    }


    /**
     * 88mm的打印
     *
     * @param name
     * @param count
     * @param price
     * @return
     */
    public static ArrayList<byte[]> PrintOrderList88mm(String name, String count, String price) {
        // Three-column 88mm layout: name 36 wide, count centred in 6, price right-aligned in 6,
        // which comes to 48. Long names are chopped into 24-character lines.
        ArrayList<byte[]> list80mm = new ArrayList<>();
        try {
            // Names up to 28 columns share the row, although the field is 36 wide. Names from 29
            // to 48 columns get their own line. Wider names are chopped.
            if (blength(name) > 28) { //判断菜名的长度
                if (blength(name) > 48) {
                    int cishu = name.length() / 24;
                    for (int i = 0; i < cishu; i++) {
                        list80mm.add((name.substring(i * 24, (i + 1) * 24) + "\n").getBytes("GB2312"));
                    }
                    if (name.length() % 24 != 0) {
                        name = name.substring(cishu * 24, name.length());
                        // The leftover after the 24-character chunks stays on the row only if it
                        // is at most 36 columns wide.
                        if (blength(name) > 36) {
                            //将菜名打印出来，数量总价留一行来打印。
                            list80mm.add((name + "\n").getBytes("GB2312"));
                            list80mm.add("                                    ".getBytes("GB2312"));

                            //判断数量
                            if (count.length() > 6) {
                                list80mm.add((count).getBytes("GB2312"));
                            } else {
                                // Count is centred in 6. For example, "x10" gives kong 3, so 1
                                // space on the left and 6 - 1 - 3 = 2 on the right.
                                int kong = 6 - count.length();
                                if (kong / 2 != 0) {
                                    list80mm.add(getSpace(kong / 2));
                                }
                                list80mm.add((count).getBytes("GB2312"));
                                list80mm.add(getSpace(6 - kong / 2 - blength(count)));
                            }
                            //判断单价
                            if (("" + price).length() > 6) {
                                list80mm.add((price + "\n").getBytes("GB2312"));
                            } else {
                                int kong = 6 - ("" + price).length();
                                list80mm.add(getSpace(kong));
                                list80mm.add((price + "\n").getBytes("GB2312"));
                            }

                        } else {
                            list80mm.add(name.getBytes("GB2312"));
                            // The remainder is padded to 36 so that the count and price align with
                            // unbroken rows.
                            list80mm.add(getSpace(36 - blength(name)));

                            //判断数量
                            if (count.length() > 6) {
                                list80mm.add((count).getBytes("GB2312"));
                            } else {
                                int kong = 6 - count.length();
                                if (kong / 2 != 0) {
                                    list80mm.add(getSpace(kong / 2));
                                }
                                list80mm.add((count).getBytes("GB2312"));
                                list80mm.add(getSpace(6 - kong / 2 - blength(count)));
                            }
                            //判断单价
                            if (("" + price).length() > 6) {
                                list80mm.add((price + "\n").getBytes("GB2312"));
                            } else {
                                int kong = 6 - ("" + price).length();
                                list80mm.add(getSpace(kong));
                                list80mm.add((price + "\n").getBytes("GB2312"));
                            }
                        }

                    } else {

                        // The chunks printed the whole name, so a blank run leads the row.
                        list80mm.add("                                ".getBytes("GB2312"));

                        //判断数量
                        if (count.length() > 6) {
                            list80mm.add((count).getBytes("GB2312"));
                        } else {
                            int kong = 6 - count.length();
                            if (kong / 2 != 0) {
                                list80mm.add(getSpace(kong / 2));
                            }
                            list80mm.add((count).getBytes("GB2312"));
                            list80mm.add(getSpace(6 - kong / 2 - blength(count)));
                        }
                        //判断单个总价
                        if (("" + price).length() > 6) {
                            list80mm.add((price + "\n").getBytes("GB2312"));
                        } else {
                            int kong = 6 - ("" + price).length();
                            list80mm.add(getSpace(kong));
                            list80mm.add((price + "\n").getBytes("GB2312"));
                        }
                    }

                } else {
                    // Names from 29 to 48 columns print alone, then a blank-led row carries the
                    // count and price.
                    list80mm.add((name + "\n").getBytes("GB2312"));
                    list80mm.add("                                  ".getBytes("GB2312"));

                    //判断数量
                    if (count.length() > 6) {
                        list80mm.add((count).getBytes("GB2312"));
                    } else {
                        int kong = 6 - count.length();
                        if (kong / 2 != 0) {
                            list80mm.add(getSpace(kong / 2));
                        }
                        list80mm.add((count).getBytes("GB2312"));
                        list80mm.add(getSpace(6 - kong / 2 - blength(count)));
                    }
                    //判断单个总价
                    if (("" + price).length() > 6) {
                        list80mm.add((price + "\n").getBytes("GB2312"));
                    } else {
                        int kong = 6 - ("" + price).length();
                        list80mm.add(getSpace(kong));
                        list80mm.add((price + "\n").getBytes("GB2312"));
                    }

                }
            } else {
                // A name of at most 28 columns is padded to 36. For example, a 20-column name gets
                // 16 spaces.
                list80mm.add(name.getBytes("GB2312"));
                list80mm.add(getSpace(36 - blength(name)));

                //判断数量
                if (count.length() > 6) {
                    list80mm.add((count).getBytes("GB2312"));
                } else {
                    int kong = 6 - count.length();
                    if (kong / 2 != 0) {
                        list80mm.add(getSpace(kong / 2));
                    }
                    list80mm.add((count).getBytes("GB2312"));
                    list80mm.add(getSpace(6 - kong / 2 - blength(count)));
                }
                //判断单个总价
                if (("" + price).length() > 6) {
                    list80mm.add((price + "\n").getBytes("GB2312"));
                } else {
                    int kong = 6 - ("" + price).length();
                    // Right-aligns the price in 6. For example, "128.5" gets 1 space, and the
                    // newline ends the item.
                    list80mm.add(getSpace(kong));
                    list80mm.add((price + "\n").getBytes("GB2312"));
                }
            }
        } catch (Exception e) {
            // The exception is printed and the list built so far, possibly a partial row, is
            // returned.
            e.printStackTrace();
        }
        return list80mm;
    }
}
