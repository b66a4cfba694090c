/*
 * Opens ShopMessageActivity after an owner login and reads back the server's shop_messages table
 * through messages(). rows() waits until the list holds at least the given number of real entries.
 * One test opens the first conversation, checks that an empty reply is refused, sends a reply and
 * checks the new row's sender and customer. The other confirms read-all in a dialog and polls
 * until every stored message has is_read "1".
 */
package com.velnora.lewaimai.shop.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.ShopTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import com.google.gson.JsonObject;

import shopserver.Json;

/** The shops' messages from customers: a conversation opened and answered, and reading all. */
public class ShopMessagesTest extends ShopTestBase {

    private static final String LIST = "com.velnora.lewaimai.shop.function.message.ShopMessageActivity";
    private static final String DETAIL = "com.velnora.lewaimai.shop.function.message.ShopMessageDetailActivity";

    private static ListView rows(Activity list, int n) {
        ListView view = ((PullToRefreshListView) list.findViewById(R.id.xlv_content)).getRefreshableView();
        // Header and footer views count in the adapter, so both are added to n: with one of each,
        // three messages need a count of five.
        waitUntil(n + " messages", () -> view.getAdapter() != null
                && view.getAdapter().getCount() >= n + view.getHeaderViewsCount() + view.getFooterViewsCount());
        return view;
    }

    private static List<JsonObject> messages() {
        return SERVER.store().rows("shop_messages");
    }

    @Test
    public void conversationOpensAndTheReplyIsKept() {
        loginAsOwner();
        Activity list = start(screen(LIST));
        ListView view = rows(list, 3);
        int first = view.getHeaderViewsCount();
        view.performItemClick(view.getAdapter().getView(first, null, view), first, first);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(DETAIL, open.getComponent().getClassName());

        Activity detail = start(screen(DETAIL), open);
        ListView chat = (ListView) detail.findViewById(R.id.xlv_content);
        // The chat list is a plain ListView, and more than two rows is taken as the conversation
        // having loaded.
        waitUntil("the conversation", () -> chat.getAdapter() != null && chat.getAdapter().getCount() > 2);
        // Sending with the box empty must be refused with a toast and add no row.
        click(detail, R.id.bt_succeed);
        waitForToast("留言不能为空哦！");
        // The size is taken after the refused send, so the only row added next is the reply.
        int before = messages().size();
        type(detail, R.id.et_message_reply, "可以，请在下单时填写抬头。");
        click(detail, R.id.bt_succeed);
        waitUntil("the reply kept", () -> messages().size() == before + 1);
        // Rows are appended, so the reply sits at the old size as its index.
        JsonObject reply = messages().get(before);
        assertEquals("shop", Json.str(reply, "from"));
        // The reply must carry the customer_id of the message that was opened, looked up on the
        // server by the id extra.
        assertEquals(Json.str(SERVER.store().find("shop_messages", "id", open.getStringExtra("id")), "customer_id"),
                Json.str(reply, "customer_id"));
    }

    @Test
    public void readAllMarksEveryMessageRead() {
        loginAsOwner();
        Activity list = start(screen(LIST));
        rows(list, 3);
        // Gives pending list work time to finish before the menu is tapped.
        settle(500);
        click(list, R.id.tv_menu);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_confirm).performClick();
        waitUntil("all read", () -> messages().stream().allMatch(m -> "1".equals(Json.str(m, "is_read"))));
    }
}
