package com.velnora.lewaimai.shop.http;

/**
 * Changes a courier group: its id and, as for a new one, its shops, couriers (ids joined by ",")
 * and name.
 */
public class EditDeliveryGroupRequest extends CreateDeliveryGroupRequest {
    /**
     * The group to change; the remaining fields are those of a new group.
     */
    public String id;

    /**
     * The shop and courier ids are passed to the parent constructor in this order: courier_ids,
     * then shop_ids.
     */
    public EditDeliveryGroupRequest(String key, String secret, String shop_ids, String courier_ids, String name, String id) {
        super(key, secret, courier_ids, shop_ids, name);
        this.id = id;
    }
}
