// Stand-in for the Xiaomi push SDK (not served by the Maven registry; a push service). The app's
// receivers extend it; onReceive hands the message in the intent to their callbacks. MiPushClient's
// entry points build the message and hand it to every receiver of this kind in the manifest.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    static final String EXTRA_KIND = "mipush_kind";
    static final String EXTRA_MESSAGE = "mipush_message";
    static final String KIND_PASS_THROUGH = "pass_through";
    static final String KIND_NOTIFICATION_ARRIVED = "notification_arrived";
    static final String KIND_NOTIFICATION_CLICKED = "notification_clicked";
    static final String KIND_COMMAND = "command";
    static final String KIND_REGISTER = "register";

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(EXTRA_KIND);
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (KIND_PASS_THROUGH.equals(kind)) {
            onReceivePassThroughMessage(context, (MiPushMessage) message);
        } else if (KIND_NOTIFICATION_ARRIVED.equals(kind)) {
            onNotificationMessageArrived(context, (MiPushMessage) message);
        } else if (KIND_NOTIFICATION_CLICKED.equals(kind)) {
            onNotificationMessageClicked(context, (MiPushMessage) message);
        } else if (KIND_COMMAND.equals(kind)) {
            onCommandResult(context, (MiPushCommandMessage) message);
        } else if (KIND_REGISTER.equals(kind)) {
            onReceiveRegisterResult(context, (MiPushCommandMessage) message);
        }
    }

    /** Hands the intent to a new instance of each receiver of this kind in the manifest; returns how many. */
    static int deliver(Context context, Intent intent) {
        int count = 0;
        try {
            ActivityInfo[] receivers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
            if (receivers == null) {
                return 0;
            }
            for (ActivityInfo info : receivers) {
                Class<?> type = loadable(info.name);
                if (type == null) {
                    continue;
                }
                if (PushMessageReceiver.class.isAssignableFrom(type)) {
                    ((PushMessageReceiver) type.getDeclaredConstructor().newInstance()).onReceive(context, intent);
                    count++;
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("cannot deliver a Xiaomi push message", e);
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
