/*
 * Receives the detail of one group-buy campaign: data carries its state, title, images, dates,
 * area settings, display timing and the CGoodsInfo goods on offer.
 */
package com.velnora.lewaimai.shop.bean.cbuy;

import java.util.ArrayList;

public class CManagerDetailResponse {

    /**
     * errcode : 0
     * errmsg :
     */

    public String errcode;
    public String errmsg;
    public ManagerDetail data;

    public class ManagerDetail{
        public String id;
        /**
         * is_show and is_grounding are separate flags: is_show uses codes 1 to 4, while
         * is_grounding uses only 0 or 1.
         */
        public String is_show;//团购状态 1-未开始、2-进行中、3-已结束、4-已暂停
        public String group_title;//团购标题
        public String group_num;//团购数量
        public String group_type;
        public ArrayList<String> group_image;//图片
        public String start_date;//开始时间
        public String end_date;//结束时间
        public String init_date;//创建时间
        public String description;//介绍
        public String area_type;//区域类型1-智能分区、2-手动分区
        public String area_ids;//区域编号
        public String area_id;//分区编号
        public String food_ids;
        public String admin_id;
        public String show_date;
        public String show_time;//展示时间点:0：当天，1：前一天
        public String update_date;//更新时间
        public String top_sort;
        public String sort;
        public String is_commend;
        public String is_grounding;//团购状态 0为下架 1为正常
        public String is_delete;//是否删除 0为未删除 1为已删除
        public String shop_id;
        /**
         * Goods use the same CGoodsInfo type as order items, so both carry prices as strings.
         */
        public ArrayList<CGoodsInfo> goods;
    }
}
