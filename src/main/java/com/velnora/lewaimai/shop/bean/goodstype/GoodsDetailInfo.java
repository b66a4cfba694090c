/*
 * Reply for a goods detail: data holds goods_row, a GoodsInfo with the item's fields, plus lists
 * of first- and second-level type entries and a webpageUrl string. GoodsInfo and ClasstityFirst
 * are inner classes like ListInfo, and only the outer class is declared Serializable.
 */
package com.velnora.lewaimai.shop.bean.goodstype;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *商品详情
 */

public class GoodsDetailInfo implements Serializable{

    public String errcode;
    public String errmsg;
    public ListInfo data;

    public class ListInfo{

        public GoodsInfo goods_row;
        /**
         * Both type lists use ClasstityFirst, so second-level entries have the same type_id, name
         * and tag shape as first-level ones.
         */
        public List<ClasstityFirst> types_lv1_ids;
        public List<ClasstityFirst> types_lv2_ids;
        public String webpageUrl ;

    }
    public class GoodsInfo{

        public String goods_id;
        public String goods_name;
        public String goods_desc;
        public String goods_price;
        /**
         * nature is a list of GoodsNature groups whose values each carry a price.
         */
        public ArrayList<GoodsNature> nature;

        public String unit;
        public String goods_img;
        public String goods_label;
        public String goods_status;
        public String stock;
        public String stock_status;
        public String is_dabao;
        public String dabao_money;
        public String is_nature;
        public String shop_id;
        public String type_lv1_id;
        public String type_lv2_id;
        public String min_buy_count;
        public String member_price;
        public String memberlimit;
        public String point;
        public String member_price_used;
        public String formerprice;
        public String has_formerprice;
        public String discount_price;
        public String discount_num;
        public String discount_switch;
        public String discount_show_style;
        public String goods_tag;
    }
    public class ClasstityFirst {
        public String type_id;
        public String name;
        public String tag;
    }
}
