/*
 * Builds a sub-entry request from a parent id, a shop id and a name/tag pair wrapped in
 * SubClassfity.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class AddSubClassfityRequest {

	public Sign sign;
	public String pid;
	public String shop_id;
	public SubClassfity post_fields;
	public String type_id;

	/**
	 * Takes an already built Sign instead of key and timestamp, and wraps name and tagInfo in a
	 * new SubClassfity; type_id is not set and stays null.
	 */
	public AddSubClassfityRequest(Sign sign, String pid, String shop_id, String name, String tagInfo) {
		this.sign = sign;
		this.pid = pid;
		this.shop_id = shop_id;
		post_fields = new SubClassfity(name, tagInfo);
	}
	
	 public class SubClassfity{
		public String name;
		public String tag;
		public SubClassfity(String name, String tag) {
			this.name = name;
			this.tag = tag;
		}
	}
}
