/*
 * A Serializable record of String fields: an id and name, a balance, and a shop's name, address
 * and phone.
 */
package com.velnora.lewaimai.shop.bean.groupbuy;

import java.io.Serializable;

public class ShopNameIDBean implements Serializable {
    public String id;
    public String name;
    public String balance;
    public String shopname;
    public String shopaddress;
    public String orderphone;
}
