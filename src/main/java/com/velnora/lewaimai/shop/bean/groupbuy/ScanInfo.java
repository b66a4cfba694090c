/*
 * Pairs a num string with an isSelect flag that starts out false.
 */
package com.velnora.lewaimai.shop.bean.groupbuy;

public class ScanInfo {

    public String num;
    public boolean isSelect = false;
}
