/*
 * Tests the takeout order screens by driving real activities and fragments and reading back the
 * stored orders. Each test starts a screen, clicks its views, and waits for the list rows or order
 * fields to change. Fixed order ids tie the tests to seeded orders with known states: 5001 open,
 * 5003 accepted, 5006 refund requested, 5009 able to be part-refunded. Waits poll until the
 * asynchronous loading and requests have finished, and toasts and dialogs are read from
 * Robolectric's shadows.
 */
package com.velnora.lewaimai.shop.takeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.fragment.OrderAdvanceFragment;
import com.velnora.lewaimai.shop.fragment.OrderFragment;
import com.velnora.lewaimai.shop.fragment.OrderMoreFragment;
import com.velnora.lewaimai.shop.function.deliveryManager.AllDeliveryLocationActivity;
import com.velnora.lewaimai.shop.function.takeout.OrderDetailActivity;
import com.velnora.lewaimai.shop.function.takeout.OrderSearchActivity;
import com.velnora.lewaimai.shop.function.takeout.PartialRefundActivity;
import com.velnora.lewaimai.shop.function.takeout.RefundActivity;
import com.velnora.lewaimai.shop.function.takeout.SearchResultActivity;
import com.velnora.lewaimai.shop.function.takeout.TakeOutActivity;
import com.velnora.lewaimai.shop.function.takeout.TakeOutCancelFragment;
import com.velnora.lewaimai.shop.function.takeout.TakeOutDilveryFragment;
import com.velnora.lewaimai.shop.function.takeout.TakeOutFailFragment;
import com.velnora.lewaimai.shop.function.takeout.TakeOutSuccessFragment;
import com.velnora.lewaimai.shop.function.takeout.TakeOutToRobbedFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The takeout orders, from the order lists the home's 外卖订单 opens (TakeOutActivity): new
 * orders accepted or refused, accepted ones handed to a courier or set successful, refunds whole
 * and partial, the done/failed/cancelled lists, the advance orders by day, and the search.
 */
public class TakeoutOrdersTest extends TakeoutTestBase {

    /**
     * Starts the order lists and lets the queued main-looper work run, so the fragments exist
     * before a test looks them up.
     */
    private static TakeOutActivity orderLists() {
        TakeOutActivity lists = start(TakeOutActivity.class);
        idle();
        return lists;
    }

    @Test
    public void newOrderIsAcceptedFromItsDetailAndLeavesTheNewList() {
        TakeOutActivity lists = orderLists();
        TakeOutToRobbedFragment news = fragment(lists, TakeOutToRobbedFragment.class);
        // The new-order list loads asynchronously, so the test waits for all three new orders
        // before clicking a row.
        waitFor(() -> rows(news) == 3);
        list(news).performItemClick(null, 1, 0);
        OrderDetailActivity detail = next(lists, OrderDetailActivity.class);
        // The order's id is taken from the detail's intent, so the test does not depend on which
        // order sits at the clicked position.
        String id = detail.getIntent().getStringExtra("orderId");
        // The accept button only shows once the detail has loaded the order, and clicking it
        // earlier would act on nothing.
        waitFor(() -> detail.findViewById(R.id.bt_valid).isShown());
        detail.findViewById(R.id.bt_valid).performClick();
        waitFor(() -> "confirmed".equals(order(id, "status")));
        // Coming back to the lists must refresh them: the accepted order leaves the new list, so
        // it drops from three rows to two.
        returnTo(lists, detail);
        waitFor(() -> rows(news) == 2);
    }

    @Test
    public void refusingANewOrderNeedsItsReason() {
        TakeOutActivity lists = orderLists();
        TakeOutToRobbedFragment news = fragment(lists, TakeOutToRobbedFragment.class);
        waitFor(() -> rows(news) == 3);
        ListView list = list(news);
        // Builds the row view for position 1 straight from the adapter and clicks its refuse
        // button, which opens the reason dialog.
        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_cancel).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        // With the reason still empty, confirming only shows a toast, and the dialog must stay
        // open so the reason can still be typed.
        reason.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请填写订单失败的原因！", ShadowToast.getTextOfLatestToast());
        assertTrue(reason.isShowing());
        ((EditText) reason.findViewById(R.id.et_reason)).setText("今日食材已售完");
        reason.findViewById(R.id.bt_confirm).performClick();
        // The test does not pin which of the three new orders is at position 1, so it accepts the
        // saved reason on any of them.
        waitFor(() -> "今日食材已售完".equals(order("5002", "fail_reason")) || "今日食材已售完".equals(order("5001", "fail_reason"))
                || "今日食材已售完".equals(order("5010", "fail_reason")));
        waitFor(() -> rows(news) == 2);
    }

    @Test
    public void aDeliveringRowTellsTheFoodOutOnlyForItsOwnOrder() {
        // the shop tells when the food is out: 5003's is out, 5004's not yet
        order("5003").addProperty("status", "delivering");
        order("5003").addProperty("is_eat_out", "1");
        order("5003").addProperty("food_out", "1");
        order("5004").addProperty("is_eat_out", "1");
        order("5004").addProperty("food_out", "0");
        TakeOutActivity lists = orderLists();
        // Switching to the delivery tab creates the delivering fragment, which is looked up again
        // after the tab change.
        fragment(lists, OrderFragment.class).getView().findViewById(R.id.rb_delivery).performClick();
        // Expects two delivering rows: position 0 is 5003 (food out) and position 1 is 5004 (food
        // not out yet).
        waitFor(() -> rows(fragment(lists, TakeOutDilveryFragment.class)) == 2);
        ListView list = list(fragment(lists, TakeOutDilveryFragment.class));
        // The wrapped adapter is used so positions count only the orders and not the list's header
        // view.
        Adapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // A fresh row for position 1 (5004, food_out "0") must offer the food-out action, so its
        // button reads 出餐.
        View row = adapter.getView(1, null, list);
        assertEquals("出餐", ((TextView) row.findViewById(R.id.tv_out)).getText().toString());
        // the list scrolls and hands 5004's row to 5003, whose button reads 已出餐
        row = adapter.getView(0, row, list);
        assertEquals("已出餐", ((TextView) row.findViewById(R.id.tv_out)).getText().toString());
        // Clicking the recycled row's button must act on 5003, the order the row now shows, and
        // not on 5004, the order it was built for.
        row.findViewById(R.id.tv_out).performClick();
        // Gives a stray request time to land; 5004's food_out staying "0" shows the recycled click
        // did not reach it.
        settle(300);
        assertEquals("0", order("5004", "food_out"));
        // A freshly built row for 5004 does send the request, so its food_out turns to "1".
        adapter.getView(1, null, list).findViewById(R.id.tv_out).performClick();
        waitFor(() -> "1".equals(order("5004", "food_out")));
    }

    @Test
    public void onlyAnOpenOrdersDetailShowsTheAccept() {
        // 5001 is still open: its detail offers accepting (bt_valid) but not setting the order
        // successful.
        OrderDetailActivity open = orderDetail("5001");
        waitFor(() -> open.findViewById(R.id.bt_valid).isShown());
        assertFalse(open.findViewById(R.id.bt_succeed).isShown());
        // 5003 is already confirmed, so the buttons swap: set successful shows and accept is
        // hidden.
        OrderDetailActivity confirmed = orderDetail("5003");
        waitFor(() -> confirmed.findViewById(R.id.bt_succeed).isShown());
        assertFalse(confirmed.findViewById(R.id.bt_valid).isShown());
    }

    @Test
    public void acceptedOrderIsSetSuccessful() {
        OrderDetailActivity detail = orderDetail("5003");
        detail.findViewById(R.id.bt_succeed).performClick();
        // Setting an order successful goes through a confirmation dialog; the status changes only
        // after its confirm is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "succeeded".equals(order("5003", "status")));
    }

    @Test
    public void acceptedOrderIsHandedToACourierOnTheMap() {
        OrderDetailActivity detail = orderDetail("5003");
        detail.findViewById(R.id.select_diliveryman).performClick();
        AllDeliveryLocationActivity couriers = next(detail, AllDeliveryLocationActivity.class);
        MapView map = couriers.findViewById(R.id.map);
        // Waits until the map has been laid out, so the tap below has an area to land in.
        waitFor(() -> map.getWidth() > 0);
        waitForCouriers(couriers);
        // The tap lands at a courier's position on the map and opens the handover dialog;
        // confirming it stores courier 301 on the order and sets it delivering.
        tapMap(map, 28.1820, 112.9440);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> "delivering".equals(order("5003", "status")));
        assertEquals("301", order("5003", "courier_id"));
        // The detail opens again, with the courier.
        OrderDetailActivity again = next(couriers, OrderDetailActivity.class);
        waitFor(() -> "张师傅".equals(text(again, R.id.tv_dileveryman_name)));
    }

    @Test
    public void refundAskedForIsAgreed() {
        OrderDetailActivity detail = orderDetail("5006");
        // Agreeing to the refund is offered only once 5006's requested refund has loaded into the
        // detail.
        waitFor(() -> detail.findViewById(R.id.bt_agree).isShown());
        detail.findViewById(R.id.bt_agree).performClick();
        // A full refund marks the order refunded, with refund_status "3" and the requested 19.00
        // as refund_money.
        waitFor(() -> "refunded".equals(order("5006", "status")));
        assertEquals("3", order("5006", "refund_status"));
        assertEquals("19.00", order("5006", "refund_money"));
    }

    @Test
    public void refundIsRefusedOnlyWithAReason() {
        // The refund screen is started directly, with the order id as the "orderId" extra it
        // reads.
        Intent intent = new Intent(BaseApplication.getContext(), RefundActivity.class);
        intent.putExtra("orderId", "5006");
        RefundActivity refund = start(RefundActivity.class, intent);
        waitFor(() -> refund.findViewById(R.id.tv_refuse).isShown());
        refund.findViewById(R.id.tv_refuse).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请填写拒绝退款原因！", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("餐品已送达");
        dialog.findViewById(R.id.tv_confirm).performClick();
        // A refused refund sets refund_status "2" and keeps the typed text as the first refusal
        // reason.
        waitFor(() -> "2".equals(order("5006", "refund_status")));
        assertEquals("餐品已送达", order("5006", "first_refuse_reason"));
    }

    @Test
    public void partOfAnOrderIsRefunded() {
        OrderDetailActivity detail = orderDetail("5009");
        detail.findViewById(R.id.bt_partial_refund).performClick();
        PartialRefundActivity partial = next(detail, PartialRefundActivity.class);
        LinearLayout goods = partial.findViewById(R.id.ll_goods);
        // Order 5009 has two goods, and each goes in ll_goods as its own child row.
        assertEquals(2, goods.getChildCount());
        assertFalse(partial.findViewById(R.id.tv_commit).isEnabled());
        // Picking a goods row alone does not enable the commit; a reason must be picked too
        // (ll_2).
        goods.getChildAt(0).findViewById(R.id.ll_info).performClick();
        assertFalse("a reason is still missing", partial.findViewById(R.id.tv_commit).isEnabled());
        partial.findViewById(R.id.ll_2).performClick();
        // The refund amount comes back asynchronously: the first goods alone is ￥58.00, and the
        // commit is enabled only after that.
        waitFor(() -> "￥58.00".equals(text(partial, R.id.tv_price)));
        assertTrue(partial.findViewById(R.id.tv_commit).isEnabled());
        partial.findViewById(R.id.tv_commit).performClick();
        // Refunding 58.00 leaves 32.00 as the order's price, so the two add up to 90.00.
        waitFor(() -> "32.00".equals(order("5009", "price")));
        assertEquals("58.00", order("5009", "refund_money"));
    }

    @Test
    public void aPartialRefundCommittedBeforeTheNewAmountIsInSendsNoEarlierAmount() {
        OrderDetailActivity detail = orderDetail("5009");
        detail.findViewById(R.id.bt_partial_refund).performClick();
        PartialRefundActivity partial = next(detail, PartialRefundActivity.class);
        LinearLayout goods = partial.findViewById(R.id.ll_goods);
        goods.getChildAt(0).findViewById(R.id.ll_info).performClick();
        partial.findViewById(R.id.ll_2).performClick();
        waitFor(() -> "￥58.00".equals(text(partial, R.id.tv_price)));
        // the second goods too, and commit at once, before its amount is in
        goods.getChildAt(1).findViewById(R.id.ll_info).performClick();
        partial.findViewById(R.id.tv_commit).performClick();
        // The commit must be refused while the amount is stale, rather than sending 58.00 for both
        // goods.
        assertEquals("退款金额尚未更新！", ShadowToast.getTextOfLatestToast());
        // Both goods refund ￥86.00, so the second goods is worth 28.00, and the remaining price
        // becomes 90.00 − 86.00 = 4.00.
        waitFor(() -> "￥86.00".equals(text(partial, R.id.tv_price)));
        partial.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> "4.00".equals(order("5009", "price")));
        // Lets any remaining request and its toast finish before the test checks that no
        // wrong-amount toast appeared.
        idle();
        assertFalse("58.00 was sent for both goods", ShadowToast.showedToast("退款金额有误，请重新选择"));
        assertEquals("86.00", order("5009", "refund_money"));
    }

    @Test
    public void finishedFailedAndCancelledOrdersAreListed() {
        TakeOutActivity lists = orderLists();
        // tv_advance opens the OrderMoreFragment with its done, failed and cancelled tabs; the
        // done list shows first.
        lists.findViewById(R.id.tv_advance).performClick();
        idle();
        View tabs = fragment(lists, OrderMoreFragment.class).getView();
        waitFor(() -> rows(fragment(lists, TakeOutSuccessFragment.class)) == 2);
        // Each tab creates its own fragment, so the fragment is looked up again after each click.
        tabs.findViewById(R.id.rb_failed).performClick();
        waitFor(() -> rows(fragment(lists, TakeOutFailFragment.class)) == 1);
        tabs.findViewById(R.id.rb_canceled).performClick();
        waitFor(() -> rows(fragment(lists, TakeOutCancelFragment.class)) == 1);
    }

    @Test
    public void theFailedListsLoadButtonAfterTheLastPageAddsNoRowTwice() {
        TakeOutActivity lists = orderLists();
        lists.findViewById(R.id.tv_advance).performClick();
        idle();
        fragment(lists, OrderMoreFragment.class).getView().findViewById(R.id.rb_failed).performClick();
        waitFor(() -> rows(fragment(lists, TakeOutFailFragment.class)) == 1);
        TakeOutFailFragment failed = fragment(lists, TakeOutFailFragment.class);
        // The load button shows only after the failed list's first page is in.
        waitFor(() -> failed.getView().findViewById(R.id.tv_load).isShown());
        // The failed list has a single page, so loading more must not append that one order again.
        failed.getView().findViewById(R.id.tv_load).performClick();
        idle();
        assertEquals(1, rows(failed));
    }

    @Test
    public void advanceOrdersAreCountedByDay() {
        TakeOutActivity lists = orderLists();
        lists.selectAdvanceTab();
        idle();
        View days = fragment(lists, OrderAdvanceFragment.class).getView();
        // Pairs each day tab's clickable container with the text that shows its count.
        int[][] tabs = {{R.id.ll_1, R.id.tv_1}, {R.id.ll_2, R.id.tv_2}, {R.id.ll_3, R.id.tv_3}, {R.id.ll_4, R.id.tv_4}};
        for (int[] tab : tabs) {
            days.findViewById(tab[0]).performClick();
            // Each of the four days holds one advance order, so each count must read 1单 after its
            // tab is clicked.
            waitFor(() -> "1单".equals(((android.widget.TextView) days.findViewById(tab[1])).getText().toString()));
        }
    }

    @Test
    public void resetSearchesAllCouriersAgain() {
        OrderSearchActivity search = start(OrderSearchActivity.class);
        // The search starts with every courier, shown as 全部配送员.
        waitFor(() -> "全部配送员".equals(text(search, R.id.tv_courier_name)));
        search.findViewById(R.id.ll_select_courier).performClick();
        Dialog couriers = ShadowDialog.getLatestDialog();
        ((ListView) couriers.findViewById(R.id.lv_diliveryman)).performItemClick(null, 1, 1);
        couriers.findViewById(R.id.tv_confirm).performClick();
        idle();
        // The reset must clear the chosen courier, so the search that follows goes out with
        // filterSource "0".
        search.findViewById(R.id.btn_reset).performClick();
        idle();
        type(search, R.id.et_search_phone_num, "13900000001");
        search.findViewById(R.id.btn_search).performClick();
        assertEquals("0", SearchResultActivity.filterSource);
    }

    @Test
    public void ordersAreFoundByTheCustomersPhone() {
        OrderSearchActivity search = start(OrderSearchActivity.class);
        idle();
        // Seven digits are not a full phone number, so the search is refused with a toast and no
        // results screen starts.
        type(search, R.id.et_search_phone_num, "1390000");
        search.findViewById(R.id.btn_search).performClick();
        assertEquals("手机号输入有误！", ShadowToast.getTextOfLatestToast());
        idle();
        type(search, R.id.et_search_phone_num, "13900000001");
        search.findViewById(R.id.btn_search).performClick();
        SearchResultActivity results = next(search, SearchResultActivity.class);
        // The results are in a pull-to-refresh list; its inner ListView is taken to count the rows
        // and click them.
        ListView list = list((PullToRefreshListView) results.findViewById(R.id.lv_search_result));
        // The customer's phone matches two orders.
        waitFor(() -> rows(list) == 2);
        list.performItemClick(null, 1, 0);
        OrderDetailActivity detail = next(results, OrderDetailActivity.class);
        // The opened detail's order belongs to the customer whose phone was searched.
        assertEquals("王先生", order(detail.getIntent().getStringExtra("orderId"), "customer_name"));
    }

    @Test
    public void theOrderSearchTakesADecimalAmount() {
        // This is the second search screen, in the order.search package, which is separate from
        // the takeout one above.
        com.velnora.lewaimai.shop.order.search.OrderSearchActivity search = start(com.velnora.lewaimai.shop.order.search.OrderSearchActivity.class);
        idle();
        type(search, R.id.et_order_money_start, "12.5");
        type(search, R.id.et_order_money_end, "30");
        search.findViewById(R.id.btn_search).performClick();
        // The started intent names the order.search results activity, so the search went through
        // with a decimal amount.
        assertEquals(com.velnora.lewaimai.shop.order.search.SearchResultActivity.class.getName(), nextStarted(search).getComponent().getClassName());
        // The start amount is passed on as typed, 12.5, without being rounded or dropped.
        assertEquals("12.5", com.velnora.lewaimai.shop.order.search.SearchResultActivity.moneyStart);
    }
}
