/*
 * Names the two card channels, ICC and PICC, and parcels each one as its ordinal.
 */
package com.ralrorel.service.dev.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * EMV card channel
 */
public enum EmvChannel implements Parcelable {
    ICC,PICC;

    public static final Parcelable.Creator<EmvChannel> CREATOR = new Parcelable.Creator<EmvChannel>() {
        @Override
        public EmvChannel createFromParcel(Parcel source) {
            // Indexes values() with the ordinal read from the parcel, so reordering the constants
            // changes what a value decodes to, and an out-of-range int throws
            // ArrayIndexOutOfBoundsException.
            return EmvChannel.values()[source.readInt()];
        }

        @Override
        public EmvChannel[] newArray(int size) {
            return new EmvChannel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(ordinal());
    }
}
