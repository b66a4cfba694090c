/*
 * Holds a reply's status, code and message plus an Upyun record with a form API key and bucket
 * name.
 */
package com.velnora.lewaimai.shop.javabean;

import java.io.Serializable;

public class UpyunInfo implements Serializable {

	private static final long serialVersionUID = 8461328352794277938L;

	public String status;

	public String code;

	public String message;
	
	public Upyun data;

	public class Upyun  {

		public String form_api_key;
		
		public String bucket_name;
	}
	
}
