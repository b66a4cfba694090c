/*
 * Holds the send-back reply; ReturnInfo.stock holds this class's own nested StockInfo, not the
 * package class of the same name.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

import java.util.ArrayList;

public class ReturnOrderResponse {
    public String errcode;
    public String errmsg;
    public ReturnInfo data;

    public class ReturnInfo{
      public String id;
      public String status;
      public ArrayList<StockInfo> stock;
    }

    public class StockInfo{
        public String food_id;
        public String stock;
    }
}
