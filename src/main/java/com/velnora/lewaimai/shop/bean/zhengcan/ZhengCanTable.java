/*
 * Response holder carrying errcode, errmsg and a data block that groups three lists, the last
 * being per-table records with ids, status, fees, person counts and order references.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

import java.util.ArrayList;

public class ZhengCanTable {
    public String errcode;
    public String errmsg;
    public TableData data;

    /**
     * TableData and TableInfo are non-static inner classes, so each instance belongs to an
     * enclosing ZhengCanTable.
     */
    public class TableData {
        public ArrayList<PersonLimit> person_limit_array;
        public ArrayList<TableType> table_type_array;
        public ArrayList<TableInfo> table_info_array;
    }

    public class TableInfo {
        public String shop_id;
        public String type_id;
        public String limit_id;
        public String table_id;
        public String status;
        public String name;
        public String from_type;
        public String table_fee;
        public String tea_fee;
        public String person_num;
        public String person_limit;
        public String is_me;
        public String order_init_time;
        public String order_id;
    }
}
