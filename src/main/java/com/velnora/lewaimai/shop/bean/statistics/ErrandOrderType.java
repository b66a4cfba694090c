/*
 * Holder for member, offline and online figures, kept as strings.
 */
package com.velnora.lewaimai.shop.bean.statistics;

public class ErrandOrderType {
    public String member;
    public String offline;
    public String online;
}
