package com.velnora.lewaimai.shop.http;

/**
 * Changes a courier account: the fields of a new one, the account's id, and the head picture that
 * the new one replaces (delete_image).
 */
public class EditDeliveryRequest extends CreateDeliveryRequest {
    /**
     * The courier account being changed.
     */
    public String id;
    /**
     * The head picture that pic replaces.
     */
    public String delete_image;

    /**
     * id comes before the fields of a new account; the parent constructor takes them in its own
     * order.
     */
    public EditDeliveryRequest(String key, String secret, String id, String name, String user_name, String new_password,
                               String phone, String age, String sex, String shop_id, String pic, String delete_image) {
        super(key, secret, name, user_name, new_password, phone, age, sex, shop_id, pic);
        this.id = id;
        this.delete_image = delete_image;
    }
}
