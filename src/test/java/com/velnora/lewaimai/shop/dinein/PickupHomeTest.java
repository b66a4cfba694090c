/*
 * Checks the pickup station's home as account qucan01 sees it: four orders waiting, and picking
 * one up either from its list row or by a scanned code. Each test starts from pickupHome, then
 * checks the screen and the stored tongcheng_orders rows, where a picked-up order is expected to
 * have qucan_status "1" and the account's name in qucan_name.
 */
package com.velnora.lewaimai.shop.dinein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.qucan.QuCanPActivity;
import com.velnora.lewaimai.shop.util.ZXing.activity.CaptureActivity2;

import org.junit.Test;

/** The pickup station's home: landing there, the waiting orders, picking up from the list and by scan. */
public class PickupHomeTest extends DineInTestBase {

    @Test
    public void pickupAccountLandsOnTheStationHomeWithTheWaitingOrders() {
        QuCanPActivity home = pickupHome("qucan01");
        // The orders arrive after the screen opens, so the list count is polled.
        waitUntil("the waiting orders", () -> list(home).getCount() == 4);
        // bot_1 shows the same count as the list, 4.
        assertEquals("4", ((TextView) home.findViewById(R.id.bot_1)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.bot_3)).getText().toString());
    }

    @Test
    public void anOrderPickedUpFromTheListMovesToTheRecords() {
        QuCanPActivity home = pickupHome("qucan01");
        waitUntil("the waiting orders", () -> list(home).getCount() == 4);
        // The id is read before the tap, because the list drops that order once it is picked up.
        String id = orderIdAt(home, 0);
        // The click goes to the pickup view of a row the adapter builds afresh for position 0, so
        // it works through the listener the adapter sets when making the row.
        row(home, 0).findViewById(R.id.tv_qu).performClick();
        waitForToast("取餐成功！");
        assertEquals("1", field("tongcheng_orders", id, "qucan_status"));
        assertEquals("qucan01", field("tongcheng_orders", id, "qucan_name"));
        // 4 − 1 = 3 once the list reloads.
        waitUntil("the list without it", () -> list(home).getCount() == 3);
    }

    @Test
    public void scanningAnOrdersCodePicksItUp() {
        QuCanPActivity home = pickupHome("qucan01");
        home.findViewById(R.id.rb_saoma).performClick();
        // The scan screen is started for a result; its intent is kept so the result can be
        // delivered against it.
        Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity2.class.getName(), scan.getComponent().getClassName());
        // The code QC4103 is expected to pick up order 4103; it travels in the "result" extra with
        // RESULT_OK.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "QC4103"));
        waitForToast("取餐成功");
        assertEquals("1", field("tongcheng_orders", "4103", "qucan_status"));
    }

    @Test
    public void aCodeOfNoOrderPicksNothingUp() {
        QuCanPActivity home = pickupHome("qucan01");
        home.findViewById(R.id.rb_saoma).performClick();
        Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "QC9999"));
        waitForToast("未找到该订单");
        // No order matches QC9999, so all four still wait.
        assertTrue(waitingCount() == 4);
    }
}
