/*
 * Recreates ActivityTransitionEvent instances from a Parcel through fromParcel, which calls the
 * class's Parcel constructor. It also allocates arrays of the requested length through
 * createArray, and its elements start as null.
 */
package com.huawei.hms.location;

import android.os.Parcel;
import android.os.Parcelable;

final class ActivityTransitionEventCreator implements Parcelable.Creator<ActivityTransitionEvent> {

    public ActivityTransitionEvent fromParcel(Parcel parcel) {
        return new ActivityTransitionEvent(parcel);
    }

    @Override
    public ActivityTransitionEvent createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public ActivityTransitionEvent[] newArray(int size) {
        return createArray(size);
    }

    public ActivityTransitionEvent[] createArray(int size) {
        return new ActivityTransitionEvent[size];
    }
}
