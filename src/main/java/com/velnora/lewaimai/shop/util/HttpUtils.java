package com.velnora.lewaimai.shop.util;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;

/**
 * The same request as HttpRequester.sendRequest, under the name the member statistics use.
 */
public class HttpUtils {
    private HttpUtils() {
    }

    /**
     * Only forwards. The isOem and admin_id fields are added by HttpRequester.
     */
    public static void sendRequest(HashMap<String, String> params, String url, Handler handler, int what, Context context) {
        HttpRequester.sendRequest(params, url, handler, what, context);
    }
}
