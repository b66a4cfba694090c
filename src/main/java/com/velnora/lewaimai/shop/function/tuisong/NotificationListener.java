/*
 * Logs each notification the system reports as posted or removed, including its ranking map, and
 * does nothing else with them.
 */
package com.velnora.lewaimai.shop.function.tuisong;

import android.annotation.SuppressLint;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.velnora.lewaimai.shop.util.MyLogUtils;

/**
 * Overrides the overloads that take a RankingMap; the superclass is called before each log line.
 */
@SuppressLint("OverrideAbstract")
public class NotificationListener extends NotificationListenerService {

	@Override
	public void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
		super.onNotificationPosted(sbn, rankingMap);
		MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "NotificationListener onNotificationPosted StatusBarNotification=" + sbn.toString() + "\nRankingMap=" + rankingMap.toString());
	}

	@Override
	public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap) {
		super.onNotificationRemoved(sbn, rankingMap);
		MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "NotificationListener onNotificationRemoved StatusBarNotification=" + sbn.toString() + "\nRankingMap=" + rankingMap.toString());
	}
}
