/*
 * Holds one message record in eight public String fields; bean getters and setters exist for only
 * four of them, and toString joins all eight as comma-separated key=value text in declaration
 * order, printing null fields as "null".
 */
package com.velnora.lewaimai.shop.bean;

import java.io.Serializable;

public class Message implements Serializable {

	/**
	 * order_no, category_type, tip and category_id have no accessors, so callers read and write
	 * them as public fields.
	 */
	public String order_id;
	public String content;
	public String order_type;
	public String order_no;
	public String category_type;
	public String tip;
	public String category_id;
	public String title;
	public String getContent() {
		return content;
	}
	public String getOrder_id() {
		return order_id;
	}
	public String getOrder_type() {
		return order_type;
	}
	public String getTitle() {
		return title;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	@Override
	public String toString() {
		return "order_id=" + order_id + ",content="
				+ content + ",order_type=" + order_type + ",order_no="
				+ order_no + ",category_type=" + category_type + ",tip=" + tip
				+ ",category_id=" + category_id + ",title=" + title ;
	}
}
