/*
 * Carries a contactless card's number, type and status byte across Binder; writeToParcel and
 * CREATOR must handle the fields in one order: number string, type int, status byte.
 */
package com.ralrorel.service.dev.aidl.card;

import android.os.Parcel;
import android.os.Parcelable;

public class RFCCardInfo implements Parcelable {
    private String cardNumber;
    private int cardType;
    private byte status;
    public byte getStatus() {
        return status;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getCardType() {
        return cardType;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public static final Parcelable.Creator<RFCCardInfo> CREATOR = new Parcelable.Creator<RFCCardInfo>(){
        //重写了两个方法
        public RFCCardInfo createFromParcel(Parcel source){
            RFCCardInfo myParcelable = new RFCCardInfo();
            // Reads must follow writeToParcel's order exactly; any swap shifts every later field,
            // and a null card number survives because Parcel strings may be null.
            myParcelable.setCardNumber(source.readString());
            myParcelable.setCardType(source.readInt());
            myParcelable.setStatus(source.readByte());
            return myParcelable;
        }
        // Every slot of the new array starts out null.
        public RFCCardInfo[] newArray(int size){
            return new RFCCardInfo[size];
        }
    };
    //内容接口描述，默认返回0即可
    public int describeContents(){
        return 0;
    }
    //按顺序将字段写入Parcel容器。
    public void writeToParcel(Parcel dest, int flags){
        // The write order here is the read order used by createFromParcel.
        dest.writeString(cardNumber);
        dest.writeInt(cardType);
        dest.writeByte(status);

    }

}
