/*
 * Response with an int error code, a message and a list of areas, each an id and a name.
 */
package com.velnora.lewaimai.shop.bean;

import java.util.List;

public class ShopAreaBean {

    public int errcode;
    public String errmsg;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String area_name;
    }
}
