package com.velnora.lewaimai.shop.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.igexin.sdk.PushManager;
import com.velnora.lewaimai.shop.function.tuisong.GTReceiver;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.PrintQueue;
import com.velnora.lewaimai.shop.util.RomUtil;
import com.velnora.lewaimai.shop.util.SureQueue;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * The application: keeps the one preferences file of the app, the print and confirm queues, the
 * main thread's id and handler, and the flags and chart sizes that the screens share.
 */
public class BaseApplication extends Application {
    /**
     * The app's one preferences file (account, settings, printers, push state).
     */
    public static final String PREFS_NAME = "config";

    /**
     * Set in attachBaseContext as well as onCreate, so getContext and the preferences getters work
     * before onCreate.
     */
    private static BaseApplication instance;
    private static long mainThreadId;
    private static Handler mainHandler;

    /**
     * Whether the GeTui alias of the account was bound (set by HomeActivity and the login screens).
     */
    public static boolean homeGtAliasBound = false;
    /**
     * Whether the GeTui alias was bound, for the community-buy home screen.
     */
    public static boolean gtAliasBound = false;
    public static boolean isRequestingUpdatePermission = false;
    public static boolean isLoggedOut = false;
    public static boolean isRequestingPermission = false;

    /**
     * Pie chart sizes: value text size, hole radius and transparent circle radius (percent of the
     * radius).
     */
    public static float pieValueTextSize = 11f;
    public static float pieHoleRadius = 50f;
    public static float pieTransparentCircleRadius = 55f;

    /** The ids the crash report and Xiaomi push SDKs know the app by. */
    private static final String BUGLY_APP_ID = "shop";
    private static final String MI_APP_ID = "shop";
    private static final String MI_APP_KEY = "shop";

    private String loginTag;
    private boolean riskWarning;
    private boolean sdksStarted;

    /** The preferences are there once the context is: receivers made before onCreate read them. */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Read in onCreate, which runs on the main thread, so comparing it with Process.myTid()
        // tells whether code runs on that thread.
        mainThreadId = android.os.Process.myTid();
        // Posts from any thread to the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
        // Both queues are handed the application at start, before any screen exists.
        getPrintQueue().With(this);
        getSureQueue().With(this);
    }

    /**
     * Starts the outside SDKs (crash report, push) once the user has accepted the agreement; the
     * screens call it from a background thread, perhaps more than once.
     */
    public synchronized void initThirdPartySdks() {
        // The flag is checked and set under this object's lock, so concurrent calls start the SDKs
        // once.
        if (sdksStarted) {
            return;
        }
        // The flag is set before the SDKs start, so if one throws, later calls still return early
        // and nothing is retried.
        sdksStarted = true;
        CrashReport.initCrashReport(getApplicationContext(), BUGLY_APP_ID, false);
        PushServiceFactory.init(this);
        PushServiceFactory.getCloudPushService().register(this, new CommonCallback() {
            @Override
            public void onSuccess(String deviceId) {
                MyLogUtils.printf(MyLogUtils.DEBUG, "tuisong", "ali register: " + deviceId);
            }

            @Override
            public void onFailed(String code, String message) {
                MyLogUtils.printf(MyLogUtils.DEBUG, "tuisong", "ali register failed: " + code + " " + message);
            }
        });
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().registerPushIntentService(this, GTReceiver.class);
        // The Xiaomi push registers only on a ROM that RomUtil reports as Xiaomi. The other two
        // push SDKs register on every device.
        if (RomUtil.isXiaoMi()) {
            MiPushClient.registerPush(this, MI_APP_ID, MI_APP_KEY);
        }
    }

    /**
     * Same as initThirdPartySdks, and guarded by the same flag.
     */
    public void lazyInit() {
        initThirdPartySdks();
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static long getMainThreadId() {
        return mainThreadId;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Every preferences getter below returns this one private file, PREFS_NAME.
     */
    public static SharedPreferences getPreferences() {
        return instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPrefs() {
        return getPreferences();
    }

    public static SharedPreferences getPrefs() {
        return getPreferences();
    }

    public static SharedPreferences getAppPreferences() {
        return getPreferences();
    }

    public static SharedPreferences getAppSharedPrefs() {
        return getPreferences();
    }

    public static SharedPreferences getConfigFile() {
        return getPreferences();
    }

    /**
     * The queue that prints pushed orders one after another.
     */
    public static PrintQueue getPrintQueue() {
        return PrintQueue.newInstance();
    }

    /**
     * The queue that confirms pushed orders one after another.
     */
    public static SureQueue getSureQueue() {
        return SureQueue.newInstance();
    }

    public void setLoginTag(String loginTag) {
        this.loginTag = loginTag;
    }

    public boolean isRiskWarning() {
        return riskWarning;
    }

    public void setRiskWarning(boolean riskWarning) {
        this.riskWarning = riskWarning;
    }
}
