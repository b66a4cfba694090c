/*
 * Static helpers that ask the system ActivityManager about running tasks and services, read the
 * screen size class, and show a dialog for a frozen-account error reply. Each method stands alone
 * and keeps no state.
 */
package com.velnora.lewaimai.shop.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;

import org.json.JSONObject;

import java.util.List;

public class ActivityUtils {
    public static boolean isAppRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to 100 tasks and counts a task only when both its base activity and its top
        // activity belong to the package.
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
        // Only the frontmost task is checked; when no task is returned the answer is false.
        List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(1);
        if (taskInfos.size() > 0)
        {
            if (packageName.equals(taskInfos.get(0).topActivity.getPackageName()))
                return true;

        }
        return false;
    }

    /**
     * A failed reply whose errmsg tells of a frozen account ("冻结") is shown in a dialog; other
     * failures are left to the caller.
     */
    public static void processingAccountFreeze(Context context, JSONObject result) {
        if (context == null || result == null) {
            return;
        }
        // A missing errmsg becomes an empty string, which never contains the marker, so the method
        // returns without a dialog.
        String errmsg = result.optString("errmsg", "");
        if (!errmsg.contains("冻结")) {
            return;
        }
        // A dialog cannot be shown on an activity that is closing, so none is built then.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(errmsg)
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * True on a large or extra-large screen (a tablet or a POS terminal).
     */
    public static boolean isPad(Context context) {
        // The mask keeps only the size bits; the size constants rise from small to extra-large, so
        // the comparison accepts large and extra-large.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * True when a service with this full class name runs in the app's process.
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service; a null list counts as not running, and
        // the first matching class name ends the search.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
