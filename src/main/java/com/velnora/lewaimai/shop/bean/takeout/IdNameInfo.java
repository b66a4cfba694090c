/*
 * Plain holder for two text fields, num and id, with no logic.
 */
package com.velnora.lewaimai.shop.bean.takeout;

public class IdNameInfo {

	public String num;

	public String id;
}
