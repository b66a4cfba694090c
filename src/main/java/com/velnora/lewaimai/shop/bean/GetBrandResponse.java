/*
 * Holds a brand list response; data wraps rows of brands, each with an id and a name.
 */
package com.velnora.lewaimai.shop.bean;

import java.util.ArrayList;

/**
 * 获取品牌列表返回数据
 *
 */
public class GetBrandResponse {

    public String errcode;
    public String errmsg;
    public BrandData data;

    public class BrandData {
        public ArrayList<BrandInfo> rows;
    }

    public class BrandInfo {
        public String id;
        public String name;
    }
}
