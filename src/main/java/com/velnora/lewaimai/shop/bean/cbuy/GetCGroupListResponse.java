/*
 * Receives the group-buy campaign list: data pairs CGroupInfo rows with CGroupCount totals per
 * state.
 */
package com.velnora.lewaimai.shop.bean.cbuy;

import java.io.Serializable;
import java.util.ArrayList;

public class GetCGroupListResponse implements Serializable {

    /**
     * errcode : 0
     * errmsg :
     * data : {"datas":[],"count_list":{"offline_num":"37","online_num":"20","over_num":"0","not_start_num":"0"}}
     */

    public String errcode;
    public String errmsg;
    public CGroupList data;

    public class CGroupList implements Serializable{
        /**
         * The sample has an empty datas list while these counts read 37 and 20.
         */
        public CGroupCount count_list;
        public ArrayList<CGroupInfo> datas;
    }
}
