/*
 * Static tracking entry points. The lifecycle and event hooks take an Activity or an spm string
 * with optional extra fields. The named wrappers below each pass one fixed spm string to a base
 * hook: click wrappers go to onEventName, and expose wrappers go to onEvent, or to
 * onEventWithParam when they take an object.
 */
package com.alipay.mobile.scansdk.monitor;

import android.app.Activity;

import com.alipay.mobile.framework.MpaasClassInfo;

// Tracking hooks; the base methods are no-ops in this build.
@MpaasClassInfo(ExportJarName="unknown", Level="product", Product=":android-phone-wallet-scanexport")
public class SpmTracker
{

    public static void onActivity(Activity activity)
    {
    }

    public static void onEvent(String spm)
    {
    }

    public static void onEventWithParam(String spm, Object obj)
    {
    }

    public static void onEventThreeParams(String spm, String bizType, String ideEntityId)
    {
    }

    public static void onEventSixParams(String spm, String bizType, String objId, String userId, String bizData, String extParams)
    {
    }

    public static void reset()
    {
    }


    public static void resume()
    {
    }

    public static void pause()
    {
    }

    public static void stop()
    {
    }

    public static void destroy()
    {
    }

    public static void onRefresh()
    {
    }

    public static void onRetry()
    {
    }

    public static void onShow()
    {
    }

    public static void onBack()
    {
    }

    public static void onFinish()
    {
    }

    public static void onEventName(String spm)
    {
    }

    public static void onHide()
    {
    }

    // ---------------------------------spm---------------------------------------

    public static void clickD89541()
    {
        // This spm string is also used by the exposeD... or clickD... method with the same number.
        // A pair differs only in which base hook receives the string.
        onEventName("a48.b136.c2826.d89541");
    }

    public static void exposeD89542(Object obj)
    {
        onEventWithParam("a48.b136.c2826.d89542", obj);
    }

    public static void exposeD89543()
    {
        onEvent("a48.b136.c2826.d89543");
    }

    public static void exposeD89544(Object obj)
    {
        onEventWithParam("a48.b136.c2826.d89544", obj);
    }

    public static void clickD89545()
    {
        onEventName("a48.b136.c2826.d89545");
    }

    public static void exposeD89545()
    {
        onEvent("a48.b136.c2826.d89545");
    }

    public static void clickC2826()
    {
        // This passes only the three-segment prefix shared by most strings here, with no "d"
        // segment.
        onEventName("a48.b136.c2826");
    }

    public static void exposeD55587()
    {
        // Unlike most strings here, this one uses the c28977 segment rather than c2826.
        onEvent("a48.b136.c28977.d55587");
    }

    public static void clickD3930()
    {
        onEventName("a48.b136.c2826.d3930");
    }

    public static void clickC28977()
    {
        // Like clickC2826, this sends a three-segment string, here the c28977 prefix.
        onEventName("a48.b136.c28977");
    }

    public static void clickD105869()
    {
        onEventName("a48.b136.c2826.d105869");
    }

    public static void clickD105870()
    {
        onEventName("a48.b136.c2826.d105870");
    }

    public static void exposeD105869()
    {
        onEvent("a48.b136.c2826.d105869");
    }

    public static void exposeD105870()
    {
        onEvent("a48.b136.c2826.d105870");
    }

    public static void clickD115150()
    {
        onEventName("a48.b136.c2826.d115150");
    }

    public static void exposeD115150()
    {
        onEvent("a48.b136.c2826.d115150");
    }

    public static void clickD115151()
    {
        onEventName("a48.b136.c2826.d115151");
    }

    public static void exposeD115151()
    {
        onEvent("a48.b136.c2826.d115151");
    }

    public static void clickD115152()
    {
        onEventName("a48.b136.c2826.d115152");
    }

    public static void exposeD115152()
    {
        onEvent("a48.b136.c2826.d115152");
    }

    public static void clickD146834()
    {
        onEventName("a48.b136.c2826.d146834");
    }

    public static void exposeD146834()
    {
        onEvent("a48.b136.c2826.d146834");
    }

    public static void clickD141826()
    {
        onEventName("a48.b136.c2826.d141826");
    }

    public static void exposeD141826()
    {
        onEvent("a48.b136.c2826.d141826");
    }
}
