/*
 * Takes a payment through the scan cashier from start to end, then finds it again in the order
 * list and its detail screen. The private pay helper types the amount keys and confirms, then
 * picks WeChat in the pay-type dialog. It starts the scanner from the intent the cashier fired,
 * types the code into the scanner and hands the scanner's result back to the cashier. The server's
 * store is read directly to compare the saved record with what the screens show. In the refused
 * case the same read shows that nothing was added.
 */
package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.bean.scancashier.CashierOrderListResponse;
import com.velnora.lewaimai.shop.function.scancashier.ScanCashierActivity;
import com.velnora.lewaimai.shop.function.scancashier.ScanCashierOrderDetailActivity;
import com.velnora.lewaimai.shop.function.scancashier.ScanCashierOrderListActivity;
import com.velnora.lewaimai.shop.function.scancashier.ScanCashierSuccessActivity;
import com.velnora.lewaimai.shop.util.ZXing.activity.CaptureActivity2;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The scan cashier: an amount typed on its keypad, WeChat chosen, the customer's code scanned,
 * the payment taken by the stand-in and shown, then found in the order list and its detail; a code
 * that no payment service knows is refused.
 */
public class ScanCashierTest extends StatsTestBase {

    /**
     * Typed into the scanner in place of a camera read; the first test expects the cashier to
     * accept it and record a WeChat payment.
     */
    private static final String WECHAT_CODE = "134512345678901234";

    @Test
    public void takesAPaymentByScannedCodeAndListsIt() throws InterruptedException {
        ScanCashierActivity cashier = open(ScanCashierActivity.class);
        // Keys 1, 2, point and 5 enter the amount 12.5, which the success screen shows as ￥12.50.
        pay(cashier, WECHAT_CODE, R.id.btn_number_1, R.id.btn_number_2, R.id.btn_number_dian, R.id.btn_number_5);
        // The payment answer comes on another thread, so the success screen's intent only appears
        // after the main looper has handled it.
        waitFor(() -> shadowOf(cashier).peekNextStartedActivity() != null);
        Intent done = shadowOf(cashier).getNextStartedActivity();
        ScanCashierSuccessActivity success = open(ScanCashierSuccessActivity.class, done);
        assertEquals("￥12.50", ((TextView) success.findViewById(R.id.tv_cashier_money)).getText().toString());
        assertEquals("微信支付", ((TextView) success.findViewById(R.id.tv_cashier_pay_type)).getText().toString());
        // Index 2 is the third saoma_orders record: the refusal test shows the store holds 2
        // records before any payment, so this one follows them.
        JsonObject stored = server().store().section("stats").getAsJsonArray("saoma_orders").get(2).getAsJsonObject();
        assertEquals("12.50", stored.get("value").getAsString());
        assertEquals("success", stored.get("status").getAsString());

        ScanCashierOrderListActivity list = click(cashier, R.id.ll_menu, ScanCashierOrderListActivity.class);
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.listView_cashier_order)).getRefreshableView();
        waitFor(() -> rows.getAdapter().getCount() > 1);
        TextView today = list.findViewById(R.id.tv_day_trade_money);
        // 48.50 is the 36.00 already taken today plus this 12.50.
        assertEquals("48.50", today.getText().toString());
        // the newest first, below the list's header row; the seeded payment of today may be the later one
        int row = 1;
        // The search starts at 1 because row 0 is the header, and it stops at the first row whose
        // value is 12.50.
        while (!"12.50".equals(((CashierOrderListResponse.CashierOrderListInfo) rows.getAdapter().getItem(row)).value)) {
            row++;
        }
        // The row index serves as both position and id; idle then lets the click start the detail
        // screen, whose intent is read next.
        rows.performItemClick(null, row, row);
        idle();
        ScanCashierOrderDetailActivity detail = open(ScanCashierOrderDetailActivity.class, shadowOf(list).getNextStartedActivity());
        TextView money = detail.findViewById(R.id.tv_cashier_money);
        waitFor(() -> money.getText().toString().startsWith("￥"));
        assertEquals("￥12.50", money.getText().toString());
        // The detail's order number must equal the out_trade_no the server stored, which ties the
        // screen to that record.
        assertEquals(stored.get("out_trade_no").getAsString(), ((TextView) detail.findViewById(R.id.tv_cashier_order)).getText().toString());
    }

    @Test
    public void aCodeOfNoPaymentServiceIsRefused() throws InterruptedException {
        ScanCashierActivity cashier = open(ScanCashierActivity.class);
        // Key 8 gives the amount 8; the cashier refuses the code 990000 with the toast below.
        pay(cashier, "990000", R.id.btn_number_8);
        waitFor(() -> "二维码有误".equals(toast()));
        assertNull(shadowOf(cashier).peekNextStartedActivity());
        // Still only the two records that were there before, so the refused code added no payment.
        assertEquals(2, server().store().section("stats").getAsJsonArray("saoma_orders").size());
    }

    /** Types the amount's keys, confirms, chooses WeChat and scans the code. */
    private void pay(ScanCashierActivity cashier, String code, int... keys) {
        for (int key : keys) {
            click(cashier.findViewById(key));
        }
        click(cashier.findViewById(R.id.btn_number_ok));
        // The ok key shows the pay-type dialog; it is the latest AlertDialog, and tapping
        // img_pay_weixin starts the scanner.
        AlertDialog payType = ShadowAlertDialog.getLatestAlertDialog();
        click(payType.findViewById(R.id.img_pay_weixin));
        Intent scan = shadowOf(cashier).getNextStartedActivity();
        assertEquals(CaptureActivity2.class.getName(), scan.getComponent().getClassName());
        CaptureActivity2 scanner = open(CaptureActivity2.class, scan);
        // The scanner's views are reached by position: child 1 of the content is the code field,
        // and clicking child 2 sets the scanner's result.
        ViewGroup content = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) content.getChildAt(1)).setText(code);
        click(content.getChildAt(2));
        // Activities built apart do not pass results to each other, so the scanner's result code
        // and intent go to the cashier by hand, keyed by the same scan intent; idle then runs the
        // payment that this triggers.
        shadowOf(cashier).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
    }
}
