package com.huawei.hms.jos.games.achievement;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds AchievementEntity objects from a Parcel through its Parcel constructor. It also sizes
 * arrays.
 */
final class AchievementEntityCreator implements Parcelable.Creator<AchievementEntity> {

    @Override
    public AchievementEntity createFromParcel(Parcel parcel) {
        return new AchievementEntity(parcel);
    }

    @Override
    public AchievementEntity[] newArray(int size) {
        return new AchievementEntity[size];
    }
}
