/*
 * Tests for points exchange: the list of unconfirmed exchanges, verifying an exchange by its code,
 * and searching by phone. Each test starts its screen directly with the extras that the scanner or
 * the search form would pass, then checks the screen text and the store's market.points array.
 * status maps an exchange id to its index in that array. The codes used in these tests are
 * 66668888, which belongs to 7001, and 00000000, which belongs to no exchange.
 */
package com.velnora.lewaimai.shop.shopgoods;

import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.function.integral.IntegralActivity;
import com.velnora.lewaimai.shop.function.integral.IntegralDetailActivity;
import com.velnora.lewaimai.shop.function.integral.IntegralHexiaoResultActivity;
import com.velnora.lewaimai.shop.function.integral.IntegralNotSureFragment;
import com.velnora.lewaimai.shop.function.integral.IntegralSearchActivity;
import com.velnora.lewaimai.shop.function.integral.IntegralSearchResultActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Points exchange (积分兑换): the open orders, verifying one by its code, searching by phone. */
public class PointsTest extends ShopGoodsTestBase {

    /**
     * Only two indexes are possible: "7001" maps to index 0 and any other id maps to index 1.
     */
    private static String status(String id) {
        return SERVER.store().section("market").getAsJsonArray("points").get(id.equals("7001") ? 0 : 1)
                .getAsJsonObject().get("status").getAsString();
    }

    @Test
    public void listsTheOpenExchanges() {
        IntegralActivity screen = start(IntegralActivity.class);
        ListView[] list = new ListView[1];
        waitUntil("the open exchanges", () -> {
            frames(100);
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // The unconfirmed page sits in a child fragment manager of one of the activity's
                // fragments, so both levels are searched.
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof IntegralNotSureFragment && page.getView() != null) {
                        list[0] = ((PullToRefreshListView) page.getView().findViewById(R.id.myxlistview)).getRefreshableView();
                    }
                }
            }
            // The poll succeeds only once the page is found and its list has rows, so the exact
            // count below is not taken while the list is still empty.
            return list[0] != null && rows(list[0]) > 0;
        });
        assertEquals(1, rows(list[0]));
        rowWith(list[0], R.id.tv_jifen_name, "王先生");
    }

    /** The code comes back from the scanner (CaptureActivity2) as the points screen opens the result. */
    @Test
    public void verifiesAnExchangeByItsCode() {
        Intent scanned = new Intent(BaseApplication.getContext(), IntegralHexiaoResultActivity.class).putExtra("order_id", "66668888");
        IntegralHexiaoResultActivity result = start(IntegralHexiaoResultActivity.class, scanned);
        waitUntil("the verification", () -> "核销成功！".equals(text(result, R.id.tv_result)));
        // Verifying code 66668888 marks exchange 7001 as confirmed in the store.
        assertEquals("confirmed", status("7001"));

        click(result, R.id.tv_order);
        IntegralDetailActivity detail = start(IntegralDetailActivity.class, nextStarted(result));
        // The detail opened from the result screen shows the confirmed state as 已确认.
        waitUntil("the exchange", () -> "已确认".equals(text(detail, R.id.tv_order_statu)));
        assertEquals("王先生", text(detail, R.id.tv_client_name));
    }

    @Test
    public void anUnknownCodeIsRefused() {
        Intent scanned = new Intent(BaseApplication.getContext(), IntegralHexiaoResultActivity.class).putExtra("order_id", "00000000");
        IntegralHexiaoResultActivity result = start(IntegralHexiaoResultActivity.class, scanned);
        waitUntil("the refusal", () -> "核销失败！".equals(text(result, R.id.tv_result)));
        assertEquals("核销码不存在", text(result, R.id.tv_reason));
        // A refused code must leave exchange 7001 open.
        assertEquals("open", status("7001"));
    }

    @Test
    public void findsExchangesByPhone() {
        IntegralSearchActivity search = start(IntegralSearchActivity.class);
        // Only one exchange belongs to this phone number, and it is 李女士's.
        type(search, R.id.et_phone, "13900000002");
        click(search, R.id.btn_search);
        IntegralSearchResultActivity results = start(IntegralSearchResultActivity.class, nextStarted(search));
        // The results screen uses its own pull-to-refresh list, lv_search_result, and rows are
        // read from the inner ListView.
        ListView list = ((PullToRefreshListView) results.findViewById(R.id.lv_search_result)).getRefreshableView();
        waitUntil("the results", () -> rows(list) > 0);
        assertEquals(1, rows(list));
        rowWith(list, R.id.tv_jifen_name, "李女士");
    }
}
