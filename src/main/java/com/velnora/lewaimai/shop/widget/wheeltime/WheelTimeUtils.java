package com.velnora.lewaimai.shop.widget.wheeltime;

/**
 * The date check of {@link JudgeDate}, under the names the statistics screens use.
 */
public class WheelTimeUtils extends JudgeDate {

    /**
     * All three are the same check; date versus date-time differs only by the pattern passed.
     */
    public static boolean isValidDate(String text, String pattern) {
        return isDate(text, pattern);
    }

    public static boolean isValidDateTime(String text, String pattern) {
        return isDate(text, pattern);
    }

    public static boolean isTimeFormatValid(String text, String pattern) {
        return isDate(text, pattern);
    }
}
