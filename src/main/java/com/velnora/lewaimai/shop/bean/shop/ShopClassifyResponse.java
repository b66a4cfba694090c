/*
 * Holds a category-list reply whose data carries two lists, rows and datas, of ShopClassify
 * entries with name, tag, id and area fields.
 */
package com.velnora.lewaimai.shop.bean.shop;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 子分类
 */

public class ShopClassifyResponse implements Serializable {

    public String errcode;
    public String errmsg;

    public ShopClassifyInfo data;

    /**
     * These inner classes are Serializable but non-static, so serializing one also writes its
     * enclosing response.
     */
    public class ShopClassify implements Serializable {

        public String name;
        public String tag;
        public String id;
        public String type_id;
        public String area_id;
        public String area_name;
    }

    public class ShopClassifyInfo implements Serializable{
        public ArrayList<ShopClassify> rows;
        public ArrayList<ShopClassify> datas;
    }
}
