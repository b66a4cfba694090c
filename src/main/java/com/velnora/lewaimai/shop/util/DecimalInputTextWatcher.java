package com.velnora.lewaimai.shop.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a number field to at most integerDigits digits before the point and decimalDigits after
 * it while the user types: a leading point becomes "0.", a leading zero before another digit is
 * dropped, and digits past either limit are cut.
 */
public class DecimalInputTextWatcher implements TextWatcher {
    private final int integerDigits;
    private final int decimalDigits;

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.startsWith(".")) {
            s.insert(0, "0");
            return;
        }
        // One leading zero goes per pass: "007" becomes "07", then "7".
        if (text.length() > 1 && text.charAt(0) == '0' && text.charAt(1) != '.') {
            s.delete(0, 1);
            return;
        }
        int point = text.indexOf('.');
        int integerEnd = point < 0 ? text.length() : point;
        if (point >= 0 && text.length() - point - 1 > decimalDigits) {
            // With decimalDigits 2, "3.14159" becomes "3.14".
            s.delete(point + 1 + decimalDigits, text.length());
            return;
        }
        if (integerEnd > integerDigits) {
            // Removes the digits just before the point: with integerDigits 3, "12345.6" becomes
            // "123.6".
            s.delete(integerDigits, integerEnd);
        }
    }
}
