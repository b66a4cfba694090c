package com.velnora.lewaimai.shop.widget;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats the statistics figures: amounts with two decimals ("12.5" gives "12.50"), counts
 * without decimals ("3.0" gives "3").
 */
public class FormatUtil {

    public static String formatAmount(String amount) {
        // Trims first; a non-numeric string throws. HALF_UP turns "2.345" into "2.35", and
        // toPlainString avoids exponent form.
        return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String format(String amount) {
        return formatAmount(amount);
    }

    /** A count, rounded half up to a whole number: "2.5" gives "3". */
    public static String formatNumber(String number) {
        // HALF_UP rounds away from zero, so "-2.5" gives "-3".
        return new BigDecimal(number.trim()).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }
}
