/*
 * Covers three settings flows. A password change is refused while the old password is wrong and
 * accepted with OWNER_PASS. A new phone binds only with the code the server keeps for OWNER, and a
 * wrong code leaves bind_phone as it was. The single bonded Bluetooth device can be picked as the
 * default cashier printer, saved in prefs as is_use_ble_print and sureBle. Server-side results are
 * read from SERVER's store through Json.str.
 */
package com.velnora.lewaimai.shop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.ListView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.ShopTestBase;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.function.about.BindPhoneActivity;
import com.velnora.lewaimai.shop.function.about.ChangePsdActivity;
import com.velnora.lewaimai.shop.function.set.CashieringPrintSettingActivity;
import com.velnora.lewaimai.shop.function.set.PrintSettingActivity2;

import java.util.Collections;

import org.junit.Test;

import shopserver.Json;

/** My account and the print settings: password, phone, the default Bluetooth printer. */
public class AccountSettingsTest extends ShopTestBase {

    @Test
    public void changesThePasswordOnlyWithTheOldOne() {
        loginAsOwner();
        Activity change = start(ChangePsdActivity.class);
        // The old password goes into et_username. "wrong1" does not match, so the change must stop
        // with 原密码错误.
        type(change, R.id.et_username, "wrong1");
        type(change, R.id.et_newpsd, "new456");
        type(change, R.id.et_twopsd, "new456");
        click(change, R.id.tv_goset);
        waitForToast("原密码错误");

        // Only the old password is retyped, and both new fields still hold "new456" from the first
        // try.
        type(change, R.id.et_username, OWNER_PASS);
        click(change, R.id.tv_goset);
        waitForToast("密码修改成功，请重新登录");
        assertEquals("new456", Json.str(SERVER.store().account(OWNER), "password"));
    }

    @Test
    public void bindsANewPhoneWithTheCodeSentToIt() {
        loginAsOwner();
        Activity bind = start(BindPhoneActivity.class,
                new Intent(BaseApplication.getContext(), BindPhoneActivity.class).putExtra("type", "1"));
        type(bind, R.id.edt_phone, "13900000009");
        click(bind, R.id.tv_code);
        waitUntil("the code kept", () -> SERVER.store().state.containsKey("fincode:" + OWNER));
        // The wrong code is chosen to differ from the kept one: "111111" if the kept code is
        // "000000", otherwise "000000".
        type(bind, R.id.edt_code, "000000".equals(code()) ? "111111" : "000000");
        click(bind, R.id.btn_ok);
        settle(300);
        // After the wrong code, bind_phone still holds the earlier number.
        assertEquals("13800000001", Json.str(SERVER.store().account(OWNER), "bind_phone"));

        // code() reads the kept code again, so this time the right one is sent.
        type(bind, R.id.edt_code, code());
        click(bind, R.id.btn_ok);
        waitUntil("the phone bound", () -> "13900000009".equals(Json.str(SERVER.store().account(OWNER), "bind_phone")));
    }

    /**
     * Returns the code kept for OWNER as text. String.valueOf turns a missing entry into "null".
     */
    private static String code() {
        return String.valueOf(SERVER.store().state.get("fincode:" + OWNER));
    }

    @Test
    public void picksThePairedBluetoothPrinterAsDefault() {
        // Robolectric's adapter is enabled and given exactly one bonded device with this address,
        // so the printer list must show one row.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.enable();
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));

        Activity menu = start(PrintSettingActivity2.class);
        click(menu, R.id.ll_activity_print_setting_cashiering);
        Activity cashiering = start(CashieringPrintSettingActivity.class, nextStarted(menu));
        // Ticking the Bluetooth box must save is_use_ble_print at once, before any printer is
        // chosen.
        click(cashiering, R.id.cb_print_setting_cashiering_ble);
        assertTrue(prefs().getBoolean("is_use_ble_print", false));
        ListView list = cashiering.findViewById(R.id.lv_print_setting_cashiering_ble_list);
        assertEquals(1, list.getAdapter().getCount());
        // Clicking row 0 must store that device's address in prefs as sureBle.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("00:11:22:33:44:55", prefs().getString("sureBle", ""));
    }
}
