// Stand-in for the Meizu push SDK (not served by the Maven registry; a push service). The app's
// receiver extends it; onReceive hands the message in the intent to its callbacks. pushMessage and
// pushNotification are the plain entry points: they hand a push to every such receiver that the
// manifest declares, as the push service would.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {

    private static final String EXTRA_MESSAGE = "mzpush_message";
    private static final String EXTRA_NOTIFICATION = "mzpush_notification";

    public abstract void onMessage(Context context, String message);

    public abstract void onRegister(Context context, String pushid);

    public abstract void onUnRegister(Context context, boolean success);

    public abstract void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus);

    public abstract void onRegisterStatus(Context context, RegisterStatus registerStatus);

    public abstract void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus);

    public abstract void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus);

    public abstract void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus);

    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
    }

    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
    }

    public void onNotificationDeleted(Context context, MzPushMessage mzPushMessage) {
    }

    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(EXTRA_NOTIFICATION)) {
            // The builder is dropped after this call, so icons set on it change nothing here,
            // unlike the Meizu SDK, which uses them for the notifications it shows.
            onUpdateNotificationBuilder(new PushNotificationBuilder());
            onNotificationArrived(context, (MzPushMessage) intent.getSerializableExtra(EXTRA_NOTIFICATION));
        } else if (intent.hasExtra(EXTRA_MESSAGE)) {
            onMessage(context, intent.getStringExtra(EXTRA_MESSAGE));
        }
    }

    /** Entry point: a pass-through message; returns how many receivers got it. */
    public static int pushMessage(Context context, String message) {
        return deliver(context, new Intent("com.meizu.flyme.push.intent.MESSAGE").putExtra(EXTRA_MESSAGE, message));
    }

    /** Entry point: a notification that has arrived, with its self-defined content; returns how many receivers got it. */
    public static int pushNotification(Context context, String title, String content, String selfDefineContent) {
        return deliver(context, new Intent("com.meizu.flyme.push.intent.MESSAGE")
                .putExtra(EXTRA_NOTIFICATION, new MzPushMessage(title, content, selfDefineContent)));
    }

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
                if (MzPushMessageReceiver.class.isAssignableFrom(type)) {
                    ((MzPushMessageReceiver) type.getDeclaredConstructor().newInstance()).onReceive(context, intent);
                    count++;
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("cannot deliver a Meizu push", e);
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
