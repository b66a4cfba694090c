package com.velnora.lewaimai.shop.bean.statistics;

/**
 * Member analysis with balance, sex and age buckets; errcode "0" means normal.
 */
public class MemberAnalyzeResponse {
//    errcode	错误码，0为正常，负值为错误信息
//    errmsg	错误请求
//    data	返回数据
    public String errcode;
    public String errmsg;
    public MemberAnalyzeInfo data;

    public class MemberAnalyzeInfo{
        public String total;
        public BalanceInfo balance;
        public SexInfo sex;
        public AgeInfo age;
    }

    /**
     * Age buckets age1 to age6, from under 18 up to over 45.
     */
    public class AgeInfo{
//        age1	18岁以下用户数
//        age2	18~23岁用户数
//        age3	24~30岁用户数
//        age4	31~35岁用户数
//        age5	36~45岁用户数
//        age6	45岁以上用户数

        public String age1;
        public String age2;
        public String age3;
        public String age4;
        public String age5;
        public String age6;
    }

    public class SexInfo{
//        male	男性用户数
//        female	女性用户数
//        othermale	性别未填保密用户数
        public String male;
        public String female;
        public String othermale;
    }

    /**
     * Balance buckets in yuan, from 0-50 up to 501-1000.
     */
    public class BalanceInfo{
//        balance1	0-50元用户人数
//        balance2	51-200元用户人数
//        balance3	201-500元用户人数
//        balance4	501-1000元用户人数

        public String balance1;
        public String balance2;
        public String balance3;
        public String balance4;
    }
}
