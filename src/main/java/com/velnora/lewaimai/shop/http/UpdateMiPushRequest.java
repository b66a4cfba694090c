/*
 * Push registration update body with no constructor, so callers set sign, clientid and is_xiaomi
 * themselves; device_id defaults to "2".
 */
package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.utils.Sign;

public class UpdateMiPushRequest {
    public Sign sign;
    public String device_id = "2";
    public String clientid;
    public String is_xiaomi;
}
