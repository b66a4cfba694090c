/*
 * Exercises account group01's community group-buy screens and one owner statistics path: handing
 * over and shipping waiting orders, the customer's map position, agreeing to a refund, phone
 * search, the managers tab and finance statistics. Most tests open CommunityBuyActivity through
 * home(), switch tabs, and open a detail from a fragment's list, whose adapter counts a header
 * row, hence the many "1 +" counts. Outcomes are read back from the stored community orders and
 * ledger through order() and ledger(). Orders 1 and 2 wait on the waiting tab, order 7 has a
 * refund asked for, and the balance starts at 56.72, as the failed pickup test shows.
 */
package com.velnora.lewaimai.shop.finance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.HomeActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.communitybuy.CFinancialStaActivity;
import com.velnora.lewaimai.shop.function.communitybuy.CFollowFragment;
import com.velnora.lewaimai.shop.function.communitybuy.CManagerDetailActivity;
import com.velnora.lewaimai.shop.function.communitybuy.COrderDetailActivity;
import com.velnora.lewaimai.shop.function.communitybuy.COrderSearchActivity;
import com.velnora.lewaimai.shop.function.communitybuy.COrderSearchResultActivity;
import com.velnora.lewaimai.shop.function.communitybuy.COrderStaActivity;
import com.velnora.lewaimai.shop.function.communitybuy.COrderStaResultActivity;
import com.velnora.lewaimai.shop.function.communitybuy.CRefundActivity;
import com.velnora.lewaimai.shop.function.communitybuy.CRefundFragment;
import com.velnora.lewaimai.shop.function.communitybuy.CWaitFragment;
import com.velnora.lewaimai.shop.function.communitybuy.CommunityBuyActivity;
import com.velnora.lewaimai.shop.function.communitybuy.LocationAddressActivity;
import com.velnora.lewaimai.shop.function.groupbuy.SelectGroupshopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommunityBuyJobsTest extends FinanceTestBase {

    private CommunityBuyActivity home() {
        // logIn is given the screen the login is expected to land on.
        return logIn("group01", "group123", CommunityBuyActivity.class);
    }

    private static ListView list(Fragment f) {
        // Unwraps the pull-to-refresh view to its inner ListView, whose adapter counts header rows
        // too.
        return ((PullToRefreshListView) f.getView().findViewById(R.id.myxlistview)).getRefreshableView();
    }

    static JsonObject order(String id) {
        // A linear scan comparing ids as strings; with no match it returns null, so a caller
        // reading a field of it fails with a NullPointerException.
        for (JsonObject o : rows("community", "orders")) {
            if (o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** Opens the order at row (the header is row 0) of the waiting tab. */
    private COrderDetailActivity waitingOrder(CommunityBuyActivity home, int row) {
        // The waiting fragment is looked up by class, so it must be attached first.
        settle(300);
        ListView waiting = list(fragment(home.getSupportFragmentManager(), CWaitFragment.class));
        waitFor(() -> waiting.getAdapter().getCount() == 1 + 2); // orders 2 and 1, the newer first
        // With the header at row 0, row 1 is order 2 and row 2 is order 1.
        tapRow(waiting, row);
        return next(home, COrderDetailActivity.class);
    }

    @Test
    public void aSelfPickupOrderIsHandedOverByItsCode() {
        // Row 2 is order 1, the self-pickup order.
        COrderDetailActivity detail = waitingOrder(home(), 2);
        waitFor(() -> text(detail, R.id.tv_status).equals("待发货"));
        click(detail.findViewById(R.id.tv_pick));
        Dialog pick = ShadowDialog.getLatestDialog();
        ((EditText) pick.findViewById(R.id.et_no)).setText("601001");
        // The code 601001 typed into the dialog's et_no is expected to be order 1's pickup code.
        click(pick.findViewById(R.id.tv_sure));
        waitFor(() -> text(detail, R.id.tv_status).equals("已完成"));
        // The stored status becomes "8", and the balance rises from 56.72 by 39.80 × 0.95 = 37.81
        // to 94.53.
        assertEquals("8", order("1").get("status").getAsString());
        // the shop's share (39.80 less 5%) is booked to the account
        assertEquals("94.53", ledger("community").get("balance").getAsString());
    }

    @Test
    public void anOrderIsShippedByItsOwnCourier() {
        // Row 1 is order 2, the one shipped.
        COrderDetailActivity detail = waitingOrder(home(), 1);
        waitFor(() -> text(detail, R.id.tv_status).equals("待发货"));
        click(detail.findViewById(R.id.tv_send));
        Dialog send = ShadowDialog.getLatestDialog();
        // tv_2 picks the own-courier option in the send dialog, which then takes a courier's name
        // and phone.
        click(send.findViewById(R.id.tv_2));
        ((EditText) send.findViewById(R.id.et_name)).setText("王师傅");
        ((EditText) send.findViewById(R.id.et_phone)).setText("13600000009");
        click(send.findViewById(R.id.tv_sure));
        waitFor(() -> text(detail, R.id.tv_status).equals("已发货"));
        // The courier's name is stored under the order's send_info object.
        assertEquals("王师傅", order("2").getAsJsonObject("send_info").get("courier_name").getAsString());
    }

    @Test
    public void theCustomersPlaceIsShownOnTheMap() {
        COrderDetailActivity detail = waitingOrder(home(), 1);
        waitFor(() -> text(detail, R.id.tv_status).equals("待发货"));
        click(detail.findViewById(R.id.ll_address));
        LocationAddressActivity place = next(detail, LocationAddressActivity.class);
        assertEquals("顾客位置", text(place, R.id.tv_title));
        // Reads where the map's camera is centred and compares its latitude with order 2's
        // receiver_lat within 1e-9.
        com.tencent.tencentmap.mapsdk.maps.model.LatLng at = ((com.tencent.tencentmap.mapsdk.maps.TextureMapView) place.findViewById(R.id.mark_shop_map))
                .getMap().getCameraPosition().target;
        assertEquals(order("2").get("receiver_lat").getAsDouble(), at.latitude, 1e-9);
    }

    @Test
    public void aRefundAskedForIsAgreed() {
        CommunityBuyActivity home = home();
        settle(300);
        // rb_refund switches to the refund tab; its fragment is then found by class.
        click(home.findViewById(R.id.rb_refund));
        ListView refunds = list(fragment(home.getSupportFragmentManager(), CRefundFragment.class));
        // One refund case below the header.
        waitFor(() -> refunds.getAdapter().getCount() == 1 + 1);
        tapRow(refunds, 1);
        COrderDetailActivity detail = next(home, COrderDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_status).equals("退款中"));
        click(detail.findViewById(R.id.tv_refund_info));
        CRefundActivity refund = next(detail, CRefundActivity.class);
        waitFor(() -> refund.findViewById(R.id.tv_agree).isShown()); // the refund's info is in
        // Agreeing asks for confirmation in a dialog, confirmed through its tv_confirm.
        click(refund.findViewById(R.id.tv_agree));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Waits on the stored refund_status, after which order 7's status must be "9".
        waitFor(() -> order("7").get("refund_status").getAsString().equals("1"));
        assertEquals("9", order("7").get("status").getAsString());
    }

    @Test
    public void searchFindsTheOrdersOfAPhone() {
        CommunityBuyActivity home = home();
        click(home.findViewById(R.id.order_search));
        COrderSearchActivity search = next(home, COrderSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search_phone_num)).setText("13700000001");
        click(search.findViewById(R.id.btn_search));
        COrderSearchResultActivity result = next(search, COrderSearchResultActivity.class);
        ListView found = ((PullToRefreshListView) result.findViewById(R.id.lv_search_result)).getRefreshableView();
        // The adapter is null until the search answers; then the header plus one order for that
        // phone.
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1 + 1);
    }

    @Test
    public void managersTabOpensARunningGroupBuy() {
        CommunityBuyActivity home = home();
        click(home.findViewById(R.id.rb_manager));
        // Lets the managers tab attach CFollowFragment before it is looked up.
        settle(300);
        ListView running = list(fragment(home.getSupportFragmentManager(), CFollowFragment.class));
        // At least one running group buy; more may be seeded.
        waitFor(() -> running.getAdapter().getCount() >= 1 + 1);
        tapRow(running, 1);
        CManagerDetailActivity detail = next(home, CManagerDetailActivity.class);
        // The view count line is filled only once the detail's data is in.
        waitFor(() -> text(detail, R.id.tv_num).equals("查看人数：100人"));
    }

    @Test
    public void financeStatisticsOpenTheDayWithItsOrders() {
        CommunityBuyActivity home = home();
        click(home.findViewById(R.id.rb_mine));
        settle(300);
        click(home.findViewById(R.id.ll_fin_sta));
        COrderStaActivity range = next(home, COrderStaActivity.class);
        // 7 × 86,400,000 ms = 604,800,000 ms before now, formatted in the default time zone as
        // yyyy-MM-dd.
        String weekAgo = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 7 * 86400000L));
        ((android.widget.TextView) range.findViewById(R.id.tv_start_time)).setText(weekAgo); // as the day picker writes it
        // The start day was written straight into tv_start_time, which the screen reads when it
        // runs the statistics.
        click(range.findViewById(R.id.bt_statistics));
        COrderStaResultActivity result = next(range, COrderStaResultActivity.class);
        // The week's income total, 56.72.
        waitFor(() -> text(result, R.id.tv_success_total).equals("累计收入：56.72"));
        ListView days = ((PullToRefreshListView) result.findViewById(R.id.xlv_statistics_result)).getRefreshableView();
        // At least one day row beside the header.
        waitFor(() -> days.getAdapter().getCount() >= 1 + 1);
    }

    @Test
    public void aPickupCodeIsNeededAndMustBeKnown() {
        COrderDetailActivity detail = waitingOrder(home(), 2);
        waitFor(() -> text(detail, R.id.tv_status).equals("待发货"));
        click(detail.findViewById(R.id.tv_pick));
        Dialog pick = ShadowDialog.getLatestDialog();
        // With an empty code the dialog toasts at once, so the latest toast is read without
        // waiting.
        click(pick.findViewById(R.id.tv_sure));
        assertEquals("请填写提货码", ShadowToast.getTextOfLatestToast());
        ((EditText) pick.findViewById(R.id.et_no)).setText("609999");
        click(pick.findViewById(R.id.tv_sure));
        // The unknown code 609999 is refused only after the server answers, hence the wait.
        waitForToast("取货码无效");
        // Order 1 keeps status "3" and the balance stays 56.72: nothing is booked.
        assertEquals("3", order("1").get("status").getAsString());
        assertEquals("56.72", ledger("community").get("balance").getAsString());
    }

    @Test
    public void ownersStatisticsTabCountsAShopsCommunityOrders() {
        // ownerHome opens the owner's home on the statistics tab.
        HomeActivity home = ownerHome(R.id.rb_sta);
        tapTile(home.findViewById(R.id.gv_fragment_statistics), "社群团购统计");
        COrderStaActivity range = next(home, COrderStaActivity.class);
        click(range.findViewById(R.id.ll_shop));
        // The shop picker is started by the range screen; its intent is taken so that screen can
        // be built directly with Robolectric.
        Intent pickShop = nextStarted(range);
        SelectGroupshopActivity shops = Robolectric.buildActivity(SelectGroupshopActivity.class, pickShop).setup().get();
        ListView list = ((PullToRefreshListView) shops.findViewById(R.id.myxlistview)).getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 1 + 1);
        tapRow(list, 1);
        // The picker was built apart from the range screen, so its result code and intent are
        // handed back to the range screen by hand.
        shadowOf(range).receiveResult(pickShop, shadowOf(shops).getResultCode(), shadowOf(shops).getResultIntent());
        // The chosen shop's name now shows on the range screen.
        assertEquals("湘味小馆", text(range, R.id.tv_shop));
        String weekAgo = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 7 * 86400000L));
        ((android.widget.TextView) range.findViewById(R.id.tv_start_time)).setText(weekAgo); // as the day picker writes it
        click(range.findViewById(R.id.bt_statistics));
        COrderStaResultActivity result = next(range, COrderStaResultActivity.class);
        // Over that week the chosen shop has one successful and one failed order.
        waitFor(() -> text(result, R.id.tv_success_total).equals("累计成功订单：1"));
        assertEquals("累计失败订单：1", text(result, R.id.tv_fail_total));
    }
}
