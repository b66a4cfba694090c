/*
 * Holds a sub-category's name and tag as strings.
 */
package com.velnora.lewaimai.shop.bean.shop;

/**
 * 子分类
 */

public class SubClassfity {
    public String name;
    public String tag;
}
