/*
 * Runs as a foreground service that polls the open order list once a minute with the saved login
 * and announces new takeaway orders. Each tick reads the credentials and role_type from shared
 * preferences, and polls only when username and password are non-empty and the role is "1" or "9".
 * Each returned order placed under 30 minutes ago and not yet recorded in push_table starts
 * OrderMusicService with an action chosen by its booking flag and the auto-confirm setting, and
 * may be queued for auto-confirmation. The order is then recorded so later polls skip it, and a
 * non-booked order may also be queued for automatic printing. The scheduler and wake lock are
 * created in onCreate and released in onDestroy.
 */
package com.velnora.lewaimai.shop.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.TuiSongDb;
import com.velnora.lewaimai.shop.bean.NormalPageIsNewRequest;
import com.velnora.lewaimai.shop.bean.PushNotificationBean;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.json.JSONObject;

public class LocationPushService extends Service {
    private PowerManager.WakeLock wakeLock = null;
    /**
     * Has a single worker thread. It must be created before scheduleOrderPolling runs, because
     * that method schedules on it directly.
     */
    private ScheduledThreadPoolExecutor scheduler;
    private SharedPreferences preferences;
    /**
     * username, password and roleType are overwritten from preferences on every tick, so a login
     * or logout takes effect by the next minute.
     */
    private String username;
    private String password;
    private String roleType;
    private TuiSongDb pushDb;
    private SimpleDateFormat dateFormat;


    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createForegroundChannel() {
        NotificationManager manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses the same hash-derived channel id as the other services, so every foreground
        // notification in this package shares this one channel.
        String channId = "" + getString(R.string.lwm_channel_id).hashCode();
        CharSequence channelName = getString(R.string.login_app_name);
        String descriptionText = getString(R.string.lwm_description);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel mChannel = new NotificationChannel(channId, channelName, importance);
        manager.createNotificationChannel(mChannel);
        Notification notification = new Notification.Builder(getApplicationContext(), channId)
                .setContentTitle(channelName)
                .setSmallIcon(R.mipmap.white_logo)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.notify))
                .build();
        this.startForeground(16, notification);
    }

    private void acquireWakeLock() {
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "com.velnora.lewaimai.shop:PostLocationService2");
            if (null != wakeLock) {
                wakeLock.acquire();
            }
        }
    }

    private void releaseWakeLock() {
        if (null != wakeLock) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    public void onCreate() {
        // On O and later, the service moves to the foreground before any other setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createForegroundChannel();
        }
        acquireWakeLock();
        preferences = BaseApplication.getSharedPrefs();
        System.out.println("测试：走了没有11");
        pushDb = TuiSongDb.getInstance(this);
        // The executor is created before scheduleOrderPolling is called, because that call needs a
        // non-null scheduler.
        scheduler = new ScheduledThreadPoolExecutor(1);
        scheduleOrderPolling();
    }

    @Override
    public void onDestroy() {
        // shutdownNow cancels future ticks and interrupts a tick that is still running.
        scheduler.shutdownNow();
        releaseWakeLock();
    }

    /**
     * Passes locationStr as the "type" extra, which LocationService.onStartCommand reads and
     * forwards to TongZhiOrderUtil.
     */
    private void startLocationService(Context context, String locationStr) {
        Intent intent = new Intent(context, LocationService.class);
        intent.putExtra("type", locationStr);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public void scheduleOrderPolling() {
        Runnable timerTask = new Runnable() {
            @Override
            public void run() {
                // Every exception in a tick is caught here, because a task that throws stops all
                // later runs of scheduleAtFixedRate.
                try {
                    username = preferences.getString("username", "");
                    password = preferences.getString("password", "");
                    roleType = preferences.getString("role_type", "");
                    System.out.println("测试：" + username);
                    if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {

                        System.out.println("测试1：");
                        // Polling runs only for roles "1" and "9"; any other role value, including
                        // empty, skips the request for this tick.
                        if (!TextUtils.isEmpty(roleType) && ("1".equals(roleType) || "9".equals(roleType))) {
                            pollNewOrders();
                        }
                    }
                } catch (Exception e) {
                    System.out.println("测试：" + e.toString());
                }
            }
        };
        try {
            // The first run comes one minute after scheduling, then runs repeat every minute.
            scheduler.scheduleAtFixedRate(timerTask, 1, 1, TimeUnit.MINUTES);
        } catch (Exception e) {
            System.out.println("测试：" + e.toString());
        }
    }

    private void pollNewOrders() {
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        HashMap<String, String> params = NormalPageIsNewRequest.NormalPageIsNewRequest(username, password, HttpUrl.getOpenListUrl, "1", "1");
        // Only requestSuccess does any work. All failure callbacks are empty, so a failed poll is
        // retried only on the next tick.
        OkhttpUtils.getInstance().excuteOnUiThreadNoToast(10, params, HttpUrl.getOpenListUrl, new BaseCallBack() {
            @Override
            public void requestSuccess(JSONObject jsonObj, int mark) {
                if (mark == 0) {
                    GetTakeOutOrderResponse getTakeOutOrderResponse = new Gson().fromJson(jsonObj.toString(), GetTakeOutOrderResponse.class);
                    // The current time is formatted and parsed back with the same pattern used for
                    // order_date, so both times are compared at one-second precision in the same
                    // time zone.
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                    String dateString = df.format(Calendar.getInstance().getTime());
                    // mType starts at 1 and rises after each handled order, so only the first new
                    // order in a batch plays an auto-confirm sound. Later auto-confirmed orders
                    // are queued silently, while non-auto orders play a sound every time.
                    int mType = 1;
                    if (getTakeOutOrderResponse.data.rows.size() > 0) {
                        for (GetTakeOutOrderResponse.TakeOutOrder takeOutOrder : getTakeOutOrderResponse.data.rows) {
                            // Each order is handled inside its own try, so a bad order_date or
                            // other failure skips only that order.
                            try {
                                PushNotificationBean pushNotificationBean = new PushNotificationBean();
                                pushNotificationBean.order_id = takeOutOrder.id;
                                pushNotificationBean.order_type = "waimai_order";
                                Date curDate = df.parse(dateString);
                                Date orderDate = df.parse(takeOutOrder.order_date);
                                // The age check uses whole minutes with truncation. With now at
                                // 12:40:00, an order at 12:15:30 is 24 minutes old and is handled,
                                // while an order at 12:09:00 is 31 minutes old and is skipped.
                                if ((curDate.getTime() - orderDate.getTime()) / (60 * 1000) < 30) {


                                    // Deduplicates by order id plus the order type "waimai_order",
                                    // using the rows saved by savePushRecord.
                                    if (!isPushRecorded(pushNotificationBean.order_id, pushNotificationBean.order_type)) {
                                        String print_mode = null;
                                        // is_book "0" takes the normal order sounds and "1" the
                                        // advance order sounds. Any other value plays nothing and
                                        // queues nothing, but the order is still counted and
                                        // recorded below.
                                        if ("0".equals(takeOutOrder.is_book)) {
                                            if (("true".equals(preferences.getString("auto_sure_order", "")))
                                                    && ("1".equals(roleType) || "9".equals(roleType))) {
                                                if (mType == 1) {
                                                    startOrderMusic(getApplicationContext(), "PLAY_AUTO_ORDER");
                                                }
                                                // Auto-confirmation requires both auto_sure_order
                                                // set to "true" and a role of "1" or "9".
                                                BaseApplication.getSureQueue().addOrder("waimai", pushNotificationBean.order_id);

                                            } else {
                                                startOrderMusic(getApplicationContext(), "PLAY_NEW_ORDER");
                                            }

                                        } else if ("1".equals(takeOutOrder.is_book)) {
                                            if (("true".equals(preferences.getString("auto_sure_order", "")))
                                                    && ("1".equals(roleType) || "9".equals(roleType))) {
                                                if (mType == 1) {
                                                    startOrderMusic(getApplicationContext(), "PLAY_ADVANCE_AUTO_SURE_ORDER");
                                                }
                                                BaseApplication.getSureQueue().addOrder("waimai", pushNotificationBean.order_id);
                                            } else {
                                                startOrderMusic(getApplicationContext(), "PLAY_ADVANCE_ORDER");
                                            }
                                        }

                                        mType++;
                                        // The order is recorded after its sound and queueing, with
                                        // the formatted poll time as push_time, so it is not
                                        // announced again on later polls.
                                        savePushRecord(pushNotificationBean.order_id, dateString, pushNotificationBean.order_type);

                                        // Automatic printing is considered only for non-booked
                                        // orders.
                                        if ("0".equals(takeOutOrder.is_book) && ("1".equals(roleType) || "9".equals(roleType))) {
                                            print_mode = getPrintMode(getApplicationContext());
                                            // The print mode must be "2" or "3", which
                                            // getPrintMode returns only when an auto-print flag is
                                            // set.
                                            if (!StringUtils.isEmpty(print_mode) && !"1".equals(print_mode)) {
                                                // 先判断自动化打印中有没有本订单
                                                if (!preferences.getString("printed", "").contains(takeOutOrder.id)) {
                                                    BaseApplication.getPrintQueue().addOrder("waimai", takeOutOrder.id, "", "", 1);
                                                    // "printed" grows as a ';'-joined string. For
                                                    // example, it goes from "" to ";123" and then to
                                                    // ";123;456", and the contains check above reads
                                                    // this string.
                                                    String da = preferences.getString("printed", "") + ";" + takeOutOrder.id;
                                                    preferences.edit().putString("printed", da).apply();
                                                }
                                            }

                                        }
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                }
            }

            @Override
            public void requestFailed(JSONObject jsonObj, int mark) {

            }

            @Override
            public void requstJsonError(Object string, int mark, Exception e) {

            }

            @Override
            public void onRequestError(Call call, int mark, Exception e) {

            }

            @Override
            public void requestPassWordError(int mark) {

            }
        }, 0, this);
    }

    // 获取自动打印的方式
    private String getPrintMode(Context context) {
        // Maps two settings to a mode. Either auto-print flag together with auto_sure_order "true"
        // gives "3", a flag alone gives "2", auto-confirm alone gives "1", and neither gives null.
        String print_mode = null;
        if ((preferences.getBoolean("is_auto_print", false) || preferences.getBoolean("is_auto_print_kitchen", false))
                && ("true".equals(preferences.getString("auto_sure_order", "")))) {

            print_mode = "3";  //自动打印已选，自动确认已选
        } else if ((preferences.getBoolean("is_auto_print", false) || preferences.getBoolean("is_auto_print_kitchen", false))) {
            print_mode = "2"; //自动打印已选，自动确认未选
        } else if ("true".equals(preferences.getString("auto_sure_order", ""))) {
            print_mode = "1";
        }
        return print_mode;
    }

    private void savePushRecord(String orderId, String receiveTime, String orderType) {
        // Opens the database, inserts one row and closes it. Any failure is swallowed, so that
        // order may be announced again on the next poll.
        try {
            ContentValues newValues = new ContentValues();
            newValues.put("push_id", orderId);
            newValues.put("push_time", receiveTime);
            newValues.put("push_data", orderType);
            System.out.println("测试插入gt：" + orderId + ":" + receiveTime + ":" + orderType);
            pushDb.openWritableDatabase().insert("push_table", null, newValues);
            pushDb.closeDatabase();
        } catch (Exception e) {

        }
    }

    /*
     * 判断是否已接收过相同的推送
     */
    private boolean isPushRecorded(String orderId, String orderType) {
        // Any database error returns false, which treats the order as new and announces it.
        try {
            String selection = "push_id=? and push_data=?";
            String[] selectionArgs = {orderId, orderType};
            Cursor cursor = pushDb.openReadableDatabase().query("push_table",
                    null, selection, selectionArgs, null, null, null);
            if (cursor.getCount() > 0) {
                //重复
                cursor.close();
                pushDb.closeDatabase();
                System.out.println("测试存在gt：" + orderId + ":" + orderType);
                return true;
            }
            cursor.close();
            pushDb.closeDatabase();
            //未重复
            return false;
        } catch (Exception ex) {
            System.out.println("测试推送数据库24:" + ex.toString());
        }
        return false;
    }

    private void startOrderMusic(Context context, String action) {
        Intent intent = new Intent(context, OrderMusicService.class);
        intent.setAction(action);
        try {
            // Errors from starting the sound service are logged, so a failed sound does not stop
            // processing of the order.
            context.startService(intent);
        } catch (Exception e) {
            MyLogUtils.printf(MyLogUtils.ERROR, "NotificationPush", "startService OrderMusicService error");
        }
    }

    private boolean isBluetoothPrintReady(final Context context) {
        // Checks run in a fixed order: the setting, then the Bluetooth adapter, then the location
        // permission, then the default printer. The first failure shows a toast and returns false;
        // if the setting is off, it returns false with no toast.
        if (preferences.getBoolean("is_use_ble_print", false)) {
            if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                if (hasLocationPermission(context)) {
                    if (!TextUtils.isEmpty(preferences.getString("sureBle", ""))) {
                        return true;
                    } else {
                        UIUtils.showToastSafe("没有设置默认连接的蓝牙打印机！");
                    }
                } else {
                    UIUtils.showToastSafe("请打开模拟位置权限，才能进行蓝牙打印！");
                }
            } else {
                UIUtils.showToastSafe("未打开蓝牙！不能进行蓝牙打印！");
            }
        }

        return false;
    }

    /**
     * 是否自动打印
     */
    private boolean shouldAutoPrint(final Context context) {
        // Requires is_auto_print plus at least one transport. Bluetooth is checked first, so when
        // Bluetooth printing is enabled but not ready, a toast still appears before the USB and IP
        // flags are tried.
        return preferences.getBoolean("is_auto_print", false) &&
                ( isBluetoothPrintReady(context) ||
                        preferences.getBoolean("is_use_usb_print", false) ||
                        preferences.getBoolean("is_use_ip_print", false));
    }

    private boolean hasLocationPermission(Context context) {
        // Below API 23 there are no runtime permissions, so the permission is treated as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        return false;
    }

    private void ignoreContext(Context context) {

    }
}
