/*
 * Robolectric tests for the pickup courier's screens, each starting from pickupHome for account
 * qucan01 and walking through the real activities. Every test ends by checking either a field of a
 * stored tongcheng order at the test server or the counts and text the screens show. Waits use
 * waitUntil on list counts or server fields because the screens load their data asynchronously.
 */
package com.velnora.lewaimai.shop.dinein;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.qucan.BindOrderActivity;
import com.velnora.lewaimai.shop.function.qucan.CardRecordActivity;
import com.velnora.lewaimai.shop.function.qucan.CardRecordActivity2;
import com.velnora.lewaimai.shop.function.qucan.ExceptionUpNewActivity;
import com.velnora.lewaimai.shop.function.qucan.NavigateActivity;
import com.velnora.lewaimai.shop.function.qucan.OrderDetailActivity2;
import com.velnora.lewaimai.shop.function.qucan.QuCanPActivity;
import com.velnora.lewaimai.shop.function.qucan.QuListActivity;
import com.velnora.lewaimai.shop.function.qucan.QucanAreaListActivity;
import com.velnora.lewaimai.shop.function.qucan.QucanRecordActivity;
import com.velnora.lewaimai.shop.function.qucan.SubcommitHisActivity;
import com.velnora.lewaimai.shop.widget.TailNumberInputView;

import org.junit.Test;

/** The pickup station's work: binding by phone tail, checking in, exceptions, handing over, records. */
public class PickupWorkTest extends DineInTestBase {

    @Test
    public void anOrderFoundByThePhonesTailIsBoundToTheCourier() {
        QuCanPActivity home = pickupHome("qucan01");
        home.findViewById(R.id.tv_get).performClick();
        BindOrderActivity bind = follow(home, BindOrderActivity.class);
        ((TailNumberInputView) bind.findViewById(R.id.et_tail)).setText("5678");
        waitUntil("the customer's order", () -> list(bind).getCount() == 1);
        row(bind, 0).findViewById(R.id.tv_qu).performClick();
        // Taking the order sets order 4103's qucan_status to "1" at the server.
        waitUntil("the pickup", () -> "1".equals(field("tongcheng_orders", "4103", "qucan_status")));
    }

    @Test
    public void aTailPastedWithASpaceIsDrawn() {
        QuCanPActivity home = pickupHome("qucan01");
        home.findViewById(R.id.tv_get).performClick();
        BindOrderActivity bind = follow(home, BindOrderActivity.class);
        TailNumberInputView tail = bind.findViewById(R.id.et_tail);
        // A tail with a trailing space must draw onto a 400×100 bitmap canvas without failing, and
        // getTailNumber must return it without the space.
        tail.setText("567 ");
        tail.draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)));
        assertEquals("567", tail.getTailNumber());
    }

    @Test
    public void aShopsOrderCheckedInFromTheCheckInTabShowsInTheCardRecords() {
        QuCanPActivity home = pickupHome("qucan01");
        home.findViewById(R.id.rb_card).performClick();
        // The check-in tab lists the shops that have orders to check in, one here.
        waitUntil("the shops with orders to check in", () -> list(home).getCount() == 1);
        tapItem(home, R.id.myxlistview, 0);
        QuListActivity shop = follow(home, QuListActivity.class);
        waitUntil("the shop's orders", () -> list(shop).getCount() == 1);
        row(shop, 0).findViewById(R.id.tv_qu).performClick();
        waitForToast("打卡成功！");
        // The check-in stores the courier's account name on order 4104.
        assertEquals("qucan01", field("tongcheng_orders", "4104", "check_card_name"));
        // The records are reached from the mine tab, where the card record row opens today's
        // check-ins.
        home.findViewById(R.id.rb_mine).performClick();
        home.findViewById(R.id.ll_card_record).performClick();
        CardRecordActivity cards = follow(home, CardRecordActivity.class);
        waitUntil("today's check-ins", () -> list(cards, R.id.mylistview).getCount() == 1);
        tapItem(cards, R.id.mylistview, 0);
        follow(cards, CardRecordActivity2.class);
    }

    @Test
    public void anExceptionIsReportedWithItsReason() {
        QuCanPActivity home = pickupHome("qucan01");
        // The order id is read before reporting so its stored exception text can be checked
        // afterwards.
        waitUntil("the waiting orders", () -> list(home).getCount() == 4);
        String id = orderIdAt(home, 0);
        row(home, 0).findViewById(R.id.tv_exception).performClick();
        ExceptionUpNewActivity report = start(ExceptionUpNewActivity.class, nextForResult(home));
        // Submitting with no reason chosen must be refused by a toast before anything is sent.
        tap(report, R.id.bt_exception);
        waitForToast("请选择或输入异常原因！");
        tap(report, R.id.ll_1);
        tap(report, R.id.bt_exception);
        waitForToast("上报成功！");
        // Choosing ll_1 stores that option's reason text on the order.
        assertEquals("商家未出餐", field("tongcheng_orders", id, "qucan_unusual_info"));
    }

    @Test
    public void theOrdersOfAnAreaAreHandedOverTogether() {
        QuCanPActivity home = pickupHome("qucan01");
        home.findViewById(R.id.rb_today).performClick();
        // The today tab's second list shows the courier's areas, one here with two orders.
        waitUntil("my areas", () -> list(home, R.id.myxlistview2).getCount() == 1);
        tapItem(home, R.id.myxlistview2, 0);
        QucanAreaListActivity area = follow(home, QucanAreaListActivity.class);
        waitUntil("the area's orders", () -> list(area).getCount() == 2);
        area.findViewById(R.id.tv_all_submit).performClick();
        clickInDialog(R.id.tv_confirm);
        waitForToast("交付成功！");
        // Handing over the area sets both of its orders, 4105 and 4106, to qucan_status "2".
        assertEquals("2", field("tongcheng_orders", "4105", "qucan_status"));
        assertEquals("2", field("tongcheng_orders", "4106", "qucan_status"));
    }

    @Test
    public void theRecordsCountPickupsAndHandOversByDay() {
        QuCanPActivity home = pickupHome("qucan01");
        home.findViewById(R.id.rb_mine).performClick();
        // The mine tab's tv_yiqu counts today's pickups, 2 in the seed.
        waitUntil("today's figures", () -> "2".equals(((TextView) home.findViewById(R.id.tv_yiqu)).getText().toString()));
        home.findViewById(R.id.ll_qucan_record).performClick();
        QucanRecordActivity picked = follow(home, QucanRecordActivity.class);
        waitUntil("the days with pickups", () -> list(picked, R.id.mylistview).getCount() == 2);
        // The hand-over history is opened from the home screen again, not from the pickup records.
        home.findViewById(R.id.ll_submmit_his).performClick();
        SubcommitHisActivity handed = follow(home, SubcommitHisActivity.class);
        waitUntil("the days with hand-overs", () -> list(handed, R.id.mylistview).getCount() == 1);
    }

    @Test
    public void anOrdersDetailLeadsTheWayToItsShop() {
        QuCanPActivity home = pickupHome("qucan01");
        waitUntil("the waiting orders", () -> list(home).getCount() == 4);
        tapItem(home, R.id.myxlistview, 0);
        OrderDetailActivity2 detail = follow(home, OrderDetailActivity2.class);
        waitUntil("the detail", () -> "待取餐".equals(((TextView) detail.findViewById(R.id.tv_order_status)).getText().toString()));
        // The system property is set before the route opens; the map's located position is later
        // expected at latitude 28.17, which matches it.
        System.setProperty("shop.location", "28.1700,112.9300");
        detail.findViewById(R.id.shop_route).performClick();
        NavigateActivity map = follow(detail, NavigateActivity.class);
        // The route screen gets the shop's latitude as a six-decimal string, 28.180000, distinct
        // from the courier's 28.17.
        assertEquals("28.180000", map.getIntent().getStringExtra("latitude"));
        assertEquals("长沙市岳麓区麓山路1号", ((TextView) map.findViewById(R.id.tv_shop_address)).getText().toString());
        // the courier's own place is shown on the map once it is located (no address is known there)
        AMap shown = ((MapView) map.findViewById(R.id.simple_map)).getMap();
        waitUntil("the courier's place on the map", () -> shown.getMyLocation() != null);
        // The located latitude is compared within 1e-6.
        assertEquals(28.17, shown.getMyLocation().getLatitude(), 1e-6);
    }
}
