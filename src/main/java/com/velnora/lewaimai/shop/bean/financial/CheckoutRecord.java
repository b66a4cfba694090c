/*
 * Holds a parsed list of statement records: an error code, a message, and DataBean entries that
 * each carry an id, an init_date, an int status and a total_money string. Each DataBean is a
 * static nested mutable holder with one getter and one setter per field.
 */
package com.velnora.lewaimai.shop.bean.financial;

import java.util.List;

public class CheckoutRecord {

    /**
     * Null until setData runs, so callers must check it before iterating.
     */
    private List<DataBean> data;
    private int errcode;
    private String errmsg;

    public List<DataBean> getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public static class DataBean {
        private String id;
        private String init_date;
        /**
         * Unlike the other fields, status is an int, so it reads 0 when unset and can never be
         * null; total_money stays text.
         */
        private int status;
        private String total_money;

        public String getId() {
            return id;
        }

        public String getInit_date() {
            return init_date;
        }

        public int getStatus() {
            return status;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInit_date(String init_date) {
            this.init_date = init_date;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }
    }
}
