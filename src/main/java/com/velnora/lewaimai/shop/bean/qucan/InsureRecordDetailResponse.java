/*
 * Holds one insurance record's detail under data: holder name, id card, guard number, start and
 * end dates, is_valid, memo and a url, all as Strings.
 */
package com.velnora.lewaimai.shop.bean.qucan;

/**
 * 保险记录详细信息
 */

public class InsureRecordDetailResponse {

    /**
     * errcode : 0
     * errmsg :
     * data : {"name":"某某某","id_card":"440222111133334444","guard_no":"339900","guard_start_date":"2017-09-20","guard_end_date":"2017-09-20","is_valid":"0","memo":"\u201d调度员核保失败\u201d","url":"http://www.baidu.com/xxxxx"}
     */

    public String errcode;
    public String errmsg;
    public InsureDetail data;

    public class InsureDetail {
        public String name;
        public String id_card;
        public String guard_no;
        public String guard_start_date;
        public String guard_end_date;
        /**
         * Kept as text, so status checks compare strings rather than numbers.
         */
        public String is_valid;
        public String memo;
        public String url;
    }
}
