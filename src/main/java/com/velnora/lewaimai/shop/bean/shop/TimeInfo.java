/*
 * Holds two strings, e and s, and serves as the element type of WeekTimesInfo.time.
 */
package com.velnora.lewaimai.shop.bean.shop;

public class TimeInfo {
    public String e;
    public String s;
}
