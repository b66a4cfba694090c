/*
 * Holds a list reply of id and title pairs under data.rows. The sample reply also has a total, but
 * the data class declares only rows, so that value has no field to hold it.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import java.util.ArrayList;

public class GetErrandListResponse {

    /**
     * errcode : 0
     * errmsg : Succeed
     * data : {"total":"5","rows":[{"id":"1","title":"商家配送"},{"id":"2","title":"一手帮帮"},{"id":"3","title":"e代送"},{"id":"4","title":"点我达"},{"id":"5","title":"蜗牛速递"}]}
     */

    public String errcode;
    public String errmsg;
    public GetErrandListData data;

    public class GetErrandListData {
        /**
         * total : 5
         * rows : [{"id":"1","title":"商家配送"},{"id":"2","title":"一手帮帮"},{"id":"3","title":"e代送"},{"id":"4","title":"点我达"},{"id":"5","title":"蜗牛速递"}]
         */
        public ArrayList<ErrandInfo> rows;
    }

    public class ErrandInfo {
        /**
         * id : 1
         * title : 商家配送
         */

        public String id;
        public String title;
    }


}
