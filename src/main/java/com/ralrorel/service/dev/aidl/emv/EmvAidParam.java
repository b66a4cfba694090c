/*
 * Holds one set of AID parameters as plain mutable fields, each with a getter and a setter, and
 * carries them between processes as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * walk the fields in exactly the same order and with the same int, long or String type, because a
 * Parcel stores values without names. That wire order differs from the order in which the fields
 * are declared. Setters do no checking, and any field a caller never sets keeps its Java default,
 * zero or null, which is parcelled like any other value.
 */
package com.ralrorel.service.dev.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * AID parameters
 */
public class EmvAidParam implements Parcelable {
    /**
     * Any of the String fields may be null; Parcel.writeString and readString carry null across
     * unchanged.
     */
    private String acquirerId;
    private String aid;
    private int selectionFlag;
    private String appName;
    private String merchantName;
    private int transactionType;
    private String terminalId;
    /**
     * tacDenial and tacOnline are ints while tacDefault is a long, and each is parcelled at its
     * own width; changing the type of one field means changing both its write and its read.
     */
    private int tacDenial;
    private long floorLimit;
    private int amountFlag;
    private int contactlessFlag;
    private int pinBypass;
    /**
     * Exposed only through getThresholdValue and setThresholdValue, whose names differ from this
     * field's name.
     */
    private long marginThreshold;
    private int cdolFlag;
    private long tacDefault;
    private int tacOnline;
    private int idleFlag;
    private long maxTargetPercent;
    private int kernelId;
    private int statusCheck;
    private long transactionLimit;
    private long cvmLimit;
    private String currencyCode;
    private String ddol;
    private String transactionCategory;
    private String referralData;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setSelectionFlag(int selectionFlag) {
        this.selectionFlag = selectionFlag;
    }

    public String getDdol() {
        return ddol;
    }

    public void setAcquirerId(String acquirerId) {
        this.acquirerId = acquirerId;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setIdleFlag(int idleFlag) {
        this.idleFlag = idleFlag;
    }

    public void setCvmLimit(long cvmLimit) {
        this.cvmLimit = cvmLimit;
    }

    public void setStatusCheck(int statusCheck) {
        this.statusCheck = statusCheck;
    }

    public void setTransactionCategory(String transactionCategory) {
        this.transactionCategory = transactionCategory;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDdol(String ddol) {
        this.ddol = ddol;
    }


    public String getAid() {
        return aid;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public int getTacDenial() {
        return tacDenial;
    }

    public long getFloorLimit() {
        return floorLimit;
    }

    public long getTransactionLimit() {
        return transactionLimit;
    }

    public int getAmountFlag() {
        return amountFlag;
    }

    public int getContactlessFlag() {
        return contactlessFlag;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public int getPinBypass() {
        return pinBypass;
    }


    public long getThresholdValue() {
        return marginThreshold;
    }

    public int getCdolFlag() {
        return cdolFlag;
    }

    public void setTacDenial(int tacDenial) {
        this.tacDenial = tacDenial;
    }


    public long getTacDefault() {
        return tacDefault;
    }

    public void setFloorLimit(long floorLimit) {
        this.floorLimit = floorLimit;
    }

    public int getTacOnline() {
        return tacOnline;
    }

    public void setTransactionLimit(long transactionLimit) {
        this.transactionLimit = transactionLimit;
    }


    public long getMaxTargetPercent() {
        return maxTargetPercent;
    }

    public void setAmountFlag(int amountFlag) {
        this.amountFlag = amountFlag;
    }

    public int getKernelId() {
        return kernelId;
    }

    public void setContactlessFlag(int contactlessFlag) {
        this.contactlessFlag = contactlessFlag;
    }

    public String getReferralData() {
        return referralData;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public int getSelectionFlag() {
        return selectionFlag;
    }

    public void setPinBypass(int pinBypass) {
        this.pinBypass = pinBypass;
    }

    public String getAcquirerId() {
        return acquirerId;
    }

    public void setThresholdValue(long thresholdValue) {
        this.marginThreshold = thresholdValue;
    }


    public String getAppName() {
        return appName;
    }

    public void setCdolFlag(int cdolFlag) {
        this.cdolFlag = cdolFlag;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setTacDefault(long tacDefault) {
        this.tacDefault = tacDefault;
    }

    public int getIdleFlag() {
        return idleFlag;
    }

    public void setTacOnline(int tacOnline) {
        this.tacOnline = tacOnline;
    }

    public long getCvmLimit() {
        return cvmLimit;
    }

    public void setMaxTargetPercent(long maxTargetPercent) {
        this.maxTargetPercent = maxTargetPercent;
    }


    public int getStatusCheck() {
        return statusCheck;
    }

    public void setKernelId(int kernelId) {
        this.kernelId = kernelId;
    }

    public String getTransactionCategory() {
        return transactionCategory;
    }

    public void setReferralData(String referralData) {
        this.referralData = referralData;
    }

    /**
     * Rebuilds an instance by reading fields in writeToParcel's order: aid, two ints, four longs,
     * nine ints, two longs, then eight strings.
     */
    public static final Creator<EmvAidParam> CREATOR = new Creator<EmvAidParam>() {
        @Override
        public EmvAidParam createFromParcel(Parcel in) {
            EmvAidParam aidParam = new EmvAidParam();
            aidParam.setAid(in.readString());
            aidParam.setSelectionFlag(in.readInt());
            aidParam.setTransactionType(in.readInt());
            // Four longs follow in a row here; reading any one of them with readInt would shift
            // every later field.
            aidParam.setFloorLimit(in.readLong());
            aidParam.setThresholdValue(in.readLong());
            aidParam.setMaxTargetPercent(in.readLong());
            // tacDefault is read as a long and its neighbours tacDenial and tacOnline as ints,
            // matching the writes.
            aidParam.setTacDefault(in.readLong());
            aidParam.setTacDenial(in.readInt());
            aidParam.setTacOnline(in.readInt());
            aidParam.setKernelId(in.readInt());
            aidParam.setCdolFlag(in.readInt());
            aidParam.setIdleFlag(in.readInt());
            aidParam.setContactlessFlag(in.readInt());
            aidParam.setAmountFlag(in.readInt());
            aidParam.setPinBypass(in.readInt());
            aidParam.setStatusCheck(in.readInt());
            aidParam.setTransactionLimit(in.readLong());
            aidParam.setCvmLimit(in.readLong());
            // The eight strings come last, in the same order writeToParcel writes them.
            aidParam.setAppName(in.readString());
            aidParam.setMerchantName(in.readString());
            aidParam.setAcquirerId(in.readString());
            aidParam.setTerminalId(in.readString());
            aidParam.setCurrencyCode(in.readString());
            aidParam.setDdol(in.readString());
            aidParam.setTransactionCategory(in.readString());
            aidParam.setReferralData(in.readString());
            return aidParam;
        }

        @Override
        public EmvAidParam[] newArray(int size) {
            return new EmvAidParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all 26 fields. aid goes first even though it is declared second, and CREATOR must
        // read them in this exact order.
        dest.writeString(this.aid);
        dest.writeInt(this.selectionFlag);
        dest.writeInt(this.transactionType);
        dest.writeLong(this.floorLimit);
        dest.writeLong(this.marginThreshold);
        dest.writeLong(this.maxTargetPercent);
        dest.writeLong(this.tacDefault);
        dest.writeInt(this.tacDenial);
        dest.writeInt(this.tacOnline);
        dest.writeInt(this.kernelId);
        dest.writeInt(this.cdolFlag);
        dest.writeInt(this.idleFlag);
        dest.writeInt(this.contactlessFlag);
        dest.writeInt(this.amountFlag);
        dest.writeInt(this.pinBypass);
        dest.writeInt(this.statusCheck);
        dest.writeLong(this.transactionLimit);
        dest.writeLong(this.cvmLimit);
        dest.writeString(this.appName);
        dest.writeString(this.merchantName);
        dest.writeString(this.acquirerId);
        dest.writeString(this.terminalId);
        dest.writeString(this.currencyCode);
        dest.writeString(this.ddol);
        dest.writeString(this.transactionCategory);
        dest.writeString(this.referralData);
    }
}
