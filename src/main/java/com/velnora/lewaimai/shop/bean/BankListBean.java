/*
 * Holds a bank list response whose data is a plain list of strings.
 */
package com.velnora.lewaimai.shop.bean;

import java.util.ArrayList;

/**
 * 银行列表请求数据
 *
 */
public class BankListBean {
    public String errcode;
    public String errmsg;
    public ArrayList<String> data;
}
