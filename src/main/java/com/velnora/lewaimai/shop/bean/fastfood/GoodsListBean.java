/*
 * Holds the fast-food goods list result: dishes, dish types, packages, the shop's discount and
 * promotion settings, plus per-item counts and the selected dishes and packages. GoodsInfo defines
 * when two items are the same line. Its equals compares the id and, for packages or dishes with
 * flavors, the Gson JSON of the chosen options, so one dish with different choices counts as a
 * different item. GoodsNature and GoodsNatureData compare by name or value only, so list lookups
 * find an option group or option regardless of its selection state.
 */
package com.velnora.lewaimai.shop.bean.fastfood;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodsListBean implements Serializable {
  /**
   * errcode
   */
  public String errcode;
  /**
   * errmsg
   */
  public String errmsg;
  /**
   * data
   */
  public GoodsListData data;







  public class GoodsListData implements Serializable {
    /**
     * foodlist
     */
    public ArrayList<GoodsInfo> foodlist;
    /**
     * foodtype
     */
    public ArrayList<Type> foodtype;
    /**
     * shop
     */
    public GoodsShop shop;
    /**
     * food_package
     */
    public ArrayList<GoodsPackage> food_package;

    /**
     * Selected packages and dishes reuse the menu element types, so each selection carries its own
     * count and chosen options in the same objects.
     */
    public ArrayList<GoodsPackage> foodpackage_selected_array;

    public ArrayList<GoodsInfo> food_selected_array;

    public String min_pay;

    public String is_total;

    public String is_first;
  }
  /**
   * 套餐结构
   */
  public class GoodsPackage implements Serializable {
    /**
     * count
     */
    public int count;
    /**
     * ordernum
     */
    public String ordernum;
    /**
     * id
     */
    public String id;
    /**
     * name
     */
    public String name;
    /**
     * price
     */
    public String price;
    /**
     * formerprice
     */
    public String formerprice;
    /**
     * img
     */
    public String img;
    /**
     * unit
     */
    public String unit;
    /**
     * shop_id
     */
    public String shop_id;

    public String label;
    /**
     * nature
     */
    public ArrayList<PackageNature> nature;
    //外卖打包费
    public String dabao_money;
    public String is_dabao;

  }



  /**
   * GoodsInfo
   */
  public class GoodsInfo implements Serializable{
    /**
     * ordernum
     */
    public String ordernum;
    /**
     * id
     */
    public String id;
    /**
     * name
     */
    public String name;
    /**
     * price
     */
    public String price;
    /**
     * formerprice
     */
    public String formerprice;
    /**
     * has_formerprice
     */
    public String has_formerprice;
    /**
     * descript
     */
    public String descript;
    /**
     * img
     */
    public String img;
    /**
     * unit
     */
    public String unit;
    /**
     * label
     */
    public String label;
    /**
     * member_price_used
     */
    public String member_price_used;
    /**
     * point
     */
    public String point;
    /**
     * stock
     */
    public int stock;
    /**
     * stockvalid
     */
    public String stockvalid;
    /**
     * tag
     */
    public String tag;
    /**
     * order_tag
     */
    public String order_tag;
    /**
     * member_price
     */
    public String member_price;
    /**
     * memberlimit
     */
    public String memberlimit;
    /**
     * count
     * 记录数量
     */
    public int count;


    /**
     * nature
     */
    public ArrayList<GoodsNature> nature;
    /**
     * type_id
     * 记录类型
     */
    public String type_id;
    /**
     *赠品type记录套餐品0
     */
    public String type = "0";
    public String is_jiacai;
    public String is_tuicai;
    //外卖打包费
    public boolean open_dabao;
    public String dabao_money;
    public String is_dabao;
    public String is_nature;

    public String second_type_id;//记录二级套餐的id
    /**
     * Holds the options chosen for a package line; equals compares its JSON when the other item's
     * type_id is "taocan".
     */
    public ArrayList<PackageNature> packageNature;

    public String shop_id;

    public String ordered_count;

    public String buying_price;

    public String vipPrice;
    //新增标记会员存在
    public String isOpenVip;

    /**
     * Hashes on id alone, so equal items always share a hash, because each equals branch requires
     * equal ids; id must be non-null or this throws NullPointerException.
     */
    public int hashCode() {
      return id.hashCode() ;
    }

    /**
     * The argument's fields decide which fields count. If its type_id is "taocan", ids and the
     * Gson JSON of both packageNature lists must match. Otherwise, when its nature is null or
     * empty, equal ids suffice; else ids and the JSON of both nature lists must match. Because
     * JSON text is compared, element order and each serialized field, such as is_selected, matter.
     * Example: this has id "25" with a chosen flavor and obj has id "25" and no nature, so the
     * result is true.
     */
    @Override
    public boolean equals(Object obj) {
      // obj must be non-null because getClass is called on it, and an instance of a subclass never
      // matches.
      if(obj.getClass() == GoodsInfo.class) {
          GoodsInfo goodsInfo = (GoodsInfo) obj;
          if ("taocan".equals(goodsInfo.type_id)) {
              return goodsInfo.id.equals(this.id) && new Gson().toJson(goodsInfo.packageNature).equals(new Gson().toJson(this.packageNature));
          } else {
              if (goodsInfo.nature == null || goodsInfo.nature.size() <= 0) {
                  return goodsInfo.id.equals(this.id);
              } else {
                  return goodsInfo.id.equals(this.id) && new Gson().toJson(goodsInfo.nature).equals(new Gson().toJson(this.nature));
              }
          }
      }
      return false;
    }
  }

  /**
   * One choice inside a package option group. These objects end up in the JSON that
   * GoodsInfo.equals compares, so changing is_selected or stock also changes that comparison.
   */
  public class PackageNatureValue implements Serializable{
    public  boolean is_selected = false;
    public  boolean isCanSelect;
    public  String id;
    public  String name;
    public  String price;
    //未减库存
    public  int stock;
    //剩余原始库存
    public  String oldstock;
    public  String status;
    public String stockvalid;
    public  String type_id;
    public  String value;

  }
  public class PackageNature implements Serializable{
    public String name;
    public ArrayList<PackageNatureValue> value;

  }
  /**
   * GoodsNature
   */
  public class GoodsNature implements Serializable {
    /**
     *  maxchoose 最大口味选择数
     */
    public String maxchoose;
    /**
     * naturename
     */
    public String naturename;
    /**
     * data
     */
    public ArrayList<GoodsNatureData> data;

    /**
     * Two groups match on naturename alone, ignoring maxchoose and data; obj and naturename must
     * be non-null.
     */
    @Override
    public boolean equals(Object obj) {
      if(obj.getClass() == GoodsNature.class) {
        GoodsNature goodsNature =(GoodsNature)obj;
        if (goodsNature != null && goodsNature.naturename.equals(naturename)) {
          return true;
        } else return false;
      }
      return false;
    }
  }

  /**
   * GoodsNatureData
   */
  public class GoodsNatureData implements Serializable{

    /**
     * naturevalue
     */
    public String naturevalue;

    /**
     * price
     */
    public String price;
    /**
     * 口味是否选择
     */
    public boolean is_selected = false;

    /**
     * Options match on naturevalue alone, so ArrayList.indexOf or contains finds an option
     * whatever its price or is_selected state; obj and naturevalue must be non-null.
     */
    @Override
    public boolean equals(Object obj) {
      if(obj.getClass() == GoodsNatureData.class) {
        GoodsNatureData scoreData =(GoodsNatureData)obj;
        if (scoreData != null  && scoreData.naturevalue.equals(naturevalue)) {
          return true;
        } else return false;
      }
      return false;
    }
  }

  /**
   * GoodsShop
   */
  public class GoodsShop implements Serializable{
    /**
     * shopname
     */
    public String shopname;
    /**
     * promotion
     */
    public String promotion;
    /**
     * is_coupon
     */
    public String is_coupon;
    /**
     * is_discount
     */
    public String is_discount;
    /**
     * discount_value
     */
    public String discount_value;
    /**
     * member_discount_type
     */
    public String member_discount_type;
    /**
     * discountlimitmember
     */
    public String discountlimitmember;

    public String is_only_discount;


    public String is_only_promotion;

    public String is_only_online;

    public String open_promotion;

    public String is_discount_for_yue;
    public String is_vip_price_for_yue;
    public String food_showtype;
    public String showtype;

  }

  /**
   * Type
   */
  public class Type {
    /**
     * id
     */
    public String id;
    /**
     * name
     */
    public String name;
    /**
     * 支持配送方式
     */
    public String supporttype;
    /**
     * 购买的数量
     */
    public int count = 0;
  }
}
