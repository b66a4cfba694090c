package com.velnora.lewaimai.shop.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.ShopTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import shopserver.Json;

/** The customers' reviews: the list of the account's shops, one not yet answered gets the reply. */
public class ReviewsTest extends ShopTestBase {

    private static final String LIST = "com.velnora.lewaimai.shop.function.comment.ShopCommentActivity";
    private static final String DETAIL = "com.velnora.lewaimai.shop.function.comment.ShopCommentDetailActivity";

    @Test
    public void replyIsKeptAndShown() {
        loginAsOwner();
        Activity list = start(screen(LIST));
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.xlv_content)).getRefreshableView();
        // At least three reviews must follow the list's header rows.
        waitUntil("the reviews", () -> rows.getAdapter() != null && rows.getAdapter().getCount() >= 3 + rows.getHeaderViewsCount());
        // newest first: the second is the one of shop 1 not yet answered
        int second = rows.getHeaderViewsCount() + 1;
        rows.performItemClick(rows.getAdapter().getView(second, null, rows), second, second);
        Intent open = nextStarted(list);
        // The review in that row has id 2.
        assertEquals("2", open.getStringExtra("id"));
        Activity detail = start(screen(DETAIL), open);
        // the review and its reply state are in: the screen shows the review with its reply box (which taps send only then)
        waitUntil("the reply box", () -> detail.findViewById(R.id.ll_comment_reply).isShown());
        type(detail, R.id.et_comment_reply, "下次给您多加一份。");
        click(detail, R.id.bt_reply_comment);
        // The reply is sent only once the dialog is confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        waitForToast("评论回复成功！");
        assertEquals("下次给您多加一份。", Json.str(SERVER.store().find("comments", "id", "2"), "reply_content"));
        // The reply appears after the server answers, with the merchant-reply label in front, so
        // it is polled.
        waitUntil("the reply shown", () -> "商家回复：下次给您多加一份。".contentEquals(((TextView) detail.findViewById(R.id.tv_comment_detail_reply)).getText()));
    }
}
