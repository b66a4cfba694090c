/*
 * One row of the group-buy order list or search results: buyer, totals, delivery mode, a nested
 * CSendInfo and the ordered goods.
 */
package com.velnora.lewaimai.shop.bean.cbuy;

import java.io.Serializable;
import java.util.ArrayList;

public class COrderData implements Serializable {
    /**
     * is_apply_refund : 0
     * group_title : 满减1折
     * id : 1425
     * init_date : 2020-02-14 15:47:46
     * num : 1
     * send_info : {"pic":"","code":"","company_type":"","no":""}
     * send_type : 0
     * is_selftake : 0
     * total_price : 0.01
     * restaurant_number : 2137
     * items : [{"goods_id":"218","goods_number":1,"nature":"0"}]
     */

    public String is_selftake;
    public String address;
    public String group_title;
    public String id;
    public String init_date;
    public String nickname;
    public String num;
    public String phone;
    /**
     * Holds courier or tracking data; every field is an empty string in the sample.
     */
    public CSendInfo send_info;
    public String send_type;
    public String total_price;
    public String trade_no;
    public String restaurant_number;
    public String is_apply_refund;//是否有维权
    public ArrayList<CGoodsInfo> items;

}
