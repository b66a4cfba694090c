/*
 * Carries one transaction's parameters across a binder boundary as a Parcelable: card number,
 * track data, amount, transaction type, flow, channel and five boolean flags. Callers fill an
 * instance through the setters, and the framework calls writeToParcel. On the other side, CREATOR
 * rebuilds a copy by reading the same values in the same order. Strings and the byte go first,
 * then the five flags as ints, then one int code each for flow and channel. writeToParcel and
 * createFromParcel must change together, or every later field is misread.
 */
package com.ralrorel.service.dev.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class EmvTransData implements Parcelable {
    private String cardNo;
    private EmvChannel channel;
    private EmvConstant.FLOW flow;
    private byte transType;
    private String track2;
    private String amount;
    private String track3;
    private boolean forceOnline;
    private boolean cvmRequired;
    private boolean issuerAuthRequired;
    private boolean forceAcceptance;
    private boolean emvRetry;

    /**
     * Returns the shared static CREATOR rather than building a new creator.
     */
    public static Creator<EmvTransData> getCreator() {
        return CREATOR;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setTrack3(String track3) {
        this.track3 = track3;
    }

    public String getCardNo() {
        return this.cardNo;
    }

    public EmvChannel getChannel() {
        return channel;
    }

    public EmvConstant.FLOW getFlow() {
        return this.flow;
    }

    public byte getTransType() {
        return this.transType;
    }

    public String getTrack2() {
        return this.track2;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getTrack3() {
        return this.track3;
    }

    public boolean getCvmRequired() {
        return this.cvmRequired;
    }

    public boolean getIssuerAuthRequired() {
        return this.issuerAuthRequired;
    }

    public boolean getEmvRetry() {
        return this.emvRetry;
    }

    public boolean getForceAcceptance() {
        return this.forceAcceptance;
    }

    public boolean getForceOnline() {
        return this.forceOnline;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCvmRequired(boolean cvmRequired) {
        this.cvmRequired = cvmRequired;
    }

    public void setChannel(EmvChannel emvChannel) {
        this.channel = emvChannel;
    }

    public void setFlow(EmvConstant.FLOW flow) {
        this.flow = flow;
    }

    public void setIssuerAuthRequired(boolean issuerAuthRequired) {
        this.issuerAuthRequired = issuerAuthRequired;
    }

    public void setEmvRetry(boolean emvRetry) {
        this.emvRetry = emvRetry;
    }

    /**
     * Leaves every field at its Java default: strings, flow and channel null, flags false and
     * transType 0. Flow and channel must be set before the object is written, because
     * writeToParcel switches on both.
     */
    public EmvTransData() {

    }



    /**
     * Reads values in exactly the order writeToParcel writes them, setting each through its setter
     * on a fresh default instance.
     */
    public static final Creator<EmvTransData> CREATOR = new Creator<EmvTransData>() {
        @Override
        public EmvTransData createFromParcel(Parcel parcel) {
            EmvTransData result = new EmvTransData();
            result.setCardNo(parcel.readString());
            result.setTransType(parcel.readByte());
            result.setTrack2(parcel.readString());
            result.setTrack3(parcel.readString());
            result.setAmount(parcel.readString());
            boolean temp;
            int revalue = parcel.readInt();
            // Only 1 maps to true, and any other int, e.g. 2, yields false. This matches the
            // writer, which emits only 0 or 1.
            temp = (revalue == 1) ? true : false;
            result.setForceOnline(temp);
            revalue = parcel.readInt();
            temp = (revalue == 1) ? true : false;
            result.setCvmRequired(temp);
            revalue = parcel.readInt();
            temp = (revalue == 1) ? true : false;
            result.setIssuerAuthRequired(temp);
            revalue = parcel.readInt();
            temp = (revalue == 1) ? true : false;
            result.setForceAcceptance(temp);
            revalue = parcel.readInt();
            temp = (revalue == 1) ? true : false;
            result.setEmvRetry(temp);

            // Codes 0, 1 and 2 map to COMPLETE, SIMPLE and QPBOC. Any other code matches no case
            // and leaves flow null without an error.
            revalue = parcel.readInt();
            switch (revalue) {
                case 0: {
                    result.setFlow(EmvConstant.FLOW.COMPLETE);
                    break;
                }
                case 1: {
                    result.setFlow(EmvConstant.FLOW.SIMPLE);
                    break;
                }
                case 2: {
                    result.setFlow(EmvConstant.FLOW.QPBOC);
                    break;
                }
            }

            // 0 selects ICC and 1 selects PICC. Any other code leaves channel null.
            revalue = parcel.readInt();
            switch (revalue) {
                case 0: {
                    result.setChannel(EmvChannel.ICC);
                    break;
                }
                case 1: {
                    result.setChannel(EmvChannel.PICC);
                    break;
                }
            }

            return result;
        }

        @Override
        public EmvTransData[] newArray(int i) {
            return new EmvTransData[i];
        }
    };

    public void setForceAcceptance(boolean forceAcceptance) {
        this.forceAcceptance = forceAcceptance;
    }

    public void setForceOnline(boolean forceOnline) {
        this.forceOnline = forceOnline;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(this.cardNo);
        parcel.writeByte(this.transType);


        parcel.writeString(this.track2);
        parcel.writeString(this.track3);
        parcel.writeString(this.amount);

        // Each flag becomes 1 or 0, so the reader's comparison with 1 restores it exactly.
        parcel.writeInt(this.forceOnline ? 1 : 0);
        parcel.writeInt(this.cvmRequired ? 1 : 0);
        parcel.writeInt(this.issuerAuthRequired ? 1 : 0);
        parcel.writeInt(this.forceAcceptance ? 1 : 0);
        parcel.writeInt(this.emvRetry ? 1 : 0);
        // Switching on a null enum throws NullPointerException, so flow must be non-null here.
        // Each of the three values writes the code createFromParcel decodes, e.g. SIMPLE writes 1,
        // which reads back as SIMPLE.
        switch (this.flow) {
            case COMPLETE: {
                parcel.writeInt(0);
                break;
            }
            case SIMPLE: {
                parcel.writeInt(1);
                break;
            }
            case QPBOC: {
                parcel.writeInt(2);
                break;
            }
        }


        // The same rule applies to channel: it must be set, and ICC writes 0 while PICC writes 1.
        switch (this.channel) {
            case ICC:
                parcel.writeInt(0);
                break;
            case PICC:
                parcel.writeInt(1);
                break;
        }
    }

    public void setTransType(byte transType) {
        this.transType = transType;
    }
}
