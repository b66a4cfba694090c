package com.velnora.lewaimai.shop.util;

import java.util.regex.Pattern;

/**
 * Checks and masks for the text the screens show or send.
 */
public class StringUtils {
    /**
     * A 1, then a digit from 3 to 9, then nine more digits: 11 digits in all.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private StringUtils() {
    }

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * A mainland mobile number: 11 digits, starting 13 to 19.
     */
    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * Hides the middle four digits of an 11-digit number ("138****5678"); other text is left as it is.
     */
    public static String settingphone(String phone) {
        // Only the length is checked, so any 11 characters are masked, digits or not.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Replaces every digit of a bank card number but the last four with "*".
     */
    public static String bankCardReplaceWithStar(String cardNo) {
        if (cardNo == null) {
            return null;
        }
        StringBuilder masked = new StringBuilder(cardNo);
        int digits = 0;
        // Walks from the end so the last four digits are counted first. Spaces stay, e.g. "6222
        // 0212 3456 7890" becomes "**** **** **** 7890".
        for (int i = masked.length() - 1; i >= 0; i--) {
            if (Character.isDigit(masked.charAt(i))) {
                digits++;
                if (digits > 4) {
                    masked.setCharAt(i, '*');
                }
            }
        }
        return masked.toString();
    }
}
