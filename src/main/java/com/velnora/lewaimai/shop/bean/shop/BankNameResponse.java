package com.velnora.lewaimai.shop.bean.shop;

import java.util.List;

/**
 * The names of the banks a shop can be paid to.
 */
public class BankNameResponse {
    public String errcode;
    public String errmsg;
    private List<String> data;

    /**
     * Returns the held list itself, so changes made through it change this response.
     */
    public List<String> getData() {
        return data;
    }
}
