/*
 * A value object for one observed transition: two ints and a nanosecond timestamp, compared and
 * hashed on all three, and carried through a Parcel as int, int, long.
 */
package com.huawei.hms.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One activity transition that happened: the activity type, whether it was entered or exited, and
 * when (elapsed real time in nanoseconds).
 */
public class ActivityTransitionEvent implements Parcelable {

    public static final Creator<ActivityTransitionEvent> CREATOR = new ActivityTransitionEventCreator();

    private final int activityType;

    private final int transitionType;

    /**
     * Nanoseconds, unlike the milliseconds in ActivityRecognitionResult; for example 5,000,000,000
     * ns is 5,000 ms.
     */
    private final long elapsedRealTimeNanos;

    public ActivityTransitionEvent(int activityType, int transitionType, long elapsedRealTimeNanos) {
        this.activityType = activityType;
        this.transitionType = transitionType;
        this.elapsedRealTimeNanos = elapsedRealTimeNanos;
    }

    ActivityTransitionEvent(Parcel parcel) {
        // Field order must match writeToParcel.
        activityType = parcel.readInt();
        transitionType = parcel.readInt();
        elapsedRealTimeNanos = parcel.readLong();
    }

    public int getActivityType() {
        return activityType;
    }

    public int getTransitionType() {
        return transitionType;
    }

    public long getElapsedRealTimeNanos() {
        return elapsedRealTimeNanos;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match rather than instanceof, so a subclass instance is never equal to
        // this type.
        if (o == null || ActivityTransitionEvent.class != o.getClass()) {
            return false;
        }
        ActivityTransitionEvent other = (ActivityTransitionEvent) o;
        // The timestamp is part of identity, so the same enter of the same activity seen at two
        // times gives two unequal events.
        return activityType == other.activityType && transitionType == other.transitionType
                && elapsedRealTimeNanos == other.elapsedRealTimeNanos;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal events hash alike.
        return Objects.hash(activityType, transitionType, elapsedRealTimeNanos);
    }

    @Override
    public String toString() {
        return "ActivityTransitionEvent [activityType=" + activityType + ",transitionType=" + transitionType
                + ",elapsedRealTimeNanos=" + elapsedRealTimeNanos + "]";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The third value must be read back with readLong, as the Parcel constructor does; reading
        // it as an int would misalign anything parceled after it.
        parcel.writeInt(activityType);
        parcel.writeInt(transitionType);
        parcel.writeLong(elapsedRealTimeNanos);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
