/*
 * Carries a card's answer to one APDU across a Parcel as two strings: the response data and the
 * status word (SW1SW2). writeToParcel writes apduResponse and then statusWord, and CREATOR reads
 * them back into a new instance through the setters in that same order.
 */
package com.ralrorel.service.dev.aidl.card;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * apdu 应答：应答数据与状态字（SW1SW2）
 */
public class ResponseApduData implements Parcelable {

	private String apduResponse;

	private String statusWord;

	public String getApduResponse() {
		return apduResponse;
	}

	public void setApduResponse(String apduResponse) {
		this.apduResponse = apduResponse;
	}

	public String getStatusWord() {
		return statusWord;
	}

	public void setStatusWord(String statusWord) {
		this.statusWord = statusWord;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here must match the read order in createFromParcel; swapping either pair
		// would put the status word into apduResponse.
		dest.writeString(apduResponse);
		dest.writeString(statusWord);
	}

	public static final Parcelable.Creator<ResponseApduData> CREATOR = new Parcelable.Creator<ResponseApduData>() {

		@Override
		public ResponseApduData createFromParcel(Parcel source) {
			ResponseApduData response = new ResponseApduData();
			response.setApduResponse(source.readString());
			response.setStatusWord(source.readString());
			return response;
		}

		@Override
		public ResponseApduData[] newArray(int size) {
			return new ResponseApduData[size];
		}
	};
}
