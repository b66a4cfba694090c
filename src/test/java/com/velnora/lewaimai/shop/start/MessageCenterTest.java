/*
 * Logs in as owner, opens MessageCenterActivity, taps the first notice and follows the intent it
 * fires into MessageDetailActivity. The test then polls the server's notices table until that
 * notice, found by the messageid extra, has is_read "1".
 */
package com.velnora.lewaimai.shop.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.ShopTestBase;

import org.junit.Test;

import shopserver.Json;

/** The message centre: the notices the server keeps, one opened and marked read. */
public class MessageCenterTest extends ShopTestBase {

    private static final String CENTRE = "com.velnora.lewaimai.shop.function.msgcenter.MessageCenterActivity";
    private static final String DETAIL = "com.velnora.lewaimai.shop.function.msgcenter.MessageDetailActivity";

    @Test
    public void noticeOpensAndIsMarkedRead() {
        loginAsOwner();
        Activity centre = start(screen(CENTRE));
        ListView list = ((PullToRefreshListView) centre.findViewById(R.id.xlv_message_list)).getRefreshableView();
        // Header views count in the adapter, so two notices means the count must reach the header
        // count plus two.
        waitUntil("the notices", () -> list.getAdapter() != null && list.getAdapter().getCount() >= 2 + list.getHeaderViewsCount());
        int first = list.getHeaderViewsCount();
        // Position and id both use the adapter index of the first real row, just past the headers.
        list.performItemClick(list.getAdapter().getView(first, null, list), first, first);
        Intent open = shadowOf(centre).getNextStartedActivity();
        assertEquals(DETAIL, open.getComponent().getClassName());
        String id = open.getStringExtra("messageid");

        Activity detail = start(screen(DETAIL), open);
        assertEquals(open.getStringExtra("titel"), ((TextView) detail.findViewById(R.id.tv_titel)).getText().toString());
        // Polled rather than asserted once, because the read mark may reach the server after start
        // returns.
        waitUntil("the notice marked read", () -> "1".equals(Json.str(SERVER.store().find("notices", "id", id), "is_read")));
    }
}
