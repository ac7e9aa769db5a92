/*
 * Supplies the Parcelable.Creator for ActivityTransition. createFromParcel passes the parcel
 * through fromParcel to ActivityTransition's Parcel constructor, and newArray returns a
 * null-filled array of the requested size through createArray.
 */
package com.huawei.hms.location;

import android.os.Parcel;
import android.os.Parcelable;

final class ActivityTransitionCreator implements Parcelable.Creator<ActivityTransition> {


    public ActivityTransition fromParcel(Parcel parcel)
    {
        return new ActivityTransition(parcel);
    }

    @Override
    public ActivityTransition createFromParcel(Parcel parcel)
    {
        return fromParcel(parcel);
    }

    @Override
    public ActivityTransition[] newArray(int size)
    {
        return createArray(size);
    }

    public ActivityTransition[] createArray(int size)
    {
        return new ActivityTransition[size];
    }
}
