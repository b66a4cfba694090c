package com.velnora.lewaimai.shop.widget.wheeltime;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Tells whether a text is a date in a given pattern, as the pickers check a field before
 * opening on its value.
 */
public class JudgeDate {

    /** True when text parses with the SimpleDateFormat pattern, e.g. "2024-03-05 09:30" with "yy-MM-dd HH:mm". */
    public static boolean isDate(String text, String pattern) {
        // A null text gives false. A malformed pattern throws IllegalArgumentException instead of
        // returning false.
        if (text == null) {
            return false;
        }
        try {
            // Text left over after the part the pattern matches does not make the parse fail.
            new SimpleDateFormat(pattern).parse(text);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
