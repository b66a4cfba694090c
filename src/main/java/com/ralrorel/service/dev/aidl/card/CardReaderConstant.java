/*
 * Compile-time constants with no behaviour of their own; each name carries its value and a suffix
 * letter. Because they are static final primitives, Java inlines them into the classes that use
 * them, so a changed value only takes effect once those classes are recompiled. Several names
 * share one value, so a value that arrives at run time cannot always be mapped back to a single
 * name.
 */
package com.ralrorel.service.dev.aidl.card;

/**
 * constants for card reader
 */
public class CardReaderConstant {
	/**
	 * Error codes are negative and fall in blocks: -1000s, -2000s, -3000s and -9000s.
	 */
	public static final int ERR_9000_x = -9000;
	public static final int ERR_9001_z = -9001;
	
	/**
	 * INT_0_y, INT_0_z, STATUS_0_H, INT_0_O and other constants are all 0, so a 0 received at run
	 * time matches any of them.
	 */
	public static final int INT_0_y = 0;
	public static final int ERR_2000_y = -2000;
	
	public static final int INT_0_z = 0;
	public static final int ERR_2001_A = -2001;
	public static final int ERR_9002_A = -9002;
	public static final int ERR_2002_B = -2002;
	public static final int ERR_9003_B = -9003;
	public static final int ERR_2003_C = -2003;
	public static final int ERR_9004_C = -9004;
	public static final int ERR_2004_D = -2004;
	public static final int ERR_9005_D = -9005;
	public static final int ERR_2005_E = -2005;
	public static final int ERR_9006_E = -9006;
	public static final int ERR_2006_F = -2006;
	public static final int ERR_9007_F = -9007;
	public static final int ERR_2007_G = -2007;
	public static final int ERR_9008_G = -9008;
	public static final int ERR_2008_H = -2008;
	public static final int STATUS_0_H = 0;
	public static final int ERR_2009_I = -2009;
	public static final int STATUS_1_I = 1;
	public static final int ERR_2010_J = -2010;
	public static final int STATUS_2_J = 2;
	public static final byte BYTE_1_K = 1;
	public static final byte BYTE_0_K = 0;
	/**
	 * INT_0_L, INT_1_M and INT_2_N are declared as byte despite their prefix; assigning them to an
	 * int widens them without change.
	 */
	public static final byte INT_0_L = 0;
	public static final byte BYTE_0_L = 0;
	public static final byte BYTE_1_M = 1;
	public static final byte INT_1_M = 1;
	public static final byte BYTE_2_N = 2;
	public static final byte INT_2_N = 2;
	public static final int INT_0_O = 0;
	public static final byte BYTE_4_O = 4;
	public static final int INT_1_P = 1;
	public static final byte BYTE_18_P = 18;
	public static final int INT_2_Q = 2;
	public static final byte BYTE_7_Q = 7;
	public static final int INT_3_R = 3;
	public static final int INT_NEG1_R = -1;
	public static final int INT_4_S = 4;
	public static final int INT_NEG2_S = -2;
	public static final byte BYTE_0_T = 0;
	public static final int INT_NEG3_T = -3;
	public static final byte BYTE_1_U = 1;
	public static final int INT_NEG4_U = -4;
	public static final byte BYTE_1_V = 1;
	public static final int INT_NEG5_V = -5;
	/**
	 * 0x41 is 65 and fits in a byte, so the cast keeps the value.
	 */
	public static final byte BYTE_65_Z = (byte) 0x41; // 'A'
	public static final byte BYTE_2_Z = 2;
	public static final int ERR_1000_a = -1000;
	public static final byte BYTE_66_a = (byte) 0x42; // 'B'
	public static final byte BYTE_3_a = 3;
	public static final int INT_0_b = 0;
	public static final int INT_0_b0 = 0;
	public static final byte BYTE_4_b = 4;
	public static final int ERR_1001_c = -1001;
	public static final int INT_1_c = 1;
	public static final byte BYTE_5_c = 5;
	public static final int ERR_1002_d = -1002;
	public static final int INT_2_d = 2;
	public static final int ERR_1003_e = -1003;
	public static final int ERR_3000_e = -3000;
	public static final int ERR_1004_f = -1004;
	public static final int INT_0_f = 0;
	public static final int ERR_1005_g = -1005;
	public static final int ERR_3001_g = -3001;
	public static final int ERR_1006_h = -1006;
	public static final int ERR_3002_h = -3002;
	public static final int ERR_1007_i= -1007;
	public static final int ERR_3003_i= -3003;
	public static final byte BYTE_1_j = 1;
	public static final int ERR_3004_j = -3004;
	public static final byte BYTE_1_k = 1;
	public static final int ERR_3005_k = -3005;
	public static final byte BYTE_2_l = 2;
	public static final int ERR_3006_l = -3006;
	public static final byte BYTE_3_m = 3;
	public static final int INT_0_m = 0;
	public static final boolean FLAG_TRUE_n = true;
	public static final int INT_1_n = 1;
	public static final boolean FLAG_FALSE_o = false;
	public static final byte BYTE_1_o = 1;
	/**
	 * Same value as TIMEOUT_60000_W.
	 */
	public static final int TIMEOUT_60000_p = 60000;
	public static final byte BYTE_1_p = 1;
	public static final int INT_1_q = 1;
	public static final byte BYTE_2_q = 2;
	public static final int INT_1_r = 1;
	public static final byte BYTE_2_r = 2;
	public static final boolean FLAG_TRUE_s = true;
	public static final byte BYTE_1_s = 1;
	public static final int INT_0_t = 0;
	public static final byte BYTE_1_t = 1;
	public static final int INT_1_u = 1;
	public static final byte BYTE_2_u = 2;
	public static final int INT_2_v = 2;
	public static final byte BYTE_3_v = 3;
	public static final int INT_3_w = 3;
	public static final byte BYTE_1_w = 1;
	public static final int INT_4_x = 4;
	
	
	/**
	 * The unit of this duration is set by whatever receives it.
	 */
	public static final int TIMEOUT_60000_W = 60000; // 超时时长
	/**
	 * As a byte, -1 widens to int -1, but b & 0xFF gives 255.
	 */
	public static final byte BYTE_NEG1_W = -1;
	/**
	 * Same value as ERR_2005_E, so the two cannot be told apart by comparison.
	 */
	public static final int ERR_2005_X = -2005;
	public static final byte BYTE_0_X = 0;
	/**
	 * Same value as ERR_2002_B.
	 */
	public static final int ERR_2002_Y = -2002;
	public static final byte BYTE_1_Y = 1;
}
