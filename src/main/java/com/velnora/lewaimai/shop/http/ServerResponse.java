/*
 * Minimal reply shape holding only the status, code and message strings.
 */
package com.velnora.lewaimai.shop.http;

public class ServerResponse {
		public String status;
		public String code;
		public String message;

}
