/*
 * Holds one goods line for refund selection, with chooseNum starting at 0 and choose at false.
 */
package com.velnora.lewaimai.shop.bean.refund;

public class RefundGoods {
    public String name;
    public String num;
    public String img;
    public String id;
    public String nature;
    public int chooseNum = 0;
    public boolean choose = false;
}
