/*
 * Walks from FinanceStaActivity to the branch form, sets today's whole time range, chooses a shop
 * in the shop dialog and opens the result screen. The first test checks the WeChat totals by where
 * the money was taken. The second checks that a shop tapped in the dialog but left with exit does
 * not replace the one confirmed before, so the same figures come out.
 */
package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.statistics.financeStatic.BranchFinanceStaActivity;
import com.velnora.lewaimai.shop.function.statistics.financeStatic.BranchFinanceStaResultActivity;
import com.velnora.lewaimai.shop.function.statistics.financeStatic.FinanceStaActivity;

import org.junit.Test;

/**
 * Branch reconciliation: one shop's money of a day by where and how it was taken.
 */
public class BranchFinanceStatisticsTest extends StatsTestBase {

    @Test
    public void oneShopsWeChatPaymentsOfADayByWhereTheyWereTaken() throws InterruptedException {
        FinanceStaActivity menu = open(FinanceStaActivity.class);
        // Each click step here leads to the next screen of the given class, which the test then
        // keeps working on.
        BranchFinanceStaActivity form = click(menu, R.id.ll_fendian_account, BranchFinanceStaActivity.class);
        // The range runs from 00:00 to 23:59 today, so every one of today's orders falls inside
        // it.
        times(form, R.id.tv_order_start_time, today("00:00"), R.id.tv_order_end_time, today("23:59"));
        openDialog(form.findViewById(R.id.ll_select_shop));
        // Index 0 of the shop list, confirmed with tv_confirm; the figures below are shop 1's.
        pick(R.id.lv_shop, 0, R.id.tv_confirm);
        BranchFinanceStaResultActivity result = click(form, R.id.bt_statistics, BranchFinanceStaResultActivity.class);
        TextView registers = result.findViewById(R.id.tv_shouyinji_weixin);
        // The figures arrive after a request, so the test waits until the first label is filled.
        waitFor(() -> !registers.getText().toString().isEmpty());
        // shop 1 today: cash register orders 1 and 6, in-store order 1, counter payment 1
        assertEquals("118.00", registers.getText().toString());
        // These result labels show two decimals, as in 62.00.
        assertEquals("62.00", ((TextView) result.findViewById(R.id.tv_diannei_weixin)).getText().toString());
        // The counter payment total is checked on its own label.
        assertEquals("45.00", ((TextView) result.findViewById(R.id.tv_shouyintai_weixin)).getText().toString());
    }

    @Test
    public void theShownShopIsCountedWhenAnotherWasOnlyTapped() throws InterruptedException {
        FinanceStaActivity menu = open(FinanceStaActivity.class);
        BranchFinanceStaActivity form = click(menu, R.id.ll_fendian_account, BranchFinanceStaActivity.class);
        times(form, R.id.tv_order_start_time, today("00:00"), R.id.tv_order_end_time, today("23:59"));
        openDialog(form.findViewById(R.id.ll_select_shop));
        pick(R.id.lv_shop, 0, R.id.tv_confirm);
        TextView shop = form.findViewById(R.id.tv_shop_info);
        // The label after the first pick is kept to compare once the second dialog is closed.
        String shown = shop.getText().toString();
        // the second shop is tapped, but the dialog is left with exit
        openDialog(form.findViewById(R.id.ll_select_shop));
        // Index 1 is tapped, but the dialog is closed with tv_exit instead of tv_confirm.
        pick(R.id.lv_shop, 1, R.id.tv_exit);
        // An unchanged label shows that exit discarded the tap.
        assertEquals(shown, shop.getText().toString());
        BranchFinanceStaResultActivity result = click(form, R.id.bt_statistics, BranchFinanceStaResultActivity.class);
        TextView registers = result.findViewById(R.id.tv_shouyinji_weixin);
        waitFor(() -> !registers.getText().toString().isEmpty());
        // still shop 1's figures, as in the test above
        assertEquals("118.00", registers.getText().toString());
        // The in-store figure matches the first test's too.
        assertEquals("62.00", ((TextView) result.findViewById(R.id.tv_diannei_weixin)).getText().toString());
    }
}
