/*
 * Exercises the finance centre and its screens, mostly for the owner account shop01 and once for
 * group01's first pay password: balances and withdrawals, bill history, card binding, pay
 * passwords, reconciliation, balance logs, clearing records, subsidies, third-party delivery fees,
 * payouts and the date pickers. centre() leads from the owner's more tab into
 * FinancialCenterActivity2 and balance() goes on from there to the available balance, so many
 * tests call them in that order. Each test checks screen text or list counts and, where money or
 * settings change, the "finance" or "community" ledger in the server's store. Phone codes are read
 * back from the server's state map under "fincode:" plus the account name, and list counts include
 * header or footer rows.
 */
package com.velnora.lewaimai.shop.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.HomeActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.fragment.MoreFragment3;
import com.velnora.lewaimai.shop.function.financial.AccountInfoActivity;
import com.velnora.lewaimai.shop.function.financial.BalanceRecordActivity;
import com.velnora.lewaimai.shop.function.financial.BillDetailsActivity;
import com.velnora.lewaimai.shop.function.financial.ClearingInfoDetailActivity;
import com.velnora.lewaimai.shop.function.financial.ClearingRecordActivity;
import com.velnora.lewaimai.shop.function.financial.FinancialActivity3;
import com.velnora.lewaimai.shop.function.financial.DuiZhangActivity;
import com.velnora.lewaimai.shop.function.financial.DuiZhangInfoActivity;
import com.velnora.lewaimai.shop.function.financial.DuiZhangShopActivity;
import com.velnora.lewaimai.shop.function.financial.EditCardActivity;
import com.velnora.lewaimai.shop.function.financial.FinancialActivity2;
import com.velnora.lewaimai.shop.function.financial.FinancialCenterActivity2;
import com.velnora.lewaimai.shop.function.financial.HistoryBillActivity;
import com.velnora.lewaimai.shop.function.financial.ReSetPsdActivity;
import com.velnora.lewaimai.shop.function.financial.NearlyCustomFragment;
import com.velnora.lewaimai.shop.function.financial.SelectDateActivity;
import com.velnora.lewaimai.shop.function.financial.SetPsdActivity;
import com.velnora.lewaimai.shop.util.KCalendar;
import com.velnora.lewaimai.shop.function.financial.ThirdAccountActivity;
import com.velnora.lewaimai.shop.function.financial.ThirdAccountRecordActivity;
import com.velnora.lewaimai.shop.function.financial.CheckoutRecordActivity;
import com.velnora.lewaimai.shop.function.financial.SubsidiesBalanceActivity;
import com.velnora.lewaimai.shop.function.financial.SubsidiesBalanceRecordActivity;
import com.velnora.lewaimai.shop.function.financial.WithdrawalActivity;
import com.velnora.lewaimai.shop.function.financial.WithdrawalDetailsActivity;
import com.velnora.lewaimai.shop.function.financial.WithdrawalRecordsActivity;
import com.velnora.lewaimai.shop.util.ButtonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class FinanceJobsTest extends FinanceTestBase {

    /** The finance centre, from the owner's more tab of the home screen. */
    private FinancialCenterActivity2 centre() {
        HomeActivity home = ownerHome(R.id.rb_more);
        // The tile is found by its text in MoreFragment3's grid.
        tapTile(fragment(home.getSupportFragmentManager(), MoreFragment3.class).getView().findViewById(R.id.gv_more_fragment), "财务中心");
        return next(home, FinancialCenterActivity2.class);
    }

    /**
     * The centre once its account (financeResponse, which 提现账户 and 支付密码 need; before it a tap
     * only toasts 暂无账户数据) is in: of its two 分账账户 rows, the one of the account's type alone shows.
     */
    private static FinancialCenterActivity2 accountIn(FinancialCenterActivity2 centre) {
        // Compares the two rows' visibility instead of testing one row, so the wait holds
        // whichever account type the account has.
        waitFor(() -> centre.findViewById(R.id.ll_shop_fen).getVisibility() != centre.findViewById(R.id.ll_shop_fen1).getVisibility());
        return centre;
    }

    private FinancialActivity2 balance(FinancialCenterActivity2 centre) {
        // ll_fenqu_zhuan opens FinancialActivity2.
        click(centre.findViewById(R.id.ll_fenqu_zhuan));
        FinancialActivity2 balance = next(centre, FinancialActivity2.class);
        // 1280.50 is the seeded available balance; waiting on it ensures the screen has loaded
        // before the next tap.
        waitFor(() -> text(balance, R.id.tv_available_balance).equals("1280.50"));
        return balance;
    }

    @Test
    public void withdrawsWithThePayPassword() {
        FinancialActivity2 balance = balance(centre());
        click(balance.findViewById(R.id.tv_withdrawal));
        WithdrawalActivity withdrawal = next(balance, WithdrawalActivity.class);
        // the bound card arrives, and the screen takes no tap in its first second
        waitFor(() -> text(withdrawal, R.id.tv_bankcard).endsWith("1234") && System.currentTimeMillis() - ButtonUtil.lastClickTime > 1000);
        // only the bank card's fields show, not the Alipay or WeChat account's
        assertTrue(withdrawal.findViewById(R.id.tv_bankcard).isShown() && !withdrawal.findViewById(R.id.tv_alipay_account).isShown() && !withdrawal.findViewById(R.id.tv_weixin_name).isShown());
        ((EditText) withdrawal.findViewById(R.id.et_withdrawal_amount)).setText("100");
        // Confirming opens the pay password dialog; no tap follows the password, so the withdrawal
        // is expected to go ahead once six digits are in.
        click(withdrawal.findViewById(R.id.tv_confirm_withdrawal));
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.password)).setText("135790");
        // 1280.50 − 100 = 1180.50.
        waitFor(() -> ledger("finance").get("balance").getAsString().equals("1180.50"));
        // Two withdrawals are seeded, so this one makes 3.
        assertEquals(3, ledger("finance").getAsJsonArray("withdrawals").size());
    }

    @Test
    public void failedWithdrawalIsWithdrawnAgainFromTheRecords() {
        FinancialActivity2 balance = balance(centre());
        click(balance.findViewById(R.id.ll_withdrawal_record));
        WithdrawalRecordsActivity records = next(balance, WithdrawalRecordsActivity.class);
        ListView list = ((PullToRefreshListView) records.findViewById(R.id.lv_records)).getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() == 1 + 2); // the header and the two withdrawals
        tapRow(list, 2); // the failed one, below the newer succeeded one
        WithdrawalDetailsActivity detail = next(records, WithdrawalDetailsActivity.class);
        waitFor(() -> text(detail, R.id.tv_statu).equals("提现失败"));
        // ll_retry submits the failed withdrawal again.
        click(detail.findViewById(R.id.ll_retry));
        waitFor(() -> text(detail, R.id.tv_statu).equals("处理中"));
        // 1280.50 − 1080.50 = 200.00, the amount the retry takes from the balance.
        assertEquals("1080.50", ledger("finance").get("balance").getAsString());
    }

    @Test
    public void billsOfTheLastDaysOpenTheDayWithItsOrders() {
        FinancialCenterActivity2 centre = centre();
        // ll_fen_record opens the bill history.
        click(centre.findViewById(R.id.ll_fen_record));
        HistoryBillActivity history = next(centre, HistoryBillActivity.class);
        ListView days = history.findViewById(R.id.lv_records);
        // A plain ListView here, with no pull-to-refresh header, so the first day is row 0.
        waitFor(() -> days.getAdapter() != null && days.getAdapter().getCount() >= 2);
        tapRow(days, 0);
        BillDetailsActivity day = next(history, BillDetailsActivity.class);
        // That day's total is 412.50 from a single order.
        waitFor(() -> text(day, R.id.tv_total_money).equals("412.50"));
        assertEquals("1", text(day, R.id.tv_total));
        ((android.widget.RadioButton) history.findViewById(R.id.rb_nearly_30)).setChecked(true);
        // Checking rb_nearly_30 on the history screen switches its tab; the test reads the list of
        // fragment index 1 and expects 3 days.
        waitFor(() -> {
            ListView all = history.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.lv_records);
            return all.getAdapter() != null && all.getAdapter().getCount() == 3;
        });
    }

    @Test
    public void bindsANewCardWithThePhoneCode() {
        // accountIn first, since the account entry needs the account data loaded.
        FinancialCenterActivity2 centre = accountIn(centre());
        click(centre.findViewById(R.id.ll_fen_zhanghu));
        AccountInfoActivity info = next(centre, AccountInfoActivity.class);
        // The currently bound card ends in 1234.
        waitFor(() -> text(info, R.id.tv_acount).endsWith("1234"));
        click(info.findViewById(R.id.tv_change_card));
        EditCardActivity edit = next(info, EditCardActivity.class);
        ((EditText) edit.findViewById(R.id.et_account)).setText("6225880000009876");
        click(edit.findViewById(R.id.tv_code));
        // The code is in the server's state once the send request has been handled.
        waitFor(() -> SERVER.store().state.containsKey("fincode:shop01"));
        ((EditText) edit.findViewById(R.id.edt_code)).setText((String) SERVER.store().state.get("fincode:shop01"));
        // On success the edit screen finishes, which the wait watches.
        click(edit.findViewById(R.id.btn_ok));
        waitFor(edit::isFinishing);
        // The stored bank card number is now the one typed.
        assertEquals("6225880000009876", ledger("finance").getAsJsonObject("bank").get("card_no").getAsString());
    }

    /** Types a six-digit password into the pay password field, and lets the screen take it. */
    private void type(android.app.Activity screen, String pwd) {
        ((EditText) screen.findViewById(R.id.password)).setText(pwd);
        // Runs the main looper 600 ms ahead, so whatever the screen posts with a delay after the
        // sixth digit comes due before the next step.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    @Test
    public void setsTheFirstPayPasswordTwice() {
        // Here the account is group01 and the centre is started directly, not through the home.
        login("group01", "group123");
        FinancialCenterActivity2 centre = accountIn(start(FinancialCenterActivity2.class));
        click(centre.findViewById(R.id.ll_shop_pass));
        SetPsdActivity set = next(centre, SetPsdActivity.class);
        // The first entry only asks for a second one, shown in tv_tips.
        type(set, "112233");
        assertEquals("请再次填写确认", text(set, R.id.tv_tips));
        type(set, "112233");
        click(set.findViewById(R.id.tv_sure));
        // group01's pay password is stored in the community ledger.
        waitFor(() -> ledger("community").get("pay_password").getAsString().equals("112233"));
    }

    @Test
    public void forgottenPayPasswordIsResetByThePhoneCode() {
        FinancialActivity2 balance = balance(centre());
        click(balance.findViewById(R.id.tv_withdrawal));
        WithdrawalActivity withdrawal = next(balance, WithdrawalActivity.class);
        waitFor(() -> text(withdrawal, R.id.tv_bankcard).endsWith("1234") && System.currentTimeMillis() - ButtonUtil.lastClickTime > 1000);
        ((EditText) withdrawal.findViewById(R.id.et_withdrawal_amount)).setText("100");
        click(withdrawal.findViewById(R.id.tv_confirm_withdrawal));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password)).setText("000000");
        // The latest dialog is polled until it shows tv_foget, which marks the wrong password as
        // answered.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_foget) != null);
        // The wrong password took nothing from the balance.
        assertEquals("1280.50", ledger("finance").get("balance").getAsString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_foget));
        ReSetPsdActivity reset = next(withdrawal, ReSetPsdActivity.class);
        click(reset.findViewById(R.id.tv_code));
        waitFor(() -> SERVER.store().state.containsKey("fincode:shop01"));
        ((EditText) reset.findViewById(R.id.et_code)).setText((String) SERVER.store().state.get("fincode:shop01"));
        // tv_goset checks the code; the reset screen finishes and opens SetPsdActivity, read after
        // it has finished.
        click(reset.findViewById(R.id.tv_goset));
        waitFor(reset::isFinishing);
        SetPsdActivity set = next(reset, SetPsdActivity.class);
        // The new password is entered twice, as on the first setting.
        type(set, "654321");
        type(set, "654321");
        click(set.findViewById(R.id.tv_sure));
        waitFor(() -> ledger("finance").get("pay_password").getAsString().equals("654321"));
    }

    @Test
    public void reconcilesAShopDayByDayFromItsOrders() {
        HomeActivity home = ownerHome(R.id.rb_sta);
        // The tile "财务对账" opens the shops to reconcile.
        tapTile(home.findViewById(R.id.gv_fragment_statistics), "财务对账");
        DuiZhangShopActivity shops = next(home, DuiZhangShopActivity.class);
        ListView shopList = ((PullToRefreshListView) shops.findViewById(R.id.xlv_content)).getRefreshableView();
        // At least the header and two shops.
        waitFor(() -> shopList.getAdapter() != null && shopList.getAdapter().getCount() >= 3);
        // Row 1 is the first shop after the header.
        tapRow(shopList, 1);
        DuiZhangActivity days = next(shops, DuiZhangActivity.class);
        androidx.recyclerview.widget.RecyclerView dayList = days.findViewById(R.id.list);
        waitFor(() -> dayList.getAdapter().getItemCount() == 2);
        // RecyclerView creates its row views only when laid out, so it is measured (0 is an
        // unspecified size) and laid out in 1000×2000 before getChildAt(0) is read.
        dayList.measure(0, 0);
        dayList.layout(0, 0, 1000, 2000);
        assertEquals("85.50", ((TextView) dayList.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        // The row's tv_xiangqing opens that day's detail.
        dayList.getChildAt(0).findViewById(R.id.tv_xiangqing).performClick();
        DuiZhangInfoActivity day = next(days, DuiZhangInfoActivity.class);
        waitFor(() -> text(day, R.id.tv_yingde).equals("85.50"));
        // The platform's part of that day is 4.50.
        assertEquals("4.50", text(day, R.id.tv_pingtai_total));
    }

    @Test
    public void balanceLogShowsTheChangesOfThePeriod() {
        FinancialActivity2 balance = balance(centre());
        click(balance.findViewById(R.id.ll_balance_record));
        BalanceRecordActivity log = next(balance, BalanceRecordActivity.class);
        ListView rows = log.findViewById(R.id.lv_record);
        // the last 7 days: five changes, then 30 days: also the income of nine days ago (and a footer)
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 5 + 1);
        // The same ListView is polled; switching to 30 days takes its adapter from 5 + 1 to 6 + 1
        // rows.
        click(log.findViewById(R.id.tv_day_30));
        waitFor(() -> rows.getAdapter().getCount() == 6 + 1);
    }

    @Test
    public void clearingRecordsOpenTheirDetail() {
        FinancialCenterActivity2 centre = centre();
        // ll_fenqu_fen opens FinancialActivity3.
        click(centre.findViewById(R.id.ll_fenqu_fen));
        FinancialActivity3 split = next(centre, FinancialActivity3.class);
        click(split.findViewById(R.id.ll_jiesuan));
        ClearingRecordActivity records = next(split, ClearingRecordActivity.class);
        ListView list = ((PullToRefreshListView) records.findViewById(R.id.myxlistview)).getRefreshableView();
        // The header and two clearing records.
        waitFor(() -> list.getAdapter().getCount() == 1 + 2);
        // Row 2 is the second record, the failed one.
        tapRow(list, 2);
        ClearingInfoDetailActivity detail = next(records, ClearingInfoDetailActivity.class);
        // Read right after opening without a wait, so the reason must show as soon as the detail
        // opens.
        assertEquals("银行卡状态异常", text(detail, R.id.failed_reason));
    }

    /** A split balance of a million shows to the cent (a float would show 1000000.06). */
    @Test
    public void aMillionSplitBalanceShowsToTheCent() {
        // Set before the centre opens, so the split screen loads this value.
        ledger("finance").addProperty("balance", "1000000.07");
        FinancialCenterActivity2 centre = centre();
        click(centre.findViewById(R.id.ll_fenqu_fen));
        FinancialActivity3 split = next(centre, FinancialActivity3.class);
        // Near a million a float's spacing is 2^-4 = 0.0625, so 1000000.07 would become
        // 1000000.0625 and show as 1000000.06.
        waitFor(() -> text(split, R.id.tv_available_balance).equals("1000000.07"));
    }

    @Test
    public void subsidyBalanceAndItsChangesOfThePeriod() {
        FinancialCenterActivity2 centre = centre();
        // ll_fen_butie opens the subsidy balance.
        click(centre.findViewById(R.id.ll_fen_butie));
        SubsidiesBalanceActivity subsidy = next(centre, SubsidiesBalanceActivity.class);
        waitFor(() -> text(subsidy, R.id.tv_balance).equals("36.00"));
        click(subsidy.findViewById(R.id.ll_balance_record));
        SubsidiesBalanceRecordActivity log = next(subsidy, SubsidiesBalanceRecordActivity.class);
        ListView rows = log.findViewById(R.id.lv_record);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2 + 1); // and the footer
        click(log.findViewById(R.id.tv_day_30));
        // The 30-day view adds one more change, 3 + 1 with the footer.
        waitFor(() -> rows.getAdapter().getCount() == 3 + 1);
    }

    @Test
    public void thirdPartyDeliveryAccountShowsItsBalanceAndFees() {
        FinancialCenterActivity2 centre = centre();
        // ll_shop_fadan opens the third-party delivery account.
        click(centre.findViewById(R.id.ll_shop_fadan));
        ThirdAccountActivity third = next(centre, ThirdAccountActivity.class);
        waitFor(() -> text(third, R.id.tv_balance).equals("58.00"));
        click(third.findViewById(R.id.ll_balance_record));
        ThirdAccountRecordActivity fees = next(third, ThirdAccountRecordActivity.class);
        ListView rows = ((PullToRefreshListView) fees.findViewById(R.id.lv_records)).getRefreshableView();
        // The header and one fee row.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1 + 1);
    }

    @Test
    public void payoutsOfTheLastDays() {
        FinancialCenterActivity2 centre = centre();
        click(centre.findViewById(R.id.ll_shop_dakuan_record));
        CheckoutRecordActivity payouts = next(centre, CheckoutRecordActivity.class);
        ListView rows = payouts.findViewById(R.id.lv_record);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2 + 1); // yesterday's and five days ago, and the footer
    }

    @Test
    public void billsOfACustomRangeFromTheCalendar() {
        FinancialCenterActivity2 centre = centre();
        click(centre.findViewById(R.id.ll_fen_record));
        HistoryBillActivity history = next(centre, HistoryBillActivity.class);
        // rb_custom switches to the custom range; settle lets NearlyCustomFragment attach before
        // it is looked up.
        click(history.findViewById(R.id.rb_custom));
        settle(300);
        NearlyCustomFragment custom = fragment(history.getSupportFragmentManager(), NearlyCustomFragment.class);
        click(custom.getView().findViewById(R.id.tv_starttime));
        // A start 29 days before today makes a range of 30 days up to today.
        pickDay(ShadowDialog.getLatestDialog().findViewById(R.id.popupwindow_calendar), java.time.LocalDate.now().minusDays(29));
        ListView days = custom.getView().findViewById(R.id.lv_records);
        waitFor(() -> days.getAdapter() != null && days.getAdapter().getCount() == 3); // as the last 30 days
    }

    @Test
    public void theMonthShownInThePickerIsTheOneConfirmed() {
        // Static settings read by the picker, set before it starts: months only, with start and
        // end both on the same month.
        SelectDateActivity.canUseDay = false;
        SelectDateActivity.initialIsMonth = true;
        SelectDateActivity.initialStartDate = SelectDateActivity.initialEndDate = "2024-03";
        SelectDateActivity picker = start(SelectDateActivity.class);
        click(picker.findViewById(R.id.rl_sure));
        // Confirming without changes must return the preset month as startDate.
        assertEquals("2024-03", org.robolectric.Shadows.shadowOf(picker).getResultIntent().getStringExtra("startDate"));
    }

    /** Taps the day in the calendar; a day of the month before is tapped twice, once to turn the page. */
    private static void pickDay(KCalendar calendar, java.time.LocalDate day) {
        // At most two taps: if the first turns the page, the cell is found again on the new page.
        for (int turn = 0; turn < 2; turn++) {
            java.time.LocalDate first = java.time.LocalDate.of(calendar.getCalendarYear(), calendar.getCalendarMonth(), 1);
            // getValue runs Monday 1 to Sunday 7, so % 7 maps Sunday to 0; a 1st on Wednesday (3)
            // gives the Sunday three days before, a 1st on Sunday gives the 1st itself.
            java.time.LocalDate cell0 = first.minusDays(first.getDayOfWeek().getValue() % 7); // the Sunday on or before the 1st
            // Days from the grid's first cell; a day before it gives a negative count, clamped to
            // 0 so the first cell is tapped. With the first cell the 26th of a 31-day month and
            // the day the 10th of the next, index is 15: week row 2, column 1.
            int index = (int) Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(cell0, day));
            // Week rows start at child 1; child 0 is skipped.
            android.view.ViewGroup line = (android.view.ViewGroup) calendar.getChildAt(1 + index / 7);
            int month = calendar.getCalendarMonth();
            click(line.getChildAt(index % 7));
            // An unchanged month means the tap picked the day; otherwise the page turned and the
            // loop tries again.
            if (calendar.getCalendarMonth() == month) {
                return;
            }
        }
    }
}
