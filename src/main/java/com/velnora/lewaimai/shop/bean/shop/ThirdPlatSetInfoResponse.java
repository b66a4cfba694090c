/*
 * Holds the third-party delivery settings reply. Its data carries city, province, sort, timeout
 * and send settings, plus a third_params list of ThirdPalt entries.
 */
package com.velnora.lewaimai.shop.bean.shop;

import java.util.ArrayList;

/**
 * 第三方配送设置
 */

public class ThirdPlatSetInfoResponse {

    public String errcode;
    public String errmsg;
    public ThirdPlatSet data;

    public class ThirdPlatSet {
        public String city;
        public String delivery_sort;
        public String is_open_outtime;
        public String outtime_cancel;
        public String province;
        public String reserved_delivery_time;

        public ArrayList<ThirdPalt> third_params;

        public String send_type;
    }

    /**
     * This is a separate type from ShopInfoResponse.ThirdPalt despite having the same fields, so a
     * list of one cannot be assigned to the other.
     */
    public class ThirdPalt {
        public String third_name;
        public String third_type;
    }
}
