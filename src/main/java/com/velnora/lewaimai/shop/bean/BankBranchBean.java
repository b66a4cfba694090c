/*
 * Holds a bank branch response: an error code and message plus branches, each with a unionpay_no
 * and a branchname.
 */
package com.velnora.lewaimai.shop.bean;

import java.util.ArrayList;

/**
 * 银行分行请求数据
 *
 */
public class BankBranchBean {

    public String errcode;
    public String errmsg;
    public ArrayList<BankBranch> data;

    public static class BankBranch{
        public String unionpay_no;
        public String branchname;
    }

}
