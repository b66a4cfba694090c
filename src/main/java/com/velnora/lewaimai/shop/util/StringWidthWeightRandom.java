/*
 * Builds random strings by picking characters uniformly from the given array, with repeats
 * allowed.
 */
package com.velnora.lewaimai.shop.util;

import java.util.Random;

public class StringWidthWeightRandom {
    private char[] chars;
    private int length;
    private Random widthRandom = new Random();
    private Random random = new Random();

    public StringWidthWeightRandom(char[] chars) {
        this.chars = chars;
    }

    public String getNextString(int length) {
        char[] s = new char[length];
        // Each position draws an index in [0, chars.length); an empty array makes nextInt throw,
        // and a length of 0 gives an empty string.
        for (int i = 0; i < length; i++) {
            int index = random.nextInt(chars.length);
            s[i] = chars[index];
        }
        return new String(s);
    }

}
