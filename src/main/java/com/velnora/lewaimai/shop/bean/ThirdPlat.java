/*
 * Holds timeout, cancel, send type and reserved delivery time settings as strings.
 */
package com.velnora.lewaimai.shop.bean;

public class ThirdPlat {
    public String is_open_outtime;
    public String outtime_cancel;
    public String send_type;
    public String reserved_delivery_time;
}
