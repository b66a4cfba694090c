/*
 * Tests for the marketing screen's three pages (in progress, not begun, past), adding a full
 * reduction, refusing a bad rule, and an activity's detail and close. page finds the fragment of
 * the requested class once it has a view, then waits until its list shows rows, so callers can
 * search rows directly. All the tests share the store's market.activities array, which starts with
 * three entries and has 满30减5 at index 0.
 */
package com.velnora.lewaimai.shop.shopgoods;

import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.function.market.AcDetailActivity;
import com.velnora.lewaimai.shop.function.market.AddManJianActivity;
import com.velnora.lewaimai.shop.function.market.HisFragment;
import com.velnora.lewaimai.shop.function.market.MarketingActivity;
import com.velnora.lewaimai.shop.function.market.NotBeginFragment;
import com.velnora.lewaimai.shop.function.market.ProgressFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Marketing (营销活动, from the home shop tab): activities by state, adding one, its detail. */
public class MarketTest extends ShopGoodsTestBase {

    private static MarketingActivity marketing() {
        return start(MarketingActivity.class, new Intent(BaseApplication.getContext(), MarketingActivity.class));
    }

    /** The activity list of the page of this fragment class, once it shows rows. */
    private static ListView page(MarketingActivity screen, Class<? extends Fragment> kind) {
        // A one-element array lets the polling lambda, which can only capture effectively final
        // variables, hand back the fragment it found.
        Fragment[] page = new Fragment[1];
        waitUntil("the page " + kind.getSimpleName(), () -> {
            // Frames are run on each poll so that pending fragment transactions and loads can
            // advance between checks.
            frames(100);
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // A fragment can be attached before its view exists; without the view check, the
                // findViewById call below would hit a null view.
                if (kind.isInstance(f) && f.getView() != null) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        });
        // The same pull-to-refresh wrapper is used on every page, and its inner ListView is what
        // rows and rowWith read.
        ListView list = ((PullToRefreshListView) page[0].getView().findViewById(R.id.myxlistview)).getRefreshableView();
        waitUntil("the " + kind.getSimpleName() + " list", () -> rows(list) > 0);
        return list;
    }

    @Test
    public void listsTheActivitiesByTheirDates() {
        MarketingActivity screen = marketing();
        rowWith(page(screen, ProgressFragment.class), R.id.tv_name, "满30减5");
        // Each radio button switches the pager to another page, whose fragment page then looks up
        // by class.
        click(screen, R.id.rb_not_begin);
        rowWith(page(screen, NotBeginFragment.class), R.id.tv_name, "新客立减3元");
        click(screen, R.id.rb_his);
        rowWith(page(screen, HisFragment.class), R.id.tv_name, "开业领券");
    }

    @Test
    public void addsAFullReductionThatRunsFromToday() {
        MarketingActivity screen = marketing();
        click(screen, R.id.tv_add);
        dialog().findViewById(R.id.ll_man).performClick();
        AddManJianActivity add = start(AddManJianActivity.class, nextStarted(screen));
        type(add, R.id.et_name, "午市满减");
        type(add, R.id.et_budget, "300");
        click(add, R.id.tv_start);
        clickText(dialog().getWindow().getDecorView(), "确定");
        tap(add, R.id.tv_stop);
        clickText(dialog().getWindow().getDecorView(), "确定");
        type(add, R.id.et_man1, "40");
        type(add, R.id.et_jian1, "6");
        tap(add, R.id.tv_add);
        waitForToast("添加成功！");

        // Index 3 is the new activity, after the three in the store; type "1" is the kind used for
        // 满N减M rules.
        JsonObject stored = SERVER.store().section("market").getAsJsonArray("activities").get(3).getAsJsonObject();
        assertEquals("午市满减", stored.get("activity_name").getAsString());
        assertEquals("1", stored.get("type").getAsString());
        // A freshly started marketing screen reloads the lists, and an activity that runs from
        // today belongs on the in-progress page.
        rowWith(page(marketing(), ProgressFragment.class), R.id.tv_name, "午市满减");
    }

    @Test
    public void aReductionNotBelowItsThresholdIsRefused() {
        // The add screen is started directly rather than through the marketing dialog.
        AddManJianActivity add = start(AddManJianActivity.class, new Intent(BaseApplication.getContext(), AddManJianActivity.class));
        type(add, R.id.et_name, "错误满减");
        type(add, R.id.et_budget, "100");
        ((android.widget.TextView) add.findViewById(R.id.tv_start)).setText("2030-01-01");
        ((android.widget.TextView) add.findViewById(R.id.tv_stop)).setText("2030-01-31");
        // 满20减20 takes off the whole threshold, so the rule is refused even though the dates are
        // set as text directly.
        type(add, R.id.et_man1, "20");
        type(add, R.id.et_jian1, "20");
        click(add, R.id.tv_add);
        waitForToast("请正确设置满减规则！");
        // The refusal must leave the store's three activities untouched.
        assertEquals(3, SERVER.store().section("market").getAsJsonArray("activities").size());
    }

    @Test
    public void detailShowsTheRulesAndClosesTheActivity() {
        Intent intent = new Intent(BaseApplication.getContext(), AcDetailActivity.class).putExtra("id", "1").putExtra("type", "1");
        AcDetailActivity detail = start(AcDetailActivity.class, intent);
        waitUntil("the detail", () -> "满30减5".equals(text(detail, R.id.tv_name)));
        // The rules are shown one per line, joined by a newline.
        assertEquals("满30减5\n满60减12", text(detail, R.id.tv_youhui));
        click(detail, R.id.tv_close);
        dialog().findViewById(R.id.tv_sure).performClick();
        // Activity id "1" is index 0 in the store, and closing it sets its closed field to "1".
        waitUntil("the activity closed", () -> "1".equals(SERVER.store().section("market").getAsJsonArray("activities")
                .get(0).getAsJsonObject().get("closed").getAsString()));
    }
}
