/*
 * Bundles a shop id, a signature built from a key and timestamp, and a ClassifyInfo holding name,
 * tag, weekly-show flag and a list of week numbers.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

import java.util.List;

public class AddClassifyRequest {
	/**
	 * The constructor does not set type_id, so it stays null until assigned directly.
	 */
	public String type_id;
	public Sign sign;
	public String shop_id;
	public ClassifyInfo post_fields = new ClassifyInfo();

	public AddClassifyRequest(String key, String timestamp, String shop_id) {
		sign = Sign.getSign(key, timestamp);
		this.shop_id = shop_id;
	}
	
	public class ClassifyInfo{
		public String name;
		public String tag;
		public String is_weekshow;
		public List<Integer> week;
		
	}
	
}
