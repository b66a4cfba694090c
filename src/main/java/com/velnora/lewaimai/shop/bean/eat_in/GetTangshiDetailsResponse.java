/*
 * Holds the result of one eat-in order detail query: an errcode/errmsg pair plus one nested record
 * with the order's amounts, flags, dates, refund state and table. That record also holds three
 * lists: added service charges, custom fields and ordered items. Every nested type is a
 * Serializable inner class of its holder. The whole object graph, down to each item, can therefore
 * be serialized together with its outer instances.
 */
package com.velnora.lewaimai.shop.bean.eat_in;

import java.io.Serializable;
import java.util.ArrayList;

public class GetTangshiDetailsResponse implements Serializable{
  public String errcode;
  public String errmsg;

  public getTangshiOrderDetailsData data;

  public class getTangshiOrderDetailsData implements Serializable{
    public String id;
    public String order_num;
    public String member_delete;//会员折扣让利金额
    public String total_price;//总计金额
    public String memo;//订单备注
    public String complete_date;//完成时间
    public String init_date;//初始时间
    public String shopname;//店铺
    public String confirme_date;//确认时间
    public String kaitai_value;//开台费
    public String is_kaitai;//是否有开台费
    public String table_name;//台位类型
    public String chawei_value;//茶位费
    public String is_chawei;//是否有茶位费
    public String table_value;//台位号
    public String discount_value;//折扣
    public String total_point;//总积分
    public String is_member_delete;//是否有会员折扣让利
    public String pay_type;//支付类型
    public String promotion;//促销
    public String configmemo;//配置说明
    public String is_refund;//是否有退款
    public String refund_failed_reason;//退款失败的原因
    public String refund_time;//退款时间
    public String refund_result;//退款结果
    public String coupon_value;//优惠券
    public String is_coupon;//是否有优惠券
    public String is_discount;//是否有折扣
    public  ArrayList<AddService> addservice;
    public ArrayList<Field> order_field;
    /**
     * Each entry is one ordered dish. price is the only numeric field in this record, while
     * quantity stays a string, so a line total needs quantity parsed first: price 12.5 with
     * quantity "2" gives 25.0.
     */
    public ArrayList<OrderItem> item_info;
    public String tangshi_renshu;
    public String order_status;//订单状态

    public class Field implements Serializable{
      public String name;
      public String content;
      public String type;
    }
    public class OrderItem implements Serializable{
      public String name;//菜品名称
      public double price;//单价
      public String quantity;//数量
    }
    public class AddService implements Serializable{
      public String name;
      public String value;
    }
  }




}
