/*
 * Drives the goods category screens of shop 1 against the test server's store and checks the
 * goods_types rows saved there. The helpers open the list and wait until a given number of rows is
 * drawn, then find a drawn row by its name or read a category's stored sort. The tests cover three
 * cases: a new category added and then pinned first, a category without a name refused, and a
 * category that still holds goods kept when it is deleted.
 */
package com.velnora.lewaimai.shop.shopgoods;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.function.goods.EditClassifyActivity;
import com.velnora.lewaimai.shop.function.goods.GoodsClassifyActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Goods categories (商品分类, from the goods list or the shop's settings): add, sort, delete. */
public class CategoryTest extends ShopGoodsTestBase {

    /**
     * The wait counts the RecyclerView's children, which are the laid-out rows only. The count
     * must therefore equal the number of rows drawn on the screen.
     */
    private static GoodsClassifyActivity categories(int count) {
        Intent intent = new Intent(BaseApplication.getContext(), GoodsClassifyActivity.class).putExtra("shopid", "1");
        GoodsClassifyActivity screen = start(GoodsClassifyActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil("the categories", () -> list.getChildCount() == count);
        return screen;
    }

    private static View categoryRow(GoodsClassifyActivity screen, String name) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Only drawn rows are searched. A category that is not laid out ends in the AssertionError
        // below, even when it is stored.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_classify_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no category " + name);
    }

    private static String sort(String name) {
        // The sort is stored as a string, so the comparisons use "1", "2" and "3".
        return stored("goods_types", "name", name).get("sort").getAsString();
    }

    @Test
    public void addsACategoryAndPinsItFirst() {
        GoodsClassifyActivity screen = categories(2);
        clickText(screen.findViewById(R.id.toolbar), "新增");
        // The edit screen is started with the intent that the list screen asked to start.
        EditClassifyActivity edit = start(EditClassifyActivity.class, nextStarted(screen));
        type(edit, R.id.et_class_name, "凉菜");
        type(edit, R.id.et_tag, "C3");
        clickText(edit.findViewById(R.id.toolbar), "确认");
        waitForToast("添加成功");
        JsonObject added = stored("goods_types", "name", "凉菜");
        assertEquals("1", added.get("shop_id").getAsString());
        // The new category is stored for shop 1 with sort 3, after the two categories already
        // there.
        assertEquals("3", added.get("sort").getAsString());

        // A fresh list screen loads all three categories.
        screen = categories(3);
        categoryRow(screen, "凉菜").findViewById(R.id.iv_zhiding).performClick();
        // The pin is saved on the server asynchronously, so the test waits for it. Afterwards 凉菜
        // has sort 1, and 热菜 and 主食 move to 2 and 3.
        waitUntil("the new order", () -> "1".equals(sort("凉菜")));
        assertEquals("2", sort("热菜"));
        assertEquals("3", sort("主食"));
    }

    @Test
    public void aCategoryWithoutANameIsRefused() {
        // mode is static and outlives the other tests, so it is set before this screen starts.
        EditClassifyActivity.mode = 0;
        Intent intent = new Intent(BaseApplication.getContext(), EditClassifyActivity.class).putExtra("shopid", "1");
        EditClassifyActivity edit = start(EditClassifyActivity.class, intent);
        type(edit, R.id.et_tag, "C9");
        clickText(edit.findViewById(R.id.toolbar), "确认");
        waitForToast("分类名不能为空");
        // No row carries the tag C9, so the refusal sent nothing to the server.
        assertNull(stored("goods_types", "tag", "C9"));
    }

    @Test
    public void aCategoryThatHoldsGoodsStays() {
        GoodsClassifyActivity screen = categories(2);
        categoryRow(screen, "主食").findViewById(R.id.classify_menu).performClick();
        // The row's menu opens a dialog, and its remove entry asks for the category to be deleted.
        dialog().findViewById(R.id.ll_remove).performClick();
        waitForToast("该分类下还有商品，不能删除");
        // Category 12 is still stored under the name 主食.
        assertEquals("主食", stored("goods_types", "id", "12").get("name").getAsString());
    }
}
