/*
 * One nature value with its price and is_open, all as strings.
 */
package com.velnora.lewaimai.shop.bean.goodstype;

import java.io.Serializable;

public class GoodsNatureValue implements Serializable{

	public String naturevalue;
	public String price;
	public String is_open;
}
