/*
 * Tests that add three more kinds of marketing activity and that read one activity's effect. add
 * is the shared entry point: it opens MarketingActivity, opens its add dialog, clicks the row with
 * the given id, and starts the screen that click launched. today confirms each date picker as it
 * appears, so both dates keep the picker's initial value. Each check reads the last element of the
 * store's market.activities array, which holds the newest activity.
 */
package com.velnora.lewaimai.shop.shopgoods;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.function.market.AcDetailActivity;
import com.velnora.lewaimai.shop.function.market.AcEffectActivity;
import com.velnora.lewaimai.shop.function.market.AddDeliveryJianActivity;
import com.velnora.lewaimai.shop.function.market.AddNewJianActivity;
import com.velnora.lewaimai.shop.function.market.AddShopBackActivity;
import com.velnora.lewaimai.shop.function.market.MarketingActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Marketing's other activities (new customers, delivery fee, coupons back) and an activity's effect. */
public class MarketAddTest extends ShopGoodsTestBase {

    /** Opens the add menu of the marketing screen and the kind of activity on row id. */
    private static <T extends Activity> T add(Class<T> screen, int id) {
        // A fresh marketing screen is started on every call, so each test begins from the same
        // state.
        MarketingActivity marketing = start(MarketingActivity.class, new Intent(BaseApplication.getContext(), MarketingActivity.class));
        click(marketing, R.id.tv_add);
        dialog().findViewById(id).performClick();
        return start(screen, nextStarted(marketing));
    }

    /** Picks today as the start and the end with the date pickers. */
    private static void today(Activity screen) {
        click(screen, R.id.tv_start);
        // Confirming without turning the picker keeps its initial date.
        clickText(dialog().getWindow().getDecorView(), "确定");
        tap(screen, R.id.tv_stop);
        clickText(dialog().getWindow().getDecorView(), "确定");
    }

    private static JsonObject lastActivity() {
        JsonArray all = SERVER.store().section("market").getAsJsonArray("activities");
        // The store holds three activities before a test, so a successful add gives four and this
        // reads index 3.
        return all.get(all.size() - 1).getAsJsonObject();
    }

    @Test
    public void addsANewCustomerDiscount() {
        AddNewJianActivity screen = add(AddNewJianActivity.class, R.id.ll_new);
        type(screen, R.id.et_name, "新客减4");
        type(screen, R.id.et_budget, "200");
        today(screen);
        type(screen, R.id.et_youhui, "4");
        tap(screen, R.id.tv_add);
        waitForToast("添加成功！");
        assertEquals("新客减4", lastActivity().get("activity_name").getAsString());
    }

    @Test
    public void addsAFixedDeliveryFeeCut() {
        AddDeliveryJianActivity screen = add(AddDeliveryJianActivity.class, R.id.ll_jian);
        type(screen, R.id.et_name, "减配送费2元");
        type(screen, R.id.et_budget, "100");
        today(screen);
        // Picks the fixed-amount kind of cut, whose amount goes in et_guding_jian.
        tap(screen, R.id.tv_guding);
        type(screen, R.id.et_guding_jian, "2");
        tap(screen, R.id.tv_add);
        waitForToast("添加成功！");
        assertEquals("减配送费2元", lastActivity().get("activity_name").getAsString());
    }

    @Test
    public void aDeliveryFeeCutWithoutItsAmountIsRefused() {
        AddDeliveryJianActivity screen = add(AddDeliveryJianActivity.class, R.id.ll_jian);
        type(screen, R.id.et_name, "减配送费");
        type(screen, R.id.et_budget, "100");
        today(screen);
        tap(screen, R.id.tv_guding);
        // No cut amount has been typed, so the form must refuse to submit.
        tap(screen, R.id.tv_add);
        waitForToast("请输入减免金额！");
        // The array still holds only the three activities that were there before the test.
        assertEquals(3, SERVER.store().section("market").getAsJsonArray("activities").size());
    }

    @Test
    public void addsCouponsGivenBackByTheShop() {
        AddShopBackActivity screen = add(AddShopBackActivity.class, R.id.ll_shop);
        type(screen, R.id.et_name, "进店领券");
        today(screen);
        // The first coupon card in ll_coupon; its fields are filled directly, not typed.
        ViewGroup card = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.ll_coupon)).getChildAt(0);
        ((android.widget.EditText) card.findViewById(R.id.et_coupon_name)).setText("3元券");
        ((android.widget.EditText) card.findViewById(R.id.et_coupon_value)).setText("3");
        ((android.widget.EditText) card.findViewById(R.id.et_coupon_need)).setText("20");
        ((android.widget.EditText) card.findViewById(R.id.et_stock)).setText("50");
        card.findViewById(R.id.tv_coupon_time).performClick();
        // Confirming the coupon's time dialog fills its validity before the form is submitted.
        dialog().findViewById(R.id.tv_confirm).performClick();
        tap(screen, R.id.tv_add);
        waitForToast("添加成功！");
        JsonObject added = lastActivity();
        assertEquals("进店领券", added.get("activity_name").getAsString());
        // The coupon card is stored as the first entry of the activity's promotion array, keeping
        // the card's name.
        assertEquals("3元券", added.getAsJsonArray("promotion").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void showsAnActivitysEffect() {
        // id "1" with type "1" is the stored full-reduction activity 满30减5.
        Intent intent = new Intent(BaseApplication.getContext(), AcDetailActivity.class).putExtra("id", "1").putExtra("type", "1");
        AcDetailActivity detail = start(AcDetailActivity.class, intent);
        waitUntil("the detail", () -> "满30减5".equals(text(detail, R.id.tv_name)));
        // The effect screen opens from the detail's toolbar item 活动效果.
        clickText(detail.findViewById(R.id.toolbar), "活动效果");
        AcEffectActivity effect = start(AcEffectActivity.class, nextStarted(detail));
        // Both the start and end pickers are confirmed unchanged, so the range covers only today.
        tap(effect, R.id.tv_start_time);
        clickText(dialog().getWindow().getDecorView(), "确定");
        tap(effect, R.id.tv_stop_time);
        clickText(dialog().getWindow().getDecorView(), "确定");
        tap(effect, R.id.tv_sure);
        // Waiting for a non-empty order count shows that the effect query has answered.
        waitUntil("the effect", () -> !text(effect, R.id.tv_order).isEmpty());
        // today's counted orders of the account's shops: 257.00 in all, four reach a reduction (34.00 off)
        assertEquals("4", text(effect, R.id.tv_order));
        // Amounts are shown with two decimals and the 元 suffix, for example 257 becomes "257.00元".
        assertEquals("257.00元", text(effect, R.id.tv_money));
        assertEquals("34.00元", text(effect, R.id.tv_total));
    }
}
