package com.velnora.lewaimai.shop.util;

import java.util.regex.Pattern;

/**
 * Checks of entered text for the cashier screens.
 */
public class StringUtil {
    /**
     * No sign and no exponent, so "-5.2" fails. \d matches only 0-9 here.
     */
    private static final Pattern DECIMAL = Pattern.compile("^\\d+\\.\\d+$");

    private StringUtil() {
    }

    /**
     * Only another name for StringUtils.isEmpty: true for null and "".
     */
    public static boolean isEmpty(String text) {
        return StringUtils.isEmpty(text);
    }

    /**
     * True for a number with digits on both sides of the point ("5.2"); "5", "5." and ".5" are not.
     */
    public static boolean isDecimal(String text) {
        return text != null && DECIMAL.matcher(text).matches();
    }
}
