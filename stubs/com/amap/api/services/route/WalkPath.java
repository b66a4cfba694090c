// Stand-in for AMap's search SDK (see AMapException): a walking route, its length (m), time (s)
// and steps; passed between screens as a Parcelable.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the length, time and steps go into the parcel, and they are read back in the same order;
 * the SDK's path also carries its line of points.
 */
public class WalkPath implements Parcelable {

    private final float distance;
    private final long duration;
    private final List<WalkStep> steps;

    public WalkPath(float distance, long duration, List<WalkStep> steps) {
        this.distance = distance;
        this.duration = duration;
        this.steps = steps;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public List<WalkStep> getSteps() {
        return steps;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(distance);
        dest.writeLong(duration);
        dest.writeTypedList(steps);
    }

    public static final Creator<WalkPath> CREATOR = new Creator<WalkPath>() {
        @Override
        public WalkPath createFromParcel(Parcel in) {
            float distance = in.readFloat();
            long duration = in.readLong();
            List<WalkStep> steps = new ArrayList<>();
            in.readTypedList(steps, WalkStep.CREATOR);
            return new WalkPath(distance, duration, steps);
        }

        @Override
        public WalkPath[] newArray(int size) {
            return new WalkPath[size];
        }
    };
}
