/*
 * Tests for the shop list and for adding a shop through its chain of screens: the form, the map,
 * the licence, the payment account and the percentages. Each next screen is taken from the Intent
 * that opens returns after running the action that launches it, and the map's result is fed back
 * into the form by hand. shopList reaches the list through the home entry 店铺管理 and waits for both
 * shops. choose fills the form's choice dialogs. The test then logs in with the new merchant
 * account to check which shops it is given.
 */
package com.velnora.lewaimai.shop.shopgoods;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.function.goods.GoodsNewListActivity;
import com.velnora.lewaimai.shop.function.shop.AddShopActivity;
import com.velnora.lewaimai.shop.function.shop.PaymentInfoActivity;
import com.velnora.lewaimai.shop.function.shop.PercentageSetActivity;
import com.velnora.lewaimai.shop.function.shop.ShopListActivity;
import com.velnora.lewaimai.shop.function.shop.ShopManagerActivity2;
import com.velnora.lewaimai.shop.function.shop.ZizhiSeeActivity;
import com.velnora.lewaimai.shop.shop.shopinfo.manager.MarkShopLocationActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The shop list and a new shop: its info, place, licence, payment account and percentages. */
public class ShopAddTest extends ShopGoodsTestBase {

    private static ShopListActivity shopList() {
        // The home entry must resolve to ShopListActivity; the check fails early if it points
        // elsewhere.
        Intent opened = entry("店铺管理");
        assertEquals(ShopListActivity.class.getName(), opened.getComponent().getClassName());
        ShopListActivity screen = start(ShopListActivity.class, opened);
        // The list view and its adapter can be null before layout and before data; the checks run
        // in order so rows is only called once both exist.
        waitUntil("the shops", () -> {
            frames(50);
            ListView list = list(screen);
            return list != null && list.getAdapter() != null && rows(list) == 2;
        });
        return screen;
    }

    private static ListView list(Activity screen) {
        PullToRefreshListView list = screen.findViewById(R.id.xlv_content);
        // Returns null when the screen has no xlv_content view yet, which is why shopList's poll
        // tests for null.
        return list == null ? null : list.getRefreshableView();
    }

    /** Picks the row that shows text in the choice dialog the form opened and confirms it. */
    private static void choose(String text) {
        // The choice dialogs reuse the lv_diliveryman list, and each row's label sits in
        // tv_check_box_text.
        ListView options = dialog().findViewById(R.id.lv_diliveryman);
        for (int i = 0; i < rows(options); i++) {
            android.view.View row = row(options, i);
            if (text.equals(((android.widget.TextView) row.findViewById(R.id.tv_check_box_text)).getText().toString())) {
                // Selects the matching row, passing its index as both position and id, and then
                // confirms the dialog.
                options.performItemClick(row, i, i);
                dialog().findViewById(R.id.tv_confirm).performClick();
                return;
            }
        }
        // Reached only when no row shows the text, so the test fails and names the missing choice.
        throw new AssertionError("no choice " + text);
    }

    /** The home's 店铺管理 lists the shops; a shop's manager opens that shop's goods. */
    @Test
    public void listsTheShopsAndOpensOne() {
        ShopListActivity screen = shopList();
        ListView list = list(screen);
        rowWith(list, R.id.tv_shop_name, "湘味小馆");
        // The row at index 1 is clicked with position and id 2, and the goods list it leads to
        // must receive shopid "2".
        list.performItemClick(row(list, 1), 2, 2);
        ShopManagerActivity2 shop = start(ShopManagerActivity2.class, nextStarted(screen));
        tapTile(shop.findViewById(R.id.gv_shop_manage), "商品管理");
        Intent goods = nextStarted(shop);
        assertEquals(GoodsNewListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("2", goods.getStringExtra("shopid"));
    }

    @Test
    public void addsAShop() throws Exception {
        ShopListActivity list = shopList();
        // The camera and location are allowed up front, because the licence photo and the map
        // screen need them later in the flow.
        allowCamera(list);
        shadowOf(list.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        AddShopActivity add = start(AddShopActivity.class, opens(list, AddShopActivity.class, () -> click(list, R.id.ll_add_shop)));
        type(add, R.id.et_add_shop_name, "湘味小馆三店");
        click(add, R.id.select_trade_list_info);
        choose("中式快餐");
        openDialog(add.findViewById(R.id.select_shop_classify_list_info)); // once the areas are in
        choose("岳麓区");
        type(add, R.id.et_add_shop_legal_person, "李四");
        type(add, R.id.et_add_shop_address, "橘子洲1号");
        type(add, R.id.et_add_shop_phone, "13800001111");
        type(add, R.id.et_add_shop_merchant_account, "shop03");
        type(add, R.id.et_add_shop_merchant_pwd, "shop333");
        // the place, marked on the map screen
        Intent mark = opens(add, MarkShopLocationActivity.class, () -> tap(add, R.id.ll_get_location));
        MarkShopLocationActivity map = start(MarkShopLocationActivity.class, mark);
        frames(100);
        // the user pans the map under the marker
        ((com.amap.api.maps.MapView) map.findViewById(R.id.mark_shop_map)).getMap().moveCamera(
                com.amap.api.maps.CameraUpdateFactory.changeLatLng(new com.amap.api.maps.model.LatLng(28.19, 112.97)));
        map.findViewById(R.id.confirm).performClick();
        // Robolectric does not deliver results between activities by itself, so the map's result
        // code and Intent are passed back to the form under the Intent that opened the map.
        shadowOf(add).receiveResult(mark, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // A filled latitude shows that the form took the place chosen on the map.
        assertEquals(false, text(add, R.id.tv_add_shop_latitude).isEmpty());

        // Submitting the form opens the licence screen rather than saving the shop.
        ZizhiSeeActivity licence = start(ZizhiSeeActivity.class, opens(add, ZizhiSeeActivity.class, () -> tap(add, R.id.btn_add_shop_submit)));
        click(licence, R.id.ll_zi_zhi_business_license);
        dialog().findViewById(R.id.tv_photograph).performClick();
        // The licence photo is taken and then cropped before the pause lets its upload start.
        photograph(licence);
        crop(licence);
        settle(300);
        // the licence's upload thread opens the payment screen
        PaymentInfoActivity payment = start(PaymentInfoActivity.class, opens(licence, PaymentInfoActivity.class, () -> tap(licence, R.id.btn_zi_zhi_submit)));
        settle(300);
        type(payment, R.id.et_shop_payment_name, "李四");
        type(payment, R.id.et_shop_payment_card, "6222000011113333");

        PercentageSetActivity percentages = start(PercentageSetActivity.class, opens(payment, PercentageSetActivity.class, () -> tap(payment, R.id.btn_shop_payment_submit)));
        settle(300);
        tap(percentages, R.id.btn_shop_percentage_set_submit);
        waitForToast("店铺信息提交成功，已列入未审核列表，前往PC后台审核！");
        // The new shop is stored under the name typed into the form, together with the address
        // typed there.
        JsonObject shop = stored("shops", "shop_name", "湘味小馆三店");
        assertEquals("橘子洲1号", shop.get("shop_address").getAsString());
        // the shop's merchant logs in with the account the form gave, to the new shop alone (the
        // screens opened so far are forgotten, so that the login's next screen is its own)
        shadowOf(percentages.getApplication()).clearNextStartedActivities();
        // Logging in with the account typed into the form must lead to the home screen.
        assertEquals(screen(HOME).getName(), login("shop03", "shop333").getComponent().getClassName());
        // The login must store a shop_ids list that holds only the new shop's id, for example
        // ["3"].
        assertEquals("[\"" + shop.get("id").getAsString() + "\"]", prefs().getString("shop_ids", ""));
    }
}
