/*
 * Holds a version check reply whose data gives version, url, tips and newest_version as strings.
 */
package com.velnora.lewaimai.shop.http;

public class VersoinUpDateInfo {

	public String code;
	public String status;
	public String message; 
	public VersionInfo data;
	
	public class VersionInfo{
		public String version;
		public String url;
		public String tips;

		public String newest_version;

		
	}
}
