/*
 * Builds the signed parameter map for paying a dine-in order. The url and all 39 business values
 * are turned into name=value strings and passed to SignUtil.generateSign with a new nonce, a
 * timestamp, the username and the key; the returned map then carries those 39 values with the
 * nonce, username, timestamp and sign, but not url or key. Nothing is computed or validated here:
 * every price, flag and id is text the caller prepares.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ZCPayRequest {
    /**
     * 支付请求参数
     * @param username
     * @param key
     * @param url
     * @param order_no
     * @param order_id
     * @param food_list
     * @param zhifu_name
     * @param zidingyi_pay_id
     * @param cover_charge
     * @param activation_fee
     * @param promotion
     * @param member_delete
     * @param dabao_price
     * @param food_price
     * @param total_price
     * @param discount
     * @param coupon
     * @param price_plus
     * @param price_moling
     * @param yingshou_value
     * @param shishou_value
     * @param zhaoling_value
     * @param zhifu_type
     * @param is_guazhang
     * @param guazhang
     * @param zhifu_code
     * @param note
     * @param admin_note
     * @param person_num
     * @param table_name
     * @param card_no
     * @param member_id
     * @param buying_price_total
     * @param table_type
     * @param table_id
     * @param phone
     * @param pay_password
     * @param foodpackage_array
     * @param shop_id
     * @param is_clear
     * @param coupon_value
     * @param coupon_id
     */
    public static HashMap<String, String> ZCPayRequest(String username, String key, String url, String order_no,
                                          String order_id, String food_list, String zhifu_name, String zidingyi_pay_id,
                                          String cover_charge, String activation_fee, String promotion, String member_delete,
                                          String dabao_price, String food_price, String total_price, String discount,
                                          String coupon, String price_plus, String price_moling, String yingshou_value,
                                          String shishou_value, String zhaoling_value, String zhifu_type, String is_guazhang,
                                          String guazhang, String zhifu_code, String note, String admin_note, String person_num,
                                          String table_name, String card_no, String member_id, String buying_price_total,
                                          String table_type, String table_id, String phone, String pay_password, String foodpackage_array, String shop_id, String is_clear, String coupon_value, String coupon_id) {
        // The list starts with url, then the business values in parameter order; only this list
        // feeds the sign, so every key put in the map below must also appear here, and both blocks
        // follow the same order to make that easy to check.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("url=" + url);
        arrayList.add("order_no=" + order_no);
        arrayList.add("order_id=" + order_id);
        arrayList.add("food_list=" + food_list);

        // zhifu_name and zidingyi_pay_id come straight from the caller, with no lookup against
        // zhifu_type.
        arrayList.add("zhifu_name=" + zhifu_name);
        arrayList.add("zidingyi_pay_id=" + zidingyi_pay_id);
        arrayList.add("cover_charge=" + cover_charge);

        arrayList.add("activation_fee=" + activation_fee);
        arrayList.add("promotion=" + promotion);
        arrayList.add("member_delete=" + member_delete);

        arrayList.add("dabao_price=" + dabao_price);
        arrayList.add("food_price=" + food_price);
        arrayList.add("total_price=" + total_price);

        arrayList.add("discount=" + discount);
        arrayList.add("coupon=" + coupon);
        arrayList.add("price_plus=" + price_plus);

        arrayList.add("price_moling=" + price_moling);
        // The price fields are passed through as text with no arithmetic here; whatever totals the
        // caller worked out are signed and sent exactly as given, so "12.50" and "12.5" produce
        // different signed strings.
        arrayList.add("yingshou_value=" + yingshou_value);
        arrayList.add("shishou_value=" + shishou_value);

        arrayList.add("zhaoling_value=" + zhaoling_value);
        arrayList.add("zhifu_type=" + zhifu_type);
        // is_guazhang and guazhang are independent arguments; nothing here checks that they agree.
        arrayList.add("is_guazhang=" + is_guazhang);

        arrayList.add("guazhang=" + guazhang);
        arrayList.add("zhifu_code=" + zhifu_code);
        arrayList.add("note=" + note);

        arrayList.add("admin_note=" + admin_note);
        arrayList.add("person_num=" + person_num);
        arrayList.add("table_name=" + table_name);

        // card_no, member_id and phone pass through as text, signed and sent unchanged.
        arrayList.add("card_no=" + card_no);
        arrayList.add("member_id=" + member_id);
        arrayList.add("buying_price_total=" + buying_price_total);

        // table_type, table_id and table_name are not checked against each other; they are signed
        // and sent exactly as received.
        arrayList.add("table_type=" + table_type);
        arrayList.add("table_id=" + table_id);
        arrayList.add("phone=" + phone);

        arrayList.add("pay_password=" + pay_password);
        // foodpackage_array arrives already serialized, like food_list, and is signed and sent as
        // the same text.
        arrayList.add("foodpackage_array=" + foodpackage_array);
        arrayList.add("shop_id=" + shop_id);

        // is_clear, coupon_value and coupon_id close both blocks; a null for any unused option is
        // signed as the text "null" while the map holds null.
        arrayList.add("is_clear=" + is_clear);
        arrayList.add("coupon_value=" + coupon_value);
        arrayList.add("coupon_id=" + coupon_id);
        // Nonce and timestamp are taken once, after the list is built, and the same pair goes into
        // both the sign and the map.
        String nonce = NonceUtil.generateNonce(5);
        String timestamp = TimeUtil.getTimestamp();
        String sign = SignUtil.generateSign(timestamp, nonce, username, key, arrayList);

        // HashMap ordering is arbitrary, so the grouping of the puts below has no effect; each
        // name appears only once, so no entry overwrites another.
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("nonce", nonce);
        requestParams.put("username", username);
        requestParams.put("timestamp", timestamp);
        requestParams.put("sign", sign);
        requestParams.put("order_no", order_no);
        requestParams.put("order_id", order_id);
        requestParams.put("food_list", food_list);

        requestParams.put("zhifu_name", zhifu_name);
        requestParams.put("zidingyi_pay_id", zidingyi_pay_id);
        requestParams.put("cover_charge", cover_charge);

        requestParams.put("activation_fee", activation_fee);
        requestParams.put("promotion", promotion);
        requestParams.put("member_delete", member_delete);

        requestParams.put("dabao_price", dabao_price);
        requestParams.put("food_price", food_price);
        requestParams.put("total_price", total_price);

        requestParams.put("discount", discount);
        requestParams.put("coupon", coupon);
        requestParams.put("price_plus", price_plus);

        requestParams.put("price_moling", price_moling);
        requestParams.put("yingshou_value", yingshou_value);
        requestParams.put("shishou_value", shishou_value);

        requestParams.put("zhaoling_value", zhaoling_value);
        requestParams.put("zhifu_type", zhifu_type);
        requestParams.put("is_guazhang", is_guazhang);

        requestParams.put("guazhang", guazhang);
        requestParams.put("zhifu_code", zhifu_code);
        requestParams.put("note", note);

        requestParams.put("admin_note", admin_note);
        requestParams.put("person_num", person_num);
        requestParams.put("table_name", table_name);

        requestParams.put("card_no", card_no);
        requestParams.put("member_id", member_id);
        requestParams.put("buying_price_total", buying_price_total);

        requestParams.put("table_type", table_type);
        requestParams.put("table_id", table_id);
        requestParams.put("phone", phone);

        requestParams.put("pay_password", pay_password);
        requestParams.put("foodpackage_array", foodpackage_array);
        requestParams.put("shop_id", shop_id);

        requestParams.put("is_clear", is_clear);
        requestParams.put("coupon_value", coupon_value);
        requestParams.put("coupon_id", coupon_id);
        return requestParams;
    }
}
