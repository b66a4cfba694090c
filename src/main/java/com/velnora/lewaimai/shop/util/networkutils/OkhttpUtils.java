/*
 * Sends form-encoded HTTP requests through OkHttp and turns each JSON reply into one of several
 * callbacks on a BaseCallBack. A caller picks one of the excute variants. The variant fills in
 * fixed parameters, builds a Call through getTimeRequestCall and enqueues it. The OkHttp callback
 * then checks cancellation, HTTP status and the JSON error code, and routes to OnRequestSuccess,
 * OnRequestPassWordError, OnRequestFailed, OnRequestError or OnRequestJsonError, each of which
 * calls onRequestComplete before its specific callback through mPlatform. Every request builds a
 * fresh client with its own timeouts but reuses one dispatcher, so cancelTag can find calls made
 * through any of them, and error paths attach request details to CrashReport when the tag is a
 * Context.
 */
package com.velnora.lewaimai.shop.util.networkutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;

import com.velnora.lewaimai.shop.util.networkutils.utils.Platform;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import org.json.JSONObject;

/**
 * Most callers go through getInstance, so the client, platform and error-toast switch held here
 * are shared: setShowErrMsg and each client rebuild affect every later request on that instance.
 */
public class OkhttpUtils {
    /**
     * Read without a lock in getInstance, so it is volatile to make the fully built instance
     * visible to other threads.
     */
    private static volatile OkhttpUtils mInstance;
    /**
     * Replaced by getTimeOutClient and getnormalClient on each use; only its dispatcher is carried
     * from one client to the next.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Runs the callback work handed over by the OnRequest helpers; obtained once from
     * Platform.get() in the constructor.
     */
    private Platform mPlatform;
    /**
     * When false, the variants that toast ordinary errcode failures skip that toast;
     * password-error toasts and the connection-failure toast are not affected.
     */
    private boolean isShowErrMsg = true;

    /**
     * A null client falls back to a default OkHttpClient, whose dispatcher then becomes the one
     * every rebuilt client shares.
     */
    public OkhttpUtils(OkHttpClient okHttpClient) {
        if (okHttpClient == null) {
            this.mOkHttpClient = new OkHttpClient();
        } else {
            this.mOkHttpClient = okHttpClient;
        }
        this.mPlatform = Platform.get();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static OkhttpUtils getInstance() {
        if (mInstance == null) {
            synchronized (OkhttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new OkhttpUtils(null);
                }
            }
        }
        return mInstance;
    }

    /**
     * Reports only completion, with no result callback; with a null callBack nothing is scheduled.
     */
    private void CallRepeatEnd(final BaseCallBack callBack) {

        if (callBack != null) {
            mPlatform.execute(new Runnable() {
                @Override
                public void run() {
                    callBack.onRequestComplete();
                }
            });
        }
    }

    /**
     * onRequestComplete runs before requestSuccess inside the same Runnable, so the callback
     * always sees completion first and both run together on mPlatform.
     */
    private void OnRequestSuccess(final JSONObject new_result, final int mark, final BaseCallBack callBack) {
        if (callBack != null) {
            mPlatform.execute(new Runnable() {
                @Override
                public void run() {

                    callBack.onRequestComplete();

                    callBack.requestSuccess(new_result, mark);
                }
            });
        }
    }


    /**
     * Used for error codes 10003 and 20001; any toast for these codes has already been shown by
     * the caller before this runs.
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
     * The call and object arguments are not read here; only the parsed reply and mark reach the
     * callback.
     */
    private void OnRequestFailed(final Call call, final JSONObject result, final int mark, final BaseCallBack callBack, Object object) {
        if (callBack != null) {
            mPlatform.execute(new Runnable() {
                @Override
                public void run() {
                    callBack.onRequestComplete();
                    callBack.requestFailed(result, mark);
                }
            });
        }
    }

    /**
     * Called on OkHttp's callback thread for transport failures, non-2xx status, cancellation and
     * unexpected exceptions; the toast and print happen there before the callback work is handed
     * to mPlatform.
     */
    private void OnRequestError(final Call call, final int mark, final Exception e, final BaseCallBack callBack, Object object) {
        UIUtils.showToastSafe("连接服务器失败，请检查您的网络");
        System.out.println("连接服务器失败测试：：" + e.toString());
        if (callBack != null) {
            mPlatform.execute(new Runnable() {
                @Override
                public void run() {
                    callBack.onRequestComplete();
                    callBack.onRequestError(call, mark, e);
                }
            });
        }
        /**bugly配置*/
        if (object != null) {
            // The request tag doubles as a Context for CrashReport; a tag that is not a Context
            // makes the cast throw ClassCastException, which the catch below prints, so no report
            // is sent.
            try {
                Context context = (Context) object;
                CrashReport.putUserData(context, "location", "网络请求错误" + "SUCESS");
                // The url value is the full request URL, query included, taken from the call
                // rather than the url argument.
                CrashReport.putUserData(context, "url", "" + call.request().url());
                CrashReport.putUserData(context, "username", BaseApplication.getPreferences().getString("username", ""));
                // Posts the exception together with the user data set just above, so those puts
                // must come before this line.
                CrashReport.postCatchedException(e); // bugly会将这个throwable上报

            } catch (Exception e1) {
                System.out.println("测试：：" + e1.toString());

            }

        } else {
            // A null tag only prints a marker; nothing is reported.
            System.out.println("测试：：" + "111");

        }

    }


    /**
     * Copies the request body into an okio Buffer and decodes it with the charset from its content
     * type, or UTF-8 when there is none. A GET call has no body, so requestBody is null and the
     * resulting exception is caught, giving an empty string.
     */
    private String getCallInfo(Call call) {
        String bodyText = "";
        try {
            Request request = call.request();
            RequestBody requestBody = request.body();
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(StandardCharsets.UTF_8);
            }

            bodyText = buffer.readString(charset);

        } catch (Exception e) {
            bodyText = "";
        }
        return bodyText;
    }

    /**
     * tag must be non-null since equals is called on it. Queued calls are cancelled before they
     * start; running calls are cancelled in flight, which ends in onFailure or in the isCanceled
     * check inside onResponse.
     */
    public void cancelTag(Object tag) {
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * Builds a form POST when params is non-null and a plain GET otherwise, rewrites the URL for
     * older platforms and gray upgrade, and returns an unstarted Call from a client whose connect
     * and read timeouts are time seconds.
     */
    public Call getTimeRequestCall(int time, HashMap<String, String> params, String url, Object tag) {

        Request request;

        SharedPreferences sp = BaseApplication.getPreferences();

        String jsonstr = "";

        // Read here only for the debug logs below; the URL rewrite reads the same preference again
        // inside getRealUrl.
        String is_gray_upgrade = sp.getString("is_gray_upgrade", "");


        if (params != null) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            // jsonstr is JSON-like text used only for logging and is never sent. Example: a map
            // {a=1, b=2} gives {"a":"1","b":"2"}, in HashMap iteration order.
            jsonstr += "{";
            for (Map.Entry<String, String> entry : params.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                // Null keys or values become empty strings, since FormBody.Builder.add rejects
                // null names and values.
                if (key == null) {
                    key = "";
                }

                if (value == null) {
                    value = "";
                }
                formBuilder.add(key.toString(), value.toString());
                jsonstr += "\"" + key.toString() + "\"" + ":" + "\"" + value.toString() + "\",";


            }
            // jsonstr always starts with "{" here, so the check always passes and the substring
            // drops the trailing comma; with an empty map it drops the "{" instead and the log
            // text becomes just "}".
            if (!TextUtils.isEmpty(jsonstr)) {
                jsonstr = jsonstr.substring(0, jsonstr.length() - 1);
            }
            jsonstr += "}";


            FormBody formBody = formBuilder.build();

            int sdk = android.os.Build.VERSION.SDK_INT;
            String newurl;
            // Below API 21 every "https:" in the URL is replaced by "http:"; from API 21 on the
            // URL is kept as given.
            if (sdk < Build.VERSION_CODES.LOLLIPOP) {
                newurl = url.replace("https:", "http:");
            } else {
                newurl = url;
            }
            // getRealUrl is applied again even though callers pass an already rewritten URL; a
            // second pass changes nothing because the gray host does not contain the original host
            // string.
            Request.Builder builder = new Request.Builder()
                    .url(getRealUrl(newurl))
                    .post(formBody)
                    .tag(tag);
            // This branch only logs; the actual switch to the gray host happens inside getRealUrl.
            if ("1".equals(is_gray_upgrade)) {

                MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", "    is_gray_upgrade 00== " + is_gray_upgrade);
            }
            // removeHeader then addHeader leaves exactly one User-Agent, the value built by
            // getUserAgent.
            builder.removeHeader("User-Agent").addHeader("User-Agent", getUserAgent());
            request = builder.build();

        } else {
            int sdk = android.os.Build.VERSION.SDK_INT;


            String newurl;
            if (sdk < Build.VERSION_CODES.LOLLIPOP) {
                newurl = url.replace("https:", "http:");
            } else {
                newurl = url;
            }

            // The GET branch sets no tag, so cancelTag cannot match these calls by tag.
            Request.Builder builder = new Request.Builder()
                    .url(getRealUrl(newurl));
            if ("1".equals(is_gray_upgrade)) {

                MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", "    is_gray_upgrade 00== " + is_gray_upgrade);
            }
            builder.removeHeader("User-Agent").addHeader("User-Agent", getUserAgent());
            request = builder.build();
        }
        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicerrequest", "    is_gray_upgrade 11== " + is_gray_upgrade);

        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicerrequest", jsonstr);
        // Logs getRealUrl of the url as given, not of the downgraded newurl used in the request.
        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicerrequesturl", getRealUrl(url));
        // Building the client replaces mOkHttpClient; the call is created on this new client,
        // which shares the dispatcher with earlier ones.
        OkHttpClient timeOutClient = getTimeOutClient(time);

        return timeOutClient.newCall(request);
    }


    /***
     * 适配灰度升级
     */

    public static String getRealUrl(String originUrl) {
        // When the is_gray_upgrade preference equals "1" ignoring case, URLs on the main API host
        // move to the gray host, except URLs exactly equal to HttpUrl.GRAY_UPGRADE, loginUrl,
        // GetCode, Verifycode or ResetPass. The comparison is exact, so one of those URLs with an
        // added query string is moved too. With the flag "0" or empty the input is returned
        // unchanged.
        if (BaseApplication.getPreferences().getString("is_gray_upgrade", "").equalsIgnoreCase("1")
                && originUrl.contains("api.lewaimai.com")
                && !originUrl.equals(HttpUrl.GRAY_UPGRADE)
                && !originUrl.equals(HttpUrl.loginUrl)
                && !originUrl.equals(HttpUrl.GetCode)
                && !originUrl.equals(HttpUrl.Verifycode)
                && !originUrl.equals(HttpUrl.ResetPass)
        ) {

            return originUrl.replace("api.lewaimai.com", "api-g.lewaimai.com");
        } else {
            return originUrl;
        }
    }


    /**
     * params must be non-null because put is called on it; the caller's map is changed in place,
     * with isOem set to 0 and admin_id to 1, overwriting any earlier values. The printed line uses
     * getRequestBodyString to show the same pairs the form body carries.
     */
    public void excuteOnUiThread(int timeout, final HashMap<String, String> params, final String url, final BaseCallBack callBack, final int mark, final Object tag) {

        params.put("isOem", "0");
        params.put("admin_id", "1");
        System.out.println("测试请求：" + getRealUrl(url) + ":" + getRequestBodyString(params));
        Call call = getTimeRequestCall(timeout, params, getRealUrl(url), tag);
        if (call != null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    OnRequestError(call, mark, e, callBack, tag);

                }

                @Override
                public void onResponse(final Call call, final Response response) throws IOException {

                    try {

                        // A call cancelled after the response arrived is still reported, as an
                        // error with message "call cancel", so the callback always gets
                        // onRequestComplete.
                        if (call.isCanceled()) {
                            OnRequestError(call, mark, new Exception("call cancel"), callBack, tag);
                            return;
                        }


                        // Any status outside 200–299 is reported as a network error and the body
                        // is not parsed.
                        if (!response.isSuccessful()) {
                            OnRequestError(call, mark, new Exception("request failed , reponse's code is : " + response.code()), callBack, tag);
                            return;
                        }
                        // string() consumes the whole body and can be read only once, so
                        // everything below uses this copy.
                        String string = response.body().string();

                        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", getRealUrl(url) + "\n" + string);

                        // Malformed JSON, a missing errcode, or a missing errmsg on a failure path
                        // all throw inside this block and go to OnRequestJsonError with the raw
                        // text instead of to OnRequestFailed.
                        try {
                            JSONObject new_result = new JSONObject(string);
                            int errcode = new_result.getInt("errcode");

                            if (errcode == 0) {
                                //请求成功的处理
                                OnRequestSuccess(new_result, mark, callBack);
                            } else {
                                //请求失败的处理
                                if (errcode == 10003 || errcode == 20001) {
                                    //用户名或密码错误
                                    if (TextUtils.isEmpty(new_result.getString("errmsg"))) {
                                        UIUtils.showToastSafe("用户名或密码错误！");
                                    } else {
                                        UIUtils.showToastSafe(new_result.getString("errmsg"));
                                    }
                                    OnRequestPassWordError(mark, callBack);
                                } else {
                                    if (!TextUtils.isEmpty(new_result.getString("errmsg"))) {

                                        if (isShowErrMsg) {
                                            UIUtils.showToastSafe(new_result.getString("errmsg"));
                                        }
                                    }
                                    OnRequestFailed(call, new_result, mark, callBack, tag);
                                }
                            }
                        } catch (Exception e) {
                            OnRequestJsonError(call, string, e, mark, callBack, tag);
                        }
                    } catch (Exception e) {
                        // Exceptions outside the inner try, such as one from reading the body, are
                        // reported as network errors, which also shows the connection toast.
                        OnRequestError(call, mark, e, callBack, tag);
                    } finally {
                        // Runs on every path, including the early returns for cancellation and bad
                        // status, so the body is always closed.
                        if (response.body() != null) response.body().close();
                    }
                }
            });
        }
    }

    /**
     * Same flow as excuteOnUiThread but prints nothing before sending and shows no toast for
     * ordinary errcode failures whatever isShowErrMsg holds; password errors and network errors
     * still toast, and more steps are logged.
     */
    public void excuteOnUiThread2(int timeout, final HashMap<String, String> params, final String url, final BaseCallBack callBack, final int mark, final Object tag) {

        params.put("isOem", "0");
        params.put("admin_id", "1");
        Call call = getTimeRequestCall(timeout, params, getRealUrl(url), tag);
        if (call != null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    OnRequestError(call, mark, e, callBack, tag);
                    MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", "测试：：：：" + e.toString());
                }

                @Override
                public void onResponse(final Call call, final Response response) throws IOException {

                    try {

                        if (call.isCanceled()) {
                            OnRequestError(call, mark, new Exception("call cancel"), callBack, tag);
                            return;
                        }


                        if (!response.isSuccessful()) {
                            OnRequestError(call, mark, new Exception("request failed , reponse's code is : " + response.code()), callBack, tag);
                            return;
                        }
                        String string = response.body().string();

                        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", getRealUrl(url) + "\n" + string);

                        try {
                            JSONObject new_result = new JSONObject(string);
                            int errcode = new_result.getInt("errcode");

                            if (errcode == 0) {
                                //请求成功的处理
                                OnRequestSuccess(new_result, mark, callBack);
                            } else {
                                //请求失败的处理
                                if (errcode == 10003 || errcode == 20001) {
                                    //用户名或密码错误
                                    if (TextUtils.isEmpty(new_result.getString("errmsg"))) {
                                        UIUtils.showToastSafe("用户名或密码错误！");
                                    } else {
                                        UIUtils.showToastSafe(new_result.getString("errmsg"));
                                    }
                                    OnRequestPassWordError(mark, callBack);
                                } else {
                                    if (!TextUtils.isEmpty(new_result.getString("errmsg"))) {

                                        if (isShowErrMsg) {

                                        }
                                    }
                                    OnRequestFailed(call, new_result, mark, callBack, tag);
                                    // errmsg is already known to exist here, because the getString
                                    // call above would have thrown and sent the reply to
                                    // OnRequestJsonError before reaching this point.
                                    MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", "测试1：：：：" + new_result.getString("errmsg"));
                                }
                            }
                        } catch (Exception e) {
                            OnRequestJsonError(call, string, e, mark, callBack, tag);
                            MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", "测试2：：：：" + e.toString());
                        }
                    } catch (Exception e) {
                        OnRequestError(call, mark, e, callBack, tag);
                        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", "测试4：：：：" + e.toString());
                    } finally {
                        if (response.body() != null) response.body().close();
                    }
                }
            });
        }
    }


    /**
     * Same as excuteOnUiThread without the pre-send print, but the reply carries its code and
     * message under error_code and error_msg; a reply using errcode instead fails getInt and ends
     * in OnRequestJsonError.
     */
    public void excuteOnUiThread3(int timeout, final HashMap<String, String> params, final String url, final BaseCallBack callBack, final int mark, final Object tag) {

        params.put("isOem", "0");
        params.put("admin_id", "1");

        Call call = getTimeRequestCall(timeout, params, getRealUrl(url), tag);
        if (call != null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    OnRequestError(call, mark, e, callBack, tag);
                }

                @Override
                public void onResponse(final Call call, final Response response) throws IOException {

                    try {

                        if (call.isCanceled()) {
                            OnRequestError(call, mark, new Exception("call cancel"), callBack, tag);
                            return;
                        }


                        if (!response.isSuccessful()) {
                            OnRequestError(call, mark, new Exception("request failed , reponse's code is : " + response.code()), callBack, tag);
                            return;
                        }
                        String string = response.body().string();

                        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", getRealUrl(url) + "\n" + string);

                        try {
                            JSONObject new_result = new JSONObject(string);
                            int errcode = new_result.getInt("error_code");

                            if (errcode == 0) {
                                //请求成功的处理
                                OnRequestSuccess(new_result, mark, callBack);
                            } else {
                                //请求失败的处理
                                if (errcode == 10003 || errcode == 20001) {
                                    //用户名或密码错误
                                    if (TextUtils.isEmpty(new_result.getString("error_msg"))) {
                                        UIUtils.showToastSafe("用户名或密码错误！");
                                    } else {
                                        UIUtils.showToastSafe(new_result.getString("error_msg"));
                                    }
                                    OnRequestPassWordError(mark, callBack);
                                } else {
                                    if (!TextUtils.isEmpty(new_result.getString("error_msg"))) {

                                        if (isShowErrMsg) {
                                            UIUtils.showToastSafe(new_result.getString("error_msg"));
                                        }
                                    }
                                    OnRequestFailed(call, new_result, mark, callBack, tag);
                                }
                            }
                        } catch (Exception e) {
                            OnRequestJsonError(call, string, e, mark, callBack, tag);
                        }
                    } catch (Exception e) {
                        OnRequestError(call, mark, e, callBack, tag);
                    } finally {
                        if (response.body() != null) response.body().close();
                    }
                }
            });
        }
    }


    /**
     * Runs synchronously with execute(), so it blocks the calling thread; on Android's main thread
     * the platform throws NetworkOnMainThreadException, which is caught here. Any failure is
     * printed and gives an empty string, while a reply is returned as its raw body text whatever
     * its status.
     */
    public String getIp() {
        String ip_str = "";
        try {


            // Replaces the shared client with one using default timeouts; the next excute call
            // rebuilds it again, so only the dispatcher carries over.
            mOkHttpClient = getnormalClient();

            Request request = null;
            Request.Builder builder = new Request.Builder()
                    .url("https://api.ipify.org?format=text");

            request = builder.build();

            Call call = mOkHttpClient.newCall(request);

            ip_str = call.execute().body().string();
            System.out.println("测试ip" + ip_str);

        } catch (Exception e) {
            System.out.println("测试ip" + e.toString());
        }
        return ip_str;
    }


    /**
     * Same flow as excuteOnUiThread without the pre-send print, but shows no toast for password or
     * other errcode failures; OnRequestError still shows its connection toast for network
     * failures.
     */
    public void excuteOnUiThreadNoToast(int timeout, final HashMap<String, String> params, final String url, final BaseCallBack callBack, final int mark, final Object tag) {

        params.put("isOem", "0");
        params.put("admin_id", "1");

        Call call = getTimeRequestCall(timeout, params, getRealUrl(url), tag);
        if (call != null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    OnRequestError(call, mark, e, callBack, tag);
                }

                @Override
                public void onResponse(final Call call, final Response response) throws IOException {

                    try {

                        if (call.isCanceled()) {
                            OnRequestError(call, mark, new Exception("call cancel"), callBack, tag);
                            return;
                        }


                        if (!response.isSuccessful()) {
                            OnRequestError(call, mark, new Exception("request failed , reponse's code is : " + response.code()), callBack, tag);
                            return;
                        }
                        String string = response.body().string();

                        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", getRealUrl(url) + "\n" + string);

                        // Logs the Response summary, which OkHttp renders with protocol, code,
                        // message and URL, in addition to the body.
                        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", response.toString());
                        try {
                            JSONObject new_result = new JSONObject(string);
                            int errcode = new_result.getInt("errcode");

                            if (errcode == 0) {
                                //请求成功的处理
                                OnRequestSuccess(new_result, mark, callBack);
                            } else {
                                //请求失败的处理
                                if (errcode == 10003 || errcode == 20001) {
                                    OnRequestPassWordError(mark, callBack);
                                } else {
                                    OnRequestFailed(call, new_result, mark, callBack, tag);
                                }
                            }
                        } catch (Exception e) {
                            OnRequestJsonError(call, string, e, mark, callBack, tag);
                        }
                    } catch (Exception e) {
                        OnRequestError(call, mark, e, callBack, tag);
                    } finally {
                        if (response.body() != null) response.body().close();
                    }
                }
            });
        }
    }

    /**
     * Reads error_code and error_msg like excuteOnUiThread3 but does not add isOem or admin_id, so
     * params may be null here, which makes getTimeRequestCall send a GET.
     */
    public void excuteOnUiThread4(int timeout, final HashMap<String, String> params, final String url, final BaseCallBack callBack, final int mark, final Object tag) {


        Call call = getTimeRequestCall(timeout, params, getRealUrl(url), tag);
        if (call != null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    OnRequestError(call, mark, e, callBack, tag);
                }

                @Override
                public void onResponse(final Call call, final Response response) throws IOException {

                    try {

                        if (call.isCanceled()) {
                            OnRequestError(call, mark, new Exception("call cancel"), callBack, tag);
                            return;
                        }


                        if (!response.isSuccessful()) {
                            OnRequestError(call, mark, new Exception("request failed , reponse's code is : " + response.code()), callBack, tag);
                            return;
                        }
                        String string = response.body().string();

                        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", getRealUrl(url) + "\n" + string);

                        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", response.toString());
                        try {
                            JSONObject new_result = new JSONObject(string);
                            int errcode = new_result.getInt("error_code");

                            if (errcode == 0) {
                                //请求成功的处理
                                OnRequestSuccess(new_result, mark, callBack);
                            } else {
                                //请求失败的处理
                                if (errcode == 10003 || errcode == 20001) {
                                    //用户名或密码错误
                                    if (TextUtils.isEmpty(new_result.getString("error_msg"))) {
                                        UIUtils.showToastSafe("用户名或密码错误！");
                                    } else {
                                        UIUtils.showToastSafe(new_result.getString("error_msg"));
                                    }
                                    OnRequestPassWordError(mark, callBack);
                                } else {
                                    if (!TextUtils.isEmpty(new_result.getString("error_msg"))) {

                                        // Braceless if: only the toast depends on isShowErrMsg,
                                        // and OnRequestFailed below runs either way.
                                        if (isShowErrMsg)
                                            UIUtils.showToastSafe(new_result.getString("error_msg"));
                                    }
                                    OnRequestFailed(call, new_result, mark, callBack, tag);
                                }
                            }
                        } catch (Exception e) {
                            OnRequestJsonError(call, string, e, mark, callBack, tag);
                        }
                    } catch (Exception e) {
                        OnRequestError(call, mark, e, callBack, tag);
                    } finally {
                        if (response.body() != null) response.body().close();
                    }
                }
            });
        }
    }

    /**
     * Fire-and-forget: no callback is informed, a transport failure is dropped, and the reply body
     * is only logged. params may be null, giving a GET with no fixed parameters added.
     */
    public void excuteOnThread(int timeout, final HashMap<String, String> params, final String url, final Object tag) {

        Call call = getTimeRequestCall(timeout, params, getRealUrl(url), tag);
        if (call != null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(final Call call, final Response response) throws IOException {

                    try {

                        String string = response.body().string();

                        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", string);


                    } catch (Exception e) {
                    } finally {
                        // Closes the body even when string() threw, because the catch above
                        // swallows every exception.
                        if (response.body() != null) response.body().close();
                    }
                }
            });
        }
    }

    /**
     * Reached when the reply has a 2xx status but its text is not JSON or lacks an expected key;
     * the callback gets the raw text as result together with the exception, after
     * onRequestComplete.
     */
    private void OnRequestJsonError(final Call call, final Object result, final Exception e, final int mark, final BaseCallBack callBack, Object object) {
        if (callBack != null) {
            mPlatform.execute(new Runnable() {
                @Override
                public void run() {
                    callBack.onRequestComplete();
                    callBack.requstJsonError(result, mark, e);
                }
            });
        }

        /**bugly配置*/
        if (object != null) {
            try {
                Context context = (Context) object;
                CrashReport.putUserData(context, "location", "网络请求错误" + "SUCESS");
                CrashReport.putUserData(context, "url", "" + call.request().url());
                CrashReport.putUserData(context, "username", BaseApplication.getPreferences().getString("username", ""));
                // result is the raw response text, so the report carries the unparsed reply as
                // content next to the url and username.
                CrashReport.putUserData(context, "content", "" + result.toString() + "");
                CrashReport.postCatchedException(e); // bugly会将这个throwable上报

            } catch (Exception e1) {
                System.out.println("测试：：" + e1.toString());

            }

        } else {
            System.out.println("测试：：" + "111");

        }
    }


    /**
     * Joins entries as key=value pairs separated by "&" in HashMap iteration order, without URL
     * encoding, and is used only for the printed line. Example: {a=1, b=2} gives a=1&b=2; an empty
     * map gives an empty string.
     */
    private String getRequestBodyString(HashMap<String, String> params) {
        String formData = "";
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> pEntery = iterator.next();
            Object key = pEntery.getKey();
            Object value = pEntery.getValue();
            if (key == null) {
                key = "";
            }

            if (value == null) {
                value = "";
            }
            formData = formData + key.toString() + "=" + value.toString() + "&";

        }
        // Each entry appends a trailing "&", so the check is true whenever at least one entry
        // exists and the substring removes only that last "&".
        if (formData.contains("&"))
            formData = formData.substring(0, formData.length() - 1);

        return formData;
    }

    /**
     * Applies to the shared instance, so it changes behaviour for every later request and every
     * variant that reads the flag, not just the next call.
     */
    public void setShowErrMsg(boolean showErrMsg) {
        isShowErrMsg = showErrMsg;
    }

    /**
     * time is in seconds for both connect and read timeouts, and in OkHttp 0 means no timeout. The
     * logging interceptor is at Level.NONE, so it logs nothing. Reusing the previous dispatcher
     * keeps one queue for cancelTag, and HTTP/1.1 is the only protocol offered.
     */
    public OkHttpClient getTimeOutClient(int time) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(time, TimeUnit.SECONDS)
                .readTimeout(time, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .dispatcher(mOkHttpClient.dispatcher())
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .build();
        return mOkHttpClient;
    }

    /**
     * Starts from the system WebView user agent on API 17 and later, and falls back to the
     * http.agent system property when that call throws or on older versions.
     */
    public static String getUserAgent() {
        String userAgent = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(BaseApplication.getContext());
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }


        StringBuffer myuser_BufferAgent = new StringBuffer();

        int i = 0;
        for (int length = userAgent.length(); i < length; ++i) {
            char c = userAgent.charAt(i);
            if (c > 31 && c < 127) {
                myuser_BufferAgent.append(c);
            } else {
                myuser_BufferAgent.append(String.format("\\u%04x", (int) c));
            }
        }

        // The prefix joins the last two dot-separated parts of the app's package name with no
        // separator: a package a.b.c gives "/Mobile/Android/bc/2.2.95 " before the escaped agent.
        // A package name with fewer than two parts makes the index pars.length - 2 throw.
        String packageName = BaseApplication.getContext().getPackageName();
        String[] pars = packageName.split("\\.");
        myuser_BufferAgent.insert(0, "/Mobile/Android/" + pars[pars.length - 2] + pars[pars.length - 1] + "/2.2.95 ");
        return myuser_BufferAgent.toString();
    }

    /**
     * Same dispatcher and HTTP/1.1-only setup as getTimeOutClient, but without the logging
     * interceptor and with OkHttp's default timeouts.
     */
    public OkHttpClient getnormalClient() {
        mOkHttpClient = new OkHttpClient.Builder()
                .dispatcher(mOkHttpClient.dispatcher())
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .build();
        return mOkHttpClient;
    }


}
