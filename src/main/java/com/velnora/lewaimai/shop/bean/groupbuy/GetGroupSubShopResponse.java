/*
 * Holds errcode, errmsg and one page of GroupSubShop entries, with its paging fields kept as text.
 * Every type involved implements Serializable.
 */
package com.velnora.lewaimai.shop.bean.groupbuy;

import java.io.Serializable;
import java.util.ArrayList;

public class GetGroupSubShopResponse  implements Serializable {

    public String errcode;
    public String errmsg;

    public GroupSubShopList data;

    public class GroupSubShopList implements Serializable{
        public String counts;
        public String page;
        public String pageSize;
        public String totalPage;
        public ArrayList<GroupSubShop> datas;
    }
}
