package com.velnora.lewaimai.shop.util;

/**
 * The nonce of a signed request: a random string of letters and digits of the given length.
 * The request builders call it under several names; all give the same kind of nonce.
 */
public class NonceUtil {
    private NonceUtil() {
    }

    /**
     * The randomness and alphabet are those of StringRandom.getRandomString. Every other name here
     * only forwards to this method.
     */
    public static String createNonce(int length) {
        return StringRandom.getRandomString(length);
    }

    public static String generateNonce(int length) {
        return createNonce(length);
    }

    public static String getNonce(int length) {
        return createNonce(length);
    }

    public static String randomNonce(int length) {
        return createNonce(length);
    }

    public static String randomString(int length) {
        return createNonce(length);
    }
}
