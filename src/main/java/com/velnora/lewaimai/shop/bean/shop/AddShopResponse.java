/*
 * Store-creation reply with errcode, errmsg, and shop_id plus shop_status inside data.
 */
package com.velnora.lewaimai.shop.bean.shop;

/**
 * 添加门店的回参数据
 */

public class AddShopResponse {

    /**
     * errcode is a String here, unlike the int errcode in BranchBankResponse.
     */
    public String errcode;
    public String errmsg;
    public ShopResponse data;

    public class ShopResponse{
        public String shop_id;
        public String shop_status;
    }
}
