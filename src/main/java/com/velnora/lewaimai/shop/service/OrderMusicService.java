/*
 * Plays order-alert sounds from a long-running Android service. Each start intent carries an
 * action string naming an event, such as a new, cancelled, refunded or pick-up order, and
 * onStartCommand maps it to a play method for that sound. A per-event setting in shared
 * preferences sets how many times the sound repeats; parseRemindMode turns it into a count, where
 * 4 means loop. Each play method keeps one lazily created MediaPlayer in a field and re-arms
 * itself from the completion callback until the count runs out or the static anyPlaying flag is
 * set. When a request arrives while a sound is still playing, pending flags limit the new alert to
 * a single play. A local broadcast stops seven of the players.
 */
package com.velnora.lewaimai.shop.service;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalPageIsNewRequest;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 音乐播放服务
 */
public class OrderMusicService extends Service {
    /**
     * Static, so it is shared by every instance, and it is read by every completion listener: when
     * it is true at the end of a pass, that player releases itself instead of repeating.
     * updateAnyPlaying recomputes it after a player is released. It looks only at the nine players
     * it lists, not at the four supermarket ones.
     */
    public static boolean anyPlaying;
    /** Set by the push receivers when the user opens an order notification. */
    public static boolean notificationOpened;
    private static final String TAG = "OrderMusicService";
    /**
     * One player per sound, and null means none is held. Each play method creates its player on
     * demand, and its completion listener or stopAllPlayers releases and clears it. playNewOrder
     * and playZitiOrder share newOrderPlayer.
     */
    private MediaPlayer newOrderPlayer;
    private MediaPlayer autoOrderPlayer;
    private MediaPlayer appointmentOrderPlayer;
    private MediaPlayer autoSureOrderPlayer;
    private MediaPlayer dueOrderPlayer;
    private MediaPlayer cancelOrderPlayer;
    private MediaPlayer chargeBackOrderPlayer;
    private MediaPlayer waitQuCanPlayer;
    private MediaPlayer waitBindPlayer;
    private MediaPlayer cNewOrderPlayer;//超市新订单
    private MediaPlayer cRefundOrderPlayer;//超市退款单
    private MediaPlayer cRefundCancelPlayer;//超市退款已取消
    private MediaPlayer cRefundEditPlayer;//超市退款编辑退款

    /**
     * Counts start intents that carry a non-empty action. Nothing here lowers it, so from the
     * second such intent on, every call checks whether a sound is still playing.
     */
    private int requestCount = 0;
    /**
     * Set together with one per-sound flag when a request arrives while that sound plays. The next
     * alert case with a non-zero mode then plays only once and clears it.
     */
    private boolean playPending = false;
    /**
     * Per-sound flags. True means this sound's player was playing when a later request arrived, so
     * a repeat of the same sound plays as a separate one-shot player rather than through the field
     * player. A flag stays set until a case for that sound consumes it.
     */
    private boolean newOrderPending = false;
    private boolean autoOrderPending = false;
    private boolean appointmentOrderPending = false;
    private boolean autoSureOrderPending = false;
    private boolean dueOrderPending = false;
    private boolean cancelOrderPending = false;
    private boolean chargeBackOrderPending = false;
    private boolean cNewOrderPending = false;//超市新订单
    private boolean cRefundOrderPending = false;//超市退款单
    private boolean cRefundCancelPending = false;//超市退款已取消
    private boolean cRefundEditPending = false;//超市退款编辑退款
    private boolean waitQuCanPending = false;//自取单待制备待取餐
    private boolean waitBindPending = false;//自取单待绑定
    /**
     * Taken from BaseApplication in onCreate. It holds the remind-mode labels keyed per event, the
     * two pick-up toggles and the stored account name and password.
     */
    private SharedPreferences preferences;

    /**
     * Acts only on the seven takeout players, and only on those playing at that moment. Each one
     * is released and its field nulled, so the next play call creates a fresh player. Idle
     * players, the two pick-up players and the four supermarket players are left as they are.
     */
    private void stopAllPlayers() {
        if (newOrderPlayer != null && newOrderPlayer.isPlaying()) {
            newOrderPlayer.reset();
            newOrderPlayer.stop();
            newOrderPlayer.release();
            newOrderPlayer = null;
        }

        if (autoOrderPlayer != null && autoOrderPlayer.isPlaying()) {
            autoOrderPlayer.reset();
            autoOrderPlayer.stop();
            autoOrderPlayer.release();
            autoOrderPlayer = null;
        }

        if (appointmentOrderPlayer != null && appointmentOrderPlayer.isPlaying()) {
            appointmentOrderPlayer.reset();
            appointmentOrderPlayer.stop();
            appointmentOrderPlayer.release();
            appointmentOrderPlayer = null;
        }

        if (autoSureOrderPlayer != null && autoSureOrderPlayer.isPlaying()) {
            autoSureOrderPlayer.reset();
            autoSureOrderPlayer.stop();
            autoSureOrderPlayer.release();
            autoSureOrderPlayer = null;
        }

        if (dueOrderPlayer != null && dueOrderPlayer.isPlaying()) {
            dueOrderPlayer.reset();
            dueOrderPlayer.stop();
            dueOrderPlayer.release();
            dueOrderPlayer = null;
        }

        if (cancelOrderPlayer != null && cancelOrderPlayer.isPlaying()) {
            cancelOrderPlayer.reset();
            cancelOrderPlayer.stop();
            cancelOrderPlayer.release();
            cancelOrderPlayer = null;
        }

        if (chargeBackOrderPlayer != null && chargeBackOrderPlayer.isPlaying()) {
            chargeBackOrderPlayer.reset();
            chargeBackOrderPlayer.stop();
            chargeBackOrderPlayer.release();
            chargeBackOrderPlayer = null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From Android 8 on, the service is moved to the foreground with a notification. The
        // channel id is the decimal text of a string resource's hash code, so a channel meant for
        // this notice must be registered under that same derived id.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            String channelId="" + getString(R.string.lwm_channel_id).hashCode();
            Notification notification = new Notification.Builder(this.getApplicationContext(),channelId).build();
            startForeground(105, notification);
        }

        // onCreate runs before onStartCommand, so every action case can read preferences.
        preferences = BaseApplication.getPreferences();

        // Registered once for each service instance, so stop broadcasts are received only while
        // the service exists.
        registerSureReceiver();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding returns no interface.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system may recreate the service and call this with a null intent.
        // That call plays nothing and only keeps the service alive.
        if (intent != null) {
            String action = intent.getAction();

            // An empty action is neither counted nor played.
            if (StringUtils.isEmpty(action)) {
                return START_STICKY;
            }

            // The first request skips the playing check entirely. Every later request runs it
            // before the action is handled.
            requestCount++;
            if (requestCount > 1) {
                // Only the first playing player in this order gets its flag. For example, with
                // both the new-order and cancel sounds playing, only newOrderPending is set.
                // playPending is always set together with the per-sound flag.
                if (newOrderPlayer != null && newOrderPlayer.isPlaying()) {
                    newOrderPending = true;
                    playPending = true;
                } else if (autoOrderPlayer != null && autoOrderPlayer.isPlaying()) {
                    autoOrderPending = true;
                    playPending = true;
                } else if (appointmentOrderPlayer != null && appointmentOrderPlayer.isPlaying()) {
                    appointmentOrderPending = true;
                    playPending = true;
                } else if (autoSureOrderPlayer != null && autoSureOrderPlayer.isPlaying()) {
                    autoSureOrderPending = true;
                    playPending = true;
                } else if (dueOrderPlayer != null && dueOrderPlayer.isPlaying()) {
                    dueOrderPending = true;
                    playPending = true;
                } else if (cancelOrderPlayer != null && cancelOrderPlayer.isPlaying()) {
                    cancelOrderPending = true;
                    playPending = true;
                } else if (chargeBackOrderPlayer != null && chargeBackOrderPlayer.isPlaying()) {
                    chargeBackOrderPending = true;
                    playPending = true;
                } else if (waitQuCanPlayer != null && waitQuCanPlayer.isPlaying()) {
                    waitQuCanPending = true;
                    playPending = true;
                } else if (waitBindPlayer != null && waitBindPlayer.isPlaying()) {
                    waitBindPending = true;
                    playPending = true;
                } else if (cNewOrderPlayer != null && cNewOrderPlayer.isPlaying()) {
                    cNewOrderPending = true;
                    playPending = true;
                } else if (cRefundOrderPlayer != null && cRefundOrderPlayer.isPlaying()) {
                    cRefundOrderPending = true;
                    playPending = true;
                } else if (cRefundCancelPlayer != null && cRefundCancelPlayer.isPlaying()) {
                    cRefundCancelPending = true;
                    playPending = true;
                } else if (cRefundEditPlayer != null && cRefundEditPlayer.isPlaying()) {
                    cRefundEditPending = true;
                    playPending = true;
                }
            }


            // Each case reads its remind mode from preferences again on every request, so a
            // changed setting takes effect with the next alert.
            switch (action) {
                case "PLAY_NEW_ORDER":

                    // Example: the new-order sound is looping (mode 4) and a second PLAY_NEW_ORDER
                    // arrives. The check above set newOrderPending, so a separate one-shot player
                    // plays new_order once while the looping player continues. If a different
                    // sound was the one found playing, playNewOrder(1) plays this sound once
                    // through its own field player.
                    if (playPending && parseRemindMode(preferences.getString("newOrder", "提示1次")) > 0) {// playPending为true的情况下，最多只响一次
                        if (newOrderPending) {
                            final MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.new_order);
                            playOnceAndRelease(mediaPlayer);
                            newOrderPending = false;
                        } else {
                            playNewOrder(1);
                        }
                        // Only playPending is cleared here. The flag of the sound that was found
                        // playing stays set when it belongs to another case. For example, a cancel
                        // request during a new-order sound leaves newOrderPending true for the
                        // next new-order or pick-up request.
                        playPending = false;
                    } else {
                        // The normal path. It is also taken when playPending is set but the mode
                        // is 0; playNewOrder(0) then returns at once and playPending stays set.
                        playNewOrder(parseRemindMode(preferences.getString("newOrder", "提示1次")));
                    }
                    break;
                case "PLAY_AUTO_ORDER":
                    // Same scheme as the new-order case, driven by the autoOrder setting and its
                    // own sound.
                    if (playPending && parseRemindMode(preferences.getString("autoOrder", "提示1次")) > 0) {
                        if (autoOrderPending) {
                            final MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.auto_order);
                            playOnceAndRelease(mediaPlayer);
                            autoOrderPending = false;
                        } else {
                            playAutoOrder(1);
                        }
                        playPending = false;
                    } else {
                        playAutoOrder(parseRemindMode(preferences.getString("autoOrder", "提示1次")));
                    }
                    break;
                case "PLAY_ADVANCE_ORDER":
                    if (playPending && parseRemindMode(preferences.getString("appointmentOrder", "提示1次")) > 0) {
                        if (appointmentOrderPending) {
                            final MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.advance_order);
                            playOnceAndRelease(mediaPlayer);
                            appointmentOrderPending = false;
                        } else {
                            playAppointmentOrder(1);
                        }
                        playPending = false;
                    } else {
                        playAppointmentOrder(parseRemindMode(preferences.getString("appointmentOrder", "提示1次")));
                    }
                    break;
                case "PLAY_ADVANCE_AUTO_SURE_ORDER":
                    // Reads the autoOrder setting, not a setting of its own, so this sound follows
                    // the automatic-acceptance choice.
                    if (playPending && parseRemindMode(preferences.getString("autoOrder", "提示1次")) > 0) {
                        if (autoSureOrderPending) {
                            final MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.advance_auto_sure_order);
                            playOnceAndRelease(mediaPlayer);
                            autoSureOrderPending = false;
                        } else {
                            playAutoSureOrder(1);
                        }
                        playPending = false;
                    } else {
                        playAutoSureOrder(parseRemindMode(preferences.getString("autoOrder", "提示1次")));
                    }
                    break;
                case "PLAY_ADVANCE_ORDER_DUE":
                    // Shares the appointmentOrder setting with PLAY_ADVANCE_ORDER but uses its own
                    // sound, player and pending flag.
                    if (playPending && parseRemindMode(preferences.getString("appointmentOrder", "提示1次")) > 0) {
                        // Console output marking the single-play branch; the second println marks
                        // the normal branch.
                        System.out.println("推送测试来了2");
                        if (dueOrderPending) {
                            final MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.advance_due_order);
                            playOnceAndRelease(mediaPlayer);
                            dueOrderPending = false;
                        } else {
                            playDueOrder(1);
                        }
                        playPending = false;
                    } else {
                        System.out.println("推送测试来了5");
                        playDueOrder(parseRemindMode(preferences.getString("appointmentOrder", "提示1次")));
                    }
                    break;
                case "PLAY_CANCLE_ORDER":
                    // Same scheme, driven by the cancelOrder setting.
                    if (playPending && parseRemindMode(preferences.getString("cancelOrder", "提示1次")) > 0) {
                        if (cancelOrderPending) {
                            final MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.cancle_order);
                            playOnceAndRelease(mediaPlayer);
                            cancelOrderPending = false;
                        } else {
                            playCancelOrder(1);
                        }
                        playPending = false;
                    } else {
                        playCancelOrder(parseRemindMode(preferences.getString("cancelOrder", "提示1次")));
                    }
                    break;
                case "PLAY_CHARGE_BACK_ORDER":
                    // Same scheme, driven by the chargeBackOrder setting.
                    if (playPending && parseRemindMode(preferences.getString("chargeBackOrder", "提示1次")) > 0) {
                        if (chargeBackOrderPending) {
                            final MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.charge_back_order);
                            playOnceAndRelease(mediaPlayer);
                            chargeBackOrderPending = false;
                        } else {
                            playChargeBackOrder(1);
                        }
                        playPending = false;
                    } else {
                        playChargeBackOrder(parseRemindMode(preferences.getString("chargeBackOrder", "提示1次")));
                    }
                    break;
                case "PLAY_C_NEW_ORDER":
                    // Supermarket new orders have their own cnewOrder setting, sound and pending
                    // flag.
                    if (playPending && parseRemindMode(preferences.getString("cnewOrder", "提示1次")) > 0) {// playPending为true的情况下，最多只响一次
                        if (cNewOrderPending) {
                            final MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.new_c_order);
                            playOnceAndRelease(mediaPlayer);
                            cNewOrderPending = false;
                        } else {
                            playCNewOrder(1);
                        }
                        playPending = false;
                    } else {
                        playCNewOrder(parseRemindMode(preferences.getString("cnewOrder", "提示1次")));
                    }
                    break;
                case "PLAY_C_REFUND_ORDER":
                    // All three supermarket refund cases share the cchargeBackOrder setting. Each
                    // has its own sound, player and pending flag.
                    if (playPending && parseRemindMode(preferences.getString("cchargeBackOrder", "提示1次")) > 0) {// playPending为true的情况下，最多只响一次
                        if (cRefundOrderPending) {
                            final MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.c_order_refund);
                            playOnceAndRelease(mediaPlayer);
                            cRefundOrderPending = false;
                        } else {
                            playCRefundOrder(1);
                        }
                        playPending = false;
                    } else {
                        playCRefundOrder(parseRemindMode(preferences.getString("cchargeBackOrder", "提示1次")));
                    }
                    break;
                case "PLAY_C_REFUND_ORDER_CANCEL":
                    if (playPending && parseRemindMode(preferences.getString("cchargeBackOrder", "提示1次")) > 0) {// playPending为true的情况下，最多只响一次
                        if (cRefundCancelPending) {
                            final MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.c_order_refund_cancel);
                            playOnceAndRelease(mediaPlayer);
                            cRefundCancelPending = false;
                        } else {
                            playCRefundCancel(1);
                        }
                        playPending = false;
                    } else {
                        playCRefundCancel(parseRemindMode(preferences.getString("cchargeBackOrder", "提示1次")));
                    }
                    break;
                case "PLAY_C_REFUND_ORDER_EDIT":
                    if (playPending && parseRemindMode(preferences.getString("cchargeBackOrder", "提示1次")) > 0) {// playPending为true的情况下，最多只响一次
                        if (cRefundEditPending) {
                            final MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.c_order_refund_edit);
                            playOnceAndRelease(mediaPlayer);
                            cRefundEditPending = false;
                        } else {
                            playCRefundEdit(1);
                        }
                        playPending = false;
                    } else {
                        playCRefundEdit(parseRemindMode(preferences.getString("cchargeBackOrder", "提示1次")));
                    }
                    break;
                case "PLAY_ZITI_ORDER":
                    // Pick-up orders reuse the newOrder setting and the newOrderPending flag. A
                    // flag set while the new-order sound played is consumed here, and the one-shot
                    // player plays new_ziti.
                    if (playPending && parseRemindMode(preferences.getString("newOrder", "提示1次")) > 0) {// playPending为true的情况下，最多只响一次
                        if (newOrderPending) {
                            final MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.new_ziti);
                            playOnceAndRelease(mediaPlayer);
                            newOrderPending = false;
                        } else {
                            // playZitiOrder works on newOrderPlayer, so if that player already
                            // exists, the sound it was created with is the one that plays.
                            playZitiOrder(1);
                        }
                        playPending = false;
                    } else {
                        playZitiOrder(parseRemindMode(preferences.getString("newOrder", "提示1次")));
                    }
                    break;
                case "PLAY_WAIT_QUCAN":
                    // Pick-up waiting alert. It is a boolean toggle that defaults to on, it plays
                    // once, and it ignores the pending flags.
                    boolean isOpenlaidan = preferences.getBoolean("isOpenlaidan", true);
                    if (isOpenlaidan) {
                        playWaitQuCan(1);
                    }
                    break;
                case "PLAY_WAIT_BIND":
                    // Defaults to off: nothing plays unless true has been stored under this key.
                    boolean isBindNotice = preferences.getBoolean("is_open_up_notice", false);
                    if (isBindNotice) {
                        playWaitBind(1);
                    }
                    break;
                default:
                    break;
            }
        }
        // Keeps the service restartable after the system kills it.
        return START_STICKY;
    }


    /**
     * Asks the server for the open order list, using the stored account name and password; empty
     * strings are sent when none are stored. The reply goes to orderListCallback, whose
     * requestSuccess acts only on mark 0.
     */
    private void requestOrderList() {
        String request_url = HttpUrl.getOpenListUrl;
        String username = preferences.getString("username", "");//帐号
        String password = preferences.getString("password", "");//密码
        HashMap<String, String> map = NormalPageIsNewRequest.NormalPageIsNewRequest(username, password, request_url, "1", "1");

        //okhttp 提交
        OkhttpUtils.getInstance().excuteOnUiThreadNoToast(10, map, request_url, orderListCallback, 0, this);
    }

    /**
     * Plays an alert for the first recent order in a fetched list. Every failure callback is
     * empty, so network, login and JSON errors produce no sound and no message.
     */
    BaseCallBack orderListCallback = new BaseCallBack() {

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case 0://下载订单
                    // Gson fills the response from the JSON text. data.rows must be present for
                    // the size check below.
                    GetTakeOutOrderResponse getTakeOutOrderResponse = new Gson().fromJson(jsonObj.toString(), GetTakeOutOrderResponse.class);
                    // A fixed pattern and locale mean order_date must use exactly this pattern. If
                    // it does not, the parse throws and that order is skipped.
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                    // Formatting now and parsing it back with the same pattern drops the
                    // milliseconds, so both dates have whole-second precision.
                    String nowTime = dateFormat.format(Calendar.getInstance().getTime());
                    if (getTakeOutOrderResponse.data.rows.size() > 0) {
                        int index = 0;
                        for (GetTakeOutOrderResponse.TakeOutOrder order : getTakeOutOrderResponse.data.rows) {
                            try {
                                Date nowDate = dateFormat.parse(nowTime);
                                Date orderDate = dateFormat.parse(order.order_date);
                                long diff = nowDate.getTime() - orderDate.getTime();
                                // Whole minutes, truncated toward zero. With now at 12:40:00 and
                                // an order at 12:15:30, the difference is 1,470,000 ms, which
                                // gives 24 minutes and passes the 30-minute test. An order date in
                                // the future gives a negative value and also passes.
                                long minutes = diff / (1000 * 60);
                                if (minutes < 30) {
                                    // index counts only recent orders, so only the first recent
                                    // order, in the order rows were received, can play a sound.
                                    // Later recent orders just advance the counter.
                                    if(index == 0){//每个订单列表只取第一个订单
                                        // is_book "0" plays the new-order sound and "1" the
                                        // appointment sound. Any other value plays nothing, though
                                        // it still uses up index 0.
                                        if ("0".equals(order.is_book)) {
                                            playNewOrder(parseRemindMode(preferences.getString("newOrder", "提示1次")));
                                        } else if ("1".equals(order.is_book)) {
                                            playAppointmentOrder(parseRemindMode(preferences.getString("appointmentOrder", "提示1次")));
                                        }
                                    }
                                    index ++;
                                }
                            } catch (Exception e) {
                                //解析异常
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void requestPassWordError(int mark) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object json, int mark, Exception e) {

        }
    };

    /**
     * Any local broadcast with the TAKEOUT_SURE action stops the takeout players that are playing.
     * LocalBroadcastManager delivers only broadcasts sent through it within this app's process.
     */
    private void registerSureReceiver() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.velnora.lewaimai.shop.action.TAKEOUT_SURE");
        broadcastManager.registerReceiver(new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                stopAllPlayers();
            }

        }, intentFilter);
    }

    /**
     * 播放超市新订单
     *
     */
    private void playCNewOrder(final int times) {
        // Mode 0 (off) returns without creating or touching the player.
        if (times == 0) return;

        // Created lazily from the raw resource and kept in the field, so later calls reuse it for
        // as long as it exists.
        if(cNewOrderPlayer == null) {
            cNewOrderPlayer = MediaPlayer.create(this, R.raw.new_c_order);
        }
        // A call made while the sound plays does not restart it. The listener below is still
        // replaced, so the new times value decides what happens at the end of the current pass.
        if(!cNewOrderPlayer.isPlaying()) {
            cNewOrderPlayer.start();
        }
        // Repeat control, shared by every play method below. With times 3, the first completion
        // calls playCNewOrder(2), which restarts the same player; its completion calls (1), and
        // the third completion releases the player, giving three plays. With times 4 or more, the
        // method re-enters with the same value and loops until anyPlaying is true at a completion.
        // stopAllPlayers never releases this player.
        cNewOrderPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if(times == 1 || anyPlaying) {// 播放次数为1，或者有其他音频在播放时，直接stop
                    cNewOrderPlayer.reset();
                    cNewOrderPlayer.stop();
                    cNewOrderPlayer.release();
                    cNewOrderPlayer = null;
                    // Runs after the field is nulled, so the flag reflects only the other players.
                    // The supermarket players are not among those it checks.
                    updateAnyPlaying();
                } else if(times > 1 && times < 4){
                    playCNewOrder(times - 1);
                } else {// 如果播放次数为4，或者其他，则改为循环播放
                    playCNewOrder(times);
                }
            }
        });

    }

    /**
     * 播放超市订单退款
     *
     */
    private void playCRefundOrder(final int times) {
        // Same count-down and loop scheme as playCNewOrder, on its own player and the
        // c_order_refund sound.
        if (times == 0) return;

        if(cRefundOrderPlayer == null) {
            cRefundOrderPlayer = MediaPlayer.create(this, R.raw.c_order_refund);
        }
        if(!cRefundOrderPlayer.isPlaying()) {
            cRefundOrderPlayer.start();
        }
        cRefundOrderPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if(times == 1 || anyPlaying) {// 播放次数为1，或者有其他音频在播放时，直接stop
                    // mediaPlayer is the player that just finished, which is the object held in
                    // cRefundOrderPlayer.
                    mediaPlayer.stop();
                    cRefundOrderPlayer.reset();
                    cRefundOrderPlayer.release();
                    cRefundOrderPlayer = null;
                    updateAnyPlaying();
                } else if(times > 1 && times < 4){
                    playCRefundOrder(times - 1);
                } else {// 如果播放次数为4，或者其他，则改为循环播放
                    playCRefundOrder(times);
                }
            }
        });

    }

    /**
     * 播放超市订单退款已取消
     *
     */
    private void playCRefundCancel(final int times) {
        // Same scheme, on the refund-cancelled sound; stopAllPlayers does not stop it either.
        if (times == 0) return;

        if(cRefundCancelPlayer == null) {
            cRefundCancelPlayer = MediaPlayer.create(this, R.raw.c_order_refund_cancel);
        }
        if(!cRefundCancelPlayer.isPlaying()) {
            cRefundCancelPlayer.start();
        }
        cRefundCancelPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if(times == 1 || anyPlaying) {// 播放次数为1，或者有其他音频在播放时，直接stop
                    mediaPlayer.stop();
                    cRefundCancelPlayer.reset();
                    cRefundCancelPlayer.release();
                    cRefundCancelPlayer = null;
                    updateAnyPlaying();
                } else if(times > 1 && times < 4){
                    playCRefundCancel(times - 1);
                } else {// 如果播放次数为4，或者其他，则改为循环播放
                    playCRefundCancel(times);
                }
            }
        });

    }
    /**
     * Plays the supermarket refund-edit sound with the same count-down and loop scheme. Like the
     * other supermarket players, it is reached only through its own completion listener.
     */
    private void playCRefundEdit(final int times) {
        if (times == 0) return;

        if(cRefundEditPlayer == null) {
            cRefundEditPlayer = MediaPlayer.create(this, R.raw.c_order_refund_edit);
        }
        if(!cRefundEditPlayer.isPlaying()) {
            cRefundEditPlayer.start();
        }
        cRefundEditPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if(times == 1 || anyPlaying) {// 播放次数为1，或者有其他音频在播放时，直接stop
                    mediaPlayer.stop();
                    cRefundEditPlayer.reset();
                    cRefundEditPlayer.release();
                    cRefundEditPlayer = null;
                    updateAnyPlaying();
                } else if(times > 1 && times < 4){
                    playCRefundEdit(times - 1);
                } else {// 如果播放次数为4，或者其他，则改为循环播放
                    playCRefundEdit(times);
                }
            }
        });

    }

    /**
     * 播放自动接单
     *
     */
    private void playAutoOrder(final int times) {
        // Same scheme on the auto-accept sound. stopAllPlayers releases this player, but only
        // while it is playing.
        if (times == 0) return;

        if(autoOrderPlayer == null) {
            autoOrderPlayer = MediaPlayer.create(this, R.raw.auto_order);
        }
        if(!autoOrderPlayer.isPlaying()) {
            autoOrderPlayer.start();
        }
        autoOrderPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if(times == 1 || anyPlaying) {// 播放次数为1，或者有其他音频在播放时，直接stop
                    mediaPlayer.stop();
                    autoOrderPlayer.reset();
                    autoOrderPlayer.release();
                    autoOrderPlayer = null;
                    updateAnyPlaying();
                } else if(times > 1 && times < 4){
                    playAutoOrder(times - 1);
                } else {// 如果播放次数为4，或者其他，则改为循环播放
                    playAutoOrder(times);
                }
            }
        });

    }

    /**
     * 播放预约订单
     *
     */
    private void playAppointmentOrder(final int times) {
        // Same scheme on the appointment sound. Besides onStartCommand, orderListCallback calls it
        // for booked orders.
        if (times == 0) return;

        if(appointmentOrderPlayer == null) {
            appointmentOrderPlayer = MediaPlayer.create(this, R.raw.advance_order);
        }
        if(!appointmentOrderPlayer.isPlaying()) {
            appointmentOrderPlayer.start();
        }
        appointmentOrderPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if(times == 1 || anyPlaying) {// 播放次数为1，或者有其他音频在播放时，直接stop
                    mediaPlayer.stop();
                    appointmentOrderPlayer.reset();
                    appointmentOrderPlayer.release();
                    appointmentOrderPlayer = null;
                    updateAnyPlaying();
                } else if(times > 1 && times < 4){
                    playAppointmentOrder(times - 1);
                } else {// 如果播放次数为4，或者其他，则改为循环播放
                    playAppointmentOrder(times);
                }
            }
        });

    }

    /**
     * 播放预约订单自动确认
     *
     */
    private void playAutoSureOrder(final int times) {
        // Same scheme on the appointment auto-confirm sound; its count comes from the autoOrder
        // setting.
        if (times == 0) return;

        if(autoSureOrderPlayer == null) {
            autoSureOrderPlayer = MediaPlayer.create(this, R.raw.advance_auto_sure_order);
        }
        if(!autoSureOrderPlayer.isPlaying()) {
            autoSureOrderPlayer.start();
        }
        autoSureOrderPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if(times == 1 || anyPlaying) {// 播放次数为1，或者有其他音频在播放时，直接stop
                    mediaPlayer.stop();
                    autoSureOrderPlayer.reset();
                    autoSureOrderPlayer.release();
                    autoSureOrderPlayer = null;
                    updateAnyPlaying();
                } else if(times > 1 && times < 4){
                    playAutoSureOrder(times - 1);
                } else {// 如果播放次数为4，或者其他，则改为循环播放
                    playAutoSureOrder(times);
                }
            }
        });

    }

    /**
     * 播放预约订单到期
     *
     */
    private void playDueOrder(final int times) {
        // Same scheme on the appointment-due sound; its count comes from the appointmentOrder
        // setting.
        if (times == 0) return;

        if(dueOrderPlayer == null) {
            dueOrderPlayer = MediaPlayer.create(this, R.raw.advance_due_order);
        }
        if(!dueOrderPlayer.isPlaying()) {
            dueOrderPlayer.start();
        }
        dueOrderPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if(times == 1 || anyPlaying) {// 播放次数为1，或者有其他音频在播放时，直接stop
                    mediaPlayer.stop();
                    dueOrderPlayer.reset();
                    dueOrderPlayer.release();
                    dueOrderPlayer = null;
                    updateAnyPlaying();
                } else if(times > 1 && times < 4){
                    playDueOrder(times - 1);
                } else {// 如果播放次数为4，或者其他，则改为循环播放
                    playDueOrder(times);
                }
            }
        });

    }

    /**
     * 播放退单
     *
     */
    private void playChargeBackOrder(final int times) {
        // Same scheme on the charge-back sound, driven by the chargeBackOrder setting.
        if (times == 0) return;

        if(chargeBackOrderPlayer == null) {
            chargeBackOrderPlayer = MediaPlayer.create(this, R.raw.charge_back_order);
        }
        if(!chargeBackOrderPlayer.isPlaying()) {
            chargeBackOrderPlayer.start();
        }
        chargeBackOrderPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if(times == 1 || anyPlaying) {// 播放次数为1，或者有其他音频在播放时，直接stop
                    mediaPlayer.stop();
                    chargeBackOrderPlayer.reset();
                    chargeBackOrderPlayer.release();
                    chargeBackOrderPlayer = null;
                    updateAnyPlaying();
                } else if(times > 1 && times < 4){
                    playChargeBackOrder(times - 1);
                } else {// 如果播放次数为4，或者其他，则改为循环播放
                    playChargeBackOrder(times);
                }
            }
        });

    }

    /**
     * 播放取消订单
     *
     */
    private void playCancelOrder(final int times) {
        // Same scheme on the cancel sound, driven by the cancelOrder setting.
        if (times == 0) return;

        if(cancelOrderPlayer == null) {
            cancelOrderPlayer = MediaPlayer.create(this, R.raw.cancle_order);
        }
        if(!cancelOrderPlayer.isPlaying()) {
            cancelOrderPlayer.start();
        }
        cancelOrderPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if(times == 1 || anyPlaying) {// 播放次数为1，或者有其他音频在播放时，直接stop
                    mediaPlayer.stop();
                    cancelOrderPlayer.reset();
                    cancelOrderPlayer.release();
                    cancelOrderPlayer = null;
                    updateAnyPlaying();
                } else if(times > 1 && times < 4){
                    playCancelOrder(times - 1);
                } else {// 如果播放次数为4，或者其他，则改为循环播放
                    playCancelOrder(times);
                }
            }
        });

    }

    /**
     * 播放新订单
     *
     */
    private void playNewOrder(final int times) {
        // newOrderPlayer is shared with playZitiOrder: whichever call finds it null picks the
        // sound it is created with. A looping new-order sound is also started from
        // orderListCallback.
        if (times == 0) return;

        if(newOrderPlayer == null) {
            newOrderPlayer = MediaPlayer.create(this, R.raw.new_order);
        }
        if(!newOrderPlayer.isPlaying()) {
            newOrderPlayer.start();
        }
        newOrderPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if(times == 1|| anyPlaying) {// 播放次数为1，或者有其他音频在播放时，直接stop
                    newOrderPlayer.reset();
                    newOrderPlayer.stop();
                    newOrderPlayer.release();
                    newOrderPlayer = null;
                    updateAnyPlaying();
                } else if(times > 1 && times < 4){
                    playNewOrder(times - 1);
                } else {// 如果播放次数为4，或者其他，则改为循环播放
                    playNewOrder(times);
                }
            }
        });

    }

    /**
     * 播放新自提订单
     *
     */
    private void playZitiOrder(final int times) {
        // Creates new_ziti only when newOrderPlayer is null. Otherwise it restarts the existing
        // player and replaces its listener, so this method's times value governs the remaining
        // passes.
        if (times == 0) return;

        if(newOrderPlayer == null) {
            newOrderPlayer = MediaPlayer.create(this, R.raw.new_ziti);
        }
        if(!newOrderPlayer.isPlaying()) {
            newOrderPlayer.start();
        }
        newOrderPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if(times == 1|| anyPlaying) {// 播放次数为1，或者有其他音频在播放时，直接stop
                    newOrderPlayer.reset();
                    newOrderPlayer.stop();
                    newOrderPlayer.release();
                    newOrderPlayer = null;
                    updateAnyPlaying();
                } else if(times > 1 && times < 4){
                    playZitiOrder(times - 1);
                } else {// 如果播放次数为4，或者其他，则改为循环播放
                    playZitiOrder(times);
                }
            }
        });

    }

    /**
     * 为MediaPlayer设置播放完成后释放资源的监听
     *
     */
    private void playOnceAndRelease(MediaPlayer mediaPlayer) {
        // The listener is set before start so the player is released after its single pass. The
        // player is never stored in a field, so it plays alongside any field player of the same
        // sound and is outside the reach of stopAllPlayers and updateAnyPlaying.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.reset();
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        });
        mediaPlayer.start();
    }

    /**
     * 播放 待制作待取餐自取单
     *
     */
    private void playWaitQuCan(final int times) {
        // Called only with 1 from onStartCommand, so it gives one pass and then releases the
        // player. A call made while it plays just re-arms the listener.
        if (times == 0) return;

        if (waitQuCanPlayer == null) {
            waitQuCanPlayer = MediaPlayer.create(this, R.raw.qucan_wait);
        }
        if (!waitQuCanPlayer.isPlaying()) {
            waitQuCanPlayer.start();
        }
        waitQuCanPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (times == 1 || anyPlaying) {// 播放次数为1，或者有其他音频在播放时，直接stop
                    mediaPlayer.stop();
                    waitQuCanPlayer.reset();
                    waitQuCanPlayer.release();
                    waitQuCanPlayer = null;
                    updateAnyPlaying();
                } else if (times > 1 && times < 4) {
                    playWaitQuCan(times - 1);
                } else {// 如果播放次数为4，或者其他，则改为循环播放
                    playWaitQuCan(times);
                }
            }
        });

    }

    /**
     * 播放 自取单待绑定
     *
     */
    private void playWaitBind(final int times) {
        // Same as playWaitQuCan, on the wait-bind sound, and likewise called only with 1.
        if (times == 0) return;

        if (waitBindPlayer == null) {
            waitBindPlayer = MediaPlayer.create(this, R.raw.wait_bind);
        }
        if (!waitBindPlayer.isPlaying()) {
            waitBindPlayer.start();
        }
        waitBindPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (times == 1 || anyPlaying) {// 播放次数为1，或者有其他音频在播放时，直接stop
                    mediaPlayer.stop();
                    waitBindPlayer.reset();
                    waitBindPlayer.release();
                    waitBindPlayer = null;
                    updateAnyPlaying();
                } else if (times > 1 && times < 4) {
                    playWaitBind(times - 1);
                } else {// 如果播放次数为4，或者其他，则改为循环播放
                    playWaitBind(times);
                }
            }
        });

    }

    /**
     * 关闭: 0
     * 提示1次: 1
     * 提示3次: 3
     * 循环提示: 4
     */
    private int parseRemindMode(String remindMode) {
        // Maps a stored label to a play count. Any label other than the four listed gives 0, which
        // silences that event. A null label would throw NullPointerException from the String
        // switch.
        int times = 0;
        switch (remindMode) {
            case "关闭":
                times =0;
                break;
            case "提示1次":
                times = 1;
                break;
            case "提示3次":
                times = 3;
                break;
            case "循环提示":
                times = 4;
                break;
            default:
                times = 0;
                break;
        }
        return times;
    }

    /**
     * 检查是否有音频正在播放
     */
    private void updateAnyPlaying() {
        // Checks nine players in turn and stops at the first one that plays. The four supermarket
        // players and one-shot players from playOnceAndRelease are never counted, so anyPlaying
        // can be false while those play.
        if(newOrderPlayer != null && newOrderPlayer.isPlaying()) {
            anyPlaying = true;
        }else if(autoOrderPlayer != null && autoOrderPlayer.isPlaying()) {
            anyPlaying = true;
        }else if(appointmentOrderPlayer != null && appointmentOrderPlayer.isPlaying()) {
            anyPlaying = true;
        }else if(autoSureOrderPlayer != null && autoSureOrderPlayer.isPlaying()) {
            anyPlaying = true;
        }else if(dueOrderPlayer != null && dueOrderPlayer.isPlaying()) {
            anyPlaying = true;
        }else if(cancelOrderPlayer != null && cancelOrderPlayer.isPlaying()) {
            anyPlaying = true;
        }else if(chargeBackOrderPlayer != null && chargeBackOrderPlayer.isPlaying()) {
            anyPlaying = true;
        }else if(waitQuCanPlayer != null && waitQuCanPlayer.isPlaying()) {
            anyPlaying = true;
        }else if(waitBindPlayer != null && waitBindPlayer.isPlaying()) {
            anyPlaying = true;
        }else{
            anyPlaying = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
