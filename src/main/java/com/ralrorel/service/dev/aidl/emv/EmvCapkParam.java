/*
 * Carries one CAPK entry as mutable fields, namely rid, keyIndex, the hash and public-key
 * algorithm numbers, modulus, exponent, checksum and expiration, and moves it between processes as
 * a Parcelable. writeToParcel writes one string, three ints and four strings, and CREATOR reads
 * them back in that same order, so the two must always change together.
 */
package com.ralrorel.service.dev.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * CAPK parameters
 */
public class EmvCapkParam implements Parcelable {
    /**
     * Declared before the fields and reached through createFromParcel, which builds an empty
     * instance and fills it through the setters.
     */
    public static final Creator<EmvCapkParam> CREATOR = new Creator<EmvCapkParam>() {
        @Override
        public EmvCapkParam createFromParcel(Parcel in) {
            EmvCapkParam capkParam = new EmvCapkParam();
            capkParam.setRid(in.readString());
            capkParam.setKeyIndex(in.readInt());
            capkParam.setHashAlgorithm(in.readInt());
            capkParam.setPublicKeyAlgorithm(in.readInt());
            capkParam.setModulus(in.readString());
            capkParam.setExponent(in.readString());
            capkParam.setChecksum(in.readString());
            capkParam.setExpiration(in.readString());
            return capkParam;
        }

        @Override
        public EmvCapkParam[] newArray(int size) {
            return new EmvCapkParam[size];
        }
    };
    /**
     * modulus, exponent, checksum and expiration are held as Strings and passed through without
     * parsing or validation.
     */
    private String rid;
    private int keyIndex;
    private int hashAlgorithm;
    private int publicKeyAlgorithm;
    private String modulus;
    private String exponent;
    private String checksum;
    private String expiration;

    public int getPublicKeyAlgorithm() {
        return publicKeyAlgorithm;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getExponent() {
        return exponent;
    }


    public int getHashAlgorithm() {
        return hashAlgorithm;
    }

    public int getKeyIndex() {
        return keyIndex;
    }

    public String getModulus() {
        return modulus;
    }

    public String getRid() {
        return rid;
    }

    public void setPublicKeyAlgorithm(int publicKeyAlgorithm) {
        this.publicKeyAlgorithm = publicKeyAlgorithm;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setExponent(String exponent) {
        this.exponent = exponent;
    }

    public void setHashAlgorithm(int hashAlgorithm) {
        this.hashAlgorithm = hashAlgorithm;
    }

    public void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }

    public void setModulus(String modulus) {
        this.modulus = modulus;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the wire layout: rid, keyIndex, hashAlgorithm,
        // publicKeyAlgorithm, then the four strings. A null string is written and read back as
        // null.
        dest.writeString(this.rid);
        dest.writeInt(this.keyIndex);
        dest.writeInt(this.hashAlgorithm);
        dest.writeInt(this.publicKeyAlgorithm);
        dest.writeString(this.modulus);
        dest.writeString(this.exponent);
        dest.writeString(this.checksum);
        dest.writeString(this.expiration);
    }
}
