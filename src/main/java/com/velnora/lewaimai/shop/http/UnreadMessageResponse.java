/*
 * Holds the unread message reply, whose data wraps a single count string.
 */
package com.velnora.lewaimai.shop.http;

public class UnreadMessageResponse {
	public String code;
	public String status;
	public String message;
	public UnreadMessage data;
	public class UnreadMessage{
		public String count;//消息未读数
	}
	
	
}
