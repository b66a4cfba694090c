package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.checkStand.CheckStandManagerActivity;

import org.junit.Test;

/**
 * The checkout counters' payments, from the home's 收银台订单 as the owner (whose login keeps the
 * permission), newest first; an account without the permission (the employee) is told so.
 */
public class CheckStandTest extends StatsTestBase {

    /**
     * Reached through the home tile rather than opened directly, so the owner's own route to the
     * screen is covered.
     */
    @Test
    public void listsTheCountersPaymentsNewestFirst() throws InterruptedException {
        Activity homeScreen = open(screen(HOME), home);
        tapTile(homeScreen.findViewById(R.id.gv_more_fragment), "收银台订单");
        CheckStandManagerActivity screen = open(CheckStandManagerActivity.class, nextStarted(homeScreen));
        ListView rows = ((PullToRefreshListView) screen.findViewById(R.id.xlv_content)).getRefreshableView();
        // More than one row means the payments are in, since the first row is the header.
        waitFor(() -> rows.getAdapter().getCount() > 1);
        // the list's header row, then the four payments of shops 1 and 2
        assertEquals(5, rows.getAdapter().getCount());
        // Row 1, right under the header, must be the newest payment: 32.00 by Alipay at 前台收银台.
        View newest = rows.getAdapter().getView(1, null, rows);
        assertEquals("金额：￥32.00（支付宝支付）", ((TextView) newest.findViewById(R.id.tv_check_stand_list_money)).getText().toString());
        assertEquals("收银台名字：前台收银台", ((TextView) newest.findViewById(R.id.tv_check_stand_list_customer_ID)).getText().toString());
    }

    @Test
    public void withoutThePermissionNothingIsAsked() {
        // The employee's login lacks the permission, so opening the screen ends in this toast.
        loginAsEmployee();
        open(CheckStandManagerActivity.class);
        assertEquals("您没有查看收银台订单的权限", toast());
    }
}
