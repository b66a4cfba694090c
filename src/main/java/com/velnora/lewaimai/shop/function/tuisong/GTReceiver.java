/*
 * Handles callbacks from the push SDK's intent service and turns transparent push payloads into
 * shop alerts. The role and alert settings are read from SharedPreferences in the constructor and
 * read again for each payload. onReceiveMessageData parses the payload and branches on order_type.
 * Each branch starts the sound service with an action string and, for some types, adds the order
 * to the auto-confirm queue, adds a print job or starts the print service. It then vibrates and
 * calls showNotification, which parses the same JSON again and posts a status-bar notification.
 * Tapping that notification opens the matching order screen. The other SDK callbacks only log.
 */
package com.velnora.lewaimai.shop.function.tuisong;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.velnora.lewaimai.shop.HomeActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.bean.Message;
import com.velnora.lewaimai.shop.bean.PushNotificationBean;
import com.velnora.lewaimai.shop.function.errand.BangErrandOrderDetailActivity;
import com.velnora.lewaimai.shop.function.takeout.OrderDetailActivity;
import com.velnora.lewaimai.shop.service.NotifyOnceService;
import com.velnora.lewaimai.shop.service.OrderMusicService;
import com.velnora.lewaimai.shop.service.LocationService;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.VibratorUtil;

import java.util.TimerTask;

public class GTReceiver extends GTIntentService {

	private static final int NOTIFY_ID = 1225;
	/**
	 * These two flags are read in the constructor and read again in onReceiveMessageData, so a
	 * settings change applies to the next payload without recreating the service.
	 */
	boolean shakeEnabled;
	boolean tipVoiceEnabled;
	/**
	 * Set by showNotification from the most recently parsed message.
	 */
	String orderId;
	String orderNo;
	private TimerTask timerTask;
	SharedPreferences prefs;
	/**
	 * Role codes "1" and "9" enable auto-confirm and auto-print for waimai_order payloads.
	 */
	String roleType;
	String lastMessage;

	/**
	 * Both alert flags default to true and the role defaults to "" when the keys are absent.
	 */
	public GTReceiver() {
		prefs = BaseApplication.getSharedPrefs();
		shakeEnabled = prefs.getBoolean("isShake", true);
		tipVoiceEnabled = prefs.getBoolean("isTipVoice", true);
		roleType = prefs.getString("role_type", "");
	}
	/**
	 * 是否有定位权限
	 * 只有有权限的时候才能调用蓝牙打印
	 * @param context
	 * @return
	 */
	private boolean hasLocationPermission(Context context) {
		// Before Android 6 permissions are granted at install time, so no runtime check is
		// possible and true is returned.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
			return hasPermission == PackageManager.PERMISSION_GRANTED;
		}
		return true;
	}

	/**
	 * 保证通道存在
	 * 不同的渠道决定了通知栏的响铃等行为设置
	 * @param channelID
	 * @param channelNAME
	 * @param level
	 */
	private String ensureNotificationChannel(String channelID, String channelNAME, int level) {
		// Notification channels exist only from Android 8. On older versions null is returned and
		// the builder receives a null channel id, which those versions ignore. Creating a channel
		// that already exists is allowed, so this can run for every notification.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			NotificationChannel channel = new NotificationChannel(channelID, channelNAME, level);
			manager.createNotificationChannel(channel);
			return channelID;
		}
		return null;
	}

	/**
	 * 获取自动打印类型
	 * @param context
	 * @return
	 */
	private String getAutoPrintType(Context context) {
		// Maps two settings to a code. Either auto-print flag with auto_sure_order "true" gives
		// "3", and printing alone gives "2". Confirming alone gives "1", and neither gives null,
		// so the caller skips the print service. Example: is_auto_print_kitchen true and
		// auto_sure_order "false" returns "2".
		String type = null;
		if (prefs.getBoolean("is_auto_print", false) || prefs.getBoolean("is_auto_print_kitchen", false)) {
			if ("true".equals(prefs.getString("auto_sure_order", ""))) {
				type = "3";
			} else {
				type = "2";
			}
		} else {
			if ("true".equals(prefs.getString("auto_sure_order", ""))) {
				type = "1";
			}
		}
		return type;
	}

	/**
	 * 播放声音
	 * @param context
	 * @param actionType
	 */
	private void playSound(Context context, String actionType) {
		// The action string selects what the sound service plays. A failing startService, for
		// example when background service starts are refused on Android 8 and later, is only
		// logged, so handling of the push continues.
		Intent music = new Intent(context, OrderMusicService.class);
		music.setAction(actionType);
		try {
			context.startService(music);
		} catch (Exception e) {
			MyLogUtils.printf(MyLogUtils.ERROR, "NotificationPush", "startService OrderMusicService error");
		}
	}

	/**
	 * 是否能使用蓝牙打印
	 * 是否开了蓝牙
	 * 是否又位置权限
	 * 是否有配置蓝牙打印机
	 * @param context
	 * @return
	 */
	private boolean canUseBlePrint(Context context) {
		//是否开启了蓝牙打印
		boolean isAutoPrint = prefs.getBoolean("is_use_ble_print", false);
		// Returns true only when BLE printing is enabled, the adapter is on, location permission
		// is held and a saved printer address "sureBle" is non-empty. Each failed check except the
		// first shows its own toast and the method returns false.
		if (isAutoPrint) {
			// 如果没有打开蓝牙
			if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
				UIUtils.showToastSafe("未打开蓝牙！不能进行蓝牙打印！");
			}else if(!hasLocationPermission(context)){
				UIUtils.showToastSafe("请打开模拟位置权限，才能进行蓝牙打印！");
			}else {
				String blueAdress = prefs.getString("sureBle", "");
				if (!TextUtils.isEmpty(blueAdress)) {
					return true;
				} else {
					UIUtils.showToastSafe("没有设置默认连接的蓝牙打印机！");
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * 是否自动打印
	 * @param context
	 * @return
	 */
	private boolean shouldAutoPrint(Context context) {
		// Needs is_auto_print plus at least one printing channel. canUseBlePrint is evaluated
		// first, so its toasts can appear even when USB or IP printing makes the result true.
		if (prefs.getBoolean("is_auto_print", false)) {
			if (canUseBlePrint(context) || prefs.getBoolean("is_use_usb_print", false) || prefs.getBoolean("is_use_ip_print", false)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 启动打印Service
	 * @param context
	 * @param type
	 */
	private void startPrintService(Context context, String type) {
		// The type extra carries the code from getAutoPrintType ("1", "2" or "3").
		Intent print = new Intent(context, LocationService.class);
		print.putExtra("type", type);
		context.startService(print);
	}

	/**
	 * 通知
	 * @param context
	 * @param notifyID
	 * @return
	 */
	public  PendingIntent buildOrderIntent(Context context, Message message, int notifyID) {
		PendingIntent pendingIntent = null;
		Intent mainIntent = null;
		// A null order_type becomes "" because a string switch on null throws. Types without a
		// case return null, and the notification then gets no tap action.
		switch (message.order_type == null ? "" : message.order_type) {
			//外卖
			case "waimai_order":
			case "waimai_cancel":
			case "waimai_order_refund":
			case "waimai_order_cancel":
				mainIntent = new Intent(context, OrderDetailActivity.class);
				mainIntent.putExtra("orderId", message.order_id);
				mainIntent.putExtra("take_orderNo", message.order_no);
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Using notifyID as the request code keeps each notification's PendingIntent
				// separate, so FLAG_UPDATE_CURRENT does not overwrite another notification's order
				// extras. FLAG_IMMUTABLE is required when targeting Android 12 and later.
				pendingIntent = PendingIntent.getActivity(context, notifyID, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				break;
			//跑腿
			case "errand_order":
				mainIntent = new Intent(context, BangErrandOrderDetailActivity.class);
				mainIntent.putExtra("errand_order_id", message.order_id);
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				pendingIntent = PendingIntent.getActivity(context, notifyID, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				break;
		}
		return pendingIntent;
	}

	/**
	 * 点击消息回到主页
	 * @param context
	 * @return
	 */
	public  PendingIntent buildHomeIntent(Context context) {
		PendingIntent pendingIntent;
		Intent mainIntent = new Intent(context, HomeActivity.class);
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		pendingIntent = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		return pendingIntent;
	}

	/**
	 * 通知
	 * @param context
	 * @param messageJson
	 * @param notifyID
	 */
	public void showNotification(Context context, String messageJson, int notifyID) {
		// This is a second parse of the raw payload, with fastjson into Message. It is separate
		// from the Gson PushNotificationBean used for dispatching.
		Message message = JSON.parseObject(messageJson, new TypeReference<Message>(){});
		// Channel ID
		String channelID = getString(R.string.lwm_channel_id).hashCode() + "";
		orderId = message.order_id;
		orderNo = message.order_no;
		// IMPORTANCE_HIGH lets the channel show heads-up notifications. The package name serves as
		// the user-visible channel name.
		String notificationChannel = ensureNotificationChannel(channelID, getPackageName(), NotificationManager.IMPORTANCE_HIGH);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, notificationChannel);
		builder.setContentTitle(message.title)
				.setContentText(message.getContent())
				.setSmallIcon(R.mipmap.white_logo)
				.setAutoCancel(true)
				.setOngoing(false)
				.setPriority(Notification.PRIORITY_HIGH);
		// setDefaults replaces rather than adds flags. With only one setting enabled, its single
		// flag remains. With both enabled, the third call is needed to combine sound and
		// vibration.
		if (shakeEnabled) {
			builder.setDefaults(Notification.DEFAULT_VIBRATE);
		}
		if (tipVoiceEnabled) {
			builder.setDefaults(Notification.DEFAULT_SOUND);
		}
		if (shakeEnabled && tipVoiceEnabled) {
			builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
		}
		// 收到信息的时间，不是POST的时间
		builder.setWhen(System.currentTimeMillis());
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.notify);
		builder.setLargeIcon(bitmap);
		// This is null for order types that have no detail screen.
		PendingIntent mainIntent = buildOrderIntent(context, message, notifyID);
		if (mainIntent != null) {
			builder.setContentIntent(mainIntent);
		}
		NotificationManagerCompat managerCompat = NotificationManagerCompat.from(this);
		// The id comes from the message id hash, so a repeated message id replaces its
		// notification while different ids stack.
		managerCompat.notify(notifyID, builder.build());
	}

	/**
	 * 预留的消息检测，目前为空
	 * @param context
	 */
	private void reserved(Context context) {
	}

	@Override
	public void onReceiveServicePid(Context context, int pid) {
		MyLogUtils.printf(MyLogUtils.ERROR, "Notification", "gtpush onReceiveServicePid id= " + pid);
	}

	@Override
	public void onReceiveClientId(Context context, String clientid) {
		MyLogUtils.printf(MyLogUtils.ERROR, "Notification", "gtpush onReceiveClientId clientid= " + clientid);
	}

	@Override
	public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
		// A null payload is ignored completely: no sound, vibration or notification.
		if (msg.getPayload() != null) {
			String data = new String(msg.getPayload());
			MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "gtpush onReceiveMessageData gtTransmitMessage.getPayload()= " + data);
			Gson gson = new Gson();
			PushNotificationBean message = gson.fromJson(data, PushNotificationBean.class);
			roleType = prefs.getString("role_type", "");
			tipVoiceEnabled = prefs.getBoolean("isTipVoice", true);
			shakeEnabled = prefs.getBoolean("isShake", true);
			System.out.println("NotificationPush测试role_type：" + roleType + " " + tipVoiceEnabled  + " " + shakeEnabled);
			// A payload without order_type is treated as an unknown type.
			switch (message.order_type == null ? "" : message.order_type) {
				//外卖
				case "waimai_order":
					// Any exception in this branch shows the auto-start toast instead of crashing.
					// playSound already catches its own failures, so this mainly covers the queue
					// and the print service start.
					try {
						reserved(context);
						//普通单
						if ("1".equals(message.type)) {
							System.out.println("NotificationPush测试：" + prefs.getString("auto_sure_order", ""));
							// An order is auto-confirmed only when auto_sure_order is "true" and
							// the role is "1" or "9". The order id then goes onto the
							// application's sure queue.
							if ("true".equals(prefs.getString("auto_sure_order", "")) && ("1".equals(roleType) || "9".equals(roleType))) {
								System.out.println("NotificationPush测试：来了");
								playSound(context, "PLAY_AUTO_ORDER");
								BaseApplication.getSureQueue().addOrder("waimai", message.order_id);
							} else {
								playSound(context, "PLAY_NEW_ORDER");
							}
						//预约单
						} else if ("2".equals(message.type)) {
							if ("true".equals(prefs.getString("auto_sure_order", "")) && ("1".equals(roleType) || "9".equals(roleType))) {
								playSound(context, "PLAY_ADVANCE_AUTO_SURE_ORDER");
								BaseApplication.getSureQueue().addOrder("waimai", message.order_id);
							} else {
								playSound(context, "PLAY_ADVANCE_ORDER");
							}
						//预约到期单
						} else if ("4".equals(message.type)) {
							playSound(context, "PLAY_ADVANCE_ORDER_DUE");
						//自提单
						} else if ("5".equals(message.type)) {
							playSound(context, "PLAY_ZITI_ORDER");
							if ("true".equals(prefs.getString("auto_sure_order", "")) && ("1".equals(roleType) || "9".equals(roleType))) {
								BaseApplication.getSureQueue().addOrder("waimai", message.order_id);
							}
						}
						System.out.println("测试打印来了2");
						// Reservation orders ("2") never start printing here. Example: type "1",
						// role "9", is_auto_print true and auto_sure_order "true" play
						// PLAY_AUTO_ORDER, queue the order and start printing with type "3".
						if (!"2".equals(message.type) && ("1".equals(roleType) || "9".equals(roleType))) {
							//自动打印
							String printType = getAutoPrintType(context);
							System.out.println("测试打印来了type"+printType);
							if (!StringUtils.isEmpty(printType)) {
								startPrintService(context, printType);
							}
						}
					} catch (Exception e) {
						UIUtils.showToastSafe("您的手机未正常开启服务，订单提醒功能可能受影响，请允许应用自启动！");
					}
					break;
				//取消
				case "waimai_order_cancel":
				case "waimai_cancel":
					playSound(context, "PLAY_CANCLE_ORDER");
					break;
				//退款
				case "waimai_order_refund":
					playSound(context, "PLAY_CHARGE_BACK_ORDER");
					// Refund jobs (last argument 2) and cancel-refund jobs (last argument 3) are
					// queued only if at least one of the BLE, USB or IP printing flags is set.
					if (prefs.getBoolean("is_use_ble_print", false) || prefs.getBoolean("is_use_usb_print", false) || prefs.getBoolean("is_use_ip_print", false)) {
						BaseApplication.getPrintQueue().addOrder("waimai", message.order_id, "", "", 2);
					}
					break;
				case "waimai_order_cancel_refund":
					if (prefs.getBoolean("is_use_ble_print", false) || prefs.getBoolean("is_use_usb_print", false) || prefs.getBoolean("is_use_ip_print", false)) {
						BaseApplication.getPrintQueue().addOrder("waimai", message.order_id, "", "", 3);
					}
					break;
				case "upstairs_order":
					playSound(context, "PLAY_WAIT_BIND");
					break;
				//取餐提醒
				case "qucan":
					playSound(context, "PLAY_WAIT_QUCAN");
					break;
				//跑腿
				case "errand_order":
					// 通知听单
					Intent tuiSongIntent = new Intent(context, NotifyOnceService.class);
					tuiSongIntent.setAction("PLAY_MUSIC_ERRAND");
					try {
						context.startService(tuiSongIntent);
					} catch (Exception e) {
						MyLogUtils.printf(MyLogUtils.ERROR, "NotificationPush", "startService NotifyOnceService error");
					}
					//通知跑腿页面刷新
					prefs.edit().putBoolean("errandorderRBrefresh", true).apply();
					prefs.edit().putBoolean("errandorderHSrefresh", true).apply();
					break;
				case "tip":
					prefs.edit().putBoolean("errandorderRBrefresh", true).apply();
					prefs.edit().putBoolean("errandorderHSrefresh", true).apply();
					break;
				case "new_group_order":
					playSound(context, "PLAY_C_NEW_ORDER");
					break;
				case "group_order_refund":
					playSound(context, "PLAY_C_REFUND_ORDER");
					break;
				case "group_order_cancel_refund":
					playSound(context, "PLAY_C_REFUND_ORDER_CANCEL");
					break;
				case "group_order_edit_refund":
					playSound(context, "PLAY_C_REFUND_ORDER_EDIT");
					break;
			}


			// qucan vibrates only while isOpenlaidan (default true) is set. Every other payload,
			// including unknown order types, always vibrates with the same pattern.
			if ("qucan".equals(message.order_type)) {
				if (prefs.getBoolean("isOpenlaidan", true)) {
					long[] ls = new long[]{1000l, 1500l, 1000l, 1500l, 1000l, 1500l};
					VibratorUtil.vibrate(context.getApplicationContext(), ls, false);
				}
			} else {
				long[] ls = new long[]{1000l, 1500l, 1000l, 1500l, 1000l, 1500l};
				VibratorUtil.vibrate(context.getApplicationContext(), ls, false);
			}

			// A notification is posted for every non-null payload, whatever its order_type.
			showNotification(context, data, msg.getMessageId().hashCode());
		}
	}

	@Override
	public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
		String taskid = msg.getTaskId();
		String messageid = msg.getMessageId();
		String title = msg.getTitle();
		String content = msg.getContent();

		String dataStr = "Title=" + title + "  Content=" + content + "  MessageId=" + messageid + "  TaskId=" + taskid;
		MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "gtpush onNotificationMessageArrived GTNotificationMessage= " + dataStr);
	}


	@Override
	public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

	}

	@Override
	public void onReceiveOnlineState(Context context, boolean isOnline) {
		MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "gtpush onReceiveOnlineState = " + isOnline);
	}

	@Override
	public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
		int action = gtCmdMessage.getAction();
		String dataStr = "action=" + action + " ClientId=" + gtCmdMessage.getClientId() + " PkgName=" + gtCmdMessage.getPkgName();
		// 绑定别名的结果
		if (action == 10010) {
			BindAliasCmdMessage alias = (BindAliasCmdMessage) gtCmdMessage;
			dataStr = dataStr + " ERRORCODE=" + alias.getCode() + " sn=" + alias.getSn();
		}
		MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "gtpush onReceiveCommandResult GTCmdMessage: " + dataStr);

	}
}
