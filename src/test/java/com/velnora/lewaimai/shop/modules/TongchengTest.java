/*
 * Exercises the same-city delivery screens from the owner's or a manager's home and checks the
 * stored order rows through field(). home() writes order_index_type 4 into preferences before
 * logging in, so the home screen opens on the same-city orders. Each later screen is started by
 * hand from the intent the previous one launched, via nextStarted then start. Dialogs are reached
 * through ShadowDialog.getLatestDialog, so the steps must run in the order a user opens them: a
 * later dialog replaces the earlier one as the latest.
 */
package com.velnora.lewaimai.shop.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.tongcheng.TcStaResultActivity;
import com.velnora.lewaimai.shop.function.tongcheng.TcStaSelectActivity;
import com.velnora.lewaimai.shop.function.tongcheng.TongDeliveyLoationActivity;
import com.velnora.lewaimai.shop.function.tongcheng.TongDetailActivity;
import com.velnora.lewaimai.shop.function.tongcheng.TongchengSearchActivity;
import com.velnora.lewaimai.shop.function.tongcheng.TongchengSearchResultActivity;
import com.velnora.lewaimai.shop.function.tongcheng.TongchengSetActivity;
import com.velnora.lewaimai.shop.function.tongcheng.TongchengStaActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Same-city delivery: the owner's home opens on its orders once the settings chose it
 * (order_index_type 4, as ChangeOrderActivity stores it): orders by state, an order's detail
 * (failed with a reason), handing one to a courier, the search, the statistics; a same-city
 * manager (role_type 2) sorts the lists in the settings.
 */
public class TongchengTest extends ModulesTestBase {

    /**
     * Uses the seeded owner account.
     */
    private static Activity home() {
        return home(OWNER, OWNER_PASS);
    }

    private static Activity home(String user, String pass) {
        // commit() writes synchronously, so the home screen reads type 4 when it starts.
        prefs().edit().putInt("order_index_type", 4).commit();
        // The home screen is started with the intent login returned, so it receives what login
        // passes on.
        return start(screen(HOME), login(user, pass));
    }

    @Test
    public void ordersByStateOpenTheirDetailWhereOneFailsWithAReason() {
        Activity home = home();
        // Waiting for a row of the first list proves home has loaded before the tab switch.
        waitForText(home, "周先生");
        tap(home, R.id.rb_delivery);
        clickRow(home, "郑同学");
        // Robolectric records a started activity's intent without launching it, so the order id is
        // checked on the intent before the detail screen is started from it.
        Intent next = nextStarted(home);
        assertEquals("7003", next.getStringExtra("orderId"));
        Activity detail = start(TongDetailActivity.class, next);
        waitForText(detail, "大学城北门");
        // Failing an order opens a reason dialog; confirming with the reason empty must only
        // toast, and only a filled reason makes the server store the new status and the reason.
        tap(detail, R.id.btn_feaild);
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.bt_confirm).performClick();
        waitForToast("请填写订单失败的原因！");
        ((EditText) reason.findViewById(R.id.et_reason)).setText("顾客联系不上");
        reason.findViewById(R.id.bt_confirm).performClick();
        waitForToast("操作成功！");
        // The stored order 7003 now holds status 10 and the typed reason.
        assertEquals("10", field("7003", "orderstatus"));
        assertEquals("顾客联系不上", field("7003", "failed_reason"));
    }

    @Test
    public void aWaitingOrderIsHandedToACourier() {
        Activity home = home();
        // The distribute button is looked up from the root of the view showing the waiting
        // customer's name, and its click must start the map screen.
        waitForText(home, "周先生").getRootView().findViewById(R.id.tv_distribute).performClick();
        Activity map = start(TongDeliveyLoationActivity.class, nextStarted(home));
        waitForCouriers(map); // the pick dialog lists the couriers the map has when it opens
        waitForText(map, "手动派单").performClick();
        Dialog couriers = ShadowDialog.getLatestDialog();
        ListView list = couriers.findViewById(R.id.lv_diliveryman);
        // Picks the first courier by position; a null view is passed, so the list's item listener
        // must work without the row view.
        list.performItemClick(null, 0, 0);
        couriers.findViewById(R.id.tv_confirm).performClick();
        // Confirming the pick opens a second dialog, whose confirm sends the assignment.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        waitForToast("订单分配成功");
        // Order 7001 then holds status 4 and courier 301.
        assertEquals("4", field("7001", "orderstatus"));
        assertEquals("301", field("7001", "courier_id"));
    }

    @Test
    public void searchFindsTheOrdersByThePhonesTail() {
        Activity home = home();
        tap(home, R.id.order_search);
        Activity search = start(TongchengSearchActivity.class, nextStarted(home));
        type(search, R.id.et_search_phone_end, "1002");
        tap(search, R.id.btn_search);
        Activity result = start(TongchengSearchResultActivity.class, nextStarted(search));
        waitForText(result, "吴女士");
        // find returns null only when no visible view or list row on the result screen shows that
        // name, so the other order was left out of the results.
        assertNull(find(result.getWindow().getDecorView(), "周先生"));
    }

    @Test
    public void aSearchResultsAssignButtonHandsOverItsOwnRowsOrder() {
        Activity home = home();
        tap(home, R.id.order_search);
        Activity search = start(TongchengSearchActivity.class, nextStarted(home));
        type(search, R.id.et_search_order_no, "TC2024010100");
        tap(search, R.id.btn_search);
        Activity result = start(TongchengSearchResultActivity.class, nextStarted(search));
        View first = waitForText(result, "周先生");
        waitForText(result, "吴女士"); // a later row is bound, as scrolling does
        // The button clicked belongs to the first row captured earlier; the started intent must
        // name that row's order 7001 even after a later row was bound.
        first.findViewById(R.id.tv_distribute).performClick();
        assertEquals("7001", nextStarted(result).getStringExtra("orderId"));
    }

    @Test
    public void searchRefusesAWrongPhoneNumber() {
        Activity home = home();
        tap(home, R.id.order_search);
        Activity search = start(TongchengSearchActivity.class, nextStarted(home));
        // A number shorter than a full phone number in the phone field must be refused with a
        // toast and start nothing.
        type(search, R.id.et_search_phone_num, "1390000");
        tap(search, R.id.btn_search);
        waitForToast("手机号输入有误！");
    }

    @Test
    public void theStatisticsTabLeadsToTheDaysDeliveryRevenue() {
        Activity home = home();
        tap(home, R.id.rb_sta);
        clickRow(home, "同城配送统计");
        Activity menu = start(TongchengStaActivity.class, nextStarted(home));
        tap(menu, R.id.ll_sales_statistics);
        Activity select = start(TcStaSelectActivity.class, nextStarted(menu));
        tap(select, R.id.bt_statistics);
        Activity result = start(TcStaResultActivity.class, nextStarted(select));
        // The revenue is compared as text, so it must read exactly "5.00".
        waitUntil("the revenue", () -> "5.00".equals(((TextView) result.findViewById(R.id.tv_success_total)).getText().toString()));
    }

    @Test
    public void theManagerSortsTheWaitingOrdersByDeliveryTime() {
        // The same-city manager account logs in instead of the owner.
        Activity home = home("city01", "city123");
        tap(home, R.id.order_set);
        Activity settings = start(TongchengSetActivity.class, nextStarted(home));
        // Lets the settings screen load before the sort option is tapped.
        settle(200);
        tap(settings, R.id.ll_wait2);
        waitForToast("设置成功！");
        // Logging in again builds a new home screen whose waiting list is loaded under the saved
        // sort.
        Activity again = home("city01", "city123");
        AdapterView<?> list = listShowing(again, "吴女士");
        // rowOf fails if either name has no row; the earlier position must belong to the first
        // seeded customer.
        assertTrue(rowOf(list, "周先生") < rowOf(list, "吴女士"));
    }
}
