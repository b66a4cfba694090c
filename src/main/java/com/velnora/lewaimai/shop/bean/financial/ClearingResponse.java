/*
 * Holds a clearing reply: a String errcode and errmsg, plus a ClearingData whose details list
 * holds ClearInfo entries.
 */
package com.velnora.lewaimai.shop.bean.financial;

import java.io.Serializable;
import java.util.ArrayList;

public class ClearingResponse implements Serializable {
    public String errcode;
    public String errmsg;
    public ClearingData data;

    /**
     * An inner, non-static class, so creating one in code needs an enclosing instance, as in
     * response.new ClearingData().
     */
    public class ClearingData implements Serializable{
        public ArrayList<ClearInfo> details;
    }
}
