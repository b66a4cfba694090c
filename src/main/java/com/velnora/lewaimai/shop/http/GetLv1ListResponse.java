/*
 * Response for a group query: the status, message and code fields wrap data, whose goods_types
 * list holds each group's type_id, name, weekday flag and week.
 */
package com.velnora.lewaimai.shop.http;

import java.util.List;

/**
 * @title 查询分组数据
 */
public class GetLv1ListResponse {
	public String status;//返回码
	public String message;//返回信息
	public String code;//返回代码
	public Lv1ListInfo data;//返回数据

	/**
	 * @title返回数据
	 */
	public class Lv1ListInfo {
		 public List<Lv1ListData> goods_types;

		/**
		 * @title  分组数据
		 */
		public class Lv1ListData {
			 public String type_id;
			 public String name;
			 public String is_weekshow;
			 /**
			  * Days are held as strings, like the group's other fields.
			  */
			 public String[] week;
		}
	}
}
