/*
 * Handles broadcasts from the push SDK. One action carries a message payload and another carries
 * the client id. For a payload, onReceive acknowledges the message to the SDK, picks one of three
 * kinds from the payload text, starts the matching background service and posts a notification
 * whose text counts how many of that kind this receiver object has shown. The client id is copied
 * into static fields of LoginActivity and MainActivity. All three notification methods post under
 * the same id 1213, so a newer notification of any kind replaces the one on screen.
 */
package com.velnora.lewaimai.shop.receiver;

import android.app.Notification;
import android.app.Notification.Builder;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.velnora.lewaimai.shop.HomeActivity;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.MainActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.checkStand.CheckStandManagerActivity;
import com.velnora.lewaimai.shop.more.EatInManagerActivity;
import com.velnora.lewaimai.shop.service.NoteUserService;
import com.velnora.lewaimai.shop.service.NotifyService;

import java.lang.reflect.Method;

public class GetuiPushReceiver extends BroadcastReceiver {
	private String tag = GetuiPushReceiver.class.getSimpleName();
	/**
	 * Per-object counters, one per notification kind, are only ever incremented. Each show method
	 * bumps its own counter before building the text, so the first notification of a kind reads 1.
	 */
	private int homeOrderCount = 0;
	private int eatInOrderCount = 0;
	private int checkStandCount = 0;
	@Override
	public void onReceive(Context context, Intent intent) {
		// Expects the intent to carry extras. getInt returns 0 when "action" is absent, and 0
		// falls to the default case, which does nothing.
		Bundle bundle = intent.getExtras();
		switch (bundle.getInt("action")) {
		case 10001:
			// 获取个推消息内容
			byte[] payload = bundle.getByteArray("payload");
			String taskid = bundle.getString("taskid");
			String messageid = bundle.getString("messageid");

			// 第三方回执调用接口
			PushManager.getInstance().sendFeedbackMessage(
					context, taskid, messageid, 90001);

			// The acknowledgement above is sent even when the payload is null. Only a non-null
			// payload leads to a service start and a notification.
			if (payload != null) {
				// The bytes are decoded with the platform default charset and compared exactly.
				// "shouyintai" takes the check-stand path with mode true, "tangshi" takes the
				// eat-in path with mode false, and any other text, including an empty payload,
				// takes the home-order path.
				String data = new String(payload);
				if (TextUtils.equals(data, "shouyintai")) {
					startNoteUserService(context, true);
					showCheckStandNotification(context);
				} else if (TextUtils.equals(data, "tangshi")) {
					startNoteUserService(context, false);
					showEatInOrderNotification(context);
				} else {// 首页订单
					startNotifyService(context);
					showHomeOrderNotification(context);
				}
			}
			break;
		case 10002:
			// The id is written to both activities before their hasClientId flags are raised, so
			// code that checks a flag first finds the id already set.
			String id = bundle.getString("clientid");

			LoginActivity.clientId = id;
			MainActivity.clientId = id;

			LoginActivity.hasClientId = true;

			// 获取到id 就传递到初始化页面
			MainActivity.hasClientId = true;

			break;
		default:
			break;
		}
	}

	/**
	 * Serves both check-stand and eat-in payloads. The mode is passed through the static
	 * isCheckstandMode field rather than an intent extra, so it must be assigned before
	 * startService, and each later call overwrites it.
	 */
	private void startNoteUserService(Context context, Boolean checkstandmode) {
		Intent startIntent = new Intent();
		startIntent.setClass(context.getApplicationContext(),
				NoteUserService.class);
		NoteUserService.isCheckstandMode = checkstandmode;
		startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startService(startIntent);
	}

	/**
	 * Used for every payload that is neither of the two recognised strings.
	 */
	private void startNotifyService(Context context) {
		Intent startIntent = new Intent();
		startIntent.setClass(context.getApplicationContext(),
				NotifyService.class);
		startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startService(startIntent);
	}

	/**
	 * Exactly one of the three SDK branches below runs, because their conditions split SDK_INT
	 * into below 11, 11 to 16, and above 16. Tapping the notification opens HomeActivity with
	 * keyCount set to the running count.
	 */
	public void showHomeOrderNotification(Context context) {
		homeOrderCount += 1;
		// setup
		long when = System.currentTimeMillis();
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// pending intent
		Intent notificationIntent = new Intent(context, HomeActivity.class);
		notificationIntent.putExtra("keyCount", homeOrderCount);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses the pending intent for the same activity
		// and replaces its extras. After three home-order payloads, a tap on the notification
		// delivers keyCount 3, not 1.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {// -API 10
			// Notification
			Notification n = new Notification();
			n.icon = R.mipmap.logo;
			n.tickerText = "悦点餐来订单了";
			n.when = when;
			try {
				// Before API 11, setLatestEventInfo is looked up and called through reflection. If
				// the lookup or the invoke throws, the warning is logged and nothing is posted,
				// because notify sits inside the same try block.
				Method deprecatedMethod = n.getClass().getMethod(
						"setLatestEventInfo", new Class[] { Context.class,
								CharSequence.class, CharSequence.class,
								PendingIntent.class });
				deprecatedMethod.invoke(n, context, "您有"
						+ Integer.toString(homeOrderCount) + "笔新订单",
						"你有一笔新订单，请及时处理，点击进入查看", pendingIntent);
				// lights
				n.flags |= Notification.FLAG_SHOW_LIGHTS;
				// click
				n.flags |= Notification.FLAG_AUTO_CANCEL;
				notificationManager.notify(1213, n);
			} catch (Exception e) {
				Log.w(tag, "Method not found", e);
			}
		}
		// API 11 - 16
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// This range uses getNotification to produce the notification, while the branch for
			// later versions uses build.
			Builder builder = new Notification.Builder(context);
			builder.setContentTitle("悦点餐来订单了");
			builder.setSmallIcon(R.mipmap.logo);
			builder.setLargeIcon(BitmapFactory.decodeResource(
					context.getResources(), R.mipmap.logo));
			builder.setWhen(when);
			builder.setContentIntent(pendingIntent);
			// The count line and the instruction sentence are joined with no separator. With a
			// count of 2 the text begins 您有2笔新订单 and runs straight into the next sentence.
			builder.setContentText("您有"
					+ Integer.toString(homeOrderCount)
					+ "笔新订单"
					+ "你有一笔新订单，请及时处理，点击进入查看");
			Notification notification = builder.getNotification();
			// lights
			notification.flags |= Notification.FLAG_SHOW_LIGHTS;
			// click
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			// 动态更新
			notificationManager.notify(1213, notification);
		}
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {// API 17
			Builder builder = new Notification.Builder(context);
			builder.setContentTitle("悦点餐来订单了");
			builder.setSmallIcon(R.mipmap.logo);
			builder.setLargeIcon(BitmapFactory.decodeResource(
					context.getResources(), R.mipmap.logo));
			builder.setWhen(when);
			builder.setContentIntent(pendingIntent);
			builder.setContentText("您有"
					+ Integer.toString(homeOrderCount)
					+ "笔新订单"
					+ "你有一笔新订单，请及时处理，点击进入查看");
			// The flags are OR-ed in after building, so any flags the builder already set are kept
			// alongside the lights and auto-cancel bits.
			Notification notification = builder.build();
			// lights
			notification.flags |= Notification.FLAG_SHOW_LIGHTS;
			// click
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			// 动态更新
			notificationManager.notify(1213, notification);
		}

	}

	/**
	 * Follows the same steps as showHomeOrderNotification, but with its own counter and texts, and
	 * a tap opens EatInManagerActivity.
	 */
	public void showEatInOrderNotification(Context context) {
		eatInOrderCount += 1;
		// setup
		long when = System.currentTimeMillis();
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// pending intent
		Intent notificationIntent = new Intent(context,
				EatInManagerActivity.class);
		// The pending intent targets a different activity, so its extras are separate from the
		// home-order intent's, even though the notification id is the same.
		notificationIntent.putExtra("keyCount", eatInOrderCount);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {// -API 10
			// Notification
			Notification n = new Notification();
			n.icon = R.mipmap.logo;
			n.tickerText = "悦点餐来店内订单了";
			n.when = when;
			try {
				Method deprecatedMethod = n.getClass().getMethod(
						"setLatestEventInfo", new Class[] { Context.class,
								CharSequence.class, CharSequence.class,
								PendingIntent.class });
				deprecatedMethod.invoke(n, context, "您有"
						+ Integer.toString(eatInOrderCount) + "笔新店内订单",
						"你有一笔新店内订单，请及时处理，点击进入查看", pendingIntent);
				// lights
				n.flags |= Notification.FLAG_SHOW_LIGHTS;
				// click
				n.flags |= Notification.FLAG_AUTO_CANCEL;
				notificationManager.notify(1213, n);
			} catch (Exception e) {
				Log.w(tag, "Method not found", e);
			}
		}
		// API 11 - 16
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			Builder builder = new Notification.Builder(context);
			builder.setContentTitle("悦点餐来店内订单了");
			builder.setSmallIcon(R.mipmap.logo);
			builder.setLargeIcon(BitmapFactory.decodeResource(
					context.getResources(), R.mipmap.logo));
			builder.setWhen(when);
			builder.setContentIntent(pendingIntent);
			builder.setContentText("您有"
					+ Integer.toString(eatInOrderCount)
					+ "笔新店内订单"
					+ "你有一笔新店内订单，请及时处理，点击进入查看");
			Notification notification = builder.getNotification();
			// lights
			notification.flags |= Notification.FLAG_SHOW_LIGHTS;
			// click
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			// 动态更新
			notificationManager.notify(1213, notification);
		}
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {// API 17
			Builder builder = new Notification.Builder(context);
			builder.setContentTitle("悦点餐来店内订单了");
			builder.setSmallIcon(R.mipmap.logo);
			builder.setLargeIcon(BitmapFactory.decodeResource(
					context.getResources(), R.mipmap.logo));
			builder.setWhen(when);
			builder.setContentIntent(pendingIntent);
			builder.setContentText("您有"
					+ Integer.toString(eatInOrderCount)
					+ "笔新店内订单"
					+ "你有一笔新店内订单，请及时处理，点击进入查看");
			Notification notification = builder.build();
			// lights
			notification.flags |= Notification.FLAG_SHOW_LIGHTS;
			// click
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			// 动态更新
			notificationManager.notify(1213, notification);
		}

	}

	/**
	 * Follows the same pattern for check-stand payment notices, driven by checkStandCount and
	 * opening CheckStandManagerActivity.
	 */
	public void showCheckStandNotification(Context context) {
		checkStandCount += 1;
		// setup
		long when = System.currentTimeMillis();
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// pending intent
		Intent notificationIntent = new Intent(context,
				CheckStandManagerActivity.class);
		// The counters are independent. After one check-stand payload and two home-order payloads
		// on the same receiver, this count is 1 while homeOrderCount is 2.
		notificationIntent.putExtra("keyCount", checkStandCount);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {// -API 10
			// Notification
			Notification n = new Notification();
			n.icon = R.mipmap.logo;
			n.tickerText = "悦点餐收款通知";
			n.when = when;
			try {
				Method deprecatedMethod = n.getClass().getMethod(
						"setLatestEventInfo", new Class[] { Context.class,
								CharSequence.class, CharSequence.class,
								PendingIntent.class });
				deprecatedMethod.invoke(n, context, "您有"
						+ Integer.toString(checkStandCount) + "笔新收款信息",
						"你有一笔新收款信息，请及时处理，点击进入查看", pendingIntent);
				// lights
				n.flags |= Notification.FLAG_SHOW_LIGHTS;
				// click
				n.flags |= Notification.FLAG_AUTO_CANCEL;
				notificationManager.notify(1213, n);
			} catch (Exception e) {
				Log.w(tag, "Method not found", e);
			}
		}
		// API 11 - 16
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			Builder builder = new Notification.Builder(context);
			builder.setContentTitle("悦点餐收款通知");
			builder.setSmallIcon(R.mipmap.logo);
			builder.setLargeIcon(BitmapFactory.decodeResource(
					context.getResources(), R.mipmap.logo));
			builder.setWhen(when);
			builder.setContentIntent(pendingIntent);
			builder.setContentText("您有"
					+ Integer.toString(checkStandCount)
					+ "笔新收款信息"
					+ "你有一笔新收款信息，请及时处理，点击进入查看");
			Notification notification = builder.getNotification();
			// lights
			notification.flags |= Notification.FLAG_SHOW_LIGHTS;
			// click
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			// 动态更新
			notificationManager.notify(1213, notification);
		}
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {// API 17
			Builder builder = new Notification.Builder(context);
			builder.setContentTitle("悦点餐收款通知");
			builder.setSmallIcon(R.mipmap.logo);
			builder.setLargeIcon(BitmapFactory.decodeResource(
					context.getResources(), R.mipmap.logo));
			builder.setWhen(when);
			builder.setContentIntent(pendingIntent);
			builder.setContentText("您有"
					+ Integer.toString(checkStandCount)
					+ "笔新收款信息"
					+ "你有一笔新收款信息，请及时处理，点击进入查看");
			Notification notification = builder.build();
			// lights
			notification.flags |= Notification.FLAG_SHOW_LIGHTS;
			// click
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			// 动态更新
			notificationManager.notify(1213, notification);
		}

	}

}
