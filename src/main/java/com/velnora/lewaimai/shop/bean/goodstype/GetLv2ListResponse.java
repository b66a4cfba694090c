/*
 * Reply for second-level types: data names the parent by pid and name and lists each child's
 * type_id, name and tag.
 */
package com.velnora.lewaimai.shop.bean.goodstype;

import java.util.List;

/**
 * 二级分类列表
 */

public class GetLv2ListResponse {


    public String errcode;
    public String errmsg;
    public Lv2ListInfo data;

    public class Lv2ListInfo{
        public List<Lv2ListData> goods_types;
        public String name;
        public String pid;
        public class Lv2ListData{
            public String type_id;
            public String name;
            public String tag;
        }
    }
}
