/*
 * Response holder with an error code, an error message and a list of strings.
 */
package com.velnora.lewaimai.shop.bean;

import java.util.ArrayList;

public class PushOrderListBean {
    public String errcode;
    public String errmsg;
    public ArrayList<String> data;
}
