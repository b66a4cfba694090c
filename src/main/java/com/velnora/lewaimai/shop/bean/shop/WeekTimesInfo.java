/*
 * Pairs a list of week numbers with a list of TimeInfo entries.
 */
package com.velnora.lewaimai.shop.bean.shop;

import java.util.ArrayList;
import java.util.List;

public class WeekTimesInfo {
    public List<Integer> week;
    public ArrayList<TimeInfo> time;
}
