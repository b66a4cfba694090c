/*
 * Holds an eat-in order list result: errcode/errmsg plus a data object whose rows list carries one
 * summary per order (number, guest count, total, payment, shop, table and creation time).
 */
package com.velnora.lewaimai.shop.bean.eat_in;

import java.io.Serializable;
import java.util.ArrayList;

public class GetTangshiOrderResponse {
  public String errcode;
  public String errmsg;
  public  getTangshiOrderData data;

  public class getTangshiOrderData implements Serializable{
    public ArrayList<TangshiOrder> rows;


  }
  public class TangshiOrder implements Serializable{
    public String id;
    public String order_num;//订单号
    public String tangshi_renshu;//人数
    public String total_price;//订单总计
    public String pay_type;//支付状态
    public String shopname;//店铺名字
    public String table_name;//台位类型
    public String init_date;//下单时间
    public String table_value;//台位号
  }

}
