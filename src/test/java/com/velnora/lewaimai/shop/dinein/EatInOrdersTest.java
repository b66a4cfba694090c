/*
 * Drives the owner's eat-in order screens end to end: each test logs in, walks from the home's
 * order page into the orders screen, and checks both what the screens show and what the server's
 * store holds afterwards. eatInOrders is the shared entry path and detailOfFirst builds on it, so
 * a test that needs a detail calls them in that order. The tests rely on seeded order 5001, found
 * by its number TS202401015001 and waiting to be handled, and order 5003 on the failed tab.
 */
package com.velnora.lewaimai.shop.dinein;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.bean.eat_in.GetTangshiOrderResponse;
import com.velnora.lewaimai.shop.function.tangshi.EatInOrderDetailActivity;
import com.velnora.lewaimai.shop.function.tangshi.EatInOrderSearchActivity;
import com.velnora.lewaimai.shop.function.tangshi.EatInSearchResultActivity;
import com.velnora.lewaimai.shop.more.EatInManagerActivity;

import org.junit.Test;

import shopserver.Json;

/** The eat-in orders: reached from the home's order page, by state, their detail and handling. */
public class EatInOrdersTest extends DineInTestBase {

    /** The owner's eat-in orders, opened from the home's order page as the app leads there. */
    static EatInManagerActivity eatInOrders() {
        Activity home = start(screen(HOME), loginAsOwner());
        GridView entries = home.findViewById(R.id.gv_more_fragment);
        // The grid fills after the home has loaded, so its count is polled; more than one entry is
        // needed because entry 1 is the one tapped.
        waitUntil("the order page's entries", () -> entries.getAdapter() != null && entries.getCount() > 1);
        // No row view is passed; the click carries only position 1 and id 1, the eat-in entry as
        // this test expects the page's order.
        entries.performItemClick(null, 1, 1);
        return follow(home, EatInManagerActivity.class);
    }

    static EatInOrderDetailActivity detailOfFirst(EatInManagerActivity orders) {
        // The first tab is expected to hold exactly one order, so seeding a second order in that
        // state would stall this wait.
        waitUntil("the orders to handle", () -> list(orders).getCount() == 1);
        // tapItem adds the list's header count, so position 0 reaches the list's listener as 1.
        tapItem(orders, R.id.myxlistview, 0);
        return follow(orders, EatInOrderDetailActivity.class);
    }

    @Test
    public void anOpenOrderIsConfirmedFromItsDetail() {
        EatInOrderDetailActivity detail = detailOfFirst(eatInOrders());
        // Waiting on the order number makes sure the detail's data is in before the buttons'
        // visibility is read.
        waitUntil("the detail", () -> "TS202401015001".contentEquals(((TextView) detail.findViewById(R.id.tv_order_num_info)).getText()));
        // For this open order the confirm row shows while the refund button stays hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_valid_vain).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_refund).getVisibility());
        tap(detail, R.id.bt_valid);
        waitForToast("设置成功！");
        // Reads the stored row, so the check covers the server's state and not just the toast.
        assertEquals("CONFIRMED", Json.str(rowOf("dinein", "eatin_orders", "id", "5001"), "order_status"));
    }

    @Test
    public void aFailedOrderPaidOnlineIsRefundedFromItsDetail() {
        EatInManagerActivity orders = eatInOrders();
        tap(orders, R.id.rb_eat_in_failed);
        // Reaches into the third child fragment (index 2) of the fragment in fl_content for the
        // failed tab's own list, instead of the first myxlistview found on screen.
        ListView failed = ((PullToRefreshListView) orders.getSupportFragmentManager().findFragmentById(R.id.fl_content)
                .getChildFragmentManager().getFragments().get(2).getView().findViewById(R.id.myxlistview)).getRefreshableView();
        // The count is of the wrapped adapter, so the header is left out: exactly one failed
        // order.
        waitUntil("the failed order", () -> ((HeaderViewListAdapter) failed.getAdapter()).getWrappedAdapter().getCount() == 1);
        // The header takes position 0, so position 1 is the first failed order.
        failed.performItemClick(null, 1, 1);
        EatInOrderDetailActivity detail = follow(orders, EatInOrderDetailActivity.class);
        waitUntil("the refund button", () -> detail.findViewById(R.id.btn_refund).getVisibility() == View.VISIBLE);
        tap(detail, R.id.btn_refund);
        waitForToast("退款成功");
        // Besides the toast, the detail's own refund state text must change.
        waitUntil("the refund's state", () -> "退款成功".contentEquals(((TextView) detail.findViewById(R.id.tv_refund_status)).getText()));
        assertEquals("2", Json.str(rowOf("dinein", "eatin_orders", "id", "5003"), "is_refund"));
    }

    @Test
    public void anOrderIsFoundByItsNumber() {
        EatInManagerActivity orders = eatInOrders();
        tap(orders, R.id.tv_search);
        EatInOrderSearchActivity search = follow(orders, EatInOrderSearchActivity.class);
        type(search, R.id.et_eat_in_search_order_no, "TS202401015001");
        tap(search, R.id.btn_search);
        EatInSearchResultActivity result = follow(search, EatInSearchResultActivity.class);
        // The result list has no pull-to-refresh header to skip; list unwraps it anyway if
        // present.
        waitUntil("the order found", () -> list(result, R.id.lv_search_result).getCount() == 1);
        // The single match must be order 5001, the one with that number.
        assertEquals("5001", ((GetTangshiOrderResponse.TangshiOrder) list(result, R.id.lv_search_result).getItem(0)).id);
    }
}
