/*
 * Holds a terminal's EMV settings and carries them between processes as a Parcelable. The settings
 * are identifiers, merchant and acquirer text, country and currency codes, capability strings,
 * limits, tacOnline, tacDenial and tacDefault values, key index and version, and an optional raw
 * TLV block. writeToParcel and CREATOR.createFromParcel handle the fields in one fixed order, so
 * adding, removing or moving a field means changing both together. Getters and setters store and
 * return values as given, with no checks; the TLV array is kept and returned by reference.
 */
package com.ralrorel.service.dev.aidl.emv;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field starts as null or 0 until set. A fresh instance therefore writes null strings, zeros
 * and a TLV length of 0.
 */
public class EmvTermParam implements Parcelable {
    private String acquirerName;
    private String additionalCapabilities;
    private int contactlessLimit;
    private int countrySupport;
    private String countryCode;
    private int currencyCode;
    private int cvmLimit;
    /**
     * Optional raw TLV bytes. Null and a zero-length array are both written as length 0, and the
     * reader then leaves this field null, so an empty array comes back as null.
     */
    private byte[] extraTlv;
    private int fallbackFlag;
    private int keyIndex;
    private int keyVersion;
    private String merchantId;
    private String merchantName;
    private String merchantNumber;
    private int pinLimit;
    private String referenceNumber;
    private int sequenceNumber;
    private String terminalCapabilities;
    private String terminalId;
    private long timestamp;
    private String terminalNote;
    private int tacDenial;
    private int tacDefault;
    private int tacOnline;
    private int terminalLimit;
    private int terminalType;
    private int transactionLimit;
    private int tradeType;

    /**
     * Rebuilds an instance by reading each value in the order writeToParcel writes it. One
     * misplaced read shifts every later field, so later values are read from the wrong positions.
     */
    public static final Creator<EmvTermParam> CREATOR = new Creator<EmvTermParam>() {
        @Override
        public EmvTermParam createFromParcel(Parcel parcel) {
            EmvTermParam param = new EmvTermParam();
            param.setTimestamp(parcel.readLong());
            param.setTerminalId(parcel.readString());
            param.setMerchantId(parcel.readString());
            param.setMerchantName(parcel.readString());
            param.setCountryCode(parcel.readString());
            param.setCurrencyCode(parcel.readInt());
            param.setTerminalCapabilities(parcel.readString());
            param.setAdditionalCapabilities(parcel.readString());
            param.setTerminalType(parcel.readInt());
            param.setSequenceNumber(parcel.readInt());
            param.setReferenceNumber(parcel.readString());
            param.setMerchantNumber(parcel.readString());
            param.setAcquirerName(parcel.readString());
            param.setTradeType(parcel.readInt());
            param.setCountrySupport(parcel.readInt());
            param.setContactlessLimit(parcel.readInt());
            param.setCvmLimit(parcel.readInt());
            param.setTacOnline(parcel.readInt());
            // The TLV block is prefixed by its length; zero means no data follows
            int tlvLen = parcel.readInt();
            if (tlvLen != 0) {
                // Rejects a negative count, or one larger than the bytes left to read, before any
                // allocation. A corrupted length then fails with BadParcelableException instead of
                // requesting a huge array.
                if (tlvLen < 0 || tlvLen > parcel.dataAvail()) {
                    throw new BadParcelableException("Invalid TLV length: " + tlvLen);
                }
                byte[] tlv = new byte[tlvLen];
                // readByteArray reads the length prefix that writeByteArray stored and requires it
                // to equal tlv.length, otherwise it throws. For example, a 3-byte block arrives as
                // 3, then 3 again, then the bytes padded to 4.
                parcel.readByteArray(tlv);
                param.setExtraTlv(tlv);
            }
            // Reading resumes here in both cases; when the length was 0 nothing else was written
            // for the TLV block, so fallbackFlag follows directly.
            param.setFallbackFlag(parcel.readInt());
            param.setTacDenial(parcel.readInt());
            param.setTacDefault(parcel.readInt());
            param.setTerminalLimit(parcel.readInt());
            param.setTransactionLimit(parcel.readInt());
            param.setPinLimit(parcel.readInt());
            param.setTerminalNote(parcel.readString());
            param.setKeyIndex(parcel.readInt());
            param.setKeyVersion(parcel.readInt());
            return param;
        }

        @Override
        public EmvTermParam[] newArray(int size) {
            return new EmvTermParam[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public String getAcquirerName() {
        return this.acquirerName;
    }

    public String getAdditionalCapabilities() {
        return this.additionalCapabilities;
    }

    public int getContactlessLimit() {
        return this.contactlessLimit;
    }

    public int getCountrySupport() {
        return this.countrySupport;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public int getCurrencyCode() {
        return this.currencyCode;
    }

    public int getCvmLimit() {
        return this.cvmLimit;
    }

    public byte[] getExtraTlv() {
        return this.extraTlv;
    }

    public int getFallbackFlag() {
        return this.fallbackFlag;
    }

    public int getKeyIndex() {
        return this.keyIndex;
    }

    public int getKeyVersion() {
        return this.keyVersion;
    }

    public String getMerchantId() {
        return this.merchantId;
    }

    public String getMerchantName() {
        return this.merchantName;
    }

    public String getMerchantNumber() {
        return this.merchantNumber;
    }

    public int getPinLimit() {
        return this.pinLimit;
    }

    public String getReferenceNumber() {
        return this.referenceNumber;
    }

    public int getSequenceNumber() {
        return this.sequenceNumber;
    }

    public String getTerminalCapabilities() {
        return this.terminalCapabilities;
    }

    public String getTerminalId() {
        return this.terminalId;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getTerminalNote() {
        return this.terminalNote;
    }

    public int getTacDenial() {
        return this.tacDenial;
    }

    public int getTacDefault() {
        return this.tacDefault;
    }

    public int getTacOnline() {
        return this.tacOnline;
    }

    public int getTerminalLimit() {
        return this.terminalLimit;
    }

    public int getTradeType() {
        return this.tradeType;
    }

    public int getTerminalType() {
        return this.terminalType;
    }

    public int getTransactionLimit() {
        return this.transactionLimit;
    }

    public void setAcquirerName(String name) {
        this.acquirerName = name;
    }

    public void setAdditionalCapabilities(String capabilities) {
        this.additionalCapabilities = capabilities;
    }

    public void setContactlessLimit(int limit) {
        this.contactlessLimit = limit;
    }

    public void setCountrySupport(int support) {
        this.countrySupport = support;
    }

    public void setCountryCode(String code) {
        this.countryCode = code;
    }

    public void setCurrencyCode(int code) {
        this.currencyCode = code;
    }

    public void setCvmLimit(int limit) {
        this.cvmLimit = limit;
    }

    public void setExtraTlv(byte[] tlv) {
        this.extraTlv = tlv;
    }

    public void setFallbackFlag(int flag) {
        this.fallbackFlag = flag;
    }

    public void setKeyIndex(int index) {
        this.keyIndex = index;
    }

    public void setKeyVersion(int version) {
        this.keyVersion = version;
    }

    public void setMerchantId(String id) {
        this.merchantId = id;
    }

    public void setMerchantName(String name) {
        this.merchantName = name;
    }

    public void setMerchantNumber(String number) {
        this.merchantNumber = number;
    }

    public void setPinLimit(int limit) {
        this.pinLimit = limit;
    }

    public void setReferenceNumber(String number) {
        this.referenceNumber = number;
    }

    public void setSequenceNumber(int number) {
        this.sequenceNumber = number;
    }

    public void setTerminalCapabilities(String capabilities) {
        this.terminalCapabilities = capabilities;
    }

    public void setTerminalId(String id) {
        this.terminalId = id;
    }

    public void setTimestamp(long time) {
        this.timestamp = time;
    }

    public void setTerminalNote(String note) {
        this.terminalNote = note;
    }

    public void setTacDenial(int denial) {
        this.tacDenial = denial;
    }

    public void setTacDefault(int defaultValue) {
        this.tacDefault = defaultValue;
    }

    public void setTacOnline(int online) {
        this.tacOnline = online;
    }

    public void setTerminalLimit(int limit) {
        this.terminalLimit = limit;
    }

    public void setTradeType(int type) {
        this.tradeType = type;
    }

    public void setTerminalType(int type) {
        this.terminalType = type;
    }

    public void setTransactionLimit(int limit) {
        this.transactionLimit = limit;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(timestamp);
        parcel.writeString(terminalId);
        parcel.writeString(merchantId);
        parcel.writeString(merchantName);
        parcel.writeString(countryCode);
        parcel.writeInt(currencyCode);
        parcel.writeString(terminalCapabilities);
        parcel.writeString(additionalCapabilities);
        parcel.writeInt(terminalType);
        parcel.writeInt(sequenceNumber);
        parcel.writeString(referenceNumber);
        parcel.writeString(merchantNumber);
        parcel.writeString(acquirerName);
        parcel.writeInt(tradeType);
        parcel.writeInt(countrySupport);
        parcel.writeInt(contactlessLimit);
        parcel.writeInt(cvmLimit);
        parcel.writeInt(tacOnline);
        // For a non-empty block, the length is written once here and again inside writeByteArray,
        // and CREATOR reads both. For example, a 5-byte block becomes 5, 5, then 8 bytes of padded
        // data, while null or empty becomes a single 0.
        byte[] tlv = extraTlv;
        if (tlv != null && tlv.length > 0) {
            parcel.writeInt(tlv.length);
            parcel.writeByteArray(extraTlv);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(fallbackFlag);
        parcel.writeInt(tacDenial);
        parcel.writeInt(tacDefault);
        parcel.writeInt(terminalLimit);
        parcel.writeInt(transactionLimit);
        parcel.writeInt(pinLimit);
        parcel.writeString(terminalNote);
        // The key index and version come last; a reader expecting more fields after them would run
        // past the data written here.
        parcel.writeInt(keyIndex);
        parcel.writeInt(keyVersion);
    }
}
