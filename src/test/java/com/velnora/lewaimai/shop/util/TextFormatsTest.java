/*
 * Pins the outputs of three helpers: amounts keep two decimals while counts drop a zero fraction,
 * date text is accepted only when it fits the whole pattern, and a delivery start two days ahead
 * comes back unchanged.
 */
package com.velnora.lewaimai.shop.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velnora.lewaimai.shop.widget.FormatUtil;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelTimeUtils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The formatting rules behind the statistics and time-picker texts. */
public class TextFormatsTest {

    @Test
    public void statisticsAmountsKeepTwoDecimalsAndCountsNone() {
        assertEquals("12.50", FormatUtil.formatAmount("12.5"));
        // The input 2.345 becomes 2.35, so format rounds the third decimal up rather than cutting
        // it off.
        assertEquals("2.35", FormatUtil.format("2.345"));
        assertEquals("3", FormatUtil.formatNumber("3.0"));
    }

    @Test
    public void pickerSeedsOnlyFromTextInThePattern() {
        assertTrue(WheelTimeUtils.isValidDate("2024-03-05 09:30", "yy-MM-dd HH:mm"));
        assertFalse(WheelTimeUtils.isValidDate("2024-03-05", "yy-MM-dd HH:mm"));
        assertFalse(WheelTimeUtils.isDate("", "yy-MM-dd HH:mm"));
    }

    @Test
    public void deliveryTwoDaysAheadKeepsItsDate() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 2);
        // Built from the current clock rather than a fixed date, so the input stays two days ahead
        // on whatever day the test runs.
        String begin = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 00:00";
        assertEquals(begin, UIUtils.GetDelieveyTime(begin, "0"));
    }
}
