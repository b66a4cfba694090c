/*
 * Drives the shop settings screens under Robolectric and then checks what the server behind SERVER
 * stored. Most tests use shop 1. A test either starts a screen directly with the extras it reads,
 * or goes through baseSetItem or highSetItem, which open the base or high settings screen, click
 * one entry and return the Intent that click started. The test then starts that Intent's activity,
 * waits until the server's data shows in the form, acts on it, waits for the confirming toast and
 * reads the stored shop, finance or shopgoods data. The owner is logged in before each test by
 * ShopGoodsTestBase.
 */
package com.velnora.lewaimai.shop.shopgoods;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.function.shop.AddServiceNewActivity;
import com.velnora.lewaimai.shop.function.shop.AddShopActivity;
import com.velnora.lewaimai.shop.function.shop.AddShopImageActivity;
import com.velnora.lewaimai.shop.function.shop.BaseSetActivity;
import com.velnora.lewaimai.shop.function.shop.BusinessInfoActivity;
import com.velnora.lewaimai.shop.function.shop.HighSetActivity;
import com.velnora.lewaimai.shop.function.shop.PaymentInfoActivity;
import com.velnora.lewaimai.shop.function.shop.ShopBuildPrintActivity;
import com.velnora.lewaimai.shop.function.shop.WaimaiAddServiceActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop's base and high settings (基本设置, 高级设置 of the shop manager), its pictures, printing
 * by building, binding a delivery platform and buying a rank.
 */
public class ShopSettingsTest extends ShopGoodsTestBase {

    /** Opens the base settings of shop 1 and its item with this title. */
    private static Intent baseSetItem(String title) {
        // The "audit" extra "2" goes along with the shop id. Each cell is built through the grid's
        // adapter, so finding the title does not depend on which cells the grid has laid out.
        BaseSetActivity set = start(BaseSetActivity.class,
                new Intent(BaseApplication.getContext(), BaseSetActivity.class).putExtra("shopId", "1").putExtra("audit", "2"));
        GridView grid = set.findViewById(R.id.gv_base_set);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            android.view.View cell = grid.getAdapter().getView(i, null, grid);
            if (title.equals(((android.widget.TextView) cell.findViewById(R.id.tv_shop_grid_view)).getText().toString())) {
                // The built cell and its index, passed as both position and id, fire the grid's
                // item listener. nextStarted then hands back the Intent that the click started,
                // for the caller to start.
                grid.performItemClick(cell, i, i);
                return nextStarted(set);
            }
        }
        // This is reached only when no cell's label equals title.
        throw new AssertionError("no item " + title);
    }

    /**
     * Starts the high settings screen for shop 1, clicks the view with this id and returns the
     * Intent the click started. This screen takes the lower-case key "shopid", while baseSetItem
     * uses "shopId".
     */
    private static Intent highSetItem(int id) {
        Intent intent = new Intent(BaseApplication.getContext(), HighSetActivity.class)
                .putExtra("shopid", "1").putExtra("delivery_mode", "2").putExtra("role_type", "0");
        HighSetActivity set = start(HighSetActivity.class, intent);
        click(set, id);
        return nextStarted(set);
    }

    /**
     * Shop 1 is looked up again in the store's "shops" list on every call, so checks made after a
     * save see the updated row.
     */
    private static JsonObject shop() {
        return stored("shops", "id", "1");
    }

    @Test
    public void editsTheShopsBasicInfo() {
        AddShopActivity screen = start(AddShopActivity.class, baseSetItem("基本信息"));
        // The test types only after the loaded name shows, so the arriving data cannot replace the
        // new values.
        waitUntil("the shop's info", () -> "湘味小馆".equals(text(screen, R.id.et_add_shop_name)));
        type(screen, R.id.et_add_shop_name, "湘味小馆二号");
        type(screen, R.id.et_add_shop_address, "五一大道1号");
        // tap first idles the main looper, so any pending reset of a click guard has run before
        // the submit click.
        tap(screen, R.id.btn_add_shop_submit);
        waitForToast("店铺基本信息修改成功！");
        assertEquals("湘味小馆二号", shop().get("shop_name").getAsString());
        assertEquals("五一大道1号", shop().get("shop_address").getAsString());
    }

    @Test
    public void closesTheShopInItsBusinessInfo() {
        // The ll_sale entry opens BusinessInfoActivity. One child in ll_week_info means the stored
        // business hours have arrived.
        BusinessInfoActivity screen = start(BusinessInfoActivity.class, highSetItem(R.id.ll_sale));
        ViewGroup weeks = screen.findViewById(R.id.ll_week_info);
        waitUntil("the business hours", () -> weeks.getChildCount() == 1);
        // This toggles the shop's state switch. Saving through the toolbar's 保存 text must then
        // store the status CLOSED.
        tap(screen, R.id.iv_shop_state);
        clickText(screen.findViewById(R.id.toolbar), "保存");
        waitForToast("设置成功");
        assertEquals("CLOSED", shop().get("shop_status").getAsString());
    }

    @Test
    public void anOrderLimitWithoutItsCountIsRefused() {
        BusinessInfoActivity screen = start(BusinessInfoActivity.class, highSetItem(R.id.ll_sale));
        ViewGroup weeks = screen.findViewById(R.id.ll_week_info);
        waitUntil("the business hours", () -> weeks.getChildCount() == 1);
        // The order limit is turned on and its count is cleared to "", so saving must stop with
        // the toast that asks for a daily order limit.
        tap(screen, R.id.iv_order_limit);
        type(screen, R.id.et_order_limit, "");
        clickText(screen.findViewById(R.id.toolbar), "保存");
        waitForToast("请设置店铺每天单量限制！");
    }

    @Test
    public void savesThePaymentAccount() {
        PaymentInfoActivity screen = start(PaymentInfoActivity.class, baseSetItem("收款信息"));
        // the stored account fills the form when it comes, over what was typed before
        waitUntil("the stored account", () -> "招商银行".equals(text(screen, R.id.tv_shop_payment_bank_name)));
        type(screen, R.id.et_shop_payment_name, "张三");
        type(screen, R.id.et_shop_payment_card, "6222 0000 1111 2222");
        tap(screen, R.id.btn_shop_payment_submit);
        waitForToast("设置打款信息成功！");
        // The card is typed with spaces and stored without them: "6222 0000 1111 2222" becomes
        // "6222000011112222".
        assertEquals("6222000011112222", SERVER.store().section("finance").getAsJsonObject("bank").get("card_no").getAsString());
    }

    @Test
    public void theBankOfTheStoredAccountCanBeChanged() {
        PaymentInfoActivity screen = start(PaymentInfoActivity.class, baseSetItem("收款信息"));
        waitUntil("the stored account", () -> "招商银行".equals(text(screen, R.id.tv_shop_payment_bank_name)));
        // The bank row opens a dialog whose list is filled from the server, and the test expects
        // two banks in it.
        tap(screen, R.id.ll_shop_payment_bank_name);
        android.app.Dialog banks = dialog();
        android.widget.ListView list = banks.findViewById(R.id.lv_diliveryman);
        waitUntil("the banks", () -> list.getAdapter().getCount() == 2);
        // Position 1 is chosen and confirmed. The field must then show 中国工商银行 instead of the
        // stored 招商银行. Nothing is saved, so only the screen's text is checked.
        list.performItemClick(null, 1, 1);
        banks.findViewById(R.id.tv_confirm).performClick();
        assertEquals("中国工商银行", text(screen, R.id.tv_shop_payment_bank_name));
    }

    @Test
    public void addsADeliveryServiceFee() {
        // The delivery entry ll_waimai leads from the add-service screen to the fee screen, and
        // that Intent is started as its own activity.
        AddServiceNewActivity services = start(AddServiceNewActivity.class, highSetItem(R.id.ll_addService));
        click(services, R.id.ll_waimai);
        WaimaiAddServiceActivity screen = start(WaimaiAddServiceActivity.class, nextStarted(services));
        waitUntilLoaded(); // the stored fees, which replace the rows shown, are in
        tap(screen, R.id.ll_add_service);
        ViewGroup items = screen.findViewById(R.id.ll_detial);
        // The row just added by ll_add_service is the last child of ll_detial.
        ViewGroup item = (ViewGroup) items.getChildAt(items.getChildCount() - 1);
        ((android.widget.EditText) item.findViewById(R.id.et_name)).setText("夜间服务费");
        ((android.widget.EditText) item.findViewById(R.id.et_guding)).setText("2");
        // Start time and end time each open a picker, which is accepted with 确定 at its default.
        // dialog() returns the latest dialog, so each picker is confirmed before the next one
        // opens.
        item.findViewById(R.id.tv_starttime).performClick();
        clickText(dialog().getWindow().getDecorView(), "确定");
        item.findViewById(R.id.tv_endtime).performClick();
        clickText(dialog().getWindow().getDecorView(), "确定");
        clickText(screen.findViewById(R.id.toolbar), "保存");
        waitForToast("设置成功！");
        // The check reads the first fee in shop 1's stored addservice list.
        JsonObject fee = SERVER.store().section("shopgoods").getAsJsonObject("shops").getAsJsonObject("1")
                .getAsJsonObject("addservice").getAsJsonArray("addservice").get(0).getAsJsonObject();
        assertEquals("夜间服务费", fee.get("name").getAsString());
        assertEquals("2", fee.get("price").getAsString());
    }

    @Test
    public void printsTheOrdersOfTheBuildings() {
        ShopBuildPrintActivity screen = start(ShopBuildPrintActivity.class,
                new Intent(BaseApplication.getContext(), ShopBuildPrintActivity.class).putExtra("shopid", "1"));
        RecyclerView buildings = screen.findViewById(R.id.recyclerView);
        // Each poll lets 50 ms of looper time pass so the RecyclerView can lay out rows. Without
        // this its child count would stay 0.
        waitUntil("the buildings", () -> {
            frames(50);
            return buildings.getChildCount() > 0;
        });
        tap(screen, R.id.tv_all_print);
        // Printing everything asks for confirmation, and tv_confirm in that dialog accepts it.
        dialog().findViewById(R.id.tv_confirm).performClick();
        waitForToast("打印成功！");
        // The count shown in tv_count must equal the number of stored orders that now carry
        // print_times. For example, a shown "3" needs three such orders.
        long printed = SERVER.store().rows("orders").stream().filter(o -> o.has("print_times")).count();
        assertEquals(text(screen, R.id.tv_count), String.valueOf(printed));
    }

    @Test
    public void addsAShopPictureTakenByTheCamera() throws Exception {
        // Bimp's static bmp and drr lists are cleared first, so pictures from an earlier test do
        // not appear in this grid.
        com.velnora.lewaimai.shop.util.picutils.Bimp.bmp.clear();
        com.velnora.lewaimai.shop.util.picutils.Bimp.drr.clear();
        AddShopImageActivity screen = start(AddShopImageActivity.class,
                new Intent(BaseApplication.getContext(), AddShopImageActivity.class).putExtra("shopid", "1"));
        settle(300);
        // allowCamera clears FileProvider's cached folders and grants the camera and storage
        // permissions before the photo is requested.
        allowCamera(screen);
        GridView photos = screen.findViewById(R.id.gv_add_shop_image);
        // Position 0 of the picture grid opens the source dialog, where tv_photograph picks the
        // camera. photograph() then answers with a small JPEG at the requested output.
        photos.performItemClick(null, 0, 0);
        dialog().findViewById(R.id.tv_photograph).performClick();
        photograph(screen);
        settle(300);
        clickText(screen.findViewById(R.id.toolbar), "保存");
        waitForToast("提交成功");
        String img = shop().get("shop_img").getAsString();
        // The stored path must begin with /upload_files/. On failure, the assertion message shows
        // the path that was actually stored.
        org.junit.Assert.assertTrue(img, img.startsWith("/upload_files/"));
    }

    /** The merchant authorizes on the platform's page (fetched as a browser would); back on the screen it shows bound. */
    @Test
    public void bindsTheShopToAPlatform() throws Exception {
        // A controller is used here instead of start(), so the test can later pause and resume
        // this same activity.
        org.robolectric.android.controller.ActivityController<com.velnora.lewaimai.shop.function.shop.PingtaiBindActivity> controller =
                org.robolectric.Robolectric.buildActivity(com.velnora.lewaimai.shop.function.shop.PingtaiBindActivity.class,
                        new Intent(BaseApplication.getContext(), com.velnora.lewaimai.shop.function.shop.PingtaiBindActivity.class)
                                .putExtra("shopid", "1")).setup();
        com.velnora.lewaimai.shop.function.shop.PingtaiBindActivity screen = controller.get();
        waitUntil("the bindings", () -> "去绑定".equals(text(screen, R.id.tv_meituan_bind)));
        tap(screen, R.id.tv_meituan_bind);
        waitUntil("the platform's page", () -> shadowOf(screen).peekNextStartedActivity() != null);
        // The screen starts another activity with the page in its "url" extra. The test opens that
        // page over HTTP itself and expects status 200.
        String page = nextStarted(screen).getStringExtra("url");
        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(page).openConnection();
        assertEquals(200, get.getResponseCode());
        // Pausing and then resuming runs the screen's resume handling again, after which the label
        // must change to 解除绑定.
        controller.pause().resume();
        waitUntil("the shop bound", () -> "解除绑定".equals(text(screen, R.id.tv_meituan_bind)));
    }

    /** A rank is paid online by a service that isn't here: the payment opens and the order stays unpaid. */
    @Test
    public void buysARankThatStaysUnpaid() {
        com.velnora.lewaimai.shop.function.shop.ShopRankActivity screen = start(com.velnora.lewaimai.shop.function.shop.ShopRankActivity.class);
        android.widget.Spinner sets = screen.findViewById(R.id.tv_type);
        // the sets after the placeholder 请选择
        waitUntil("the rank sets", () -> sets.getAdapter() != null && sets.getAdapter().getCount() == 2);
        // Index 1 is the first real set after the placeholder. frames lets the selection listener
        // run before the payment way is picked and paid.
        sets.setSelection(1);
        frames(100);
        tap(screen, R.id.ll_weixin);
        tap(screen, R.id.tv_pay);
        waitUntil("the payment", () -> shadowOf(screen).peekNextStartedActivity() != null);
        // The started screen is compared by its class name string.
        assertEquals("com.velnora.lewaimai.shop.function.financial.ChargeIngActivity", nextStarted(screen).getComponent().getClassName());
        // The newest recharge is the last entry in the list. It must hold price "30.00" and status
        // "1", and exactly one rank record must exist.
        com.google.gson.JsonArray orders = SERVER.store().section("finance").getAsJsonObject("third").getAsJsonArray("recharges");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("30.00", order.get("price").getAsString());
        assertEquals("1", order.get("status").getAsString());
        assertEquals(1, SERVER.store().section("shopgoods").getAsJsonObject("rank").getAsJsonArray("records").size());
    }
}
