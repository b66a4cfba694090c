package com.velnora.lewaimai.shop.util;

/**
 * Random strings of letters and digits, for request nonces and upload file names.
 */
public class StringRandom {
    private static final StringWidthWeightRandom RANDOM =
            new StringWidthWeightRandom("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray());

    private StringRandom() {
    }

    public static String getRandomString(int length) {
        // Every caller shares one generator, so calls take turns on it.
        synchronized (RANDOM) {
            return RANDOM.getNextString(length);
        }
    }

    /**
     * Only another name for getRandomString.
     */
    public static String getRandomCharAndNum(int length) {
        return getRandomString(length);
    }
}
