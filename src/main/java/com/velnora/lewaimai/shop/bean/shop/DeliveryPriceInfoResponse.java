/*
 * Holds a response of String errcode, errmsg and a DeliveryPriceInfo whose eight public String
 * fields carry delivery mode and fee settings. There is no logic, and unset fields stay null.
 */
package com.velnora.lewaimai.shop.bean.shop;

public class DeliveryPriceInfoResponse {
   public String errcode;
   public String errmsg;
   public DeliveryPriceInfo data;



    /**
     * DeliveryPriceInfo is an inner, non-static class, so creating one in code needs an enclosing
     * instance: response.new DeliveryPriceInfo().
     */
    public class DeliveryPriceInfo
    {  //配送方式
      public String delivery_mode;
        /**
         * basicprice : 3
         * no_delivery_fee_value : 30
         * open_full_free_delivery_fee : 0
         * reach_delivery_fee_type : 0
         */
        //外送费模式
         public String delivery_fee_mode;
        //固定配送费
       public String delivery_fee;
        //分段配送费价格区间
      public String delivery_fee_valid;
        //起送金额配置方案
      public String reach_delivery_fee_type;
        //起送金额
     public String basicprice;
        //免配送费金额
     public String no_delivery_fee_value;
        //全止免配送费开关
       public String open_full_free_delivery_fee;

    }

}
