// Stand-in for AMap's search SDK (see AMapException): one step of a walking route.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A step here has only an instruction and a length, while the SDK's step also gives its road, its
 * time and its points.
 */
public class WalkStep implements Parcelable {

    private final String instruction;
    private final float distance;

    public WalkStep(String instruction, float distance) {
        this.instruction = instruction;
        this.distance = distance;
    }

    public String getInstruction() {
        return instruction;
    }

    public float getDistance() {
        return distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(instruction);
        dest.writeFloat(distance);
    }

    public static final Creator<WalkStep> CREATOR = new Creator<WalkStep>() {
        @Override
        public WalkStep createFromParcel(Parcel in) {
            return new WalkStep(in.readString(), in.readFloat());
        }

        @Override
        public WalkStep[] newArray(int size) {
            return new WalkStep[size];
        }
    };
}
