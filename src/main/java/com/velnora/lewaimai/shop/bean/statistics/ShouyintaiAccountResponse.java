/*
 * Holds a list of shouyintai accounts, each with an id and shouyintai_name as strings. The sample
 * reply has total 7 but six rows. The data class keeps only rows, so a count of accounts can only
 * come from rows.size().
 */
package com.velnora.lewaimai.shop.bean.statistics;

import java.util.ArrayList;

public class ShouyintaiAccountResponse {
    /**
     * errcode : 0
     * errmsg : Succeed
     * data : {"total":"7","rows":[{"id":"3210","shouyintai_name":"测试1"},{"id":"3209","shouyintai_name":"测试"},{"id":"3227","shouyintai_name":"dasd"},{"id":"3230","shouyintai_name":"大苏打"},{"id":"3236","shouyintai_name":"阿萨德"},{"id":"3249","shouyintai_name":"测试台"}]}
     */

    public String errcode;
    public String errmsg;
    public ShouyintaiAccountData data;

    public class ShouyintaiAccountData {
        /**
         * total : 7
         * rows : [{"id":"3210","shouyintai_name":"测试1"},{"id":"3209","shouyintai_name":"测试"},{"id":"3227","shouyintai_name":"dasd"},{"id":"3230","shouyintai_name":"大苏打"},{"id":"3236","shouyintai_name":"阿萨德"},{"id":"3249","shouyintai_name":"测试台"}]
         */

        public ArrayList<ShouyintaiAccount> rows;
    }

    public class ShouyintaiAccount {
        /**
         * id : 3210
         * shouyintai_name : 测试1
         */

        public String id;
        public String shouyintai_name;
    }
}
