/*
 * Implements Parcelable.Creator for ActivityTransitionRequest. The overridden createFromParcel and
 * newArray only forward to fromParcel, which calls the Parcel constructor, and to createArray,
 * which allocates an empty array of the given size.
 */
package com.huawei.hms.location;

import android.os.Parcel;
import android.os.Parcelable;

final class ActivityTransitionRequestCreator implements Parcelable.Creator<ActivityTransitionRequest> {

    public ActivityTransitionRequest fromParcel(Parcel parcel)
    {
        return new ActivityTransitionRequest(parcel);
    }

    @Override
    public ActivityTransitionRequest createFromParcel(Parcel parcel)
    {
        return fromParcel(parcel);
    }

    @Override
    public ActivityTransitionRequest[] newArray(int size)
    {
        return createArray(size);
    }

    public ActivityTransitionRequest[] createArray(int size)
    {
        return new ActivityTransitionRequest[size];
    }
}
