/*
 * Response wrapper whose errcode is an int, unlike the string codes of PayModeResponse and
 * PingtaiResponse, so it reads 0 when never set; data holds one record of bank details, each a
 * plain string behind a getter and setter with no validation.
 */
package com.velnora.lewaimai.shop.bean.shop;

public class PaymentInfoResponse {


	private int errcode;
	private String errmsg;
	private DataBean data;

	/**
	 * Returns 0 both when zero was set and when nothing was set, since an int field cannot be
	 * null.
	 */
	public int getErrcode() {
		return errcode;
	}

	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	/**
	 * Static nested, so it can be created on its own without a PaymentInfoResponse; all seven
	 * fields start null.
	 */
	public static class DataBean {
		private String bankname;
		private String headbankname;
		private String province;
		private String city;
		private String bankname_no;
		private String bankcard_no;
		private String bankusername;

		public String getBankname() {
			return bankname;
		}

		public void setBankname(String bankname) {
			this.bankname = bankname;
		}

		public String getHeadbankname() {
			return headbankname;
		}

		public void setHeadbankname(String headbankname) {
			this.headbankname = headbankname;
		}

		public String getProvince() {
			return province;
		}

		public void setProvince(String province) {
			this.province = province;
		}

		public String getCity() {
			return city;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public String getBankname_no() {
			return bankname_no;
		}

		public void setBankname_no(String bankname_no) {
			this.bankname_no = bankname_no;
		}

		public String getBankcard_no() {
			return bankcard_no;
		}

		public void setBankcard_no(String bankcard_no) {
			this.bankcard_no = bankcard_no;
		}

		public String getBankusername() {
			return bankusername;
		}

		public void setBankusername(String bankusername) {
			this.bankusername = bankusername;
		}
	}
}
