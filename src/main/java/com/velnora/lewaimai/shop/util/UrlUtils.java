package com.velnora.lewaimai.shop.util;

public class UrlUtils {
	private static final String HEX_STRING = "0123456789ABCDEF";

	    public static String toBrowserCode(String str) {
	        // When the byte count equals the char count, every char is single-byte in the default
	        // charset, so the string is returned as is.
	        if (str.getBytes().length == str.length()) {
	            return str;
	        }
	        StringBuilder stringBuilder = new StringBuilder();
	        String tmp = "";
	        for (int i = 0; i < str.length(); i++) {
	            char c = str.charAt(i);
	            // Runs of chars above 256 are collected and then percent-encoded as their
	            // default-charset bytes. A run still pending at the end of the string is
	            // flushed after the loop.
	            if (c > 256) {
	                tmp = tmp + c;
	            } else {
	                appendEncoded(stringBuilder, tmp);
	                tmp = "";
	                stringBuilder.append(c);
	            }
	        }
	        appendEncoded(stringBuilder, tmp);
	        return stringBuilder.toString();
	    }

	    private static void appendEncoded(StringBuilder stringBuilder, String tmp) {
	        byte[] bae = tmp.getBytes();
	        for (int j = 0; j < bae.length; j++) {
	            stringBuilder.append('%');
	            // Each byte becomes two uppercase hex digits, e.g. byte 0xE4 gives "%E4".
	            stringBuilder.append(HEX_STRING.charAt((bae[j]&0xf0)>>4));
	            stringBuilder.append(HEX_STRING.charAt(bae[j]&0xf));
	        }
	    }
}
