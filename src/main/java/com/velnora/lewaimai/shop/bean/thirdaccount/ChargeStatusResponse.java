/*
 * Reply to a charge status check: errcode and errmsg, plus status, memo and guard_status text,
 * none of which is parsed.
 */
package com.velnora.lewaimai.shop.bean.thirdaccount;

public class ChargeStatusResponse {
    public String errcode;
    public String errmsg;
    public StatusInfo data;
   public class StatusInfo {
       public String status;
       public String memo;
       public String guard_status;
    }
}
