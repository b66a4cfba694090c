/*
 * A Parcelable that holds a single string, apduCommand. It is written and read as one string, so a
 * null value survives the round trip.
 */
package com.ralrorel.service.dev.aidl.card;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * apdu 指令
 *
 */
public class CommandApduData implements Parcelable{
	
	private String  apduCommand;
	
	public String  getApduCommand() {
		return apduCommand;
	}

	public void setApduCommand(String apduCommand) {
		this.apduCommand = apduCommand;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only one value is written, so CREATOR reads exactly one string back.
		dest.writeString(apduCommand);
	}
	
	public static final Parcelable.Creator<CommandApduData> CREATOR=new Parcelable.Creator<CommandApduData>()
	{

		@Override
		public CommandApduData createFromParcel(Parcel source) {
			CommandApduData topic=new CommandApduData();
			
			topic.setApduCommand(source.readString());
			return topic;
		}

		@Override
		public CommandApduData[] newArray(int size) {
			return new CommandApduData[size];
		}
	};

}
