/*
 * Declares integer constants with no behaviour. The values fall into small codes from 0 to 4 and
 * 10, multiples of 0x100 in the second byte, values in the top byte, and negative codes in the
 * -2000 and -6000 ranges.
 */
package com.ralrorel.service.dev.aidl.pinpad;

public class PinpadConstant {


    /**
     * Several names share one value: ZERO_D, ZERO_G2, ZERO_K, ZERO_O, ZERO_T, ZERO_B and ZERO_G
     * are all 0. A single switch can therefore use only one of them as a case label.
     */
    public final static int ZERO_D = 0x00;
    public final static int VALUE_1_E = 0x01;
    public final static int VALUE_2_F = 0x02;
    public final static int ZERO_G2 = 0x00;
    /**
     * These three are 256, 512 and 768, i.e. 1, 2 and 3 shifted left by 8. They use only bits 8
     * and 9 and do not overlap the low-byte values.
     */
    public final static int VALUE_256_H = 0x0100;
    public final static int VALUE_512_I = 0x0200;
    public final static int VALUE_768_J = 0x0300;
    public final static int ZERO_K = 0x00;
    /**
     * These values sit in the top byte: 0x01000000 is 16,777,216 and 0x02000000 is 33,554,432.
     * 0xff000000 sets the sign bit as an int, which gives -16,777,216.
     */
    public final static int MASK_16M_L = 0x01000000;
    public final static int MASK_32M_M = 0x02000000;
    public final static int MASK_NEG16M_N = 0xff000000;
    public final static int ZERO_O = 0x00;
    public final static int VALUE_1_P = 0x01;
    public final static int VALUE_2_Q = 0x02;
    public final static int VALUE_3_R = 0x03;
    public final static int VALUE_4_S = 0x04;
    public final static int ZERO_T = 0x00;
    public final static int VALUE_1_U = 0x01;
    public final static int VALUE_2_V = 0x02;
    public final static int VALUE_3_W = 0x03;
    public final static int VALUE_4_X = 0x04;
    /**
     * At 10, this is the only value in its group outside the range 0 to 4.
     */
    public final static int VALUE_10_Y = 10;

    public final static int VALUE_1_Z = 1;
    public final static int VALUE_2_A0 = 2;
    public final static int VALUE_3_B0 = 3;
    public final static int VALUE_4_C0 = 4;

    public final static int ZERO_B = 0x00;
    public final static int ZERO_G = 0x00;
    /**
     * Every error code is negative. This block runs contiguously from -2000 to -2020, with -2255
     * standing apart.
     */
    public final static int ERROR_CODE_2000 = -2000;
    public final static int ERROR_CODE_2001 =  -2001;
    public final static int ERROR_CODE_2002 =  -2002;
    public final static int ERROR_CODE_2003 =	-2003;
    public final static int ERROR_CODE_2004 =	-2004;
    public final static int ERROR_CODE_2005 =	-2005;
    public final static int ERROR_CODE_2006 =	-2006;
    public final static int ERROR_CODE_2007 =	-2007;
    public final static int ERROR_CODE_2008 =	-2008;
    public final static int ERROR_CODE_2009 =  -2009;
    public final static int ERROR_CODE_2010 =	-2010;
    public final static int ERROR_CODE_2011 =		-2011;
    public final static int ERROR_CODE_2012 =		-2012;
    public final static int ERROR_CODE_2013 =		-2013;
    public final static int ERROR_CODE_2014 =		-2014;
    public final static int ERROR_CODE_2015 =		-2015;
    public final static int ERROR_CODE_2016 =		-2016;
    public final static int ERROR_CODE_2017 =		-2017;
    public final static int ERROR_CODE_2018 =	-2018;
    public final static int ERROR_CODE_2019 = -2019;
    public final static int ERROR_CODE_2020 = -2020;
    public final static int ERROR_CODE_2255 = -2255;

    /**
     * A second, separate block of negative codes runs from -6000 to -6004.
     */
    public static final int ERROR_CODE_6000 = -6000;
    public static final int ERROR_CODE_6001 = -6001;
    public static final int ERROR_CODE_6002 = -6002;
    public static final int ERROR_CODE_6003 = -6003;
    public static final int ERROR_CODE_6004 = -6004;
}
