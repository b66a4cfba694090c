/*
 * Robolectric tests for table dine-in: the tables grid, opening a table, ordering into it,
 * checking out and paying. tables and openTable lead to FoundingActivity, and checkout opens the
 * seeded table A2 at its invoicing tab. inTab finds views inside the tab fragments. askedBy and
 * returnResult share the static asked intent, so a screen opened for a result hands its answer
 * back under the same request. orderAt reads the table's order from the server store and is what
 * most assertions rest on.
 */
package com.velnora.lewaimai.shop.dinein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.function.zhengcan.ChangeTableActivity;
import com.velnora.lewaimai.shop.function.zhengcan.CommitOrderActivity;
import com.velnora.lewaimai.shop.function.zhengcan.DiscountActivity;
import com.velnora.lewaimai.shop.function.zhengcan.FoundingActivity;
import com.velnora.lewaimai.shop.function.zhengcan.InvoicingFragment;
import com.velnora.lewaimai.shop.function.zhengcan.PaySuccessActivity;
import com.velnora.lewaimai.shop.function.zhengcan.TableInfoFragment;
import com.velnora.lewaimai.shop.function.zhengcan.VerifyCouponActivity;
import com.velnora.lewaimai.shop.function.zhengcan.VerifyVipActivity;
import com.velnora.lewaimai.shop.function.zhengcan.ZhengCanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import shopserver.Json;

/** Dine-in at tables: the tables, opening one, ordering into it, paying. */
public class TableOrderTest extends DineInTestBase {

    /** The owner's tables screen once its tables have come. */
    static ZhengCanActivity tables() {
        loginAsOwner();
        ZhengCanActivity screen = start(ZhengCanActivity.class);
        GridView grid = screen.findViewById(R.id.gv_content);
        // The seed has three tables; the screen is returned only once all are in the grid.
        waitUntil("the tables", () -> grid.getCount() == 3);
        return screen;
    }

    static FoundingActivity openTable(ZhengCanActivity screen, int position) {
        GridView grid = screen.findViewById(R.id.gv_content);
        // A fresh row view is built only to pass to performItemClick, with the position used as
        // both position and id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return follow(screen, FoundingActivity.class);
    }

    @Test
    public void anEmptyTableIsOpenedForItsGuests() {
        FoundingActivity table = openTable(tables(), 0);
        tap(table, R.id.tv_kaitai);
        // Opening the empty table creates an order for table_id "1" with order_status "1".
        waitUntil("the table's order", () -> orderAt("1") != null);
        assertEquals("1", Json.str(orderAt("1"), "order_status"));
        // The screen's orderId must then match the stored order's id.
        waitUntil("the order kept by the screen", () -> Json.str(orderAt("1"), "id").equals(table.orderId));
    }

    @Test
    public void aTableClosedByBackLeavesNoReceiverBehind() {
        ZhengCanActivity screen = tables();
        GridView grid = screen.findViewById(R.id.gv_content);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // The table screen is built by hand from the started intent so the test can drive its
        // lifecycle down to destroy.
        ActivityController<FoundingActivity> table = Robolectric.buildActivity(FoundingActivity.class, nextStarted(screen)).setup();
        table.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(table.get().isFinishing());
        // After destroy, no receiver for "finish_zong" may remain registered on the application.
        table.pause().stop().destroy();
        assertTrue(shadowOf(BaseApplication.getInstance()).getReceiversForIntent(new Intent("finish_zong")).isEmpty());
    }

    @Test
    public void goodsChosenIntoTheCartAreCommittedToTheTablesOrder() {
        FoundingActivity table = openTable(tables(), 0);
        // The orderId before opening is kept so the wait can tell when the opened order has
        // arrived.
        String none = table.orderId;
        tap(table, R.id.tv_kaitai);
        waitUntil("the table opened", () -> !none.equals(table.orderId));
        // The screen is given 1600 of simulated time after opening before its goods are read.
        pass(1600);
        RecyclerView goods = table.findViewById(R.id.rv_goods);
        waitUntil("the goods", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        // Exact 480×800 specs give the list a real size, so both goods of the type are laid out as
        // children.
        goods.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        goods.layout(0, 0, 480, 800);
        assertEquals("both goods of the type shown at once", 2, goods.getChildCount());
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llAdd).performClick();
        tap(table, R.id.tvSubmit);
        CommitOrderActivity commit = follow(table, CommitOrderActivity.class);
        tap(commit, R.id.tv_commit);
        // Committing adds one round to table 1's order, and that round holds the single chosen
        // goods.
        waitUntil("the round at the server", () -> orderAt("1").getAsJsonArray("rounds").size() == 1);
        assertEquals(1, orderAt("1").getAsJsonArray("rounds").get(0).getAsJsonObject().getAsJsonArray("food_list").size());
    }

    @Test
    public void aGuestCountWithADecimalIsChargedItsSeatFee() {
        FoundingActivity table = openTable(tables(), 0);
        String none = table.orderId;
        tap(table, R.id.tv_kaitai);
        waitUntil("the table opened", () -> !none.equals(table.orderId));
        pass(1600);
        RecyclerView goods = table.findViewById(R.id.rv_goods);
        waitUntil("the goods", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        goods.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        goods.layout(0, 0, 480, 800);
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llAdd).performClick();
        tap(table, R.id.tvSubmit);
        CommitOrderActivity commit = follow(table, CommitOrderActivity.class);
        tap(commit, R.id.ll_person);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_person)).setText("2.5");
        clickInDialog(R.id.bt_confirm);
        assertEquals("￥5.00", ((TextView) commit.findViewById(R.id.tv_chawei_fee)).getText().toString());
    }

    /** The shown view with this id in the table screen's tab of that class. */
    static View inTab(FoundingActivity table, Class<?> tab, int id) {
        // pass(0) runs pending work first so the tab fragments have their views.
        pass(0);
        // The first fragment of the given class that has a view wins; none found fails with the
        // tab's class name.
        for (Fragment f : table.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** Opens the seeded table A2 (order 3001, 34.00 of goods) at its checkout tab, which reads the goods and the shop's pay info (its discount) as it opens. */
    static FoundingActivity checkout() {
        // Position 1 in the grid is table A2.
        FoundingActivity table = openTable(tables(), 1);
        // The invoicing tab is opened only after both the goods and the discount value have
        // loaded.
        waitUntil("the table's goods and pay info", () -> table.goodsList != null && !table.goodsList.isEmpty() && table.discountValue != null);
        tap(table, R.id.rb_invoicing);
        return table;
    }

    static PaySuccessActivity payByAlipay(FoundingActivity table) {
        // The payment type's first choice is picked inside the tab, then its submit leads to
        // PaySuccessActivity.
        inTab(table, InvoicingFragment.class, R.id.ll_paytype).performClick();
        clickInDialog(R.id.ll_select_1);
        inTab(table, InvoicingFragment.class, R.id.tvSubmit).performClick();
        return follow(table, PaySuccessActivity.class);
    }

    @Test
    public void aTableIsPaidByAScannedCodeAndCleared() {
        PaySuccessActivity pay = payByAlipay(checkout());
        tap(pay, R.id.btn_scan);
        shadowOf(pay).receiveResult(nextForResult(pay), Activity.RESULT_OK, new Intent().putExtra("result", "280000000000000001"));
        waitForToast("收银成功！");
        // A paid table's order has status "2", and the eat-in order 5001 is marked SUCCEEDED.
        assertEquals("2", Json.str(orderAt("2"), "order_status"));
        assertEquals("SUCCEEDED", Json.str(rowOf("dinein", "eatin_orders", "id", "5001"), "order_status"));
        tap(pay, R.id.btn_clear);
        waitForToast("清台成功");
        // After clearing, table 2 has no order that orderAt reports.
        assertNull(orderAt("2"));
    }

    @Test
    public void aCodeThatIsNoPaymentCodeIsRefused() {
        PaySuccessActivity pay = payByAlipay(checkout());
        tap(pay, R.id.btn_scan);
        // A scanned "12345" is refused, and the order stays at status "1".
        shadowOf(pay).receiveResult(nextForResult(pay), Activity.RESULT_OK, new Intent().putExtra("result", "12345"));
        waitForToast("收银失败！付款码无效");
        assertEquals("1", Json.str(orderAt("2"), "order_status"));
    }

    @Test
    public void aCouponScannedAtCheckoutIsVerifiedAndTakenOff() {
        FoundingActivity table = checkout();
        shadowOf(BaseApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        inTab(table, InvoicingFragment.class, R.id.ll_coupon_value).performClick();
        shadowOf(table).receiveResult(nextForResult(table), Activity.RESULT_OK, new Intent().putExtra("result", "11223344"));
        // The verification is started with the checkout's request, kept in asked so returnResult
        // hands the answer back under it.
        asked = nextForResult(table);
        VerifyCouponActivity verify = start(VerifyCouponActivity.class, asked);
        waitUntil("the coupon usable", () -> "确认使用".contentEquals(((TextView) verify.findViewById(R.id.btn_ok)).getText()));
        tap(verify, R.id.btn_ok);
        returnResult(table, verify);
        // The verified coupon shows as 3.00 off on the tab.
        assertEquals("3.00元优惠券", ((TextView) inTab(table, InvoicingFragment.class, R.id.tv_coupon_value)).getText().toString());
    }

    @Test
    public void aTablesGuestsAreMovedToAnEmptyTable() {
        FoundingActivity table = openTable(tables(), 1);
        waitUntil("the table's order", () -> table.goodsList != null && !table.goodsList.isEmpty());
        inTab(table, TableInfoFragment.class, R.id.ll_change_table).performClick();
        ChangeTableActivity change = follow(table, ChangeTableActivity.class);
        GridView grid = change.findViewById(R.id.xlv_content);
        waitUntil("the tables", () -> grid.getCount() > 0);
        // The first table of the change screen is chosen through its background view.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.rl_background).performClick();
        tap(change, R.id.tv_sure_change);
        waitUntil("the order at the new table", () -> orderAt("1") != null);
        // Order 3001 moves to table 1, and table 2 is left without one.
        assertEquals("3001", Json.str(orderAt("1"), "id"));
        assertNull(orderAt("2"));
    }

    @Test
    public void aMemberVerifiedAndADiscountSetAtCheckoutShowThere() {
        FoundingActivity table = checkout();
        VerifyVipActivity vip = askedBy(table, R.id.ll_verifyvip, VerifyVipActivity.class);
        // Card 880001 is a member; the screen finishes once verified.
        type(vip, R.id.et_vip_card, "880001");
        tap(vip, R.id.btn_card);
        waitUntil("the member", () -> vip.isFinishing());
        returnResult(table, vip);
        assertEquals("已验证", ((TextView) inTab(table, InvoicingFragment.class, R.id.tv_verify_vip)).getText().toString());
        DiscountActivity discount = askedBy(table, R.id.ll_discount, DiscountActivity.class);
        tap(discount, R.id.ll_custom);
        // A custom discount of 80 must show as 80% on the tab.
        type(discount, R.id.et_discount, "80");
        tap(discount, R.id.btn_confirm);
        returnResult(table, discount);
        assertEquals("80%", ((TextView) inTab(table, InvoicingFragment.class, R.id.tv_discount)).getText().toString());
    }

    @Test
    public void aCardOfNoMemberIsNotVerified() {
        loginAsOwner();
        VerifyVipActivity vip = start(VerifyVipActivity.class);
        // An empty card number is refused by a toast before any lookup.
        tap(vip, R.id.btn_card);
        waitForToast("请填写会员卡号");
        type(vip, R.id.et_vip_card, "999999");
        tap(vip, R.id.btn_card);
        waitUntil("the answer", () -> vip.isFinishing());
        // An unknown card finishes the screen with errcode 10004 under the "merber_errcode" extra.
        assertEquals("10004", shadowOf(vip).getResultIntent().getStringExtra("merber_errcode"));
    }

    /** Opens the screen the checkout tab asked a result of, as the app opens it. */
    static <T extends Activity> T askedBy(FoundingActivity table, int id, Class<T> screen) {
        inTab(table, InvoicingFragment.class, id).performClick();
        asked = nextForResult(table);
        return start(screen, asked);
    }

    /**
     * Holds the last request intent from askedBy or the coupon test; returnResult must follow the
     * matching call, or the result goes back under a stale request.
     */
    private static Intent asked;

    /** Hands the finished screen's result back to the checkout tab that asked for it. */
    static void returnResult(FoundingActivity table, Activity done) {
        shadowOf(table).receiveResult(asked, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    static JsonObject orderAt(String tableId) {
        JsonObject o = rowOf("dinein", "orders", "table_id", tableId);
        // A missing row and a row with order_status "7" both give null, so assertNull holds in
        // either case.
        return o == null || "7".equals(Json.str(o, "order_status")) ? null : o;
    }
}
