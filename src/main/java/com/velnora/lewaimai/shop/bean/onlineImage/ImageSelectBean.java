/*
 * Serializable carrier of a selection mode, which defaults to 1, and an image URL.
 */
package com.velnora.lewaimai.shop.bean.onlineImage;

import java.io.Serializable;

public class ImageSelectBean implements Serializable {
    public int type = 1; //默认是单选模式1，2是多选模式

    public String url;
}
