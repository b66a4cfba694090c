/*
 * Result codes for scans: 0 for success, and negative codes below -5000 for errors, so
 * ERROR_TIMEOUT is -5001, ERROR_CANCELLED is -5002 and ERROR_DEVICE is -5003.
 */
package com.ralrorel.service.dev.aidl.scan;

public class ScanConstant
{
	
	public static final int SUCCESS=0;
	
	/** Error code */
	
	private static final int ERROR_UNKNOWN=-5000;
	public static final int ERROR_TIMEOUT=ERROR_UNKNOWN-1;
	public static final int ERROR_CANCELLED=ERROR_UNKNOWN-2;
	public static final int ERROR_DEVICE=ERROR_UNKNOWN-3;
}
