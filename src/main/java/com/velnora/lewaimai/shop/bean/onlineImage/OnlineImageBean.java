/*
 * Pairs one image string with a checked flag that starts false.
 */
package com.velnora.lewaimai.shop.bean.onlineImage;

public class OnlineImageBean {
    public boolean isCheck = false;//是否被选中
    public String img;
}
