package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.utils.Sign;

/**
 * Creates a courier group from couriers and shops (ids joined by ",").
 */
public class CreateDeliveryGroupRequest {
    public Sign sign;
    public String courier_ids;
    public String shop_ids;
    public String name;

    /**
     * courier_ids and shop_ids are id lists joined by ","; name is the group's.
     */
    public CreateDeliveryGroupRequest(String key, String secret, String courier_ids, String shop_ids, String name) {
        this.sign = Sign.getSign(key, secret);
        this.courier_ids = courier_ids;
        this.shop_ids = shop_ids;
        this.name = name;
    }
}
