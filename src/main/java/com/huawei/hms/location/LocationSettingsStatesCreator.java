/*
 * Provides the Parcelable.Creator for LocationSettingsStates. The two interface methods forward to
 * fromParcel, which builds an instance from the parcel, and to createArray, which allocates an
 * array of the given length.
 */
package com.huawei.hms.location;

import android.os.Parcel;
import android.os.Parcelable;

final class LocationSettingsStatesCreator implements Parcelable.Creator<LocationSettingsStates> {


    public LocationSettingsStates fromParcel(Parcel parcel)
    {
        return new LocationSettingsStates(parcel);
    }

    @Override
    public LocationSettingsStates createFromParcel(Parcel parcel)
    {
        return fromParcel(parcel);
    }

    @Override
    public LocationSettingsStates[] newArray(int size)
    {
        return createArray(size);
    }

    public LocationSettingsStates[] createArray(int size)
    {
        return new LocationSettingsStates[size];
    }
}
