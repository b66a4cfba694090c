package com.velnora.lewaimai.shop.dinein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.zhengcan.CommitOrderActivity;
import com.velnora.lewaimai.shop.function.zhengcan.FoundingActivity;
import com.velnora.lewaimai.shop.function.zhengcan.InvoicingFragment;
import com.velnora.lewaimai.shop.function.zhengcan.PaySuccessActivity;
import com.velnora.lewaimai.shop.function.zhengcan.ZhengCanActivity;

import org.junit.Test;

import shopserver.Json;

/** Dine-in at tables: the tables, opening one, ordering into it, paying. */
public class TableOrderTest extends DineInTestBase {

    /** The owner's tables screen once its tables have come. */
    static ZhengCanActivity tables() {
        loginAsOwner();
        ZhengCanActivity screen = start(ZhengCanActivity.class);
        GridView grid = screen.findViewById(R.id.gv_content);
        waitUntil("the tables", () -> grid.getCount() == 3);
        return screen;
    }

    static FoundingActivity openTable(ZhengCanActivity screen, int position) {
        GridView grid = screen.findViewById(R.id.gv_content);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return follow(screen, FoundingActivity.class);
    }

    @Test
    public void anEmptyTableIsOpenedForItsGuests() {
        FoundingActivity table = openTable(tables(), 0);
        tap(table, R.id.tv_kaitai);
        waitUntil("the table's order", () -> orderAt("1") != null);
        assertEquals("1", Json.str(orderAt("1"), "order_status"));
        pass(1600);
        assertNotNull(table.orderId);
    }

    @Test
    public void goodsChosenIntoTheCartAreCommittedToTheTablesOrder() {
        FoundingActivity table = openTable(tables(), 0);
        tap(table, R.id.tv_kaitai);
        waitUntil("the table's order", () -> orderAt("1") != null);
        pass(1600);
        RecyclerView goods = table.findViewById(R.id.rv_goods);
        waitUntil("the goods", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        goods.measure(0, 0);
        goods.layout(0, 0, 480, 800);
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llAdd).performClick();
        tap(table, R.id.tvSubmit);
        CommitOrderActivity commit = follow(table, CommitOrderActivity.class);
        tap(commit, R.id.tv_commit);
        waitUntil("the round at the server", () -> orderAt("1").getAsJsonArray("rounds").size() == 1);
        assertEquals(1, orderAt("1").getAsJsonArray("rounds").get(0).getAsJsonObject().getAsJsonArray("food_list").size());
    }

    /** The shown view with this id in the table screen's tab of that class. */
    static View inTab(FoundingActivity table, Class<?> tab, int id) {
        pass(0);
        for (Fragment f : table.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** Opens the seeded table A2 (order 3001, 34.00 of goods) at its checkout tab. */
    static FoundingActivity checkout() {
        FoundingActivity table = openTable(tables(), 1);
        waitUntil("the table's goods", () -> table.goodsList != null && !table.goodsList.isEmpty());
        tap(table, R.id.rb_invoicing);
        return table;
    }

    static PaySuccessActivity payByAlipay(FoundingActivity table) {
        inTab(table, InvoicingFragment.class, R.id.ll_paytype).performClick();
        clickInDialog(R.id.ll_select_1);
        inTab(table, InvoicingFragment.class, R.id.tvSubmit).performClick();
        return follow(table, PaySuccessActivity.class);
    }

    @Test
    public void aTableIsPaidByAScannedCodeAndCleared() {
        PaySuccessActivity pay = payByAlipay(checkout());
        tap(pay, R.id.btn_scan);
        shadowOf(pay).receiveResult(nextForResult(pay), Activity.RESULT_OK, new Intent().putExtra("result", "280000000000000001"));
        waitForToast("收银成功！");
        assertEquals("2", Json.str(orderAt("2"), "order_status"));
        assertEquals("SUCCEEDED", Json.str(rowOf("dinein", "eatin_orders", "id", "5001"), "order_status"));
        tap(pay, R.id.btn_clear);
        waitForToast("清台成功");
        assertNull(orderAt("2"));
    }

    @Test
    public void aCodeThatIsNoPaymentCodeIsRefused() {
        PaySuccessActivity pay = payByAlipay(checkout());
        tap(pay, R.id.btn_scan);
        shadowOf(pay).receiveResult(nextForResult(pay), Activity.RESULT_OK, new Intent().putExtra("result", "12345"));
        waitForToast("收银失败！付款码无效");
        assertEquals("1", Json.str(orderAt("2"), "order_status"));
    }

    static JsonObject orderAt(String tableId) {
        JsonObject o = rowOf("dinein", "orders", "table_id", tableId);
        return o == null || "7".equals(Json.str(o, "order_status")) ? null : o;
    }
}
