package com.velnora.lewaimai.shop.util;

import android.widget.EditText;

/**
 * Keeps a money field to two decimals while the user types (DecimalInputTextWatcher with no limit
 * before the point).
 */
public class MoneyTextWatcher extends DecimalInputTextWatcher {
    public MoneyTextWatcher(EditText editText) {
        // Integer.MAX_VALUE digits before the point means no limit; 2 digits after it.
        super(editText, Integer.MAX_VALUE, 2);
    }
}
