/*
 * One nature group: a name, its value list and maxchoose, all as strings.
 */
package com.velnora.lewaimai.shop.bean.goodstype;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodsNature implements Serializable {
	public String naturename;
	public ArrayList<GoodsNatureValue> data;
	public String maxchoose; //可选数
}
