/*
 * Drives coupon redemption in CouponActivity against the "market" section of the test server's
 * store. Each test picks a shop in a dialog list and confirms it. It then grants the camera and
 * storage permissions and taps scan. The CaptureActivity2 start is intercepted, and its result,
 * with the code under "result", is fed back to the screen. Last, the coupon is confirmed in the
 * dialog that appears. The tests check the success and refusal toasts and the coupon's stored
 * status and used_shop_id.
 */
package com.velnora.lewaimai.shop.shopgoods;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.coupon.CouponActivity;
import com.velnora.lewaimai.shop.util.ZXing.activity.CaptureActivity2;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Coupons (优惠券核销): a customer's coupon, scanned in a chosen shop, is used once. */
public class CouponTest extends ShopGoodsTestBase {

    /** Chooses the shop, scans the code (the scanner hands it back) and confirms the coupon. */
    private static CouponActivity scanAndConfirm(String code) {
        CouponActivity screen = start(CouponActivity.class);
        openDialog(screen.findViewById(R.id.select_shop_info)); // once the shops are in
        ListView shops = dialog().findViewById(R.id.lv_diliveryman);
        // The dialog's list lays out its rows over these frames. getChildAt returns null until it
        // has done so.
        frames(100);
        shops.performItemClick(shops.getChildAt(0), 0, 0);
        dialog().findViewById(R.id.tv_confirm).performClick();
        // The confirmed shop's name now shows on the screen.
        assertEquals("湘味小馆", text(screen, R.id.tv_shop_info));

        // The permissions are granted before the tap. The scan then goes on to start the scanner
        // screen for a result.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(screen, R.id.btn_scan_captcha);
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CaptureActivity2.class.getName(), scan.intent.getComponent().getClassName());
        // The result is matched to the request by its intent. The screen receives RESULT_OK with
        // the scanned code under "result".
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", code));
        // The confirm dialog opens only once the coupon has been looked up, so the test waits for
        // its button.
        waitUntil("the coupon", () -> dialog().findViewById(R.id.btn_sure) != null);
        dialog().findViewById(R.id.btn_sure).performClick();
        return screen;
    }

    private static String status(int index) {
        // A coupon is found by its position in the coupons array. Its code plays no part in the
        // lookup.
        return SERVER.store().section("market").getAsJsonArray("coupons").get(index).getAsJsonObject().get("status").getAsString();
    }

    @Test
    public void usesACouponInTheChosenShop() {
        scanAndConfirm("12345678");
        waitForToast("核销成功");
        // The first stored coupon is marked used.
        assertEquals("used", status(0));
    }

    @Test
    public void leavingTheShopSelectorKeepsTheConfirmedShop() {
        CouponActivity screen = start(CouponActivity.class);
        openDialog(screen.findViewById(R.id.select_shop_info));
        ListView shops = dialog().findViewById(R.id.lv_diliveryman);
        frames(100);
        shops.performItemClick(shops.getChildAt(0), 0, 0);
        dialog().findViewById(R.id.tv_confirm).performClick();
        // reopened, the second shop tapped, then left without confirming
        openDialog(screen.findViewById(R.id.select_shop_info));
        ListView again = dialog().findViewById(R.id.lv_diliveryman);
        frames(100);
        // The second shop is tapped, and the dialog is then left through its exit button, not its
        // confirm button.
        again.performItemClick(again.getChildAt(1), 1, 1);
        dialog().findViewById(R.id.tv_exit).performClick();
        // The shop name still shows the shop confirmed first.
        assertEquals("湘味小馆", text(screen, R.id.tv_shop_info));

        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(screen, R.id.btn_scan_captcha);
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "12345678"));
        waitUntil("the coupon", () -> dialog().findViewById(R.id.btn_sure) != null);
        dialog().findViewById(R.id.btn_sure).performClick();
        waitForToast("核销成功");
        // The coupon is saved with used_shop_id "1", the id of the shop confirmed first, not the
        // shop tapped later.
        assertEquals("1", SERVER.store().section("market").getAsJsonArray("coupons").get(0).getAsJsonObject()
                .get("used_shop_id").getAsString());
    }

    @Test
    public void anExpiredCouponIsRefused() {
        scanAndConfirm("11112222");
        waitForToast("该优惠券已过期");
        // After the refusal, the coupon at index 2 keeps its unused status.
        assertEquals("unused", status(2));
    }
}
