package com.velnora.lewaimai.shop.util;

import java.util.HashMap;

public class InvitationCodeUtils {

    private static final int scale = 58;
    private static final char[] charArray = "123456789abcdefghijkmnopqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    /**
     * Maps each symbol to its index in charArray; the two tables must stay aligned, or decoding
     * stops reversing encoding.
     */
    private static final HashMap<String, Integer> map = new HashMap<String, Integer>() {
        {
            put("1", 0);
            put("2", 1);
            put("3", 2);
            put("4", 3);
            put("5", 4);
            put("6", 5);
            put("7", 6);
            put("8", 7);
            put("9", 8);
            put("a", 9);
            put("b", 10);
            put("c", 11);
            put("d", 12);
            put("e", 13);
            put("f", 14);
            put("g", 15);
            put("h", 16);
            put("i", 17);
            put("j", 18);
            put("k", 19);
            put("m", 20);
            put("n", 21);
            put("o", 22);
            put("p", 23);
            put("q", 24);
            put("r", 25);
            put("s", 26);
            put("t", 27);
            put("u", 28);
            put("v", 29);
            put("w", 30);
            put("x", 31);
            put("y", 32);
            put("z", 33);
            put("A", 34);
            put("B", 35);
            put("C", 36);
            put("D", 37);
            put("E", 38);
            put("F", 39);
            put("G", 40);
            put("H", 41);
            put("J", 42);
            put("K", 43);
            put("L", 44);
            put("M", 45);
            put("N", 46);
            put("P", 47);
            put("Q", 48);
            put("R", 49);
            put("S", 50);
            put("T", 51);
            put("U", 52);
            put("V", 53);
            put("W", 54);
            put("X", 55);
            put("Y", 56);
            put("Z", 57);
        }
    };

    public static String decodeStr(String str) {
        try {
            long entity = 0;
            for (int i = str.length() - 1; i >= 0; i--) {
                // i is the power of 58 for the character read left to right, so "21" gives 1*58 +
                // 0 = 58; an unmapped character unboxes null, throws, and ends in "". Empty input
                // skips the loop and returns "0".
                int digit = map.get("" + str.charAt(str.length() - i - 1));
                // Math.pow returns a double, and adding 0.5 before the cast rounds rather than
                // truncates.
                long placeValue = (long) (Math.pow(scale, i) + 0.5);
                entity = entity + (placeValue) * digit;
            }
            return String.valueOf(entity);
        } catch (Exception e) {
            System.out.println("InvitationCodeUtils decodeStr 输入不符合规范");
        }
        return "";
    }

    public static String encodeStr(Long value) {
        StringBuilder sb = new StringBuilder();
        try {
            // Zero skips the loop and encodes as an empty string; a negative value produces a
            // negative index, which is caught.
            while (!value.equals(0L)) {
                sb.append(charArray[(int) (value % scale)]);
                value = value / scale;
            }
        } catch (Exception e) {
            System.out.println("InvitationCodeUtils encodeStr 编码出错" + e);
            return "";
        }
        // Digits were appended least significant first, so 58 builds "12" and reverses to "21".
        return sb.reverse().toString();
    }
}
