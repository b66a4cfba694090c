package com.velnora.lewaimai.shop.javabean;

import java.util.List;

/**
 * 二级分类
 */
public class SubClassfityList {
	
	public SubClassfity data;

	/**
	 * Second-level categories under one type_id; each entry's tag is a single comma-separated
	 * string.
	 */
	public class SubClassfity {
		/**
		 * {
	    "type_id": "类型id",
	    "types_lv2_ids": [
	        {
	            "name": "aaaaa",
	            "type_id": "类型id",
	            "tag": "标签1,标签2"
	        },
	        {
	            "name": "bbbbb",
	            "type_id": "类型id",
	            "tag": "标签1,标签2"
	        }
	    ]
		}
		 */
		public String type_id;
		
		public List<SubClassfityInfo> types_lv2_ids;
	}

	public class SubClassfityInfo {
		public String name;
		
		public String type_id;
		
		public String tag;
	}
	
}
