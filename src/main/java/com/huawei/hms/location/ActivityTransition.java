/*
 * An immutable pair of ints, activity type and transition type, that compares and hashes by value
 * and crosses a Parcel as two ints; CREATOR is the Parcelable entry point for reading one back.
 */
package com.huawei.hms.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One activity transition to watch for: an activity type (a DetectedActivity code) entered or
 * exited.
 */
public class ActivityTransition implements Parcelable {

    /**
     * Values meant for transitionType; the constructor does not check that it gets one of them, so
     * any int is stored and parceled as given.
     */
    public static final int ACTIVITY_TRANSITION_ENTER = 0;

    public static final int ACTIVITY_TRANSITION_EXIT = 1;

    public static final Creator<ActivityTransition> CREATOR = new ActivityTransitionCreator();

    private final int activityType;

    private final int transitionType;

    public ActivityTransition(int activityType, int transitionType) {
        this.activityType = activityType;
        this.transitionType = transitionType;
    }

    ActivityTransition(Parcel parcel) {
        // Field order, activity type then transition type, must match writeToParcel.
        activityType = parcel.readInt();
        transitionType = parcel.readInt();
    }

    public int getActivityType() {
        return activityType;
    }

    public int getTransitionType() {
        return transitionType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match rather than instanceof, so a subclass instance never equals an
        // ActivityTransition, even with the same two ints.
        if (o == null || ActivityTransition.class != o.getClass()) {
            return false;
        }
        ActivityTransition other = (ActivityTransition) o;
        return activityType == other.activityType && transitionType == other.transitionType;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal transitions give equal hashes,
        // which the list hash in ActivityTransitionRequest builds on.
        return Objects.hash(activityType, transitionType);
    }

    @Override
    public String toString() {
        return "ActivityTransition [activityType=" + activityType + ",transitionType=" + transitionType + "]";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(activityType);
        parcel.writeInt(transitionType);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
