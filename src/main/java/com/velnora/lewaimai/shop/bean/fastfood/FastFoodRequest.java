package com.velnora.lewaimai.shop.bean.fastfood;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class FastFoodRequest {
      /**
       * Builds the signed form for a fast-food goods query; the two selected-array arguments are
       * passed through as already-serialized strings.
       */
      public static HashMap<String,String>  FastFoodRequest(String username, String key, String url, String order_id,String food_selected_array,String foodpackage_selected_array,String page){
          ArrayList<String> paramers = new ArrayList<String>();
          paramers.add("url="+url);
          // The order_id argument is sent under the food_type_id key, both in the signed list and
          // in the map.
          paramers.add("food_type_id="+order_id);
          paramers.add("food_selected_array="+food_selected_array);
          paramers.add("foodpackage_selected_array="+foodpackage_selected_array);
          paramers.add("page="+page);

          String nonce = NonceUtil.randomString(5);
          String timestamp = TimeUtil.now();
          // Signed over the list above in its insertion order; the map below must carry the same
          // keys except url, which is signed only.
          String sign = SignUtil.sign(timestamp, nonce, username, key, paramers);
          HashMap<String,String> response = new HashMap<String, String>();
          response.put("nonce", nonce);
          response.put("username", username);
          response.put("timestamp", timestamp);
          response.put("sign", sign);
          response.put("food_type_id", order_id);
          response.put("food_selected_array", food_selected_array);
          response.put("foodpackage_selected_array", foodpackage_selected_array);
          response.put("page", page);
          return response;
      }
}
