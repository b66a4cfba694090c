package com.velnora.lewaimai.shop.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.ShopTestBase;
import com.velnora.lewaimai.shop.base.BaseApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import shopserver.Json;

/** The customers' reviews: a review not yet answered gets the shop's reply. */
public class ReviewsTest extends ShopTestBase {

    private static final String DETAIL = "com.velnora.lewaimai.shop.function.comment.ShopCommentDetailActivity";

    @Test
    public void replyIsKeptAndShown() {
        loginAsOwner();
        // What the review list hands on when a review is opened.
        Intent open = new Intent(BaseApplication.getContext(), screen(DETAIL))
                .putExtra("id", "2").putExtra("shop_name", "湘味小馆").putExtra("nickname", "赵女士")
                .putExtra("grade", "3").putExtra("content", "分量有点少。").putExtra("init_time", "2026-01-01 12:40:00");
        Activity detail = start(screen(DETAIL), open);
        waitUntil("the reply box", () -> detail.findViewById(R.id.ll_comment_reply).getVisibility() == View.VISIBLE);
        type(detail, R.id.et_comment_reply, "下次给您多加一份。");
        click(detail, R.id.bt_reply_comment);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        waitForToast("评论回复成功！");
        assertEquals("下次给您多加一份。", Json.str(SERVER.store().find("comments", "id", "2"), "reply_content"));
        waitUntil("the reply shown", () -> detail.findViewById(R.id.tv_comment_detail_reply).getVisibility() == View.VISIBLE);
    }
}
