package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.statistics.memberStatic.MemberReChargeStaActivity;
import com.velnora.lewaimai.shop.function.statistics.memberStatic.MemberReChargeStaResultPingTaiActivity;
import com.velnora.lewaimai.shop.function.statistics.memberStatic.MemberStaActivity;

import org.junit.Test;

/**
 * Member statistics: today's recharges and spending on the member menu, and the recharges of a
 * range (paid and given, by where they were made) from the stand-in's member records.
 */
public class MemberStatisticsTest extends StatsTestBase {

    @Test
    public void todayAndTheRechargesOfADay() throws InterruptedException {
        MemberStaActivity menu = open(MemberStaActivity.class);
        TextView recharge = menu.findViewById(R.id.tv_today_recharge);
        // The menu's figures are empty until the answer is shown.
        waitFor(() -> !recharge.getText().toString().isEmpty());
        // 250.00 is today's paid recharges, 200.00 online plus 50.00 by the system, without the
        // 20.00 given.
        assertEquals("250.00", recharge.getText().toString());
        assertEquals("94.50", ((TextView) menu.findViewById(R.id.tv_today_consume)).getText().toString());

        MemberReChargeStaActivity form = click(menu, R.id.ll_member_chongzhi, MemberReChargeStaActivity.class);
        times(form, R.id.tv_order_start_time, today("00:00"), R.id.tv_order_end_time, today("23:59"));
        MemberReChargeStaResultPingTaiActivity result = click(form, R.id.bt_statistics, MemberReChargeStaResultPingTaiActivity.class);
        // Only the origin figures are waited for; the compose figures are read at once, so they
        // must come with the same answer.
        waitFor(() -> result.getFromInfo() != null);
        // today: 200.00 paid online with 20.00 given, 50.00 by the system
        assertEquals("200.00", result.getFromInfo().online);
        assertEquals("50.00", result.getFromInfo().system);
        assertEquals("20.00", result.getComposeInfo().present);
        // The centre shows paid plus given: 200.00 + 50.00 + 20.00 = 270.00.
        assertEquals("会员充值总金额\n￥270.00", ((PieChart) result.findViewById(R.id.pieChart)).getCenterText().toString());
    }
}
