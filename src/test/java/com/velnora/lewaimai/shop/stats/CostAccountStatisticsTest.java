package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.statistics.financeStatic.CostAccountStaActivity;
import com.velnora.lewaimai.shop.function.statistics.financeStatic.CostAccountStaResultActivity;
import com.velnora.lewaimai.shop.function.statistics.financeStatic.FinanceStaActivity;

import org.junit.Test;

/**
 * Cost accounting: the goods one shop sold in a day at their buying prices, and the profit.
 */
public class CostAccountStatisticsTest extends StatsTestBase {

    @Test
    public void oneShopsBuyingPricesAndProfitOfADay() throws InterruptedException {
        FinanceStaActivity menu = open(FinanceStaActivity.class);
        CostAccountStaActivity form = click(menu, R.id.ll__cost_account, CostAccountStaActivity.class);
        times(form, R.id.tv_order_start_time, today("00:00"), R.id.tv_order_end_time, today("23:59"));
        openDialog(form.findViewById(R.id.ll_select_shop));
        // Index 1 of this shop list is shop 1.
        pick(R.id.lv_shop, 1, R.id.tv_confirm);
        CostAccountStaResultActivity result = click(form, R.id.bt_statistics, CostAccountStaResultActivity.class);
        TextView cost = result.findViewById(R.id.tv_buying_price);
        waitFor(() -> !cost.getText().toString().isEmpty());
        // shop 1 today: takeout 78.00, cash registers 85.00, WeChat in-store 49.00 at buying prices
        // (shop 2's 22.00 left out); sold for 524.50
        assertEquals("212.0", cost.getText().toString());
        // Profit is the sold amount less the cost: 524.50 - 212.0 = 312.5. Both figures are
        // printed with one decimal.
        assertEquals("312.5", ((TextView) result.findViewById(R.id.tv_profit)).getText().toString());
    }
}
