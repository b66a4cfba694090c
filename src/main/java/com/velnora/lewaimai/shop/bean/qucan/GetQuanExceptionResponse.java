/*
 * Holds an exception report reply: data carries a type code, a message and a list of image paths,
 * which appear server-relative in the sample.
 */
package com.velnora.lewaimai.shop.bean.qucan;

import java.util.ArrayList;

public class GetQuanExceptionResponse {

    /**
     * errcode : 0
     * errmsg :
     * data : {"type":"1","msg":"送错了","imgs":["/Public/Uploads/registeredLogo//20171205/5a26c7c64ca0d.png"]}
     */

    public String errcode;
    public String errmsg;
    public ExceptionResponse data;

    public class ExceptionResponse {
        public String type;
        public String msg;
        public ArrayList<String> imgs;
    }
}
