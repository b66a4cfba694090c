/*
 * Two print setting flows after an owner login. The receipt screen's quick-print box is tapped
 * once the shop's setting has loaded, and the change is checked in the server's shops table. The
 * kitchen flow adds a network printer through IpSetActivity, hands its result back by hand, then
 * checks the kitchen list and preferences.
 */
package com.velnora.lewaimai.shop.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.ShopTestBase;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.function.set.IpSetActivity;
import com.velnora.lewaimai.shop.function.set.KitchenPrintSettingActivity;
import com.velnora.lewaimai.shop.function.set.PrintSettingActivity2;
import com.velnora.lewaimai.shop.function.set.ReceiptSetActivity2;

import java.util.ArrayList;

import org.junit.Test;

import shopserver.Json;

/** The receipt settings (quick printing of booked orders) and the kitchen's network printers. */
public class PrintSetScreensTest extends ShopTestBase {

    @Test
    public void turnsQuickPrintingOnAtTheServer() {
        loginAsOwner();
        Activity receipt = start(ReceiptSetActivity2.class,
                new Intent(BaseApplication.getContext(), ReceiptSetActivity2.class).putExtra("source", "ble"));
        CheckBox quick = receipt.findViewById(R.id.cb_yudingdan);
        waitUntilLoaded(); // the shop's setting, which the tap turns over, is in
        click(receipt, R.id.cb_yudingdan);
        waitForToast("设置成功！");
        assertTrue(quick.isChecked());
        // Shop 1's quick_printing reads "1" afterwards, and the box is checked, so the tap turned
        // the setting on.
        assertEquals("1", Json.str(SERVER.store().find("shops", "id", "1"), "quick_printing"));
    }

    @Test
    public void addsAKitchenNetworkPrinter() {
        loginAsOwner();
        Activity menu = start(PrintSettingActivity2.class);
        click(menu, R.id.ll_activity_print_setting_kitchen);
        Activity kitchen = start(KitchenPrintSettingActivity.class, nextStarted(menu));
        ArrayList<View> add = new ArrayList<>();
        // The add action is found by its visible text within the toolbar, and the first match is
        // clicked.
        kitchen.findViewById(R.id.toolbar).findViewsWithText(add, "添加", View.FIND_VIEWS_WITH_TEXT);
        add.get(0).performClick();
        Intent adding = nextStarted(kitchen);
        Activity ip = start(IpSetActivity.class, adding);
        type(ip, R.id.et_create_edit_ip_name, "后厨");
        // Saving with only a name fails the address check, so all four number fields are needed.
        click(ip, R.id.tv_create_edit_ip_save_btn);
        waitForToast("请输入正确的IP地址");
        type(ip, R.id.et_create_edit_ip_one, "192");
        type(ip, R.id.et_create_edit_ip_two, "168");
        type(ip, R.id.et_create_edit_ip_three, "1");
        type(ip, R.id.et_create_edit_ip_four, "50");
        click(ip, R.id.tv_create_edit_ip_save_btn);
        // isFinishing shows the screen closed itself after a valid save.
        assertTrue(ip.isFinishing());
        // Robolectric does not pass results between activities by itself, so RESULT_OK is
        // delivered to the kitchen screen with the same intent that started IpSetActivity.
        shadowOf(kitchen).receiveResult(adding, Activity.RESULT_OK, null);
        settle(100);
        ListView list = kitchen.findViewById(R.id.lv_print_setting_kitchen_list);
        assertEquals(1, list.getAdapter().getCount());
        // The four fields are stored joined by dots under ip_list_kitchen: 192, 168, 1 and 50
        // become 192.168.1.50.
        assertTrue(prefs().getString("ip_list_kitchen", "").contains("192.168.1.50"));
    }
}
