/*
 * Holder of a name, a price and an is_open flag, all kept as strings.
 */
package com.velnora.lewaimai.shop.bean.shop;

public class PresentTypeValue {

	public String price;
	public String is_open;
	public String name;
}
