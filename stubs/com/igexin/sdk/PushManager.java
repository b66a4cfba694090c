// Stand-in for the Getui push SDK (not served by the Maven registry; a push service). No push
// server is reached: the first getClientid registers this install, aliases and tags are kept here,
// and pushMessage / pushNotification are the plain entry points that hand a pushed message to the
// app's GTIntentService declared in the manifest, as the service would.
package com.igexin.sdk;

import android.content.Context;

import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private String clientId;
    private final List<String> aliases = new ArrayList<>();
    private final List<String> tags = new ArrayList<>();
    private int messageCount;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    private Class<? extends GTIntentService> intentService;

    /** Starts the SDK for the app. */
    public synchronized void initialize(Context context) {
        getClientid(context);
    }

    /** The app's service that hears client ids and messages (also declared in its manifest). */
    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
    }

    public synchronized String getClientid(Context context) {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        return clientId;
    }

    public synchronized boolean bindAlias(Context context, String alias) {
        if (alias == null || alias.isEmpty()) {
            return false;
        }
        if (!aliases.contains(alias)) {
            aliases.add(alias);
        }
        return true;
    }

    /** True when the alias was bound and is now removed. */
    public synchronized boolean unBindAlias(Context context, String alias, boolean isSeft) {
        return aliases.remove(alias);
    }

    /** Replaces this device's tags; 0 is success, as in the SDK. */
    public synchronized int setTag(Context context, Tag[] tagArray, String sn) {
        tags.clear();
        for (Tag tag : tagArray) {
            tags.add(tag.getName());
        }
        return 0;
    }

    /** Tells the service that the app acted on a message; false without its ids. */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        return taskid != null && messageid != null;
    }

    /** Entry point: a data (transmission) message with this payload; returns how many services got it. */
    public int pushMessage(Context context, String payload) {
        String id = nextId();
        GTTransmitMessage msg = new GTTransmitMessage("task-" + id, "msg-" + id,
                payload.getBytes(StandardCharsets.UTF_8));
        List<GTIntentService> services = GTIntentService.declaredServices(context);
        for (GTIntentService service : services) {
            service.onReceiveMessageData(context, msg);
        }
        return services.size();
    }

    /** Entry point: a notification that has arrived; returns how many services got it. */
    public int pushNotification(Context context, String title, String content) {
        String id = nextId();
        GTNotificationMessage msg = new GTNotificationMessage("task-" + id, "msg-" + id, title, content);
        List<GTIntentService> services = GTIntentService.declaredServices(context);
        for (GTIntentService service : services) {
            service.onNotificationMessageArrived(context, msg);
        }
        return services.size();
    }

    private synchronized String nextId() {
        return String.valueOf(++messageCount);
    }
}
