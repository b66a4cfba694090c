/*
 * Builds the signed form map for attaching a delivery image to an order by id. url, id and
 * delivered_img are signed together, while only id and delivered_img are sent, along with the
 * nonce, username, timestamp and sign.
 */
package com.velnora.lewaimai.shop.bean.takeout;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class UpdatePhotoRequest {
	public static HashMap<String, String> UpdatePhotoRequest(String username,String password, String url, String delivered_img,
                                                             String id) {

        ArrayList<String> paralist = new ArrayList<String>();
        paralist.add("url=" + url);
        paralist.add("id=" + id);
        paralist.add("delivered_img=" + delivered_img);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        // The password only feeds the sign and is left out of the returned map.
        String sign = NewSign.getNewSign(timestamp, nonce, username,password, paralist);

        HashMap<String, String> data = new HashMap<String, String>();
        data.put("nonce", nonce);
        data.put("username", username);
        data.put("timestamp", timestamp);
        data.put("sign", sign);
        data.put("id", id);
        data.put("delivered_img", delivered_img);

		return data;
	}
}
