/*
 * Sends form-encoded POST requests, or GET requests when no parameters are given, through OkHttp
 * and routes the JSON replies to a BaseCallBack. The instance from getInstance holds a current
 * client, and getnormalClient and getTimeOutClient each build a new client over the same
 * dispatcher and store it, so cancelTag reaches calls made by any of them. excuteOnUiThread
 * enqueues a call from getTimeRequestCall and sorts the response by its errcode field into one of
 * the OnRequest* helpers. Each helper passes the callback methods to Platform for running. The
 * error helpers also attach request details to CrashReport when a tag is given.
 */
package com.velnora.lewaimai.shop.util.networkutils;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;

import com.velnora.lewaimai.shop.util.networkutils.utils.Platform;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

public class OkhttpUtils2 {

    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully constructed
     * instance.
     */
    private static volatile OkhttpUtils2 mInstance;
    /**
     * Overwritten by getnormalClient and getTimeOutClient; each new client reuses this client's
     * dispatcher, so the dispatcher stays the same one across replacements.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Toggled by setShowErrMsg and tested together with a non-empty errmsg in the errcode failure
     * branch of excuteOnUiThread.
     */
    private boolean isShowErrMsg = true;
    /**
     * Runs every callback invocation made by the OnRequest* helpers.
     */
    private Platform mPlatform;

    /**
     * A null client falls back to a default OkHttpClient, which is what getInstance passes.
     */
    public OkhttpUtils2(OkHttpClient okHttpClient) {

        if (okHttpClient == null) {
            mOkHttpClient = new OkHttpClient();
        } else {
            mOkHttpClient = okHttpClient;
        }

        mPlatform = Platform.get();
    }

    /**
     * The first check skips locking once the instance exists; the second stops two threads that
     * both saw null from each creating one.
     */
    public static OkhttpUtils2 getInstance() {

        if (mInstance == null) {
            synchronized (OkhttpUtils2.class) {
                if (mInstance == null) {
                    mInstance = new OkhttpUtils2(null);
                }
            }
        }

        return mInstance;
    }

    /**
     * Matches with tag.equals, so tag must be non-null. Both running and queued calls are
     * cancelled, on the dispatcher that every client of this instance shares.
     */
    public void cancelTag(Object tag) {
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }

        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * Builds an HTTP/1.1-only client with OkHttp's default timeouts on the existing dispatcher,
     * and stores it as the current client.
     */
    public OkHttpClient getnormalClient() {

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .dispatcher(mOkHttpClient.dispatcher())
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .build();
        mOkHttpClient = okHttpClient;

        return mOkHttpClient;
    }

    /**
     * Uses the same number of seconds for the connect and the read timeout, so 15 gives 15 s for
     * each, while the write timeout keeps OkHttp's default. The interceptor at level NONE logs
     * nothing.
     */
    public OkHttpClient getTimeOutClient(int senconds) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .dispatcher(mOkHttpClient.dispatcher())
                .connectTimeout(senconds, TimeUnit.SECONDS)
                .readTimeout(senconds, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .build();
        mOkHttpClient = okHttpClient;
        return okHttpClient;
    }

    /**
     * Runs a blocking execute on the calling thread and returns the response text, or an empty
     * string when anything throws.
     */
    public String getIp() {
        String mip = "";
        try {

            // Resets the current client first, so this request uses default timeouts rather than
            // those left by the last timed request.
            getnormalClient();

            Request request = new Request.Builder()
                    .url("https://api.ipify.org?format=text")//获得ip的接口
                    .build();
            Response response = mOkHttpClient.newCall(request).execute();
            mip = response.body().string();
            System.out.println("测试ip" + mip);
        } catch (Exception e) {
            System.out.println("测试ip" + e.toString());
        }

        return mip;
    }

    /**
     * Non-null params give a tagged form POST; null params give an untagged GET, which cancelTag
     * cannot match by tag. paramsJson is built only for the debug log.
     */
    public Call getTimeRequestCall(int senconds, HashMap<String, String> params, String url, Object tag) {
        Request request = null;
        String paramsJson = "";


        if (params != null) {

            paramsJson = paramsJson + "{";
            FormBody.Builder builder = new FormBody.Builder();


            for (Map.Entry<String, String> entry : params.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                // Null keys and values become empty strings, so both the form builder and the log
                // string receive text.
                if (key == null) {
                    key = "";
                }
                if (value == null) {
                    value = "";
                }
                builder.add(key.toString(), value.toString());
                paramsJson = paramsJson + "\"" + key.toString() + "\":\"" + value.toString() + "\",";
            }

            if (!TextUtils.isEmpty(paramsJson)) {
                // Drops the trailing comma, so {"a":"1","b":"2", becomes {"a":"1","b":"2" before
                // the closing brace is added.
                paramsJson = paramsJson.substring(0, paramsJson.length() - 1);
            }

            paramsJson = paramsJson + "}";


            FormBody requestBody = builder.build();

            // The tag is what cancelTag later matches against.
            request = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .tag(tag)
                    .build();
        } else {
            request = new Request.Builder()
                    .url(url)
                    .build();

        }

        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", paramsJson);
        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", url);
        // This replaces the shared client on the singleton. Each request builds a new client with
        // the given timeout, and all clients share one dispatcher.
        return getTimeOutClient(senconds).newCall(request);
    }

    /**
     * Fire-and-forget variant: the response body is only logged and nothing reaches a caller.
     */
    public void excuteOnThread(int senconds, HashMap<String, String> params, final String url, Object tag) {
        // params must be non-null, because put runs before getTimeRequestCall and also writes into
        // the caller's map.
        params.put("isOem", "0");
        Call call = getTimeRequestCall(senconds, params, url, tag);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                try {
                    String content = response.body().string();
                    MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", content);
                } catch (Exception e) {

                } finally {
                    // Closing in finally releases the body whether or not reading it succeeded.
                    if (response.body() != null) {
                        response.body().close();
                    }
                }


            }
        });
    }

    /**
     * Adds isOem and admin_id to the caller's map, overwriting any values already under those
     * keys. mark is handed back unchanged in every callback, so one callBack can tell its requests
     * apart.
     */
    public void excuteOnUiThread(int senconds, HashMap<String, String> params, final String url, final BaseCallBack callBack, final int mark, final Object tag) {
        params.put("isOem", "0");
        params.put("admin_id", "1");
        Call call = getTimeRequestCall(senconds, params, url, tag);
        if (call != null) {
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    // Transport failures, such as no connection or a timeout, go straight to the
                    // generic error path.
                    OnRequestError(call, mark, e, callBack, tag);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    try {
                        String content;
                        try {
                            // Reporting a cancel or a non-2xx status returns, so the body is not
                            // parsed and the callback receives only the error.
                            if (call.isCanceled()) {
                                OnRequestError(call, mark, new Exception("call cancel"), callBack, tag);
                                return;
                            }
                            if (!response.isSuccessful()) {
                                OnRequestError(call, mark, new Exception("request failed , reponse's code is : " + response.code()), callBack, tag);
                                return;
                            }

                            content = response.body().string();
                            MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", url + "\n" + content);
                        } catch (Exception e) {
                            // reading the response failed before any JSON handling
                            OnRequestError(call, mark, e, callBack, tag);
                            return;
                        }

                        try {
                            // json转化
                            JSONObject json = new JSONObject(content);
                            // A missing or non-integer errcode throws here and lands in the JSON
                            // error path below with the raw content.
                            int errcode = json.getInt("errcode");
                            if (errcode == 0) {
                                // 请求成功
                                OnRequestSuccess(json, mark, callBack);
                            } else if (errcode == 10003 || errcode == 20001) {
                                // 用户名或密码有问题
                                if (TextUtils.isEmpty(json.getString("errmsg"))) {
                                    UIUtils.showToastSafe("用户名或密码错误！");
                                } else {
                                    UIUtils.showToastSafe(json.getString("errmsg"));
                                }
                                OnRequestPassWordError(mark, callBack);
                            } else {
                                // 请求失败
                                if (!TextUtils.isEmpty(json.getString("errmsg")) && isShowErrMsg) {

                                }
                                // Every other non-zero errcode hands the whole JSON object to
                                // requestFailed.
                                OnRequestFailed(call, json, mark, callBack, tag);
                            }
                        } catch (Exception e) {
                            // If the JSON error helper itself throws, the request is reported
                            // through the generic error path instead.
                            try {
                                OnRequestJsonError(call, content, e, mark, callBack, tag);
                            } catch (Exception e1) {
                                OnRequestError(call, mark, e1, callBack, tag);
                            }

                        }
                    } finally {
                        // Runs after every branch above, including the early returns, so the body
                        // is closed exactly on exit.
                        if (response.body() != null) {
                            response.body().close();
                        }
                    }
                }
            });
        }

    }

    /**
     * Shows the connection toast for every error routed here, including cancellations and non-2xx
     * statuses. The callback then receives onRequestComplete before onRequestError.
     */
    private void OnRequestError(final Call call, final int mark, final Exception e, final BaseCallBack callBack, Object tag) {
        UIUtils.showToastSafe("连接服务器失败，请检查您的网络");
        if (callBack != null) {
            mPlatform.execute(new Runnable() {
                @Override
                public void run() {
                    callBack.onRequestComplete();
                    callBack.onRequestError(call, mark, e);
                }
            });
        }
        if (tag != null) {
            try {
                // tag must be a Context; any other type throws ClassCastException, which the catch
                // prints, and the crash report is then skipped.
                CrashReport.putUserData((Context) tag, "location", "网络请求错误SUCESS");
                CrashReport.putUserData((Context) tag, "url", "" + call.request().url());
                CrashReport.putUserData((Context) tag, "username", BaseApplication.getSharedPrefs().getString("username", ""));
                CrashReport.postCatchedException(e);

            } catch (Exception e1) {
                System.out.println("测试：：" + e1.toString());
            }
        } else {
            System.out.println("测试：：" + "111");
        }
    }

    /**
     * onRequestComplete always runs before requestSuccess, so callers can end loading state before
     * handling data.
     */
    private void OnRequestSuccess(final JSONObject jsonObject, final int mark, final BaseCallBack callBack) {
        if (callBack != null) {
            mPlatform.execute(new Runnable() {
                @Override
                public void run() {
                    callBack.onRequestComplete();
                    callBack.requestSuccess(jsonObject, mark);
                }
            });
        }
    }

    /**
     * Receives the parsed JSON whose errcode was neither 0 nor a password code, after
     * onRequestComplete.
     */
    private void OnRequestFailed(final Call call, final JSONObject jsonObject, final int mark, final BaseCallBack callBack, Object tag) {
        if (callBack != null) {
            mPlatform.execute(new Runnable() {
                @Override
                public void run() {
                    callBack.onRequestComplete();
                    callBack.requestFailed(jsonObject, mark);
                }
            });
        }
    }

    /**
     * Besides the callback, the crash report also records the raw response text that failed to
     * parse.
     */
    private void OnRequestJsonError(final Call call, final Object object, final Exception e, final int mark, final BaseCallBack callBack, Object tag) {
        if (callBack != null) {
            mPlatform.execute(new Runnable() {
                @Override
                public void run() {
                    callBack.onRequestComplete();
                    callBack.requstJsonError(object, mark, e);
                }
            });
        }

        if (tag != null) {
            try {
                CrashReport.putUserData((Context) tag, "location", "网络请求错误SUCESS");
                CrashReport.putUserData((Context) tag, "url", "" + call.request().url());
                CrashReport.putUserData((Context) tag, "username", BaseApplication.getSharedPrefs().getString("username", ""));
                // object is the unparsed response content passed in from excuteOnUiThread.
                CrashReport.putUserData((Context) tag, "content", object.toString());
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
                System.out.println("测试：：" + e1.toString());
            }
        } else {
            System.out.println("测试：：" + "111");
        }

    }

    /**
     * Called after the toast for errcode 10003 or 20001 has been shown; the callback gets only
     * mark.
     */
    private void OnRequestPassWordError(final int mark, final BaseCallBack callBack) {
        if (callBack != null) {
            mPlatform.execute(new Runnable() {
                @Override
                public void run() {
                    callBack.onRequestComplete();
                    callBack.requestPassWordError(mark);
                }
            });
        }
    }

    /**
     * Changes the shared instance, so it affects every later request made through getInstance.
     */
    public void setShowErrMsg(boolean showErrMsg) {
        isShowErrMsg = showErrMsg;
    }
}
