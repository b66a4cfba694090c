/*
 * Models a branch-bank list reply as nested getter/setter beans. The top level holds an int
 * errcode and errmsg. Under data sit a num string and a list of rows, each pairing a unionpay_no
 * with a branchname. All accessors just store and return values without checks.
 */
package com.velnora.lewaimai.shop.bean.shop;

import java.util.List;

public class BranchBankResponse {

    /**
     * errcode is an int, so it reads as 0 when it was never set, not null.
     */
    private int errcode;
    private String errmsg;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * num is its own string and is not derived from rows, so it need not equal rows.size().
         */
        private String num;
        /**
         * rows stays null until set, and iterating it without a null check throws
         * NullPointerException.
         */
        private List<RowsBean> rows;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            /**
             * Each row describes one branch: its unionpay_no code and its branchname text.
             */
            private String unionpay_no;
            private String branchname;

            public String getUnionpay_no() {
                return unionpay_no;
            }

            public void setUnionpay_no(String unionpay_no) {
                this.unionpay_no = unionpay_no;
            }

            public String getBranchname() {
                return branchname;
            }

            public void setBranchname(String branchname) {
                this.branchname = branchname;
            }
        }
    }
}
