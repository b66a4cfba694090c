// Stand-in for Alibaba Cloud's push SDK (not served by the Maven registry; a push service). No push
// server is reached: the service binds the account and tags at once. MessageReceiver.pushMessage /
// pushNotification hand a push to the app's receiver.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class PushServiceFactory {

    private static final Service SERVICE = new Service();

    private static boolean initialized;

    /** Starts the push SDK for the app; the service registers after this. */
    public static void init(Context context) {
        initialized = context != null;
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    /** The device's binding to an account and tags. */
    private static final class Service implements CloudPushService {

        private final String deviceId = UUID.randomUUID().toString().replace("-", "");
        private String account;
        private final Set<String> tags = new LinkedHashSet<>();

        /**
         * Calls back at once on the caller's thread; the real service answers only after its
         * server replies.
         */
        @Override
        public void register(Context context, CommonCallback callback) {
            if (!initialized) {
                callback.onFailed("NOT_INITIALIZED", "PushServiceFactory.init was not called");
                return;
            }
            callback.onSuccess(deviceId);
        }

        @Override
        public synchronized void bindAccount(String account, CommonCallback callback) {
            if (account == null || account.isEmpty()) {
                callback.onFailed("ACCOUNT_EMPTY", "account is empty");
                return;
            }
            this.account = account;
            callback.onSuccess(account);
        }

        @Override
        public synchronized void unbindAccount(CommonCallback callback) {
            if (account == null) {
                callback.onFailed("NOT_BOUND", "no account is bound");
                return;
            }
            String old = account;
            account = null;
            callback.onSuccess(old);
        }

        @Override
        public synchronized void bindTag(int target, String[] tagArray, String alias, CommonCallback callback) {
            if (target == ACCOUNT_TARGET && account == null) {
                callback.onFailed("NOT_BOUND", "no account is bound");
                return;
            }
            for (String tag : tagArray) {
                tags.add(tag);
            }
            callback.onSuccess(String.join(",", tags));
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }
    }
}
