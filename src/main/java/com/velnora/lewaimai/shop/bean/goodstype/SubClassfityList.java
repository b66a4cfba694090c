/*
 * Reply for second-level types: data gives the parent type_id and a types_lv2_ids list of type_id,
 * name and tag entries.
 */
package com.velnora.lewaimai.shop.bean.goodstype;

import java.util.List;

/**
 * 二级分类列表
 */

public class SubClassfityList {


	public String errcode;
	public String errmsg;
	public SubClassfity data;

	public class SubClassfity {
		public List<SubClassfityInfo> types_lv2_ids;
		public String type_id;
	}

	public class SubClassfityInfo{
		public String type_id;
		public String name;
		public String tag;
	}
}
