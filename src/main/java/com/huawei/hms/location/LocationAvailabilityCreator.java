/*
 * Parcelable.Creator for LocationAvailability. createFromParcel delegates through fromParcel to
 * the Parcel constructor, and newArray delegates through createArray to a plain array allocation
 * of the requested size.
 */
package com.huawei.hms.location;

import android.os.Parcel;
import android.os.Parcelable;

final class LocationAvailabilityCreator implements Parcelable.Creator<LocationAvailability> {


    public LocationAvailability fromParcel(Parcel parcel)
    {
        return new LocationAvailability(parcel);
    }

    @Override
    public LocationAvailability createFromParcel(Parcel parcel)
    {
        return fromParcel(parcel);
    }

    @Override
    public LocationAvailability[] newArray(int size)
    {
        return createArray(size);
    }

    public LocationAvailability[] createArray(int size)
    {
        return new LocationAvailability[size];
    }
}
