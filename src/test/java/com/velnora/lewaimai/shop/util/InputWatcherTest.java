/*
 * Checks how two text watchers reshape what is set into a plain EditText: a money field and a
 * decimal field with limits on both parts.
 */
package com.velnora.lewaimai.shop.util;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What a number field keeps while the user types into it.
 */
@RunWith(RobolectricTestRunner.class)
public class InputWatcherTest {

    private static EditText field() {
        return new EditText(RuntimeEnvironment.getApplication());
    }

    @Test
    public void moneyFieldKeepsTwoDecimals() {
        EditText price = field();
        price.addTextChangedListener(new MoneyTextWatcher(price));
        price.setText("12.345");
        // The third decimal is cut off, not rounded: 12.345 becomes 12.34.
        assertEquals("12.34", price.getText().toString());
        price.setText(".5");
        // A leading point gets a 0 in front, a lone leading zero before a digit is dropped, and
        // 0.5 stays as it is.
        assertEquals("0.5", price.getText().toString());
        price.setText("05");
        assertEquals("5", price.getText().toString());
        price.setText("0.5");
        assertEquals("0.5", price.getText().toString());
    }

    @Test
    public void decimalFieldLimitsBothParts() {
        EditText amount = field();
        // The limits 3 and 1 give at most 3 integer digits and 1 decimal.
        amount.addTextChangedListener(new DecimalInputTextWatcher(amount, 3, 1));
        amount.setText("1234");
        assertEquals("123", amount.getText().toString());
        amount.setText("12.34");
        assertEquals("12.3", amount.getText().toString());
        amount.setText("1234.5");
        // Only the integer part is cut: 1234.5 becomes 123.5.
        assertEquals("123.5", amount.getText().toString());
    }
}
