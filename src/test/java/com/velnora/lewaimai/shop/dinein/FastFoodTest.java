/*
 * Robolectric tests for counter fast-food checkout, driven through the real activities and checked
 * against the test server's stored sections. checkoutOf builds the shared start: it logs in as
 * owner, adds the first goods a given number of times, and follows the submit into
 * FastSettlementAty. scanCoupon then feeds a scanned code back as an activity result and starts
 * FVerifyCouponActivity with the intent the checkout asked for. Tests hand results back between
 * screens by hand with shadowOf(...).receiveResult, so each step happens in the order the app
 * would see it.
 */
package com.velnora.lewaimai.shop.dinein;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnora.lewaimai.shop.R;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.bean.fastfood.GoodsListBean;
import com.velnora.lewaimai.shop.function.fastfood.FVerifyCouponActivity;
import com.velnora.lewaimai.shop.function.fastfood.FastChooseActivity;
import com.velnora.lewaimai.shop.function.fastfood.FastPaySuccessAty;
import com.velnora.lewaimai.shop.function.fastfood.FastSettlementAty;
import com.velnora.lewaimai.shop.function.fastfood.ShopCart;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import shopserver.Json;

/** Fast food at the counter: goods into the cart, packed, a coupon verified, paid by a scanned code. */
public class FastFoodTest extends DineInTestBase {

    /** The counter's checkout with the first goods (辣椒炒肉, 28.00) taken this many times. */
    static FastSettlementAty checkoutOf(int times) {
        loginAsOwner();
        FastChooseActivity choose = start(FastChooseActivity.class);
        RecyclerView goods = choose.findViewById(R.id.rv_goods);
        // The goods load asynchronously, so the wait holds until the adapter has at least one row.
        waitUntil("the goods", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        // RecyclerView only creates view holders after measure and layout; without these two calls
        // findViewHolderForAdapterPosition(0) would find nothing to click.
        goods.measure(0, 0);
        goods.layout(0, 0, 480, 800);
        for (int i = 0; i < times; i++) {
            // Each click adds one more of the first goods. With times 2 that makes 2 × 28.00 =
            // 56.00 at the checkout.
            goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llAdd).performClick();
        }
        tap(choose, R.id.tvSubmit);
        return follow(choose, FastSettlementAty.class);
    }

    /** Scans the coupon's code at the checkout and opens its verification. */
    static FVerifyCouponActivity scanCoupon(FastSettlementAty checkout, String code) {
        // The coupon row starts a scan, and the camera permission is granted on the shadow
        // application before it is tapped.
        shadowOf(BaseApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        tap(checkout, R.id.ll_coupon_value);
        // The scanner's answer comes back as RESULT_OK with the code under "result", matched to
        // the request the checkout made.
        shadowOf(checkout).receiveResult(nextForResult(checkout), Activity.RESULT_OK, new Intent().putExtra("result", code));
        // Reacting to the code, the checkout asks for another result; that request intent is the
        // one used to start the verification screen.
        return start(FVerifyCouponActivity.class, nextForResult(checkout));
    }

    @Test
    public void aCouponVerifiedAtTheCounterTakesItsValueOffAndThePaidOrderIsKept() {
        // Two of the 28.00 goods give 56.00, from which the 10.00 coupon is taken, leading to the
        // 46.00 checked below.
        FastSettlementAty checkout = checkoutOf(2);
        FVerifyCouponActivity verify = scanCoupon(checkout, "12345678");
        waitUntil("the coupon usable", () -> "确认使用".contentEquals(((TextView) verify.findViewById(R.id.btn_ok)).getText()));
        tap(verify, R.id.btn_ok);
        // The verification's result code and intent are passed back to the checkout as the app
        // would on finishing it.
        shadowOf(checkout).receiveResult(new Intent(checkout, FVerifyCouponActivity.class), shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        assertEquals("10.00元优惠券", ((TextView) checkout.findViewById(R.id.tv_coupon_value)).getText().toString());
        tap(checkout, R.id.ll_paytype);
        // The first choice of the payment-type dialog is picked before submitting.
        clickInDialog(R.id.ll_select_1);
        tap(checkout, R.id.tvSubmit);
        FastPaySuccessAty pay = follow(checkout, FastPaySuccessAty.class);
        tap(pay, R.id.btn_scan);
        shadowOf(pay).receiveResult(nextForResult(pay), Activity.RESULT_OK, new Intent().putExtra("result", "280000000000000002"));
        waitForToast("收银成功！");
        // The first fast-food order stored at the server must total 56.00 − 10.00 = 46.00.
        assertEquals("46.00", Json.str(SERVER.store().section("dinein").getAsJsonArray("kuaican_orders").get(0).getAsJsonObject(), "total_price"));
        // Coupon row 601 is marked USED once the order is paid.
        assertEquals("USED", Json.str(rowOf("dinein", "coupons", "id", "601"), "status"));
    }

    @Test
    public void aCouponAmountOfOnlyADotTakesNothingOff() {
        FastSettlementAty checkout = checkoutOf(1);
        // The due amount is read before the coupon input so it can be compared after.
        String due = ((TextView) checkout.findViewById(R.id.tv_daizhifu)).getText().toString();
        tap(checkout, R.id.ll_coupon);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input_num)).setText(".");
        clickInDialog(R.id.dialog_confirm);
        assertEquals(due, ((TextView) checkout.findViewById(R.id.tv_daizhifu)).getText().toString());
    }

    @Test
    public void aCouponBelowItsFloorIsRefused() {
        // The same code is usable at 56.00 in the first test but refused here at 28.00, so its
        // minimum spend lies above 28.00 and at most 56.00.
        FVerifyCouponActivity verify = scanCoupon(checkoutOf(1), "12345678");
        waitUntil("the refusal", () -> "未达到最低消费金额".contentEquals(((TextView) verify.findViewById(R.id.tv_message)).getText()));
    }

    @Test
    public void packingAllStaysAsPackedWhenTheChoiceScreensBroadcastComesAfterIt() {
        // 剁椒鱼头 (packing 2.00 each) once mild and twice hot, as the choice screen's nature dialog adds them
        GoodsListBean.GoodsInfo fish = new Gson().fromJson("{\"id\":\"102\",\"name\":\"剁椒鱼头\",\"price\":\"58.00\",\"type_id\":\"11\","
                + "\"is_dabao\":\"1\",\"dabao_money\":\"2.00\",\"nature\":[{\"naturename\":\"辣度\",\"data\":[{\"naturevalue\":\"微辣\",\"price\":\"0\","
                + "\"is_selected\":true},{\"naturevalue\":\"特辣\",\"price\":\"0\"}]}]}", GoodsListBean.GoodsInfo.class);
        // The same GoodsInfo object is added three times, its selected nature changed between
        // adds, as the nature dialog on the choice screen does.
        ShopCart cart = new ShopCart();
        cart.addItem(fish);
        // From the second add on, the second nature value is selected instead of the first.
        fish.nature.get(0).data.get(0).is_selected = false;
        fish.nature.get(0).data.get(1).is_selected = true;
        cart.addItem(fish);
        cart.addItem(fish);
        FastSettlementAty checkout = start(FastSettlementAty.class,
                new Intent(BaseApplication.getContext(), FastSettlementAty.class).putExtra("fshopCart", cart));
        // Packing for all lines is set first and the "choose_pop" broadcast comes after it; the
        // test checks that the broadcast does not undo the packing.
        tap(checkout, R.id.tv_all_dabao);
        checkout.sendBroadcast(new Intent("choose_pop"));
        pass(100);
        ListView lines = checkout.findViewById(R.id.lv_goods_list);
        // The three adds show as one line of x3, and the packing fee is 3 × 2.00 = 6.0.
        assertEquals(1, lines.getAdapter().getCount());
        assertEquals("x3", ((TextView) lines.getAdapter().getView(0, null, lines).findViewById(R.id.tvCount)).getText().toString());
        assertEquals("6.0", ((TextView) checkout.findViewById(R.id.tv_dabao_fee)).getText().toString());
    }
}
