/*
 * Shared integer and byte constants: MASK_LOW_NIBBLE keeps only bits 0–3, which are exactly the
 * bits of FLAG_1 to FLAG_8, so 0x3A & MASK_LOW_NIBBLE gives 0x0A.
 */
package com.ralrorel.service.dev.aidl.basic;

public class BasicConstant {
	public static final int STATE_0=0;
	public static final int STATE_1=1;
	public static final int STATE_2=2;
	public static final int STATE_3=3;
	
	public static final byte MASK_LOW_NIBBLE = 15; // 0x0f 
	
	public static final byte FLAG_1  = 1; // index:0;bit:0
	public static final byte FLAG_2  = 2; // index:0;bit:1
	public static final byte FLAG_4  = 4; // index:0;bit:2
	public static final byte FLAG_8  = 8; // index:0;bit:3
	
	/**
	 * 1 << 28 is 0x10000000 and 1 << 29 is 0x20000000, so both flags lie in the top byte of an
	 * int.
	 */
	public static final int FLAG_BIT_28=1<< 28; // index:3;bit:4 (bit:28)
	public static final int FLAG_BIT_29=1<< 29; // index:3;bit:5 (bit:29)
	
    public static final int  MODE_NONE=0; 
}
