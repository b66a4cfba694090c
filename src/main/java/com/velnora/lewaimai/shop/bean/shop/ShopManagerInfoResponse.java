/*
 * Holds a reply whose data has six string fields, one per shop-management section: basic, show,
 * pay, picture, sale and addservice.
 */
package com.velnora.lewaimai.shop.bean.shop;

/**
 * 店铺信息返回bean
 */
public class ShopManagerInfoResponse {
    public String errcode;
    public String errmsg;
    public ShopManagerInfo data;

    public class ShopManagerInfo {
        public String basic;
        public String show;
        public String pay;
        public String picture;
        public String sale;
        public String addservice;
    }

}
