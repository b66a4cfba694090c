/*
 * Holds the dine-in order detail reply. data groups the ordered dishes in order_item, the shop's
 * discount and payment settings, the order header, the waiter list and the need_confirm_array
 * entries, each with its own fields and item tree. Two parallel item shapes exist: OrderItem,
 * PackageItem and GoodItem keep quantity and open_dabao as strings, while OrderItem2, PackageItem2
 * and GoodItem2 use an int quantity and a boolean open_dabao. Every nested class is a non-static
 * inner class marked Serializable, like the outer one.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

import java.io.Serializable;
import java.util.ArrayList;

public class ZCOrderDetailResponse implements Serializable{
    public String errcode;
    public String errmsg;
    public Detail data;

    public class Detail implements Serializable{
       public ArrayList<NeedConfirm> need_confirm_array;//买单时需要填写的字段信息
       public ArrayList<OrderItem> order_item;
       public ShopInfo shop_info;
       public OrderInfo order_info;
        public ArrayList<ServerRows> table_server;//服务员列表
    }

    /**
     * Each entry pairs an order with its custom fields in order_field and an item tree in the
     * OrderItem2 shape, not the OrderItem shape used by Detail.order_item.
     */
    public class NeedConfirm implements Serializable{
        public String order_id;
        public String table_name;
        public String note;
        public String customer_id;
        public String partake_customer_id;
        public String partake_customer_name;
        public String food_name;
        public String init_time;
        public String jiacai_no;
        public ArrayList<Field> order_field;
        public OrderItem2 item;
    }
    /**
     * One name, value and type triple from order_field, all kept as raw text.
     */
    public class Field implements Serializable{
        public String name;
        public String value;
        public String type;
    }

    /**
     * Same two lists as OrderItem, but holding the int-quantity, boolean-dabao item types.
     */
    public class OrderItem2 implements Serializable{
        public ArrayList<PackageItem2> foodpackage_array;
        public ArrayList<GoodItem2> food_list;
    }
    /**
     * Set meal whose food_item lists its component dishes as GoodItem2; quantity and open_dabao
     * are primitives, so they read as 0 and false when never set.
     */
    public class PackageItem2 implements Serializable{
        public String jiacai_no;
        public String id;
        public String single_price;//单价
        public String formerprice;//原价
        public int quantity;//数量
        public String unit;//单位
        public String order_item_id;//订单项id
        public String food_id;//菜品id
        public String foodpackage_id;//菜品id
        public String is_tuicai;//是否已经退过
        public String type_id;//'底料'==》30 原料 私加的
        public String food_name;
        public String time;
        public String is_confirm; //加菜是否真的退了0是没有退，1是退了
        public String is_jiacai;//判断是否是加菜新点的
        public String is_foodpackage; //是否是套餐
        public String is_dabao;//是否包含打包 0 为否 1为是
        public String dabao_money;//打包价格
        public String order_id;
        public String vipPrice;//会员价
        public String isOpenVip;//是否开通会员
        public ArrayList<GoodItem2> food_item;
        public boolean open_dabao;//是否选择打包

    }



    /**
     * A dish in the OrderItem2 shape; food_item holds more GoodItem2, so the tree can nest to any
     * depth and is null at any leaf where it was never set.
     */
    public class GoodItem2 implements Serializable{
        public String vipPrice;//会员价
        public String isOpenVip;//是否开通会员
        public String jiacai_no;
        public String id;//主键
        public String single_price;//单价
        public String formerprice;//原价
        public int quantity;//数量
        public String unit;//单位
        public String food_id;//菜品id
        public String is_tuicai;
        public String type_id;
        public String food_name;
        public String time;
        public String is_confirm;
        public String is_jiacai;//判断是否是加菜新点的
        public String is_dabao;//是否包含打包 0 为否 1为是
        public String dabao_money;//打包价格
        public String order_id;
        public ArrayList<GoodItem2> food_item;
        public boolean open_dabao;
    }

    /**
     * Dish lists in the string-typed shape used by Detail.order_item.
     */
    public class OrderItem implements Serializable{
       public ArrayList<PackageItem> foodpackage_array;
       public ArrayList<GoodItem> food_list;

    }

    /**
     * Set meal in string-typed form; quantity and open_dabao are text that must be parsed before
     * any arithmetic or test, and food_item holds GoodItem.
     */
    public class PackageItem implements Serializable{
        public String jiacai_no;
        public String id;
        public String single_price;
        public String formerprice;
        public String quantity;
        public String unit;
        public String food_id;
        public String foodpackage_id;
        public String is_tuicai;
        public String type_id;
        public String food_name;
        public String time;
        public String is_jiacai;
        public String is_foodpackage; //是否是套餐
        public String is_dabao;//是否包含打包 0 为否 1为是
        public String dabao_money;//打包价格
        public String order_id;
        public String vipPrice;//会员价
        public String isOpenVip;//是否开通会员
        public ArrayList<GoodItem> food_item;
        public String open_dabao;
    }

    /**
     * String-typed dish; unlike GoodItem2 it has no food_item list, so the tree stops here, and it
     * carries foodpackage_id and is_foodpackage, which GoodItem2 lacks.
     */
    public class GoodItem implements Serializable{
        public String vipPrice;//会员价
        public String isOpenVip;//是否开通会员
        public String id;
        public String jiacai_no;
        public String single_price;
        public String formerprice;
        public String quantity;
        public String unit;
        public String food_id;
        public String foodpackage_id;
        public String is_tuicai;
        public String type_id;
        public String food_name;
        public String time;
        public String is_jiacai;
        public String is_dabao;//是否包含打包 0 为否 1为是
        public String dabao_money;//打包价格
        public String order_id;
        public String open_dabao;
        public String is_foodpackage; //是否是套餐
    }

    /**
     * Shop checkout settings; every flag and rate is a raw string that a caller must parse, and
     * pay_array gives the payment methods as name and zhifu_type pairs.
     */
    public class ShopInfo implements Serializable{
        public String max_value;//门店满减选项
        public String open_promotion;//是否使用满减金额
        public String is_discount;//门店折扣是否勾选
        public String open_payfor;//是否使用买单送券
        public String discount_value;//门店折扣率（confirm_price*(1-discount)）100
        public ArrayList<Promotion> promotion;
        public ArrayList<Pay> pay_array;//支付方式数组
    }

    /**
     * Order header in which every field is a string, fees, person count and order_status included.
     */
    public class OrderInfo implements Serializable{
        public String id;//订单id
        public String zhifu_name;
        public String note;//备注
        public String kaitai_time;//开台时间
        public String activation_fee;//开台费
        public String cover_charge;//餐位费
        public String show_trade_no;//订单号
        public String from_type;
        public String table_id;//桌位号id
        public String person_num;//用餐人数
        public String complete_time;//最近一次结账时间
        public String order_status;//1已下单2已付款3未付款4打烊数据5在座6清台7已完结
    }

    public class ServerRows implements Serializable{
        //服务员id
        public String id;
        //服务员名称
        public String table_name;
        //类型0
        public String type;
        //开台时间
        public String init_time;
    }

    public class Promotion implements Serializable{
        public String amount;//满金额
        public String discount;//减金额
    }

    public class Pay implements Serializable {
        public String name;
        public String zhifu_type;//‘1’微信，‘2’支付宝，‘3’现金，‘9’会员，‘10’刷卡，‘其他’自定义支付
    }
}
