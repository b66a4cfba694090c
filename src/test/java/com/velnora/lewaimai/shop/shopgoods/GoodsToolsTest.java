package com.velnora.lewaimai.shop.shopgoods;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.function.goods.BatchActivity;
import com.velnora.lewaimai.shop.function.goods.GoodSubClassifyActivity;
import com.velnora.lewaimai.shop.function.goods.GoodsClassifyActivity;
import com.velnora.lewaimai.shop.function.goods.GoodsNewListActivity;
import com.velnora.lewaimai.shop.function.goods.GoodsSearchActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The goods list's tools: search, batch actions, and a category's sub-categories. */
public class GoodsToolsTest extends ShopGoodsTestBase {

    private static GoodsNewListActivity goodsList() {
        Intent intent = new Intent(BaseApplication.getContext(), GoodsNewListActivity.class).putExtra("shopid", "1");
        return start(GoodsNewListActivity.class, intent);
    }

    private static ListView list(android.app.Activity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.xlv_content)).getRefreshableView();
    }

    private static long offSale() {
        return SERVER.store().rows("goods").stream()
                .filter(g -> "1".equals(g.get("shop_id").getAsString()) && "0".equals(g.get("status").getAsString())).count();
    }

    @Test
    public void searchesTheGoodsByName() {
        GoodsNewListActivity goods = goodsList();
        click(goods, R.id.iv_search);
        GoodsSearchActivity search = start(GoodsSearchActivity.class, nextStarted(goods));
        type(search, R.id.et_search_content, "辣椒");
        shadowOf(search).setCurrentFocus(search.findViewById(R.id.et_search_content));
        click(search, R.id.tv_search);
        waitUntil("the goods found", () -> rows(list(search)) == 1);
        rowWith(list(search), R.id.name, "辣椒炒肉");
    }

    @Test
    public void takesAllGoodsOfACategoryOffSaleAtOnce() {
        long before = offSale();
        GoodsNewListActivity goods = goodsList();
        click(goods, R.id.ll_piliang);
        BatchActivity batch = start(BatchActivity.class, nextStarted(goods));
        waitUntil("the category's goods", () -> rows(list(batch)) > 0);
        int shown = rows(list(batch));
        tap(batch, R.id.ll_all);
        tap(batch, R.id.ll_xiajia);
        waitUntil("the goods off sale", () -> offSale() == before + shown);
    }

    @Test
    public void aBatchActionWithNothingChosenIsRefused() {
        GoodsNewListActivity goods = goodsList();
        click(goods, R.id.ll_piliang);
        BatchActivity batch = start(BatchActivity.class, nextStarted(goods));
        waitUntil("the category's goods", () -> rows(list(batch)) > 0);
        tap(batch, R.id.ll_xiajia);
        waitForToast("请选择商品再进行操作！");
    }

    @Test
    public void addsASubCategory() {
        Intent intent = new Intent(BaseApplication.getContext(), GoodsClassifyActivity.class).putExtra("shopid", "1");
        GoodsClassifyActivity categories = start(GoodsClassifyActivity.class, intent);
        RecyclerView rows = categories.findViewById(R.id.recyclerView);
        waitUntil("the categories", () -> rows.getChildCount() == 2);
        rows.getChildAt(0).findViewById(R.id.classify_menu).performClick();
        dialog().findViewById(R.id.ll_sub_classify).performClick();
        GoodSubClassifyActivity sub = start(GoodSubClassifyActivity.class, nextStarted(categories));
        settle(300);
        clickText(sub.findViewById(R.id.toolbar), "新增");
        View form = dialog().getWindow().getDecorView();
        ((android.widget.EditText) form.findViewById(R.id.et_classfity_name)).setText("小炒");
        ((android.widget.EditText) form.findViewById(R.id.et_classfity_tag)).setText("X1");
        form.findViewById(R.id.btn_commit).performClick();
        waitForToast("添加成功");
        JsonObject added = stored("goods_types", "name", "小炒");
        assertEquals("11", added.get("parent_id").getAsString());
        waitUntil("the sub-category listed", () -> rows(list(sub)) == 1);
    }
}
