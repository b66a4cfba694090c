/*
 * Holds a push client id and signature, both set by the caller, with device_id preset to "2".
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class UpdatePushRequest {
	public String clientid;
	public Sign sign;
	public String device_id = "2";

	/**
	 * 更新推送信息
	 * 
	 */
	public UpdatePushRequest() {
		super();
	}

}
