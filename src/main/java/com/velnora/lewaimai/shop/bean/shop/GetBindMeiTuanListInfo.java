/*
 * Holds a response whose data wraps one list, tc_shop, of ShopInfo entries, each with an id,
 * shopname and shop_name_meituan. There is no logic, so unset fields and lists are null.
 */
package com.velnora.lewaimai.shop.bean.shop;

import java.util.ArrayList;

public class GetBindMeiTuanListInfo {
    public String errcode;
    public String errmsg;
    public MeituanList data;

    public class MeituanList
    {
        public ArrayList<ShopInfo> tc_shop;
    }

    public class ShopInfo
    {
        public String id;
        public String shopname;
        public String shop_name_meituan;
    }
}
