/*
 * Reply listing first-level types: errcode and errmsg sit beside a data block. That block holds
 * must_choose and not_single lists of ClassifyInfo and a goods_types list of GoodsClassify, all
 * Serializable inner classes.
 */
package com.velnora.lewaimai.shop.bean.goodstype;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *一级分类列表
 */

public class GetLv1ListResponse implements Serializable {


    public String errcode;
    public String errmsg;
    public Lv1ListInfo data;
    public class Lv1ListInfo implements Serializable{

        public ArrayList<ClassifyInfo> must_choose;
        public ArrayList<ClassifyInfo> not_single;
        public List<GoodsClassify> goods_types;
        public class ClassifyInfo implements Serializable{
            public String id;
            public String name;
            public String shop_id;
            public String not_single;
            public String nature_type;
        }
        public class GoodsClassify implements Serializable{

            public String type_id;
            public String name;
            public String not_single;
            public String nature_type;
            public String is_weekshow;
            /**
             * week is the only numeric list here; every other field is a string.
             */
            public List<Integer> week;
            public String tag;

        }
    }
}
