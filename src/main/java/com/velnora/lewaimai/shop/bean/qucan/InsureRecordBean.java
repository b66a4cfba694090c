package com.velnora.lewaimai.shop.bean.qucan;

/**
 * One insurance record; is_valid is 1 for valid, 0 for invalid and 2 when underwriting failed.
 */
public class InsureRecordBean {
    public String id;
    public String guard_start_date; //开始日期
    public String guard_end_date;//结束日期
    public String is_valid;//是否有效 1有效 0无效 2：核保失败
}
