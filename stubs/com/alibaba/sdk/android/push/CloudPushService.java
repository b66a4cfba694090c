// Stand-in for Alibaba Cloud's push SDK (not served by the Maven registry; a push service): binds
// this device to an account and to tags.
package com.alibaba.sdk.android.push;

public interface CloudPushService {

    int ACCOUNT_TARGET = 2;

    /** Registers this device with the push service; the callback gets its device id. */
    void register(android.content.Context context, CommonCallback callback);

    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);

    void bindTag(int target, String[] tags, String alias, CommonCallback callback);

    String getDeviceId();
}
