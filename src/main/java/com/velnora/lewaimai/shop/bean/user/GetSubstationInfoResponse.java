/*
 * Models a reply whose data holds nickname, address, phone and email as strings.
 */
package com.velnora.lewaimai.shop.bean.user;

public class GetSubstationInfoResponse {
	public String errcode;
	public String errmsg;
	public getsubstationInfo data;

	public class getsubstationInfo{
		public String nickname;
		public String address;
		public String phone;
		public String email;
	}
}
