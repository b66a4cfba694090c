/*
 * Holds the two int settings for a scan request and moves them through a Parcel, writing scanType
 * and then timeout, and reading them back in the same order.
 */
package com.ralrorel.service.dev.aidl.scan;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanConfig implements Parcelable
{
	private int scanType = 0;
	/**
	 * Defaults are scanType 0 and timeout 30000, which a config keeps unless a setter replaces
	 * them.
	 */
	private int timeout = 30000;

	
	public int getScanType()
	{
		return scanType;
	}

	public int getTimeout()
	{
		return timeout;
	}

	public void setScanType(int scanType)
	{
		this.scanType = scanType;
	}

	public void setTimeout(int timeout)
	{
		this.timeout = timeout;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		parcel.writeInt(scanType);
		parcel.writeInt(timeout);
	}

	public static final Parcelable.Creator<ScanConfig> CREATOR = new Parcelable.Creator<ScanConfig>()
	{
		@Override
		public ScanConfig createFromParcel(Parcel parcel)
		{
			// The reads must follow writeToParcel's order; swapping them would put the timeout
			// into scanType.
			ScanConfig scanParam = new ScanConfig();
			scanParam.setScanType(parcel.readInt());
			scanParam.setTimeout(parcel.readInt());
			return scanParam;
		}

		@Override
		public ScanConfig[] newArray(int size)
		{
			return new ScanConfig[size];
		}
	};
}
