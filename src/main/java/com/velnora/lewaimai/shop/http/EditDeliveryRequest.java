package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.utils.Sign;

/**
 * Changes a courier account; delete_image is the head picture it replaces.
 */
public class EditDeliveryRequest {
    public Sign sign;
    public String id;
    public String name;
    public String user_name;
    public String new_password;
    public String phone;
    public String age;
    public String sex;
    public String shop_id;
    public String pic;
    public String delete_image;

    public EditDeliveryRequest(String key, String secret, String id, String name, String user_name, String new_password, String phone, String age, String sex, String shop_id, String pic, String delete_image) {
        this.sign = Sign.getSign(key, secret);
        this.id = id;
        this.name = name;
        this.user_name = user_name;
        this.new_password = new_password;
        this.phone = phone;
        this.age = age;
        this.sex = sex;
        this.shop_id = shop_id;
        this.pic = pic;
        this.delete_image = delete_image;
    }
}
