package com.huawei.hms.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ActivityTransitionResult objects from a Parcel through its Parcel constructor. It also
 * sizes typed arrays for it.
 */
final class ActivityTransitionResultCreator implements Parcelable.Creator<ActivityTransitionResult> {

    @Override
    public ActivityTransitionResult createFromParcel(Parcel parcel) {
        return new ActivityTransitionResult(parcel);
    }

    @Override
    public ActivityTransitionResult[] newArray(int size) {
        return new ActivityTransitionResult[size];
    }
}
