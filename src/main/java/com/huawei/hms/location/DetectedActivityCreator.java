/*
 * Acts as the Parcelable.Creator behind DetectedActivity.CREATOR. createFromParcel goes through
 * fromParcel to the Parcel constructor, and newArray goes through createArray to allocate a
 * null-filled array.
 */
package com.huawei.hms.location;

import android.os.Parcel;
import android.os.Parcelable;

final class DetectedActivityCreator implements Parcelable.Creator<DetectedActivity> {

    public DetectedActivity fromParcel(Parcel parcel)
    {
        return new DetectedActivity(parcel);
    }

    @Override
    public DetectedActivity createFromParcel(Parcel parcel)
    {
        return fromParcel(parcel);
    }

    @Override
    public DetectedActivity[] newArray(int size)
    {
        return createArray(size);
    }

    public DetectedActivity[] createArray(int size)
    {
        return new DetectedActivity[size];
    }
}
