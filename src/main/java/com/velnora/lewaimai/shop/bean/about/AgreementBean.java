/*
 * Response that adds to BaseBean's error code and message a serializable data block. The block
 * holds a logo, contact fields, ids, a status, and the user privacy policy and user protocol
 * fields.
 */
package com.velnora.lewaimai.shop.bean.about;

import java.io.Serializable;

public class AgreementBean extends BaseBean implements Serializable {
	
	public AgreementData data;
	
	public static class AgreementData implements Serializable{
		
		public String logo;
		public String qq;
		public String id;
		public String name;
		public String brand_icon;
		public String admin_id;
		public String status;
		public String pay;
		public String shop_id;
		public String phone;
		public String user_privacy_policy;
		public String user_protocol;
	}
}
