/*
 * Checks the text helpers: prices with trailing zeros dropped, phone and bank card masking, mobile
 * and decimal checks, and route times and lengths in hours, minutes, seconds, kilometres and
 * metres.
 */
package com.velnora.lewaimai.shop.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Prices, phone numbers and card numbers as the screens show them, and the checks of typed text.
 */
public class FormattingTest {

    @Test
    public void priceDropsZerosAfterThePoint() {
        assertEquals("12.5", PriceFormatter.format("12.50"));
        assertEquals("12", PriceFormatter.format("12.00"));
        assertEquals("120", PriceFormatter.format("120"));
        assertEquals("0", PriceFormatter.format("0.00"));
        assertEquals("0.05", PriceFormatter.format("0.05"));
        // Text that is not a number passes through unchanged, and null becomes "".
        assertEquals("面议", PriceFormatter.format("面议"));
        assertEquals("", PriceFormatter.format(null));
    }

    @Test
    public void phoneAndCardAreMasked() {
        // Of the 11 digits, the first 3 and last 4 are kept and the middle 4 become stars; a
        // shorter input such as 12345 is left as it is.
        assertEquals("138****5678", StringUtils.settingphone("13812345678"));
        assertEquals("12345", StringUtils.settingphone("12345"));
        // All but the last four digits become stars: 19 digits give 15 stars, and a number already
        // masked is left unchanged.
        assertEquals("***************1234", StringUtils.bankCardReplaceWithStar("6222021234567891234"));
        assertEquals("****    ****    ****    1234",
                StringUtils.bankCardReplaceWithStar("****    ****    ****    1234"));
    }

    @Test
    public void mobileAndDecimalChecks() {
        assertTrue(StringUtils.isMobile("13812345678"));
        // A second digit of 2 fails the check, and so do 10 digits or null.
        assertFalse(StringUtils.isMobile("12812345678"));
        assertFalse(StringUtils.isMobile("1381234567"));
        assertFalse(StringUtils.isMobile(null));
        assertTrue(StringUtil.isDecimal("5.2"));
        // A decimal needs digits on both sides of the point, so "5." and "5" fail.
        assertFalse(StringUtil.isDecimal("5."));
        assertFalse(StringUtil.isDecimal("5"));
        assertTrue(StringUtils.isEmpty(""));
        // A single space is not empty: isEmpty does not trim.
        assertFalse(StringUtils.isEmpty(" "));
    }

    @Test
    public void routeTimeAndLength() {
        assertEquals("1小时5分钟", TimeDistanceFormatter.formatDuration(3900));
        assertEquals("2小时", TimeDistanceFormatter.formatDuration(7200));
        // 725 s is 12 min 5 s; once a time reaches a minute, the leftover seconds are dropped.
        assertEquals("12分钟", TimeDistanceFormatter.formatDuration(725));
        // Under a minute, the time is shown in seconds.
        assertEquals("40秒", TimeDistanceFormatter.formatDuration(40));
        assertEquals("1.5公里", TimeDistanceFormatter.formatDistance(1520));
        // Lengths from 1000 m are shown in kilometres with one decimal: 1520 gives 1.5 and 1999
        // gives 2, with a trailing .0 dropped; shorter lengths stay in metres.
        assertEquals("2公里", TimeDistanceFormatter.formatDistance(1999));
        assertEquals("350米", TimeDistanceFormatter.formatDistance(350));
    }
}
