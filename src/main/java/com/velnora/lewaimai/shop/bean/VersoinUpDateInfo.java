/*
 * Response whose data gives a version, a url, tips and the newest version, all as strings.
 */
package com.velnora.lewaimai.shop.bean;

public class VersoinUpDateInfo {
    public String errcode;
    public String errmsg;
    public VersionInfo data;
    public class VersionInfo{
        public String version;
        public String url;
        public String tips;
        public String newest_version;
    }
}
