/*
 * Wraps one scanned text value so it can cross Binder as a Parcelable, writing and reading a
 * single string.
 */
package com.ralrorel.service.dev.aidl.scan;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanInfo implements Parcelable
{
	private String content;
	public String getContent()
	{
		return content;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public static final Parcelable.Creator<ScanInfo> CREATOR = new Parcelable.Creator<ScanInfo>()
	{
		@Override
		public ScanInfo createFromParcel(Parcel parcel)
		{
			ScanInfo scanInfo = new ScanInfo();
			// A null content is written and read back as null, so a received ScanInfo may hold
			// null content.
			scanInfo.setContent(parcel.readString());
			return scanInfo;
		}

		@Override
		public ScanInfo[] newArray(int size)
		{
			return new ScanInfo[size];
		}
	};

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		parcel.writeString(content);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}
}
