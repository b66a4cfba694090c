/*
 * Holds the fields of a courier-creation call as public strings, each taken from the constructor
 * as given; only sign is derived, built by Sign.getSign from key and secret.
 */
package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.utils.Sign;

/**
 * Creates a courier account: name, login name and password, phone, age, sex, shop and head picture.
 */
public class CreateDeliveryRequest {
    public Sign sign;
    public String name;
    public String user_name;
    public String new_password;
    public String phone;
    public String age;
    public String sex;
    public String shop_id;
    public String pic;

    /**
     * Nothing is checked or trimmed here, age and sex included, and every value stays a string.
     */
    public CreateDeliveryRequest(String key, String secret, String name, String user_name, String new_password, String phone, String age, String sex, String shop_id, String pic) {
        this.sign = Sign.getSign(key, secret);
        this.name = name;
        this.user_name = user_name;
        this.new_password = new_password;
        this.phone = phone;
        this.age = age;
        this.sex = sex;
        this.shop_id = shop_id;
        this.pic = pic;
    }
}
