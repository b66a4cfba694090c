/*
 * Data holder for a courier list reply; the outer class and both nested classes implement
 * Serializable, so a filled response can be written to an object stream.
 */
package com.velnora.lewaimai.shop.bean.couriermanage;

import java.io.Serializable;
import java.util.ArrayList;

public class GetCourierListResponse implements Serializable{
    public String errcode;
    public String errmsg;
    public getCourierListData data;

    /**
     * A non-static inner class, so each instance holds its enclosing response, which is also
     * Serializable and goes into the stream with it.
     */
    public class getCourierListData implements Serializable{
        public ArrayList<Courier> rows;
    }

    /**
     * Courier implements Serializable, so a non-empty rows list can be serialized.
     */
    public class Courier implements Serializable{
        public String id;
        public String must_and_guard;
        public String name;
        public String head_picture;
        public String delivering_number;
        public String phone;
        public String longitude;
        public String latitude;
    }
}
