// Stand-in for Alibaba Cloud's push SDK (not served by the Maven registry; a push service): the
// answer to a push request.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
