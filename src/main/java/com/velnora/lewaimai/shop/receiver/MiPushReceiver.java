/*
 * Receives push-SDK callbacks for a shop app and turns pass-through messages into a background
 * service start plus a status-bar notification. onReceivePassThroughMessage picks one of three
 * paths from the message content: checkstand payment, eat-in order, or any other content as a new
 * order. Each path increments its own counter and posts a notification that opens a matching
 * activity. The three notify methods share notification id 1213, so a newer notification replaces
 * whichever one is showing. onCommandResult copies a successful registration id into static fields
 * on LoginActivity and MainActivity, and the other callbacks only record alias, topic or time
 * values in fields.
 */
package com.velnora.lewaimai.shop.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.velnora.lewaimai.shop.HomeActivity;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.MainActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.checkStand.CheckStandManagerActivity;
import com.velnora.lewaimai.shop.more.EatInManagerActivity;
import com.velnora.lewaimai.shop.service.NoteUserService;
import com.velnora.lewaimai.shop.service.NotifyService;

import java.lang.reflect.Method;
import java.util.List;

/**
 * The counters below belong to the receiver instance, so the numbers shown in notifications count
 * only the calls made on the same object.
 */
public class MiPushReceiver extends PushMessageReceiver {
    public static String defaultMessage = "您有新的消息！";
    private String mRegId;
    private long mResultCode = -1;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mStartTime;
    private String mEndTime;
    /**
     * Number of new-order notifications raised by notifyNewOrder; it is shown in the text and
     * passed to HomeActivity as "keyCount".
     */
    private int count =0;
    /**
     * Same role as count, but for eat-in orders in notifyEatInOrder.
     */
    private int outCount=0;
    /**
     * Same role as count, but for checkstand payments in notifyCheckStandPayment.
     */
    private int checkCount=0;
    private String TAG="MiPushReceiver";

    /**
     * 启动 NoteUserService
     *
     */
    private void startNoteUserService(Context context, Boolean isCheckstandMode){
        Intent nIntent = new Intent();
        nIntent.setClass(context.getApplicationContext(),
                NoteUserService.class);
        // The mode is passed through a static field on the service rather than an intent extra, so
        // it must be set before startService for the service to see the value for this message.
        NoteUserService.isCheckstandMode=isCheckstandMode;
        nIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startService(nIntent);
    }
    /**
     * 启动 NotifyService
     *
     */
    private void startNotifyService(Context context){
        Intent nIntent = new Intent();
        nIntent.setClass(context.getApplicationContext(),
                NotifyService.class);
        nIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startService(nIntent);
    }
    /**
     * 新订单系统通知
     * @param context
     */
    public void notifyNewOrder(Context context){


        // The increment comes first, so the first notification reads "您有1笔新订单".
        count++;
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(context, HomeActivity.class);
        notificationIntent.putExtra("keyCount", count);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the pending intent for the same activity
        // and replaces its "keyCount" extra with the newest count. The other notify methods target
        // different activities, so they get separate pending intents.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


// setLatestEventInfo() is deprecated on >= 11
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){
            Notification n = new Notification();
            n.icon = R.mipmap.logo;
            n.tickerText = "好食达来订单了";
            n.when = when;

            try {
                // If the method cannot be found or invoked, the catch below only logs a warning,
                // and no notification is posted on that path because notify is inside the try.
                Method deprecatedMethod = n.getClass().getMethod(
                        "setLatestEventInfo", new Class[]{
                                Context.class, CharSequence.class,
                                CharSequence.class, PendingIntent.class});

                deprecatedMethod.invoke(n, context,
                        "您有" + Integer.toString(count) + "笔新订单",
                        "你有一笔新订单，请及时处理，点击进入查看", contentIntent);

                // Add flags.
                n.flags |= Notification.FLAG_SHOW_LIGHTS;
                // AUTO_CANCEL removes the notification when the user taps it.
                n.flags |= Notification.FLAG_AUTO_CANCEL;
                // Id 1213 is also used for eat-in and payment notifications, so this replaces any
                // of them that is still showing.
                notificationManager.notify(1213, n);

            } catch (Exception e) {
                // Method was not found (unexpected)
                Log.w(TAG,"Method not found", e);
            }
        }

// Use newer APIs
        if(android.os.Build.VERSION.SDK_INT<=android.os.Build.VERSION_CODES.JELLY_BEAN && android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.HONEYCOMB) {
            // Notification Construct (API 11 or greater)
            Notification.Builder builder = new Notification.Builder(context);
            builder.setContentTitle("好食达来订单了");
            builder.setSmallIcon(R.mipmap.logo);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo));
            builder.setWhen(when);
            builder.setContentIntent(contentIntent);

            // The two phrases are joined with no separator; with count 3 the text is
            // "您有3笔新订单你有一笔新订单，请及时处理，点击进入查看".
            builder.setContentText(new StringBuilder().append("您有").append(Integer.toString(count)).append("笔新订单").append("你有一笔新订单，请及时处理，点击进入查看").toString());
            // This range uses getNotification, and the branch for newer SDKs below calls build()
            // on the same kind of builder.
            Notification n = builder.getNotification();
            n.flags |= Notification.FLAG_SHOW_LIGHTS;
            n.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(1213, n);
        }
        // Same title, icons, time and text as the branch above; only the final build call differs.
        if(android.os.Build.VERSION.SDK_INT>android.os.Build.VERSION_CODES.JELLY_BEAN) {
            // Notification Construct (API 17 or greater)
            Notification.Builder builder = new Notification.Builder(context);
            builder.setContentTitle("好食达来订单了");
            builder.setSmallIcon(R.mipmap.logo);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo));
            builder.setWhen(when);
            builder.setContentIntent(contentIntent);
            builder.setContentText(new StringBuilder().append("您有").append(Integer.toString(count)).append("笔新订单").append("你有一笔新订单，请及时处理，点击进入查看").toString());
            Notification n = builder.build();

            n.flags |= Notification.FLAG_SHOW_LIGHTS;
            n.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(1213, n);
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        String content = message.getContent();
        // Prints the raw message content to standard output before routing.
        System.out.println("就是你的"+content);
        // 按消息内容区分收银台、堂食和普通订单
        if (TextUtils.equals(content,"shouyintai")){
            // The service is started before the notification is posted, with checkstand mode on
            // for payments and off for eat-in orders.
            startNoteUserService(context,true);
            notifyCheckStandPayment(context);
        }else if(TextUtils.equals(content,"tangshi")){
            startNoteUserService(context,false);
            notifyEatInOrder(context);
        } else {
            // The default path uses NotifyService instead of NoteUserService and does not touch
            // isCheckstandMode.
            startNotifyService(context);
            notifyNewOrder(context);
        }
    }
    //店内订单系统通知
    public void notifyEatInOrder(Context context){


        // Follows the same steps as notifyNewOrder, with its own counter, texts and
        // EatInManagerActivity as the target.
        outCount++;
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(context, EatInManagerActivity.class);
        notificationIntent.putExtra("keyCount", outCount);
        // The target here is EatInManagerActivity, so this pending intent is separate from the
        // new-order one even though the request code is also 0.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


// setLatestEventInfo() is deprecated on >= 11
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){
            Notification n = new Notification();
            n.icon = R.mipmap.logo;
            n.tickerText = "好食达来店内订单了";
            n.when = when;

            try {
                Method deprecatedMethod = n.getClass().getMethod(
                        "setLatestEventInfo", new Class[]{
                                Context.class, CharSequence.class,
                                CharSequence.class, PendingIntent.class});

                deprecatedMethod.invoke(n, context,
                        "您有" + Integer.toString(outCount) + "笔新店内订单",
                        "你有一笔新店内订单，请及时处理，点击进入查看", contentIntent);

                // Add flags.
                n.flags |= Notification.FLAG_SHOW_LIGHTS;
                n.flags |= Notification.FLAG_AUTO_CANCEL;
                // Shares id 1213 with the other notification types, so only the latest
                // notification of any type stays visible.
                notificationManager.notify(1213, n);

            } catch (Exception e) {
                // Method was not found (unexpected)
                Log.w(TAG,"Method not found", e);
            }
        }

// Use newer APIs
        if(android.os.Build.VERSION.SDK_INT<=android.os.Build.VERSION_CODES.JELLY_BEAN && android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.HONEYCOMB) {
            // Notification Construct (API 11 or greater)
            Notification.Builder builder = new Notification.Builder(context);
            builder.setContentTitle("好食达来店内订单了");
            builder.setSmallIcon(R.mipmap.logo);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo));
            builder.setWhen(when);
            builder.setContentIntent(contentIntent);

            // With outCount 2 this yields "您有2笔新店内订单你有一笔新店内订单，请及时处理，点击进入查看".
            builder.setContentText(new StringBuilder().append("您有").append(Integer.toString(outCount)).append("笔新店内订单").append("你有一笔新店内订单，请及时处理，点击进入查看").toString());
            Notification n = builder.getNotification();
            n.flags |= Notification.FLAG_SHOW_LIGHTS;
            n.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(1213, n);
        }
        if(android.os.Build.VERSION.SDK_INT>android.os.Build.VERSION_CODES.JELLY_BEAN) {
            // Notification Construct (API 17 or greater)
            Notification.Builder builder = new Notification.Builder(context);
            builder.setContentTitle("好食达来店内订单了");
            builder.setSmallIcon(R.mipmap.logo);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo));
            builder.setWhen(when);
            builder.setContentIntent(contentIntent);
            builder.setContentText(new StringBuilder().append("您有").append(Integer.toString(outCount)).append("笔新店内订单").append("你有一笔新店内订单，请及时处理，点击进入查看").toString());
            Notification n = builder.build();

            n.flags |= Notification.FLAG_SHOW_LIGHTS;
            n.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(1213, n);
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Null if the argument list is null or empty; cmdArg2 below is null unless at least two
        // arguments are present.
        String cmdArg1 = (arguments != null && arguments.size() > 0 ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Each command branch stores its values only when the result code is 0; other codes leave
        // the fields unchanged.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0) {
                mRegId = cmdArg1;

                // The registration id is pushed into static fields on both activities, so either
                // one can read it later without asking this receiver.
                LoginActivity.miPushRegId=mRegId;
                MainActivity.miPushRegId=mRegId;
                LoginActivity.miPushRegistered=true;
                MainActivity.miPushRegistered=true;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                // For both set-alias and unset-alias the first argument is stored in mAlias.
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0) {
                // accept-time is the only command that uses the second argument: the first goes to
                // mStartTime and the second to mEndTime.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }


    /**
     * 收款系统通知
     * @param context
     */
    public void notifyCheckStandPayment(Context context){


        // Follows the same steps as notifyNewOrder, with checkCount and CheckStandManagerActivity
        // as the target.
        checkCount++;
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(context, CheckStandManagerActivity.class);
        notificationIntent.putExtra("keyCount", checkCount);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


// setLatestEventInfo() is deprecated on >= 11
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){
            Notification n = new Notification();
            n.icon = R.mipmap.logo;
            n.tickerText = "好食达收款通知";
            n.when = when;

            try {
                Method deprecatedMethod = n.getClass().getMethod(
                        "setLatestEventInfo", new Class[]{
                                Context.class, CharSequence.class,
                                CharSequence.class, PendingIntent.class});

                deprecatedMethod.invoke(n, context,
                        "您有" + Integer.toString(checkCount) + "笔新收款信息",
                        "你有一笔新收款信息，请及时处理，点击进入查看", contentIntent);

                // Add flags.
                n.flags |= Notification.FLAG_SHOW_LIGHTS;
                n.flags |= Notification.FLAG_AUTO_CANCEL;
                // Like the other notification types, this posts under id 1213.
                notificationManager.notify(1213, n);

            } catch (Exception e) {
                // Method was not found (unexpected)
                Log.w(TAG,"Method not found", e);
            }
        }

// Use newer APIs
        if(android.os.Build.VERSION.SDK_INT<=android.os.Build.VERSION_CODES.JELLY_BEAN && android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.HONEYCOMB) {
            // Notification Construct (API 11 or greater)
            Notification.Builder builder = new Notification.Builder(context);
            builder.setContentTitle("好食达收款通知");
            builder.setSmallIcon(R.mipmap.logo);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo));
            builder.setWhen(when);
            builder.setContentIntent(contentIntent);

            // With checkCount 1 this yields "您有1笔新收款信息你有一笔新收款信息，请及时处理，点击进入查看".
            builder.setContentText(new StringBuilder().append("您有").append(Integer.toString(checkCount)).append("笔新收款信息").append("你有一笔新收款信息，请及时处理，点击进入查看").toString());
            Notification n = builder.getNotification();
            n.flags |= Notification.FLAG_SHOW_LIGHTS;
            n.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(1213, n);
        }
        if(android.os.Build.VERSION.SDK_INT>android.os.Build.VERSION_CODES.JELLY_BEAN) {
            // Notification Construct (API 17 or greater)
            Notification.Builder builder = new Notification.Builder(context);
            builder.setContentTitle("好食达收款通知");
            builder.setSmallIcon(R.mipmap.logo);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo));
            builder.setWhen(when);
            builder.setContentIntent(contentIntent);
            builder.setContentText(new StringBuilder().append("您有").append(Integer.toString(checkCount)).append("笔新收款信息").append("你有一笔新收款信息，请及时处理，点击进入查看").toString());
            Notification n = builder.build();

            n.flags |= Notification.FLAG_SHOW_LIGHTS;
            n.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(1213, n);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        // This callback only records values: it starts no service and posts no notification.
        mMessage = message.getContent();


        // A non-empty topic takes priority. The alias is recorded only when the topic is null or
        // empty, so at most one of the two fields changes per message.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }

}
