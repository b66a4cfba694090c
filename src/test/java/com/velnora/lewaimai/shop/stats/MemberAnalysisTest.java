package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.bean.statistics.MemberAnalyzeResponse;
import com.velnora.lewaimai.shop.function.statistics.memberStatic.MemberAnalyzeStaActivity;
import com.velnora.lewaimai.shop.function.statistics.memberStatic.MemberStaActivity;

import org.junit.Test;

/**
 * Member analysis: the members by sex (and by age and balance, on the chart's other pages).
 */
public class MemberAnalysisTest extends StatsTestBase {

    @Test
    public void theMembersBySex() throws InterruptedException {
        MemberStaActivity menu = open(MemberStaActivity.class);
        MemberAnalyzeStaActivity analysis = click(menu, R.id.ll_member_analysis, MemberAnalyzeStaActivity.class);
        // Waits until the activity holds the sex figures, which come from the server's answer on
        // another thread.
        waitFor(() -> analysis.getSexInfo() != null);
        MemberAnalyzeResponse.SexInfo sexes = analysis.getSexInfo();
        // members 1 and 5 men, 2 and 3 women, 4 not said
        assertEquals("2", sexes.male);
        assertEquals("2", sexes.female);
        // othermale counts the member who gave no sex; the figures are compared as the strings the
        // response holds.
        assertEquals("1", sexes.othermale);
    }
}
