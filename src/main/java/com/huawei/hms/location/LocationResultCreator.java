/*
 * Recreates LocationResult objects for Android parceling. createFromParcel calls fromParcel, which
 * invokes the Parcel constructor, and newArray calls createArray to build a null-filled array.
 */
package com.huawei.hms.location;

import android.os.Parcel;
import android.os.Parcelable;

final class LocationResultCreator implements Parcelable.Creator<LocationResult> {

    public LocationResult fromParcel(Parcel parcel)
    {
        return new LocationResult(parcel);
    }

    @Override
    public LocationResult createFromParcel(Parcel parcel)
    {
        return fromParcel(parcel);
    }

    @Override
    public LocationResult[] newArray(int size)
    {
        return createArray(size);
    }

    public LocationResult[] createArray(int size)
    {
        return new LocationResult[size];
    }
}
