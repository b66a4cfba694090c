/*
 * Holds errcode, errmsg and a page of ShopNameIDBean entries with paging fields kept as text. The
 * payload has both a datas list and a rows list of that same type, and every type here implements
 * Serializable.
 */
package com.velnora.lewaimai.shop.bean.groupbuy;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupShopNameResponse implements Serializable {

    public String errcode;
    public String errmsg;

    public GroupShopName data;

    public class GroupShopName implements Serializable {
        public String counts;
        public String page;
        public String pageSize;
        public String totalPage;
        public ArrayList<ShopNameIDBean> datas;
        public ArrayList<ShopNameIDBean> rows;
    }
}
