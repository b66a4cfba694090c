/*
 * Packages a caller-built GoodsData with a shop id, an image-deletion string and a key/timestamp
 * signature; post_fields keeps the reference passed in, so later edits to that GoodsData show
 * through.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class AddGoodsRequest {

	public Sign sign;
	public String shop_id;
	public GoodsData post_fields;
	public String delete_imgs;

	public AddGoodsRequest(String key, String timestamp, String shop_id, GoodsData goods_data, String delete_imgs) {
		sign = Sign.getSign(key, timestamp);
		this.shop_id = shop_id;
		this.delete_imgs = delete_imgs;
		this.post_fields = goods_data;
	}
	
}
