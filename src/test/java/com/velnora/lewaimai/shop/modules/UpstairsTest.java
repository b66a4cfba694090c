/*
 * Exercises the upstairs delivery screens as the upstairs01 account and reads
 * delivery_upstairs_status and orderstatus back from the stored orders through field(). home()
 * logs in and asserts that login leads to UpstairsActivity. Orders are bound from a building's
 * row, from a phone-tail search or from a scanned code, and bound orders are then sent up.
 * scanCode feeds a code to the scan screen as key presses. Screens opened from home are started by
 * hand from the intent home recorded, while home stays usable for later taps.
 */
package com.velnora.lewaimai.shop.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.upstairs.UpBindSendActivity;
import com.velnora.lewaimai.shop.function.upstairs.UpFloorBindActivity;
import com.velnora.lewaimai.shop.function.upstairs.UpNoticeActivity;
import com.velnora.lewaimai.shop.function.upstairs.UpStairsScanActivity;
import com.velnora.lewaimai.shop.function.upstairs.UpStairsStaActivity;
import com.velnora.lewaimai.shop.function.upstairs.UpstairsActivity;
import com.velnora.lewaimai.shop.function.upstairs.UpstairsDetailActivity;

import org.junit.Test;

import java.time.LocalDate;

/**
 * Upstairs delivery (role_type 13): bind orders by floor, by phone or by a scanned code, send them
 * up, an order, and the mine tab's notices, statistics and buildings.
 */
public class UpstairsTest extends ModulesTestBase {

    /**
     * loginAndOpen asserts that login leads to UpstairsActivity and starts it with the intent
     * login returned.
     */
    private static Activity home() throws Exception {
        return loginAndOpen("upstairs01", "up123", UpstairsActivity.class);
    }

    @Test
    public void aBuildingsOrdersAreBoundAtOnce() throws Exception {
        Activity home = home();
        // clickRow waits until a list shows the building's row, then clicks it; the intent must
        // carry up_type 1.
        clickRow(home, "1栋");
        Intent next = nextStarted(home);
        assertEquals("1", next.getStringExtra("up_type"));
        Activity building = start(UpBindSendActivity.class, next);
        waitForText(building, "罗先生");
        waitForText(building, "梁女士");
        // Lets pending posted work run after both rows appear, before the bind-all button is
        // clicked.
        settle(50);
        waitForText(building, "全部绑定").performClick();
        waitForToast("设置成功！");
        // Both of the building's orders now hold upstairs status 1.
        assertEquals("1", field("7201", "delivery_upstairs_status"));
        assertEquals("1", field("7202", "delivery_upstairs_status"));
    }

    @Test
    public void anOrderFoundByThePhonesTailIsBound() throws Exception {
        Activity home = home();
        // Switches home to the phone-tail search before typing the tail.
        tap(home, R.id.tv_list_type);
        type(home, R.id.et_no, "5678");
        tap(home, R.id.tv_search);
        // The bind button is looked up from the root of the view showing the found customer.
        View row = waitForText(home, "罗先生").getRootView();
        // The other customer shows nowhere under that root, so the search left that order out.
        assertTrue(find(row, "梁女士") == null);
        row.findViewById(R.id.tv_bind).performClick();
        waitForToast("绑定成功！");
        assertEquals("1", field("7201", "delivery_upstairs_status"));
        // Only order 7201 is bound; 7202 keeps upstairs status 0.
        assertEquals("0", field("7202", "delivery_upstairs_status"));
    }

    @Test
    public void searchingWithoutAPhoneTailIsRefused() throws Exception {
        Activity home = home();
        tap(home, R.id.tv_list_type);
        // Searching with the tail field empty must be refused with a toast.
        tap(home, R.id.tv_search);
        waitForToast("请输入手机尾号！");
    }

    @Test
    public void aScannedCodeBindsItsOrderUnlessItIsBoundAlready() throws Exception {
        Activity home = home();
        tap(home, R.id.ll_saoma);
        Activity scan = start(UpStairsScanActivity.class, nextStarted(home));
        // Order 7203 is not waiting to be bound, so the scan screen shows the refusal; the scan of
        // 7201 that follows then binds it.
        scanCode(scan, "7203");
        waitForText(scan, "不是待绑定的订单");
        scanCode(scan, "7201");
        waitForToast("绑定成功！");
        assertEquals("1", field("7201", "delivery_upstairs_status"));
    }

    /** The scanner types the code (digits) like a keyboard and ends it with Enter. */
    private static void scanCode(Activity scan, String code) {
        // Digit key codes are consecutive, so each digit maps by offset from KEYCODE_0: '7' gives
        // KEYCODE_0 + 7, which is KEYCODE_7. Any other character would map to an unrelated key
        // code, so codes must be digits only. Only key-down events are sent.
        for (char digit : code.toCharArray()) {
            scan.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + digit - '0'));
        }
        // Enter ends the code, after all its digits.
        scan.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void aBuildingsBoundOrdersAreSentUpAndOpenTheirDetail() throws Exception {
        Activity home = home();
        // On the order tab the building row must appear and its intent carry up_type 2.
        tap(home, R.id.rb_order);
        clickRow(home, "2栋");
        Intent next = nextStarted(home);
        assertEquals("2", next.getStringExtra("up_type"));
        Activity building = start(UpBindSendActivity.class, next);
        clickRow(building, "宋先生");
        // The detail screen is started while the building screen stays alive, so the test can
        // press that screen's deliver-and-notify button afterwards.
        Activity detail = start(UpstairsDetailActivity.class, nextStarted(building));
        waitForText(detail, "宋先生");
        waitForText(building, "送达并通知").performClick();
        waitForToast("设置成功！");
        // Sending up sets order 7203's upstairs status to 2 and its order status to 7.
        assertEquals("2", field("7203", "delivery_upstairs_status"));
        assertEquals("7", field("7203", "orderstatus"));
    }

    @Test
    public void aPrivateOrdersAddressStaysHidden() throws Exception {
        home();
        // The stored order is changed after login and before the detail screen loads, which is
        // started from a bare intent that carries only orderId.
        order("7203").addProperty("is_show_privacy_phone", "1");
        Activity detail = start(UpstairsDetailActivity.class, new Intent().putExtra("orderId", "7203"));
        waitForText(detail, "为保护客户隐私地址已隐藏");
        // The address text must appear nowhere on the detail screen.
        assertTrue(find(detail.getWindow().getDecorView(), "科技园") == null);
    }

    @Test
    public void theMineTabOpensNoticesStatisticsAndBuildings() throws Exception {
        Activity home = home();
        tap(home, R.id.rb_mine);
        tap(home, R.id.ll_notice);
        Activity notices = start(UpNoticeActivity.class, nextStarted(home));
        // Toggling the push checkbox must write is_open_up_notice as true.
        notices.findViewById(R.id.cb_tuisong).performClick();
        assertTrue(prefs().getBoolean("is_open_up_notice", false));
        // The later taps go to home again, since the notices screen was started separately and
        // home's views remain clickable.
        tap(home, R.id.ll_static);
        Activity stats = start(UpStairsStaActivity.class, nextStarted(home));
        // The statistics must show today's date in LocalDate's ISO form, such as year-month-day
        // with dashes.
        waitForText(stats, LocalDate.now().toString());
        tap(home, R.id.ll_floor_bind);
        waitForText(start(UpFloorBindActivity.class, nextStarted(home)), "2栋");
    }
}
