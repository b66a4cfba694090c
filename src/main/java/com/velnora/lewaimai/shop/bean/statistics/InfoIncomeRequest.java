/*
 * Builds the signed parameters for an income query keyed by a session token, a date range and an
 * area. Unlike the account-password builders, it signs with a fixed app id and secret through the
 * widget NewSign's signWithLog. The list gets URI-encoded values while the returned map keeps the
 * raw ones.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import android.net.Uri;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.StringRandom;
import com.velnora.lewaimai.shop.widget.NewSign;

import java.util.ArrayList;
import java.util.HashMap;

public class InfoIncomeRequest {

    public static HashMap<String, String> infoIncome(String lwm_sess_token, String date_begin, String date_end, String area) {
        ArrayList<String> paramsList = new ArrayList<String>();
        // Any exception is printed and swallowed. Building then goes on with whatever entries were
        // added before the failure.
        try {
            paramsList.add("lwm_sess_token=" + Uri.encode(lwm_sess_token, "UTF-8"));
            paramsList.add("start_date=" + Uri.encode(date_begin, "UTF-8"));
            // The key is end_end both here and in the map, so the signed name and the sent name
            // agree.
            paramsList.add("end_end=" + Uri.encode(date_end, "UTF-8"));
            paramsList.add("area=" + Uri.encode(area, "UTF-8"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        // The encoded list is what gets signed, while the raw values go into the map below.
        String sign = NewSign.signWithLog("YOUR_LWM_APPID", timestamp, nonce, "YOUR_LWM_APP_SECRET", paramsList);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("timestamp", timestamp);
        params.put("lwm_appid", "YOUR_LWM_APPID");
        params.put("lwm_sess_token", lwm_sess_token);
        params.put("sign", sign);
        params.put("start_date", date_begin);
        params.put("end_end", date_end);
        params.put("area", area);

        return params;
    }
}
