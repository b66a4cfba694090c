/*
 * Pairs a week number with a selection flag that starts false.
 */
package com.velnora.lewaimai.shop.bean.shop;

public class SelectWeekInfo {
    public int week;
    public boolean isChoose = false;
}
