/*
 * Holds a parsed reply that lists balance changes: an error code, a message, and a list of
 * DataBean records. Each record has ids, order references, change cause, date and type, the
 * amount, and the balance before and after the change. Apart from plain accessors, DataBean
 * derives a direction flag from the two balances in getBalanceType. That is the only place in the
 * file that interprets a value.
 */
package com.velnora.lewaimai.shop.bean.financial;

import java.util.List;

public class BalanceRecord {

    /**
     * Null until setData runs; an empty list and a null list are different states, and nothing
     * here turns one into the other.
     */
    private List<DataBean> data;
    /**
     * A primitive int, so it reads 0 when it was never set.
     */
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

    /**
     * A static nested holder; every field is a String, so amounts and balances need parsing before
     * any comparison.
     */
    public static class DataBean {
        private String admin_id;
        private String area_id;
        private String balancelog;
        private String change_cause;
        private String change_date;
        /**
         * Declared public, unlike the other fields, so it can be read or written directly as well
         * as through getChange_money and setChange_money.
         */
        public String change_money;
        private String change_type;
        private String finance_type;
        private String id;
        /**
         * getBalanceType reads both new_balance and old_balance, so these two must hold numeric
         * text before it is called.
         */
        private String new_balance;
        private String old_balance;
        private String order_id;
        private String order_no;
        private String order_type;
        private String shop_id;
        private String status;

        public String getAdmin_id() {
            return admin_id;
        }

        public String getArea_id() {
            return area_id;
        }

        /**
         * Parses both balances as doubles. Returns "0" when the new balance is strictly greater
         * than the old one, otherwise "1". Old "10.00" and new "15.50" give "0"; "20" and "20"
         * give "1"; "20" then "5" gives "1". A null balance throws NullPointerException, and
         * non-numeric text throws NumberFormatException.
         */
        public String getBalanceType(){
            double oldb = Double.parseDouble(old_balance);
            double newb = Double.parseDouble(new_balance);
            return newb>oldb?"0":"1";
        }

        public String getBalancelog() {
            return balancelog;
        }

        public String getChange_cause() {
            return change_cause;
        }

        public String getChange_date() {
            return change_date;
        }

        public String getChange_money() {
            return change_money;
        }

        public String getChange_type() {
            return change_type;
        }

        public String getFinance_type() {
            return finance_type;
        }

        public String getId() {
            return id;
        }

        public String getNew_balance() {
            return new_balance;
        }

        public String getOld_balance() {
            return old_balance;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getStatus() {
            return status;
        }


        public void setAdmin_id(String admin_id) {
            this.admin_id = admin_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public void setBalancelog(String balancelog) {
            this.balancelog = balancelog;
        }

        public void setChange_cause(String change_cause) {
            this.change_cause = change_cause;
        }

        public void setChange_date(String change_date) {
            this.change_date = change_date;
        }

        /**
         * Writes the same public field that callers can also assign directly.
         */
        public void setChange_money(String change_money) {
            this.change_money = change_money;
        }

        public void setChange_type(String change_type) {
            this.change_type = change_type;
        }

        public void setFinance_type(String finance_type) {
            this.finance_type = finance_type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNew_balance(String new_balance) {
            this.new_balance = new_balance;
        }

        public void setOld_balance(String old_balance) {
            this.old_balance = old_balance;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }


    }
}
