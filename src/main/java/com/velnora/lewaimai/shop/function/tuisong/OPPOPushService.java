/*
 * Receives messages from a vendor push SDK and handles all three message kinds the same way: it
 * hands each to the superclass, then logs its toString.
 */
package com.velnora.lewaimai.shop.function.tuisong;

import android.content.Context;

import com.coloros.mcssdk.PushService;
import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;
import com.velnora.lewaimai.shop.util.MyLogUtils;

public class OPPOPushService extends PushService {

    @Override
    public void processMessage(Context context, CommandMessage message) {
        super.processMessage(context, message);
        MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "oppopush processMessage CommandMessage= " + message.toString());
    }

    @Override
    public void processMessage(Context context, AppMessage message) {
        super.processMessage(context, message);
        message.getContent();
        MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "oppopush processMessage AppMessage= " + message.toString());
    }

    @Override
    public void processMessage(Context context, SptDataMessage message) {
        // Unlike the other two overloads, this one passes the application context to the
        // superclass instead of the incoming context.
        super.processMessage(context.getApplicationContext(), message);
        message.getContent();

        String messageStr = "oppopush processMessage SptDataMessage= " + message.toString();
        MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", messageStr);
    }

}
