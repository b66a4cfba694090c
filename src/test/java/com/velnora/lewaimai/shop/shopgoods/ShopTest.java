/*
 * Drives the shop settings screens against the test server from ShopGoodsTestBase: each test
 * starts a screen for a shop, waits until the server's data are shown, acts on the views, then
 * checks the toast and what the server stored. The helpers read a stored shop field, build an
 * intent that opens a screen on shop 1, and reach a shop manager through the shop search. Waiting
 * for the loaded data before typing or tapping keeps the load from replacing what the test
 * entered. The map test also checks the result intent that the screen returns to its caller.
 */
package com.velnora.lewaimai.shop.shopgoods;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.function.shop.BuyCameraActivity;
import com.velnora.lewaimai.shop.function.shop.DeliveryPriceActivity;
import com.velnora.lewaimai.shop.function.shop.PayModeActivity;
import com.velnora.lewaimai.shop.function.shop.ShopCodeActivity;
import com.velnora.lewaimai.shop.function.shop.ShopManagerActivity2;
import com.velnora.lewaimai.shop.function.shop.ShopRankRecordActivity;
import com.velnora.lewaimai.shop.function.shop.ShopSearchActivity;
import com.velnora.lewaimai.shop.shop.shopinfo.manager.MarkShopLocationActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The shop's settings (店铺管理, from the home shop tab and the shop list). */
public class ShopTest extends ShopGoodsTestBase {

    /**
     * Reads one field of a shop as a string from the server's "shops" rows, matched by id. Tests
     * use it to check what a save changed.
     */
    private static String shopRow(String id, String key) {
        return stored("shops", "id", id).get(key).getAsString();
    }

    /**
     * Opens a settings screen on shop 1 by setting the given extra to "1". The caller passes the
     * extra's name, so screens that read the id under different keys can share this helper.
     */
    private static Intent forShop(Class<?> screen, String key) {
        return new Intent(BaseApplication.getContext(), screen).putExtra(key, "1");
    }

    /** The shop manager of the one shop that the shop search finds by the word. */
    private static ShopManagerActivity2 managerOf(String word) {
        ShopSearchActivity search = start(ShopSearchActivity.class);
        type(search, R.id.et_search_content, word);
        // Gives the activity a focused view, as a real tap into the field would, before the search
        // is clicked.
        shadowOf(search).setCurrentFocus(search.findViewById(R.id.et_search_content));
        click(search, R.id.tv_search);
        ListView list = ((PullToRefreshListView) search.findViewById(R.id.xlv_content)).getRefreshableView();
        waitUntil("the shops found", () -> rows(list) == 1);
        // The click passes position 1 for the view of row 0, the first shop after the
        // pull-to-refresh list's header.
        list.performItemClick(row(list, 0), 1, 1);

        // The row click only queues the manager's intent. nextStarted takes that intent and the
        // manager is started from it by hand.
        return start(ShopManagerActivity2.class, nextStarted(search));
    }

    @Test
    public void searchesASwitchesToAndClosesAShop() {
        // The wait inside managerOf needs exactly one found row, so "二店" picks out shop 2 alone,
        // and the manager works on that shop.
        ShopManagerActivity2 manager = managerOf("二店");
        // the switch does nothing until the shop's state is in, and the screen shows the same shop before and after
        tapUntil("the shop closed", manager.findViewById(R.id.iv_shop_manager_shop_statue),
                () -> manager.findViewById(R.id.rl_shop_manager_shop_message).isShown());
        waitForToast("店铺已关闭！");
        // Shop 2 is stored as CLOSED while shop 1 stays OPEN, so the switch acted only on the
        // manager's own shop.
        assertEquals("CLOSED", shopRow("2", "shop_status"));
        assertEquals("OPEN", shopRow("1", "shop_status"));
    }

    @Test
    public void savesTheDeliveryPrices() {
        DeliveryPriceActivity screen = start(DeliveryPriceActivity.class, forShop(DeliveryPriceActivity.class, "shopid"));
        // Types only after the server's start price 15.00 is shown, so the loaded value does not
        // replace the typed one.
        waitUntil("the prices", () -> "15.00".equals(text(screen, R.id.et_start_price)));
        type(screen, R.id.et_start_price, "20");
        clickText(screen.findViewById(R.id.toolbar), "保存");
        waitForToast("设置成功");
        // The typed "20" is stored as "20.00", as basicprice under shop 1's settings object.
        assertEquals("20.00", stored("shops", "id", "1").getAsJsonObject("settings").get("basicprice").getAsString());
    }

    @Test
    public void aStartPriceThatIsNoAmountIsRefused() {
        DeliveryPriceActivity screen = start(DeliveryPriceActivity.class, forShop(DeliveryPriceActivity.class, "shopid"));
        waitUntil("the prices", () -> "15.00".equals(text(screen, R.id.et_start_price)));
        type(screen, R.id.et_start_price, "十五");
        clickText(screen.findViewById(R.id.toolbar), "保存");
        // A start price that is not a number gets the format tip. The next check confirms that the
        // stored price is still 15.00.
        waitForToast("起送价格式不正确");
        assertEquals("15.00", stored("shops", "id", "1").getAsJsonObject("settings").get("basicprice").getAsString());
    }

    /** The camera offer without a QR code: the buy page opens, and no code is offered to save. */
    @Test
    public void offersACameraWithoutAQrCode() {
        BuyCameraActivity screen = start(BuyCameraActivity.class, forShop(BuyCameraActivity.class, "shopid"));
        // Keeps tapping the buy button until a tap starts another screen.
        tapUntil("the buy page", screen.findViewById(R.id.tv_go_buy), () -> shadowOf(screen).peekNextStartedActivity() != null);
        // The buy page is opened with the url from the offer, which here is about:blank.
        assertEquals("about:blank", nextStarted(screen).getStringExtra("url"));
        // With no QR code in the offer, the save button stays GONE.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_save_wei).getVisibility());
    }

    /**
     * The camera offer's QR code saved to the phone: the tip says so, and the save's thread ends
     * (native graphics: the copy into the gallery decodes the saved picture).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savesTheCamerasQrCode() throws java.io.IOException {
        // Uploads a 40 by 30 JPEG to the test server under the key camera.jpg. The next lines
        // point the buy_camera offer's QR code url at /uploads/camera.jpg, so the screen has a
        // real picture to fetch and save.
        java.net.HttpURLConnection put = (java.net.HttpURLConnection) new java.net.URL(SERVER.url() + "/upload?key=camera.jpg").openConnection();
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "image/jpeg");
        android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, put.getOutputStream());
        assertEquals(200, put.getResponseCode());
        SERVER.store().section("shopgoods").getAsJsonObject("buy_camera").addProperty("yinshi_buy_qrcode_url", SERVER.url() + "/uploads/camera.jpg");

        BuyCameraActivity screen = start(BuyCameraActivity.class, forShop(BuyCameraActivity.class, "shopid"));
        // The save button turns VISIBLE only once a QR code has been offered, so this wait is also
        // the load.
        waitUntil("the QR code", () -> screen.findViewById(R.id.tv_save_wei).getVisibility() == View.VISIBLE);
        click(screen, R.id.tv_save_wei);
        waitUntil("the saved tip", () -> ShadowToast.getLatestToast() != null);
        // The tip is a toast with its own view, so its text is read from that view's tv_tip.
        assertEquals("二维码已保存您的手机", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_tip)).getText().toString());
        // Waits until no thread has a frame in BuyCameraActivity or any class whose name starts
        // with it, such as its inner classes. This means the save's background work has ended
        // before the test finishes.
        waitUntil("the save's thread to end", () -> Thread.getAllStackTraces().keySet().stream().noneMatch(
                t -> java.util.Arrays.stream(t.getStackTrace()).anyMatch(f -> f.getClassName().startsWith(BuyCameraActivity.class.getName()))));
    }

    /** The shop's pay modes, once they are in (the cash-on-delivery limit shows the shop's 0); a tap before would be undone by them. */
    private static PayModeActivity payModes() {
        PayModeActivity screen = start(PayModeActivity.class, forShop(PayModeActivity.class, "shopid"));
        waitUntil("the pay modes", () -> "0".equals(text(screen, R.id.et_pay_restrict_price)));
        return screen;
    }

    @Test
    public void savesThePayModes() {
        PayModeActivity screen = payModes();
        // One tap on online pay, saved, shows up as openpaythree "0" in shop 1's pay section on
        // the server.
        tap(screen, R.id.ll_online_pay);
        clickText(screen.findViewById(R.id.toolbar), "保存");
        waitForToast("设置成功");
        assertEquals("0", SERVER.store().section("shopgoods").getAsJsonObject("shops").getAsJsonObject("1")
                .getAsJsonObject("pay").get("openpaythree").getAsString());
    }

    @Test
    public void aShopWithoutAnyWayToPayIsRefused() {
        PayModeActivity screen = payModes();
        // After online, balance and cash on delivery are each tapped from their loaded state, the
        // save is refused with the tip that at least one way to pay is needed.
        tap(screen, R.id.ll_online_pay);
        tap(screen, R.id.ll_balance_pay);
        tap(screen, R.id.ll_pay_on_delivery);
        clickText(screen.findViewById(R.id.toolbar), "保存");
        waitForToast("最少要选择一种支付方式！");
    }

    @Test
    public void showsTheShopsQrCode() {
        ShopManagerActivity2 manager = managerOf("二店");
        // the owner's grid: 店铺二维码 is its sixth entry
        ((GridView) manager.findViewById(R.id.gv_shop_manage)).performItemClick(null, 5, 5);
        ShopCodeActivity screen = start(ShopCodeActivity.class, nextStarted(manager));
        // The shop's page url handed to the code screen is the server url plus /shop/ plus shop id
        // 2.
        assertEquals(SERVER.url() + "/shop/2", screen.getIntent().getStringExtra("shopUrl"));
        assertEquals("湘味小馆(二店)", text(screen, R.id.tv_shop_name));
        // The QR code image holds a bitmap, so the code was drawn from that url.
        assertNotNull(((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_code)).getDrawable()).getBitmap());
        // Gives the screen time for a late answer before it checks that the mini program's code is
        // hidden.
        settle(500);
        // the shop has no mini program, so its code stays hidden
        assertEquals(View.GONE, screen.findViewById(R.id.ll_wei_code).getVisibility());
    }

    @Test
    public void marksTheShopsPlaceOnTheMap() {
        Intent intent = new Intent(BaseApplication.getContext(), MarkShopLocationActivity.class)
                .putExtra("mLatitude", 28.185).putExtra("mLongitude", 112.943).putExtra("isAddShop", false);
        System.setProperty("shop.location", "28.1700,112.9300");
        MarkShopLocationActivity screen = start(MarkShopLocationActivity.class, intent);
        frames(100);
        // the user's own place is shown on the map once it is located
        com.amap.api.maps.AMap shown = ((com.amap.api.maps.MapView) screen.findViewById(R.id.mark_shop_map)).getMap();
        waitUntil("the user's place on the map", () -> shown.getMyLocation() != null);
        // the user pans the map under the marker
        shown.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(28.2, 112.95)));
        screen.findViewById(R.id.confirm).performClick();
        // Confirm ends the screen with RESULT_OK and returns the map's centre after the pan (28.2,
        // 112.95), not the position passed in (28.185, 112.943). The checks allow a difference of
        // 0.001.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(28.2, result.getDoubleExtra("latitude", 0), 0.001);
        assertEquals(112.95, result.getDoubleExtra("longitude", 0), 0.001);
    }

    @Test
    public void listsTheRankRecords() {
        ShopRankRecordActivity screen = start(ShopRankRecordActivity.class);
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.lv_list)).getRefreshableView();
        waitUntil("the records", () -> rows(list) == 1);
        // The one rank record's level is shown in the row's tv_level.
        assertEquals("首页推荐位", ((android.widget.TextView) row(list, 0).findViewById(R.id.tv_level)).getText().toString());
    }
}
