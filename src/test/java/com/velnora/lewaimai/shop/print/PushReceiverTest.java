package com.velnora.lewaimai.shop.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.igexin.sdk.PushManager;
import com.velnora.lewaimai.shop.function.tuisong.AliPushReceiver;
import com.velnora.lewaimai.shop.service.CashieringIPService;
import com.velnora.lewaimai.shop.service.OrderMusicService;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A new order pushed to the app's Getui service (the push stand-in hands it over): it rings, shows
 * a notification and, with auto-print on, prints on the cashier's network printer.
 */
public class PushReceiverTest extends PrintTestBase {

    @Test
    public void aPushedNewOrderRingsNotifiesAndPrints() throws Exception {
        prefs.edit().putBoolean("is_use_ip_print", true).putBoolean("is_auto_print", true)
                .putString("ip_list_cashiering", "[{\"name\":\"前台\",\"address\":\"127.0.0.1\",\"printType\":\"58mm\"}]").commit();
        // the device plays the app's raw sounds (Robolectric's player needs their length)
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // the printer listens before the service connects, so the connection is made at its start
        try (NetworkPrinter printer = new NetworkPrinter()) {
            // The cashier service is created and started before the push, so it is already running
            // when the print job arrives.
            app.startService(new Intent(app, CashieringIPService.class));
            runStartedServices();
            // The test expects pushMessage to report exactly one delivered message for this order
            // payload.
            assertEquals(1, PushManager.getInstance().pushMessage(app, "{\"order_type\":\"waimai_order\",\"type\":\"1\","
                    + "\"order_id\":\"5001\",\"order_no\":\"202401010001\",\"title\":\"新订单\",\"content\":\"您有新的外卖订单\"}"));
            // The services that the push queued are drained in order. The ring service must be the
            // first of them, with the PLAY_NEW_ORDER action.
            List<Intent> started = runStartedServices();
            assertEquals(OrderMusicService.class.getName(), started.get(0).getComponent().getClassName());
            assertEquals("PLAY_NEW_ORDER", started.get(0).getAction());
            NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // The title is read from the "android.title" extra. String.valueOf turns a missing
            // title into the text "null" instead of throwing, so such a notification simply fails
            // to match.
            assertTrue(shadowOf(notices).getAllNotifications().stream()
                    .anyMatch(notice -> "新订单".equals(String.valueOf(notice.extras.getCharSequence("android.title")))));
            // Printing runs off the test thread. waitFor keeps running the services and the main
            // looper until the GB2312 bytes of the receipt line, with its newline, arrive. It
            // fails after ten seconds.
            waitFor(() -> printer.holds("订单交易号：202401010001\n"));
        }
    }

    @Test
    public void aSecondNewOrderRingsWhileTheFirstStillRings() {
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(500, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer that the service creates is collected here, so the number still
        // playing can be counted afterwards.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        app.startService(new Intent(app, OrderMusicService.class).setAction("PLAY_NEW_ORDER"));
        app.startService(new Intent(app, OrderMusicService.class).setAction("PLAY_NEW_ORDER"));
        // Both intents are queued before this call. The service is therefore created once and
        // receives two onStartCommand calls, with start ids 1 and 2.
        runStartedServices();
        // A count of 2 shows that the second order started its own player and did not stop the
        // first one.
        assertEquals(2, players.stream().filter(MediaPlayer::isPlaying).count());
    }

    @Test
    public void anAliyunPushWithoutAnOrderTypeStillVibrates() {
        // The extras map is empty, so the notification carries no order type at all.
        new AliPushReceiver().onNotification(app, "公告", "系统维护通知", new HashMap<>());
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }
}
