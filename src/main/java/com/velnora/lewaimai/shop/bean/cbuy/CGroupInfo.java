/*
 * One group-buy campaign row for the list response: id, title, images, date range and price_gap,
 * all kept as strings.
 */
package com.velnora.lewaimai.shop.bean.cbuy;

import java.io.Serializable;
import java.util.ArrayList;

public class CGroupInfo implements Serializable {

    public String id;
    public String group_title;
    public ArrayList<String> group_image;
    public String start_date;
    public String end_date;
    public String price_gap;
}
