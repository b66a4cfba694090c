/*
 * Holds descriptive strings and a status int for a device, and carries them across a binder call
 * as a Parcelable. writeToParcel and CREATOR must use the same field order: name, model,
 * serialNumber, version, manufacturer, then status. That order differs from the order the fields
 * are declared in.
 */
package com.ralrorel.service.dev.aidl.basic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 基础设备信息
 *
 *	@See BasicInfoProvider
 *
 */
public class BasicInfo implements Parcelable {

	/**
	 * 制造商
	 */
	private String manufacturer;

	/**
	 * 名称
	 */
	private String name;
	
	/**
	 * 序列号
	 */
	private String serialNumber;
	
	/**
	 * 型号
	 */
	private String model;
	
	/**
	 * 版本
	 */
	private String version;
	
	/**
	 * 状态
	 */
	private int status;
	
	public String getManufacturer() {
		return manufacturer;
	}

	public String getName() {
		return name;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getModel() {
		return model;
	}

	public String getVersion() {
		return version;
	}

	public int getStatus() {
		return status;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// All five values are strings, so a change in this order that CREATOR does not copy swaps
		// values without any error, for example the model would land in name.
		dest.writeString(name);
		dest.writeString(model);
		dest.writeString(serialNumber);
		dest.writeString(version);
		dest.writeString(manufacturer);
		dest.writeInt(status);
	}
	
	public static final Parcelable.Creator<BasicInfo> CREATOR=new Parcelable.Creator<BasicInfo>()
	{

		@Override
		public BasicInfo createFromParcel(Parcel source) {
			// Reads must follow the order of writeToParcel exactly; status stays 0 if a caller
			// never set it on the writing side.
			BasicInfo topic=new BasicInfo();	
			//read serial data into bean 
			topic.setName(source.readString());
			topic.setModel(source.readString());
			topic.setSerialNumber(source.readString());
			topic.setVersion(source.readString());
			topic.setManufacturer(source.readString());
			topic.setStatus(source.readInt());
			return topic;
		}

		@Override
		public BasicInfo[] newArray(int size) {
			return new BasicInfo[size];
		}
	};
}
