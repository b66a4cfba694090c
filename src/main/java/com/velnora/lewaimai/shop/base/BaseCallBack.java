package com.velnora.lewaimai.shop.base;

import org.json.JSONObject;

import okhttp3.Call;

/**
 * The answer of a request sent through OkhttpUtils, on the main thread: onRequestComplete first,
 * then one of the others. mark is the number the caller gave the request.
 */
public abstract class BaseCallBack {
    /**
     * errcode 0.
     */
    public abstract void requestSuccess(JSONObject jsonObj, int mark);

    /**
     * Any other errcode except a password error.
     */
    public abstract void requestFailed(JSONObject jsonObj, int mark);

    /**
     * errcode 10003 or 20001: wrong user name or password, or the login has expired.
     */
    public abstract void requestPassWordError(int mark);

    /**
     * No answer: the network failed, the call was cancelled or the HTTP status was not 2xx.
     */
    public abstract void onRequestError(Call call, int mark, Exception e);

    /**
     * The answer was not JSON with an errcode.
     */
    public abstract void requstJsonError(Object string, int mark, Exception e);

    /**
     * Empty here; override it for work that must happen whatever the outcome, such as hiding a
     * progress view.
     */
    public void onRequestComplete() {
    }
}
