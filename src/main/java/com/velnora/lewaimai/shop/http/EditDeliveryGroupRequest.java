package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.utils.Sign;

/**
 * Changes a courier group's shops, couriers (ids joined by ",") and name.
 */
public class EditDeliveryGroupRequest {
    public Sign sign;
    public String shop_ids;
    public String courier_ids;
    public String name;
    public String id;

    public EditDeliveryGroupRequest(String key, String secret, String shop_ids, String courier_ids, String name, String id) {
        this.sign = Sign.getSign(key, secret);
        this.shop_ids = shop_ids;
        this.courier_ids = courier_ids;
        this.name = name;
        this.id = id;
    }
}
