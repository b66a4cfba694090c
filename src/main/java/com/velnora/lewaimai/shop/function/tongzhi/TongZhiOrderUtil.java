/*
 * Fetches pushed order ids from the server and sends each one to the accept queue, the print
 * queue, or both. Which one depends on the type argument, or on the auto-print and auto-accept
 * settings when no type is given. Printed ids are appended to the "printed" preference, so an
 * order already printed is not queued for printing again.
 */
package com.velnora.lewaimai.shop.function.tongzhi;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.PushOrderListBean;
import com.velnora.lewaimai.shop.bean.user.NewNormalRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.SharedPreferencesUtil;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 此文件是为了获取服务器推送来的订单
 */
public class TongZhiOrderUtil {
    /**
     * Passed as the request tag and matched in requestSuccess, so only responses carrying tag 2
     * are processed.
     */
    private final static int pushMark = 2;

    /**
     * 获取推送过来的订单
     * 这里是网络请求服务器获取到的订单
     *
     * @param type 1自动接单 2自动打印 3自动接单并打印
     */
    public static void syncPushOrders(final Context context, String type) {
        SharedPreferences pushOrderInfo = BaseApplication.getSharedPrefs();
        // Example: is_auto_print true and auto_sure_order "true" gives "3"; print only gives "2";
        // accept only gives "1". With neither set, type keeps its passed value.
        if (StringUtils.isEmpty(type)) {//未指定类型时根据自动打印和自动接单设置确定
            if (pushOrderInfo.getBoolean("is_auto_print", false) && "true".equals(pushOrderInfo.getString("auto_sure_order", ""))) {
                type = "3";
            } else if (pushOrderInfo.getBoolean("is_auto_print", false)) {
                type = "2";
            } else if ("true".equals(pushOrderInfo.getString("auto_sure_order", ""))) {
                type = "1";
            }
        }
        // A final copy is needed because type may be reassigned above and the anonymous callback
        // can capture only final or effectively final locals.
        final String pushType = type;
        // The request uses the original type; when none was given, that is the derived value.
        HashMap<String, String> mParams = NewNormalRequest.PushOrderRequest(SharedPreferencesUtil.getToken(), type);
        OkhttpUtils.getInstance().excuteOnUiThreadNoToast(10, mParams, HttpUrl.getPushOrderInfo, new BaseCallBack() {
            @Override
            public void requestSuccess(JSONObject jsonObject, int which) {
                switch (which) {
                    case pushMark:
                        MyLogUtils.printf(MyLogUtils.DEBUG, "getPushOrderInfo", jsonObject.toString());
                        Gson gson = new Gson();
                        PushOrderListBean pushOrderListBean = gson.fromJson(jsonObject.toString(), PushOrderListBean.class);
                        // An empty data list queues nothing.
                        if (pushOrderListBean.data.size() > 0) {
                            for (final String data : pushOrderListBean.data
                            ) {
                                switch (pushType) {
                                    case "1"://自动接单
                                        BaseApplication.getSureQueue().addOrder("waimai", data);
                                        break;
                                    case "2"://自动打印，已打印过的订单跳过
                                        // "printed" grows as ";id1;id2…". Starting empty, printing
                                        // order "A" stores ";A". apply() updates the in-memory
                                        // value at once, so a repeat of "A" later in the same
                                        // response is skipped.
                                        if (!(pushOrderInfo.getString("printed", "").contains(data))) {
                                            BaseApplication.getPrintQueue().addOrder("waimai", data, "", "", 1);
                                            pushOrderInfo.edit().putString("printed", pushOrderInfo.getString("printed", "") + ";" + data).apply();
                                        }
                                        break;
                                    case "3"://自动打印并接单
                                        if (!(pushOrderInfo.getString("printed", "").contains(data))) {
                                            BaseApplication.getPrintQueue().addOrder("waimai", data, "", "", 1);
                                            pushOrderInfo.edit().putString("printed", pushOrderInfo.getString("printed", "") + ";" + data).apply();
                                        }
                                        // In mode "3" the order is queued for acceptance even when
                                        // it was printed before.
                                        BaseApplication.getSureQueue().addOrder("waimai", data);
                                        break;
                                }
                            }
                        }
                        break;
                }
            }

            // Every failure callback is empty, so errors leave both queues and the "printed"
            // record unchanged.
            @Override
            public void requstJsonError(Object object, int which, Exception e) {
            }

            @Override
            public void requestPassWordError(int which) {
            }

            @Override
            public void onRequestError(Call call, int which, Exception e) {
            }

            @Override
            public void requestFailed(JSONObject jsonObject, int which) {
            }
        }, pushMark, context);
    }
}
