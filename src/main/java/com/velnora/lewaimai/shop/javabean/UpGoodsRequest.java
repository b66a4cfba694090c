/*
 * Wraps goods fields, goods and shop ids, images to delete and a signature; unlike most requests
 * here, the caller passes an already built Sign.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class UpGoodsRequest{
	public  GoodsData post_fields;
	public String goods_id;
	public String shop_id;
	public String delete_imgs;
	public Sign sign;

	public UpGoodsRequest(GoodsData post_fields, String goods_id,
			String shop_id, String delete_imgs, Sign sign) {
		super();
		this.post_fields = post_fields;
		this.goods_id = goods_id;
		this.shop_id = shop_id;
		this.delete_imgs = delete_imgs;
		this.sign = sign;
	}

}
