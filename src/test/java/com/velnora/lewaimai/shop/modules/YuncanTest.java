/*
 * Robolectric tests for the cloud kitchen screens, logged in as yuncan01 and starting from
 * YunCanActivity. Each step reads the intent the previous screen started and launches the next
 * screen with it, checking the extras on the way. Grabbing, handing over and transferring are then
 * verified on the stored orders 7101 to 7104 through field. clickRowWhenShown and couriersOffered
 * wait for asynchronously loaded text or dialogs before acting.
 */
package com.velnora.lewaimai.shop.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.yuncan.WaitYunListActivity;
import com.velnora.lewaimai.shop.function.yuncan.WaitYunListInfoActivity;
import com.velnora.lewaimai.shop.function.yuncan.YunCanActivity;
import com.velnora.lewaimai.shop.function.yuncan.YuncanDetailActivity;
import com.velnora.lewaimai.shop.function.yuncan.YuncanRecord2Activity;
import com.velnora.lewaimai.shop.function.yuncan.YuncanRecordActivity;
import com.velnora.lewaimai.shop.function.yuncan.YuncanRecordDateListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** The cloud kitchen (role_type 16): its home, the waiting orders, an order, handing over, the records. */
public class YuncanTest extends ModulesTestBase {

    private static Activity home() throws Exception {
        // Logs in with account yuncan01 and password yun123 and opens the cloud kitchen home.
        return loginAndOpen("yuncan01", "yun123", YunCanActivity.class);
    }

    @Test
    public void homeShowsTheStationsWithTheirWaitingOrders() throws Exception {
        Activity home = home();
        clickRowWhenShown(home, "岳麓云厨站");
        Intent next = nextStarted(home);
        assertEquals(WaitYunListActivity.class.getName(), next.getComponent().getClassName());
        // Tapping the station row starts the waiting list with station_id "1".
        assertEquals("1", next.getStringExtra("station_id"));
    }

    @Test
    public void waitingOrdersByTypeAndBuildingAndAnAreaGrabbed() throws Exception {
        Activity home = home();
        tap(home, R.id.tv_type1);
        clickRowWhenShown(home, "岳麓云厨站");
        Intent byType = nextStarted(home);
        // The tv_type1 tab opens the list with type 3, and tv_qu_list below with type 2; each list
        // must then show its first group's text.
        assertEquals(3, byType.getIntExtra("type", 0));
        waitForText(start(WaitYunListActivity.class, byType), "写字楼");
        tap(home, R.id.tv_qu_list);
        clickRowWhenShown(home, "岳麓云厨站");
        Intent byBuilding = nextStarted(home);
        assertEquals(2, byBuilding.getIntExtra("type", 0));
        waitForText(start(WaitYunListActivity.class, byBuilding), "东区B栋");
        tap(home, R.id.tv_shop);
        clickRowWhenShown(home, "岳麓云厨站");
        Activity areas = start(WaitYunListActivity.class, nextStarted(home));
        waitForText(areas, "东区");
        // Grab mode is turned on, the 东区 row is chosen and the grab is confirmed in the dialog.
        tap(areas, R.id.tv_qiang);
        clickRow(areas, "东区");
        tap(areas, R.id.tv_sure);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitForToast("抢单成功！");
        // Only the chosen area's orders change: 7101 gets the account and 7102 turns "1", while
        // 7103 in 西区 stays "0".
        assertEquals("yuncan01", field("7101", "yuncan_account"));
        assertEquals("1", field("7102", "yuncan_status"));
        assertEquals("0", field("7103", "yuncan_status"));
    }

    @Test
    public void grabbingNothingIsRefused() throws Exception {
        Activity home = home();
        clickRowWhenShown(home, "岳麓云厨站");
        Activity areas = start(WaitYunListActivity.class, nextStarted(home));
        waitForText(areas, "西区");
        tap(areas, R.id.tv_qiang);
        // Confirming with no row chosen is refused, and 7103 keeps status "0".
        tap(areas, R.id.tv_sure);
        waitForToast("请选择子分区订单！");
        assertEquals("0", field("7103", "yuncan_status"));
    }

    @Test
    public void anAreasOrderOpensItsDetail() throws Exception {
        Activity home = home();
        clickRowWhenShown(home, "岳麓云厨站");
        Activity areas = start(WaitYunListActivity.class, nextStarted(home));
        clickRow(areas, "西区");
        Activity orders = start(WaitYunListInfoActivity.class, nextStarted(areas));
        clickRow(orders, "#03");
        Intent detail = nextStarted(orders);
        // The #03 row of 西区 opens the detail for order 7103.
        assertEquals("7103", detail.getStringExtra("orderId"));
        Activity screen = start(YuncanDetailActivity.class, detail);
        waitForText(screen, "何同学");
        waitForText(screen, "云厨一号店");
    }

    @Test
    public void aPrivateOrdersAddressStaysHidden() throws Exception {
        home();
        // The stored order is marked private before its detail opens, so the screen must show the
        // notice instead of the address.
        order("7103").addProperty("is_show_privacy_phone", "1");
        Activity screen = start(YuncanDetailActivity.class, new Intent().putExtra("orderId", "7103"));
        waitForText(screen, "为保护客户隐私地址已隐藏");
        // find gives null when no view shows the address text.
        assertTrue(find(screen.getWindow().getDecorView(), "西区宿舍前台") == null);
    }

    @Test
    public void theGrabbedOrdersOfAnAreaAreHandedOver() throws Exception {
        Activity home = home();
        tap(home, R.id.rb_today);
        waitForText(home, "东区");
        // The submit button enters selection; the 东区 row is chosen, then all of its orders are
        // handed over, setting 7104 to "2".
        waitForText(home, "提交").performClick();
        clickRow(home, "东区");
        waitForText(home, "确定全部交付").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitForToast("交付成功！");
        assertEquals("2", field("7104", "yuncan_status"));
    }

    @Test
    public void transferringAllWaitingOrdersOffersTheOtherCouriers() throws Exception {
        Activity home = home();
        tap(home, R.id.tv_list);
        waitForText(home, "#03");
        couriersOffered(waitForText(home, "全部转单"));
    }

    @Test
    public void allTheGrabbedOrdersOfTheAreasAreTransferred() throws Exception {
        Activity home = home();
        tap(home, R.id.rb_today);
        waitForText(home, "东区");
        Dialog couriers = couriersOffered(waitForText(home, "全部转单"));
        ListView list = couriers.findViewById(R.id.lv_diliveryman);
        // The courier's row is found by its text, so the list order in the dialog does not matter.
        int row = rowOf(list, "qucan01");
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        couriers.findViewById(R.id.tv_confirm).performClick();
        waitForToast("转单成功！");
        // The transferred order 7104 now carries qucan01 as its account.
        assertEquals("qucan01", field("7104", "yuncan_account"));
    }

    /** Taps the transfer-all button and waits for the dialog listing the couriers to give the orders to. */
    private static Dialog couriersOffered(View transferAll) {
        transferAll.performClick();
        // An earlier dialog can still be the latest, so the wait also requires qucan01 to be shown
        // in it.
        waitUntil("the couriers to transfer to", () -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "qucan01") != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void recordsByDateOpenTheDaysBuildingsAndTheirOrders() throws Exception {
        Activity home = home();
        tap(home, R.id.rb_mine);
        tap(home, R.id.ll_yuncan_record);
        Activity records = start(YuncanRecordActivity.class, nextStarted(home));
        // Yesterday is computed from today's date in ISO form, and the same string must come back
        // as the "date" extra.
        String yesterday = LocalDate.now().minusDays(1).toString();
        clickRowWhenShown(records, yesterday);
        Intent day = nextStarted(records);
        assertEquals(yesterday, day.getStringExtra("date"));
        Activity buildings = start(YuncanRecord2Activity.class, day);
        clickRowWhenShown(buildings, "西区宿舍");
        Intent building = nextStarted(buildings);
        // The 西区宿舍 row opens its orders with building_id "21".
        assertEquals("21", building.getStringExtra("building_id"));
        waitForText(start(YuncanRecordDateListActivity.class, building), "云厨一号店");
    }

    private static void clickRowWhenShown(Activity screen, String text) {
        // The rows load asynchronously, so the text is awaited before the row is clicked.
        waitForText(screen, text);
        clickRow(screen, text);
    }
}
