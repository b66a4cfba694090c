/*
 * Tests the station's insurance flow through InsureActivity: buying the plan, its records, and
 * certification through RenzhengActivity. insurance() is the common entry and waits until the
 * state line has loaded; qucan02 is expected to be certified and qucan03 not. The certification
 * test feeds the screen its photo results by hand: a file path for both card sides, and for the
 * handheld photo a camera result followed by a crop whose output file the test writes itself.
 * Outcomes are checked in the account's info object in the server's store.
 */
package com.velnora.lewaimai.shop.dinein;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.function.qucan.QuCanPActivity;
import com.velnora.lewaimai.shop.function.qucan.insure.InsureActivity;
import com.velnora.lewaimai.shop.function.qucan.insure.InsureRecordActivity;
import com.velnora.lewaimai.shop.function.qucan.insure.RenzhengActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import shopserver.Json;

/** The pickup station's insurance plan: bought once certified, its records; certification first. */
public class PickupInsureTest extends DineInTestBase {

    /** The insurance screen, opened from the station home's profile tab, once the station's profile (which 购买 needs) is in. */
    static InsureActivity insurance(String account) {
        QuCanPActivity home = pickupHome(account);
        home.findViewById(R.id.rb_mine).performClick();
        home.findViewById(R.id.ll_insure).performClick();
        InsureActivity insure = follow(home, InsureActivity.class);
        // The status line starts with "保障状态" only once the state has loaded, so no tap happens
        // before the screen knows the account.
        waitUntil("the insurance state", () -> ((TextView) insure.findViewById(R.id.tv_status)).getText().toString().startsWith("保障状态"));
        return insure;
    }

    @Test
    public void aCertifiedStationBuysThePlanBorneByItsAreaAndSeesItInTheRecords() {
        InsureActivity insure = insurance("qucan02");
        tap(insure, R.id.tv_buy);
        // tv_pay lives in the dialog the buy tap opens, not on the screen.
        clickInDialog(R.id.tv_pay);
        waitForToast("购买成功！");
        assertEquals("2", Json.str(SERVER.store().find("accounts", "username", "qucan02").getAsJsonObject("info"), "guard_status"));
        tap(insure, R.id.tv_record);
        InsureRecordActivity records = follow(insure, InsureRecordActivity.class);
        // The purchase just made is the one record expected.
        waitUntil("the plan in the records", () -> list(records, R.id.mylistview).getCount() == 1);
    }

    @Test
    public void aStationIsCertifiedWithItsCardsPhotosAndItsPhonesCode() throws Exception {
        InsureActivity insure = insurance("qucan03");
        tap(insure, R.id.ll_auth);
        RenzhengActivity auth = follow(insure, RenzhengActivity.class);
        // Lets the form finish opening for 300 ms before anything is typed.
        settle(300);
        type(auth, R.id.et_name, "李四");
        type(auth, R.id.et_no, "430104199001011234");
        type(auth, R.id.et_phone, "13800001203");
        tap(auth, R.id.tv_get_code);
        // The server keeps the code it issued for qucan03 in its state map under
        // "fincode:qucan03"; polling that key waits for the send to land.
        waitUntil("the code sent", () -> SERVER.store().state.get("fincode:qucan03") != null);
        type(auth, R.id.et_code, String.valueOf(SERVER.store().state.get("fincode:qucan03")));
        // Granted on the application before any photo is asked for, as the photo choices open the
        // camera.
        shadowOf(BaseApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        // Both card sides take the same steps: open the photo dialog, choose takePhoto, then
        // return result code 17 with image_path pointing at a fresh JPEG.
        for (int side : new int[]{R.id.fl_card_front, R.id.fl_card_back}) {
            tap(auth, side);
            clickInDialog(R.id.takePhoto);
            shadowOf(auth).receiveResult(nextForResult(auth), 17, new Intent().putExtra("image_path", photo().getPath()));
        }
        tap(auth, R.id.fl_hand);
        clickInDialog(R.id.takePhoto);
        // The handheld photo returns from the camera as RESULT_OK with an empty intent, after
        // which the screen starts a crop for a result.
        shadowOf(auth).receiveResult(nextForResult(auth), Activity.RESULT_OK, new Intent());
        Intent crop = nextForResult(auth);
        // The crop's output location comes from its EXTRA_OUTPUT extra; the test writes the
        // picture there before reporting the crop done.
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Files.copy throws if the target already exists, so this expects the crop's output file
        // not to be there yet.
        Files.copy(photo().toPath(), new File(cropped.getPath()).toPath());
        shadowOf(auth).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // tv_goset submits the whole form; check_status "1" in the account info marks it as in
        // review.
        tap(auth, R.id.tv_goset);
        waitUntil("the certification in review", () -> "1".equals(Json.str(SERVER.store().find("accounts", "username", "qucan03").getAsJsonObject("info"), "check_status")));
    }

    @Test
    public void aMistypedIdCardNumberLeavesTheFormOpen() {
        InsureActivity insure = insurance("qucan03");
        tap(insure, R.id.ll_auth);
        RenzhengActivity auth = follow(insure, RenzhengActivity.class);
        settle(300);
        // a letter typed in place of the 17th digit
        type(auth, R.id.et_no, "4301041990010112X4");
        // The field keeps the mistyped number exactly as typed.
        assertEquals("4301041990010112X4", ((TextView) auth.findViewById(R.id.et_no)).getText().toString());
        // The form has not been closed by the bad number.
        assertEquals(false, auth.isFinishing());
    }

    /** A picture file as the camera leaves one. */
    static File photo() throws Exception {
        // Created in the default temp folder and left there after the test.
        File f = File.createTempFile("card", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // An 8×8 bitmap at JPEG quality 80 makes a valid picture file; the try-with-resources
            // closes the stream before the file is returned.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return f;
    }

    @Test
    public void aStationNotCertifiedIsSentToCertification() {
        InsureActivity insure = insurance("qucan03");
        tap(insure, R.id.tv_buy);
        // qucan03 is not certified, so the buy tap only toasts and then opens the certification
        // screen.
        waitForToast("请先实名认证！");
        follow(insure, RenzhengActivity.class);
    }
}
