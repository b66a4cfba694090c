/*
 * Reports whether a process with the given name is in the activity manager's list of running app
 * processes, stopping at the first exact match and returning false when none matches.
 */
package com.velnora.lewaimai.shop.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class SystemUtils {

	/***
	 * 判断进程是否运行
	 */
	public static boolean isAPPALive(Context mContext, String AppPackageName) {
		boolean isAppRunning = false;
		ActivityManager activityManager = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);// 活动管理器
		List<ActivityManager.RunningAppProcessInfo> lists = activityManager
				.getRunningAppProcesses();
		for (int i = 0; i < lists.size(); i++) {
			if (AppPackageName.equals(lists.get(i).processName)) {
				isAppRunning = true;
				break;
			}
		}
		return isAppRunning;
	}
}
