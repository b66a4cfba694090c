/*
 * Carries a response whose data holds bucket_name and form_api_key as Strings.
 */
package com.velnora.lewaimai.shop.bean.user;

public class UpyunInfoResponse {

    public String errcode;
    public String errmsg;
    public getupyunData data;

    public class getupyunData {
        public String bucket_name;
        public String form_api_key;
    }

}
