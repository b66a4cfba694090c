/*
 * Holds a response whose data carries a list of PresentValue entries in order_field and a String
 * open_order_field_ps_only, with no logic.
 */
package com.velnora.lewaimai.shop.bean.shop;

import java.util.ArrayList;

public class GetPresentResponse {
    public String errcode;
    public String errmsg;
    public PresentInfo data;

    public class PresentInfo
    {
        public ArrayList<PresentValue> order_field;
        public String open_order_field_ps_only;
    }
}
