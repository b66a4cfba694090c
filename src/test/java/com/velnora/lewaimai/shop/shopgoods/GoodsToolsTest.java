/*
 * Tests for shop "1"'s goods tools, driven through Robolectric. Each test starts a screen with an
 * Intent, clicks its views, and takes the next screen from the Intent that the click launched. It
 * waits for the asynchronous load or save to finish, then checks a toast, the rows on screen, or
 * the JSON rows held by SERVER's store. goodsList and list share the route to the goods list and
 * to the ListView inside its pull-to-refresh wrapper. offSale reads the store directly, so a test
 * can compare the count before and after an action.
 */
package com.velnora.lewaimai.shop.shopgoods;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.function.goods.BatchActivity;
import com.velnora.lewaimai.shop.function.goods.EditGoodsActivity;
import com.velnora.lewaimai.shop.function.goods.GoodSubClassifyActivity;
import com.velnora.lewaimai.shop.function.goods.GoodsClassifyActivity;
import com.velnora.lewaimai.shop.function.goods.GoodsNewListActivity;
import com.velnora.lewaimai.shop.function.goods.GoodsSearchActivity;
import com.velnora.lewaimai.shop.function.goods.OnlinePhotoActivity;
import com.velnora.lewaimai.shop.function.goods.PresetOptionActivity;
import com.velnora.lewaimai.shop.function.goods.RecommendGoodsActivity;
import com.velnora.lewaimai.shop.function.shop.HighSetActivity;
import com.velnora.lewaimai.shop.util.picutils.Bimp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The goods list's tools: editing goods, search, batch actions, recommended goods, a category's
 * sub-categories, the online photo library and the order's preset options.
 */
public class GoodsToolsTest extends ShopGoodsTestBase {

    /**
     * Every check that filters store rows by shop_id "1" relies on the "shopid" extra given here.
     */
    private static GoodsNewListActivity goodsList() {
        Intent intent = new Intent(BaseApplication.getContext(), GoodsNewListActivity.class).putExtra("shopid", "1");
        return start(GoodsNewListActivity.class, intent);
    }

    /**
     * The PullToRefreshListView only wraps the list; rows, row and rowWith are given the inner
     * ListView that getRefreshableView returns.
     */
    private static ListView list(android.app.Activity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.xlv_content)).getRefreshableView();
    }

    /**
     * Counts shop "1"'s goods whose status is "0", read from the store rather than the screen, so
     * the count does not depend on what the list happens to show.
     */
    private static long offSale() {
        return SERVER.store().rows("goods").stream()
                .filter(g -> "1".equals(g.get("shop_id").getAsString()) && "0".equals(g.get("status").getAsString())).count();
    }

    @Test
    public void searchesTheGoodsByName() {
        GoodsNewListActivity goods = goodsList();
        click(goods, R.id.iv_search);
        // The search screen is started from the Intent that the list launched, so whatever extras
        // the list put on it reach the search screen as they would on a device.
        GoodsSearchActivity search = start(GoodsSearchActivity.class, nextStarted(goods));
        type(search, R.id.et_search_content, "辣椒");
        // The search field is made the current focus before the search click, as it would be after
        // typing on a device.
        shadowOf(search).setCurrentFocus(search.findViewById(R.id.et_search_content));
        click(search, R.id.tv_search);
        // Exactly one of the shop's goods matches "辣椒", and the next line checks that it is 辣椒炒肉.
        waitUntil("the goods found", () -> rows(list(search)) == 1);
        rowWith(list(search), R.id.name, "辣椒炒肉");
    }

    @Test
    public void takesAllGoodsOfACategoryOffSaleAtOnce() {
        // The count is taken before the screen opens, so the later "before + 2" measures only this
        // test's change.
        long before = offSale();
        GoodsNewListActivity goods = goodsList();
        click(goods, R.id.ll_piliang);
        BatchActivity batch = start(BatchActivity.class, nextStarted(goods));
        // the shop's four goods show first, then the first category's two, which 全选 selects
        waitUntil("the first category's goods", () -> rows(list(batch)) == 2);
        tap(batch, R.id.ll_all);
        tap(batch, R.id.ll_xiajia);
        // The two goods that 全选 ticked are the only new off-sale rows, for example 1 before
        // becomes 3 after.
        waitUntil("the goods off sale", () -> offSale() == before + 2);
    }

    @Test
    public void aBatchActionWithNothingChosenIsRefused() {
        GoodsNewListActivity goods = goodsList();
        click(goods, R.id.ll_piliang);
        BatchActivity batch = start(BatchActivity.class, nextStarted(goods));
        waitUntil("the category's goods", () -> rows(list(batch)) > 0);
        // Nothing has been ticked yet, so the off-sale action should be refused with the toast
        // below and should not reach the store.
        tap(batch, R.id.ll_xiajia);
        waitForToast("请选择商品再进行操作！");
    }

    @Test
    public void addsASubCategory() {
        Intent intent = new Intent(BaseApplication.getContext(), GoodsClassifyActivity.class).putExtra("shopid", "1");
        GoodsClassifyActivity categories = start(GoodsClassifyActivity.class, intent);
        RecyclerView rows = categories.findViewById(R.id.recyclerView);
        // Both categories must be laid out before the first row's menu is clicked; clicking
        // earlier would hit a missing child.
        waitUntil("the categories", () -> rows.getChildCount() == 2);
        rows.getChildAt(0).findViewById(R.id.classify_menu).performClick();
        dialog().findViewById(R.id.ll_sub_classify).performClick();
        GoodSubClassifyActivity sub = start(GoodSubClassifyActivity.class, nextStarted(categories));
        // A short pause lets the newly started sub-category screen load before its toolbar item is
        // clicked.
        settle(300);
        clickText(sub.findViewById(R.id.toolbar), "新增");
        View form = dialog().getWindow().getDecorView();
        ((android.widget.EditText) form.findViewById(R.id.et_classfity_name)).setText("小炒");
        ((android.widget.EditText) form.findViewById(R.id.et_classfity_tag)).setText("X1");
        form.findViewById(R.id.btn_commit).performClick();
        waitForToast("添加成功");
        JsonObject added = stored("goods_types", "name", "小炒");
        // The test expects "11" as the first category's id, so the new row must be linked to the
        // category whose menu was opened.
        assertEquals("11", added.get("parent_id").getAsString());
        waitUntil("the sub-category listed", () -> rows(list(sub)) == 1);
    }

    @Test
    public void editsTheGoodsPrice() {
        GoodsNewListActivity goods = goodsList();
        // All four of the shop's goods must be listed before one row is searched by name.
        waitUntil("the goods", () -> rows(list(goods)) == 4);
        rowWith(list(goods), R.id.name, "剁椒鱼头").findViewById(R.id.tv_edit).performClick();
        EditGoodsActivity edit = start(EditGoodsActivity.class, nextStarted(goods));
        waitUntil("the goods' info", () -> "剁椒鱼头".equals(text(edit, R.id.et_goods_name)));
        type(edit, R.id.et_goods_price, "62");
        clickText(edit.findViewById(R.id.toolbar), "保存修改");
        waitForToast("商品信息已更新");
        // The price is stored as a string, so it is parsed and compared within 0.001; "62", "62.0"
        // and "62.00" all pass.
        assertEquals(62.0, Double.parseDouble(stored("goods", "id", "102").get("price").getAsString()), 0.001);
    }

    /** Recommends the goods of both categories (four); the first category's two alone are too few. */
    @Test
    public void recommendsThreeToTwentyGoods() {
        GoodsNewListActivity goods = goodsList();
        click(goods, R.id.iv_menu);
        // The menu opens as a PopupWindow outside the activity's view tree, so Robolectric's
        // latest popup is used to reach it.
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_recommend).performClick();
        RecommendGoodsActivity screen = start(RecommendGoodsActivity.class, nextStarted(goods));
        ListView categories = screen.findViewById(R.id.lv_classify);
        // Both categories must be listed and the first category's two goods shown before 全选 is
        // tapped.
        waitUntil("the first category's goods", () -> rows(categories) == 2 && rows(list(screen)) == 2);
        tap(screen, R.id.ll_all);
        tap(screen, R.id.tv_commit);
        // Two selected goods are below the minimum of three, so the commit is refused.
        waitForToast("请推荐3-20个商品！");

        // Switches to the second category; the ticks already made in the first category carry
        // over.
        row(categories, 1).findViewById(R.id.ll_bg).performClick();
        waitUntil("the second category's goods", () -> {
            // rowWith throws an AssertionError while 米饭 is not yet listed, and the lambda turns
            // that into false so waitUntil keeps polling instead of failing.
            try {
                return rowWith(list(screen), R.id.name, "米饭") != null;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        // 全选 now adds the second category's goods, 2 + 2 = 4 in all, which is within 3 to 20.
        tap(screen, R.id.ll_all);
        tap(screen, R.id.tv_commit);
        waitForToast("设置成功！");
        // The four stored goods 101 to 104 must each end up with is_commend "1".
        for (String id : new String[]{"101", "102", "103", "104"}) {
            assertEquals("1", stored("goods", "id", id).get("is_commend").getAsString());
        }
    }

    @Test
    public void picksAPhotoFromTheOnlineLibrary() {
        // Bimp.newDrr is static and outlives a single test, so it is emptied first; the size check
        // below then counts only this pick.
        Bimp.newDrr.clear();
        OnlinePhotoActivity screen = start(OnlinePhotoActivity.class,
                new Intent(BaseApplication.getContext(), OnlinePhotoActivity.class).putExtra("name", "米饭"));
        android.widget.GridView grid = screen.findViewById(R.id.gv);
        // The library has one photo for the name "米饭".
        waitUntil("the library's photos", () -> grid.getAdapter().getCount() == 1);
        // The cell is built straight from the adapter with no convertView, and clicking its image
        // selects the photo.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.ff_img).performClick();
        clickText(screen.findViewById(R.id.toolbar), "确定");
        // 确定 finishes the screen with RESULT_OK and leaves the picked photo in Bimp.newDrr.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(1, Bimp.newDrr.size());
        assertEquals(true, Bimp.newDrr.get(0).url.endsWith("/uploads/library/mifan.jpg"));
    }

    @Test
    public void savesAPresetOrderField() {
        // the shop's fields are for delivery orders only: the screen ticks that once they (which replace the rows shown) are in
        SERVER.store().section("shopgoods").getAsJsonObject("defaults").getAsJsonObject("order_field").addProperty("open_order_field_ps_only", "1");
        HighSetActivity set = start(HighSetActivity.class, new Intent(BaseApplication.getContext(), HighSetActivity.class)
                .putExtra("shopid", "1").putExtra("delivery_mode", "2").putExtra("role_type", "0"));
        click(set, R.id.ll_preset);
        PresetOptionActivity screen = start(PresetOptionActivity.class, nextStarted(set));
        waitUntil("the shop's fields", () -> ((CheckBox) screen.findViewById(R.id.cb_only)).isChecked());
        tap(screen, R.id.tv_add_input);
        android.view.ViewGroup fields = screen.findViewById(R.id.ll_content);
        ((android.widget.EditText) fields.getChildAt(0).findViewById(R.id.et_name)).setText("餐具");
        ((android.widget.EditText) fields.getChildAt(0).findViewById(R.id.et_tips)).setText("需要几副");
        tap(screen, R.id.tv_save);
        waitForToast("设置成功！");
        // The saved fields sit under shops."1".order_field.order_field; the first entry is the one
        // just added, and type "2" is the kind that tv_add_input creates.
        JsonObject field = SERVER.store().section("shopgoods").getAsJsonObject("shops").getAsJsonObject("1")
                .getAsJsonObject("order_field").getAsJsonArray("order_field").get(0).getAsJsonObject();
        assertEquals("餐具", field.get("name").getAsString());
        assertEquals("2", field.get("type").getAsString());
    }
}
