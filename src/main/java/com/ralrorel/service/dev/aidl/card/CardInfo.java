/*
 * A card-read result is a card type byte, three track strings, a PAN, an expiry, a holder name and
 * a validity flag, which travel across binder as a Parcelable. writeToParcel and CREATOR keep the
 * same field order. The valid flag starts as true, so an object that is built directly counts as
 * valid until setValid(false) is called.
 */
package com.ralrorel.service.dev.aidl.card;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 读卡结果 .
 *
 */
public class CardInfo implements Parcelable {
	
	/**
	 * 卡类 
	 */
	private byte cardType;
	
	/**
	 * 第一磁道信息
	 */
	private String track1;
	
	/**
	 * 第二磁道信息
	 */
	private String track2;
	
	/**
	 * 第三磁道信息 
	 */
	private String track3;
	
	/**
	 * 主账号
	 */
	private String pan;
	
	/**
	 * 过期日期
	 */
	private String expiry;
	
	/**
	 * 卡用户名称
	 */
	private String holderName;
	
	/**
	 * 卡读取是否有效
	 */
	private boolean valid = true;
	
	public String getPan() {
		return pan;
	}

	public byte getCardType() {
		return cardType;
	}

	public String getExpiry() {
		return expiry;
	}

	public String getHolderName() {
		return holderName;
	}

	public String getTrack1() {
		return track1;
	}

	public String getTrack2() {
		return track2;
	}

	public String getTrack3() {
		return track3;
	}

	/**
	 * Returns true unless setValid(false) was called or the object was read from a parcel that
	 * held a 0 byte.
	 */
	public boolean isValid() {
		return valid;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}

	public void setCardType(byte apduCard) {
		cardType = apduCard;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	public void setExpiry(String expiry) {
		this.expiry = expiry;
	}

	public void setHolderName(String holderName) {
		this.holderName = holderName;
	}

	public void setTrack1(String trackState) {
		track1 = trackState;
	}
	
	public void setTrack2(String trackInfo) {
		track2 = trackInfo;
	}
	
	public void setTrack3(String trackInfo) {
		track3 = trackInfo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here (type, track1, track2, track3, pan, expiry, holderName, valid) is a
		// contract with CREATOR; the six strings cannot be told apart if they are reordered.
		dest.writeByte(cardType);
		dest.writeString(track1);
		dest.writeString(track2);
		dest.writeString(track3);
		dest.writeString(pan);
		dest.writeString(expiry);
		dest.writeString(holderName);
		// The boolean is stored as a byte, 1 or 0; CREATOR treats any nonzero byte as true.
		dest.writeByte(valid==true?(byte)1:(byte)0);
	}
	
	public static final Parcelable.Creator<CardInfo> CREATOR=new Parcelable.Creator<CardInfo>()
	{

		@Override
		public CardInfo createFromParcel(Parcel source) {
			// The new object starts with valid set to true, but the last read always overwrites
			// it.
			CardInfo topic=new CardInfo();
			//read serial data into bean 
			topic.setCardType(source.readByte());
			topic.setTrack1(source.readString());
			topic.setTrack2(source.readString());
			topic.setTrack3(source.readString());
			topic.setPan(source.readString());
			topic.setExpiry(source.readString());
			topic.setHolderName(source.readString());
			topic.setValid(source.readByte()!=0);
			return topic;
		}

		@Override
		public CardInfo[] newArray(int size) {
			return new CardInfo[size];
		}
	};
}
