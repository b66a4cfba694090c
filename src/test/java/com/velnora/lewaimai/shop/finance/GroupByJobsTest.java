/*
 * Drives the group-buy coupon screens as the owner and checks both what the screens show and the
 * coupon rows the server keeps. Each test starts from verification(), which logs in, opens the
 * verification screen and waits for its shop info, so the screen's first load has answered. Later
 * screens are taken with next() from the activity the previous screen started. coupon() then reads
 * a stored coupon by id to show what a verification changed, or left unchanged.
 */
package com.velnora.lewaimai.shop.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.groupby.GroupByActivity;
import com.velnora.lewaimai.shop.function.groupby.GroupByDetailActivity;
import com.velnora.lewaimai.shop.function.groupby.GroupByVerificationActivity;
import com.velnora.lewaimai.shop.function.groupby.VerificationResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The takeout shop's group-buy coupons (function/groupby): verification, the lists by state, a coupon's detail. */
public class GroupByJobsTest extends FinanceTestBase {

    /**
     * Login comes before start so the screen loads with the owner's session; waiting on the shop
     * info text means each test gets a screen that has finished its first request.
     */
    private GroupByVerificationActivity verification() {
        login(OWNER, OWNER_PASS);
        GroupByVerificationActivity screen = start(GroupByVerificationActivity.class);
        waitFor(() -> text(screen, R.id.tv_shop_info).equals("湘味小馆"));
        return screen;
    }

    /**
     * Walks the groupby coupons rows in order and compares ids as strings; returns null when no
     * row matches, so a caller chaining get() on the result would throw.
     */
    static JsonObject coupon(String id) {
        for (JsonObject c : rows("groupby", "coupons")) {
            if (c.get("id").getAsString().equals(id)) {
                return c;
            }
        }
        return null;
    }

    @Test
    public void verifiesACouponByItsCode() {
        GroupByVerificationActivity screen = verification();
        ((EditText) screen.findViewById(R.id.et_group_captcha)).setText("GB100001");
        // Manual verification of the typed code; the result screen must then be the next started
        // activity.
        click(screen.findViewById(R.id.btn_manual_captcha));
        VerificationResultActivity result = next(screen, VerificationResultActivity.class);
        // The result fields are filled after a request, so the test waits on the code before
        // checking the coupon's value text and that the stored coupon 1 is now marked used.
        waitFor(() -> text(result, R.id.tv_msg1).equals("GB100001"));
        assertEquals("50元代金券", text(result, R.id.tv_msg3));
        assertTrue(result.findViewById(R.id.tv_msg3).isShown());
        assertEquals("used", coupon("1").get("state").getAsString());
    }

    @Test
    public void couponsByStateOpenTheirDetail() {
        GroupByVerificationActivity screen = verification();
        // The orders screen is reached through a toolbar item found by its text; clickText returns
        // false when nothing shows that text.
        assertTrue(clickText(screen.findViewById(R.id.toolbar), "订单"));
        GroupByActivity orders = next(screen, GroupByActivity.class);
        settle(300);
        ListView open = ((PullToRefreshListView) orders.findViewById(R.id.myxlistview)).getRefreshableView();
        // The adapter must hold two items and the row tapped is at position 1, not 0.
        waitFor(() -> open.getAdapter() != null && open.getAdapter().getCount() == 1 + 1);
        tapRow(open, 1);
        GroupByDetailActivity detail = next(orders, GroupByDetailActivity.class);
        waitFor(() -> text(detail, R.id.e_state).equals("未使用"));
        assertEquals("13900005555", text(detail, R.id.e_customer_phone));
    }

    @Test
    public void anEmptyOrUsedCodeVerifiesNothing() {
        GroupByVerificationActivity screen = verification();
        // With the code field empty the click must only raise the prompt toast and start no
        // activity.
        click(screen.findViewById(R.id.btn_manual_captcha));
        assertEquals("请输入团购核销码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        ((EditText) screen.findViewById(R.id.et_group_captcha)).setText("GB100002"); // used two days ago
        click(screen.findViewById(R.id.btn_manual_captcha));
        VerificationResultActivity result = next(screen, VerificationResultActivity.class);
        // The use time is read before the result screen settles, so the later comparison shows
        // that verifying the already used code left it unchanged.
        String usedAt = coupon("2").get("use_time").getAsString();
        settle(500);
        // For a used code the result block stays hidden.
        assertEquals(android.view.View.GONE, result.findViewById(R.id.rl_result).getVisibility());
        assertEquals(usedAt, coupon("2").get("use_time").getAsString());
    }
}
