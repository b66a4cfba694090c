package com.velnora.lewaimai.shop.bean.statistics;

import java.util.ArrayList;

/**
 * Daily member counts, one row per day.
 */
public class MemberNumStaResponse {
//    errcode	错误码
//    errmsg	错误描述
//    data	返回数据

    public String errcode;
    public String errmsg;
    public MemberNumData data;
    public class MemberNumData{
        public ArrayList<MemberNumInfo> rows;
    }
    public class MemberNumInfo{
//        day	日期
//        num	会员人数

        public String day;
        public String num;
    }
}
