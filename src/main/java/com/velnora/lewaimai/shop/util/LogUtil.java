package com.velnora.lewaimai.shop.util;

/**
 * The log of the cashier screens; the same as MyLogUtils.printf.
 */
public class LogUtil {
    private LogUtil() {
    }

    /**
     * Only forwards. Level and tag mean whatever MyLogUtils.printf makes of them.
     */
    public static void log(int level, String tag, String msg) {
        MyLogUtils.printf(level, tag, msg);
    }
}
