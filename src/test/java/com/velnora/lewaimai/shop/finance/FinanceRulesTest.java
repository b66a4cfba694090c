/*
 * Three Robolectric tests log in as the owner, drive one finance screen (withdrawal, card change,
 * pay password) to an input it must refuse, and then check two things. The first is what the
 * screen shows or keeps open. The second is that the server store's "finance" section still holds
 * its earlier value. Each test waits on something observable, such as a loaded label, a stored
 * code, a toast or a closed loading dialog, before it asserts anything.
 */
package com.velnora.lewaimai.shop.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.financial.AccountInfoActivity;
import com.velnora.lewaimai.shop.function.financial.EditCardActivity;
import com.velnora.lewaimai.shop.function.financial.SetPsdActivity;
import com.velnora.lewaimai.shop.function.financial.WithdrawalActivity;
import com.velnora.lewaimai.shop.util.ButtonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The rules the finance jobs rest on: what the screens refuse, and what the backend refuses. */
public class FinanceRulesTest extends FinanceTestBase {

    @Test
    public void anEmptyOrTooLargeAmountIsNotWithdrawn() {
        login(OWNER, OWNER_PASS);
        // The screen is handed a balance of 1280.50 and a minimum of 10.00 through its extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity.class)
                .putExtra("balance", "1280.50").putExtra("is_freeze", "0").putExtra("min_balance", "10.00");
        WithdrawalActivity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class, intent).setup().get();
        // Waits until the bank card has loaded and more than 1000 ms have passed since
        // ButtonUtil.lastClickTime, so the clicks below are not measured against an earlier one.
        waitFor(() -> text(withdrawal, R.id.tv_bankcard).endsWith("1234") && System.currentTimeMillis() - ButtonUtil.lastClickTime > 1000);
        // Remembering the latest dialog lets the assertSame below show that neither click opened a
        // new dialog.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        click(withdrawal.findViewById(R.id.tv_confirm_withdrawal)); // no amount yet
        ((EditText) withdrawal.findViewById(R.id.et_withdrawal_amount)).setText("1300");
        // 1300 exceeds 1280.50, so the label switches to the over-limit message.
        assertEquals("金额已超过可提现金额", text(withdrawal, R.id.tv_amount_available));
        click(withdrawal.findViewById(R.id.tv_confirm_withdrawal));
        assertSame(before, ShadowDialog.getLatestDialog()); // no password asked
        // The stored balance is unchanged, so nothing was withdrawn.
        assertEquals("1280.50", ledger("finance").get("balance").getAsString());
    }

    @Test
    public void aWrongPhoneCodeBindsNoCard() {
        login(OWNER, OWNER_PASS);
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountInfoActivity.class).putExtra("phone", "13800000001")).setup().get();
        waitFor(() -> text(info, R.id.tv_acount).endsWith("1234"));
        click(info.findViewById(R.id.tv_change_card));
        EditCardActivity edit = next(info, EditCardActivity.class);
        ((EditText) edit.findViewById(R.id.et_account)).setText("6225880000009876");
        click(edit.findViewById(R.id.tv_code));
        // The code request has reached the server once the store holds an entry under
        // fincode:shop01.
        waitFor(() -> SERVER.store().state.containsKey("fincode:shop01"));
        // Picks a code that always differs from the stored one: "111111" if the stored code is
        // "000000", otherwise "000000".
        String wrong = SERVER.store().state.get("fincode:shop01").equals("000000") ? "111111" : "000000";
        ((EditText) edit.findViewById(R.id.edt_code)).setText(wrong);
        click(edit.findViewById(R.id.btn_ok));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open after the refusal.
        assertFalse(edit.isFinishing());
        // The bound card still ends in 1234, not the 9876 typed above.
        assertEquals("6225880000001234", ledger("finance").getAsJsonObject("bank").get("card_no").getAsString());
    }

    @Test
    public void aSetPayPasswordIsNotReplacedWithoutTheOldOneOrACode() {
        login(OWNER, OWNER_PASS);
        // The static mode must be set before the activity is built so that its setup sees reset
        // mode.
        SetPsdActivity.mode = SetPsdActivity.MODE_RESET;
        SetPsdActivity set = Robolectric.buildActivity(SetPsdActivity.class).setup().get();
        // The same six digits go in twice, and after each entry the main looper runs for 600 ms so
        // the screen's delayed handling finishes before the next step.
        for (int i = 0; i < 2; i++) {
            ((EditText) set.findViewById(R.id.password)).setText("999999");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        click(set.findViewById(R.id.tv_sure));
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog closing marks the server's answer.
        waitFor(() -> !loading.isShowing()); // the answer came
        assertFalse(set.isFinishing());
        // The stored pay password is still the seeded one.
        assertEquals("135790", ledger("finance").get("pay_password").getAsString());
    }
}
