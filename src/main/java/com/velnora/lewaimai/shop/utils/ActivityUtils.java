package com.velnora.lewaimai.shop.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Both checks rely on getRunningTasks, which newer Android versions limit to the caller's own
 * tasks.
 */
public class ActivityUtils {
    public static boolean isAppRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 100 tasks are looked at; both top and base activity must be in the
        // package.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(packageName) && info.baseActivity.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTopActivity(Context context, String packageName)
    {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the front task is examined; an empty list yields false.
        List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(1);
        if (taskInfos.size() > 0)
        {
            if (packageName.equals(taskInfos.get(0).topActivity.getPackageName()))
                return true;

        }
        return false;
    }
}
