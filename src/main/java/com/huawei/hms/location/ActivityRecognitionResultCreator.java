/*
 * Rebuilds ActivityRecognitionResult objects from a Parcel for Android's Parcelable machinery. The
 * interface entry points createFromParcel and newArray each delegate to a public helper,
 * fromParcel or createArray, which does the actual work.
 */
package com.huawei.hms.location;

import android.os.Parcel;
import android.os.Parcelable;

final class ActivityRecognitionResultCreator implements Parcelable.Creator<ActivityRecognitionResult> {

    public ActivityRecognitionResult fromParcel(Parcel parcel)
    {
        return new ActivityRecognitionResult(parcel);
    }

    @Override
    public ActivityRecognitionResult createFromParcel(Parcel parcel)
    {
        return fromParcel(parcel);
    }

    @Override
    public ActivityRecognitionResult[] newArray(int size)
    {
        return createArray(size);
    }

    public ActivityRecognitionResult[] createArray(int size)
    {
        return new ActivityRecognitionResult[size];
    }
}
