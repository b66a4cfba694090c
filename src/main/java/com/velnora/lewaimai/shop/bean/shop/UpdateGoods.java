/*
 * Holds the editable fields of a goods item as strings, from category levels and prices to
 * discount, stock and packing settings. Its attribute options are kept in a GoodsNature list.
 * Numeric values such as prices and counts are stored as text.
 */
package com.velnora.lewaimai.shop.bean.shop;

import com.velnora.lewaimai.shop.bean.goodstype.GoodsNature;

import java.util.ArrayList;

public class UpdateGoods {
    public String type_lv1_id;
    public String type_lv2_id;
    public String goods_tag;
    public String goods_name;
    public String goods_label;
    public String goods_desc;
    public String unit;
    public String min_buy_count;
    public String point;
    public String goods_price;
    public String member_price;
    public String member_price_used;
    public String goods_img;
    public String goods_thumb_img;
    public String goods_status;
    public String stock_status;
    public String stock;
    public String memberlimit;
    public String discount_show_style;
    public String discount_switch;
    public String discount_price;
    public String discount_num;
    public String is_nature;
    public String is_dabao;
    public String dabao_money;
    public ArrayList<GoodsNature> nature;
}
