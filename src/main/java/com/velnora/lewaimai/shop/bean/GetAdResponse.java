/*
 * Holds an ad response: one AdInfo with a big and a small image, their positions, and a jump
 * address for the small image, all as strings.
 */
package com.velnora.lewaimai.shop.bean;

/**
 * 获取广告相关校园跑腿请求数据
 *
 */
public class GetAdResponse {

    public String errcode;
    public String errmsg;
    public AdInfo data;

    public class AdInfo {
        /**
         * 广告大图片
         */
        public String big_image;
        /**
         * 大图片位置广告(内广告)
         */
        public String big_image_position;
        /**
         * 广告小图片
         */
        public String small_image;
        /**
         * 小图缩跳转地址
         */
        public String small_image_jump_url;
        /**
         * 小图片位置广告（外部广告）
         */
        public String small_image_position;
    }
}
