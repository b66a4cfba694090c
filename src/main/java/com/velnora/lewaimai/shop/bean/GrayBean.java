/*
 * Holds a gray_upgrade value; its error fields are named error_code and error_msg, unlike the
 * errcode and errmsg used in the other beans.
 */
package com.velnora.lewaimai.shop.bean;

public class GrayBean {

    public String error_code;
    public String error_msg;
    public GrayData data;

    public static class GrayData {

        public String gray_upgrade;
    }
}
