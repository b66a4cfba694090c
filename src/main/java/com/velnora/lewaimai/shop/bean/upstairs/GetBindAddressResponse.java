/*
 * Carries a list response whose data is a list of TuanAddress entries, each with id, type and
 * building as Strings.
 */
package com.velnora.lewaimai.shop.bean.upstairs;

import java.util.ArrayList;

public class GetBindAddressResponse {

    public String errcode;
    public String errmsg;
    public ArrayList<TuanAddress> data;

    public class TuanAddress {

        public String id;
        public String type;
        public String building;
    }
}
