// Stand-in for the Xiaomi push SDK (not served by the Maven registry; a push service). No push
// server is reached: registerPush registers this install at once, and pushPassThroughMessage /
// pushNotificationMessage are the plain entry points that hand a pushed message to the app's
// receivers declared in the manifest, as the service would.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.UUID;

public final class MiPushClient {

    private static String regId;

    private MiPushClient() {
    }

    /** Registers this install; the receivers get the "register" command result with its id. */
    public static void registerPush(Context context, String appId, String appKey) {
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
        }
        MiPushCommandMessage result = new MiPushCommandMessage("register", Collections.singletonList(regId), 0);
        PushMessageReceiver.deliver(context, intent(PushMessageReceiver.KIND_REGISTER, result));
        PushMessageReceiver.deliver(context, intent(PushMessageReceiver.KIND_COMMAND, result));
    }

    /** Entry point: a pass-through (data) message with this content; returns how many receivers got it. */
    public static int pushPassThroughMessage(Context context, String content) {
        return PushMessageReceiver.deliver(context, intent(PushMessageReceiver.KIND_PASS_THROUGH,
                new MiPushMessage(null, content, null, null)));
    }

    /** Entry point: a notification message that has arrived; returns how many receivers got it. */
    public static int pushNotificationMessage(Context context, String title, String content) {
        return PushMessageReceiver.deliver(context, intent(PushMessageReceiver.KIND_NOTIFICATION_ARRIVED,
                new MiPushMessage(title, content, null, null)));
    }

    private static Intent intent(String kind, java.io.Serializable message) {
        return new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE")
                .putExtra(PushMessageReceiver.EXTRA_KIND, kind)
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message);
    }
}
