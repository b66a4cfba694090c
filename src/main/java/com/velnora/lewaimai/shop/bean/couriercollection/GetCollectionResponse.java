/*
 * Receives courier collections: each row under data.rows gives a collection's id and name, with
 * its shops and couriers as id, number and name strings.
 */
package com.velnora.lewaimai.shop.bean.couriercollection;

import java.util.ArrayList;

public class GetCollectionResponse {

    /**
     * errcode : 0
     * errmsg :
     */

    public String errcode;
    public String errmsg;
    public getcollectionInfo data;

    public class getcollectionInfo {
        public ArrayList<Collectio> rows;
    }

    public class Collectio {
        public String id;
        public String name;
        public String shop_ids;
        public String shop_number;
        public String shop_name;
        public String courier_ids;
        public String courier_number;
        public String courier_name;
    }
}
