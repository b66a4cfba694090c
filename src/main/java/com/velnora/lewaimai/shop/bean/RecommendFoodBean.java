/*
 * Holds a food id with its recommendation flags and its top sort value, all as strings.
 */
package com.velnora.lewaimai.shop.bean;

public class RecommendFoodBean {
    public String food_id;
    public String is_commend_shoplist;
    public String is_commend;
    public String is_commend_shop;
    public String top_sort;
}
