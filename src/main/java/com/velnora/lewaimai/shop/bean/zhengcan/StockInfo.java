/*
 * Stock left for one food id, both as strings; PayResultResponse lists these.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

import java.io.Serializable;

public class StockInfo implements Serializable{
    public String food_id;
    public String stock;
}
