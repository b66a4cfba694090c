/*
 * Data holder for a reply listing dates, with a count and one AccountDateInfo per row.
 */
package com.velnora.lewaimai.shop.bean.duizhang;

import java.util.ArrayList;

public class AccountDateInfoResponse {
    public String errcode;
    public String errmsg;
    public AccountDate data;

    public class AccountDate{
        public String count;
        public ArrayList<AccountDateInfo> list;
    }
}
