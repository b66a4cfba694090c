/*
 * Serializable holder of print counts and failed order ids; counts are strings, so any summing
 * needs parsing first.
 */
package com.velnora.lewaimai.shop.bean.shop;

import java.io.Serializable;
import java.util.ArrayList;

public class PrintHis implements Serializable {

	public String building_id;
	public String count;//自动打印笔数
	public ArrayList<String>  fail_order_ids;
	public String success_num;
	public String fail_num;
}
