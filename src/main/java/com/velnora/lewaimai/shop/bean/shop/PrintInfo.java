/*
 * Pairs one bid with a list of order ids; the list is null until set.
 */
package com.velnora.lewaimai.shop.bean.shop;

import java.util.ArrayList;

public class PrintInfo {

    public String   bid;//绑定成功的易联云终端号
    public ArrayList<String>   order_id;//需要打印的订单号
}
