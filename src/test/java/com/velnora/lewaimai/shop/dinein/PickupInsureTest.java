package com.velnora.lewaimai.shop.dinein;

import static org.junit.Assert.assertEquals;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.qucan.QuCanPActivity;
import com.velnora.lewaimai.shop.function.qucan.insure.InsureActivity;
import com.velnora.lewaimai.shop.function.qucan.insure.InsureRecordActivity;
import com.velnora.lewaimai.shop.function.qucan.insure.RenzhengActivity;

import org.junit.Test;

import shopserver.Json;

/** The pickup station's insurance plan: bought once certified, its records; certification first. */
public class PickupInsureTest extends DineInTestBase {

    /** The insurance screen, opened from the station home's profile tab. */
    static InsureActivity insurance(String account) {
        QuCanPActivity home = pickupHome(account);
        home.findViewById(R.id.rb_mine).performClick();
        home.findViewById(R.id.ll_insure).performClick();
        InsureActivity insure = follow(home, InsureActivity.class);
        settle(500);
        return insure;
    }

    @Test
    public void aCertifiedStationBuysThePlanBorneByItsAreaAndSeesItInTheRecords() {
        InsureActivity insure = insurance("qucan02");
        tap(insure, R.id.tv_buy);
        clickInDialog(R.id.tv_pay);
        waitForToast("购买成功！");
        assertEquals("2", Json.str(SERVER.store().find("accounts", "username", "qucan02").getAsJsonObject("info"), "guard_status"));
        tap(insure, R.id.tv_record);
        InsureRecordActivity records = follow(insure, InsureRecordActivity.class);
        waitUntil("the plan in the records", () -> list(records, R.id.mylistview).getCount() == 1);
    }

    @Test
    public void aStationNotCertifiedIsSentToCertification() {
        InsureActivity insure = insurance("qucan03");
        tap(insure, R.id.tv_buy);
        waitForToast("请先实名认证！");
        follow(insure, RenzhengActivity.class);
    }
}
