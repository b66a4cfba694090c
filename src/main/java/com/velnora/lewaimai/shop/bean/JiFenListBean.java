/*
 * Holds a points list response; data wraps rows with id, name, phone, address, time and status.
 * Every level implements Serializable, so the whole object graph can be serialized.
 */
package com.velnora.lewaimai.shop.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 积分列表数据
 *
 */
public class JiFenListBean implements Serializable {
    public String errcode;
    public String errmsg;
    public JiFenInfo data;

    public class JiFenInfo implements Serializable {
        public ArrayList<JiFen> rows;
    }

    public class JiFen implements Serializable {
        public String address;
        public String id;
        public String init_time;
        public String phone;
        public String name;
        public String status;
    }
}
