/*
 * Models a category list: data wraps goods_types, each holding a type id, name, tag, weekly-show
 * flag and week numbers.
 */
package com.velnora.lewaimai.shop.javabean;

import java.io.Serializable;
import java.util.List;

public class GoodsClassifyList implements Serializable{

	private static final long serialVersionUID = 3043522549752370719L;
	public Data data;
	
	/**
	 * Data and GoodsClassify are inner classes, so each instance needs an enclosing
	 * GoodsClassifyList, and serializing one also writes that outer object.
	 */
	public class Data implements Serializable{
		private static final long serialVersionUID = -1167680635845193841L;
		public List<GoodsClassify> goods_types;
	}
	
	public class GoodsClassify implements Serializable{
		private static final long serialVersionUID = -9193627381666604105L;
		public String type_id;
		public String name;	
		public String tag;									
		public String is_weekshow;		
		public List<Integer> week; 	
	}
}
