package com.velnora.lewaimai.shop.util;

import java.math.BigDecimal;

/**
 * Shows a price without the zeros after the point that add nothing: "12.50" as "12.5", "12.00"
 * as "12". Text that is not a number is shown as it is.
 */
public class PriceFormatter {
    private PriceFormatter() {
    }

    public static String format(String price) {
        if (price == null) {
            return "";
        }
        try {
            BigDecimal value = new BigDecimal(price.trim());
            // Any zero, such as "0.00", prints as "0".
            if (value.signum() == 0) {
                return "0";
            }
            // toPlainString avoids exponent form: "1200" stripped is 1.2E+3, but it prints as
            // 1200.
            return value.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }
}
