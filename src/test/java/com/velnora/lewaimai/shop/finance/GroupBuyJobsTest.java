/*
 * Tests that walk the group-buy screens through their main jobs. They cover listing orders and
 * refunds, verifying vouchers by typed code or by scanned order, showing and editing shop and
 * branch data, and drilling income statistics down to a single voucher. Most tests log in as the
 * group-buy account and start on GroupBuyActivity; the last enters from the owner's statistics
 * tab. Expected list counts are written as 1 + n because each pull-to-refresh list counts its
 * header as row 0. Effects are checked in the server store through rows, voucher and ledger. The
 * voucher and pickShop helpers find a stored voucher and pick a shop in a drop-down.
 */
package com.velnora.lewaimai.shop.finance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.HomeActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.groupbuy.GroupBuyActivity;
import com.velnora.lewaimai.shop.function.groupbuy.GroupCollectInfoActivity;
import com.velnora.lewaimai.shop.function.groupbuy.GroupShopBasciActivity;
import com.velnora.lewaimai.shop.function.groupbuy.GroupHexiaoActivity;
import com.velnora.lewaimai.shop.function.groupbuy.GroupOrderDetailActivity;
import com.velnora.lewaimai.shop.function.groupbuy.GroupOrderRefundFragment;
import com.velnora.lewaimai.shop.function.groupbuy.GroupScanActivity;
import com.velnora.lewaimai.shop.function.groupbuy.GroupStaActivity;
import com.velnora.lewaimai.shop.function.groupbuy.GroupStaByDayActivity;
import com.velnora.lewaimai.shop.function.groupbuy.GroupStaMasterActivity;
import com.velnora.lewaimai.shop.function.groupbuy.GroupStaDetailActivity;
import com.velnora.lewaimai.shop.function.groupbuy.GroupStaResultActivity;
import com.velnora.lewaimai.shop.function.groupbuy.GroupSubShopActivity;
import com.velnora.lewaimai.shop.function.groupbuy.GroupSubShopInfoActivity;
import com.velnora.lewaimai.shop.util.ZXing.activity.CaptureActivity2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class GroupBuyJobsTest extends FinanceTestBase {

    /**
     * logIn asserts that this account's login opens GroupBuyActivity before building it.
     */
    private GroupBuyActivity home() {
        return logIn("tuan01", "tuan123", GroupBuyActivity.class);
    }

    /**
     * A linear search of the stored group-buy orders by code, returning null when none matches;
     * each call rereads the store, so it reflects changes made by the screens.
     */
    static JsonObject voucher(String code) {
        for (JsonObject o : rows("groupbuy", "orders")) {
            if (o.get("code").getAsString().equals(code)) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void ordersTabListsThePackagesAndTheirVouchers() {
        GroupBuyActivity home = home();
        ListView packages = ((PullToRefreshListView) home.findViewById(R.id.myxlistview)).getRefreshableView();
        // One header row plus one package.
        waitFor(() -> packages.getAdapter() != null && packages.getAdapter().getCount() == 1 + 1);
        // Position 1 is the first package, because position 0 is the header.
        tapRow(packages, 1);
        GroupOrderDetailActivity detail = next(home, GroupOrderDetailActivity.class);
        ListView vouchers = ((PullToRefreshListView) detail.findViewById(R.id.myxlistview)).getRefreshableView();
        // The package's detail lists three vouchers under the header.
        waitFor(() -> vouchers.getAdapter().getCount() == 1 + 3);
    }

    @Test
    public void refundTabShowsTheRefundedAmountOfAVoucher() {
        GroupBuyActivity home = home();
        click(home.findViewById(R.id.rb_refund));
        // The refund list sits in a fragment nested inside the tab, so the lookup searches child
        // fragment managers recursively.
        GroupOrderRefundFragment refunds = fragment(home.getSupportFragmentManager(), GroupOrderRefundFragment.class);
        ListView packages = ((PullToRefreshListView) refunds.getView().findViewById(R.id.myxlistview)).getRefreshableView();
        waitFor(() -> packages.getAdapter() != null && packages.getAdapter().getCount() == 1 + 1);
        tapRow(packages, 1);
        GroupOrderDetailActivity detail = next(home, GroupOrderDetailActivity.class);
        ListView vouchers = ((PullToRefreshListView) detail.findViewById(R.id.myxlistview)).getRefreshableView();
        waitFor(() -> vouchers.getAdapter().getCount() == 1 + 1);
        // Builds the row view at position 1 to read the refund amount it shows, which should be
        // ￥168.00.
        TextView refund = vouchers.getAdapter().getView(1, null, vouchers).findViewById(R.id.tv_refund_money);
        assertEquals("￥168.00", refund.getText().toString());
    }

    /** Picks the shop at index in the drop-down the row opened, once the drop-down lists it (the screen may still load its shops). */
    private void pickShop(android.app.Activity screen, int index) {
        // Lets pending main-looper work run so the choose-shop view is shown before click checks
        // it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(screen.findViewById(R.id.ll_choose_shop));
        // The drop-down is the latest popup window, and its content view is the shop list.
        ListView shops = (ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Shops may still be loading, so the helper waits until the list has more than index
        // entries; for example, index 1 needs at least two.
        waitFor(() -> shops.getAdapter().getCount() > index);
        // The null view is enough here because the click passes the position to the list's item
        // listener.
        shops.performItemClick(null, index, index);
    }

    @Test
    public void verifiesAVoucherByItsCodeAtABranch() {
        GroupBuyActivity home = home();
        // Tapping rb_saoma opens a list dialog. Item 1 leads to typed-code verification and item 0
        // to the scanner, as the two tests assert.
        click(home.findViewById(R.id.rb_saoma));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        GroupHexiaoActivity hexiao = next(home, GroupHexiaoActivity.class);
        // The shop at index 1 ends up stored as branch_id "2" on the voucher.
        pickShop(hexiao, 1);
        ((EditText) hexiao.findViewById(R.id.et_num)).setText("880012345601");
        click(hexiao.findViewById(R.id.tv_sure));
        // The screen finishing is taken as the sign that verification succeeded.
        waitFor(hexiao::isFinishing);
        assertEquals("checked", voucher("880012345601").get("status").getAsString());
        assertEquals("2", voucher("880012345601").get("branch_id").getAsString());
        // The group-buy ledger balance after this one verification.
        assertEquals("243.20", ledger("groupbuy").get("balance").getAsString());
    }

    @Test
    public void verifiesTheVouchersOfAScannedOrder() {
        GroupBuyActivity home = home();
        click(home.findViewById(R.id.rb_saoma));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // nextStarted gives the intent the home screen fired, which must target the scanner.
        Intent scan = nextStarted(home);
        assertEquals(CaptureActivity2.class.getName(), scan.getComponent().getClassName());
        // Feeds the scan back to the home screen as if the scanner had returned RESULT_OK with the
        // order number in its "result" extra.
        shadowOf(home).receiveResult(scan, android.app.Activity.RESULT_OK, new Intent().putExtra("result", "TG202401010002"));
        // The home screen starts the next screen only after its own handling of the result, so the
        // test waits for that start.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        GroupScanActivity codes = next(home, GroupScanActivity.class);
        // ll_select is tapped before the shop at index 0 is chosen; afterwards both vouchers of
        // the order, 02 and 03, must be checked.
        click(codes.findViewById(R.id.ll_select));
        pickShop(codes, 0);
        click(codes.findViewById(R.id.tv_sure));
        waitFor(codes::isFinishing);
        assertEquals("checked", voucher("880012345602").get("status").getAsString());
        assertEquals("checked", voucher("880012345603").get("status").getAsString());
    }

    @Test
    public void shopTabShowsTheShopAndItsCollectingAccount() {
        GroupBuyActivity home = home();
        click(home.findViewById(R.id.rb_shop));
        // Idling lets the shop tab show its rows, so click's isShown check passes.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(home.findViewById(R.id.ll_basic));
        GroupShopBasciActivity shop = next(home, GroupShopBasciActivity.class);
        waitFor(() -> text(shop, R.id.tv_name).equals("湘味小馆到店团购"));
        // The account screen is opened from the home screen too, so next reads the last activity
        // that home started.
        click(home.findViewById(R.id.ll_income));
        GroupCollectInfoActivity account = next(home, GroupCollectInfoActivity.class);
        waitFor(() -> text(account, R.id.tv_account).equals("6225880000005678"));
        assertEquals("招商银行长沙岳麓支行", text(account, R.id.tv_sub_bank));
    }

    @Test
    public void editsABranchFromTheShopTab() {
        GroupBuyActivity home = home();
        click(home.findViewById(R.id.rb_shop));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(home.findViewById(R.id.ll_shop));
        GroupSubShopActivity branches = next(home, GroupSubShopActivity.class);
        ListView list = ((PullToRefreshListView) branches.findViewById(R.id.myxlistview)).getRefreshableView();
        // Two branches under the header.
        waitFor(() -> list.getAdapter().getCount() == 1 + 2);
        tapRow(list, 1);
        GroupSubShopInfoActivity branch = next(branches, GroupSubShopInfoActivity.class);
        ((EditText) branch.findViewById(R.id.et_phone)).setText("0731-89999999");
        // The toolbar's save action is found by its text and clicked.
        clickText(branch.findViewById(R.id.toolbar), "保存");
        waitFor(branch::isFinishing);
        // The first stored branch now carries the new phone.
        assertEquals("0731-89999999", rows("groupbuy", "branches").get(0).get("service_phone").getAsString());
    }

    @Test
    public void incomeStatisticsGoDownToTheVoucher() {
        GroupBuyActivity home = home();
        click(home.findViewById(R.id.rb_sta));
        // Either amount is accepted as the loaded income figure.
        waitFor(() -> "176.00".equals(text(home, R.id.tv_money)) || "88.00".equals(text(home, R.id.tv_money)));
        click(home.findViewById(R.id.ll_caiwu_sta));
        GroupStaActivity query = next(home, GroupStaActivity.class);
        ((TextView) query.findViewById(R.id.tv_start_time)).setText("2000-01-01 00:00");
        click(query.findViewById(R.id.bt_statistics));
        GroupStaResultActivity result = next(query, GroupStaResultActivity.class);
        ListView days = ((PullToRefreshListView) result.findViewById(R.id.myxlistview)).getRefreshableView();
        waitFor(() -> days.getAdapter().getCount() == 1 + 1);
        // The total income over the whole range comes to 159.60.
        assertEquals("累计收入：159.60元", text(result, R.id.tv_suc));
        // Clicks tv_3 inside the built row view, which fires that view's own click handler rather
        // than the list's item click.
        days.getAdapter().getView(1, null, days).findViewById(R.id.tv_3).performClick();
        GroupStaByDayActivity day = next(result, GroupStaByDayActivity.class);
        ListView orders = ((PullToRefreshListView) day.findViewById(R.id.myxlistview)).getRefreshableView();
        waitFor(() -> orders.getAdapter().getCount() == 1 + 1);
        orders.getAdapter().getView(1, null, orders).findViewById(R.id.tv_3).performClick();
        // Opened from the by-day screen, the detail shows a single voucher under its header.
        GroupStaDetailActivity detail = next(day, GroupStaDetailActivity.class);
        ListView voucher = ((PullToRefreshListView) detail.findViewById(R.id.myxlistview)).getRefreshableView();
        waitFor(() -> voucher.getAdapter().getCount() == 1 + 1);
    }

    @Test
    public void ownersStatisticsTabCountsTheVerifiedVouchersByDay() {
        HomeActivity home = ownerHome(R.id.rb_sta);
        // Opens the group-buy statistics from the tile labelled with this text.
        tapTile(home.findViewById(R.id.gv_fragment_statistics), "到店团购统计");
        GroupStaMasterActivity master = next(home, GroupStaMasterActivity.class);
        click(master.findViewById(R.id.ll_hexiao_sta));
        GroupStaActivity query = next(master, GroupStaActivity.class);
        ((TextView) query.findViewById(R.id.tv_start_time)).setText("2000-01-01 00:00");
        click(query.findViewById(R.id.bt_statistics));
        GroupStaResultActivity result = next(query, GroupStaResultActivity.class);
        ListView days = ((PullToRefreshListView) result.findViewById(R.id.myxlistview)).getRefreshableView();
        // More than one row means at least one day was listed.
        waitFor(() -> days.getAdapter().getCount() > 1);
        assertEquals("累计订单：1", text(result, R.id.tv_suc)); // the one voucher of the seed verified
    }
}
