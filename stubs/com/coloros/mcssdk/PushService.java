// Stand-in for the OPPO push SDK (not served by the Maven registry; a push service): the service
// the app extends to hear pushed messages. pushMessage is the plain entry point: it hands a
// pass-through message to every such service that the manifest declares, as the push service would.
package com.coloros.mcssdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;

/**
 * Here processMessage is reached only through pushMessage, while the SDK's service takes the push
 * client's intents and dispatches them to it.
 */
public class PushService extends Service {

    public void processMessage(Context context, CommandMessage message) {
    }

    public void processMessage(Context context, AppMessage message) {
    }

    public void processMessage(Context context, SptDataMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Entry point: a pass-through message with this content; returns how many services got it. */
    public static int pushMessage(Context context, String content) {
        int count = 0;
        try {
            ServiceInfo[] infos = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo info : infos == null ? new ServiceInfo[0] : infos) {
                Class<?> type = loadable(info.name);
                if (type == null) {
                    continue;
                }
                if (PushService.class.isAssignableFrom(type)) {
                    PushService service = (PushService) type.getDeclaredConstructor().newInstance();
                    service.attachBaseContext(context.getApplicationContext());
                    service.onCreate();
                    service.processMessage(context, new SptDataMessage(content));
                    count++;
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("cannot deliver an OPPO push", e);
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
