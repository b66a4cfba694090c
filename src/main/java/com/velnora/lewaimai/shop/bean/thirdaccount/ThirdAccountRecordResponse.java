/*
 * Reply whose data is a list of ThirdAccountRecordInfo entries, beside errcode and errmsg. data is
 * null until assigned.
 */
package com.velnora.lewaimai.shop.bean.thirdaccount;

import com.velnora.lewaimai.shop.bean.financial.ThirdAccountRecordInfo;

import java.util.ArrayList;

public class ThirdAccountRecordResponse {
    public String errcode;
    public String errmsg;
    public ArrayList<ThirdAccountRecordInfo> data;
}
