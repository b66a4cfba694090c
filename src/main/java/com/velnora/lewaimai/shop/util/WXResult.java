/*
 * Shared static error code, preset to -22222 until set, and a code string.
 */
package com.velnora.lewaimai.shop.util;

public class WXResult {

    public static int errCode = -22222;
    public static String code;

}
