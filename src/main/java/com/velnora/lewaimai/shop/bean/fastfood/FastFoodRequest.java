/*
 * Builds signed form fields for a fast-food goods query by food type, current dish and package
 * selections and page, using the same nonce, timestamp and signature steps as the other request
 * builders.
 */
package com.velnora.lewaimai.shop.bean.fastfood;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class FastFoodRequest {
      /**
       * A static method with a return type that only shares the class name; it is not a
       * constructor, so callers invoke FastFoodRequest.FastFoodRequest(...) and receive the map.
       */
      public static HashMap<String,String>  FastFoodRequest(String username, String key, String url, String food_type_id,String food_selected_array,String foodpackage_selected_array,String page){
          ArrayList<String> paramers = new ArrayList<String>();
          paramers.add("url="+url);
          paramers.add("food_type_id="+food_type_id);
          paramers.add("food_selected_array="+food_selected_array);
          paramers.add("foodpackage_selected_array="+foodpackage_selected_array);
          paramers.add("page="+page);

          String nonce = NonceUtil.randomString(5);
          String timestamp = TimeUtil.now();
          // A null argument is signed as the text "name=null" through string concatenation, while
          // the map keeps the null itself; url and key reach only the signature.
          String sign = SignUtil.sign(timestamp, nonce, username, key, paramers);
          HashMap<String,String> params = new HashMap<String, String>();
          params.put("nonce", nonce);
          params.put("username", username);
          params.put("timestamp", timestamp);
          params.put("sign", sign);
          params.put("food_type_id", food_type_id);
          params.put("food_selected_array", food_selected_array);
          params.put("foodpackage_selected_array", foodpackage_selected_array);
          params.put("page", page);
          return params;
      }
}
