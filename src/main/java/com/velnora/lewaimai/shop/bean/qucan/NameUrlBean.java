package com.velnora.lewaimai.shop.bean.qucan;

/**
 * Pairs a keyword with its jump link.
 */
public class NameUrlBean {
    /**
     * "name": "itemcheckurl",//关键词
     * "url": 跳转链接
     */
    public String name;
    public String url;
}
