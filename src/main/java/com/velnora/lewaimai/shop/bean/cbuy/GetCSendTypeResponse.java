/*
 * Receives delivery type choices; here data is a JSON array directly, not an object, and each
 * entry pairs an id with a display name.
 */
package com.velnora.lewaimai.shop.bean.cbuy;

import java.util.ArrayList;

public class GetCSendTypeResponse {

    /**
     * data : [{"id":"0","name":"协议配送"},{"id":"1","name":"商家配送"},{"id":"2","name":"自行配送"},{"id":"3","name":"第三方配送"},{"id":"4","name":"无需配送"}]
     * errcode : 0
     * errmsg :
     */

    public String errcode;
    public String errmsg;
    public ArrayList<SendTypeInfo> data;

    public class SendTypeInfo {
        /**
         * id : 0
         * name : 协议配送
         */

        public String id;
        public String name;
    }
}
