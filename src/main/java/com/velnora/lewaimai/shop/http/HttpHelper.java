/*
 * Rewrites the host part of HttpUrl's https address fields on a fresh instance, moving them to the
 * gray API host when the stored is_gray_upgrade flag is "1" and back to the normal host otherwise.
 * Synthetic and Long fields, non-https values and a fixed set of login, code and base fields are
 * left as they are. Any exception ends the whole pass, leaving the remaining fields unchanged.
 */
package com.velnora.lewaimai.shop.http;

import com.velnora.lewaimai.shop.base.BaseApplication;

import java.lang.reflect.Field;

public class HttpHelper {
    public static void changeUrl() {
        try {
            HttpUrl httpUrl = HttpUrl.class.newInstance();

            for (Field field : HttpUrl.class.getDeclaredFields()) {

                field.setAccessible(true);

                if (field.isSynthetic()) {
                    continue;
                }

                if (field.get(httpUrl) instanceof Long) {
                    continue;
                }

                String fieldName = field.getName();
                // Every field that gets here is assumed to hold a String; any other type makes
                // this cast throw and stops the loop.
                String fieldVal = (String) field.get(httpUrl);
                //扫码GRAY_UPGRADE，登录loginUrl和获取验证码的地址不切换
                if ("base".equals(fieldName) || !(fieldVal.startsWith("https")) ||
                        "baseUrl".equals(fieldName) || "webBaseUrl".equals(fieldName) || "GRAY_UPGRADE".equals(fieldName)
                 || "loginUrl".equals(fieldName)
                        || "GetCode".equals(fieldName) ||
                        "Verifycode".equals(fieldName) || "ResetPass".equals(fieldName)
                ) {
                    continue;
                }
                // The flag is read again for each field; a missing flag defaults to an empty
                // string, which chooses the normal host.
                if (BaseApplication.getSharedPrefs().getString("is_gray_upgrade", "").equalsIgnoreCase("1")) {
                    fieldVal = fieldVal.replace("api.takeout.example", "api-g.takeout.example");
                }else {
                    fieldVal = fieldVal.replace("api-g.takeout.example", "api.takeout.example");
                }

                field.set(httpUrl, fieldVal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
