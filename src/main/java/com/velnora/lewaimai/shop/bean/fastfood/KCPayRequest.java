/*
 * Builds the signed form fields for a fast-food checkout and payment. It covers 33 order and
 * payment fields: items, packages, amounts, discounts, coupon, member, payment method and
 * on-account flag. Each field is written as a name=value string after a url entry. The list is
 * signed with a nonce from NonceUtil.randomString(5), the current time, the username and the key.
 * The fields are then placed in a map with the nonce, username, timestamp and signature.
 */
package com.velnora.lewaimai.shop.bean.fastfood;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class KCPayRequest {
    /**
     * A static method that only shares the class name and is not a constructor. Every argument is
     * a string, so amounts such as total_price arrive already formatted and are neither parsed nor
     * checked here.
     */
    public static HashMap<String,String> KCPayRequest(String username, String key, String url,String shop_id,String order_no,
                                                      String food_list,String person_num,String table_name,String note,String dabao_price,String food_price
    ,String total_price,String discount,String coupon,String price_plus,String price_moling,String yingshou_value,String shishou_value,
                                                      String zhaoling_value,String zhifu_type,String zhifu_code,String card_no,String member_id,String buying_price_total,
                                                      String phone,String pay_password,String zhifu_name,String zidingyi_pay_id,String is_guazhang,String guazhang,
                                                      String foodpackage_array,String item,String coupon_value,String coupon_id,String member_delete,String promotion){
        // Each entry except url has a matching put under the same key below, so a new field has to
        // be added in both places with identical names.
        ArrayList<String> paramers = new ArrayList<String>();
        paramers.add("url="+url);
        paramers.add("shop_id="+shop_id);
        paramers.add("order_no="+order_no);
        paramers.add("food_list="+food_list);
        paramers.add("person_num="+person_num);
        paramers.add("table_name="+table_name);
        paramers.add("note="+note);
        paramers.add("dabao_price="+dabao_price);
        paramers.add("food_price="+food_price);
        paramers.add("total_price="+total_price);
        paramers.add("discount="+discount);
        paramers.add("coupon="+coupon);
        paramers.add("price_plus="+price_plus);
        paramers.add("price_moling="+price_moling);
        paramers.add("yingshou_value="+yingshou_value);
        paramers.add("shishou_value="+shishou_value);
        paramers.add("zhaoling_value="+zhaoling_value);
        paramers.add("zhifu_type="+zhifu_type);
        paramers.add("zhifu_code="+zhifu_code);
        paramers.add("card_no="+card_no);
        paramers.add("member_id="+member_id);
        paramers.add("buying_price_total="+buying_price_total);
        paramers.add("phone="+phone);
        paramers.add("pay_password="+pay_password);
        paramers.add("zhifu_name="+zhifu_name);
        paramers.add("zidingyi_pay_id="+zidingyi_pay_id);
        paramers.add("is_guazhang="+is_guazhang);
        paramers.add("guazhang="+guazhang);
        paramers.add("foodpackage_array="+foodpackage_array);
        paramers.add("item="+item);
        paramers.add("coupon_value="+coupon_value);
        paramers.add("coupon_id="+coupon_id);
        paramers.add("member_delete="+member_delete);
        paramers.add("promotion="+promotion);
        // The nonce and timestamp are taken once and used both in the signature and in the map, so
        // the values sent are exactly the ones that were signed.
        String nonce = NonceUtil.randomString(5);
        String timestamp = TimeUtil.now();
        // A null argument is signed as "name=null"; a missing coupon_id, for example, gives
        // "coupon_id=null", while the map below stores the null itself.
        String sign = SignUtil.sign(timestamp, nonce, username, key, paramers);
        // The map ends with 37 entries: the four auth values plus the 33 fields; key and url are
        // not among them.
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("shop_id", shop_id);
        params.put("order_no", order_no);
        params.put("food_list", food_list);
        params.put("person_num", person_num);
        params.put("table_name", table_name);
        params.put("note", note);
        params.put("dabao_price", dabao_price);
        params.put("food_price", food_price);
        params.put("total_price", total_price);
        params.put("discount", discount);
        params.put("coupon", coupon);
        params.put("price_plus", price_plus);
        params.put("price_moling", price_moling);
        params.put("yingshou_value", yingshou_value);
        params.put("shishou_value", shishou_value);
        params.put("zhaoling_value", zhaoling_value);
        params.put("zhifu_type", zhifu_type);
        params.put("zhifu_code", zhifu_code);
        params.put("card_no", card_no);
        params.put("member_id", member_id);
        params.put("buying_price_total", buying_price_total);
        params.put("phone", phone);
        params.put("pay_password",pay_password);
        params.put("zhifu_name", zhifu_name);
        params.put("zidingyi_pay_id", zidingyi_pay_id);
        params.put("is_guazhang", is_guazhang);
        params.put("guazhang",guazhang);
        params.put("foodpackage_array",foodpackage_array);
        params.put("item",item);
        params.put("coupon_value",coupon_value);
        params.put("coupon_id",coupon_id);
        params.put("member_delete",member_delete);
        params.put("promotion",promotion);
        return params;
    }
}
