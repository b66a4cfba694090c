package com.velnora.lewaimai.shop.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.velnora.lewaimai.shop.util.UIUtils;

import org.json.JSONObject;

/**
 * Reads the answers that HttpRequester and SendRequestToServicer post (what SUCCESS with the
 * answer text in obj, or ERROR; arg1 is the caller's request number, the data's "url" the address)
 * and hands them to the screen's hooks with the request number.
 *
 * The screens give each hook one of several names. Each group of names below is a chain: the
 * first is called, and each one passes on to the next unless the screen overrides it, so the name
 * a screen overrides is reached once, and super passes on along the chain.
 */
public class BaseHandler extends Handler {
    /**
     * These are message codes, not HTTP statuses: SUCCESS means an answer text arrived, and ERROR
     * means none did.
     */
    public static final int SUCCESS = 200;
    public static final int ERROR = 404;

    public BaseHandler(Context context) {
        // Bound to the main looper whichever thread builds it, so every hook runs on the UI thread
        // and may touch views.
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs for every message, whatever its what, before any parsing. A message with another
        // what reaches only this chain.
        onMessage(msg);
        if (msg.what == SUCCESS) {
            try {
                // msg.obj goes through String.valueOf, so a null answer becomes "null", fails to
                // parse and lands in onException.
                JSONObject json = new JSONObject(String.valueOf(msg.obj));
                // getInt throws when errcode is missing or not a number. The same catch also takes
                // any exception thrown by the hooks below, so a failing onSuccess override ends up
                // in onException too.
                int errcode = json.getInt("errcode");
                if (errcode == 0) {
                    onSuccess(json, msg.arg1);
                } else if (errcode == 10003 || errcode == 20001) {
                    // These two codes get no toast here. checkout, the end of this chain, shows
                    // it.
                    onLoginExpired(json, msg.arg1);
                } else {
                    String errmsg = json.optString("errmsg", "");
                    if (!TextUtils.isEmpty(errmsg)) {
                        // The errmsg toast comes before onFailure, so the failure hooks need not
                        // show it again.
                        UIUtils.showToastSafe(errmsg);
                    }
                    onFailure(json, msg.arg1);
                }
            } catch (Exception e) {
                onException(msg, e);
            }
            // onFinish follows every SUCCESS path, including a caught exception, but it does not
            // run if onException itself throws.
            onFinish(msg);
        } else if (msg.what == ERROR) {
            UIUtils.showToastSafe("连接服务器失败，请检查您的网络");
            // Both no-answer chains run, once each, after the toast.
            onError(msg);
            onNetworkError(msg);
            onFinish(msg);
        }
    }

    // Every message, before it is read (the screens name this hook onMessage, onStart,
    // handleStart, onOtherMessage, onRequestMessage, onSuccess or success).
    public void onMessage(Message msg) {
        onStart(msg);
    }

    public void onStart(Message msg) {
        handleStart(msg);
    }

    public void handleStart(Message msg) {
        onOtherMessage(msg);
    }

    public void onOtherMessage(Message msg) {
        onRequestMessage(msg);
    }

    public void onRequestMessage(Message msg) {
        onSuccess(msg);
    }

    /**
     * onSuccess(Message) is a separate overload from onSuccess(JSONObject, int). Through onMessage
     * it is reached for every message, failures included.
     */
    public void onSuccess(Message msg) {
        success(msg);
    }

    public void success(Message msg) {
    }

    // errcode 0 (onSuccess, onRequestSuccess, onResponse, onResult, handleResponse,
    // checkSuccess, handleSuccess).
    public void onSuccess(JSONObject json, int what) {
        onRequestSuccess(json, what);
    }

    public void onRequestSuccess(JSONObject json, int what) {
        onResponse(json, what);
    }

    public void onResponse(JSONObject json, int what) {
        onResult(json, what);
    }

    public void onResult(JSONObject json, int what) {
        handleResponse(json, what);
    }

    public void handleResponse(JSONObject json, int what) {
        checkSuccess(json, what);
    }

    public void checkSuccess(JSONObject json, int what) {
        handleSuccess(json, what);
    }

    /**
     * The parameter type is Object. A screen's handleSuccess(JSONObject, int) would be a separate
     * overload that checkSuccess never calls.
     */
    public void handleSuccess(Object result, int what) {
    }

    // Any other errcode; the errmsg has been shown already (onFailure, onFail, onError,
    // onRequestFail, onFailed, onRequestFailed, onRequestFailure, onFinish, onNoData,
    // onResponseError, onErrorResponse, checkError, handleFailure).
    public void onFailure(JSONObject json, int what) {
        onFail(json, what);
    }

    public void onFail(JSONObject json, int what) {
        onError(json, what);
    }

    public void onError(JSONObject json, int what) {
        onRequestFail(json, what);
    }

    public void onRequestFail(JSONObject json, int what) {
        onFailed(json, what);
    }

    public void onFailed(JSONObject json, int what) {
        onRequestFailed(json, what);
    }

    public void onRequestFailed(JSONObject json, int what) {
        onRequestFailure(json, what);
    }

    public void onRequestFailure(JSONObject json, int what) {
        // This leads into onFinish(JSONObject, int), which is a separate overload from
        // onFinish(Message) and is reached only on failure.
        onFinish(json, what);
    }

    public void onFinish(JSONObject json, int what) {
        onNoData(json, what);
    }

    public void onNoData(JSONObject json, int what) {
        onResponseError(json, what);
    }

    public void onResponseError(JSONObject json, int what) {
        onErrorResponse(json, what);
    }

    public void onErrorResponse(JSONObject json, int what) {
        checkError(json, what);
    }

    public void checkError(JSONObject json, int what) {
        handleFailure(json, what);
    }

    public void handleFailure(JSONObject json, int what) {
        // Passes on the errmsg text, or "" when the answer has none. As with handleSuccess, an
        // override must take Object to be reached.
        handleFailure((Object) json.optString("errmsg", ""), what);
    }

    public void handleFailure(Object errmsg, int what) {
    }

    // errcode 10003 or 20001: wrong password or expired login (onLoginExpired,
    // onLoginInvalid, onLoginRequired, onTokenInvalid, onRelogin, onNotLogin, onLogout,
    // onLoginTimeout, onTokenExpired, handleLoginExpired, checkout); the last one shows the
    // errmsg.
    public void onLoginExpired(JSONObject json, int what) {
        onLoginInvalid(json, what);
    }

    public void onLoginInvalid(JSONObject json, int what) {
        onLoginRequired(json, what);
    }

    public void onLoginRequired(JSONObject json, int what) {
        onTokenInvalid(json, what);
    }

    public void onTokenInvalid(JSONObject json, int what) {
        onRelogin(json, what);
    }

    public void onRelogin(JSONObject json, int what) {
        onNotLogin(json, what);
    }

    public void onNotLogin(JSONObject json, int what) {
        onLogout(json, what);
    }

    public void onLogout(JSONObject json, int what) {
        onLoginTimeout(json, what);
    }

    public void onLoginTimeout(JSONObject json, int what) {
        onTokenExpired(json, what);
    }

    public void onTokenExpired(JSONObject json, int what) {
        handleLoginExpired(json, what);
    }

    public void handleLoginExpired(JSONObject json, int what) {
        checkout(json, what);
    }

    /**
     * The chain ends here. A screen that overrides any earlier name without calling super gets no
     * toast, and then "用户名或密码错误！" stands in only when errmsg is empty.
     */
    public void checkout(JSONObject json, int what) {
        String errmsg = json.optString("errmsg", "");
        UIUtils.showToastSafe(TextUtils.isEmpty(errmsg) ? "用户名或密码错误！" : errmsg);
    }

    // The answer could not be read, or reading it threw; msg.obj is the answer and its data
    // holds the "url" (onException, onError, onFailure, onHandleException,
    // onSuccessException, onParseException, onParseError, onResponseException,
    // onRequestException, onHandleError, handleException, handleError, error).
    public void onException(Message msg, Exception e) {
        onError(msg, e);
    }

    /**
     * onError(Message, Exception) is a separate overload from onError(Message) and
     * onError(JSONObject, int).
     */
    public void onError(Message msg, Exception e) {
        onFailure(msg, e);
    }

    public void onFailure(Message msg, Exception e) {
        onHandleException(msg, e);
    }

    public void onHandleException(Message msg, Exception e) {
        onSuccessException(msg, e);
    }

    public void onSuccessException(Message msg, Exception e) {
        onParseException(msg, e);
    }

    public void onParseException(Message msg, Exception e) {
        onParseError(msg, e);
    }

    public void onParseError(Message msg, Exception e) {
        onResponseException(msg, e);
    }

    public void onResponseException(Message msg, Exception e) {
        onRequestException(msg, e);
    }

    public void onRequestException(Message msg, Exception e) {
        onHandleError(msg, e);
    }

    public void onHandleError(Message msg, Exception e) {
        handleException(msg, e);
    }

    public void handleException(Message msg, Exception e) {
        handleError(msg, e);
    }

    public void handleError(Message msg, Exception e) {
        error(msg, e);
    }

    public void error(Message msg, Exception e) {
    }

    // No answer came (request-error hooks: onError, onRequestError, onRequestFailed,
    // onFailure, onRequestFail).
    public void onError(Message msg) {
        // The request-error chain, run before the network-error chain on each ERROR message.
        onRequestError(msg);
    }

    public void onRequestError(Message msg) {
        onRequestFailed(msg);
    }

    public void onRequestFailed(Message msg) {
        onFailure(msg);
    }

    public void onFailure(Message msg) {
        onRequestFail(msg);
    }

    public void onRequestFail(Message msg) {
    }

    // No answer came (network-error hooks: onNetworkError, onNetError, onConnectFailed,
    // handleNetworkError, onRequestFailure).
    public void onNetworkError(Message msg) {
        onNetError(msg);
    }

    public void onNetError(Message msg) {
        onConnectFailed(msg);
    }

    public void onConnectFailed(Message msg) {
        handleNetworkError(msg);
    }

    public void handleNetworkError(Message msg) {
        onRequestFailure(msg);
    }

    public void onRequestFailure(Message msg) {
    }

    // After an answer or a failure has been handled (onFinish, onComplete, onFinished,
    // onRequestFinish).
    public void onFinish(Message msg) {
        // The last hook for SUCCESS and ERROR messages alike.
        onComplete(msg);
    }

    public void onComplete(Message msg) {
        onFinished(msg);
    }

    public void onFinished(Message msg) {
        onRequestFinish(msg);
    }

    public void onRequestFinish(Message msg) {
    }
}
