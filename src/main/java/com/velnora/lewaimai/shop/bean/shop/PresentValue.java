/*
 * Holder of name, content, type and a list of PresentTypeValue entries, null until set.
 */
package com.velnora.lewaimai.shop.bean.shop;

import java.util.ArrayList;

public class PresentValue {
	public String name;// 达到多少金额送***
	public String content;//送的东西
	public ArrayList<PresentTypeValue> value; //满减剩余值
	public String type;//是否单日开启
}
