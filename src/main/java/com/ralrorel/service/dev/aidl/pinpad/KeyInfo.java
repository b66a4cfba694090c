/*
 * Holds one key's integer attributes, its value bytes and a check value, and moves them across a
 * binder boundary as a Parcelable. writeToParcel sends five ints, then for each byte array a
 * length int followed by the array, or 0 in place of an absent array. CREATOR reads the same
 * sequence and allocates each array only when its length is nonzero. The length fields are
 * refreshed from the arrays whenever an array is written, so values set through the length setters
 * are replaced in that case.
 */
package com.ralrorel.service.dev.aidl.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyInfo implements Parcelable {
    /*key id*/
    private int keyId;
    /*key version*/
    private int keyVersion;
    private int keyAlgorithm;
    private int keyLength;
    private byte[] keyValue;
    private int keyValueLength;
    private int keyUsage;
    private byte[] checkValue;
    private int checkValueLength;

    public byte[] getCheckValue() {
        return this.checkValue;
    }

    public int getCheckValueLength() {
        return this.checkValueLength;
    }

    public byte[] getKeyValue() {
        return this.keyValue;
    }

    public int getKeyValueLength() {
        return this.keyValueLength;
    }

    public int getKeyId() {
        return this.keyId;
    }

    public int getKeyVersion() {
        return this.keyVersion;
    }

    public int getKeyAlgorithm() {
        return this.keyAlgorithm;
    }

    public int getKeyLength() {
        return this.keyLength;
    }

    public int getKeyUsage() {
        return this.keyUsage;
    }

    public void setCheckValue(byte[] checkValue) {
        this.checkValue = checkValue;
    }

    public void setCheckValueLength(int checkValueLength) {
        this.checkValueLength = checkValueLength;
    }

    public void setKeyValue(byte[] keyValue) {
        this.keyValue = keyValue;
    }

    public void setKeyValueLength(int keyValueLength) {
        this.keyValueLength = keyValueLength;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public void setKeyVersion(int keyVersion) {
        this.keyVersion = keyVersion;
    }

    public void setKeyAlgorithm(int keyAlgorithm) {
        this.keyAlgorithm = keyAlgorithm;
    }

    public void setKeyLength(int keyLength) {
        this.keyLength = keyLength;
    }

    public void setKeyUsage(int keyUsage) {
        this.keyUsage = keyUsage;
    }


    /**
     * Ints start at 0 and arrays at null, so a default instance writes seven zero ints: five
     * attributes and two absent-array lengths.
     */
    public KeyInfo() {

    }


    public static final Creator<KeyInfo> CREATOR = new Creator<KeyInfo>() {
        @Override
        public KeyInfo createFromParcel(Parcel parcel) {
            KeyInfo result = new KeyInfo();
            result.setKeyId(parcel.readInt());
            result.setKeyVersion(parcel.readInt());
            result.setKeyAlgorithm(parcel.readInt());
            result.setKeyLength(parcel.readInt());
            result.setKeyUsage(parcel.readInt());
            // A length of 0 skips the array read and leaves keyValue null on the new instance.
            int keyValueLen = parcel.readInt();
            result.setKeyValueLength(keyValueLen);
            if (keyValueLen != 0) {
                byte[] keyValue = new byte[keyValueLen];
                // readByteArray reads the array's own length prefix and throws if it differs from
                // keyValueLen. The explicit length and the written array must therefore agree.
                parcel.readByteArray(keyValue);
                result.setKeyValue(keyValue);
            }

            // Reuses the same variable for the check value's length, read right after the key
            // value bytes.
            keyValueLen = parcel.readInt();
            result.setCheckValueLength(keyValueLen);
            if (keyValueLen != 0) {
                byte[] checkValue = new byte[keyValueLen];
                parcel.readByteArray(checkValue);
                result.setCheckValue(checkValue);
            }

            return result;
        }

        @Override
        public KeyInfo[] newArray(int i) {
            return new KeyInfo[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order must match createFromParcel: id, version, algorithm, length and usage, then
        // the two arrays.
        parcel.writeInt(this.keyId);
        parcel.writeInt(this.keyVersion);
        parcel.writeInt(this.keyAlgorithm);
        parcel.writeInt(this.keyLength);
        parcel.writeInt(this.keyUsage);
        if (this.keyValue != null && this.keyValue.length > 0) {
            // An empty but non-null array is sent as a bare 0, like a null one, so the reader
            // stays aligned with the check-value fields that follow.
            this.keyValueLength = this.keyValue.length;
            parcel.writeInt(this.keyValueLength);
            parcel.writeByteArray(this.keyValue);
        } else {
            parcel.writeInt(0);
        }

        // A null check value is sent as a bare 0, which the reader treats as absent and leaves
        // null.
        if (this.checkValue != null) {
            this.checkValueLength = this.checkValue.length;
            parcel.writeInt(this.checkValueLength);
            parcel.writeByteArray(this.checkValue);
        } else {
            parcel.writeInt(0);
        }
    }
}
