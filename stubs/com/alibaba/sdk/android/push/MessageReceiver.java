// Stand-in for Alibaba Cloud's push SDK (not served by the Maven registry; a push service). The
// app's receiver extends it; onReceive hands the message or notification in the intent to its
// callbacks. pushMessage and pushNotification are the plain entry points: they hand a push to every
// such receiver that the manifest declares, as the push service would.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * This stub never calls onNotificationOpened, onNotificationClickedWithNoAction,
 * onNotificationReceivedInApp or onNotificationRemoved, which Alibaba Cloud's receiver calls as
 * notifications are opened or removed.
 */
public abstract class MessageReceiver extends BroadcastReceiver {

    static final String EXTRA_MESSAGE = "alipush_message";
    static final String EXTRA_TITLE = "alipush_title";
    static final String EXTRA_SUMMARY = "alipush_summary";
    static final String EXTRA_MAP = "alipush_extra_map";

    protected void onMessage(Context context, CPushMessage message) {
    }

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary,
                                               Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(EXTRA_MESSAGE)) {
            onMessage(context, (CPushMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
        } else {
            HashMap<String, String> map = (HashMap<String, String>) intent.getSerializableExtra(EXTRA_MAP);
            onNotification(context, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_SUMMARY),
                    map == null ? new HashMap<String, String>() : map);
        }
    }

    /** Entry point: a message (handled by the app, not shown); returns how many receivers got it. */
    public static int pushMessage(Context context, String title, String content) {
        CPushMessage message = new CPushMessage(UUID.randomUUID().toString(), title, content);
        return deliver(context, new Intent("com.alibaba.push2.action.MESSAGE_RECEIVED")
                .putExtra(EXTRA_MESSAGE, message));
    }

    /** Entry point: a notification with its extra fields; returns how many receivers got it. */
    public static int pushNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        return deliver(context, new Intent("com.alibaba.push2.action.NOTIFICATION_RECEIVED")
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_SUMMARY, summary)
                .putExtra(EXTRA_MAP, new HashMap<>(extraMap)));
    }

    /** Hands the intent to a new instance of each receiver of this kind in the manifest; returns how many. */
    private static int deliver(Context context, Intent intent) {
        int count = 0;
        try {
            ActivityInfo[] receivers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
            for (ActivityInfo info : receivers == null ? new ActivityInfo[0] : receivers) {
                Class<?> type = loadable(info.name);
                if (type == null) {
                    continue;
                }
                if (MessageReceiver.class.isAssignableFrom(type)) {
                    ((MessageReceiver) type.getDeclaredConstructor().newInstance()).onReceive(context, intent);
                    count++;
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("cannot deliver an Alibaba Cloud push", e);
        }
        return count;
    }

    /** The class of a manifest entry, or null when this build does not hold it. */
    private static Class<?> loadable(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
