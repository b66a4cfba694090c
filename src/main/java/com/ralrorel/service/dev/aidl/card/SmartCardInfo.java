/*
 * Carries the result of powering up a contact or PSAM card across a Parcel: the ATR as a string
 * and a status byte. writeToParcel writes atr, then status, and CREATOR reads them back in that
 * order.
 */
package com.ralrorel.service.dev.aidl.card;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 接触式卡/PSAM卡上电结果：卡的复位应答（ATR）与状态
 */
public class SmartCardInfo implements Parcelable {

	private String atr;

	private byte status;

	public String getAtr() {
		return atr;
	}

	public void setAtr(String atr) {
		this.atr = atr;
	}

	public byte getStatus() {
		return status;
	}

	public void setStatus(byte status) {
		this.status = status;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(atr);
		// The status travels as one byte through writeByte, and readByte below reads it back; the
		// pair must stay in the same order as the writes.
		dest.writeByte(status);
	}

	public static final Parcelable.Creator<SmartCardInfo> CREATOR = new Parcelable.Creator<SmartCardInfo>() {

		@Override
		public SmartCardInfo createFromParcel(Parcel source) {
			SmartCardInfo info = new SmartCardInfo();
			info.setAtr(source.readString());
			info.setStatus(source.readByte());
			return info;
		}

		@Override
		public SmartCardInfo[] newArray(int size) {
			return new SmartCardInfo[size];
		}
	};
}
